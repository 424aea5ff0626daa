/*
 * Collects and confirms a new password, sends it to the change-password service, and routes the
 * user onward once it succeeds. changePasswordButtonPressed validates the two fields and hands the
 * password to promptToSaveCredentials. That method removes stored encrypted data; with a secure
 * lock screen and biometrics, it runs a biometric encrypt prompt whose callbacks call
 * doChangePasswordRequest, and otherwise calls doChangePasswordRequest directly. On success,
 * onSuccess clears the needs-new-password flag and opens business selection or the main screen.
 * Pressing back logs out rather than leaving the screen.
 */
package au.com.zalrevan.ehca.activities;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.BiometricPromptManager;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import kotlin.Unit;

public class ChangePasswordActivity extends BaseActivity
{
    private EditText passwordField;
    private EditText confirmPasswordField;
    private Button changePasswordButton;
    /**
     * Used only to check for a secure lock screen before biometric saving is offered.
     */
    private KeyguardManager keyguardManager;
    private BiometricPromptManager biometricPromptManager;
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        passwordField = findViewById(R.id.changePasswordField);
        confirmPasswordField = findViewById(R.id.confirmChangePasswordField);
        changePasswordButton = findViewById(R.id.changePasswordButton);
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        biometricPromptManager = new BiometricPromptManager(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return false;
    }

    /**
     * super is not called, so back does not just close this screen; forceLogout handles leaving
     * it.
     */
    @Override
    public void onBackPressed()
    {
        EHCANetworkManager networkManager = EHCANetworkManager.from(this);

        networkManager.forceLogout();
    }

    /**
     * With more than one login business, logged-in is not set here and the user goes to
     * SelectBusinessActivity. Otherwise the session is marked logged in and MainActivity opens
     * with clearCurrent.
     */
    private void onSuccess()
    {
        boolean needsNewPassword = false;
        EHCAData.setNeedsNewPassword(this, needsNewPassword);

        if(EHCAData.getLoginBusinesses(this).size() > 1)
        {
            // User is a multi-business member
            Intent intent = new Intent(this, SelectBusinessActivity.class);

            startActivity(intent);
            finish();
        }
        else
        {
            EHCAData.setLoggedIn(this, true);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("clearCurrent", true);
            startActivity(intent);

            finish();
        }
    }

    private void promptToSaveCredentials(final String password)
    {
        // Stored encrypted data is removed before any of the checks, whichever path follows.
        EHCAData.removeEncrypedData(this);
        // Offer to save the credentials if the device supports biometrics
        if(keyguardManager.isKeyguardSecure())
        {
            if(biometricPromptManager.isBiometricAvailable())
            {
                // The biometric encrypt prompt runs only when no password is currently stored.
                boolean isNewLogin = EHCAData.getPassword(this) == null;

                if(isNewLogin)
                {
                    // There is currently no saved password
                    // Store the username and password safely

                    String loginID = EHCAData.getLoginID(this);
                    // Every result code and the error callback go on to doChangePasswordRequest,
                    // so saving the credential never blocks the password change. Only -2 also
                    // shows a toast.
                    biometricPromptManager.encryptPrompt(
                            loginID,
                            password,
                            (code) ->
                            {
                                if(code == 13)
                                {
                                    doChangePasswordRequest(password);
                                }
                                else if(code == -2)
                                {
                                    // failure
                                    Toast.makeText(this, "Something went wrong, your password hasn't been saved", Toast.LENGTH_SHORT).show();

                                    doChangePasswordRequest(password);
                                }
                                else
                                {
                                    doChangePasswordRequest(password);
                                }
                                return Unit.INSTANCE;
                            },
                            (error) ->
                            {
                                doChangePasswordRequest(password);
                                return Unit.INSTANCE;
                            }

                    );
                }
            }
            else
            {
                doChangePasswordRequest(password);
            }
        }
        else
        {
            doChangePasswordRequest(password);
        }
    }

    public void doChangePasswordRequest(final String password)
    {
        // The dialog is shown before the try, so both onFailure and the catch can dismiss it.
        // onSuccess dismisses it before routing onward.
        loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
        try
        {
            EHCANetworkManager networkManager = EHCANetworkManager.from(this);

            networkManager.setListener(new EHCANetworkManager.EHCANetworkListener()
            {
                @Override
                public void onSuccess(Object result)
                {
                    loadingDialog.dismiss();

                    ChangePasswordActivity.this.onSuccess();
                }

                @Override
                public void onFailure(Exception faillure)
                {
                    changePasswordButton.setEnabled(true);
                    loadingDialog.dismiss();
                }
            }).ChangePasswordRequestAsync(EHCAData.getCurrentAuthenticationToken(this), password);

        }
        catch(Exception e)
        {
            e.printStackTrace();

            changePasswordButton.setEnabled(true);
            loadingDialog.dismiss();
        }
    }

    public void changePasswordButtonPressed(View view)
    {
        // The button stays disabled through the prompt and the request. It is re-enabled only on a
        // validation error or a request failure.
        changePasswordButton.setEnabled(false);

        if(EHCAHelper.isEmpty(passwordField))
        {
            EHCAHelper.showAlertDialog(this, "Error", "You must enter a valid Password.", true);
            changePasswordButton.setEnabled(true);
        }
        else if(!EHCAHelper.isMatch(passwordField, confirmPasswordField))
        {
            EHCAHelper.showAlertDialog(this, "Error", "The passwords you have entered do not match.", true);
            changePasswordButton.setEnabled(true);
        }
        else
        {
            String password = passwordField.getText().toString();
            promptToSaveCredentials(password);

        }
    }

}

/*
 * Requests a password reset for a login ID. The field is prefilled with the stored login ID, and
 * forgotPasswordSubmitPressed sends the entered ID through PasswordResetRequestAsync with a
 * progress dialog shown. On success the stored data is marked as needing a new password,
 * removeEncrypedData is called and the activity finishes; on a reported failure or a thrown
 * exception the dialog is dismissed and submit enabled again. Returning false from
 * onCreateOptionsMenu keeps the options menu from showing.
 */
package au.com.zalrevan.ehca.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

/**
 * The Class ForgotPasswordActivity.
 */
public class ForgotPasswordActivity extends BaseActivity {

    /** The login id. */
    private EditText loginID;

    /** The submit button. */
    private Button submitButton;

    /** The loading dialog. */
    private DialogFragment loadingDialog;

    /** The success dialog. */
    private static final int SUCCESS_DIALOG = 1; // Dialog constant

    /* (non-Javadoc)
     * @see au.com.zalrevan.ehca.activities.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        loginID = (EditText) findViewById(R.id.forgotPasswordLoginID);
        submitButton = (Button) findViewById(R.id.forgotPasswordSubmitButton);

        checkLoginRemembered();
    }

    /**
     * Check login remembered.
     */
    private void checkLoginRemembered(){
        final String previousLoginId = EHCAData.getLoginID(this);
        // With no stored login ID the field is left empty, so the user must type one.
        if(previousLoginId == null)
            loginID.setText("");
        else
            loginID.setText(previousLoginId);
    }

    /**
     * Forgot password submit pressed.
     *
     * @param view the view
     */
    public void forgotPasswordSubmitPressed(View view) {
        // Disabling submit blocks duplicate reset requests; every error path enables it again.
        submitButton.setEnabled(false);

        // Only an empty field is rejected here; any other text is sent to the service as entered.
        if(EHCAHelper.isEmpty(loginID)) {
            EHCAHelper.showAlertDialog(this, "Error", "You must enter a valid Login ID.", true);
            submitButton.setEnabled(true);
        }else {
            loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);

            try {

                // Set the network listener
                EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {

                            @Override
                            public void onSuccess(Object result) {
                                // Flags that a new password is needed and calls removeEncrypedData
                                // before finishing, so the reset state is recorded before the user
                                // returns to the previous screen.
                                EHCAData.setNeedsNewPassword(ForgotPasswordActivity.this, true);
                                EHCAData.removeEncrypedData(ForgotPasswordActivity.this);
                                finish();
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // A failed request leaves the entered ID in place so the user can
                                // resubmit.
                                submitButton.setEnabled(true);
                                loadingDialog.dismiss();
                            }
                        })

                        // Make web service call
                        .PasswordResetRequestAsync(loginID.getText().toString());
            } catch (Exception e) {
                // Exceptions thrown while starting the call never reach onFailure, so the same
                // recovery is repeated here.
                Log.e("ForgotPasswordActivity", "NetworkManager error", e);
                submitButton.setEnabled(true);
                loadingDialog.dismiss();
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Return false to hide the menu
        return false;
    }
}

/*
 * Collects a login ID, first and last name and a password typed twice, checks them on the device,
 * then sends a registration request through the network manager. registerNowPressed disables the
 * button for the whole attempt and re-enables it on every path that leaves the user on this
 * screen. On success the login ID and password are stored, and the activity finishes with
 * RESULT_OK and an AUTO_LOGIN extra taken from the response.
 */
package au.com.zalrevan.ehca.activities;

import android.app.Activity;
import android.content.Intent;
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
import au.com.zalrevan.ehca.utils.LoginManager;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.RegisterResponse;

public class RegisterActivity extends BaseActivity {

    private EditText loginIDField;
    private EditText employeeFirstNameField;
    private EditText employeeLastNameField;
    private EditText passwordField;
    private EditText confirmPasswordField;

    private DialogFragment loadingDialog;
    private Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // attach fields
        loginIDField = (EditText) findViewById(R.id.loginIDField);
        employeeFirstNameField = (EditText) findViewById(R.id.employeeFirstNameField);
        employeeLastNameField = (EditText) findViewById(R.id.employeeLastNameField);
        passwordField = (EditText) findViewById(R.id.pswdField);
        confirmPasswordField = (EditText) findViewById(R.id.confirmPswdField);
        registerButton = (Button) findViewById(R.id.registerNowBtn);
    }

    /**
     * Click handler for the register button. Disabling it first stops a second tap from sending a
     * duplicate request while validation or the network call is still running.
     */
    public void registerNowPressed(View v) {
        registerButton.setEnabled(false);

        // validate form
        if (EHCAHelper.isEmpty(loginIDField) || EHCAHelper.isEmpty(employeeFirstNameField)
                || EHCAHelper.isEmpty(employeeLastNameField) || EHCAHelper.isEmpty(passwordField) || EHCAHelper.isEmpty(confirmPasswordField)) {
            EHCAHelper.showAlertDialog(this, "Error", "You must fill in all fields.", true);
            registerButton.setEnabled(true);
        } else if (!EHCAHelper.isMatch(passwordField, confirmPasswordField)) {
            EHCAHelper.showAlertDialog(this, "Error", "The passwords you have entered do not match.", true);
            registerButton.setEnabled(true);
        } else {
            // show progress
            loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);

            // The values are copied into final locals so the anonymous listener can capture them.
            // Edits made to the fields after this point affect neither the request nor what is
            // saved on success.
            final String userEmail = loginIDField.getText().toString();
            final String firstName = employeeFirstNameField.getText().toString();
            final String lastName = employeeLastNameField.getText().toString();
            final String password = passwordField.getText().toString();

            // call service
            try {
                EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // hide progress
                        loadingDialog.dismiss();

                        // save login id and login temporarily
                        EHCAData.setLoginId(RegisterActivity.this, userEmail);
                        LoginManager.setTemporaryLogin(password);

                        // The result is cast to RegisterResponse, so the network manager must
                        // deliver that type for this request. The flag is a boxed Boolean and
                        // reaches the caller as the AUTO_LOGIN extra.
                        Boolean autoApproved = ((RegisterResponse)result).autoApproved;
                        // return result
                        final Intent intent = new Intent();
                        intent.putExtra("AUTO_LOGIN", autoApproved);
                        setResult(Activity.RESULT_OK, intent);

                        // finish this activity
                        finish();
                    }

                    // No message is shown on failure. The button is re-enabled so the user can try
                    // again without leaving the screen.
                    @Override
                    public void onFailure(Exception e) {
                        // hide progress
                        loadingDialog.dismiss();

                        // do not finish, allow another attempt
                        registerButton.setEnabled(true);
                    }
                }).RegisterRequestAsync(userEmail, firstName, lastName, password);
            } catch (Exception e) {
                // Catches exceptions thrown while setting up or starting the request, which never
                // reach onFailure. The progress dialog is already showing at this point, so it has
                // to be dismissed here as well.
                Log.e("RegisterActivity", "NetworkManager error", e);
                loadingDialog.dismiss();
                registerButton.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // no menu in register screen
        return false;
    }

}

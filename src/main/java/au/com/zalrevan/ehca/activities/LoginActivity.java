/*
 * Signs a user in with a login ID plus either a typed password or one kept behind a biometric
 * prompt, then checks the device through Google Play services before moving on. A user already
 * logged in is sent straight to the disclaimers or main screen from onCreate. A normal attempt
 * runs loginPressed, performLoginFlow, onLoginRequestSuccess, updateDisclaimersOnLogIn and the
 * safety attestation; when the base class then reports validation passed, the user goes to the
 * password change screen or to loginValid, which picks the business selector, a pending app link
 * or the main screen. Failures along the way end in loginFailed, which resets the form so the user
 * can retry. The pending app link and the passwordChangeRequired flag carry state between these
 * steps.
 */
package au.com.zalrevan.ehca.activities;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.BiometricPromptManager;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.EHCASafetyNetException;
import au.com.zalrevan.ehca.utils.LoginManager;
import au.com.zalrevan.ehca.utils.LoginResponseException;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.LoginResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.integrity.IntegrityServiceException;

import kotlin.Unit;

/**
 * Login Activity
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a finished registration apart from the Play
     * services error dialog.
     */
    public static final int REGISTER_REQUEST_CODE = 2;
    /**
     * Boolean extra from the registration screen; when true, onResume presses the login button
     * once automatically.
     */
    public static final String REGISTER_REQUEST_AUTO_LOGIN_EXTRA = "AUTO_LOGIN";
    public static final int GOOGLE_API_REQUEST_CODE = 1;
    /**
     * Same text as the key that onSaveInstanceState and onRestoreInstanceState use literally for
     * passwordChangeRequired.
     */
    public static final String CHANGE_PASSWORD_EXTRA = "changePassword";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces any earlier pending app link, or clears it when the new intent
        // carries none.
        setPendingAppLink(intent);
    }

    @Override
    protected void onLogout() {}

    /**
     * Set by onActivityResult after registration and consumed in onResume, which clears it before
     * clicking so later resumes do not log in again.
     */
    private boolean autoLogin = false;

    // UI
    private EditText loginIDField;
    private EditText passwordField;
    private SwitchCompat rememberLoginToggle;

    private DialogFragment loadingDialog;
    private Button loginButton;
    private Button forgotPasswordButton;
    private Button tutorialButton;
    private Button joinButton;
    private Button registerButton;

    private KeyguardManager keyguardManager;
    private BiometricPromptManager biometricPromptManager;

    /**
     * Login ID captured when a request is sent or the forgot-password screen opens; reset to null
     * when the field is emptied.
     */
    private String mLoginID;

    /**
     * Set from the login response and read by checkChangePasswordRequired; saved in the instance
     * state so a recreated activity still redirects to the password change screen.
     */
    private boolean passwordChangeRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before anything else so a link given on the first launch is available to loginValid
        // after sign-in.
        setPendingAppLink(getIntent());
        setContentView(R.layout.activity_login);

        passwordChangeRequired = false;

        // An existing session skips the form: the disclaimers screen comes first when this version
        // requires it, otherwise the main screen, and this activity finishes.
        if(EHCAData.checkLoggedIn(this)) {
            if(EHCAData.shouldVersionForceDisclaimersUpdate(this)) {
                Intent i = new Intent(this, UpdateDisclaimersActivity.class);
                startActivity(i);
            } else {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
            }
            finish();
        } else {
            // Only users who still have to log in get the disclaimer version recorded and the
            // location permission request.
            EHCAData.updatePreviousVersionNumberForDisclaimers(this);
            EHCAHelper.requestLocationPermission(this);
        }

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        biometricPromptManager = new BiometricPromptManager(this);

        loginIDField = findViewById(R.id.loginIDField);
        passwordField = findViewById(R.id.loginPasswordField);
        rememberLoginToggle = findViewById(R.id.rememberLoginToggle);
        rememberLoginToggle.setVisibility(View.GONE);
        loginButton = findViewById(R.id.loginButton);
        forgotPasswordButton = findViewById(R.id.forgotPasswordButton);
        tutorialButton = findViewById(R.id.tutorialButton);
        joinButton = findViewById(R.id.joinButton);
        registerButton = findViewById(R.id.registerButton);
        loginButton.setOnClickListener(v -> loginPressed());
        forgotPasswordButton.setOnClickListener(v -> forgotPasswordPressed());
        tutorialButton.setOnClickListener(v -> tutorialPressed());
        joinButton.setOnClickListener(v -> joinPressed());
        registerButton.setOnClickListener(v -> registerPressed());

        ViewGroup mainContainer = findViewById(R.id.mainContainer);
        // Lets the container animate the password field being shown and hidden by
        // updateButtonState.
        mainContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mainContainer.getLayoutTransition().enableTransitionType(LayoutTransition.DISAPPEARING);

        loginIDField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit rechecks whether the typed ID has a registered biometric, so the
                // password field can appear or vanish while typing.
                updateButtonState(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field also clears the stored login ID, so checkLoginRemembered
                // leaves the field empty on the next resume.
                if(s.length() == 0) {
                    mLoginID = null;
                    EHCAData.setLoginId(LoginActivity.this, mLoginID);
                }
            }
        });
    }

    /**
     * With a biometric registered for this ID the password comes from the prompt in loginPressed,
     * so the field is hidden; for any other ID it is shown.
     */
    private void updateButtonState(String loginIDText) {
        boolean hasBiometric = EHCAData.hasRegisteredBiometric(this, loginIDText);
        if (hasBiometric) {
            passwordField.setVisibility(View.GONE);
        } else {
            passwordField.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refills the ID field from storage on each resume; setText fires the text watcher, which
        // also updates the password field's visibility.
        checkLoginRemembered();
        // Re-enabled because loginPressed disables the button at the start of each attempt.
        loginButton.setEnabled(true);
        if(autoLogin) {
            autoLogin = false;
            // Runs loginPressed with the password that onActivityResult placed in the field after
            // registration.
            loginButton.performClick();
        }
        updateButtonState(loginIDField.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REGISTER_REQUEST_CODE && resultCode == RESULT_OK) {
            // The new password is taken from LoginManager, not from the result intent, and put in
            // the field for the automatic login.
            passwordField.setText(LoginManager.getAndClearTemporaryLogin());
            autoLogin = data.getBooleanExtra(REGISTER_REQUEST_AUTO_LOGIN_EXTRA, false);
        } else if (requestCode == GOOGLE_API_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Reached after the user resolved the Play services problem; the device check is
                // retried with the login response already stored by onLoginRequestSuccess, so
                // nothing is retyped.
                doWhenResumed(this::updateDisclaimersOnLogIn);
            }
            else {
                //Google Api is not available, make user sign out
                EHCAData.clearLoginAndBusinessData(this);
                doWhenResumed(this::dismissLoadingDialog);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("changePassword", passwordChangeRequired);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        passwordChangeRequired = savedInstanceState.getBoolean("changePassword");
    }

    /**
     * Checks if a login has already been remembered.
     */
    private void checkLoginRemembered() {
        String loginID = EHCAData.getLoginID(this);

        // A null stored ID empties both the field and mLoginID; otherwise the stored ID fills the
        // field and mLoginID is left as it was.
        if(loginID == null) {
            mLoginID = null;
            loginIDField.setText("");
        } else {
            loginIDField.setText(loginID);
        }
    }

    /**
     * Checks whether the user needs to set a new password, this would only be possible if the just logged in successfully
     */
    private void checkChangePasswordRequired() {
        if(passwordChangeRequired) {
            // Cleared before leaving so any later call goes to loginValid instead.
            passwordChangeRequired = false;
            Intent i = new Intent(this, ChangePasswordActivity.class);
            startActivity(i);
            finish();
        } else {
            loginValid();
        }
    }

    /**
     * Logs in and chooses the correct activity to send the user to based on businesses and links
     */
    private void loginValid() {
        Uri pendingAppLink = getPendingAppLink();

        int businesses = EHCAData.getLoginBusinesses(this).size();
        // Without an app link, a login with more than one business goes to the selector, and
        // setLoggedIn is not called on that path; otherwise, with 0 or 1 business or with a link,
        // the session is marked logged in here. E.g. one business and no link opens the main
        // screen with clearCurrent set.
        if (pendingAppLink == null && businesses > 1) {
            Intent i = new Intent(this, SelectBusinessActivity.class);
            startActivity(i);
        } else {
            EHCAData.setLoggedIn(this, true);
            if (pendingAppLink != null) {
                Intent appLinkIntent = new Intent(this, AppLinkActivity.class);
                appLinkIntent.setData(pendingAppLink);
                startActivity(appLinkIntent);
            } else {
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("clearCurrent", true);
                startActivity(i);
            }
        }
        // Finishes on every path, so going back does not return to the login form.
        finish();
    }

    protected static final String APP_LINK_EXTRA = "APP_LINK_EXTRA";

    /**
     * Lets other classes in the package route an app link through login; the link travels as a
     * string and is parsed in setPendingAppLink.
     */
    static Intent getIntentWithAppLink(Context context, String appLinkUri) {
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtra(APP_LINK_EXTRA, appLinkUri);
        return i;
    }

    private Uri pendingAppLink = null;

    private Uri getPendingAppLink() {
        return pendingAppLink;
    }

    private void setPendingAppLink(Intent intent) {
        pendingAppLink = null; //always clear this just in case its not the first load to a login

        if (intent == null) return; //don't need to do anything

        Bundle extras = intent.getExtras();
        if (extras == null) return; //don't need to do anything

        String appLinkString = extras.getString(APP_LINK_EXTRA);
        if (appLinkString == null) return; //don't need to do anything

        try {
            pendingAppLink = Uri.parse(appLinkString);
        } catch (Exception e) {
            //drop the link (keeping pendingAppLink as null)
            //app will continue to log in in the normal way
            Log.e(LoginActivity.class.getSimpleName(), "error parsing app link as uri: " + appLinkString);
        }
    }

    /**
     * Handles the login flow when the user taps the login button
     */
    public void loginPressed() {
        loginButton.setEnabled(false);
        // The ID is always required; an empty password is accepted only when the typed ID has a
        // registered biometric.
        if (EHCAHelper.isEmpty(loginIDField) || (EHCAHelper.isEmpty(passwordField) && !EHCAData.hasRegisteredBiometric(this, loginIDField.getText().toString()))) {
            EHCAHelper.showAlertDialog(this, "Error", "You must enter a valid Login ID and Password.", true);
            loginFailed();
        } else if(EHCAData.getNeedsNewPassword(this) || !keyguardManager.isKeyguardSecure() || !biometricPromptManager.isBiometricAvailable()) {
            // Plain password login, skipping biometrics, when a new password is needed, the device
            // has no secure lock screen or biometrics are unavailable.
            performLoginFlow(passwordField.getText().toString());
        } else {
            // Nullable
            if(EHCAData.getPassword(this) == null) {

                // With no stored password, the typed one is encrypted behind a biometric prompt.
                // The first callback receives a numeric result: 10 fails the attempt, 11, 12 and
                // 13 log in with the typed password without further questions, and any other code
                // asks the user whether to log in anyway or go back, with cancelling treated as
                // going back. The second callback logs in with the typed password.
                biometricPromptManager.encryptPrompt(loginIDField.getText().toString(), passwordField.getText().toString(),
                        i -> {
                            if (i == 13) {
                                performLoginFlow(passwordField.getText().toString());
                            } else if (i == 10) {
                                loginFailed();
                            } else if(i == 12 || i == 11) {
                                performLoginFlow(passwordField.getText().toString());
                            } else {
                                new MaterialAlertDialogBuilder(new ContextThemeWrapper(this,
                                        R.style.AlertDialogTheme))
                                        .setTitle("Your password wasn't saved")
                                        .setMessage("Something went wrong and your password couldn't be securely saved. (Error code "+i.toString() + ")\nWould you like to log in anyway without saving your password?")
                                        .setPositiveButton("Log in anyway", (x, y) -> {
                                            performLoginFlow(passwordField.getText().toString());
                                        })
                                        .setNegativeButton("Go back", (x, y) -> {
                                            loginFailed();
                                        })
                                        .setOnCancelListener(dialog -> loginFailed())
                                        .show();
                            }
                            // Kotlin function types expect Unit.INSTANCE as the return value from
                            // these Java lambdas.
                            return Unit.INSTANCE;
                        }, i -> {
                            performLoginFlow(passwordField.getText().toString());
                            return Unit.INSTANCE;
                        });
            } else {
                // With a stored password, the prompt recovers it for this ID and its value is used
                // as the password, ignoring the password field; the first callback fails the
                // attempt.
                biometricPromptManager.decryptPrompt(loginIDField.getText().toString(), i -> {
                    loginFailed();
                    return Unit.INSTANCE;
                }, i -> {
                    performLoginFlow(new String(i));
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Performs the login flow and pass to Safety attestation
     * @param password password
     */
    private void performLoginFlow(String password) {
        // The loading dialog stays up through the request; loginFailed or a passed device check
        // dismisses it.
        showLoadingDialog();
        mLoginID = String.valueOf(loginIDField.getText());
        // Stored before the request and again on success, so the same ID is kept even if the field
        // changes meanwhile.
        EHCAData.setLoginId(LoginActivity.this, mLoginID);
        try {
            EHCANetworkManager.from(this)
                    .setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object value) {
                            EHCAData.setLoginId(LoginActivity.this, mLoginID);
                            onLoginRequestSuccess((LoginResponse) value);
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            // Only a LoginResponseException whose response demands a password
                            // change sends the user on to the forgot-password screen; any other
                            // failure just resets the form.
                            boolean mustChangePassword = ex != null
                                    && ex instanceof LoginResponseException
                                    && ((LoginResponseException) ex).getResponse().passwordChangeRequired;
                            loginFailed(mustChangePassword);
                        }
                    })
                    .LoginRequestAsync(mLoginID, password);
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request fail the attempt here.
            Log.e(LoginActivity.class.getSimpleName(), "NetworkManager error", e);
            loginFailed();
        }

    }

    /**
     * Stores the successful login response and continues with the disclaimers
     * @param responseObject responseObject
     */
    private void onLoginRequestSuccess(LoginResponse responseObject) {
        // The response is stored before the device check, which the retry in onActivityResult
        // relies on.
        EHCAData.handleLoginSuccess(this, responseObject);
        // Kept for checkChangePasswordRequired, which only runs once validation has passed.
        passwordChangeRequired = responseObject.passwordChangeRequired;
        updateDisclaimersOnLogIn();
    }

    private void showLoadingDialog(){
        // performLoginFlow and updateDisclaimersOnLogIn both call this in one attempt; the null
        // check keeps the second call from opening another dialog.
        if(loadingDialog == null) {
            loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
        }
    }

    /**
     * update disclaimers
     */
    private void updateDisclaimersOnLogIn() {
        // Three outcomes: Play services available runs attestation; a user-resolvable error shows
        // Google's dialog, whose result comes back under GOOGLE_API_REQUEST_CODE; any other error
        // shows an alert whose button resets the form.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        if( result == ConnectionResult.SUCCESS){
            showLoadingDialog();
            EHCANetworkManager.doSafetyAttestation(this,
                    new EHCANetworkManager.VerifyDeviceListener() {
                        @Override
                        public void onSuccess(boolean verifyDeviceSuccessful) {
                            // A passed check dismisses the dialog, clears the typed password and
                            // continues with updateDisclaimersAsync; a failed one shows an alert
                            // whose button resets the form and closes this screen.
                            if(verifyDeviceSuccessful) {
                                dismissLoadingDialog();
                                passwordField.setText("");
                                updateDisclaimersAsync();
                            } else {
                                EHCAHelper.showAlertDialog(LoginActivity.this,
                                        LoginActivity.this.getResources().getString(R.string.title_verify_device_alert),
                                        LoginActivity.this.getResources().getString(R.string.message_verify_device_alert),
                                        LoginActivity.this.getResources().getString(R.string.button_text_verify_device_alert),
                                        false, new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                loginFailed();
                                                finish();
                                            }
                                        });
                            }
                        }
                        @Override
                        public void onFailure(Exception ex) {
                            Log.e(LoginActivity.class.getSimpleName(), "Safety Attestation error", ex);
                            // Only these two exception types show a dialog. Any other exception
                            // resets the login screen.
                            if(ex!=null && ex instanceof EHCASafetyNetException) {
                                EHCAHelper.showAlertDialog(LoginActivity.this,
                                        ((EHCASafetyNetException) ex).getTitle(),
                                        ex.getMessage(),
                                        LoginActivity.this.getResources().getString(R.string.button_text_network_error_alert),
                                        false, new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                loginFailed();
                                            }
                                        });
                            } else if (ex!=null && ex instanceof IntegrityServiceException) {
                                EHCAHelper.showAlertDialog(LoginActivity.this,
                                        LoginActivity.this.getResources().getString(R.string.error),
                                        LoginActivity.this.getResources().getString(R.string.play_services_unavailable),
                                        false, new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                loginFailed();
                                            }
                                        });
                            } else {
                                loginFailed();
                            }
                        }
                    });
        }else if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, result, GOOGLE_API_REQUEST_CODE);
            dialog.show();
            // The form is reset while Google's dialog is showing; a successful resolution
            // continues in onActivityResult.
            loginFailed();
        }else {
            EHCAHelper.showAlertDialog(this, getResources().getString(R.string.error),
                    getResources().getString(R.string.play_services_unavailable),
                    false, new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            loginFailed();
                        }
                    });
        }
    }

    @Override
    protected void onValidationFailed() {
        super.onValidationFailed();

        // A failed validation resets the form like any other failed attempt.
        loginFailed();
    }

    /**
     * Sends the user to change their password if necessary.
     */
    @Override
    protected void onValidationPassed() {
        super.onValidationPassed();

        checkChangePasswordRequired();
    }

    private void goToForgotPassword() {
        mLoginID = null;
        // A non-empty ID is stored for the forgot-password screen; an empty or null field stores
        // null, clearing any earlier ID.
        if(loginIDField.getText() != null && loginIDField.getText().length() > 0) {
            mLoginID = loginIDField.getText().toString();
        }
        EHCAData.setLoginId(this, mLoginID);
        Intent i = new Intent(this, ForgotPasswordActivity.class);
        startActivity(i);
    }

    private void loginFailed() {
        loginFailed(false);
    }

    private void dismissLoadingDialog(){
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                // Errors while dismissing are only logged, and the field is cleared either way so
                // the next showLoadingDialog creates a new dialog.
                Log.e(BaseActivity.class.getSimpleName(), "error dismissing validation dialog", e);
            }
            loadingDialog = null;
        }
    }

    /**
     * resetLogin is true only from performLoginFlow's failure listener, when the server requires a
     * password change.
     */
    private void loginFailed(boolean resetLogin) {
        dismissLoadingDialog();

        // Login failed
        passwordField.setText("");
        loginButton.setEnabled(true);
        // Stored encrypted data is removed on every failure, so the next attempt with an enrolled
        // biometric takes the encrypt path again.
        EHCAData.removeEncrypedData(this);
        updateButtonState(loginIDField.getText().toString());
        if(resetLogin) {
            goToForgotPassword();
        }
    }

    /**
     * Starts the tutorial activity
     */
    private void tutorialPressed() {
        Intent i = new Intent(this, TutorialActivity.class);
        startActivity(i);
    }

    /**
     * Starts the register activity
     */
    private void registerPressed() {
        // The result comes back to onActivityResult under REGISTER_REQUEST_CODE.
        startActivityForResult(new Intent(this, RegisterActivity.class), REGISTER_REQUEST_CODE);
    }

    /**
     * Starts the forgot password activity
     */
    private void forgotPasswordPressed() {
        goToForgotPassword();
    }

    /**
     * Opens the registration web page in a browser.
     */
    private void joinPressed() {
        final String linkUrl = "https://www.registration-portal.example/registration/?utm_source=ehca&utm_medium=app&utm_campaign=new_to_hca_button";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        startActivity(intent);
    }

    /**
     * Disables the options menu.
     * @param menu menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

}

package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.databinding.ActivityAuthoriseByPinBinding;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.ClientUser;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.UploadTimesheetPINPassword;
import com.google.android.gms.maps.model.LatLng;

/**
 * The chosen client user authorises the timesheet from EHCAHelper.dataHolder with their PIN or
 * their password. The flow takes a booking lock, uploads with the device location, then opens
 * the receipt screen.
 */
public class AuthoriseByPINActivity extends BaseActivity {

    private ActivityAuthoriseByPinBinding binding;
    private Timesheet timesheet;
    private ClientUser clientUser;
    private boolean usePassword;
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthoriseByPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        timesheet = new Timesheet(EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra")));
        clientUser = new ClientUser(EHCAHelper.stringToSoapObject(getIntent().getStringExtra(SelectAuthoriserActivity.AUTHORISER_RESULT_EXTRA)));

        // Tapping the chosen user goes back to the list to choose another.
        binding.selectAuthoriserView.setValue(clientUser.clientUserName);
        binding.selectAuthoriserView.setOnClickListener(v -> finish());
        binding.emailToggleButton.setChecked(clientUser.emailAuthorisationNotification);
        // The switch is shown and hidden with its only label.
        int emailVisibility = timesheet.autoTimesheetEmailOn ? View.VISIBLE : View.GONE;
        binding.autoEmailTextView.setVisibility(emailVisibility);
        binding.emailToggleButton.setVisibility(emailVisibility);

        binding.pinTabButton.setOnClickListener(v -> showPasswordTab(false));
        binding.passwordTabButton.setOnClickListener(v -> showPasswordTab(true));
        showPasswordTab(false);
        binding.submitTimesheetByPinButton.setOnClickListener(v -> submitPressed());
    }

    private void showPasswordTab(boolean password) {
        usePassword = password;
        binding.pinField.setVisibility(password ? View.GONE : View.VISIBLE);
        binding.passwordField.setVisibility(password ? View.VISIBLE : View.GONE);
        binding.pinTabButton.setSelected(!password);
        binding.passwordTabButton.setSelected(password);
    }

    /**
     * Only the active tab's value is sent; the other goes as "".
     */
    private void submitPressed() {
        final String pin = usePassword ? "" : binding.pinField.getPin();
        final String password = usePassword ? binding.passwordField.getText().toString() : "";
        if (!usePassword && pin.length() != 4) {
            EHCAHelper.showAlertDialog(this, "Error", "You must enter a 4 digit PIN.", true);
            return;
        }
        if (usePassword && password.length() == 0) {
            EHCAHelper.showAlertDialog(this, "Error", "You must enter a password.", true);
            return;
        }
        clientUser.emailAuthorisationNotification = binding.emailToggleButton.isChecked();

        binding.submitTimesheetByPinButton.setEnabled(false);
        loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
        AuthoriseByPINActivity activity = this;
        ((EHCAApplication) getApplication()).getLocation(this, new EHCAApplication.LastLocationCallback() {
            @Override
            public void onLocation(Location location) {
                final LatLng latLng = EHCAHelper.locationToLatLng(location);
                try {
                    EHCANetworkManager.from(activity).setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object result) {
                            submit(pin, password, latLng);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            submitFailed();
                        }
                    }).LockBookingRequestAsync(EHCAData.getCurrentAuthenticationToken(activity), timesheet.daysheetsReference);
                } catch (Exception e) {
                    Log.e("AuthoriseByPINActivity", "NetworkManager error", e);
                    submitFailed();
                }
            }
        });
    }

    private void submit(String pin, String password, LatLng latLng) {
        try {
            // The fifth argument is sent as the Password element.
            EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object result) {
                    UploadTimesheetPINPassword uploadResult = (UploadTimesheetPINPassword) result;
                    Intent intent = new Intent(AuthoriseByPINActivity.this, ReceiptActivity.class);
                    intent.putExtra(ReceiptActivity.RECEIPT_EXTRA, uploadResult.receiptNumber);
                    EHCAHelper.dataHolder.put("timesheetExtra", EHCAHelper.soapObjectToString(uploadResult.timesheet));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    submitFailed();
                }
            }).UploadTimesheetPINAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet, clientUser, pin, password, latLng);
        } catch (Exception e) {
            Log.e("AuthoriseByPINActivity", "NetworkManager error", e);
            submitFailed();
        }
    }

    private void submitFailed() {
        loadingDialog.dismiss();
        binding.submitTimesheetByPinButton.setEnabled(true);
        binding.pinField.clear();
        binding.passwordField.setText("");
    }
}

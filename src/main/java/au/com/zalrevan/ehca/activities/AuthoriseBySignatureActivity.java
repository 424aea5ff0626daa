package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.databinding.ActivityAuthoriseBySignatureBinding;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Authoriser;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.UploadTimesheetSig;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;

/**
 * The chosen authoriser signs the timesheet from EHCAHelper.dataHolder. The authoriser can be
 * edited first. The flow takes a booking lock, uploads the signature as a JPEG with the device
 * location, then opens the receipt screen.
 */
public class AuthoriseBySignatureActivity extends BaseActivity {

    private ActivityAuthoriseBySignatureBinding binding;
    private Timesheet timesheet;
    private Authoriser authoriser;
    private Bitmap signature;
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthoriseBySignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        timesheet = new Timesheet(EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra")));
        authoriser = new Authoriser(EHCAHelper.stringToSoapObject(getIntent().getStringExtra(SelectAuthoriserActivity.AUTHORISER_RESULT_EXTRA)));
        showAuthoriser();
        binding.editAuthoriserView.setValue(getString(R.string.label_edit_authoriser));
        binding.signView.setValue(getString(R.string.label_sign_timesheet));
        // The switch is shown and hidden with its only label.
        int emailVisibility = timesheet.autoTimesheetEmailOn ? View.VISIBLE : View.GONE;
        binding.autoEmailTextView.setVisibility(emailVisibility);
        binding.emailToggleButton.setVisibility(emailVisibility);

        // Tapping the chosen authoriser goes back to the list to choose another.
        binding.selectAuthoriserView.setOnClickListener(v -> finish());
        binding.editAuthoriserView.setOnClickListener(v -> {
            Intent intent = new Intent(this, EditAddAuthoriserActivity.class);
            intent.putExtra(EditAddAuthoriserActivity.AUTHORISER_EXTRA, EHCAHelper.soapObjectToString(authoriser));
            intent.putExtra(EditAddAuthoriserActivity.CUSTOMER_NUMBER_EXTRA, timesheet.customerNumber);
            startActivityForResult(intent, AUTHORISER_REQUEST_CODE);
        });
        binding.signView.setOnClickListener(v ->
                startActivityForResult(new Intent(this, DrawSignatureActivity.class), SIGN_REQUEST_CODE));
        binding.submitTimesheetBySignatureButton.setOnClickListener(v -> submitPressed());
    }

    private void showAuthoriser() {
        binding.selectAuthoriserView.setValue(authoriser.authoriserName);
        binding.emailToggleButton.setChecked(authoriser.emailAuthorisationNotification);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == SIGN_REQUEST_CODE) {
            signature = data.getParcelableExtra(DrawSignatureActivity.SIGNATURE_RESULT_EXTRA);
            binding.signatureImageView.setImageBitmap(signature);
        } else if (requestCode == AUTHORISER_REQUEST_CODE) {
            authoriser = new Authoriser(EHCAHelper.stringToSoapObject(data.getStringExtra(EditAddAuthoriserActivity.AUTHORISER_EXTRA)));
            showAuthoriser();
        }
    }

    private void submitPressed() {
        if (signature == null) {
            EHCAHelper.showAlertDialog(this, "Error", "You must sign the timesheet.", true);
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        signature.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        final String imageData = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        final boolean emailAuthoriser = binding.emailToggleButton.isChecked();

        binding.submitTimesheetBySignatureButton.setEnabled(false);
        loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
        AuthoriseBySignatureActivity activity = this;
        ((EHCAApplication) getApplication()).getLocation(this, new EHCAApplication.LastLocationCallback() {
            @Override
            public void onLocation(Location location) {
                final LatLng latLng = EHCAHelper.locationToLatLng(location);
                try {
                    EHCANetworkManager.from(activity).setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object result) {
                            submit(imageData, emailAuthoriser, latLng);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            submitFailed();
                        }
                    }).LockBookingRequestAsync(EHCAData.getCurrentAuthenticationToken(activity), timesheet.daysheetsReference);
                } catch (Exception e) {
                    Log.e("AuthoriseBySignatureActivity", "NetworkManager error", e);
                    submitFailed();
                }
            }
        });
    }

    private void submit(String imageData, boolean emailAuthoriser, LatLng latLng) {
        try {
            // Arguments three to seven are sent as ImageType, ImageData, AuthoriserName,
            // AuthoriserEmail and EmailAuthorisationNotification.
            EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object result) {
                    UploadTimesheetSig uploadResult = (UploadTimesheetSig) result;
                    Intent intent = new Intent(AuthoriseBySignatureActivity.this, ReceiptActivity.class);
                    intent.putExtra(ReceiptActivity.RECEIPT_EXTRA, uploadResult.receiptNumber);
                    EHCAHelper.dataHolder.put("timesheetExtra", EHCAHelper.soapObjectToString(uploadResult.timesheet));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    submitFailed();
                }
            }).UploadTimesheetSignatureAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet, "jpg", imageData,
                    authoriser.authoriserName, authoriser.authoriserEmail, emailAuthoriser, latLng);
        } catch (Exception e) {
            Log.e("AuthoriseBySignatureActivity", "NetworkManager error", e);
            submitFailed();
        }
    }

    private void submitFailed() {
        loadingDialog.dismiss();
        binding.submitTimesheetBySignatureButton.setEnabled(true);
    }
}

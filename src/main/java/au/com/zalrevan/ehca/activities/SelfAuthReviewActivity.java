/*
 * Shows one timesheet in read-only review form and lets the worker submit it as self-authorised.
 * onCreate loads the timesheet from the serialised string in the shared EHCAHelper.dataHolder, or
 * else from the saved Bundle, and keeps it in one field that every later step reads. Pressing
 * submit runs a fixed chain: get the device location, request the booking lock, attach local files
 * and upload, then open ReceiptActivity and close this screen. Every failure along the chain
 * dismisses the progress dialog and re-enables the button, so the worker can try again.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.Sleepover;
import au.com.zalrevan.ehca.utils.TimesheetAttachmentFileHelper;
import au.com.zalrevan.ehca.views.StaffReviewTimesheetView;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.UploadTimesheetSelfAuth;
import com.FensaLio.WebServices.Service1.VectorTimesheetAttachment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

public class SelfAuthReviewActivity extends BaseActivity
{
    /**
     * Holds the same text as the literal dataHolder key used in onCreate and in the upload success
     * handler.
     */
    public static final String TIMESHEET_EXTRA = "timesheetExtra";
    /**
     * Bundle key for the serialised timesheet. onSaveInstanceState writes it, and onCreate and
     * onRestoreInstanceState read it back.
     */
    private static final String TIMESHEET_KEY = "timesheet";

    private static final int MENU_ITEM_HELP = 1;

    private StaffReviewTimesheetView timesheetView;
    private Button readyButton;

    /**
     * Parsed from the SOAP string. It stays null when neither dataHolder nor saved state gives a
     * readable copy.
     */
    private Timesheet timesheet;
    private boolean isSleepoverSelected;

    private static Vector<Sleepover> additionalSC = new Vector<Sleepover>();

    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfauth_review);

        timesheetView = findViewById(R.id.clientReviewTimesheetView);

        readyButton = findViewById(R.id.submitSelfAuthTimesheetButton);
        readyButton.setEnabled(true);

        // The timesheet arrives as a serialised SOAP string in the shared dataHolder under
        // "timesheetExtra", not as an Intent extra. A missing entry, as after the process was
        // recreated, falls back to the saved copy; with neither, timesheet stays null.
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));
        if(timesheetSoap == null && savedInstanceState != null)
            timesheetSoap = EHCAHelper.stringToSoapObject(savedInstanceState.getString(TIMESHEET_KEY));
        if(timesheetSoap != null)
            timesheet = new Timesheet(timesheetSoap);
        else
            timesheet = null;

        setupViews();
    }

    private void setupViews() {
        timesheetView.setTimesheet(this.timesheet, false, false, true, null, false, true);
        Log.i("APP", "Set up views completed in SelfAuthReview Activity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stored as a SOAP string so that the stringToSoapObject path used in onCreate can rebuild
        // it.
        String timesheetSoapString = EHCAHelper.soapObjectToString(timesheet);
        outState.putString(TIMESHEET_KEY, timesheetSoapString);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate when there is saved state. It replaces the field only when the
        // string parses, so the Bundle copy wins over any dataHolder copy. The view populated in
        // onCreate is not refreshed here.
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(savedInstanceState.getString(TIMESHEET_KEY));
        if(timesheetSoap != null)
            timesheet = new Timesheet(timesheetSoap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown, so this screen offers no help
        // item.
        return false;
    }

    public void submitSelfAuthTimesheet(View v)
    {
        SelfAuthReviewActivity activity = this;

        // Disabled first so that a second tap cannot start another lock-and-upload chain while one
        // is in flight. Each failure path turns it back on.
        readyButton.setEnabled(false);

        EHCAApplication app = (EHCAApplication) getApplication();
        app.getLocation(this, new EHCAApplication.LastLocationCallback() {
            @Override
            public void onLocation(Location location) {
                // The application resolves the location. The converted LatLng is captured final so
                // the lock callback can pass it to submit.
                final LatLng latLng = EHCAHelper.locationToLatLng(location);
                // The dialog is created only once the location is known, and the failure handlers
                // below dismiss the dialog made for this attempt.
                loadingDialog = EHCAHelper.showProgressDialog(activity, "Submitting Request...", false);

                try {
                    EHCANetworkManager.EHCANetworkListener listener = new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object result) {
                            Log.i("APP", "Sumitted Lock Booking OK");
                            // The upload goes ahead only after the lock succeeds. A lock failure
                            // leaves the timesheet unsent.
                            submit(latLng);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            loadingDialog.dismiss();
                            readyButton.setEnabled(true);
                        }
                    };

                    // Obtain the booking lock before submitting
                    EHCANetworkManager.from(activity).setListener(listener).LockBookingRequestAsync(EHCAData.getCurrentAuthenticationToken(activity), timesheet.daysheetsReference);
                } catch (Exception e) {
                    Log.e("StaffReviewActivity", "NetworkManager error", e);
                    loadingDialog.dismiss();
                    readyButton.setEnabled(true);
                }
            }
        });
    }

    private void submit(LatLng latLng) {
        try {
            // Collects the attachments stored locally for this timesheet and sets them on it, so
            // they travel in the same upload call.
            VectorTimesheetAttachment timesheetAttachments = TimesheetAttachmentFileHelper.getTimesheetAttachments(this, timesheet);
            timesheet.timesheetAttachments = timesheetAttachments;

            EHCANetworkManager.EHCANetworkListener listener = new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object result) {
                    Intent intent = new Intent(SelfAuthReviewActivity.this, ReceiptActivity.class);

                    // The result is cast to UploadTimesheetSelfAuth. Its receipt number goes to
                    // ReceiptActivity as an Intent extra, and the returned timesheet replaces the
                    // shared dataHolder entry as a SOAP string.
                    UploadTimesheetSelfAuth uploadResult = (UploadTimesheetSelfAuth)result;
                    intent.putExtra("receiptExtra", uploadResult.receiptNumber);

                    String timesheetSoapString = EHCAHelper.soapObjectToString(uploadResult.timesheet);
                    EHCAHelper.dataHolder.put("timesheetExtra", timesheetSoapString);
                    startActivity(intent);
                    // Finishing removes this screen, so back navigation from the receipt does not
                    // return to the submitted timesheet.
                    finish();

                    // Local attachment files are removed, keyed by timesheet ID, only after a
                    // successful upload. On any failure they remain for the next attempt.
                    TimesheetAttachmentFileHelper.cleanUpTimesheetAttachments(SelfAuthReviewActivity.this, timesheet.timesheetID);
                }

                @Override
                public void onFailure(Exception exception) {
                    loadingDialog.dismiss();
                    readyButton.setEnabled(true);
                }
            };

            EHCANetworkManager.from(this).setListener(listener).UploadTimesheetSelfAuthoriseAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet, latLng);
        } catch (Exception e) {
            Log.e("StaffReviewActivity", "NetworkManager error", e);
            loadingDialog.dismiss();
            readyButton.setEnabled(true);
        }
    }
}

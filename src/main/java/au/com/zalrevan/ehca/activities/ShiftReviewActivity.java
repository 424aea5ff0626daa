/*
 * Shows a timesheet for review and, when allowed, submits it through the signature upload call
 * together with the device location. The showButton Intent extra decides whether the submit button
 * and help menu appear; it defaults to true and is kept in the Bundle across state saves. The
 * timesheet itself is read from and written to the shared EHCAHelper.dataHolder string. Submitting
 * runs a fixed chain: get the location, take the booking lock, upload, then open ReceiptActivity
 * with the receipt number and close this screen. Any failure dismisses the progress dialog and
 * re-enables the button.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.views.ShiftReviewTimesheetView;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Disclaimer;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.UploadTimesheetSig;
import com.google.android.gms.maps.model.LatLng;

import org.ksoap2.serialization.SoapObject;

public class ShiftReviewActivity extends BaseActivity
{
    /**
     * Used as both the Intent extra and the Bundle key for showButton. If the extra is absent,
     * onCreate reads true, so callers must pass false to get view-only mode.
     */
    public static final String SHOW_BUTTON_EXTRA = "showButton";
    public static final String TIMESHEET_EXTRA = "timesheetExtra";

    private ShiftReviewTimesheetView timesheetView;

    private static final int HELP_MENU_ITEM = 1;
    private Button submitButton;

    private Timesheet timesheet;
    /**
     * False means view-only mode: submit is hidden, the title becomes "View Info", the help menu
     * is left out, and true is passed as the sixth setTimesheet argument.
     */
    private boolean showButton;
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_review);
        requireLocation(); // Location is required on this screen

        timesheetView = (ShiftReviewTimesheetView) findViewById(R.id.shiftReviewTimesheetView);
        submitButton = (Button) findViewById(R.id.submitCommissionBasedShiftButton);

        showButton = getIntent().getBooleanExtra(SHOW_BUTTON_EXTRA, true);
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));
        if (timesheetSoap != null)
            timesheet = new Timesheet(timesheetSoap);
        else
            timesheet = null;

        Log.i("APP", "In Shift Review Activity");

        setupViews();
    }

    private void setupViews()
    {
        // The button and title are handled before the null check, so view-only mode applies even
        // when no timesheet loaded.
        if (!showButton)
        {
            submitButton.setVisibility(View.GONE);
            setTitle("View Info");
        }

        // With no timesheet, the view is left without one.
        if (timesheet == null)
            return;

        timesheetView.setTimesheet(timesheet, true, true, true, null, !showButton, false);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Clearing first keeps the help item from being added again each time the menu is
        // prepared.
        menu.clear();
        if (showButton)
            MenuItemCompat.setShowAsAction(menu.add(0, HELP_MENU_ITEM, 0, "help").setIcon(R.drawable.icon_help), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case HELP_MENU_ITEM:
                Disclaimer disclaimer = EHCAData.getDisclaimerForKey(this, "shift_review_help");
                if (disclaimer != null) {
                    String title = disclaimer.title;
                    String body = disclaimer.text;

                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("body", body);
                    startActivity(intent);
                } else {
                    EHCAHelper.showAlertDialog(this, "Sorry", "Help not currently available", true);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // showButton goes into the Bundle while the timesheet goes to the shared holder, and each
        // is restored from where it was written.
        outState.putBoolean(SHOW_BUTTON_EXTRA, showButton);
        String timesheetSoapString = EHCAHelper.soapObjectToString(timesheet);
        EHCAHelper.dataHolder.put("timesheetExtra", timesheetSoapString);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        showButton = savedInstanceState.getBoolean(SHOW_BUTTON_EXTRA);
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));
        if (timesheetSoap != null)
            timesheet = new Timesheet(timesheetSoap);
    }

    public void submitCommissionTimesheetPressed(View v)
    {
        // The button is disabled and the dialog shown before the location lookup, so the whole
        // chain, including the wait for a location, runs behind the dialog.
        submitButton.setEnabled(false);
        loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
        ShiftReviewActivity activity = this;
        EHCAApplication app = (EHCAApplication) getApplication();
        app.getLocation(this, new EHCAApplication.LastLocationCallback() {
            @Override
            public void onLocation(Location location) {
                // The LatLng is captured final so the lock callback can hand it to submit.
                final LatLng latLng = EHCAHelper.locationToLatLng(location);
                try {
                    EHCANetworkManager.EHCANetworkListener listener = new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // The upload starts only after the lock succeeds. On a lock failure,
                            // only the dialog and button are reset.
                            submit(latLng);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            loadingDialog.dismiss();
                            submitButton.setEnabled(true);
                        }
                    };

                    EHCANetworkManager.from(activity)
                            .setListener(listener)
                            .LockBookingRequestAsync(EHCAData.getCurrentAuthenticationToken(activity), timesheet.daysheetsReference);
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    submitButton.setEnabled(true);
                    Log.e("ShiftReviewActivity", "NetworkManager error", e);
                }
            }
        });
    }

    private void submit(LatLng latLng)
    {
        try
        {
            EHCANetworkManager.from(this)
                    .setListener(new EHCANetworkManager.EHCANetworkListener()
                    {
                        @Override
                        public void onSuccess(Object result)
                        {
                            Intent intent = new Intent(ShiftReviewActivity.this, ReceiptActivity.class);

                            // The result is cast to UploadTimesheetSig, and only its receipt
                            // number is passed on as an Intent extra.
                            UploadTimesheetSig uploadResult = (UploadTimesheetSig) result;
                            intent.putExtra("receiptExtra", uploadResult.receiptNumber);

                            // The timesheet returned by the server replaces the shared holder
                            // entry as a SOAP string before ReceiptActivity starts. finish then
                            // drops this screen from the back stack.
                            String timesheetSoapString = EHCAHelper.soapObjectToString(uploadResult.timesheet);
                            EHCAHelper.dataHolder.put("timesheetExtra", timesheetSoapString);

                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFailure(Exception exception)
                        {
                            loadingDialog.dismiss();
                            submitButton.setEnabled(true);
                        }
                    })
                    .UploadTimesheetSignatureAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet, "", "", "", "", false, latLng);
        }
        catch (Exception e)
        {
            // Same recovery as the failure callback, for exceptions thrown while building or
            // dispatching the request.
            loadingDialog.dismiss();
            submitButton.setEnabled(true);
            Log.e("ShiftReviewActivity", "NetworkManager error", e);
        }
    }
}

/*
 * Shows a timesheet's shift details and lets the user save pay-related edits back to the server.
 * onCreate reads the timesheet from the shared EHCAHelper.dataHolder string, and saving and
 * restoring state go through that same holder rather than the Bundle. The save button starts
 * hidden or disabled and is enabled by the view's unsaved-changes callback. Pressing it takes the
 * booking lock, then calls UpdatePayOnDetailsAsync, then opens TimesheetsActivity with an
 * auto-refresh extra. A failure at either network step dismisses the progress dialog and
 * re-enables save.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.views.ShiftDetailTimesheetView;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Disclaimer;
import com.FensaLio.WebServices.Service1.Timesheet;

import org.ksoap2.serialization.SoapObject;

public class ShiftDetailsActivity extends BaseActivity
{
    public static final String TIMESHEET_EXTRA = "timesheetExtra";

    private static final int MENU_ITEM_HELP = 1;

    private ShiftDetailTimesheetView timesheetView;
    private Button saveButton;

    private Timesheet timesheet;
    /**
     * Created when save is pressed. Each failure path of the lock and update calls dismisses it.
     */
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_details);

        timesheetView = (ShiftDetailTimesheetView) findViewById(R.id.shiftDetailsTimesheetView);
        saveButton = (Button) findViewById(R.id.saveTimesheetButton);

        // There is no Bundle fallback here. If the dataHolder entry is missing or unparsable,
        // timesheet stays null and setupViews hides the save button.
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));

        if(timesheetSoap != null)
            timesheet = new Timesheet(timesheetSoap);
        else
            timesheet = null;

        setupViews();
    }

    private void setupViews()
    {
        if (timesheet != null)
        {
            timesheetView.setTimesheet(timesheet);
            // This listener is the only thing that turns save on after setupViews disables it, so
            // an edit reported by the view is needed before saving.
            timesheetView.setUnsavedChangesListener(new ShiftDetailTimesheetView.UnsavedChangesListener()
            {
                @Override
                public void onChangesMade()
                {
                    saveButton.setEnabled(true);
                }
            });
        }

        // Save always starts disabled, even when visible, until the view reports a change.
        saveButton.setEnabled(false);

        // Hidden unless a timesheet exists, at least one of editQuickPayFlag or editPayOnDate is
        // set, and timesheetStatusID is not 1. For example, editPayOnDate true with status 2 shows
        // the button, while the same flags with status 1 hide it.
        if( timesheet == null || !(timesheet.editQuickPayFlag || timesheet.editPayOnDate) || timesheet.timesheetStatusID == 1)
        {
            saveButton.setVisibility(View.GONE);
        }
        else
        {
            // Can at least update pay
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds a single help icon that is always shown in the action bar. Its ID is matched in
        // onOptionsItemSelected.
        MenuItemCompat.setShowAsAction(menu.add(0, MENU_ITEM_HELP, 0, "help").setIcon(R.drawable.icon_help), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case MENU_ITEM_HELP:
                // Help text is looked up under "shift_details_help". With no match, a "Sorry"
                // alert appears instead of ContentActivity.
                Disclaimer disclaimer = EHCAData.getDisclaimerForKey(this, "shift_details_help");
                if(disclaimer != null)
                {
                    String title = disclaimer.title;
                    String body = disclaimer.text;

                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("body", body);
                    startActivity(intent);
                }
                else
                {
                    EHCAHelper.showAlertDialog(this, "Sorry", "Help not currently available", true);
                }
                return true;
            default:
                // Any other item falls through to the base activity's handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        String timesheetSoapString = EHCAHelper.soapObjectToString(timesheet);
        // The timesheet goes into the shared dataHolder under "timesheetExtra" rather than into
        // outState, so both the restore below and the next onCreate read that entry.
        EHCAHelper.dataHolder.put("timesheetExtra", timesheetSoapString);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the field only when the holder string parses. The view set up in onCreate is
        // not refreshed here.
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));
        if(timesheetSoap != null)
            timesheet = new Timesheet(timesheetSoap);
    }

    public void saveTimesheetPressed(View view)
    {
        // Disabled before the request, so repeated taps cannot queue duplicate lock and update
        // calls.
        saveButton.setEnabled(false);
        loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);

        try
        {
            // Obtain lock, then submit
            EHCANetworkManager.EHCANetworkListener listener = new EHCANetworkManager.EHCANetworkListener()
            {
                @Override
                public void onSuccess(Object result)
                {
                    // The pay update is sent only after the booking lock succeeds.
                    submit();
                }

                @Override
                public void onFailure(Exception exception)
                {
                    loadingDialog.dismiss();
                    saveButton.setEnabled(true);
                }
            };

            EHCANetworkManager.from(this)
                    .setListener(listener)
                    .LockBookingRequestAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet.daysheetsReference);
        }
        catch (Exception e)
        {
            Log.e("AuthoriseByPINActivity", "NetworkManager error", e);
            loadingDialog.dismiss();
            saveButton.setEnabled(true);
        }
    }

    private void submit()
    {

        try
        {
            EHCANetworkManager.EHCANetworkListener listener = new EHCANetworkManager.EHCANetworkListener()
            {
                @Override
                public void onSuccess(Object result)
                {
                    Intent intent = new Intent(ShiftDetailsActivity.this, TimesheetsActivity.class);
                    // make it so we do not go back here when back pressed
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("AUTO_REFRESH_EXTRA", true);
                    startActivity(intent);
                }

                @Override
                public void onFailure(Exception exception)
                {
                    loadingDialog.dismiss();
                    saveButton.setEnabled(true);
                }
            };

            EHCANetworkManager.from(this)
                    .setListener(listener)
                    .UpdatePayOnDetailsAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet);
        }
        catch (Exception e)
        {
            Log.e("ShiftDetailsActivity", "NetworkManager error", e);
            loadingDialog.dismiss();
            saveButton.setEnabled(true);
        }
    }
}

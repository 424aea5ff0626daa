/*
 * Shows the user's timesheets, filtered by the status of the selected tab. Rows come from
 * GetTimesheetsAsync and are kept in one VectorTimesheet, which the inner adapter, the row click
 * handler and showLoaded all read. A load runs when the tab changes and, through the needsRefresh
 * flag, when BaseActivity reports that validation passed. That flag is set on the first start and
 * whenever a new intent or an OK result carries AUTO_REFRESH_EXTRA. The two dialog listener
 * interfaces route each choice to its next screen. Some screens get the timesheet through
 * EHCAHelper.dataHolder, and others through an intent built by EHCAHelper or through the
 * daysheetsReference.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.databinding.ActivityTimesheetsBinding;
import au.com.zalrevan.ehca.fragments.SubmitTimesheetDialogFragment;
import au.com.zalrevan.ehca.fragments.ViewRecordTimesheetDialogFragment;
import au.com.zalrevan.ehca.utils.CancelShiftDialogsKt;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.views.TimesheetListCell;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.CancelShiftResponse;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.TimesheetResponse;
import com.FensaLio.WebServices.Service1.VectorTimesheet;
import com.google.android.material.tabs.TabLayout;

/**
 * Lists the user's timesheets for the selected tab. A row opens the rating screen for a submitted
 * shift that can be rated, the record of care dialog when the shift has a record of care, and the
 * submit dialog otherwise. The list reloads when a screen returns AUTO_REFRESH_EXTRA.
 */
public class TimesheetsActivity extends BaseActivity implements SubmitTimesheetDialogFragment.SubmitTimesheetListener,
        ViewRecordTimesheetDialogFragment.ViewRecordTimesheetListener {

    /**
     * This extra is read from new intents in onNewIntent and from result intents in
     * onActivityResult.
     */
    public static final String AUTO_REFRESH_EXTRA = "AUTO_REFRESH_EXTRA";

    /** TimesheetStatus sent for each tab: open timesheets, and all ("0"). */
    private static final String[] TAB_TITLES = {"Open", "All"};
    /**
     * Matched to TAB_TITLES by index: tab 0 sends "1" and tab 1 sends "0".
     */
    private static final String[] TAB_STATUSES = {"1", "0"};
    /**
     * Status ID 1 is also the one EHCAData.getTimesheetStatusForID names "Open".
     */
    private static final int OPEN_STATUS_ID = 1;
    /** RecordOfCareStatus of a shift without a record of care (0 and 1 are the record's states). */
    private static final int NO_RECORD_OF_CARE_STATUS = 2;

    private ActivityTimesheetsBinding binding;
    /**
     * The list is final and is cleared and refilled in place, so the adapter always reads the same
     * object.
     */
    private final VectorTimesheet timesheets = new VectorTimesheet();
    private TimesheetAdapter adapter;
    private EHCANetworkManager networkManager;
    private DialogFragment progressDialog;
    /**
     * Starts true so the first passed validation loads the list; each load clears it.
     */
    private boolean needsRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimesheetsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TabLayout tabs = binding.tabSelector;
        // Tabs are only added when the layout declares none; either way, the selected position
        // indexes TAB_STATUSES.
        if (tabs.getTabCount() == 0) {
            for (String title : TAB_TITLES)
                tabs.addTab(tabs.newTab().setText(title));
        }
        // The listener is registered after the tabs are added, so selecting the first added tab
        // triggers no load; the first load comes from onValidationPassed.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadTimesheets();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        adapter = new TimesheetAdapter();
        binding.timesheetListView.setAdapter(adapter);
        // The click position indexes the shared list directly, the same list the adapter counts.
        binding.timesheetListView.setOnItemClickListener((parent, view, position, id) -> timesheetPressed(timesheets.get(position)));
        // Kept hidden until a load finishes, so "empty" does not show before any request has
        // answered.
        binding.timesheetEmptyView.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets later getIntent calls see it rather than the one that
        // started the screen.
        setIntent(intent);
        if (intent.getBooleanExtra(AUTO_REFRESH_EXTRA, false))
            needsRefresh = true;
    }

    @Override
    protected void onValidationPassed() {
        super.onValidationPassed();
        // Returning from a screen that did not ask for a refresh does not reload the list.
        if (needsRefresh)
            loadTimesheets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: an OK result, a data intent, and the extra set to true.
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra(AUTO_REFRESH_EXTRA, false))
            needsRefresh = true;
    }

    private void loadTimesheets() {
        // The flag is cleared first, so later validations do not reload again unless something
        // sets it.
        needsRefresh = false;
        if (networkManager != null)
            networkManager.setCancelled(true);
        // The old tab's rows disappear at once, and the loading indicator takes their place.
        timesheets.clear();
        adapter.notifyDataSetChanged();
        binding.timesheetEmptyView.setVisibility(View.GONE);
        binding.timesheetLoadingIndicator.setVisibility(View.VISIBLE);

        // getSelectedTabPosition gives -1 when no tab is selected, and max turns that into 0, the
        // "Open" filter.
        int tab = Math.max(binding.tabSelector.getSelectedTabPosition(), 0);
        try {
            networkManager = EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object result) {
                    TimesheetResponse response = (TimesheetResponse) result;
                    // A response with null timesheets leaves the list empty, so the empty view
                    // shows.
                    if (response.timesheets != null)
                        timesheets.addAll(response.timesheets);
                    adapter.notifyDataSetChanged();
                    showLoaded();
                }

                @Override
                public void onFailure(Exception e) {
                    // On failure, the cleared list stays empty, so the empty view replaces the
                    // indicator.
                    showLoaded();
                }
            });
            networkManager.GetTimesheetsAsync(EHCAData.getCurrentAuthenticationToken(this), TAB_STATUSES[tab]);
        } catch (Exception e) {
            Log.e("TimesheetsActivity", "NetworkManager error", e);
            showLoaded();
        }
    }

    private void showLoaded() {
        binding.timesheetLoadingIndicator.setVisibility(View.GONE);
        binding.timesheetEmptyView.setVisibility(timesheets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void timesheetPressed(Timesheet timesheet) {
        // The checks run in order. For example, allowRateShift with status 2 opens the rating
        // screen even if the shift has a record of care. Status 1 with recordOfCareStatus 0 opens
        // the record dialog, and recordOfCareStatus 2 falls through to the submit dialog.
        if (timesheet.allowRateShift && timesheet.timesheetStatusID != OPEN_STATUS_ID) {
            startActivity(RateShiftActivity.Companion.createIntent(this, timesheet.daysheetsReference));
        } else if (timesheet.recordOfCareStatus != NO_RECORD_OF_CARE_STATUS) {
            ViewRecordTimesheetDialogFragment.newInstance(timesheet, this).show(getSupportFragmentManager(), "view record dialog");
        } else {
            SubmitTimesheetDialogFragment.newInstance(timesheet, this).show(getSupportFragmentManager(), "submit timesheet dialog");
        }
    }

    /**
     * The next screens read the timesheet from EHCAHelper.dataHolder.
     */
    private void holdTimesheet(Timesheet timesheet) {
        // dataHolder holds one timesheet under this key, so each call replaces the previous one.
        EHCAHelper.dataHolder.put("timesheetExtra", EHCAHelper.soapObjectToString(timesheet));
    }

    @Override
    public void submitElectronicTimesheetPressed(Timesheet timesheet) {
        // onActivityResult ignores the request code and reacts only to AUTO_REFRESH_EXTRA, so
        // these codes matter to the started screens rather than here. A type not listed here
        // starts nothing.
        switch (EHCAHelper.getElectronicTimesheetSubmissionType(timesheet)) {
            case ShiftReview:
                startActivityForResult(EHCAHelper.getIntentForSubmitElectronicTimesheetShiftReview(this, timesheet),
                        RecordOfCareActivity.SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_SHIFT_REVIEW);
                break;
            case ExternalShift:
                startActivityForResult(EHCAHelper.getIntentForSubmitElectronicTimesheetExternalShift(this, timesheet),
                        RecordOfCareActivity.AUTO_REFRESH_REQUEST_CODE);
                break;
            case StaffReview:
                startActivityForResult(EHCAHelper.getIntentForSubmitElectronicTimesheetStaffReview(this, timesheet),
                        RecordOfCareActivity.SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_STAFF_REVIEW);
                break;
        }
    }

    @Override
    public void captureImagePressed(Timesheet timesheet) {
        holdTimesheet(timesheet);
        // Started without a result, so this screen cannot trigger a refresh.
        startActivity(new Intent(this, CaptureTimesheetImageActivity.class));
    }

    /**
     * A commission-based shift shows its review screen read-only; other shifts show their details.
     */
    @Override
    public void viewInfoPressed(Timesheet timesheet) {
        if (EHCAHelper.getElectronicTimesheetSubmissionType(timesheet) == EHCAHelper.ElectronicTimesheetSubmissionType.ShiftReview) {
            Intent intent = EHCAHelper.getIntentForSubmitElectronicTimesheetShiftReview(this, timesheet);
            // The intent is the same one used for submission, with the button turned off so the
            // screen only displays.
            intent.putExtra(ShiftReviewActivity.SHOW_BUTTON_EXTRA, false);
            startActivity(intent);
        } else {
            holdTimesheet(timesheet);
            startActivity(new Intent(this, ShiftDetailsActivity.class));
        }
    }

    @Override
    public void cancelShiftPressed(Timesheet timesheet) {
        // The flow is a confirm dialog, then a progress dialog, then CancelShiftAsync for the
        // shift's daysheetsReference. The list reloads after any answer from the server; a
        // transport failure only dismisses the progress dialog.
        CancelShiftDialogsKt.createCancelShiftConfirmDialog(this).setPositiveButton(getString(R.string.cancel_shift_confirm_confirm_button), () -> {
            progressDialog = EHCAHelper.showProgressDialog(this, getString(R.string.cancel_shift_loading_message), false);
            try {
                EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                    @Override
                    public void onSuccess(Object result) {
                        progressDialog.dismiss();
                        // A refused cancellation shows the failed dialog, and the list still
                        // reloads below.
                        if (!((CancelShiftResponse) result).getSuccess())
                            CancelShiftDialogsKt.createCancelShiftFailedDialog(TimesheetsActivity.this)
                                    .show(getSupportFragmentManager(), "cancel shift response dialog");
                        loadTimesheets();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        progressDialog.dismiss();
                    }
                }).CancelShiftAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet.daysheetsReference);
            } catch (Exception e) {
                Log.e("TimesheetsActivity", "NetworkManager error", e);
                progressDialog.dismiss();
            }
        }).show(getSupportFragmentManager(), "cancel shift dialog");
    }

    @Override
    public void viewRecordPressed(Timesheet timesheet) {
        Intent intent = new Intent(this, RecordOfCareActivity.class);
        intent.putExtra(RecordOfCareActivity.EXTRA_DAYSHEET_REF, timesheet.daysheetsReference);
        // The record screen gets only the daysheetsReference; this request code lets its result
        // ask for a refresh.
        startActivityForResult(intent, RecordOfCareActivity.AUTO_REFRESH_REQUEST_CODE);
    }

    /**
     * Reads the outer `timesheets` list directly, and uses the row position as the item ID.
     */
    private class TimesheetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return timesheets.size();
        }

        @Override
        public Object getItem(int position) {
            return timesheets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are cast back to TimesheetListCell, the only view type this adapter
            // creates.
            TimesheetListCell cell = convertView == null ? new TimesheetListCell(TimesheetsActivity.this) : (TimesheetListCell) convertView;
            cell.setTimesheet(timesheets.get(position));
            return cell;
        }
    }
}

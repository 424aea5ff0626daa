/*
 * Builds a vertical form for reviewing one Timesheet: a read-only summary block, then rows that
 * appear and become editable according to the timesheet's show and edit flags (shift times, meal
 * break, sleepovers, location, quickpay and pay date, in-charge, allowances, attachments,
 * additional information). Edits are written straight back into the timesheet object and its
 * allowance and additional-info items, and changes to times, meal break or sleepovers recompute
 * the Total Hours cell. setupViews rebuilds the whole form from the current timesheet, while
 * sleepover selections are kept in scVector, additionalSC and the SOData singleton keyed by
 * daysheetsReference, so they survive a rebuild. Two nested DialogFragments supply the time and
 * number pickers. A timesheet must be set, through the full constructor or setTimesheet, before
 * anything reads it.
 */
package au.com.zalrevan.ehca.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.CaptureTimesheetImageActivity;
import au.com.zalrevan.ehca.activities.StaffReviewActivity;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.SOData;
import au.com.zalrevan.ehca.utils.Sleepover;
import au.com.zalrevan.ehca.utils.TimesheetAttachmentImage;
import au.com.zalrevan.ehca.utils.formatting.FormattingKt;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.AdditionalInfoItem;
import com.FensaLio.WebServices.Service1.Allowance;
import com.FensaLio.WebServices.Service1.Location;
import com.FensaLio.WebServices.Service1.LocationsResponse;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorAdditionalInfoItem;
import com.FensaLio.WebServices.Service1.VectorLocation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class ConfigurableTimesheetView extends LinearLayout {

    /**
     * The leading spaces are part of the label text itself, so the add-sleepover and asleep rows
     * render indented relative to the main Sleepover toggle.
     */
    private static final String ADD_SLEEPOVER = " Add Sleepover";
    private static final String ASLEEP_FROM = "    Asleep From";
    private static final String ASLEEP_TO = "    Asleep To";
    private static final String SLEEPOVER = "Sleepover";

    /**
     * Progress dialog shown only while locations are fetched over the network; it is dismissed on
     * success, on failure, and when starting the request throws.
     */
    private DialogFragment loadingDialog;
    private FragmentActivity fragmentActivity;

    private Timesheet timesheet;
    /**
     * Local copy of the primary sleepover flag, written only through setIsSleepoverSelected;
     * calculateShiftHours reads it to decide whether to follow up with calculateTotalHours.
     */
    private boolean isSleepoverSelected;
    private VectorLocation locations;
    private VectorAdditionalInfoItem additionalInfoItems;

    // quickpay pay date
    private ExpandView payDateExpandView;
    /**
     * Display names in the same order as locations, so the position picked in the choice dialog
     * indexes locations directly. Once built it is reused on later taps.
     */
    private String[] locationNames;

    private Context context;
    /**
     * Replaced on each setupViews; both calculateShiftHours and calculateTotalHours write their
     * result into it.
     */
    private TimesheetCellReadonly hoursCell;
    /**
     * One Sleepover per extra slot, up to timesheet.addSOCs, created with default times by
     * addSOContent. Nothing in setupViews clears it, so edited times persist across rebuilds; it
     * also feeds SOData.getSleepoverHours.
     */
    private final Vector<Sleepover> additionalSC = new Vector<Sleepover>();
    /**
     * Selected state of each sleep component by index, mirrored into SOData by setSCState. Like
     * additionalSC it is not cleared by a rebuild.
     */
    private final Vector<Boolean> scVector = new Vector<Boolean>();
    /**
     * Handed to SOData.setToggleMap together with the daysheet reference at the start of every
     * rebuild.
     */
    private HashMap<Integer, TimesheetCellToggle> cellMap = new HashMap<Integer, TimesheetCellToggle>();

    private ImageView addPhotoButton = null;
    /**
     * Recreated on every rebuild when attachments are allowed; the stored adapter is then
     * reapplied to it.
     */
    ImageAttachmentGridView<TimesheetAttachmentImage> imageGridView = null;
    // Kept so that a rebuild by setupViews gives them to the new button and grid.
    private View.OnClickListener onClickAddPhoto = null;
    private ImageAttachmentGridView.ImageAdapter<TimesheetAttachmentImage> attachmentAdapter = null;

    /**
     * The context is cast to FragmentActivity, so any other context throws ClassCastException
     * here; its support fragment manager is needed to show the picker dialogs. This constructor
     * leaves timesheet null and builds nothing, so setTimesheet must come before any other use.
     */
    public ConfigurableTimesheetView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.fragmentActivity = (FragmentActivity) context;
    }

    /**
     * Inflation constructor; like the one above it builds nothing until setTimesheet is called.
     */
    public ConfigurableTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.context = context;
        this.fragmentActivity = (FragmentActivity) context;
    }

    /**
     * Builds the form at once. locations may be null, in which case the location picker fetches
     * them on the first tap.
     */
    public ConfigurableTimesheetView(Context context, Timesheet timesheet, VectorLocation locations, VectorAdditionalInfoItem additionalInfoItems) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.context = context;
        this.fragmentActivity = (FragmentActivity) context;

        this.timesheet = timesheet;
        this.locations = locations;
        this.additionalInfoItems = additionalInfoItems;

        setupViews();
    }

    /**
     * The listener is stored so that later rebuilds give it to the new add-photo button; it is
     * applied now only if a button already exists.
     */
    public void setOnClickAddPhoto(View.OnClickListener listener) {
        onClickAddPhoto = listener;
        if (addPhotoButton != null) {
            addPhotoButton.setOnClickListener(listener);
        }
    }

    /**
     * Stored for the same reason as the add-photo listener: each rebuild creates a new grid and
     * hands it this adapter.
     */
    public void setAttachmentAdapter(ImageAttachmentGridView.ImageAdapter<TimesheetAttachmentImage> adapter) {
        attachmentAdapter = adapter;
        if (imageGridView != null) {
            imageGridView.setImageAdapter(adapter);
        }
    }

    /**
     * Returns the field itself, not a copy, so changes by a caller alter what calculateTotalHours
     * counts.
     */
    public Vector<Sleepover> getAdditionalSC(){
        return additionalSC;
    }

    /**
     * Replaces the timesheet and locations and rebuilds every row from them.
     */
    public void setTimesheet(Timesheet timesheet, VectorLocation locations, boolean showAttachments, boolean showAdditonalInfo, String disclaimerText, boolean isSinglePayRate) {
        this.timesheet = timesheet;
        this.locations = locations;
        setupViews();
    }

    /**
     * Only stores the list; no rebuild happens, so it is first used when the location cell is next
     * tapped.
     */
    public void setLocations(VectorLocation locations) {
        this.locations = locations;
    }

    /**
     * Requires a non-null timesheet. All children are removed first so each call produces a fresh
     * form; the order of the blocks below is the order the rows appear on screen.
     */
    private void setupViews()
    {
        removeAllViews();
        // Runs before any row is built, so SOData holds this view's map for the daysheet while the
        // sleepover rows are created.
        SOData.setToggleMap(timesheet.daysheetsReference, cellMap);
        LinearLayout readOnlyLayout = new LinearLayout(context);
        LayoutParams lParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 5 dp to pixels using the display density, truncating: on a density of 2.0 that
        // is 10 px, on 1.5 it is 7 px.
        lParams.bottomMargin =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        readOnlyLayout.setLayoutParams(lParams);
        readOnlyLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        readOnlyLayout.setPadding(padding, padding, padding, padding);
        readOnlyLayout.setBackgroundResource(R.drawable.timesheet_readonly_background);
        addView(readOnlyLayout);

        // Summary rows are shown read-only whatever the edit flags say; the shift date goes
        // through EHCAHelper.convertDateFormat for display.
        addToReadOnlyParent(readOnlyLayout, new TimesheetCellReadonly(context, "Shift Date", EHCAHelper.convertDateFormat(timesheet.shiftDate)));
        addToReadOnlyParent(readOnlyLayout, new TimesheetCellReadonly(context, getContext().getString(R.string.timesheet_field_facility), timesheet.facility));
        addToReadOnlyParent(readOnlyLayout, new TimesheetCellReadonly(context, "Award", timesheet.award));
        addToReadOnlyParent(readOnlyLayout, new TimesheetCellReadonly(context, "Role", timesheet.role));
        // Kept in a field because its value is later replaced by the hour calculations; it starts
        // from timesheet.rosteredHours.
        hoursCell = new TimesheetCellReadonly(context, "Total Hours", EHCAHelper.formatHours(timesheet.rosteredHours));
        addToReadOnlyParent(readOnlyLayout, hoursCell);

        // Review shift details section
        addHeadingToParent(this, R.string.timesheet_heading_review_these_details);

        // The row appears only when showShiftStartTime is set, and a listener is attached only
        // when editShiftStartTime is set.
        if(timesheet.showShiftStartTime) {
            final TimesheetCellDefault shiftStartTime = new TimesheetCellDefault(context, "Start Time", timesheet.shiftStartTime, timesheet.editShiftStartTime, true);
            if(timesheet.editShiftStartTime) {
                shiftStartTime.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {
                    @Override
                    public void onValueChanged(String text)
                    {
                        // The time picker below only sets the cell's value;
                        // timesheet.shiftStartTime is written here, and the total is then
                        // recomputed from it.
                        timesheet.shiftStartTime = text;
                        calculateShiftHours();
                    }

                    @Override
                    public void onClick(View v)
                    {
                        // Opens the picker at the currently stored time, so the stored value must
                        // be an hours:minutes string that getTimeFromString can split.
                        int arr[] = getTimeFromString(timesheet.shiftStartTime);
                        TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int h, int m) {
                                // The two-digit pattern pads single digits, e.g. 7 and 5 give
                                // "07:05", which keeps the value in the form getTimeFromString
                                // parses.
                                DecimalFormat df = new DecimalFormat("00");
                                String hour = df.format(h);
                                String minute = df.format(m);

                                shiftStartTime.setValue(hour + ":" + minute);
                            }
                        }).show(fragmentActivity.getSupportFragmentManager(), "time");
                    }
                });
            }
            addToParent(this, shiftStartTime);
        }

        if(timesheet.showShiftFinishTime) {
            // Same arrangement as the start time, driven by the finish-time flags and writing
            // timesheet.shiftFinishTime.
            final TimesheetCellDefault shiftFinishTime = new TimesheetCellDefault(context, "Finish Time", timesheet.shiftFinishTime, timesheet.editShiftFinishTime, true);
            if(timesheet.editShiftFinishTime) {
                shiftFinishTime.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

                    @Override
                    public void onValueChanged(String text)
                    {
                        timesheet.shiftFinishTime = text;
                        calculateShiftHours();
                    }

                    @Override
                    public void onClick(View v)
                    {
                        // The picker starts at the stored finish time, which therefore must also
                        // be hours:minutes.
                        int arr[] = getTimeFromString(timesheet.shiftFinishTime);
                        TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int h, int m) {
                                DecimalFormat df = new DecimalFormat("00");
                                String hour = df.format(h);
                                String minute = df.format(m);

                                shiftFinishTime.setValue(hour + ":" + minute);
                            }
                        }).show(fragmentActivity.getSupportFragmentManager(), "time");
                    }
                });
            }
            addToParent(this, shiftFinishTime);
        }

        if(timesheet.showMealBreak) {
            // The cell shows the minutes with a " min" suffix; that text is never parsed back, and
            // the hour calculation reads timesheet.mealBreak instead.
            final TimesheetCellDefault shiftMealBreak = new TimesheetCellDefault(context, "Meal Break", timesheet.mealBreak + " min", timesheet.editMealBreak, true);
            if(timesheet.editMealBreak) {
                shiftMealBreak.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

                    @Override
                    public void onValueChanged(String text) {
                        // Only recomputes; the new minutes are already stored in
                        // timesheet.mealBreak by the picker callback before it sets the cell
                        // value.
                        calculateShiftHours();
                    }

                    @Override
                    public void onClick(View v)
                    {
                        // Opened with decimals disallowed and the current minutes as the starting
                        // value.
                        NumberPicker.newInstance(timesheet.mealBreak, "Please enter a time in minutes", false, new NumberPicker.OnValueSetListener() {
                            @Override
                            public void onValueSet(Double val) {
                                // A null value, from empty or unparseable input, becomes 0
                                // minutes; intValue drops any fraction, so 30.9 would give 30.
                                int mealBreakTime = 0;
                                if(val == null) {
                                    mealBreakTime = 0;
                                }else {
                                    mealBreakTime = val.intValue();
                                }
                                timesheet.mealBreak = mealBreakTime;
                                shiftMealBreak.setValue(mealBreakTime + " min");
                            }

                        }).show(fragmentActivity.getSupportFragmentManager(), "mealbreak");
                    }
                });
            }
            addToParent(this, shiftMealBreak);
        }

        // sleepover logic here
        final LinearLayout soParentContent = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        soParentContent.setLayoutParams(layoutParams);
        soParentContent.setOrientation(LinearLayout.VERTICAL);
        soParentContent.setPadding(0, 0, 0, 0);

        if(timesheet.showSleepover) {
            TimesheetCellToggle soCell = null;
            // The toggle starts checked only when timesheet.sleepover is set and SOData also
            // records the sleepover as selected for this daysheet; editability follows
            // editSleepover. The four branches differ only in these two booleans.
            if(timesheet.sleepover && SOData.getInstance().isSleepoverSelected(timesheet.daysheetsReference)) {
                if(timesheet.editSleepover) {
                    soCell = new TimesheetCellToggle(context, SLEEPOVER, true, true, false);
                }else {
                    soCell = new TimesheetCellToggle(context,SLEEPOVER, true, false, false);
                }
            }else {
                if(timesheet.editSleepover) {
                    soCell = new TimesheetCellToggle(context, SLEEPOVER, false, true, false);
                }else {
                    soCell = new TimesheetCellToggle(context, SLEEPOVER, false, false, false);
                }
            }

            addToParent(soParentContent, soCell);

            // Same condition as above: the primary flag is recorded before showAllSleepover so
            // SOData and isSleepoverSelected agree when the sub-rows are built.
            if(timesheet.sleepover && SOData.getInstance().isSleepoverSelected(timesheet.daysheetsReference)) {
                //set the default sleepover state to be true
                setIsSleepoverSelected(true);
                showAllSleepover(soParentContent);
            }else {
                setIsSleepoverSelected(false);
            }

            final TimesheetCellToggle soToggle = soCell;
            soToggle.setListener(new TimesheetCellToggle.TimesheetCellToggleListener() {
                @Override
                public void onValueChanged(boolean checked)
                {
                    // Checking renders all sleepover rows after the toggle; unchecking empties the
                    // container and puts the same toggle back, dropping the sub-rows. scVector and
                    // additionalSC keep their states, so checking again restores the earlier
                    // choices.
                    if(checked) {
                        showAllSleepover(soParentContent);
                        setIsSleepoverSelected(true);
                        timesheet.sleepover = true;
                    }
                    else {
                        // removeAllViewsInLayout does not itself request a layout pass; the
                        // addView that follows does.
                        soParentContent.removeAllViewsInLayout();
                        addToParent(soParentContent, soToggle);
                        setIsSleepoverSelected(false);
                        timesheet.sleepover = false;
                    }

                    // Runs in both branches, so Total Hours reflects the new sleepover state
                    // either way.
                    calculateTotalHours();
                }
            });

            addToParentNoMargin(this, soParentContent);
        }

        if(timesheet.showLocation) {

            // Reads timesheet.location.locationName, so a visible location row needs a non-null
            // location.
            final TimesheetCellDefault locationCell = new TimesheetCellDefault(context, "Location", timesheet.location.locationName,  timesheet.editLocation, true);
            if(timesheet.editLocation) {
                locationCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

                    @Override
                    public void onValueChanged(String text) {
                    }

                    @Override
                    public void onClick(View v)
                    {
                        // With no locations yet, they are fetched for the timesheet's customer
                        // number using the current authentication token before the choice dialog
                        // can be shown.
                        if(locations == null && timesheet.editLocation) {
                            loadingDialog = EHCAHelper.showProgressDialog(context, "Loading...", false);
                            try {
                                EHCANetworkManager.from(context).setListener(new EHCANetworkManager.EHCANetworkListener() {
                                    @Override
                                    public void onSuccess(Object result)
                                    {
                                        // The result is cast to LocationsResponse and its
                                        // validLocations replace the field, so later taps take the
                                        // cached branch below.
                                        LocationsResponse res = (LocationsResponse) result;
                                        locations = res.validLocations;
                                        ArrayList<String> locationStrings = new ArrayList<String>();
                                        for (Location locationObj : locations) {
                                            locationStrings.add(locationObj.locationName);
                                        }

                                        locationNames = locationStrings.toArray(new String[0]);
                                        // The progress dialog is dismissed before the choice
                                        // dialog is shown.
                                        loadingDialog.dismiss();
                                        new AlertDialog.Builder(context)
                                                .setTitle("Please choose a location")
                                                .setItems(locationNames, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // which is a position in locationNames, built in the
                                                        // same order as locations, so it selects the
                                                        // matching Location.
                                                        Location selectedLocation = locations.get(which);
                                                        locationCell.setValue(selectedLocation.locationName);
                                                        timesheet.location = selectedLocation;
                                                    }
                                                }).show();
                                    }

                                    @Override
                                    public void onFailure(Exception ex)
                                    {
                                        // A failure only dismisses the progress dialog; locations
                                        // stays null, so the next tap fetches again.
                                        loadingDialog.dismiss();
                                    }
                                }).GetLocationsAsync(EHCAData.getCurrentAuthenticationToken(context), timesheet.customerNumber);
                            }
                            catch (Exception e) {
                                // Catches an exception thrown while setting up or starting the
                                // request, as opposed to the asynchronous failure callback above.
                                Log.e("StaffReviewActivity", "NetworkManager error", e);
                                loadingDialog.dismiss();
                            }
                        }else if(timesheet.editLocation){
                            // locations may have been supplied without a network load
                            if (locationNames == null) {
                                // Built only when no names are cached; after that the same array
                                // is reused.
                                ArrayList<String> locationStrings = new ArrayList<String>();
                                for (Location locationObj : locations) {
                                    locationStrings.add(locationObj.locationName);
                                }
                                locationNames = locationStrings.toArray(new String[0]);
                            }
                            new AlertDialog.Builder(context)
                                    .setTitle("Please choose a location")
                                    .setItems(locationNames, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Location selectedLocation = locations.get(which);
                                            locationCell.setValue(selectedLocation.locationName);
                                            timesheet.location = selectedLocation;
                                        }
                                    }).show();
                        }

                    }
                });
            }

            addToParent(this, locationCell);
        }


        if(timesheet.showQuickPayFlag) {
            if(timesheet.editQuickPayFlag) {
                // The disclaimer text is looked up by the timesheet's quickPayDisclaimerKey and
                // becomes the content revealed by the expandable Quickpay cell.
                String disclaimerText = EHCAData.getDisclaimerForKey(context, timesheet.quickPayDisclaimerKey).text;
                TextView text = new TextView(context);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Reuses the padding variable from the summary block: 15 dp converted to pixels.
                padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                text.setPadding(padding, padding, padding, padding);
                text.setTextAppearance(context, R.style.AppTheme_Font);
                text.setBackgroundColor(getResources().getColor(R.color.surface_elevated));
                text.setText(disclaimerText);
                TimesheetCellExpandable quickpayExp = new TimesheetCellExpandable(context, "Quickpay", timesheet.quickPayFlag, true, true, text);
                quickpayExp.setListener(new TimesheetCellExpandable.TimesheetCellExpandableListener() {

                    @Override
                    public void onValueChanged(boolean value)
                    {
                        // payDateExpandView exists only when showPayOnDate is set, which is why
                        // that flag is checked first. Turning quickpay on collapses the pay date
                        // row, turning it off expands it.
                        timesheet.quickPayFlag = value;
                        if(timesheet.showPayOnDate) {
                            payDateExpandView.setExpanded(value == false, true);
                        }
                    }
                });
                addToParent(this, quickpayExp);
            }else {
                // Read-only form: shows "Yes" or "No" in a plain cell.
                String quickPayStr = timesheet.quickPayFlag ? "Yes" : "No";
                TimesheetCellDefault quickPayCell = new TimesheetCellDefault(context, "Quickpay", quickPayStr, false, true);
                addToParent(this, quickPayCell);
            }
        }

        if(timesheet.showPayOnDate) {
            // A null or empty pay date defaults to the first entry of payOnDateWeeks, so that list
            // must hold at least one date.
            if(timesheet.payOnDate == null || timesheet.payOnDate.length() == 0){
                //not set yet, use the first date in the list
                timesheet.payOnDate = timesheet.payOnDateWeeks.get(0);
            }

            final TimesheetCellDefault payOnDateCell = new TimesheetCellDefault(context, "Pay Date", EHCAHelper.convertDateFormat(timesheet.payOnDate), timesheet.editPayOnDate, true);
            // The listener is attached whether or not editPayOnDate is set.
            payOnDateCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

                @Override
                public void onValueChanged(String value) {}

                @Override
                public void onClick(View v)
                {
                    // Only the display strings are converted; the chosen value is taken from
                    // payOnDateWeeks at the same position, so timesheet.payOnDate stays in its
                    // original format.
                    List<String> dates = new ArrayList<String>();
                    for(String weekDate : timesheet.payOnDateWeeks) {
                        dates.add( EHCAHelper.convertDateFormat(weekDate) );
                    }

                    new AlertDialog.Builder(context).setTitle("Please choose a pay date")
                            .setItems(dates.toArray(new String[dates.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    String date = timesheet.payOnDateWeeks.get(which);
                                    timesheet.payOnDate = date;
                                    payOnDateCell.setValue(EHCAHelper.convertDateFormat(date));
                                }
                            }).show();
                }
            });

            // Starts expanded only when quickpay is off, the same rule the quickpay listener
            // applies; the second argument is false here and true in that listener.
            payDateExpandView = new ExpandView(context, payOnDateCell);
            payDateExpandView.setExpanded(timesheet.quickPayFlag == false, false);
            addToParent(this, payDateExpandView);
        }

        if(timesheet.showInChargeFlag) {
            if(timesheet.editInChargeFlag) {
                // The from and to cells each take their own edit flag inside the editable
                // in-charge block.
                final TimesheetCellDefault inChargeFromCell = new TimesheetCellDefault(context, "In Charge From", timesheet.inChargeFrom, timesheet.editInChargeFrom, true);
                if(timesheet.editInChargeFrom) {
                    inChargeFromCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {
                        @Override
                        public void onValueChanged(String text) {
                            // As with the shift times, the picker only sets the cell, and this
                            // callback stores the value in timesheet.inChargeFrom.
                            timesheet.inChargeFrom = text;
                        }

                        @Override
                        public void onClick(View v)
                        {
                            int arr[] = getTimeFromString(timesheet.inChargeFrom);
                            TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int h, int m) {
                                    DecimalFormat df = new DecimalFormat("00");
                                    String hour = df.format(h);
                                    String minute = df.format(m);

                                    inChargeFromCell.setValue(hour + ":" + minute);
                                }
                            }).show(fragmentActivity.getSupportFragmentManager(), "time");
                        }
                    });
                }

                // Mirrors the in-charge-from cell, storing into timesheet.inChargeTo.
                final TimesheetCellDefault inChargeToCell = new TimesheetCellDefault(context, "In Charge To", timesheet.inChargeTo, timesheet.editInChargeTo, true);
                if(timesheet.editInChargeTo) {
                    inChargeToCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {
                        @Override
                        public void onValueChanged(String text) {
                            timesheet.inChargeTo = text;
                        }

                        @Override
                        public void onClick(View v)
                        {
                            int arr[] = getTimeFromString(timesheet.inChargeTo);
                            TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int h, int m) {
                                    DecimalFormat df = new DecimalFormat("00");
                                    String hour = df.format(h);
                                    String minute = df.format(m);

                                    inChargeToCell.setValue(hour + ":" + minute);
                                }
                            }).show(fragmentActivity.getSupportFragmentManager(), "time");
                        }
                    });
                }

                // Vertical container with 5 dp top padding holding the from and to cells; it is
                // the content revealed by the In Charge expandable.
                LinearLayout inChargeLayout = new LinearLayout(context);
                inChargeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                inChargeLayout.setOrientation(LinearLayout.VERTICAL);
                inChargeLayout.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 0);
                addToParent(inChargeLayout, inChargeFromCell);
                addToParent(inChargeLayout, inChargeToCell);
                TimesheetCellExpandable inChargeExpandable = new TimesheetCellExpandable(context, "In Charge", timesheet.inChargeFlag, true, true, inChargeLayout);

                inChargeExpandable.setListener(new TimesheetCellExpandable.TimesheetCellExpandableListener() {
                    @Override
                    public void onValueChanged(boolean value)
                    {
                        timesheet.inChargeFlag = value;
                    }
                });
                addToParent(this, inChargeExpandable);
            }else {
                // Example: flag set with both times shown gives "Yes (08:00 - 12:00)"; flag set
                // with either time hidden gives "Yes"; flag cleared gives "No".
                String inChargeStr = timesheet.inChargeFlag ? (timesheet.showInChargeFrom && timesheet.showInChargeTo) ? "Yes (" + timesheet.inChargeFrom + " - " + timesheet.inChargeTo + ")" : "Yes" : "No";
                TimesheetCellDefault inChargeCell = new TimesheetCellDefault(context, "In Charge", inChargeStr, false, true);
                addToParent(this, inChargeCell);
            }
        }

        if(timesheet.allowances != null && timesheet.allowances.size() > 0) {
            for(final Allowance allowance : timesheet.allowances) {
                // A null or empty defaultValue shows the placeholder string instead of a blank
                // cell.
                String allowanceDefaultValue = (allowance.defaultValue == null || allowance.defaultValue.equals("")) ? getContext().getString(R.string.allowance_no_value_placeholder) : allowance.defaultValue;
                // Allowance cells are always created editable; no edit flag is consulted for them.
                final TimesheetCellDefault allowanceCell = new TimesheetCellDefault(context, allowance.allowanceLabel, allowanceDefaultValue, true, true);

                allowanceCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {
                    @Override
                    public void onValueChanged(String text) {
                        // Recomputes shift hours from the times and meal break when the allowance
                        // cell changes.
                        calculateShiftHours();
                    }

                    @Override
                    public void onClick(View v)
                    {
                        // The picker starts at the parsed current value; null stays 0, and
                        // non-numeric text such as the placeholder throws NumberFormatException,
                        // which is caught and also leaves 0.
                        double initialValue = 0;
                        try {
                            if (allowance.defaultValue != null)
                            {
                                initialValue = Double.parseDouble(allowance.defaultValue);
                            }
                        }
                        catch (NumberFormatException e) { /* do nothing - leave initial value 0 */ }

                        NumberPicker.newInstance(initialValue, "Enter the value for "+allowance.allowanceLabel, true, new NumberPicker.OnValueSetListener() {
                            @Override
                            public void onValueSet(Double val) {

                                // A null value stores the placeholder text into
                                // allowance.defaultValue, so the next time the picker opens, the
                                // parse fails and it starts at 0.
                                String defaultValue = (val == null) ? getContext().getString(R.string.allowance_no_value_placeholder) : FormattingKt.toStringNoZeroDecimalPlaces(val);
                                String leftValue = (val == null) ? getContext().getString(R.string.allowance_no_value_placeholder) : FormattingKt.toStringNoZeroDecimalPlaces(val);
                                allowance.defaultValue = defaultValue;
                                allowanceCell.setValue(leftValue);
                            }

                        }).show(fragmentActivity.getSupportFragmentManager(), "allowance");
                    }
                });

                addToParent(this, allowanceCell);
            }
        }

        // supporting documents section
        if(timesheet.allowTimesheetAttachments) {

            // The heading view is returned so its icon slot can be turned into the add-photo
            // button.
            ViewGroup header = addHeadingToParent(this, R.string.heading_supporting_attachments);

            // title_icon comes from the inflated heading layout and is made visible here with the
            // camera drawable.
            addPhotoButton = header.findViewById(R.id.title_icon);
            addPhotoButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_takephoto));
            addPhotoButton.setVisibility(View.VISIBLE);

            // The default listener opens CaptureTimesheetImageActivity; it is set first so that a
            // listener stored through setOnClickAddPhoto replaces it.
            addPhotoButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    context.startActivity(new Intent(context, CaptureTimesheetImageActivity.class));
                }
            });
            if (onClickAddPhoto != null)
                addPhotoButton.setOnClickListener(onClickAddPhoto);

            // A new grid on every rebuild; the adapter stored through setAttachmentAdapter is
            // given to it when one has been set.
            imageGridView = new ImageAttachmentGridView<>(context);
            if (attachmentAdapter != null)
                imageGridView.setImageAdapter(attachmentAdapter);
            addToParent(this, imageGridView);

        }

        if(timesheet.showAdditionalInformation) {
            addHeadingToParent(this, R.string.heading_additional_information);
            if(timesheet.editAdditionalInformation) {
                // Container for the disclaimer, one toggle per information item and the free-text
                // box, revealed by the expandable cell below.
                LinearLayout soContent = new LinearLayout(context);
                soContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                soContent.setOrientation(LinearLayout.VERTICAL);

                // Disclaimer looked up by the fixed key "additional_info".
                String disclaimerText = EHCAData.getDisclaimerForKey(context, "additional_info").text;
                TextView text = new TextView(context);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                text.setPadding(padding, padding, padding, padding);
                text.setTextAppearance(context, R.style.AppTheme_Font);
                text.setBackgroundColor(getResources().getColor(R.color.surface_elevated));
                text.setText(disclaimerText);
                addToParent(soContent, text);

                for(int idx = 0; idx < timesheet.additionalInformation.size(); idx++) {
                    final AdditionalInfoItem model = timesheet.additionalInformation.get(idx);
                    // The index is captured so each toggle writes back to its own item; this
                    // relies on the list keeping its order while the form is shown.
                    final int finalIdx = idx;
                    final TimesheetCellToggle cell = new TimesheetCellToggle(context, model.additionalInfoType, model.additionalInfoOn, true, false);
                    cell.setListener(new TimesheetCellToggle.TimesheetCellToggleListener() {
                        @Override
                        public void onValueChanged(boolean checked) {
                            timesheet.additionalInformation.get(finalIdx).additionalInfoOn = checked;
                        }
                    });

                    addToParent(soContent, cell);
                }

                // Free-text box: every edit is copied into timesheet.otherInformation by
                // afterTextChanged, so no save step is needed.
                EditText textBox = new EditText(context);
                textBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int paddingEdit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                textBox.setPadding(paddingEdit, paddingEdit, paddingEdit, paddingEdit);
                textBox.setBackgroundResource(R.drawable.edittext_std);
                // Single-line sentence-capitalised text with a Done action on the keyboard;
                // gravity TOP keeps the text at the top of the box.
                textBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                textBox.setSingleLine(true);
                textBox.setLines(5);
                textBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
                textBox.setHorizontallyScrolling(false);
                textBox.setGravity(Gravity.TOP);
                textBox.setHint("Enter Text");
                textBox.setText(timesheet.otherInformation);

                textBox.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        timesheet.otherInformation = s.toString();
                    }
                });

                addToParent(soContent, textBox);

                // The expandable cell's flag goes to timesheet.additionalInformationFlag
                // independently of the item toggles and text.
                final TimesheetCellExpandable additionalInformationCell = new TimesheetCellExpandable(context, "Additional Information", timesheet.additionalInformationFlag, true, true, soContent);
                additionalInformationCell.setListener(new TimesheetCellExpandable.TimesheetCellExpandableListener() {
                    @Override
                    public void onValueChanged(boolean additionalInformationFlag)
                    {
                        timesheet.additionalInformationFlag = additionalInformationFlag;
                    }
                });

                addToParent(this, additionalInformationCell);
            }else {
                // Read-only form shows only whether the flag is set.
                String additionalInfoStr = timesheet.additionalInformationFlag ? "Yes" : "No";
                TimesheetCellDefault additionalInfoCell = new TimesheetCellDefault(context, "Additional Information", additionalInfoStr, false, true);
                addToParent(this, additionalInfoCell);
            }

        }

        // Requests a redraw after the rebuild.
        invalidate();
    }

    /**
     * Adds the asleep-from and asleep-to rows for sleepComponents at index. When editSleepover is
     * set, edits write sc.sleepFrom or sc.sleepTo and recompute the total; otherwise both are
     * read-only. The to row is placed through marginCalculator.
     */
    public void showSleepoverContent(final LinearLayout soParentContent, final int index) {
        final SleepComponent sc = timesheet.sleepComponents.get(index);

        if(timesheet.editSleepover) {
            final TimesheetCellDefault asleepFromCell = new TimesheetCellDefault(context, ASLEEP_FROM, sc.sleepFrom, true, false);
            asleepFromCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

                @Override
                public void onValueChanged(String text) {
                    // The picker only sets the cell value; the SleepComponent is updated here
                    // before the total is recomputed.
                    sc.sleepFrom = text;
                    Log.i("APP", "SC From"+sc.sleepFrom);
                    calculateTotalHours();
                }

                @Override
                public void onClick(View v)
                {
                    // The picker opens at the stored sleep start, which must be hours:minutes.
                    int arr[] = getTimeFromString(sc.sleepFrom);
                    TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int h, int m) {
                            DecimalFormat df = new DecimalFormat("00");
                            String hour = df.format(h);
                            String minute = df.format(m);

                            asleepFromCell.setValue(hour + ":" + minute);
                        }
                    }).show(fragmentActivity.getSupportFragmentManager(), "time");
                }
            });

            addToParent(soParentContent, asleepFromCell);
        }else {
            TimesheetCellDefault asleepFromView = new TimesheetCellDefault(context, ASLEEP_FROM, sc.sleepFrom, false, true);
            addToParent(soParentContent, asleepFromView);
        }

        if(timesheet.editSleepover) {
            final TimesheetCellDefault asleepToCell = new TimesheetCellDefault(context, ASLEEP_TO, sc.sleepTo, true, false);
            asleepToCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

                @Override
                public void onValueChanged(String text) {
                    // Same pattern as the from row, writing sc.sleepTo.
                    sc.sleepTo = text;
                    Log.i("APP", "SC To"+sc.sleepTo);
                    calculateTotalHours();
                }

                @Override
                public void onClick(View v)
                {
                    int arr[] = getTimeFromString(sc.sleepTo);
                    TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int h, int m) {
                            DecimalFormat df = new DecimalFormat("00");
                            String hour = df.format(h);
                            String minute = df.format(m);

                            asleepToCell.setValue(hour + ":" + minute);
                        }
                    }).show(fragmentActivity.getSupportFragmentManager(), "time");
                }
            });

            // The to row is the last row of this component, so its bottom margin is decided by the
            // component's position.
            marginCalculator(index, soParentContent, asleepToCell);
        }else {
            TimesheetCellDefault asleepToView = new TimesheetCellDefault(context, ASLEEP_TO, sc.sleepTo, false, true);
            marginCalculator(index, soParentContent, asleepToView);
        }


    }

    /**
     * Only the last of several components gets the 5 dp bottom margin. Example: with three
     * components, index 2 gets the margin and indices 0 and 1 do not; with a single component,
     * index 0 gets none.
     */
    private void marginCalculator(int index, LinearLayout SO, View cell){
        if(timesheet.sleepComponents.size() == 1){
            addToParentNoMargin(SO, cell);
        } else if(index == timesheet.sleepComponents.size()-1){
            addToParent(SO, cell);
        } else{
            addToParentNoMargin(SO, cell);
        }
    }

    /**
     * Adds editable asleep rows for the extra sleepover at index in additionalSC; unlike
     * showSleepoverContent it does not consult editSleepover. The Sleepover must already exist,
     * which addSOContent ensures before calling here.
     */
    public void showAdditionalSleepoverContent(final LinearLayout soParentContent, final int index) {
        Log.i("APP", "SC Index::"+index+"Size::"+additionalSC.size());
        final Sleepover sc = additionalSC.get(index);
        Log.i("APP", "Sleepover>>>>"+sc.getAsleepFrom()+"To"+sc.getAsleepTo());
        // Being rendered is what marks the extra sleepover as selected; unchecking its toggle
        // clears the flag again.
        sc.setIsSelected(true);

        final TimesheetCellDefault asleepFromCell = new TimesheetCellDefault(context, ASLEEP_FROM, sc.getAsleepFrom(), true, false);
        asleepFromCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

            @Override
            public void onValueChanged(String text) {
                sc.setAsleepFrom(text);
                Log.i("APP", "Asleep from changed to " + text);
                calculateTotalHours();
            }

            @Override
            public void onClick(View v) {
                int arr[] = getTimeFromString(sc.getAsleepFrom());
                TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        DecimalFormat df = new DecimalFormat("00");
                        String hour = df.format(h);
                        String minute = df.format(m);

                        asleepFromCell.setValue(hour + ":" + minute);
                        // This picker writes the Sleepover directly as well as setting the cell,
                        // so the stored time changes even without the cell's change callback.
                        sc.setAsleepFrom(hour+":"+minute);
                        Log.i("APP", "Asleep From changed to " + sc.getAsleepFrom());
                    }
                }).show(fragmentActivity.getSupportFragmentManager(), "time");
            }
        });
        addToParent(soParentContent, asleepFromCell);

        final TimesheetCellDefault asleepToView = new TimesheetCellDefault(context, ASLEEP_TO, sc.getAsleepTo(), true, false);
        asleepToView.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {

            @Override
            public void onValueChanged(String text) {
                sc.setAsleepTo(text);
                Log.i("APP", "Asleep TO changed to " + text);
                calculateTotalHours();
            }

            @Override
            public void onClick(View v) {
                int arr[] = getTimeFromString(sc.getAsleepTo());
                TimePickerFragment.newInstance(arr[0], arr[1], new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        DecimalFormat df = new DecimalFormat("00");
                        String hour = df.format(h);
                        String minute = df.format(m);

                        asleepToView.setValue(hour + ":" + minute);
                        // Same as the from picker: the stored asleep-to time is written here as
                        // well as in the change callback.
                        sc.setAsleepTo(hour+":"+minute);
                        Log.i("APP", "Asleep TO changed to " + sc.getAsleepTo());
                    }
                }).show(fragmentActivity.getSupportFragmentManager(), "time");
            }
        });

        addToParent(soParentContent, asleepToView);
    }

    /**
     * Sleep components are marked selected the first time they are shown. A rebuild keeps the
     * user's choice. The extra sleepovers follow, with one slot for each of addSOCs.
     */
    public void showAllSleepover(LinearLayout soParentContent) {
        // show all the sleep components, then the additional sleepovers
        for(int i = 0; i < timesheet.sleepComponents.size(); i++){
            // Indices are visited in ascending order, so a missing index always equals
            // scVector.size() and setSCState appends rather than going out of range.
            if (i >= scVector.size())
                setSCState(i, true);
            addSCContent(soParentContent, i);
        }

        // One row per extra sleepover slot; an addSOCs of zero adds none.
        for (int i = 0; i < timesheet.addSOCs; i++){
            addSOContent(soParentContent, i);
        }
    }

    /**
     * Builds one block for a sleep component. Index 0 is shown as plain time rows; every later
     * index gets its own add-sleepover toggle, with time rows shown only while that toggle is on.
     */
    public void addSCContent(final LinearLayout SO, int index){
        final LinearLayout SCContent = new LinearLayout(context);
        LayoutParams SOParentParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        SOParentParams.setMargins(0, 0, 0, 0);
        SCContent.setLayoutParams(SOParentParams);
        SCContent.setOrientation(LinearLayout.VERTICAL);
        SCContent.setPadding(0, 0, 0, 0);

        if(index == 0){ // in case of index 0, just add the time pickers and do not initialize toggle
           showSleepoverContent(SCContent, index);
           addToParent(SO, SCContent);
           return;
        }

        final int finalIndex = index;
        TimesheetCellToggle ASOCell;
        // With the sleepover on and editable, the toggle follows getSCState; on but not editable,
        // it is forced checked; with the sleepover off it starts unchecked and only editSleepover
        // decides editability.
        if(timesheet.sleepover){
           if(timesheet.editSleepover) {
               ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, getSCState(finalIndex), true, false);
           }else {
               ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, true, false, false);
           }
        }else {
           if(timesheet.editSleepover) {
               ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, true, false);
           }else {
               ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, false, false);
           }
        }
        addToParent(SCContent, ASOCell);

        // Time rows are shown only when the whole sleepover is on and this component's state is
        // selected.
        if(timesheet.sleepover && getSCState(finalIndex)){
           showSleepoverContent(SCContent, finalIndex);
        }

        final TimesheetCellToggle finalASOCell = ASOCell;
        ASOCell.setListener(new TimesheetCellToggle.TimesheetCellToggleListener() {
           @Override
           public void onValueChanged(boolean checked) {
               // Checking adds the time rows and records the state; unchecking records false,
               // clears the block and re-adds the same toggle.
               if(checked) {
                   showSleepoverContent(SCContent, finalIndex);
                   setSCState(finalIndex, true);
               }
               else {
                   setSCState(finalIndex, false);
                   SCContent.removeAllViewsInLayout();
                   addToParent(SCContent, finalASOCell);
               }

               Log.i("APP", "SC Changed>>> "+checked+"Index:"+finalIndex);
               calculateTotalHours();
           }
       });
       // Added without margin; index 0 instead goes through addToParent above and so gets the 5 dp
       // margin.
       addToParentNoMargin(SO, SCContent);
    }

    /**
     * Replaces the entry at index, or appends when index equals the current size of scVector.
     * index must not exceed that size. The same state is also stored in SOData for this daysheet.
     */
    public void setSCState(int index, boolean state) {
        if (index < scVector.size())
            scVector.set(index, state);
        else
            scVector.add(index, state);
        SOData.getInstance().setSCState(timesheet.daysheetsReference, index, state);
    }

    /**
     * Out-of-range indices read as not selected instead of throwing.
     */
    public boolean getSCState(int index) {
        if (scVector.size() > index)
            return scVector.get(index);
        return false;
    }

    /**
     * Reads the selected flag of SOData's extra sleepover at index for the given daysheet; a null,
     * empty or too-short list gives false.
     */
    public boolean getASCState(String daysheetsReference, int index) {
        Vector<Sleepover> sleepoverVector =  SOData.getInstance().getAdditionalSC(daysheetsReference);
        if(sleepoverVector!= null && !sleepoverVector.isEmpty() && index < sleepoverVector.size())
            return sleepoverVector.get(index).getIsSelected();
        return false;
    }

    /**
     * Silently does nothing when SOData has no list or the index is past its end.
     */
    public void setASCState(String daysheetsReference, int index, boolean value) {
        Vector<Sleepover> sleepoverVector =  SOData.getInstance().getAdditionalSC(daysheetsReference);
        if(sleepoverVector!= null && index < sleepoverVector.size()) {
            sleepoverVector.get(index).setIsSelected(value);
        }
    }

    /**
     * Fresh vertical container with zero margins and padding, used to hold one extra sleepover's
     * toggle and rows.
     */
    public LinearLayout getLayout(){
        LinearLayout soParentContent = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,0);
        soParentContent.setLayoutParams(layoutParams);
        soParentContent.setOrientation(LinearLayout.VERTICAL);
        soParentContent.setPadding(0, 0, 0, 0);
        return soParentContent;
    }

    /**
     * Full-width, wrap-height parameters with all margins zero.
     */
    public LayoutParams getDefaultLayoutParams(){
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,0);
        return layoutParams;
    }

    /**
     * Chooses the initial state of an extra sleepover toggle from timesheet.sleepover,
     * editSleepover and two SOData flags for this daysheet and index. Example: sleepover on,
     * editable, ASO state false and enabled state true builds an unchecked editable toggle; with
     * the enabled state false the toggle is not editable.
     */
    public TimesheetCellToggle getToggleCell(int index) {

        TimesheetCellToggle ASOCell = null;
        if(timesheet.sleepover){
            if(timesheet.editSleepover) {
                if (SOData.getInstance().getASOState(timesheet.daysheetsReference, index)) {
                    if (SOData.getInstance().getEnabledState(timesheet.daysheetsReference, Integer.valueOf(index))) {
                        ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, true, true, false);
                    } else {
                        ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, false, false);
                    }

                } else {
                    if (SOData.getInstance().getEnabledState(timesheet.daysheetsReference, Integer.valueOf(index))) {
                        ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, true, false);

                    } else {
                        ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, false, false);
                    }
                }
            }else {
                // When the sleepover is on but not editable, the toggle is forced checked without
                // consulting SOData.
                ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, true, false, false);
            }
        } else {
            if(timesheet.editSleepover) {
                if (SOData.getInstance().getEnabledState(timesheet.daysheetsReference, Integer.valueOf(index))) {
                    ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, true, false);
                } else {
                    ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, false, false);
                }
            }else {
                ASOCell = new TimesheetCellToggle(context, ADD_SLEEPOVER, false, false, false);
            }
        }

        return ASOCell;
    }

    /**
     * Builds the block for extra sleepover slot index: a toggle, a default Sleepover if none
     * exists yet, and the time rows when SOData marks the slot on. Checking a slot enables the
     * next one through runThread.
     */
    public void addSOContent(final LinearLayout SO, int index) {
        final LinearLayout SOContent = getLayout();

        final int finalIndex = index;
        final TimesheetCellToggle ASOCell = getToggleCell(finalIndex);

        addToParent(SOContent, ASOCell);

        // Creates each default once. Example with addSOCs = 2 on the first build: index 0 sees
        // size 0 and appends, index 1 sees size 1 and appends; on a rebuild the size is already 2,
        // so existing times are kept.
        if(additionalSC.size() < timesheet.addSOCs){
            final Sleepover ASO = new Sleepover();
            ASO.setAsleepFrom("23:00");
            ASO.setAsleepTo("06:00");
            ASO.setIsSelected(false);
            // Inserting at finalIndex needs finalIndex to be no larger than the current size,
            // which the ascending loop in showAllSleepover guarantees.
            additionalSC.add(finalIndex, ASO);
            Log.i("APP", "Added new SC for Index"+finalIndex);
        }

        if(timesheet.sleepover) {
            // Time rows appear only when the whole sleepover is on and SOData records this slot as
            // on.
            if (SOData.getInstance().getASOState(timesheet.daysheetsReference, finalIndex)) {
                showAdditionalSleepoverContent(SOContent, finalIndex);
            }
        }

        final TimesheetCellToggle finalASOCell = ASOCell;
        ASOCell.setListener(new TimesheetCellToggle.TimesheetCellToggleListener() {
            @Override
            public void onValueChanged(boolean checked) {
                if(checked) {
                    showAdditionalSleepoverContent(SOContent, finalIndex);
                    SOData.getInstance().setASOState(timesheet.daysheetsReference, finalIndex, true);

                    LinearLayout layoutContainer = getLayout();
                    // Only when a next slot exists: with addSOCs = 3, checking slot 0 enables slot
                    // 1 and rebuilds, while checking slot 2 goes no further.
                    if(finalIndex+1 < timesheet.addSOCs)
                        runThread(finalIndex, layoutContainer, finalASOCell);

                } else{
                    SOData.getInstance().setASOState(timesheet.daysheetsReference, finalIndex, false);
                    // The Sleepover at this index exists because it was created when this block
                    // was built; its selected flag is cleared so the rows just removed no longer
                    // count.
                    Sleepover asoObject = additionalSC.get(finalIndex);
                    if(asoObject!= null) {
                        asoObject.setIsSelected(false);
                    }
                    SOContent.removeAllViewsInLayout();
                    addToParent(SOContent, finalASOCell);
                }

                Log.i("APP", "ASO Toggle State"+checked);
                calculateTotalHours();
            }
        });
        
        // Registers this toggle and its editability with SOData for the daysheet and slot.
        SOData.setTimesheetCell(timesheet.daysheetsReference, finalIndex, ASOCell, ASOCell.isEditable());
        addToParentNoMargin(SO, SOContent);
    }

    public Timesheet getTimesheet() {
        return timesheet;
    }

    /**
     * The host context must be a StaffReviewActivity or the cast throws. The background thread
     * posts work to the UI thread, so the enabled-state change and the full rebuild run after the
     * current toggle callback returns; the calculateTotalHours in that callback therefore updates
     * the old hours cell, and the rebuilt one shows the stored rosteredHours.
     */
    private void runThread(int index, LinearLayout layoutContainer, TimesheetCellToggle ASOCell) {
        final int finalIndex = index;
        final StaffReviewActivity activity = (StaffReviewActivity) getContext();
        new Thread() {
            public void run() {
                try{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SOData.getInstance().setEnabledState(timesheet.daysheetsReference, finalIndex + 1, true);
                                setupViews();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("APP", "Error" + e.getMessage());
                            }
                        }
                    });
                    Thread.sleep(1);
                } catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private ViewGroup addHeadingToParent(ViewGroup parent, int headingResId)
    {
        // Inflated with a null parent, so the layout's root parameters are not applied; addView
        // gives it default parameters.
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.timesheet_view_heading, null);
        ((TextView) header.findViewById(R.id.title_text)).setText(headingResId);
        parent.addView(header);
        return header;
    }

    /**
     * Sets the parameters on the child and passes the same object to addView, giving a full-width
     * row with a 5 dp bottom margin.
     */
    private void addToParent(ViewGroup parent, View child)
    {

        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        child.setLayoutParams(layoutParams);
        parent.addView(child, layoutParams);
    }

    /**
     * Same as addToParent but without a bottom margin, used where rows must sit flush, as in the
     * sleepover blocks.
     */
    private void addToParentNoMargin(ViewGroup parent, View child){
        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        child.setLayoutParams(layoutParams);
        parent.addView(child, layoutParams);
    }

    private void addToParent(ViewGroup parent, View child, int index)
    {
        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        child.setLayoutParams(layoutParams);
        parent.addView(child, index, layoutParams);
    }

    private View getViewFromParentByIndex(ViewGroup parent, int index)
    {
        View child = parent.getChildAt(index);
        {
            if (child == null) {
                Log.i("APP", "Could not locate View in View Group with Index " + index);
            }
        }

        return child;
    }

    private void addToReadOnlyParent(ViewGroup parent, View child)
    {
        // Summary rows get a 10 dp bottom margin, twice the spacing of the main form rows.
        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        child.setLayoutParams(layoutParams);
        parent.addView(child, layoutParams);
    }

    /**
     * Computes minutes from start to finish, wrapping past midnight, and subtracts the meal break.
     * Example: 22:00 is 1320 and 06:00 is 360, so start exceeds finish and the span is 1440 - 1320
     * + 360 = 480; a 30-minute break leaves 450, i.e. 7.5 hours. Equal times give 0 minutes, not a
     * full day.
     */
    public void calculateShiftHours() {
        int arrStart[] = getTimeFromString(timesheet.shiftStartTime);
        int arrFinish[] = getTimeFromString(timesheet.shiftFinishTime);
        int mealBreak = timesheet.mealBreak;
        int startMinutes = arrStart[0] * 60 + arrStart[1];
        int finishMinutes = arrFinish[0] * 60 + arrFinish[1];

        int diff;
        if(startMinutes > finishMinutes) {
            diff = (24*60) - startMinutes + finishMinutes;
        }
        else {
            diff = finishMinutes - startMinutes;
        }

        diff = diff - mealBreak;
        String hours = EHCAHelper.formatHours(diff / 60.0);
        hoursCell.setValue(hours);
        // The stored hours are parsed back from the formatted text, so rosteredHours keeps only
        // the precision formatHours writes.
        timesheet.rosteredHours = Double.valueOf(hours);
        // With a sleepover selected, calculateTotalHours replaces both the cell and rosteredHours
        // just set here.
        if (isSleepoverSelected) {
            calculateTotalHours();
        }
    }

    /**
     * Subtracts the sleepover hours from the working hours that SOData returns and clamps at zero.
     * Example: 10 working hours less 4 sleepover hours gives 6; 3 less 4 gives -1, so the cell
     * shows formatHours(0.0) and rosteredHours becomes 0.
     */
    private void calculateTotalHours() {
        double soHours = SOData.getInstance().getSleepoverHours(timesheet, getAdditionalSC());
        Log.i("APP"," Shift Detail : soHours" + soHours + "Rostered Hours:" + timesheet.rosteredHours);

        double shiftTime = SOData.getInstance().getWorkingHours(timesheet);
        Log.i("APP", "Shift Detail : soHours" + soHours + "ShiftTime (less meal)" + shiftTime );

        double diff = shiftTime - soHours;

        Log.i("APP", "Shift Detail- Actual Total Hours: " +diff);

        if(diff <= 0) {
            hoursCell.setValue(EHCAHelper.formatHours(0.0));
            timesheet.rosteredHours = Double.valueOf(0.0);
        }else {
            hoursCell.setValue(EHCAHelper.formatHours(diff));
            timesheet.rosteredHours = diff;
        }
    }

    /**
     * Splits on ":" and parses the first two parts. Example: "07:30" gives [7, 30], and any third
     * part such as seconds is ignored. A string without ":" throws ArrayIndexOutOfBoundsException,
     * non-numeric parts throw NumberFormatException, and null throws NullPointerException.
     */
    private int[] getTimeFromString(String time) {
        int arr[] = null;
        arr = new int[2];
        String tokens[] = time.split(":");
        arr[0] = Integer.valueOf(tokens[0]);
        arr[1] = Integer.valueOf(tokens[1]);
        return arr;
    }

    /**
     * Reads the flag stored in SOData for this daysheet, not the local isSleepoverSelected field.
     */
    public boolean isSleepoverSelected() {
        return SOData.getInstance().isSleepoverSelected(timesheet.daysheetsReference);
    }

    /**
     * Writes the local field and SOData together so both readers see the same value.
     */
    public void setIsSleepoverSelected(boolean value) {
        isSleepoverSelected = value;
        SOData.getInstance().setIsSleepoverSelected(timesheet.daysheetsReference, value);
        Log.i("APP", "Primary SO Flag::"+value);
    }

    /**
     * Returns the field itself, so a caller's changes alter the component states used on the next
     * rebuild.
     */
    public Vector<Boolean> getScVector() {
        return scVector;
    }


    public static class TimePickerFragment extends DialogFragment {

        TimePickerDialog.OnTimeSetListener listener;
        int hour;
        int minute;

        /**
         * Hour and minute go into the fragment arguments and are read back in onCreate; the
         * listener is kept only as a field.
         */
        public static TimePickerFragment newInstance(int hour, int minute, TimePickerDialog.OnTimeSetListener listener) {
            TimePickerFragment frag = new TimePickerFragment();
            Bundle args = new Bundle();
            args.putInt("hour", hour);
            args.putInt("min", minute);
            frag.setArguments(args);
            frag.listener = listener;

            return frag;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            hour = args.getInt("hour");
            minute = args.getInt("min");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Uses a 24-hour or 12-hour clock according to the device setting; the callback still
            // receives hours from 0 to 23.
            return new TimePickerDialog(getActivity(), listener, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
        }
    }

    /**
     * Dialog with one text field that reports a Double, or null when the text does not parse. The
     * "break" argument is just the starting value: it carries allowance values as well as meal
     * breaks.
     */
    public static class NumberPicker extends DialogFragment {

        private double mealBreak;
        private OnValueSetListener listener;
        private EditText content;
        private String label;
        private boolean allowDecimal;

        private static final String LABEL = "LABEL";
        private static final String ALLOW_DECIMAL = "ALLOW_DECIMAL";

        public interface OnValueSetListener {
            void onValueSet(Double val);
        }

        public static NumberPicker newInstance(double mealBreak, String label, boolean allowDecimal, OnValueSetListener listener) {
            NumberPicker frag = new NumberPicker();
            Bundle args = new Bundle();
            args.putDouble("break", mealBreak);
            args.putString(LABEL, label);
            args.putBoolean(ALLOW_DECIMAL, allowDecimal);
            frag.setArguments(args);
            frag.listener = listener;

            return frag;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            mealBreak = args.getDouble("break");
            label = args.getString(LABEL);
            allowDecimal = args.getBoolean(ALLOW_DECIMAL);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            content = (EditText) inflater.inflate(R.layout.mealbreak_textview, null);
            // Only adds the number-with-decimal input type; otherwise the input type comes from
            // the inflated layout.
            if (allowDecimal) {
                content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // The starting value is pre-filled as text through
            // FormattingKt.toStringNoZeroDecimalPlaces.
            content.setText(FormattingKt.toStringNoZeroDecimalPlaces(mealBreak));
            content.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(content)
                    .setTitle(label)
                    // Add action buttons
                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Empty or unparseable text leaves val null, and listeners receive
                            // that null; the meal break turns it into 0 and allowances into the
                            // placeholder.
                            Double val = null;
                            try {
                                val = Double.parseDouble(content.getText().toString());
                            }catch (NumberFormatException nfe) {}

                            if (listener != null)
                                listener.onValueSet(val);
                            dismiss();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                        }
                    });
            final Dialog dialog = builder.create();
            content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Asks the window to keep the soft keyboard visible while the field has
                        // focus.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });
            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, the action reported
                    // for a hardware Enter key, so Enter submits the value just as Done does.
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                        Double val = null;
                        try {
                            val = Double.parseDouble(content.getText().toString());
                        }catch (NumberFormatException nfe) {}

                        if (listener != null)
                            listener.onValueSet(val);
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Requesting focus here fires the focus listener, which opens the keyboard together
            // with the dialog.
            content.requestFocus();
            return dialog;
        }
    }

}

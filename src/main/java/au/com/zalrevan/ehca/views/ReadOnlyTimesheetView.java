/*
 * Builds a read-only vertical card of label-value rows that describes one Timesheet, where each
 * row is a TimesheetCellReadonly appended through addToParent. The full constructor and
 * setTimesheet store the timesheet and the display switches in fields, then call setupViews, which
 * clears the card and rebuilds every row from those fields. The two framework constructors only
 * style the card, so setTimesheet must be called before any row appears. A non-null receipt number
 * puts the card in receipt mode, which adds receipt and authoriser rows and changes how the pay
 * date rows are chosen. Total Hours is the working hours from SOData less the hours of the
 * selected sleep components.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.SOData;

import com.FensaLio.WebServices.Service1.AdditionalInfoItem;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;

public class ReadOnlyTimesheetView extends LinearLayout {

    /**
     * Kept for creating child rows; every constructor sets it.
     */
    private Context context;
    private Timesheet timesheet;
    private boolean showQuickpay;
    private boolean showPayDate;
    private boolean showAdditionalInfo;
    private boolean showStatus;
    /**
     * Non-null means receipt mode: a Receipt No. row is added at the top, an Authorised By row at
     * the end, and the pay date row follows the receipt rules in setupViews.
     */
    private String receiptNumber;
    private boolean showName;

    public ReadOnlyTimesheetView(Context context, Timesheet timesheet, boolean showQuickpay, boolean showPayDate, boolean showAdditionalInfo, String receiptNumber, boolean showStatus, boolean showName) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // 15dp is converted to pixels for the screen density and truncated to int, e.g. at density
        // 2.0 this gives 30px padding on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());
        setPadding(padding,padding,padding,padding);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
        this.timesheet = timesheet;
        this.showQuickpay = showQuickpay;
        this.showPayDate = showPayDate;
        this.showAdditionalInfo = showAdditionalInfo;
        this.showStatus = showStatus;
        this.receiptNumber = receiptNumber;
        this.showName = showName;
        // Rows can be built now because every field that setupViews reads has just been set.
        setupViews();
    }

    /**
     * Used when inflated from XML; it leaves the timesheet null and builds no rows until
     * setTimesheet is called.
     */
    public ReadOnlyTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());
        setPadding(padding,padding,padding,padding);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    /**
     * Same styling as the XML constructor, and it also needs a later setTimesheet call before rows
     * appear.
     */
    public ReadOnlyTimesheetView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());
        setPadding(padding,padding,padding,padding);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    /**
     * Rebuilds the whole card in a fixed top-to-bottom order, and clearing first means repeated
     * calls replace the rows instead of stacking a second set. The timesheet must be non-null,
     * because shift date, facility, award, role and hours are read from it without checks.
     */
    private void setupViews() {
        //remove all views
        removeAllViews();

        if (receiptNumber != null) {
            TimesheetCellReadonly receiptNumberCell =  new TimesheetCellReadonly(context, "Receipt No.", receiptNumber);
            addToParent(receiptNumberCell);
        }
        if (showStatus) {
            // The status text is looked up from the numeric status ID through EHCAData.
            TimesheetCellReadonly statusCell = new TimesheetCellReadonly(context, "Status", EHCAData.getTimesheetStatusForID(timesheet.timesheetStatusID));
            addToParent(statusCell);
        }
        if (showName) {
            TimesheetCellReadonly nameCell = new TimesheetCellReadonly(context, "Employee Name", timesheet.employeeName);
            addToParent(nameCell);
        }
        TimesheetCellReadonly shiftDateCell = new TimesheetCellReadonly(context, "Shift Date", EHCAHelper.convertDateFormat(timesheet.shiftDate));
        addToParent(shiftDateCell);
        TimesheetCellReadonly facilityCell = new TimesheetCellReadonly(context,getContext().getString(R.string.timesheet_field_facility), timesheet.facility);
        addToParent(facilityCell);

        //Location
        if (timesheet.showLocation) {
            // location is only dereferenced when showLocation is set.
            TimesheetCellReadonly locationCell = new TimesheetCellReadonly(context, "Location", timesheet.location.locationName);
            addToParent(locationCell);
        }

        // When quickpay is shown and set, the Pay Date row reads "Quickpay" instead of a date.
        // Otherwise the timesheet's own showPayOnDate flag decides, and the caller's showPayDate
        // switch is not consulted in this branch.
        if (receiptNumber != null) { //receipts
            //Quickpay
            if (showQuickpay && timesheet.showQuickPayFlag && timesheet.quickPayFlag) {
                TimesheetCellReadonly quickPayCell = new TimesheetCellReadonly(context, "Pay Date", "Quickpay");
                addToParent(quickPayCell);
            }else if (timesheet.showPayOnDate) {
                //Pay on date
                String payOnDateToShow = EHCAHelper.convertDateFormat(timesheet.payOnDate);
                if (payOnDateToShow != null) { //skip the pay date when it can't be converted
                    TimesheetCellReadonly payOnCell = new TimesheetCellReadonly(context, "Pay Date", payOnDateToShow);
                    addToParent(payOnCell);
                }
            }
        }else { //normal timesheets
            //Quickpay
            if (showQuickpay && timesheet.showQuickPayFlag) {
                // Shown only when both the caller's showQuickpay switch and the timesheet's
                // showQuickPayFlag are set, e.g. a false quickPayFlag gives the row "Quickpay:
                // No".
                String quickpayString = "No";
                if (timesheet.quickPayFlag) {
                    quickpayString = "Yes";
                }
                TimesheetCellReadonly quickPayCell = new TimesheetCellReadonly(context, "Quickpay", quickpayString);
                addToParent(quickPayCell);
            }

            //Pay on date
            if (showPayDate && timesheet.showPayOnDate) {
                // Outside receipt mode, both showPayDate and showPayOnDate are required, and the
                // converted date is passed on without a null check.
                TimesheetCellReadonly payOnCell = new TimesheetCellReadonly(context, "Pay Date", EHCAHelper.convertDateFormat(timesheet.payOnDate));
                addToParent(payOnCell);
            }
        }



        //Award
        TimesheetCellReadonly awardCell = new TimesheetCellReadonly(context,"Award", timesheet.award);
        addToParent(awardCell);

        //Role
        TimesheetCellReadonly roleCell = new TimesheetCellReadonly(context,"Role", timesheet.role);
        addToParent(roleCell);

        //Start time
        if (timesheet.showShiftStartTime) {
            TimesheetCellReadonly startTimeCell = new TimesheetCellReadonly(context,"Start Time", timesheet.shiftStartTime);
            addToParent(startTimeCell);
        }

        //Finish time
        if (timesheet.showShiftFinishTime) {
            TimesheetCellReadonly finishTimeCell = new TimesheetCellReadonly(context,"Finish Time", timesheet.shiftFinishTime);
            addToParent(finishTimeCell);
        }

        //Meal break
        if (timesheet.showMealBreak) {
            // mealBreak is concatenated with a " min" suffix, e.g. 30 becomes "30 min".
            TimesheetCellReadonly mealBreakCell = new TimesheetCellReadonly(context,"Meal Break", timesheet.mealBreak + " min");
            addToParent(mealBreakCell);
        }

        //Sleep over related - only selected sleep components are shown
        double scSleepoverHours = 0.0;
        // scSleepoverHours stays 0.0 unless the sleepover is shown and SOData marks it selected
        // for this daysheet reference; in every other case Total Hours is the full working hours.
        if (timesheet.showSleepover){

            Log.i("APP", "RO Timesheet:  SC Size>>> " + timesheet.sleepComponents.size());
            if (SOData.getInstance().isSleepoverSelected(timesheet.daysheetsReference)){

                for (int i = 0; i < timesheet.sleepComponents.size(); i++){
                    // Only components whose SOData state at index i is true get rows. Each adds an
                    // indented Asleep row of from and to joined by " - ", and index 0 also puts
                    // the "Sleepover: Yes" heading before its own row.
                    if (SOData.getInstance().getSCState(timesheet.daysheetsReference, i)){
                    SleepComponent sc = timesheet.sleepComponents.get(i);
                        if (i == 0) {
                            TimesheetCellReadonly sleepoverCell = new TimesheetCellReadonly(context, "Sleepover", "Yes");
                            addToParent(sleepoverCell);
                        }
                        TimesheetCellReadonly sleepoverCell = new TimesheetCellReadonly(context, "  Asleep", "" + sc.sleepFrom + " - " + sc.sleepTo);
                        addToParent(sleepoverCell);
                    }
                }

                // Fetched once after the loop, from SOData for the whole timesheet, not summed
                // from the rows just built.
                scSleepoverHours = SOData.getInstance().getSCSleepoverHours(timesheet);
            }//isSleepoverSelected
        }//timesheet.showSleepover


        //Total hours: working hours minus sleepover hours
        double rosteredHours = SOData.getInstance().getWorkingHours(timesheet);
        // Example: 10.0 working hours less 8.0 selected sleepover hours leaves 2.0; with 12.0
        // sleepover hours the result is -2.0, which the check below shows as zero.
        rosteredHours = rosteredHours - scSleepoverHours;

        String hoursToShow;
        // Zero and negative totals are clamped, so formatHours never receives a value below 0.
        if (rosteredHours <= 0) {
            hoursToShow = EHCAHelper.formatHours(0);
        }else {
            hoursToShow = EHCAHelper.formatHours(rosteredHours);
        }
        // Logs the timesheet's raw rosteredHours field beside the computed text, so the two can be
        // compared.
        Log.i("APP","SO hours" + scSleepoverHours + "Rostered Hours:" + timesheet.rosteredHours + "Diff:" + hoursToShow);

        TimesheetCellReadonly totalHourCell = new TimesheetCellReadonly(context,"Total Hours", hoursToShow);
        addToParent(totalHourCell);

        //In charge related
        if (timesheet.showInChargeFlag) {
            // Shows Yes or No. The time range is appended only when inChargeFlag is set and both
            // from and to are shown, e.g. "07:00" and "15:00" give "Yes (07:00 - 15:00)".
            String inChargeString = "No";
            if (timesheet.inChargeFlag) {
                inChargeString = "Yes";
                if (timesheet.showInChargeFrom && timesheet.showInChargeTo) {
                    inChargeString += " (" + timesheet.inChargeFrom + " - " + timesheet.inChargeTo + ")";
                }
            }

            TimesheetCellReadonly inChargeCell = new TimesheetCellReadonly(context,"In Charge", inChargeString);
            addToParent(inChargeCell);
        }

        //Additional information related
        if (showAdditionalInfo) {
            if (timesheet.showAdditionalInformation) {
                if (timesheet.additionalInformationFlag) {
                    TimesheetCellReadonly additionalInfoCell = new TimesheetCellReadonly(context,"Additional Information", "Yes");
                    addToParent(additionalInfoCell);
                    for (AdditionalInfoItem addInfoItem : timesheet.additionalInformation) {
                        if (addInfoItem.additionalInfoOn) {
                            TimesheetCellReadonly extraInfoCell = new TimesheetCellReadonly(context, addInfoItem.additionalInfoType, "Yes");
                            addToParent(extraInfoCell);
                        }
                    }
                    // Null and empty text both add nothing; non-empty text is added as a plain
                    // TextView with no label.
                    if (timesheet.otherInformation != null && timesheet.otherInformation.length() > 0) {
                        TextView otherInfoView = new TextView(context);
                        otherInfoView.setText(timesheet.otherInformation);
                        addToParent(otherInfoView);
                    }
                }
            }
        }

        //Authorised by (if it's a receipt)
        if (receiptNumber != null) {
            TimesheetCellReadonly authorisedCell = new TimesheetCellReadonly(context, "Authorised By", timesheet.authorisedBy);
            addToParent(authorisedCell);
        }

        // Requests a redraw once the child list has been replaced.
        invalidate();
    }

    /**
     * Replaces the timesheet and every display switch together, then rebuilds all rows; callers
     * must pass each switch again, because none are kept from an earlier call.
     */
    public void setTimesheet(Timesheet timesheet, boolean showQuickpay, boolean showPayDate, boolean showAdditionalInfo, String receiptNumber, boolean showStatus, boolean showName) {
        this.timesheet = timesheet;
        this.showQuickpay = showQuickpay;
        this.showPayDate = showPayDate;
        this.showAdditionalInfo = showAdditionalInfo;
        this.showStatus = showStatus;
        this.receiptNumber = receiptNumber;
        this.showName = showName;
        setupViews();
    }

    /**
     * Returns the timesheet last given. It is null for a view built by either framework
     * constructor until setTimesheet runs.
     */
    public Timesheet getTimesheet() {
        return timesheet;
    }

    /**
     * Appends a row with full width, wrapped height and a 10dp bottom margin converted to pixels,
     * so rows are evenly spaced; the same params object is set on the child and passed to addView.
     */
    private void addToParent(View child) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        int distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
        params.setMargins(0, 0, 0, distance);

        child.setLayoutParams(params);
        addView(child,params);
    }
}

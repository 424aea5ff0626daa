/*
 * Builds a read-only vertical card of label-value rows for one Timesheet, where each row is a
 * TimesheetCellReadonly appended through addToParent. The full constructor and setTimesheet store
 * the timesheet and display switches, then call setupViews, which clears the card and rebuilds
 * every row. The framework constructors only style the card, so setTimesheet must follow before
 * rows appear. A non-null receipt number adds receipt and authoriser rows and changes how pay
 * dates show. Sleepover rows come straight from the timesheet's sleep components, and Total Hours
 * from its rosteredHours field.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;

import com.FensaLio.WebServices.Service1.AdditionalInfoItem;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;

public class ReceiptReadOnlyTimesheetView extends LinearLayout {

    private Context context;
    private Timesheet timesheet;
    private boolean showQuickpay;
    private boolean showPayDate;
    private boolean showAdditionalInfo;
    private boolean showStatus;
    /**
     * Non-null selects receipt mode, which adds Receipt No. first and Authorised By last and
     * changes how the pay date row is chosen.
     */
    private String receiptNumber;
    private boolean showName;

    public ReceiptReadOnlyTimesheetView(Context context, Timesheet timesheet, boolean showQuickpay, boolean showPayDate, boolean showAdditionalInfo, String receiptNumber, boolean showStatus, boolean showName) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // 15dp converted to pixels for the current density and truncated, e.g. 45px at density
        // 3.0.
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
        // Rows are built immediately because the timesheet and every switch are already stored.
        setupViews();
    }

    /**
     * XML-inflation constructor; the timesheet stays null and no rows exist until setTimesheet is
     * called.
     */
    public ReceiptReadOnlyTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());
        setPadding(padding,padding,padding,padding);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    /**
     * Plain code constructor with the same styling, and the same need for a later setTimesheet
     * call.
     */
    public ReceiptReadOnlyTimesheetView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());
        setPadding(padding,padding,padding,padding);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    /**
     * Clears all children and re-adds rows in a fixed order, so calling it again replaces the
     * card's contents instead of appending. The timesheet must be non-null, since several of its
     * fields are read unconditionally.
     */
    private void setupViews() {
        //remove all views
        removeAllViews();

        if (receiptNumber != null) {
            TimesheetCellReadonly receiptNumberCell =  new TimesheetCellReadonly(context, "Receipt No.", receiptNumber);
            addToParent(receiptNumberCell);
        }
        if (showStatus) {
            // The numeric status ID is turned into display text by EHCAData.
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
            // location is read only when showLocation is true.
            TimesheetCellReadonly locationCell = new TimesheetCellReadonly(context, "Location", timesheet.location.locationName);
            addToParent(locationCell);
        }

        // A quickpay timesheet shows "Quickpay" in the Pay Date row. Otherwise a convertible pay
        // date is shown whenever the timesheet's showPayOnDate is set, regardless of the caller's
        // showPayDate switch.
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
                // Requires both the caller's showQuickpay and the timesheet's showQuickPayFlag,
                // and reports quickPayFlag as Yes or No.
                String quickpayString = "No";
                if (timesheet.quickPayFlag) {
                    quickpayString = "Yes";
                }
                TimesheetCellReadonly quickPayCell = new TimesheetCellReadonly(context, "Quickpay", quickpayString);
                addToParent(quickPayCell);
            }

            //Pay on date
            if (showPayDate && timesheet.showPayOnDate) {
                // Needs both showPayDate and showPayOnDate; the converted date is used without a
                // null check.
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

        if (timesheet.showMealBreak) {
            // e.g. a mealBreak of 45 shows as "45 min".
            TimesheetCellReadonly mealBreakCell = new TimesheetCellReadonly(context, "Meal Break", timesheet.mealBreak + " min");
            addToParent(mealBreakCell);
        }

        //Sleep over related
        if (timesheet.showSleepover && timesheet.sleepover) {
            for (int i = 0; i < timesheet.sleepComponents.size(); i++) {
                SleepComponent sc = timesheet.sleepComponents.get(i);
                if (i == 0) {
                    TimesheetCellReadonly sleepoverCell = new TimesheetCellReadonly(context, "Sleepover", "Yes");
                    addToParent(sleepoverCell);
                }
                TimesheetCellReadonly sleepoverCell = new TimesheetCellReadonly(context, "  Asleep", "" + sc.sleepFrom + " - " + sc.sleepTo);
                addToParent(sleepoverCell);
            }
        }

        //Total hours
        TimesheetCellReadonly totalHourCell = new TimesheetCellReadonly(context,"Total Hours", EHCAHelper.formatHours(timesheet.rosteredHours));
        addToParent(totalHourCell);

        //In charge related
        if (timesheet.showInChargeFlag) {
            // The range is appended only when the flag is set and both ends are shown, e.g.
            // "22:00" and "06:00" give "Yes (22:00 - 06:00)".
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
                    // Non-empty free text is added as an unlabelled TextView; null or empty text
                    // adds nothing.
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

        // Asks for a redraw after the rows have been rebuilt.
        invalidate();
    }

    /**
     * Stores a new timesheet with a full set of switches and rebuilds the card; no earlier switch
     * survives, so callers must pass all of them again.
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
     * Returns the last timesheet set, which is null after either framework constructor until
     * setTimesheet is called.
     */
    public Timesheet getTimesheet() {
        return timesheet;
    }

    /**
     * Gives each row full width, wrapped height and a 10dp bottom margin in pixels, setting the
     * same params on the child and passing them to addView.
     */
    private void addToParent(View child) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        int distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
        params.setMargins(0, 0, 0, distance);

        child.setLayoutParams(params);
        addView(child,params);
    }
}

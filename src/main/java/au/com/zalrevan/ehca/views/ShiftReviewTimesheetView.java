/*
 * Renders a Timesheet as one read-only column of label/value rows inside a padded background. A
 * row appears only when the caller's show flag and, where one exists, the timesheet's own show
 * flag allow it. The eight-argument constructor and setTimesheet both store the data and call
 * setupViews, which clears and rebuilds every child; the two shorter constructors only style the
 * layout and show nothing until setTimesheet is called. A non-null receiptNumber switches to a
 * receipt layout: a receipt row first, Quickpay folded into the pay date, and an Authorised By row
 * at the end.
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

/**
 * View to hold the read-only summary of a shift's timesheet.
 */
public class ShiftReviewTimesheetView extends LinearLayout {

    private Context context;
    private Timesheet timesheet;
    /**
     * Caller-side switches, checked together with the timesheet's own flags, so either side can
     * hide a row.
     */
    private boolean showQuickpay;
    private boolean showPayDate;
    private boolean showAdditionalInfo;
    /**
     * When null, the summary layout is used. Any non-null value, even an empty string, selects the
     * receipt layout.
     */
    private String receiptNumber;
    private boolean showStatus;
    private boolean showName;

    public ShiftReviewTimesheetView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        // 15dp of padding on each side; for example, at density 3.0 this is 45px.
        int paddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        this.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        this.setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    public ShiftReviewTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        int paddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        this.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        this.setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    /**
     * Sets full-width, content-height params on itself and builds the rows at once, so the
     * timesheet must be non-null here.
     */
    public ShiftReviewTimesheetView(Context context, Timesheet timesheet,
                                    boolean showQuickpay, boolean showPayDate, boolean showAdditionalInfo,
                                    String receiptNumber, boolean showStatus, boolean showName) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        int paddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        this.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        this.setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
        this.timesheet = timesheet;
        this.showQuickpay = showQuickpay;
        this.showPayDate = showPayDate;
        this.showAdditionalInfo = showAdditionalInfo;
        this.showStatus = showStatus;
        this.receiptNumber = receiptNumber;
        this.showName = showName;
        setupViews();
    }

    private void setupViews() {
        // Clearing first means repeated setTimesheet calls replace the rows instead of appending
        // to them.
        this.removeAllViews();
        if (this.receiptNumber != null) {
            addToParent(new TimesheetCellReadonly(
                    this.context, "Receipt No.", this.receiptNumber));
        }
        if (this.showStatus) {
            addToParent(new TimesheetCellReadonly(this.context, "Status",
                    EHCAData.getTimesheetStatusForID(this.timesheet.timesheetStatusID)));
        }
        if (this.showName) {
            addToParent(new TimesheetCellReadonly(this.context,
                    "Employee Name", this.timesheet.employeeName));
        }
        addToParent(new TimesheetCellReadonly(this.context,
                "Shift Date", EHCAHelper.convertDateFormat(this.timesheet.shiftDate)));
        addToParent(new TimesheetCellReadonly(this.context,
                getContext().getString(R.string.timesheet_field_facility),
                this.timesheet.facility));

        if (this.timesheet.showLocation) {
            addToParent(new TimesheetCellReadonly(this.context,
                    "Location", this.timesheet.location.locationName));
        }

        // In receipt mode the caller's showPayDate is not consulted; only showQuickpay and the
        // timesheet's flags decide what appears here.
        if (this.receiptNumber != null) {
            // With a receipt number, a Quickpay timesheet shows "Quickpay" as its pay date
            if (this.showQuickpay && this.timesheet.showQuickPayFlag &&
                    this.timesheet.quickPayFlag) {
                addToParent(new TimesheetCellReadonly(this.context, "Pay Date", "Quickpay"));
            } else {
                if (this.timesheet.showPayOnDate) {
                    String payDate = EHCAHelper.convertDateFormat(this.timesheet.payOnDate);
                    // The Pay Date row is skipped when date conversion returns null.
                    if (payDate != null) {
                        addToParent(new TimesheetCellReadonly(this.context, "Pay Date", payDate));
                    }
                }
            }
        } else {
            // In summary mode Quickpay gets its own Yes/No row, and the pay date needs both
            // showPayDate and the timesheet's showPayOnDate.
            if (this.showQuickpay && this.timesheet.showQuickPayFlag) {
                String quickPayText = "Yes";
                if (!this.timesheet.quickPayFlag) {
                    quickPayText = "No";
                }
                addToParent(new TimesheetCellReadonly(this.context,
                        "Quickpay", quickPayText));
            }
            if (this.showPayDate && this.timesheet.showPayOnDate) {
                addToParent(new TimesheetCellReadonly(this.context,
                        "Pay Date", EHCAHelper.convertDateFormat(this.timesheet.payOnDate)));
            }
        }

        addToParent(new TimesheetCellReadonly(this.context, "Award",
                this.timesheet.award));
        addToParent(new TimesheetCellReadonly(this.context, "Role",
                this.timesheet.role));

        if (this.timesheet.showShiftStartTime) {
            addToParent(new TimesheetCellReadonly(this.context, "Start Time",
                    this.timesheet.shiftStartTime));
        }

        if (this.timesheet.showShiftFinishTime) {
            addToParent(new TimesheetCellReadonly(this.context, "Finish Time",
                    this.timesheet.shiftFinishTime));
        }

        if (this.timesheet.showMealBreak) {
            addToParent(new TimesheetCellReadonly(this.context, "Meal Break",
                    this.timesheet.mealBreak + " min"));
        }

        // The Sleepover header is added with the first component only, so an empty sleepComponents
        // list shows neither the header nor any Asleep rows.
        if (this.timesheet.showSleepover && this.timesheet.sleepover) {
            for (int i = 0; i < this.timesheet.sleepComponents.size(); i++) {
                SleepComponent sleepComponent = this.timesheet.sleepComponents.get(i);
                if (i == 0) {
                    addToParent(new TimesheetCellReadonly(this.context, "Sleepover", "Yes"));
                }
                addToParent(new TimesheetCellReadonly(this.context, "  Asleep",
                        sleepComponent.sleepFrom + " - " + sleepComponent.sleepTo));
            }
        }

        // Total Hours is always shown, whatever the flags.
        addToParent(new TimesheetCellReadonly(this.context, "Total Hours",
                EHCAHelper.formatHours(this.timesheet.rosteredHours)));

        // The time range is appended only when the flag is true and both range fields are shown;
        // for example, from 08:00 and to 12:00 give "Yes (08:00 - 12:00)".
        if (this.timesheet.showInChargeFlag) {
            String inChargeFlag = "Yes";
            if (!this.timesheet.inChargeFlag) {
                inChargeFlag = "No";
            } else {
                if (this.timesheet.showInChargeFrom && this.timesheet.showInChargeTo) {
                    inChargeFlag += " (" + this.timesheet.inChargeFrom + " - " +
                            this.timesheet.inChargeTo + ")";
                }
            }
            addToParent(new TimesheetCellReadonly(this.context,
                    "In Charge", inChargeFlag));
        }

        // All three flags must hold. Then only items with additionalInfoOn set get a row, and free
        // text is added only when it is non-empty.
        if (this.showAdditionalInfo && this.timesheet.showAdditionalInformation &&
                this.timesheet.additionalInformationFlag) {
            addToParent(new TimesheetCellReadonly(this.context,
                    "Additional Information", "Yes"));
            for (AdditionalInfoItem info : this.timesheet.additionalInformation) {
                if (!info.additionalInfoOn) continue;
                addToParent(new TimesheetCellReadonly(this.context,
                        info.additionalInfoType, "Yes"));
            }
            if (this.timesheet.otherInformation != null && this.timesheet.otherInformation.length()
                    > 0) {
                TextView text = new TextView(this.context);
                text.setText(this.timesheet.otherInformation);
                addToParent(text);
            }
        }

        // Authorised By appears only in the receipt layout.
        if (this.receiptNumber != null) {
            addToParent(new TimesheetCellReadonly(this.context,
                    "Authorised By", this.timesheet.authorisedBy));
        }

        this.invalidate();
    }

    /**
     * Replaces all state and rebuilds, so every flag must be passed again, even unchanged ones.
     */
    public void setTimesheet(Timesheet timesheet, boolean showQuickpay, boolean showPayDate,
                             boolean showAdditionalInfo, String receiptNumber, boolean showStatus,
                             boolean showName) {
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
     * Returns the same instance that was passed in; this view never changes it.
     */
    public Timesheet getTimesheet() {
        return this.timesheet;
    }

    /**
     * Each row is full width with content height and a 10dp bottom margin, which sets the spacing
     * between rows.
     */
    private void addToParent(View view) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics()));
        view.setLayoutParams(params);
        addView(view, params);
    }
}

/*
 * Renders one timesheet as a vertical, read-only list of label/value rows, rebuilt from the stored
 * timesheet and display flags whenever setupViews runs. Construction works as in
 * StaffReviewTimesheetView: the full constructor builds the rows at once, while the layout
 * constructors leave the timesheet null until setTimesheet is called. Unlike that view, sleepover
 * rows come straight from the timesheet's own sleep components and Total Hours is the rostered
 * hours. No shared selection state is read and no allowance rows are added.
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

import com.FensaLio.WebServices.Service1.AdditionalInfoItem;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;

/**
 * This timesheet view uses dynamic objects to display a list of (timesheet) properties. This particular one is a read-only view.
 */
public class SubmitPhotoReadOnlyTimesheetView extends LinearLayout {

    private Timesheet timesheet;
    private boolean showQuickpay;
    private boolean showPayDate;
    private boolean showAdditionalInfo;
    private boolean showStatus;
    /**
     * Non-null marks a submitted timesheet: it adds the Receipt No. and Authorised By rows and
     * selects the submitted form of the pay rows.
     */
    private String receiptNumber;
    private boolean showName;
    private Context context;

    public SubmitPhotoReadOnlyTimesheetView(Context context, Timesheet timesheet, boolean showQuickpay,
                                            boolean showPayDate, boolean showAdditionalInfo, String receiptNumber, boolean showStatus, boolean showName) {
        super(context);
        //Setting Layout properties
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 15dp converted to pixels for this screen, e.g. 45px at density 3.0, truncated by the int
        // cast.
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        setBackgroundResource(R.drawable.timesheet_readonly_background);

        this.context = context;
        this.timesheet = timesheet;
        this.showQuickpay = showQuickpay;
        this.showPayDate = showPayDate;
        this.showAdditionalInfo = showAdditionalInfo;
        this.showStatus = showStatus;
        this.receiptNumber = receiptNumber;
        this.showName = showName;

        this.setupViews();
    }

    /**
     * Sets only styling; no timesheet and no rows until setTimesheet is called.
     */
    public SubmitPhotoReadOnlyTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    public SubmitPhotoReadOnlyTimesheetView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    private void setupViews() {
        // Clearing first lets setTimesheet rebuild without duplicating rows.
        this.removeAllViews();

        if ( this.receiptNumber != null ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Receipt No.", this.receiptNumber));
        }

        if ( this.showStatus ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Status", EHCAData.getTimesheetStatusForID(timesheet.timesheetStatusID)));
        }

        if ( this.showName ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Employee Name", timesheet.employeeName));
        }

        this.addToParent(new TimesheetCellReadonly(this.context, "Shift Date", EHCAHelper.convertDateFormat(timesheet.shiftDate)));
        this.addToParent(new TimesheetCellReadonly(this.context, getContext().getString(R.string.timesheet_field_facility), timesheet.facility));

        if ( timesheet.showLocation ) {
            // location is only read when showLocation is set, so it must be non-null then.
            this.addToParent(new TimesheetCellReadonly(this.context, "Location", timesheet.location.locationName));
        }

        if ( this.receiptNumber != null ) {
            // Submitted form: Quickpay replaces the date, otherwise a Pay Date row appears only
            // for a non-null converted date; showPayDate is ignored on this path.
            if ( this.showQuickpay && timesheet.showQuickPayFlag && timesheet.quickPayFlag ) {
                this.addToParent(new TimesheetCellReadonly(this.context, "Pay Date", "Quickpay"));
            }
            else {
                if ( timesheet.showPayOnDate ) {
                    String payDate = EHCAHelper.convertDateFormat(timesheet.payOnDate);
                    if ( payDate != null ) {
                        this.addToParent(new TimesheetCellReadonly(this.context, "Pay Date", payDate));
                    }
                }
            }
        }
        else {
            // Pre-submission form: Quickpay as Yes or No, and Pay Date only when both the caller's
            // flag and the timesheet's flag are set.
            if ( this.showQuickpay && timesheet.showQuickPayFlag ) {
                String value = "No";
                if ( timesheet.quickPayFlag ) {
                    value = "Yes";
                }
                this.addToParent(new TimesheetCellReadonly(this.context, "Quickpay", value));
            }
            if ( this.showPayDate && timesheet.showPayOnDate ) {
                this.addToParent(new TimesheetCellReadonly(this.context, "Pay Date", EHCAHelper.convertDateFormat(timesheet.payOnDate)));
            }
        }

        this.addToParent(new TimesheetCellReadonly(this.context, "Award", timesheet.award));
        this.addToParent(new TimesheetCellReadonly(this.context, "Role", timesheet.role));
        if ( timesheet.showShiftStartTime ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Start Time", timesheet.shiftStartTime));
        }
        if ( timesheet.showShiftFinishTime ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Finish Time", timesheet.shiftFinishTime));
        }
        if ( timesheet.showMealBreak ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Meal Break", timesheet.mealBreak + " min"));
        }
        // Both the display flag and the sleepover flag must be true; every component is listed,
        // with the Sleepover header added once just before index 0, so an empty list adds no rows,
        // not even the header.
        if ( timesheet.showSleepover && timesheet.sleepover ) {
            Log.i("APP", "Upload Photo RO Timesheet:  SC Size>>> "+timesheet.sleepComponents.size());
            for ( int i = 0; i < timesheet.sleepComponents.size(); i++ ) {
                SleepComponent sc = timesheet.sleepComponents.get(i);
                if ( i == 0 ) {
                    this.addToParent(new TimesheetCellReadonly(this.context, "Sleepover", "Yes"));
                }
                this.addToParent(new TimesheetCellReadonly(this.context, "  Asleep", sc.sleepFrom + " - " + sc.sleepTo));
            } // for
        }
        // Shows rosteredHours as given; no sleepover time is subtracted here.
        this.addToParent(new TimesheetCellReadonly(this.context, "Total Hours", EHCAHelper.formatHours(timesheet.rosteredHours)));

        // No when the flag is off, plain Yes when either time is hidden, Yes with the range only
        // when both times are shown.
        if ( timesheet.showInChargeFlag ) {
            String value = "No";
            if ( timesheet.inChargeFlag ) {
                if ( timesheet.showInChargeFrom && timesheet.showInChargeTo ) {
                    value = "Yes (" + timesheet.inChargeFrom + " - " + timesheet.inChargeTo + ")";
                }
                else {
                    value = "Yes";
                }
            }
            this.addToParent(new TimesheetCellReadonly(this.context, "In Charge", value));
        }

        // Needs the caller's flag and both timesheet flags; items switched off are skipped and
        // free text is added as an unlabelled TextView.
        if ( this.showAdditionalInfo && timesheet.showAdditionalInformation && timesheet.additionalInformationFlag ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Additional Information", "Yes"));
            for ( AdditionalInfoItem info : timesheet.additionalInformation ) {
                if ( info.additionalInfoOn ) {
                    this.addToParent(new TimesheetCellReadonly(this.context, info.additionalInfoType, "Yes"));
                }
            }

            if ( timesheet.otherInformation != null && timesheet.otherInformation.length() > 0 ) {
                TextView text = new TextView(this.context);
                text.setText(timesheet.otherInformation);
                this.addToParent(text);
            }
        }

        if ( this.receiptNumber != null ) {
            // Only submitted timesheets, marked by a receipt number, show who authorised them.
            this.addToParent(new TimesheetCellReadonly(this.context, "Authorised By", timesheet.authorisedBy));
        }

        this.invalidate();
    }

    /**
     * Replaces the timesheet and all flags together, then rebuilds every row.
     */
    public void setTimesheet(Timesheet timesheet, boolean showQuickpay, boolean showPayDate, boolean showAdditionalInfo,
                             String receiptNumber, boolean showStatus, boolean showName ) {
        this.timesheet = timesheet;
        this.showQuickpay = showQuickpay;
        this.showPayDate = showPayDate;
        this.showAdditionalInfo = showAdditionalInfo;
        this.showStatus = showStatus;
        this.receiptNumber = receiptNumber;
        this.showName = showName;
        this.setupViews();
    }

    public Timesheet getTimesheet() {
        return this.timesheet;
    }

    /**
     * Full width, content height and a 10dp bottom margin per row; the same params are set on the
     * view and passed to addView.
     */
    private void addToParent(View view) {
        LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        fillParams.setMargins(0, 0, 0, margin);
        view.setLayoutParams(fillParams);

        this.addView(view, fillParams);
    }
}

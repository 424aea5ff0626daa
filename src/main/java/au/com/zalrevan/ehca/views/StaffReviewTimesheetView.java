/*
 * Renders one timesheet as a vertical, read-only list of label/value rows, rebuilding every row
 * from the stored timesheet and display flags each time setupViews runs. Callers either pass the
 * timesheet to the full constructor or call setTimesheet after using a layout constructor; the
 * layout constructors set no timesheet and build no rows. Whether a receipt number is present
 * switches the pay rows between a submitted form and a pre-submission Quickpay/Pay Date form, and
 * adds the Receipt No. and Authorised By rows. Sleepover rows and the worked-hours total come from
 * the shared SOData singleton, keyed by the timesheet's daysheetsReference.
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
import au.com.zalrevan.ehca.utils.Sleepover;

import com.FensaLio.WebServices.Service1.AdditionalInfoItem;
import com.FensaLio.WebServices.Service1.Allowance;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;

import java.util.Vector;

/**
 * This timesheet view uses dynamic objects to display a list of (timesheet) properties. This particular one is a read-only view.
 */
public class StaffReviewTimesheetView extends LinearLayout {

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

    public StaffReviewTimesheetView(Context context, Timesheet timesheet, boolean showQuickpay,
                                    boolean showPayDate, boolean showAdditionalInfo, String receiptNumber, boolean showStatus, boolean showName) {
        super(context);
        //Setting Layout properties
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Converts 15dp to pixels for the current screen, e.g. 30px at density 2.0; the int cast
        // drops any fraction.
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
     * Sets only styling; timesheet stays null and no rows exist until setTimesheet is called.
     */
    public StaffReviewTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    public StaffReviewTimesheetView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.context = context;
    }

    private void setupViews() {
        // Clearing first lets setTimesheet be called repeatedly without stacking duplicate rows.
        this.removeAllViews();
        Log.i("APP", "In StaffReview Timesheet View");

        if ( this.receiptNumber != null ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Receipt No.", this.receiptNumber));
        }

        if ( this.showStatus ) {
            // The numeric status ID is turned into display text by EHCAData.
            this.addToParent(new TimesheetCellReadonly(this.context, "Status", EHCAData.getTimesheetStatusForID(timesheet.timesheetStatusID)));
        }

        if ( this.showName ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Employee Name", timesheet.employeeName));
        }

        this.addToParent(new TimesheetCellReadonly(this.context, "Shift Date", EHCAHelper.convertDateFormat(timesheet.shiftDate)));
        this.addToParent(new TimesheetCellReadonly(this.context, getContext().getString(R.string.timesheet_field_facility), timesheet.facility));

        // location is only dereferenced when showLocation is set, so it must be non-null in that
        // case.
        if ( timesheet.showLocation ) {
            this.addToParent(new TimesheetCellReadonly(this.context, "Location", timesheet.location.locationName));
        }

        if ( this.receiptNumber != null ) {
            // Submitted form: a Quickpay timesheet shows Pay Date as the word Quickpay, otherwise
            // a date row appears only if convertDateFormat returns non-null; the caller's
            // showPayDate flag is not consulted here.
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
            // Pre-submission form: Quickpay is shown as Yes or No, and Pay Date needs both the
            // caller's showPayDate flag and the timesheet's own flag.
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
        }  // if receiptNumber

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
        // Stays 0 unless sleepovers are both shown and selected in SOData, in which case Total
        // Hours is the full working hours.
        double actualSleepoverHours = 0;
        if ( timesheet.showSleepover ) {
            Log.i("APP", "SC Size>>> "+timesheet.sleepComponents.size());
            // Makes sure the single Sleepover Yes header is added before the first selected
            // component, whether that comes from the timesheet's own components or the additional
            // ones; if none are selected no header appears.
            boolean firstTimeSC = true;
            if(SOData.getInstance().isSleepoverSelected(this.timesheet.daysheetsReference))
            {
                /*****Sleep components******/
                for ( int i = 0; i < timesheet.sleepComponents.size(); i++ ) {
                    // Each component index has its own selection state in SOData; unselected
                    // components produce no row.
                    if(SOData.getInstance().getSCState(this.timesheet.daysheetsReference, i)){
                        SleepComponent sc = timesheet.sleepComponents.get(i);
                        if ( firstTimeSC ) {
                            this.addToParent(new TimesheetCellReadonly(this.context, "Sleepover", "Yes"));
                            firstTimeSC = false;
                        }
                        this.addToParent(new TimesheetCellReadonly(this.context, "  Asleep", sc.sleepFrom + " - " + sc.sleepTo));
                    }
                } // for
                /*****Additional Sleep components******/
                Vector<Sleepover> addSC = SOData.getInstance().getAdditionalSC((timesheet.daysheetsReference));
                // getAdditionalSC may return null, meaning there are no extra components for this
                // daysheet.
                if(addSC != null)
                {
                    /****Don't take sleep components into account which are not selected*/
                    for(Sleepover s : addSC)
                    {
                        if(s.getIsSelected())
                        {
                            if(firstTimeSC)
                            {
                                this.addToParent(new TimesheetCellReadonly(this.context, "Sleepover", "Yes"));
                                firstTimeSC = false;
                            }
                            this.addToParent(new TimesheetCellReadonly(this.context, "  Asleep", s.sleepFrom + " - " + s.sleepTo));
                        }
                    }
                }
                // Sleepover hours are computed from the timesheet together with the additional
                // list, which is passed even when null.
                actualSleepoverHours = SOData.getInstance().getSleepoverHours(timesheet,addSC);

            }
        }
        //actual hours = total hours - SO hours
        double actualWorkedHours = SOData.getInstance().getWorkingHours(timesheet) - actualSleepoverHours;
        String hoursWorked="";
        // A sleepover equal to or longer than the working time gives zero or less, which is shown
        // as formatHours(0); e.g. 8.0 working minus 9.0 sleepover is -1.0 and displays as 0, while
        // 10.0 minus 8.0 displays 2.0.
        if(actualWorkedHours <= 0)
            hoursWorked = EHCAHelper.formatHours(0);
        else
            hoursWorked = EHCAHelper.formatHours(actualWorkedHours);
        Log.i("APP","Staff Rev :SO hours"+actualSleepoverHours+"Actual Hours:"+hoursWorked);
        this.addToParent(new TimesheetCellReadonly(this.context, "Total Hours", hoursWorked));

        // In Charge shows No when the flag is off, plain Yes when either time is hidden, and Yes
        // with the from-to range only when both times are shown.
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

        // Each allowance gets a row labelled with its own allowanceLabel showing its defaultValue;
        // a null or empty list adds nothing.
        if ( timesheet.allowances != null && timesheet.allowances.size() > 0 ) {
            for ( Allowance a : timesheet.allowances ) {
                this.addToParent(new TimesheetCellReadonly(this.context, a.allowanceLabel, a.defaultValue));
            }
        } // if

        // Needs the caller's flag and both timesheet flags; only items switched on get a row, and
        // any free text is added as a plain TextView without a label.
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

        // Asks for a redraw now that the child rows have been replaced.
        this.invalidate();
    }

    /**
     * Replaces the timesheet and every display flag together, then rebuilds all rows; after a
     * layout constructor this is the only way to show content.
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
     * Each row gets full width, its content height and a 10dp bottom margin so rows stack evenly;
     * the same params object is set on the view and passed to addView.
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

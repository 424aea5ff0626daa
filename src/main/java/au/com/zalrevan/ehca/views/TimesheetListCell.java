/*
 * Renders one timesheet as a list row. Each of the three constructors inflates timesheet_list_cell
 * and caches its child views, and setTimesheet then copies fields of a Timesheet into them. Dates
 * pass through EHCAHelper.convertDateFormat and the status ID through
 * EHCAData.getTimesheetStatusForIDWithFormatting, while the times and facility are shown as
 * received. The timesheet is kept so getTimesheet can return the object behind the row, and
 * background is public so callers can reach the row's frame.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;

import com.FensaLio.WebServices.Service1.Timesheet;

public class TimesheetListCell extends FrameLayout {

    private TextView dateView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView timesheetStatusView;
    private TextView locationNameView;

    private TextView payDateView;

    private ImageView captureImageImageView;
    private ImageView pinOrSignImageView;

    private Timesheet timesheet;

    public FrameLayout background;

    public TimesheetListCell(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_list_cell, this);
        setupViews();
    }

    public TimesheetListCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Setup the views
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_list_cell, this);
        setupViews();

    }

    public TimesheetListCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Setup views
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_list_cell, this);
        setupViews();

    }

    private void setupViews() {

        // Grab references to the views
        dateView = (TextView)findViewById(R.id.timesheetCellDate);
        startTimeView = (TextView)findViewById(R.id.timesheetCellStartTime);
        endTimeView = (TextView)findViewById(R.id.timesheetCellEndTime);
        timesheetStatusView = (TextView)findViewById(R.id.timesheetCellStatus);
        locationNameView = (TextView)findViewById(R.id.timesheetCellLocationName);
        captureImageImageView = (ImageView)findViewById(R.id.timesheetCellCaptureIcon);
        pinOrSignImageView = (ImageView)findViewById(R.id.timesheetCellSignIcon);
        payDateView = (TextView)findViewById(R.id.timesheetPayDate);
        background = (FrameLayout)findViewById(R.id.background);

    }

    public Timesheet getTimesheet() {
        return timesheet;
    }

    /**
     * Requires a non-null timesheet, since each field is read without a check. Every view is set
     * on each call, so calling it again fully rebinds the row to another timesheet.
     */
    public void setTimesheet(Timesheet timesheet) {

        // Store the timesheet
        this.timesheet = timesheet;

        // Set the labels and display appropriate icons

        // Normalize the date format
        dateView.setText(EHCAHelper.convertDateFormat(timesheet.shiftDate));

        startTimeView.setText(timesheet.shiftStartTime);
        endTimeView.setText(timesheet.shiftFinishTime);

        timesheetStatusView.setText(EHCAData.getTimesheetStatusForIDWithFormatting(timesheet.timesheetStatusID));
        locationNameView.setText(timesheet.facility);

        // INVISIBLE hides an icon but keeps the space it takes in the layout, unlike GONE.
        captureImageImageView.setVisibility(timesheet.allowImageUpload ? View.VISIBLE : View.INVISIBLE);
        // One icon covers both approval options. It shows when either electronic signature or PIN
        // approval is allowed, and it is hidden only when both are false.
        pinOrSignImageView.setVisibility(timesheet.allowElectronicSignature || timesheet.allowPINApproval ? View.VISIBLE : View.INVISIBLE);

        String payDate = EHCAHelper.convertDateFormat(timesheet.payOnDate);
        // For a quick-pay timesheet, the word Quickpay replaces the converted pay-on date, which
        // is still computed first.
        if (timesheet.quickPayFlag == true) payDate = "Quickpay";
        payDateView.setText(payDate);

    }

}

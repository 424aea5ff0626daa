/*
 * Renders a Timesheet as a padded box of read-only rows, followed by Quickpay and pay-date
 * controls that write user choices straight back into that same Timesheet object. setTimesheet
 * stores the object and calls setupViews, which clears and rebuilds every child, so the view shows
 * nothing until it is called. The Quickpay toggle collapses or expands payDateExpandView, and
 * every user edit then calls the UnsavedChangesListener if one is set. The caller reads the
 * results from the Timesheet instance it passed in.
 */
package au.com.zalrevan.ehca.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;

import com.FensaLio.WebServices.Service1.AdditionalInfoItem;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;

import java.util.ArrayList;
import java.util.List;

/**
 * View showing a timesheet's details, with editable Quickpay and pay date fields.
 */
public class ShiftDetailTimesheetView extends LinearLayout {
    /**
     * Wraps the pay-date cell so the Quickpay toggle can collapse it. It is assigned only when
     * showPayOnDate is true, and each rebuild replaces it.
     */
    private ExpandView payDateExpandView;
    /**
     * This is the object both shown and edited: quickPayFlag and payOnDate are changed on this
     * instance itself, not on a copy.
     */
    private Timesheet timesheet;
    private Context context;

    /**
     * Optional, and read only when an edit happens, so it can be set before or after setTimesheet.
     */
    private UnsavedChangesListener unsavedChangesListener = null;

    /**
     * Neither constructor builds any rows; content appears only once setTimesheet is called.
     */
    public ShiftDetailTimesheetView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.context = context;
    }

    public ShiftDetailTimesheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        this.context = context;
    }

    /**
     * The timesheet must be non-null, since setupViews reads its fields at once. Each call
     * rebuilds from scratch, which also resets the pay-date expansion to match quickPayFlag.
     */
    public void setTimesheet(Timesheet timesheet) {
        this.timesheet = timesheet;
        setupViews();
    }

    public void setUnsavedChangesListener(UnsavedChangesListener listener) {
        this.unsavedChangesListener = listener;
    }

    /**
     * Read-only rows go into infoLayout, while the Quickpay and pay-date cells are added to this
     * layout itself, so they sit below the box and outside its background.
     */
    private void setupViews() {
        this.removeAllViews();
        LinearLayout infoLayout = new LinearLayout(this.context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Density-independent units become pixels for the current screen; for example, 5dp at
        // density 2.0 gives 10px, and the int cast drops any fraction.
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        infoLayout.setLayoutParams(layoutParams);
        infoLayout.setOrientation(VERTICAL);
        int paddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        infoLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        infoLayout.setBackgroundResource(R.drawable.timesheet_readonly_background);
        this.addView(infoLayout);
        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Status",
                EHCAData.getTimesheetStatusForID(this.timesheet.timesheetStatusID)));
        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Shift Date",
                EHCAHelper.convertDateFormat(this.timesheet.shiftDate)));
        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context,
                getContext().getString(R.string.timesheet_field_facility), this.timesheet.facility));

        // location is dereferenced only when showLocation is set.
        if (this.timesheet.showLocation) {
            addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Location",
                    this.timesheet.location.locationName));
        }

        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Award",
                this.timesheet.award));
        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Role",
                this.timesheet.role));

        if (this.timesheet.showShiftStartTime) {
            addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Start Time",
                    this.timesheet.shiftStartTime));
        }

        if (this.timesheet.showShiftFinishTime) {
            addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Finish Time",
                    this.timesheet.shiftFinishTime));
        }

        if (this.timesheet.showMealBreak) {
            // The value is shown as minutes; for example, a mealBreak of 30 becomes "30 min".
            addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Meal Break",
                    this.timesheet.mealBreak + " min"));
        }

        // The Sleepover header is added only on the first component, so a sleepover with an empty
        // sleepComponents list shows no rows at all.
        if (this.timesheet.showSleepover && this.timesheet.sleepover) {
            for (int i = 0; i < this.timesheet.sleepComponents.size(); i++) {
                SleepComponent sleepComponent = this.timesheet.sleepComponents.get(i);
                if (i == 0) {
                    addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context,
                            "Sleepover", "Yes"));
                }
                // Asleep rows go through addToParent, so they get a 5dp bottom margin instead of
                // the 10dp used for the other rows in the box.
                addToParent(infoLayout,
                        new TimesheetCellReadonly(this.context, "  Asleep", sleepComponent.sleepFrom +
                                " - " + sleepComponent.sleepTo));
            }
        }

        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Total Hours",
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
            addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "In Charge",
                    inChargeFlag));
        }

        if (this.timesheet.showAdditionalInformation && this.timesheet.additionalInformationFlag) {
            addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context,
                    "Additional Information", "Yes"));
            // Only items with additionalInfoOn set get a row, each labelled with its own type.
            for (AdditionalInfoItem info : this.timesheet.additionalInformation) {
                if (!info.additionalInfoOn) continue;
                addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context,
                        info.additionalInfoType, "Yes"));
            }
            // The free text is shown as a plain TextView, and only when it is non-empty.
            if (this.timesheet.otherInformation != null && this.timesheet.otherInformation.length()
                    > 0) {
                TextView text = new TextView(this.context);
                text.setText(this.timesheet.otherInformation);
                addToReadOnlyParent(infoLayout, text);
            }
        }

        addToReadOnlyParent(infoLayout, new TimesheetCellReadonly(this.context, "Authorised By",
                this.timesheet.authorisedBy));

        if (this.timesheet.showQuickPayFlag) {
            // A status ID of 1 forces the read-only Yes/No cell even when editQuickPayFlag is set;
            // the pay-date block below applies the same status test.
            if (this.timesheet.editQuickPayFlag && this.timesheet.timesheetStatusID != 1) {
                // The disclaimer is looked up by the timesheet's key and wrapped in a padded
                // TextView, which is handed to the expandable Quickpay cell as its content.
                String quickPayDisclaimerText = EHCAData.getDisclaimerForKey(context,
                        this.timesheet.quickPayDisclaimerKey).text;
                TextView disclaimerText = new TextView(this.context);
                disclaimerText.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                int disclaimerPaddingPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                disclaimerText.setPadding(disclaimerPaddingPx, disclaimerPaddingPx,
                        disclaimerPaddingPx, disclaimerPaddingPx);
                disclaimerText.setTextAppearance(this.context, R.style.AppTheme_Font);
                disclaimerText.setBackgroundColor(getResources().getColor(R.color.surface_elevated));
                disclaimerText.setText(quickPayDisclaimerText);
                TimesheetCellExpandable quickpayCell = new TimesheetCellExpandable(
                        this.context, "Quickpay",
                        this.timesheet.quickPayFlag, true, true,
                        disclaimerText);
                // This runs after setupViews has returned, so payDateExpandView is already
                // assigned whenever showPayOnDate is true. Turning Quickpay on collapses the
                // pay-date row, and turning it off expands it.
                quickpayCell.setListener(new TimesheetCellExpandable.TimesheetCellExpandableListener() {
                    @Override
                    public void onValueChanged(boolean newValue) {
                        timesheet.quickPayFlag = newValue;

                        if (timesheet.showPayOnDate) {
                            payDateExpandView.setExpanded(!newValue, true);
                        }

                        if (unsavedChangesListener != null) {
                            unsavedChangesListener.onChangesMade();
                        }
                    }
                });
                // Added to this layout rather than infoLayout, so the control sits below the
                // read-only box.
                addToParent(this, quickpayCell);
            } else {
                String quickPayText = "Yes";
                if (!this.timesheet.quickPayFlag) {
                    quickPayText = "No";
                }
                TimesheetCellDefault quickPayCell = new TimesheetCellDefault(this.context,
                        "Quickpay", quickPayText, false, true);
                addToParent(this, quickPayCell);
            }
        }

        if (this.timesheet.showPayOnDate) {
            // The pay date is editable only when editPayOnDate is set and the status ID is not 1.
            final boolean editable = this.timesheet.editPayOnDate && this.timesheet.timesheetStatusID
                    != 1;

            // Default to the first available pay date
            if (editable && (this.timesheet.payOnDate == null ||
                    this.timesheet.payOnDate.length() == 0)) {
                // Writing the first offered week into the timesheet means a save carries a value
                // even if the user never opens the picker. This step needs payOnDateWeeks to hold
                // at least one entry.
                this.timesheet.payOnDate = this.timesheet.payOnDateWeeks.get(0);
            }

            final TimesheetCellDefault payDateCell = new TimesheetCellDefault(this.context,
                    "Pay Date", EHCAHelper.convertDateFormat(this.timesheet.payOnDate),
                    editable, true);
            payDateCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener() {
                @Override
                public void onClick(View view) {
                    // Each offered week is converted for display, and the list keeps the order of
                    // payOnDateWeeks, so the dialog's index maps straight back to the raw string.
                    List<String> fortnightDates = new ArrayList<String>();
                    for (String weekStartDate : timesheet.payOnDateWeeks) {
                        fortnightDates.add(EHCAHelper.convertDateFormat(weekStartDate));
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Please choose a pay date")
                            .setItems(fortnightDates.toArray(new String[fortnightDates.size()]),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The 'which' argument contains the index position
                                            // of the selected item
                                            String selectedDate = timesheet.payOnDateWeeks.get(which);
                                            timesheet.payOnDate = selectedDate;
                                            payDateCell.setValue(EHCAHelper.convertDateFormat
                                                    (selectedDate));

                                            if (unsavedChangesListener != null) {
                                                unsavedChangesListener.onChangesMade();
                                            }
                                        }
                                    });
                    builder.show();
                }

                // Left empty: the pay date changes only through the picker dialog.
                @Override
                public void onValueChanged(String newValue) {

                }
            });

            // Starts collapsed when Quickpay is on, the same rule the Quickpay listener applies
            // when the flag changes.
            this.payDateExpandView = new ExpandView(this.context, payDateCell);
            this.payDateExpandView.setExpanded(!this.timesheet.quickPayFlag, false);
            addToParent(this, this.payDateExpandView);
        }

        this.invalidate();
    }

    /**
     * Gives the child full width, content height and a 5dp bottom margin. The same params are set
     * on the child and passed to addView, so either placement keeps that layout.
     */
    private void addToParent(ViewGroup parent, View child) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, getResources().getDisplayMetrics()));
        child.setLayoutParams(params);
        parent.addView(child, params);
    }

    /**
     * Works like addToParent but with a 10dp gap; it is used for the rows inside the read-only
     * box.
     */
    private void addToReadOnlyParent(ViewGroup infoLayout, View view) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics()));
        view.setLayoutParams(params);
        infoLayout.addView(view, params);
    }

    /**
     * Fired after each user edit of Quickpay or the pay date. It carries no details, so the
     * receiver reads the edited Timesheet itself.
     */
    public interface UnsavedChangesListener {
        void onChangesMade();
    }
}

/*
 * Shows a titled on/off switch for one timesheet property, with an optional lock icon, and reports
 * user changes to a listener. The constructor records the title and initial state, inflates
 * timesheet_cell_toggle and wires the switch in setupViews. When the cell is editable, each switch
 * change goes through setChecked, which updates the stored state and calls the listener if one is
 * set. getCheckedState reads that stored field rather than the switch.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import au.com.zalrevan.ehca.R;

public class TimesheetCellToggle extends FrameLayout {

    private boolean checked;
    private boolean editable;
    private boolean showLock;

    private String title;

    private SwitchCompat toggleButton;
    private ImageView lockImageView;

    private TextView titleView;

    private TimesheetCellToggleListener listener;

    public boolean isEditable() {
        return editable;
    }

    public TimesheetCellToggle(Context context, String name, boolean checked, boolean editable, boolean showLock) {
        super(context);

        this.checked = checked;
        this.editable = editable;
        this.showLock = showLock;

        this.title = name;

        // Setup the views
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_cell_toggle, this);
        setupViews();
    }

    private void setupViews()
    {
        toggleButton = (SwitchCompat)findViewById(R.id.toggleButton);
        lockImageView = (ImageView)findViewById(R.id.timesheetLockedImage);

        titleView = (TextView)findViewById(R.id.timesheetPropertyName);

        // Set the title and default state
        titleView.setText(title);
        toggleButton.setChecked(checked);

        // A read-only cell keeps the lock icon and disables the switch, and it attaches no change
        // listener, so checked stays at its constructor value.
        if (!editable) {

            toggleButton.setEnabled(false);

        } else {

            lockImageView.setVisibility(GONE);

            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    setChecked(b);
                }
            });
        }

        // This runs after the editable branch, so a false showLock hides the icon in both cases.
        // The icon shows only when the cell is not editable and showLock is true.
        if (!showLock) {
            lockImageView.setVisibility(GONE);
        }

    }

    public void setListener(TimesheetCellToggleListener listener) {
        this.listener = listener;
    }

    public boolean getCheckedState() {

        return checked;

    }

    private void setChecked(boolean checked) {

        this.checked = checked;

        if (listener != null) listener.onValueChanged(checked);

    }

    public void setEditable(boolean editable) {

        this.editable = editable;

    }

    /**
     * Looks the switch up again and changes only whether it can be used; the editable field and
     * the listener are left as they are.
     */
    public void setToggle(boolean state) {

        toggleButton = (SwitchCompat)findViewById(R.id.toggleButton);

        if (toggleButton != null) {

            toggleButton.setEnabled(state);

        }

    }

    public interface TimesheetCellToggleListener {

        void onValueChanged(boolean checked);

    }

}

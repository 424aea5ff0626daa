/*
 * Displays a non-editable label and value pair by inflating timesheet_cell_readonly into this
 * frame and filling its two text views. The constructor stores both strings, swaps a null value
 * for an empty string, inflates, then finds and fills the views; setValue later replaces only the
 * value text.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;

public class TimesheetCellReadonly extends FrameLayout {

    private Context context;

    private TextView propertyNameView;
    private TextView valueView;

    private String label;
    private String value;

    public TimesheetCellReadonly(Context context, String name, String value) {
        super(context);

        this.context = context;
        this.label = name;
        this.value = value;

        // Fall back to an empty string
        if (value == null) this.value = "";

        // Setup the views
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_cell_readonly, this);
        // setupViews must run after inflate, because findViewById only finds the children that the
        // inflate call has just added to this frame.
        setupViews();
    }

    private void setupViews()
    {
        propertyNameView = (TextView)findViewById(R.id.timesheetPropertyName);
        valueView = (TextView)findViewById(R.id.timesheetPropertyValue);

        propertyNameView.setText(label);
        valueView.setText(value);
    }

    public void setValue(String value) {

        this.value = value;

        // Fall back to an empty string
        if (value == null) this.value = "";

        valueView.setText(value);

    }

}

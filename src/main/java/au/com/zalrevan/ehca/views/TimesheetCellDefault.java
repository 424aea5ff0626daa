/*
 * Shows a single label/value row from the timesheet_cell_default layout, with the value styled
 * purple and, if asked, a lock icon when the cell is read-only. The stored value is kept non-null,
 * so getValue returns an empty string rather than null. An editable cell can take a listener that
 * receives taps and value changes; setValue notifies it, while the value given to the constructor
 * does not.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;

/**
 * This cell is a text property, it can be locked too
 */
public class TimesheetCellDefault extends FrameLayout {

  private TextView propertyNameView;
  private TextView valueView;
  private ImageView lockImageView;
  private Context context;

  private String label;
  private String value;
  private boolean editable;
  private boolean showLock;

  // Listener is only used when the cell is editable
  public interface TimesheetCellDefaultListener {
    public void onClick(View view);
    public void onValueChanged(String value);
  }
  private TimesheetCellDefaultListener listener;

  public TimesheetCellDefault(Context context, String label, String value, boolean editable, boolean showLock) {
    super(context);
    this.context = context;
    this.label = label;
    this.value = value;
    // A null value becomes an empty string so the text view and getValue never see null from
    // construction.
    if (this.value == null) this.value = "";
    this.editable = editable;
    this.showLock = showLock;

    LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    inflater.inflate(R.layout.timesheet_cell_default, this);
    this.setupViews();
  }

  private void setupViews() {
    this.propertyNameView = (TextView) this.findViewById(R.id.timesheetPropertyName);
    this.valueView = (TextView) this.findViewById(R.id.timesheetPropertyValue);
    this.lockImageView = (ImageView) this.findViewById(R.id.timesheetLockedImage);

    this.propertyNameView.setText(this.label);
    this.valueView.setText(this.value);

    // If not editable, show the value in the purple field style
    if ( !this.editable ) {
      this.valueView.setTextAppearance(this.context, R.style.AppTheme_Font_FieldFont_Purple);
    }
    else {
      // Editable cells never show the lock, whatever showLock says.
      this.lockImageView.setVisibility(GONE);
      this.valueView.setTextAppearance(this.context, R.style.AppTheme_Font_FieldFont);
    }

    // Together with the branch above, the lock is visible only for a read-only cell with showLock
    // set.
    if ( !this.showLock ) {
      this.lockImageView.setVisibility(GONE);
    }
  }

  public void setListener(TimesheetCellDefaultListener listener) {
    // Non-editable cells ignore the listener, so it stays null, taps do nothing and setValue sends
    // no callbacks.
    if ( this.editable ) {
      this.listener = listener;
      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          TimesheetCellDefault.this.listener.onClick(view);
        }
      });
    }
  }

  public void setValue(String value) {
    this.value = value;
    if ( this.value == null ) this.value = "";
    // The text view and listener get the argument as passed, so a null here reaches them as null
    // while the field holds an empty string.
    this.valueView.setText(value);
    if ( this.listener != null ) {
      this.listener.onValueChanged(value);
    }
  }

  public String getValue() {
    return this.value;
  }
}

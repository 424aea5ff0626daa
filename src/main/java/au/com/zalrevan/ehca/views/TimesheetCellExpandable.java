/*
 * Builds a titled row whose switch opens and closes an ExpandablePanel holding a content view
 * supplied by the caller. The constructor's checked value sets the switch and the panel without
 * animation and without notifying anyone. When editable, each switch change goes through
 * setChecked, which stores the state, notifies the listener if one is set and then animates the
 * panel. When read-only the switch is disabled and the lock icon may show.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import au.com.zalrevan.ehca.R;

/**
 * This cell is a toggle property that expands a content panel when checked, it can be locked too
 */
public class TimesheetCellExpandable extends FrameLayout {

  private TextView titleView;
  private SwitchCompat toggleButton;
  private ImageView lockImageView;
  private ExpandablePanel expandPanel;

  private boolean checked;
  private boolean editable;
  private boolean showLock;
  private View content;
  private String title;

  // Listener is only used when the cell is editable
  public interface TimesheetCellExpandableListener {
    public void onValueChanged(boolean value);
  }
  private TimesheetCellExpandableListener listener;

  public TimesheetCellExpandable(Context context, String title, boolean checked, boolean editable, boolean showLock, View content) {
    super(context);

    this.checked = checked;
    this.editable = editable;
    this.showLock = showLock;
    this.content = content;
    this.title = title;

    LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    inflater.inflate(R.layout.timesheet_cell_expandable, this);
    this.setupViews();
  }

  private void setupViews() {
    this.toggleButton = (SwitchCompat) findViewById(R.id.toggleButton);
    this.lockImageView = (ImageView) findViewById(R.id.timesheetLockedImage);
    this.expandPanel = (ExpandablePanel) findViewById(R.id.inChargeTimesPanel);
    this.titleView = (TextView) findViewById(R.id.timesheetPropertyName);

    this.titleView.setText(this.title);
    LinearLayout wrapper = ((LinearLayout) this.expandPanel.getContent());
    // The panel's content must be a LinearLayout; the caller's view is added here once, so it must
    // not already have a parent.
    wrapper.addView(this.content);
    this.toggleButton.setChecked(this.checked);
    // Initial state is applied without animation so the panel opens in place at first layout.
    this.expandPanel.setExpanded(this.checked, false);
    if ( !this.editable ) {
      // No change listener is attached on this path, so the checked state of a read-only cell
      // never changes.
      this.toggleButton.setEnabled(false);
    }
    else {
      // Editable cells never show the lock, whatever showLock says.
      this.lockImageView.setVisibility(GONE);
      this.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                     @Override
                                                     public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                       setChecked(isChecked);
                                                     }
                                                   }
      );
    }

    if ( !this.showLock ) {
      this.lockImageView.setVisibility(GONE);
    }
  }

  /**
   * Stored even for read-only cells, but only called through setChecked, which runs only from the
   * switch handler that read-only cells never attach.
   */
  public void setListener(TimesheetCellExpandableListener listener) {
      this.listener = listener;
  }

  /**
   * Reflects the constructor value until the user toggles an editable switch.
   */
  public boolean getCheckedState() {
    return this.checked;
  }


  /**
   * Stores the state and notifies the listener before the panel animates, on every toggle of the
   * switch.
   */
  private void setChecked(boolean checked) {
    this.checked = checked;
    if ( this.listener != null ) {
      this.listener.onValueChanged(checked);
    }
    this.expandPanel.setExpanded(checked, true);
  }
}

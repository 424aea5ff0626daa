/*
 * Holds direct references to five descendant views of one inflated timesheet_cell_expandable
 * layout, so callers reach them without repeated lookups. inflate builds the view tree and hands
 * its root to bind; bind can also be called alone on a root the caller already holds. bind
 * resolves each view by ID in a fixed order and throws NullPointerException at the first one it
 * cannot find. Every instance that is returned therefore has all fields non-null, set once in the
 * private constructor.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.ExpandablePanel;

public final class TimesheetCellExpandableBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExpandablePanel inChargeTimesPanel;

  @NonNull
  public final AppCompatImageView timesheetLockedImage;

  @NonNull
  public final TextView timesheetPropertyName;

  @NonNull
  public final SwitchCompat toggleButton;

  private TimesheetCellExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ExpandablePanel inChargeTimesPanel,
      @NonNull AppCompatImageView timesheetLockedImage, @NonNull TextView timesheetPropertyName,
      @NonNull SwitchCompat toggleButton) {
    this.rootView = rootView;
    this.content = content;
    this.inChargeTimesPanel = inChargeTimesPanel;
    this.timesheetLockedImage = timesheetLockedImage;
    this.timesheetPropertyName = timesheetPropertyName;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetCellExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetCellExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters for the root. Attaching
    // separately below means bind always receives the inflated root, not the parent that inflate
    // would return if it attached the view itself.
    View root = inflater.inflate(R.layout.timesheet_cell_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetCellExpandableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the ID just tried.
    // For example, if content is found but inChargeTimesPanel is not, id equals
    // R.id.inChargeTimesPanel, the exception names it, and the last three lookups never run.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inChargeTimesPanel;
      ExpandablePanel inChargeTimesPanel = ViewBindings.findChildViewById(rootView, id);
      if (inChargeTimesPanel == null) {
        break missingId;
      }

      id = R.id.timesheetLockedImage;
      AppCompatImageView timesheetLockedImage = ViewBindings.findChildViewById(rootView, id);
      if (timesheetLockedImage == null) {
        break missingId;
      }

      id = R.id.timesheetPropertyName;
      TextView timesheetPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (timesheetPropertyName == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new TimesheetCellExpandableBinding((LinearLayout) rootView, content,
          inChargeTimesPanel, timesheetLockedImage, timesheetPropertyName, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

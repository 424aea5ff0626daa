/*
 * Holds the views of the timesheet_cell_default layout, a FrameLayout root with a lock image and
 * two TextViews for a property's name and value. Callers obtain it through inflate or bind. bind
 * looks up the lock image, then the name, then the value, and builds the holder only when all
 * three are present. Any missing id ends in a NullPointerException naming that id.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class TimesheetCellDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under this id must be an AppCompatImageView or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView timesheetLockedImage;

  @NonNull
  public final TextView timesheetPropertyName;

  @NonNull
  public final TextView timesheetPropertyValue;

  private TimesheetCellDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView timesheetLockedImage,
      @NonNull TextView timesheetPropertyName, @NonNull TextView timesheetPropertyValue) {
    this.rootView = rootView;
    this.timesheetLockedImage = timesheetLockedImage;
    this.timesheetPropertyName = timesheetPropertyName;
    this.timesheetPropertyValue = timesheetPropertyValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetCellDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetCellDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.timesheet_cell_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetCellDefaultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.timesheetPropertyValue;
      TextView timesheetPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (timesheetPropertyValue == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires a FrameLayout root.
      return new TimesheetCellDefaultBinding((FrameLayout) rootView, timesheetLockedImage,
          timesheetPropertyName, timesheetPropertyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

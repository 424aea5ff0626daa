/*
 * Binds the timesheet_cell_readonly layout, a LinearLayout root with two TextViews: one for a
 * property name and one for its value. inflate creates the tree and passes the root to bind. bind
 * looks up both views by ID and throws NullPointerException naming the first ID it cannot find, so
 * a returned instance always holds both views.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class TimesheetCellReadonlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timesheetPropertyName;

  @NonNull
  public final TextView timesheetPropertyValue;

  private TimesheetCellReadonlyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timesheetPropertyName, @NonNull TextView timesheetPropertyValue) {
    this.rootView = rootView;
    this.timesheetPropertyName = timesheetPropertyName;
    this.timesheetPropertyValue = timesheetPropertyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetCellReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetCellReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment happens afterwards,
    // so if bind then throws, the root has already been added to parent.
    View root = inflater.inflate(R.layout.timesheet_cell_readonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetCellReadonlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The name view is looked up first. If it is absent, id stays R.id.timesheetPropertyName and
    // the value view is never searched.
    missingId: {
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

      // Both views must lie below rootView, and rootView itself must be a LinearLayout or the cast
      // throws ClassCastException.
      return new TimesheetCellReadonlyBinding((LinearLayout) rootView, timesheetPropertyName,
          timesheetPropertyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

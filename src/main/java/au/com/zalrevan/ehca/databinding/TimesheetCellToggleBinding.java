/*
 * Binds the timesheet_cell_toggle layout: a LinearLayout root holding a lock image, a property
 * name label and a SwitchCompat. inflate creates the tree and delegates to bind. bind looks up
 * each child by ID in the order image, name, switch, and throws NullPointerException naming the
 * first one it fails to find. A returned binding therefore always carries three non-null views.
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

public final class TimesheetCellToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lock image is typed AppCompatImageView, so the layout must declare a view assignable to
   * that type under R.id.timesheetLockedImage.
   */
  @NonNull
  public final AppCompatImageView timesheetLockedImage;

  @NonNull
  public final TextView timesheetPropertyName;

  @NonNull
  public final SwitchCompat toggleButton;

  private TimesheetCellToggleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView timesheetLockedImage, @NonNull TextView timesheetPropertyName,
      @NonNull SwitchCompat toggleButton) {
    this.rootView = rootView;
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
  public static TimesheetCellToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetCellToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // inflated layout itself, which is what bind expects.
    View root = inflater.inflate(R.layout.timesheet_cell_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetCellToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on failure it holds exactly the ID that was not
    // found. For example, if only toggleButton is absent, the first two lookups succeed and the
    // message names R.id.toggleButton.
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

      id = R.id.toggleButton;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new TimesheetCellToggleBinding((LinearLayout) rootView, timesheetLockedImage,
          timesheetPropertyName, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

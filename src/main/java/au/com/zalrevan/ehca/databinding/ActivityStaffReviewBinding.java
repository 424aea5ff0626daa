/*
 * Wraps the activity_staff_review layout, a ScrollView root holding a timesheet view and a
 * ready-for-authoriser button, in one object with typed references to those views. Both inflate
 * overloads end in bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * both children first and builds the object only if both are found, so every field is set once and
 * is never null afterwards.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.ConfigurableTimesheetView;

public final class ActivityStaffReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConfigurableTimesheetView editableTimesheetView;

  @NonNull
  public final Button readyForAuthoriserButton;

  private ActivityStaffReviewBinding(@NonNull ScrollView rootView,
      @NonNull ConfigurableTimesheetView editableTimesheetView,
      @NonNull Button readyForAuthoriserButton) {
    this.rootView = rootView;
    this.editableTimesheetView = editableTimesheetView;
    this.readyForAuthoriserButton = readyForAuthoriserButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done unattached so the returned view is the layout root, which bind
    // expects; the parent, if any, still supplies the root's layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_staff_review, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found; a tree
    // with the timesheet view but no button ends here with id equal to
    // R.id.readyForAuthoriserButton.
    missingId: {
      id = R.id.editableTimesheetView;
      ConfigurableTimesheetView editableTimesheetView = ViewBindings.findChildViewById(rootView, id);
      if (editableTimesheetView == null) {
        break missingId;
      }

      id = R.id.readyForAuthoriserButton;
      Button readyForAuthoriserButton = ViewBindings.findChildViewById(rootView, id);
      if (readyForAuthoriserButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new ActivityStaffReviewBinding((ScrollView) rootView, editableTimesheetView,
          readyForAuthoriserButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

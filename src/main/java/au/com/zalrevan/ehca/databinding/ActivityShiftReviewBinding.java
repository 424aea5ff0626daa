/*
 * Gives typed access to the ShiftReviewTimesheetView and the submit button of the
 * activity_shift_review layout, under a ScrollView root. inflate builds the tree and forwards it
 * to bind, which resolves both ids in order and calls the private constructor only when both are
 * present, so returned instances hold no null view. A missing view makes bind throw with its
 * resource name.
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
import au.com.zalrevan.ehca.views.ShiftReviewTimesheetView;

public final class ActivityShiftReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShiftReviewTimesheetView shiftReviewTimesheetView;

  @NonNull
  public final Button submitCommissionBasedShiftButton;

  private ActivityShiftReviewBinding(@NonNull ScrollView rootView,
      @NonNull ShiftReviewTimesheetView shiftReviewTimesheetView,
      @NonNull Button submitCommissionBasedShiftButton) {
    this.rootView = rootView;
    this.shiftReviewTimesheetView = shiftReviewTimesheetView;
    this.submitCommissionBasedShiftButton = submitCommissionBasedShiftButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the true case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shift_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftReviewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id set to the failed lookup, such as
    // R.id.submitCommissionBasedShiftButton when only the button is absent.
    missingId: {
      id = R.id.shiftReviewTimesheetView;
      ShiftReviewTimesheetView shiftReviewTimesheetView = ViewBindings.findChildViewById(rootView, id);
      if (shiftReviewTimesheetView == null) {
        break missingId;
      }

      id = R.id.submitCommissionBasedShiftButton;
      Button submitCommissionBasedShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (submitCommissionBasedShiftButton == null) {
        break missingId;
      }

      return new ActivityShiftReviewBinding((ScrollView) rootView, shiftReviewTimesheetView,
          submitCommissionBasedShiftButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialogfragment_submit_timesheet layout to five buttons: cancel, capture image, did not
 * work shift, submit and view info. Both inflate overloads lead to bind, which checks the buttons
 * in a fixed order and throws, naming the first absent one. A returned binding therefore always
 * has all five fields set. Each binding holds its own view references, and nothing is shared
 * between instances.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class DialogfragmentSubmitTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button captureImageButton;

  @NonNull
  public final Button didNotWorkShiftButton;

  @NonNull
  public final Button submitTimesheetButton;

  @NonNull
  public final Button viewInfoButton;

  private DialogfragmentSubmitTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button captureImageButton,
      @NonNull Button didNotWorkShiftButton, @NonNull Button submitTimesheetButton,
      @NonNull Button viewInfoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.captureImageButton = captureImageButton;
    this.didNotWorkShiftButton = didNotWorkShiftButton;
    this.submitTimesheetButton = submitTimesheetButton;
    this.viewInfoButton = viewInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root's layout_* attributes are not applied because the
    // inflater gets no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result. The explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogfragment_submit_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentSubmitTimesheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of checks decides the reported id: with captureImageButton and viewInfoButton
      // both absent, captureImageButton is named.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.captureImageButton;
      Button captureImageButton = ViewBindings.findChildViewById(rootView, id);
      if (captureImageButton == null) {
        break missingId;
      }

      id = R.id.didNotWorkShiftButton;
      Button didNotWorkShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (didNotWorkShiftButton == null) {
        break missingId;
      }

      id = R.id.submitTimesheetButton;
      Button submitTimesheetButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTimesheetButton == null) {
        break missingId;
      }

      id = R.id.viewInfoButton;
      Button viewInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoButton == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogfragmentSubmitTimesheetBinding((LinearLayout) rootView, cancelButton,
          captureImageButton, didNotWorkShiftButton, submitTimesheetButton, viewInfoButton);
    }
    // For example, if only viewInfoButton is missing, four checks pass and id ends as
    // R.id.viewInfoButton. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

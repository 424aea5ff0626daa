/*
 * Binds the dialogfragment_auto_submit_timesheet layout to three buttons and a header
 * LinearLayout, exposed as final fields. Both inflate overloads end in bind, which checks the
 * children in a fixed order and throws with the name of the first absent id. A half-filled binding
 * is therefore never returned.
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

public final class DialogfragmentAutoSubmitTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonEditTimesheet;

  @NonNull
  public final Button buttonSubmitTimesheet;

  @NonNull
  public final LinearLayout headerFields;

  private DialogfragmentAutoSubmitTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonEditTimesheet,
      @NonNull Button buttonSubmitTimesheet, @NonNull LinearLayout headerFields) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonEditTimesheet = buttonEditTimesheet;
    this.buttonSubmitTimesheet = buttonSubmitTimesheet;
    this.headerFields = headerFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentAutoSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root whose layout_* attributes
    // are dropped until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentAutoSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching keeps one code path. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialogfragment_auto_submit_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentAutoSubmitTimesheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_edit_timesheet;
      Button buttonEditTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditTimesheet == null) {
        break missingId;
      }

      id = R.id.button_submit_timesheet;
      Button buttonSubmitTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitTimesheet == null) {
        break missingId;
      }

      // Checked last, so if both header_fields and a button are missing, the button's id is the
      // one reported.
      id = R.id.header_fields;
      LinearLayout headerFields = ViewBindings.findChildViewById(rootView, id);
      if (headerFields == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new DialogfragmentAutoSubmitTimesheetBinding((LinearLayout) rootView, buttonCancel,
          buttonEditTimesheet, buttonSubmitTimesheet, headerFields);
    }
    // Reads the id left by the failed step, for example R.id.button_edit_timesheet when that
    // button is absent, and turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

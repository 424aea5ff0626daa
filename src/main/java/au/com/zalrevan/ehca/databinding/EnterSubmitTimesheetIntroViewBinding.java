/*
 * Gives typed access to the enter_submit_timesheet_intro_view layout, a ConstraintLayout root with
 * one button. Both inflate methods end in bind, which checks the button, then returns the wrapped
 * views or throws with the missing id's name.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class EnterSubmitTimesheetIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterSubmitTimesheetButton;

  private EnterSubmitTimesheetIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterSubmitTimesheetButton) {
    this.rootView = rootView;
    this.enterSubmitTimesheetButton = enterSubmitTimesheetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterSubmitTimesheetIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterSubmitTimesheetIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_submit_timesheet_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterSubmitTimesheetIntroViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.enterSubmitTimesheetButton;
      Button enterSubmitTimesheetButton = ViewBindings.findChildViewById(rootView, id);
      if (enterSubmitTimesheetButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another view type fails this cast with
      // ClassCastException.
      return new EnterSubmitTimesheetIntroViewBinding((ConstraintLayout) rootView,
          enterSubmitTimesheetButton);
    }
    // Reached by the break when the button is missing. getResourceName throws
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

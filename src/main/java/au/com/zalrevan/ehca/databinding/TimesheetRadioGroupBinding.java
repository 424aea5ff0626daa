/*
 * Binds the timesheet_radio_group layout: a FrameLayout root containing a background FrameLayout
 * and four buttons. inflate creates the tree and passes it to bind. bind resolves the background
 * first, then the buttons from 1 to 4, and throws NullPointerException naming the first ID it
 * cannot find. A returned binding always holds five non-null child views.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class TimesheetRadioGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backgroundView is a separate FrameLayout found below the root, not the root itself, because
   * the lookup only searches descendants of rootView.
   */
  @NonNull
  public final FrameLayout backgroundView;

  /**
   * The four choices are typed as plain Button rather than RadioButton, so they expose no checked
   * state of their own.
   */
  @NonNull
  public final Button radioButton1;

  @NonNull
  public final Button radioButton2;

  @NonNull
  public final Button radioButton3;

  @NonNull
  public final Button radioButton4;

  private TimesheetRadioGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundView, @NonNull Button radioButton1,
      @NonNull Button radioButton2, @NonNull Button radioButton3, @NonNull Button radioButton4) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.timesheet_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetRadioGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure. For example, if radioButton3 is absent, buttons 1 and 2
    // are found, id becomes R.id.radioButton3, and radioButton4 is never searched.
    missingId: {
      id = R.id.backgroundView;
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      Button radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      Button radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      Button radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      Button radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new TimesheetRadioGroupBinding((FrameLayout) rootView, backgroundView, radioButton1,
          radioButton2, radioButton3, radioButton4);
    }
    // The ID in id is the one that failed, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the save button and the ShiftDetailTimesheetView of the
 * activity_shift_details layout, under a ScrollView root. inflate creates the tree and hands it to
 * bind, which finds both children by id and only then builds the instance; if either is absent it
 * throws instead of returning a partial binding.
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
import au.com.zalrevan.ehca.views.ShiftDetailTimesheetView;

public final class ActivityShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button saveTimesheetButton;

  @NonNull
  public final ShiftDetailTimesheetView shiftDetailsTimesheetView;

  private ActivityShiftDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button saveTimesheetButton,
      @NonNull ShiftDetailTimesheetView shiftDetailsTimesheetView) {
    this.rootView = rootView;
    this.saveTimesheetButton = saveTimesheetButton;
    this.shiftDetailsTimesheetView = shiftDetailsTimesheetView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the throw below reports the view that
    // was missing; saveTimesheetButton takes precedence because it is checked first.
    missingId: {
      id = R.id.saveTimesheetButton;
      Button saveTimesheetButton = ViewBindings.findChildViewById(rootView, id);
      if (saveTimesheetButton == null) {
        break missingId;
      }

      id = R.id.shiftDetailsTimesheetView;
      ShiftDetailTimesheetView shiftDetailsTimesheetView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsTimesheetView == null) {
        break missingId;
      }

      // rootView is cast to ScrollView here; a different root type throws ClassCastException.
      return new ActivityShiftDetailsBinding((ScrollView) rootView, saveTimesheetButton,
          shiftDetailsTimesheetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

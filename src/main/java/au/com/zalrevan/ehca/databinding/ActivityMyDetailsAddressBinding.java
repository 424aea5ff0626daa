/*
 * Binds the activity_my_details_address layout: a LinearLayout root, four MyDetailsFieldView
 * children with street, city, state and postcode ids, and useAddressButton. The inflate methods
 * funnel into bind, which finds all five children before the constructor runs. An instance
 * therefore either has every field set or is never created.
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
import au.com.zalrevan.ehca.mydetails.MyDetailsFieldView;

public final class ActivityMyDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyDetailsFieldView cityFieldView;

  @NonNull
  public final MyDetailsFieldView postcodeFieldView;

  @NonNull
  public final MyDetailsFieldView stateFieldView;

  @NonNull
  public final MyDetailsFieldView streetFieldView;

  @NonNull
  public final Button useAddressButton;

  /**
   * Private; bind is the only caller and supplies five non-null children.
   */
  private ActivityMyDetailsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MyDetailsFieldView cityFieldView, @NonNull MyDetailsFieldView postcodeFieldView,
      @NonNull MyDetailsFieldView stateFieldView, @NonNull MyDetailsFieldView streetFieldView,
      @NonNull Button useAddressButton) {
    this.rootView = rootView;
    this.cityFieldView = cityFieldView;
    this.postcodeFieldView = postcodeFieldView;
    this.stateFieldView = stateFieldView;
    this.streetFieldView = streetFieldView;
    this.useAddressButton = useAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step so that bind gets
    // this layout's root, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_details_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in alphabetical order of id: city, postcode, state, street, then the button.
   * The first absent one ends the search and is the only one named in the exception.
   */
  @NonNull
  public static ActivityMyDetailsAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cityFieldView;
      // The lookup result is cast to MyDetailsFieldView on assignment, so a different view class
      // under this id throws ClassCastException instead of reaching the missing-view message.
      MyDetailsFieldView cityFieldView = ViewBindings.findChildViewById(rootView, id);
      if (cityFieldView == null) {
        break missingId;
      }

      id = R.id.postcodeFieldView;
      MyDetailsFieldView postcodeFieldView = ViewBindings.findChildViewById(rootView, id);
      if (postcodeFieldView == null) {
        break missingId;
      }

      id = R.id.stateFieldView;
      MyDetailsFieldView stateFieldView = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldView == null) {
        break missingId;
      }

      id = R.id.streetFieldView;
      MyDetailsFieldView streetFieldView = ViewBindings.findChildViewById(rootView, id);
      if (streetFieldView == null) {
        break missingId;
      }

      id = R.id.useAddressButton;
      Button useAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (useAddressButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMyDetailsAddressBinding((LinearLayout) rootView, cityFieldView,
          postcodeFieldView, stateFieldView, streetFieldView, useAddressButton);
    }
    // Example: if only stateFieldView is missing, the city and postcode lookups pass, id is left
    // at the state id, and the message ends with :id/stateFieldView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the auto_logout_radio_group layout, a LinearLayout root with five radio buttons labelled
 * by name for immediate, ten minutes, two hours, one day and keep logged in. inflate creates the
 * tree and bind resolves the five buttons in a fixed order, building the binding only when every
 * one is present. The binding only holds the buttons; how a checked button maps to a logout delay
 * is decided by whoever reads them, not here.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class AutoLogoutRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton button10Min;

  @NonNull
  public final RadioButton button1Day;

  @NonNull
  public final RadioButton button2Hours;

  @NonNull
  public final RadioButton buttonImmediate;

  @NonNull
  public final RadioButton buttonKeepLoggedIn;

  /**
   * Parameter order matches the lookup order in bind, which is alphabetical by id name rather than
   * by duration.
   */
  private AutoLogoutRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton button10Min, @NonNull RadioButton button1Day,
      @NonNull RadioButton button2Hours, @NonNull RadioButton buttonImmediate,
      @NonNull RadioButton buttonKeepLoggedIn) {
    this.rootView = rootView;
    this.button10Min = button10Min;
    this.button1Day = button1Day;
    this.button2Hours = button2Hours;
    this.buttonImmediate = buttonImmediate;
    this.buttonKeepLoggedIn = buttonKeepLoggedIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoLogoutRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoLogoutRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.auto_logout_radio_group, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by inflate, which would otherwise return the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoLogoutRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in the order button10Min, button1Day, button2Hours, buttonImmediate,
    // buttonKeepLoggedIn; if only buttonKeepLoggedIn is missing, four lookups succeed and the
    // fifth breaks with id set to its id.
    missingId: {
      id = R.id.button10Min;
      RadioButton button10Min = ViewBindings.findChildViewById(rootView, id);
      if (button10Min == null) {
        break missingId;
      }

      id = R.id.button1Day;
      RadioButton button1Day = ViewBindings.findChildViewById(rootView, id);
      if (button1Day == null) {
        break missingId;
      }

      id = R.id.button2Hours;
      RadioButton button2Hours = ViewBindings.findChildViewById(rootView, id);
      if (button2Hours == null) {
        break missingId;
      }

      id = R.id.buttonImmediate;
      RadioButton buttonImmediate = ViewBindings.findChildViewById(rootView, id);
      if (buttonImmediate == null) {
        break missingId;
      }

      id = R.id.buttonKeepLoggedIn;
      RadioButton buttonKeepLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepLoggedIn == null) {
        break missingId;
      }

      // Reached only when all five buttons were found; the cast requires a LinearLayout root.
      return new AutoLogoutRadioGroupBinding((LinearLayout) rootView, button10Min, button1Day,
          button2Hours, buttonImmediate, buttonKeepLoggedIn);
    }
    // The resource name, not the raw integer, goes into the message so the missing button can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

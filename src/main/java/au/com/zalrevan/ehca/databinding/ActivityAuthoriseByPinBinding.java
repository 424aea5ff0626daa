/*
 * Holds final references to the ten child views of a layout rooted in a LinearLayout, among them a
 * PINEditView, a password EditText, two tab buttons, a SwitchCompat and a SimpleDisclosureCell.
 * Both inflate overloads lead into bind, which checks the ids one by one in a fixed order. It
 * either passes every found view to the private constructor or throws, naming the first absent id.
 * Because instances come only from bind, each public field is non-null for the life of the
 * binding, and callers use the views directly instead of calling findViewById.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.PINEditView;
import au.com.zalrevan.ehca.views.SimpleDisclosureCell;

public final class ActivityAuthoriseByPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authoriserDetailsPanel;

  @NonNull
  public final TextView autoEmailTextView;

  @NonNull
  public final SwitchCompat emailToggleButton;

  /**
   * linearLayout comes from its own id and is found among the root's descendants, so it is a
   * different view from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final Button passwordTabButton;

  @NonNull
  public final PINEditView pinField;

  @NonNull
  public final Button pinTabButton;

  @NonNull
  public final SimpleDisclosureCell selectAuthoriserView;

  @NonNull
  public final Button submitTimesheetByPinButton;

  /**
   * Private, so bind is the only way to create an instance. The arguments come in the same order
   * in which bind checks the ids.
   */
  private ActivityAuthoriseByPinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authoriserDetailsPanel, @NonNull TextView autoEmailTextView,
      @NonNull SwitchCompat emailToggleButton, @NonNull LinearLayout linearLayout,
      @NonNull EditText passwordField, @NonNull Button passwordTabButton,
      @NonNull PINEditView pinField, @NonNull Button pinTabButton,
      @NonNull SimpleDisclosureCell selectAuthoriserView,
      @NonNull Button submitTimesheetByPinButton) {
    this.rootView = rootView;
    this.authoriserDetailsPanel = authoriserDetailsPanel;
    this.autoEmailTextView = autoEmailTextView;
    this.emailToggleButton = emailToggleButton;
    this.linearLayout = linearLayout;
    this.passwordField = passwordField;
    this.passwordTabButton = passwordTabButton;
    this.pinField = pinField;
    this.pinTabButton = pinTabButton;
    this.selectAuthoriserView = selectAuthoriserView;
    this.submitTimesheetByPinButton = submitTimesheetByPinButton;
  }

  /**
   * Narrows the return type to LinearLayout, the class the root is cast to in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthoriseByPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthoriseByPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflating unattached and then calling addView lets
    // bind run on the root itself either way, whereas attaching during inflate would return the
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_authorise_by_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthoriseByPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides the error. If both pinField and pinTabButton were absent, id
    // would still hold the pinField id when the block is left, so only that name reaches the
    // message.
    missingId: {
      id = R.id.authoriserDetailsPanel;
      LinearLayout authoriserDetailsPanel = ViewBindings.findChildViewById(rootView, id);
      if (authoriserDetailsPanel == null) {
        break missingId;
      }

      id = R.id.autoEmailTextView;
      TextView autoEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoEmailTextView == null) {
        break missingId;
      }

      id = R.id.emailToggleButton;
      SwitchCompat emailToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (emailToggleButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordTabButton;
      Button passwordTabButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordTabButton == null) {
        break missingId;
      }

      id = R.id.pinField;
      PINEditView pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.pinTabButton;
      Button pinTabButton = ViewBindings.findChildViewById(rootView, id);
      if (pinTabButton == null) {
        break missingId;
      }

      id = R.id.selectAuthoriserView;
      SimpleDisclosureCell selectAuthoriserView = ViewBindings.findChildViewById(rootView, id);
      if (selectAuthoriserView == null) {
        break missingId;
      }

      id = R.id.submitTimesheetByPinButton;
      Button submitTimesheetByPinButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTimesheetByPinButton == null) {
        break missingId;
      }

      return new ActivityAuthoriseByPinBinding((LinearLayout) rootView, authoriserDetailsPanel,
          autoEmailTextView, emailToggleButton, linearLayout, passwordField, passwordTabButton,
          pinField, pinTabButton, selectAuthoriserView, submitTimesheetByPinButton);
    }
    // getResourceName turns the int id into its readable name, ending in id/pinField for example.
    // An id unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

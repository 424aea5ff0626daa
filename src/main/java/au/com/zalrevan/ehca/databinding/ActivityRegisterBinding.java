/*
 * Gives typed access to the activity_register layout: five EditText inputs, the registerNowBtn
 * button and three TextViews. inflate builds the tree and passes it to bind, and bind can also
 * take a tree inflated elsewhere. bind checks the nine ids one after another and builds the
 * instance only when all are found, so every public field is non-null. The first id that is absent
 * makes bind throw with its resource name, and no instance is made.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed ScrollView to match the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText confirmPswdField;

  @NonNull
  public final EditText employeeFirstNameField;

  @NonNull
  public final EditText employeeLastNameField;

  @NonNull
  public final EditText loginIDField;

  @NonNull
  public final EditText pswdField;

  @NonNull
  public final Button registerNowBtn;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull EditText confirmPswdField, @NonNull EditText employeeFirstNameField,
      @NonNull EditText employeeLastNameField, @NonNull EditText loginIDField,
      @NonNull EditText pswdField, @NonNull Button registerNowBtn, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.confirmPswdField = confirmPswdField;
    this.employeeFirstNameField = employeeFirstNameField;
    this.employeeLastNameField = employeeLastNameField;
    this.loginIDField = loginIDField;
    this.pswdField = pswdField;
    this.registerNowBtn = registerNowBtn;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added with addView below
    // instead, so the true case requires a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before its lookup, so a break leaves id naming the view that was not
    // found. The order here decides which one is reported when several are missing; for example,
    // with both pswdField and textView8 absent, only pswdField is named.
    missingId: {
      id = R.id.confirmPswdField;
      EditText confirmPswdField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPswdField == null) {
        break missingId;
      }

      id = R.id.employeeFirstNameField;
      EditText employeeFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (employeeFirstNameField == null) {
        break missingId;
      }

      id = R.id.employeeLastNameField;
      EditText employeeLastNameField = ViewBindings.findChildViewById(rootView, id);
      if (employeeLastNameField == null) {
        break missingId;
      }

      id = R.id.loginIDField;
      EditText loginIDField = ViewBindings.findChildViewById(rootView, id);
      if (loginIDField == null) {
        break missingId;
      }

      id = R.id.pswdField;
      EditText pswdField = ViewBindings.findChildViewById(rootView, id);
      if (pswdField == null) {
        break missingId;
      }

      id = R.id.registerNowBtn;
      Button registerNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerNowBtn == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only after all nine lookups succeed, so a wrong root type
      // throws ClassCastException at this point.
      return new ActivityRegisterBinding((ScrollView) rootView, confirmPswdField,
          employeeFirstNameField, employeeLastNameField, loginIDField, pswdField, registerNowBtn,
          textView5, textView7, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_login layout to typed references: eleven child views plus the FrameLayout
 * root. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated tree straight to bind. bind looks up every child by id
 * before constructing anything, so an instance exists only when all eleven views were found. Each
 * public field is then fixed for the life of the object, and getRoot hands back the top view.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the inflated tree's top view itself, not
   * a child found by id like the public fields below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final EditText loginIDField;

  @NonNull
  public final EditText loginPasswordField;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final SwitchCompat rememberLoginToggle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialButton tutorialButton;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * checks.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Button forgotPasswordButton, @NonNull MaterialButton joinButton,
      @NonNull MaterialButton loginButton, @NonNull EditText loginIDField,
      @NonNull EditText loginPasswordField, @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout mainContainer, @NonNull Button registerButton,
      @NonNull SwitchCompat rememberLoginToggle, @NonNull TextView textView2,
      @NonNull MaterialButton tutorialButton) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.joinButton = joinButton;
    this.loginButton = loginButton;
    this.loginIDField = loginIDField;
    this.loginPasswordField = loginPasswordField;
    this.logoImage = logoImage;
    this.mainContainer = mainContainer;
    this.registerButton = registerButton;
    this.rememberLoginToggle = rememberLoginToggle;
    this.textView2 = textView2;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build layout
   * params from and are not applied here.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent only lets the inflater build layout params for the
    // root. Attaching is a separate step below so that bind receives this layout's own root rather
    // than the parent, which the inflater returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure, so if several views are absent only
   * the first in this order is named. Each lookup searches the root's descendants, never the root
   * itself. If the root is not a ViewGroup, the first lookup already returns null and
   * forgotPasswordButton is reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.forgotPasswordButton;
      // The typed local forces a cast, so a view that has this id but a different class fails with
      // ClassCastException instead of being reported missing. With duplicate ids, the first match
      // found wins.
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.joinButton;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginIDField;
      EditText loginIDField = ViewBindings.findChildViewById(rootView, id);
      if (loginIDField == null) {
        break missingId;
      }

      id = R.id.loginPasswordField;
      EditText loginPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordField == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.rememberLoginToggle;
      SwitchCompat rememberLoginToggle = ViewBindings.findChildViewById(rootView, id);
      if (rememberLoginToggle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      MaterialButton tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout's top element
      // is a FrameLayout; any other root fails here with ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, forgotPasswordButton, joinButton,
          loginButton, loginIDField, loginPasswordField, logoImage, mainContainer, registerButton,
          rememberLoginToggle, textView2, tutorialButton);
    }
    // Turns the numeric id into its full resource name, so a missing joinButton is reported with a
    // name ending in :id/joinButton rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

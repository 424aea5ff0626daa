/*
 * Wraps the auto-logout fragment layout in typed view references. The inflate overloads build the
 * tree from R.layout.fragment_auto_logout and pass its root to bind. bind finds five radio buttons
 * and two text views beneath a LinearLayout root and stores them in final fields. Callers use
 * inflate, or bind on a tree they already have, then read the public fields and return getRoot()
 * as the fragment's view. The object holds no state beyond these references and never re-checks
 * them after construction.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class FragmentAutoLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton button10Min;

  @NonNull
  public final RadioButton button1Day;

  /**
   * Unlike the other buttons this one is typed AppCompatRadioButton, so the assignment in bind
   * casts to that class; a plain RadioButton under this ID would throw ClassCastException there
   * instead of breaking out.
   */
  @NonNull
  public final AppCompatRadioButton button2Hours;

  @NonNull
  public final RadioButton buttonImmediate;

  @NonNull
  public final RadioButton buttonKeepLoggedIn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentAutoLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton button10Min, @NonNull RadioButton button1Day,
      @NonNull AppCompatRadioButton button2Hours, @NonNull RadioButton buttonImmediate,
      @NonNull RadioButton buttonKeepLoggedIn, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button10Min = button10Min;
    this.button1Day = button1Day;
    this.button2Hours = button2Hours;
    this.buttonImmediate = buttonImmediate;
    this.buttonKeepLoggedIn = buttonKeepLoggedIn;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; attaching is done by hand below under
    // this method's own flag.
    View root = inflater.inflate(R.layout.fragment_auto_logout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLogoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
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
      AppCompatRadioButton button2Hours = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new FragmentAutoLogoutBinding((LinearLayout) rootView, button10Min, button1Day,
          button2Hours, buttonImmediate, buttonKeepLoggedIn, textView, textView2);
    }
    // id still holds the value set just before the failed lookup; if buttonImmediate is absent,
    // the first two lookups pass and the message names R.id.buttonImmediate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

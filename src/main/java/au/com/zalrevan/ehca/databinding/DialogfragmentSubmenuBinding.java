/*
 * Binds the dialogfragment_submenu layout to a LinearLayout container and a cancel button. inflate
 * runs bind, which throws with the resource name of whichever of the two is absent first.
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

public final class DialogfragmentSubmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final Button cancelButton;

  private DialogfragmentSubmenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonView, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with its layout_* attributes dropped, since there is no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialogfragment_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentSubmenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // buttonView is looked up before cancelButton, so if both are missing the message names
      // buttonView.
      id = R.id.buttonView;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type throws ClassCastException
      // rather than the missing-view message.
      return new DialogfragmentSubmenuBinding((LinearLayout) rootView, buttonView, cancelButton);
    }
    // The id left from the failed step becomes a package:type/entry name via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the dialogfragment_save_discard_alert layout: title and message
 * TextViews and save and discard buttons. Both inflate overloads hand the new tree to bind, which
 * looks the four children up in a fixed order and throws on the first one absent. Any binding
 * returned therefore has every field set.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class DialogfragmentSaveDiscardAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogDiscardButton;

  @NonNull
  public final TextView dialogMessageView;

  @NonNull
  public final Button dialogSaveButton;

  @NonNull
  public final TextView dialogTitleView;

  private DialogfragmentSaveDiscardAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogDiscardButton, @NonNull TextView dialogMessageView,
      @NonNull Button dialogSaveButton, @NonNull TextView dialogTitleView) {
    this.rootView = rootView;
    this.dialogDiscardButton = dialogDiscardButton;
    this.dialogMessageView = dialogMessageView;
    this.dialogSaveButton = dialogSaveButton;
    this.dialogTitleView = dialogTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentSaveDiscardAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container itself, and the
    // root's layout_* attributes are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentSaveDiscardAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than through the inflater keeps the returned view the layout root.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialogfragment_save_discard_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentSaveDiscardAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The discard button is checked first and the title last, which fixes which id is named when
      // several are missing.
      id = R.id.dialogDiscardButton;
      Button dialogDiscardButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscardButton == null) {
        break missingId;
      }

      id = R.id.dialogMessageView;
      TextView dialogMessageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageView == null) {
        break missingId;
      }

      id = R.id.dialogSaveButton;
      Button dialogSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveButton == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      TextView dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      // A non-LinearLayout root passes all the lookups yet throws ClassCastException at this cast.
      return new DialogfragmentSaveDiscardAlertBinding((LinearLayout) rootView, dialogDiscardButton,
          dialogMessageView, dialogSaveButton, dialogTitleView);
    }
    // For example, with only dialogSaveButton missing, the first two checks pass and id is left as
    // R.id.dialogSaveButton. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialogfragment_custom_alert layout: a title and a message TextView
 * plus confirm and cancel MaterialButtons. inflate creates the view tree and hands it to bind,
 * which resolves each child by id. bind either returns a complete binding or throws naming the
 * first absent view.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

import com.google.android.material.button.MaterialButton;

public final class DialogfragmentCustomAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogCancelButton;

  @NonNull
  public final MaterialButton dialogConfirmButton;

  @NonNull
  public final TextView dialogMessageView;

  @NonNull
  public final TextView dialogTitleView;

  private DialogfragmentCustomAlertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogCancelButton, @NonNull MaterialButton dialogConfirmButton,
      @NonNull TextView dialogMessageView, @NonNull TextView dialogTitleView) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogMessageView = dialogMessageView;
    this.dialogTitleView = dialogTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing the interface's View return, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogfragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. Attaching then happens explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogfragment_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentCustomAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported when more than one is
      // missing. The searches look below the root, not at the root itself.
      id = R.id.dialogCancelButton;
      MaterialButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogConfirmButton;
      MaterialButton dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialogMessageView;
      TextView dialogMessageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageView == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      TextView dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all the
      // children were found.
      return new DialogfragmentCustomAlertBinding((LinearLayout) rootView, dialogCancelButton,
          dialogConfirmButton, dialogMessageView, dialogTitleView);
    }
    // For example, with no dialogTitleView the first three lookups pass and id ends as
    // R.id.dialogTitleView. That entry's resource name is then put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

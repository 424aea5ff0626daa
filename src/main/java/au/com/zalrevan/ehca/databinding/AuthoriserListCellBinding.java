/*
 * Binds the authoriser_list_cell layout, a FrameLayout root holding two text views, one named for
 * an authoriser's email and one for the name. inflate creates the tree and bind resolves the email
 * view and then the name view, constructing the binding only when both are found; otherwise it
 * throws naming the view that was not found.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class AuthoriserListCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authoriserEmailView;

  @NonNull
  public final TextView authoriserNameView;

  private AuthoriserListCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authoriserEmailView, @NonNull TextView authoriserNameView) {
    this.rootView = rootView;
    this.authoriserEmailView = authoriserEmailView;
    this.authoriserNameView = authoriserNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthoriserListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps the layout params from its
    // own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthoriserListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the FrameLayout root, never the
    // parent.
    View root = inflater.inflate(R.layout.authoriser_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthoriserListCellBinding bind(@NonNull View rootView) {
    int id;
    // The email view is looked up first, so a tree missing both text views reports
    // authoriserEmailView and never looks for the name.
    missingId: {
      id = R.id.authoriserEmailView;
      TextView authoriserEmailView = ViewBindings.findChildViewById(rootView, id);
      if (authoriserEmailView == null) {
        break missingId;
      }

      id = R.id.authoriserNameView;
      TextView authoriserNameView = ViewBindings.findChildViewById(rootView, id);
      if (authoriserNameView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new AuthoriserListCellBinding((FrameLayout) rootView, authoriserEmailView,
          authoriserNameView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

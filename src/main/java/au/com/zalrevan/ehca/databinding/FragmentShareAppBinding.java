/*
 * Wraps the share screen layout, R.layout.fragment_share_app, which holds three required Buttons
 * under a LinearLayout root. inflate creates the view tree and defers to bind. bind looks up
 * emailFriendButton, shareAppButton and shareToFacebookButton in that order, throws for the first
 * absent one, and otherwise builds the binding through the private constructor.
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

public final class FragmentShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailFriendButton;

  @NonNull
  public final Button shareAppButton;

  @NonNull
  public final Button shareToFacebookButton;

  /**
   * Private so instances exist only once bind has found all three buttons.
   */
  private FragmentShareAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button emailFriendButton, @NonNull Button shareAppButton,
      @NonNull Button shareToFacebookButton) {
    this.rootView = rootView;
    this.emailFriendButton = emailFriendButton;
    this.shareAppButton = shareAppButton;
    this.shareToFacebookButton = shareToFacebookButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. addView below does that
    // and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the button that was not found.
    int id;
    missingId: {
      id = R.id.emailFriendButton;
      Button emailFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (emailFriendButton == null) {
        break missingId;
      }

      id = R.id.shareAppButton;
      Button shareAppButton = ViewBindings.findChildViewById(rootView, id);
      if (shareAppButton == null) {
        break missingId;
      }

      id = R.id.shareToFacebookButton;
      Button shareToFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (shareToFacebookButton == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout passes all lookups yet fails this cast.
      return new FragmentShareAppBinding((LinearLayout) rootView, emailFriendButton, shareAppButton,
          shareToFacebookButton);
    }
    // For a layout lacking only shareAppButton, id is R.id.shareAppButton here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the enter_tutorial_view layout: a ConstraintLayout root and one button.
 * inflate builds the tree and bind wraps it, throwing NullPointerException if the button cannot be
 * found under the root.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class EnterTutorialViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterTutorialButton;

  /**
   * Private, so instances come from bind with a button already found.
   */
  private EnterTutorialViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterTutorialButton) {
    this.rootView = rootView;
    this.enterTutorialButton = enterTutorialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterTutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterTutorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment in this method. parent only shapes layout params unless
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.enter_tutorial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterTutorialViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.enterTutorialButton;
      Button enterTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (enterTutorialButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new EnterTutorialViewBinding((ConstraintLayout) rootView, enterTutorialButton);
    }
    // The only way here is the break, so id is R.id.enterTutorialButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

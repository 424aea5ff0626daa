/*
 * Gives typed access to the enter_done_tutorial_view layout: a ConstraintLayout root and one
 * button. Inflation passes the new tree to bind, which wraps it when the button exists and throws
 * NullPointerException otherwise.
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

public final class EnterDoneTutorialViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneTutorialButton;

  /**
   * Private, so a binding without its button cannot be built outside bind.
   */
  private EnterDoneTutorialViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneTutorialButton) {
    this.rootView = rootView;
    this.doneTutorialButton = doneTutorialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterDoneTutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterDoneTutorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this method, not the inflater, decides attachment. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.enter_done_tutorial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterDoneTutorialViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.doneTutorialButton;
      Button doneTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (doneTutorialButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new EnterDoneTutorialViewBinding((ConstraintLayout) rootView, doneTutorialButton);
    }
    // Here id is R.id.doneTutorialButton, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

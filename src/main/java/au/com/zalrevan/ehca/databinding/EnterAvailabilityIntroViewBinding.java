/*
 * Gives typed access to the enter_availability_intro_view layout: a ConstraintLayout root and one
 * button. inflate builds the tree and passes it to bind. bind returns an instance only if the
 * button is present and otherwise throws NullPointerException naming its id.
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

public final class EnterAvailabilityIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterMyAvailabilityButton;

  /**
   * Private; bind is its sole caller, so enterMyAvailabilityButton is non-null in any instance.
   */
  private EnterAvailabilityIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterMyAvailabilityButton) {
    this.rootView = rootView;
    this.enterMyAvailabilityButton = enterMyAvailabilityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterAvailabilityIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView below throws
   * NullPointerException.
   */
  @NonNull
  public static EnterAvailabilityIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_availability_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterAvailabilityIntroViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.enterMyAvailabilityButton;
      Button enterMyAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (enterMyAvailabilityButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new EnterAvailabilityIntroViewBinding((ConstraintLayout) rootView,
          enterMyAvailabilityButton);
    }
    // getResourceName yields the package-qualified entry name and throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

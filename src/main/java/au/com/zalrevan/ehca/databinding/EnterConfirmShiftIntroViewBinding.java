/*
 * Gives typed access to the enter_confirm_shift_intro_view layout, a ConstraintLayout root holding
 * one button. Inflation feeds bind, which either wraps the root and button or throws naming the
 * missing id.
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

public final class EnterConfirmShiftIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterConfirmShiftButton;

  /**
   * Only bind constructs this class, and only after the button lookup succeeds.
   */
  private EnterConfirmShiftIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterConfirmShiftButton) {
    this.rootView = rootView;
    this.enterConfirmShiftButton = enterConfirmShiftButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterConfirmShiftIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot() to a hierarchy if it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterConfirmShiftIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. attachToParent controls the separate addView, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.enter_confirm_shift_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterConfirmShiftIntroViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.enterConfirmShiftButton;
      Button enterConfirmShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmShiftButton == null) {
        break missingId;
      }

      return new EnterConfirmShiftIntroViewBinding((ConstraintLayout) rootView,
          enterConfirmShiftButton);
    }
    // Reached only through the break, when enterConfirmShiftButton is absent; the
    // NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

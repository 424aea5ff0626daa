/*
 * Gives typed access to the flash_toggle_button layout: a FrameLayout root and three image views
 * with the auto, off and on ids. The inflate methods create the tree and pass it to bind. bind
 * checks the image views in the order auto, off, on and returns an instance only when all three
 * are present.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class FlashToggleButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flashAutoButton;

  @NonNull
  public final ImageView flashOffButton;

  @NonNull
  public final ImageView flashOnButton;

  private FlashToggleButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView flashAutoButton, @NonNull ImageView flashOffButton,
      @NonNull ImageView flashOnButton) {
    this.rootView = rootView;
    this.flashAutoButton = flashAutoButton;
    this.flashOffButton = flashOffButton;
    this.flashOnButton = flashOnButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent alone decides the addView below; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.flash_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashToggleButtonBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.flash_auto_button;
      ImageView flashAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (flashAutoButton == null) {
        break missingId;
      }

      id = R.id.flash_off_button;
      ImageView flashOffButton = ViewBindings.findChildViewById(rootView, id);
      if (flashOffButton == null) {
        break missingId;
      }

      id = R.id.flash_on_button;
      ImageView flashOnButton = ViewBindings.findChildViewById(rootView, id);
      if (flashOnButton == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new FlashToggleButtonBinding((FrameLayout) rootView, flashAutoButton, flashOffButton,
          flashOnButton);
    }
    // id is the first failure in lookup order. With flash_auto_button present and flash_off_button
    // absent, the message names flash_off_button and flash_on_button is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

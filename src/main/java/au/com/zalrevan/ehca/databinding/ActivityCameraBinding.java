/*
 * Gives typed access to six named children of a FrameLayout-rooted layout: a LinearLayout, a
 * FlashToggleButton, a FrameLayout, an ImageView and two Buttons. inflate creates the tree and
 * hands it to bind, which resolves the ids in a fixed order and throws on the first absent one.
 * Otherwise bind builds the instance through the private constructor, so every field is non-null.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.FlashToggleButton;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cameraButtonHolder;

  @NonNull
  public final FlashToggleButton cameraFlashButton;

  /**
   * cameraPreview has the same FrameLayout type as the root but is a separate descendant, found by
   * its own id.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final Button recaptureButton;

  @NonNull
  public final Button usePhotoButton;

  /**
   * Private, and reached only from bind once all six lookups have succeeded.
   */
  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cameraButtonHolder, @NonNull FlashToggleButton cameraFlashButton,
      @NonNull FrameLayout cameraPreview, @NonNull ImageView captureButton,
      @NonNull Button recaptureButton, @NonNull Button usePhotoButton) {
    this.rootView = rootView;
    this.cameraButtonHolder = cameraButtonHolder;
    this.cameraFlashButton = cameraFlashButton;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.recaptureButton = recaptureButton;
    this.usePhotoButton = usePhotoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and applies the flag through addView, so bind always receives the
    // layout's own root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break carries the id of the failed lookup to the lines after it. For
    // example, a layout lacking only use_photo_button passes five checks, then breaks with id set
    // to that one.
    missingId: {
      id = R.id.camera_button_holder;
      LinearLayout cameraButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonHolder == null) {
        break missingId;
      }

      id = R.id.camera_flash_button;
      FlashToggleButton cameraFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashButton == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.recapture_button;
      Button recaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (recaptureButton == null) {
        break missingId;
      }

      id = R.id.use_photo_button;
      Button usePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (usePhotoButton == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a FrameLayout.
      return new ActivityCameraBinding((FrameLayout) rootView, cameraButtonHolder,
          cameraFlashButton, cameraPreview, captureButton, recaptureButton, usePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

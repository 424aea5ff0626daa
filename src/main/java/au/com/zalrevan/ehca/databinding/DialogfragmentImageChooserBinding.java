/*
 * Binds the dialogfragment_image_chooser layout to its camera, picker and cancel buttons.
 * Inflating goes through bind, which requires all three buttons under a LinearLayout root.
 * Otherwise it throws with the missing id's resource name.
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

public final class DialogfragmentImageChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button pickerButton;

  private DialogfragmentImageChooserBinding(@NonNull LinearLayout rootView,
      @NonNull Button cameraButton, @NonNull Button cancelButton, @NonNull Button pickerButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.pickerButton = pickerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and without a parent its root layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step and throws if requested
    // with a null parent.
    View root = inflater.inflate(R.layout.dialogfragment_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentImageChooserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order matters only for the report: with both cameraButton and pickerButton absent,
      // cameraButton is named.
      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pickerButton;
      Button pickerButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new DialogfragmentImageChooserBinding((LinearLayout) rootView, cameraButton,
          cancelButton, pickerButton);
    }
    // getResourceName converts the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

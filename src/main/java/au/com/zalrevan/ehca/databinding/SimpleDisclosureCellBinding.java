/*
 * Binds the simple_disclosure_cell layout, which is inflated straight into a caller's parent
 * rather than into a root of its own. There is only one inflate, and it returns a binding whose
 * root is that parent. The image and the value text are therefore searched for among everything
 * the parent holds.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class SimpleDisclosureCellBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever parent or view was passed in, not a container
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView timesheetDisclosureImage;

  @NonNull
  public final TextView valueTextView;

  private SimpleDisclosureCellBinding(@NonNull View rootView,
      @NonNull ImageView timesheetDisclosureImage, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.timesheetDisclosureImage = timesheetDisclosureImage;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDisclosureCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call adds the layout's views to parent and returns parent
    // itself, so bind(parent) finds them there.
    inflater.inflate(R.layout.simple_disclosure_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleDisclosureCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.timesheetDisclosureImage;
      ImageView timesheetDisclosureImage = ViewBindings.findChildViewById(rootView, id);
      if (timesheetDisclosureImage == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new SimpleDisclosureCellBinding(rootView, timesheetDisclosureImage, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

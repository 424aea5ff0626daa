/*
 * Wraps the record_of_care_header_field layout, a LinearLayout pairing a key TextView with a value
 * TextView. The three static entry points all lead to bind. bind resolves header_key, then
 * header_value, and constructs the holder only if both exist.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class RecordOfCareHeaderFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerKey;

  @NonNull
  public final TextView headerValue;

  private RecordOfCareHeaderFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerKey, @NonNull TextView headerValue) {
    this.rootView = rootView;
    this.headerKey = headerKey;
    this.headerValue = headerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordOfCareHeaderFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordOfCareHeaderFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // at the end of parent's children, and parent must then be non-null.
    View root = inflater.inflate(R.layout.record_of_care_header_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordOfCareHeaderFieldBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_key;
      TextView headerKey = ViewBindings.findChildViewById(rootView, id);
      if (headerKey == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      return new RecordOfCareHeaderFieldBinding((LinearLayout) rootView, headerKey, headerValue);
    }
    // getResourceName turns the id that failed into its package-qualified resource name for the
    // message; for example, a missing header_value is reported by that name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

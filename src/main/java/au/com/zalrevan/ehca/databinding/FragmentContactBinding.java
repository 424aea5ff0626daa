/*
 * Binds the contact fragment layout, a LinearLayout root holding a call button and a Google Maps
 * MapView. inflate builds the tree from R.layout.fragment_contact, and bind finds both children by
 * ID or throws, naming the first missing one.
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

import com.google.android.gms.maps.MapView;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callAgencyButton;

  /**
   * Only the reference is held; this class makes no MapView lifecycle calls, so those rest with
   * whoever uses this field.
   */
  @NonNull
  public final MapView map;

  private FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull Button callAgencyButton,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.callAgencyButton = callAgencyButton;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.callAgencyButton;
      Button callAgencyButton = ViewBindings.findChildViewById(rootView, id);
      if (callAgencyButton == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children were found.
      return new FragmentContactBinding((LinearLayout) rootView, callAgencyButton, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

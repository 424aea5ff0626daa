/*
 * Gives typed access to the logout confirmation layout. inflate builds R.layout.fragment_logout,
 * and bind checks that its single required child, a Button, is present before wrapping the
 * LinearLayout root.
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

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmLogoutButton;

  /**
   * Only reachable from bind, after confirmLogoutButton has been found.
   */
  private FragmentLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmLogoutButton) {
    this.rootView = rootView;
    this.confirmLogoutButton = confirmLogoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container;
    // attaching, when asked, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any path out of this block other than the return means
    // confirmLogoutButton was absent, and id still holds its resource id.
    missingId: {
      id = R.id.confirmLogoutButton;
      Button confirmLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmLogoutButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLogoutBinding((LinearLayout) rootView, confirmLogoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

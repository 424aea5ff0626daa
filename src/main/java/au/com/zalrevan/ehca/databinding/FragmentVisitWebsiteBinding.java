/*
 * Wraps R.layout.fragment_visit_website, exposing its one required Button, visitWebsiteButton,
 * under a LinearLayout root. inflate creates the tree, and bind checks for the button before
 * wrapping it.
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

public final class FragmentVisitWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button visitWebsiteButton;

  /**
   * Callable only from bind, once visitWebsiteButton is known to exist.
   */
  private FragmentVisitWebsiteBinding(@NonNull LinearLayout rootView,
      @NonNull Button visitWebsiteButton) {
    this.rootView = rootView;
    this.visitWebsiteButton = visitWebsiteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView below, so parent here only sets layout parameters and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visit_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitWebsiteBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block can only come from the single lookup, which leaves id as
    // R.id.visitWebsiteButton for the message.
    missingId: {
      id = R.id.visitWebsiteButton;
      Button visitWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (visitWebsiteButton == null) {
        break missingId;
      }

      return new FragmentVisitWebsiteBinding((LinearLayout) rootView, visitWebsiteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one page of the rating flow, R.layout.fragment_rate_shift_page, exposing the TextView
 * questionText and the LinearLayout ratingStarContainer. inflate builds the tree and passes it to
 * bind, which requires both children and throws naming the first one missing.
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

public final class FragmentRateShiftPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  /**
   * Exposed only as its container type; this binding adds nothing to it.
   */
  @NonNull
  public final LinearLayout ratingStarContainer;

  private FragmentRateShiftPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionText, @NonNull LinearLayout ratingStarContainer) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.ratingStarContainer = ratingStarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateShiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateShiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes layout parameters here. Attaching is done by the following
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rate_shift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateShiftPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // questionText is checked first, so a layout missing both children reports questionText.
      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.ratingStarContainer;
      LinearLayout ratingStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarContainer == null) {
        break missingId;
      }

      // Cast to LinearLayout after both lookups; any other root type throws ClassCastException.
      return new FragmentRateShiftPageBinding((LinearLayout) rootView, questionText,
          ratingStarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

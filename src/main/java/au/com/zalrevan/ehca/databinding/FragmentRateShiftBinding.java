/*
 * Wraps the shift-rating layout, R.layout.fragment_rate_shift: a ViewPager2 with a PageIndicator,
 * a MaterialButton and an included app bar that gets its own binding. bind looks up the four
 * children in order, builds the nested AppbarLayoutBinding from the included view, and throws
 * naming the first id it cannot find. inflate creates the tree and then defers to bind.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.PageIndicator;

import com.google.android.material.button.MaterialButton;

public final class FragmentRateShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under appbar_layout.
   */
  @NonNull
  public final AppbarLayoutBinding appbarLayout;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton skipButton;

  private FragmentRateShiftBinding(@NonNull LinearLayout rootView,
      @NonNull AppbarLayoutBinding appbarLayout, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager2 pager, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the parent only supplies layout parameters. The explicit
    // addView below does the attaching and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateShiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Looked up as a plain View, since the included layout's own binding class takes it from
      // here.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before the remaining lookups. Anything
      // AppbarLayoutBinding.bind throws therefore surfaces ahead of a missing pageIndicator, pager
      // or skipButton.
      AppbarLayoutBinding binding_appbarLayout = AppbarLayoutBinding.bind(appbarLayout);

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every lookup has succeeded.
      return new FragmentRateShiftBinding((LinearLayout) rootView, binding_appbarLayout,
          pageIndicator, pager, skipButton);
    }
    // id still holds the failed lookup. For example, it is R.id.pager when appbar_layout and
    // pageIndicator were found but pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

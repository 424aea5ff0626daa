/*
 * Wraps the tutorial layout, R.layout.fragment_tutorial, whose ConstraintLayout root holds a
 * FrameLayout named content and a skip Button. inflate builds the tree, and bind finds both by id,
 * throwing with the resource name of the first one missing.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a FrameLayout holder; this binding puts nothing inside it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Button skipButton;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.content = content;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs layout parameters. Attaching, when requested, is the separate
    // addView step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is looked up before skipButton, so with both missing the error names content.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, content, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a FrameLayout-rooted tutorial text layout, exposing a nested background FrameLayout and
 * two TextViews: a plain one and a highlight one. Inflating through either overload and binding an
 * existing view both end in bind. bind resolves the three children in order and throws as soon as
 * one is missing.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class TutorialTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final TextView tutorialHighlightTextView;

  @NonNull
  public final TextView tutorialTextView;

  private TutorialTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundView, @NonNull TextView tutorialHighlightTextView,
      @NonNull TextView tutorialTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.tutorialHighlightTextView = tutorialHighlightTextView;
    this.tutorialTextView = tutorialTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView attaches the view afterwards, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the first missing child. For
    // example, if the background exists but that TextView does not, id is
    // R.id.tutorialHighlightTextView.
    missingId: {
      id = R.id.backgroundView;
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.tutorialHighlightTextView;
      TextView tutorialHighlightTextView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHighlightTextView == null) {
        break missingId;
      }

      id = R.id.tutorialTextView;
      TextView tutorialTextView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTextView == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new TutorialTextViewBinding((FrameLayout) rootView, backgroundView,
          tutorialHighlightTextView, tutorialTextView);
    }
    // The resource id is turned into its full name so the exception identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a tutorial screenshot layout rooted at a ConstraintLayout, pairing a TutorialImageView
 * with a TextView. The inflate and bind paths meet in bind, which looks up the image first and
 * then the text. It throws if either is missing, and only then builds the binding.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.TutorialImageView;

public final class ViewTutorialScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TutorialImageView tutorialImage;

  @NonNull
  public final TextView tutorialText;

  private ViewTutorialScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TutorialImageView tutorialImage, @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.tutorialImage = tutorialImage;
    this.tutorialText = tutorialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_tutorial_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialScreenshotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the child being looked up. For example, if the image exists but the text does not,
    // id is R.id.tutorialText when the break fires.
    missingId: {
      id = R.id.tutorialImage;
      TutorialImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.tutorialText;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ViewTutorialScreenshotBinding((ConstraintLayout) rootView, tutorialImage,
          tutorialText);
    }
    // Converts the remembered id into its full resource name, so the exception message names the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

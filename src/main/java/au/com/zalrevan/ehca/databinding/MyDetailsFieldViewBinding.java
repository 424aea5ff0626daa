/*
 * Holds the six child views of the my_details_field_view layout under a ConstraintLayout root: a
 * field label, a FrameLayout, a Guideline, and a tag row made of a LinearLayout, an icon and a
 * text. Callers get the holder from inflate or bind. bind resolves the ids one at a time in the
 * order of the constructor parameters and stops at the first one it cannot find. The fields are
 * final, so a binding stays tied to the views found when it was made.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class MyDetailsFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldTextView;

  @NonNull
  public final FrameLayout fieldViewContainer;

  /**
   * The Guideline is required like any other child, so removing it from the layout makes bind
   * throw even though a Guideline is not drawn and only anchors constraints.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView tagIconImageView;

  @NonNull
  public final TextView tagTextView;

  private MyDetailsFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldTextView, @NonNull FrameLayout fieldViewContainer,
      @NonNull Guideline guideline, @NonNull LinearLayout tagContainer,
      @NonNull ImageView tagIconImageView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.fieldTextView = fieldTextView;
    this.fieldViewContainer = fieldViewContainer;
    this.guideline = guideline;
    this.tagContainer = tagContainer;
    this.tagIconImageView = tagIconImageView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDetailsFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDetailsFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.my_details_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDetailsFieldViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing id is the one reported; for example,
      // with guideline and tagTextView both absent, the exception names guideline and tagTextView
      // is never searched for.
      id = R.id.fieldTextView;
      TextView fieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldTextView == null) {
        break missingId;
      }

      id = R.id.fieldViewContainer;
      FrameLayout fieldViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldViewContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagIconImageView;
      ImageView tagIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconImageView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // Every reference is non-null at this point; the cast requires a ConstraintLayout root.
      return new MyDetailsFieldViewBinding((ConstraintLayout) rootView, fieldTextView,
          fieldViewContainer, guideline, tagContainer, tagIconImageView, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

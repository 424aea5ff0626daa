/*
 * Wraps the dialogfragment_progress layout, exposing its ProgressBar and title TextView. inflate
 * delegates to bind, which returns only when both children exist under a LinearLayout root.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class DialogfragmentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressDialogTitleView;

  private DialogfragmentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressDialogTitleView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressDialogTitleView = progressDialogTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root has no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialogfragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ProgressBar is checked first, so when both children are missing the message names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDialogTitleView;
      TextView progressDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogTitleView == null) {
        break missingId;
      }

      // Both children were found here, but a root of another type still fails with
      // ClassCastException.
      return new DialogfragmentProgressBinding((LinearLayout) rootView, progressBar,
          progressDialogTitleView);
    }
    // id holds the failed lookup, for example R.id.progressDialogTitleView when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

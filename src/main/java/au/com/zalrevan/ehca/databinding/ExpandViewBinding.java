/*
 * Gives typed access to the expand_view layout: a LinearLayout root, a LinearLayout named content
 * and an ExpandablePanel. Inflation hands the tree to bind, which finds content before the panel.
 * bind returns an instance only when both are present and otherwise throws with the first missing
 * id.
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

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.ExpandablePanel;

public final class ExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExpandablePanel inChargeTimesPanel;

  /**
   * Private, so content and inChargeTimesPanel are non-null in any instance because bind checks
   * them first.
   */
  private ExpandViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ExpandablePanel inChargeTimesPanel) {
    this.rootView = rootView;
    this.content = content;
    this.inChargeTimesPanel = inChargeTimesPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to the addView below; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inChargeTimesPanel;
      ExpandablePanel inChargeTimesPanel = ViewBindings.findChildViewById(rootView, id);
      if (inChargeTimesPanel == null) {
        break missingId;
      }

      return new ExpandViewBinding((LinearLayout) rootView, content, inChargeTimesPanel);
    }
    // If content is missing, id is R.id.content and the panel is never looked up. If only the
    // panel is missing, id is R.id.inChargeTimesPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

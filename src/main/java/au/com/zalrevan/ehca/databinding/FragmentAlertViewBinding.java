/*
 * Gives typed access to the fragment_alert_view layout: a FrameLayout root with heading, link and
 * text fields and a help icon. Both inflate methods build the tree and feed it to bind. bind
 * checks the four children in the order heading, help icon, link, text and returns a wrapper only
 * when all are found. The first absent one is reported in a NullPointerException.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class FragmentAlertViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertHeadingField;

  @NonNull
  public final AppCompatImageView alertHelpIcon;

  @NonNull
  public final TextView alertLinkField;

  @NonNull
  public final TextView alertTextField;

  /**
   * Private; only bind constructs it, after each of the four lookups has returned non-null.
   */
  private FragmentAlertViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertHeadingField, @NonNull AppCompatImageView alertHelpIcon,
      @NonNull TextView alertLinkField, @NonNull TextView alertTextField) {
    this.rootView = rootView;
    this.alertHeadingField = alertHeadingField;
    this.alertHelpIcon = alertHelpIcon;
    this.alertLinkField = alertLinkField;
    this.alertTextField = alertTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent triggers addView below and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.alertHeadingField;
      TextView alertHeadingField = ViewBindings.findChildViewById(rootView, id);
      if (alertHeadingField == null) {
        break missingId;
      }

      id = R.id.alertHelpIcon;
      AppCompatImageView alertHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertHelpIcon == null) {
        break missingId;
      }

      id = R.id.alertLinkField;
      TextView alertLinkField = ViewBindings.findChildViewById(rootView, id);
      if (alertLinkField == null) {
        break missingId;
      }

      id = R.id.alertTextField;
      TextView alertTextField = ViewBindings.findChildViewById(rootView, id);
      if (alertTextField == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentAlertViewBinding((FrameLayout) rootView, alertHeadingField, alertHelpIcon,
          alertLinkField, alertTextField);
    }
    // A break lands here with id naming the failed lookup. For example, a missing alertHelpIcon
    // leaves id as R.id.alertHelpIcon and skips the link and text lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

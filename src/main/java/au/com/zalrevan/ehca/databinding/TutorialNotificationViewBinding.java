/*
 * Binds the tutorial_notification_view layout: a FrameLayout root holding an app icon and an app
 * name label. inflate creates the tree and delegates to bind. bind looks up the icon, then the
 * name, and throws NullPointerException naming the first ID it cannot find. A returned binding
 * therefore always has both views.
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

public final class TutorialNotificationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * appIcon is typed AppCompatImageView, so the view under R.id.appIcon must be assignable to that
   * type.
   */
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView appName;

  private TutorialNotificationViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps root as the inflated layout rather than
    // the parent, which bind relies on.
    View root = inflater.inflate(R.layout.tutorial_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialNotificationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If appIcon is absent, id stays R.id.appIcon, the appName lookup is skipped, and the
    // exception names appIcon.
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new TutorialNotificationViewBinding((FrameLayout) rootView, appIcon, appName);
    }
    // The message uses the full resource name of the ID that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

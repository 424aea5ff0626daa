/*
 * Binds the calendar_sync_activity layout, whose root is itself the only bound view: a FrameLayout
 * exposed both through getRoot and as the container field. With no children to find, bind only
 * checks for null and casts, so both references are always the same object.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import au.com.zalrevan.ehca.R;

public final class CalendarSyncActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout instance as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout container;

  private CalendarSyncActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSyncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSyncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the FrameLayout root.
    View root = inflater.inflate(R.layout.calendar_sync_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSyncActivityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so a null argument is reported here
    // with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    // rootView and container are passed the same object, so the binding holds one view under two
    // names.
    return new CalendarSyncActivityBinding((FrameLayout) rootView, container);
  }
}

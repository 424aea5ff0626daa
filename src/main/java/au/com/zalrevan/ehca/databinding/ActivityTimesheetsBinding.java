/*
 * Binds the activity_timesheets layout: a LinearLayout root holding a tab selector, a list, an
 * empty-state text view and a progress bar. The inflate overloads create the tree and pass it to
 * bind, which resolves the four children in order and fails fast on the first one missing. The
 * binding only holds references; which of the list, empty text or loading indicator is shown is
 * left to whoever uses it, as nothing here changes visibility.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityTimesheetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabSelector;

  @NonNull
  public final TextView timesheetEmptyView;

  @NonNull
  public final ListView timesheetListView;

  @NonNull
  public final ProgressBar timesheetLoadingIndicator;

  private ActivityTimesheetsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabSelector,
      @NonNull TextView timesheetEmptyView, @NonNull ListView timesheetListView,
      @NonNull ProgressBar timesheetLoadingIndicator) {
    this.rootView = rootView;
    this.tabSelector = tabSelector;
    this.timesheetEmptyView = timesheetEmptyView;
    this.timesheetListView = timesheetListView;
    this.timesheetLoadingIndicator = timesheetLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimesheetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent;
    // the parent is only used for layout params.
    View root = inflater.inflate(R.layout.activity_timesheets, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating, keeps the return value the layout root while still
      // honouring attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimesheetsBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in the order tabSelector, timesheetEmptyView, timesheetListView,
    // timesheetLoadingIndicator; id tracks the current one so the error below names exactly the
    // view that was not found.
    missingId: {
      id = R.id.tabSelector;
      TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.timesheetEmptyView;
      TextView timesheetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (timesheetEmptyView == null) {
        break missingId;
      }

      id = R.id.timesheetListView;
      ListView timesheetListView = ViewBindings.findChildViewById(rootView, id);
      if (timesheetListView == null) {
        break missingId;
      }

      id = R.id.timesheetLoadingIndicator;
      ProgressBar timesheetLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timesheetLoadingIndicator == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityTimesheetsBinding((LinearLayout) rootView, tabSelector, timesheetEmptyView,
          timesheetListView, timesheetLoadingIndicator);
    }
    // The numeric id is turned back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

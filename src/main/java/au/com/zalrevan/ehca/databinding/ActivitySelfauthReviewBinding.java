/*
 * Gives typed access to the StaffReviewTimesheetView and the submit button of the
 * activity_selfauth_review layout, under a ScrollView root. inflate builds the tree and passes it
 * to bind, and bind resolves both ids and calls the private constructor only when both are found,
 * so neither field is ever null. A missing view makes bind throw with its resource name.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.StaffReviewTimesheetView;

public final class ActivitySelfauthReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field is named clientReviewTimesheetView but holds a StaffReviewTimesheetView; its name
   * matches the layout id it is looked up by.
   */
  @NonNull
  public final StaffReviewTimesheetView clientReviewTimesheetView;

  @NonNull
  public final Button submitSelfAuthTimesheetButton;

  private ActivitySelfauthReviewBinding(@NonNull ScrollView rootView,
      @NonNull StaffReviewTimesheetView clientReviewTimesheetView,
      @NonNull Button submitSelfAuthTimesheetButton) {
    this.rootView = rootView;
    this.clientReviewTimesheetView = clientReviewTimesheetView;
    this.submitSelfAuthTimesheetButton = submitSelfAuthTimesheetButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfauthReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfauthReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_selfauth_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfauthReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clientReviewTimesheetView;
      StaffReviewTimesheetView clientReviewTimesheetView = ViewBindings.findChildViewById(rootView, id);
      if (clientReviewTimesheetView == null) {
        break missingId;
      }

      id = R.id.submitSelfAuthTimesheetButton;
      Button submitSelfAuthTimesheetButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSelfAuthTimesheetButton == null) {
        break missingId;
      }

      return new ActivitySelfauthReviewBinding((ScrollView) rootView, clientReviewTimesheetView,
          submitSelfAuthTimesheetButton);
    }
    // id holds the last value assigned before the break: clientReviewTimesheetView if the first
    // lookup failed, or submitSelfAuthTimesheetButton if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_record_of_care layout: its FrameLayout root, the care record
 * list, two LinearLayout sections, a status text and the submit button. inflate produces the tree
 * and passes it to bind, which resolves the five children by id before the private constructor
 * runs, so no field is null in a returned instance. A missing child makes bind throw with that
 * child's resource name.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.InnerHorizontalDragRecyclerView;

public final class ActivityRecordOfCareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the passed root view.
   */
  @NonNull
  public final FrameLayout activityRecordOfCare;

  @NonNull
  public final InnerHorizontalDragRecyclerView careRecordList;

  @NonNull
  public final LinearLayout headerFields;

  @NonNull
  public final LinearLayout recordOfCareView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button submitTimesheet;

  private ActivityRecordOfCareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRecordOfCare,
      @NonNull InnerHorizontalDragRecyclerView careRecordList,
      @NonNull LinearLayout headerFields, @NonNull LinearLayout recordOfCareView,
      @NonNull TextView statusText, @NonNull Button submitTimesheet) {
    this.rootView = rootView;
    this.activityRecordOfCare = activityRecordOfCare;
    this.careRecordList = careRecordList;
    this.headerFields = headerFields;
    this.recordOfCareView = recordOfCareView;
    this.statusText = statusText;
    this.submitTimesheet = submitTimesheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it without
    // adding the view; addView then attaches it only on request, and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_record_of_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordOfCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the activityRecordOfCare view
      FrameLayout activityRecordOfCare = (FrameLayout) rootView;

      // The root cast above happens before id is ever set, so a root that is not a FrameLayout
      // throws ClassCastException rather than reaching the missing-id message.
      id = R.id.care_record_list;
      InnerHorizontalDragRecyclerView careRecordList = ViewBindings.findChildViewById(rootView, id);
      if (careRecordList == null) {
        break missingId;
      }

      id = R.id.header_fields;
      LinearLayout headerFields = ViewBindings.findChildViewById(rootView, id);
      if (headerFields == null) {
        break missingId;
      }

      id = R.id.record_of_care_view;
      LinearLayout recordOfCareView = ViewBindings.findChildViewById(rootView, id);
      if (recordOfCareView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.submit_timesheet;
      Button submitTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (submitTimesheet == null) {
        break missingId;
      }

      return new ActivityRecordOfCareBinding((FrameLayout) rootView, activityRecordOfCare,
          careRecordList, headerFields, recordOfCareView, statusText, submitTimesheet);
    }
    // Reached only through a break, when id is the last one assigned. For example, a layout
    // without status_text stops at the fourth lookup and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

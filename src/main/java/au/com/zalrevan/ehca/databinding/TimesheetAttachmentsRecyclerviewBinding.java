/*
 * Wraps the timesheet_attachments_recyclerview layout, whose root is itself a RecyclerView, so
 * there are no child lookups and getRoot gives the list directly.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import au.com.zalrevan.ehca.R;

public final class TimesheetAttachmentsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private TimesheetAttachmentsRecyclerviewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetAttachmentsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetAttachmentsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RecyclerView itself, which bind then casts.
    View root = inflater.inflate(R.layout.timesheet_attachments_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetAttachmentsRecyclerviewBinding bind(@NonNull View rootView) {
    // The only check is for a null root; a root of any type other than RecyclerView fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimesheetAttachmentsRecyclerviewBinding((RecyclerView) rootView);
  }
}

/*
 * Gives typed access to the done button and the read-only timesheet view of the activity_receipt
 * layout. inflate creates the tree and forwards it to bind, which finds both children by id and
 * builds the instance only once both are present; otherwise it throws with the missing view's
 * resource name.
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
import au.com.zalrevan.ehca.views.ReceiptReadOnlyTimesheetView;

public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button receiptDoneButton;

  @NonNull
  public final ReceiptReadOnlyTimesheetView receiptTimesheetView;

  private ActivityReceiptBinding(@NonNull ScrollView rootView, @NonNull Button receiptDoneButton,
      @NonNull ReceiptReadOnlyTimesheetView receiptTimesheetView) {
    this.rootView = rootView;
    this.receiptDoneButton = receiptDoneButton;
    this.receiptTimesheetView = receiptTimesheetView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params either
    // way; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return; id then holds whichever of the two ids
    // was being searched, and receiptDoneButton is checked first.
    missingId: {
      id = R.id.receiptDoneButton;
      Button receiptDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptDoneButton == null) {
        break missingId;
      }

      id = R.id.receiptTimesheetView;
      ReceiptReadOnlyTimesheetView receiptTimesheetView = ViewBindings.findChildViewById(rootView, id);
      if (receiptTimesheetView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityReceiptBinding((ScrollView) rootView, receiptDoneButton,
          receiptTimesheetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the receipt_cell layout, a LinearLayout holding a label TextView and a value
 * TextView. bind looks both up by id, label first, and either returns a holder with the two
 * references or throws naming the first id not found. inflate only creates the row and delegates
 * to bind.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class ReceiptCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receiptCellLabel;

  @NonNull
  public final TextView receiptCellValue;

  private ReceiptCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView receiptCellLabel, @NonNull TextView receiptCellValue) {
    this.rootView = rootView;
    this.receiptCellLabel = receiptCellLabel;
    this.receiptCellValue = receiptCellValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so a caller adding it
    // later must supply them or accept the container's defaults from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.receiptCellLabel;
      TextView receiptCellLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellLabel == null) {
        break missingId;
      }

      // Reached only once the label exists; a missing value view leaves id set here, so the
      // exception names receiptCellValue.
      id = R.id.receiptCellValue;
      TextView receiptCellValue = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellValue == null) {
        break missingId;
      }

      return new ReceiptCellBinding((LinearLayout) rootView, receiptCellLabel, receiptCellValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five ReceiptCell rows and the done button of the activity_receipt2
 * layout. inflate builds the view tree and passes it to bind, and bind can also be called on an
 * existing tree. bind resolves all six children by id before it calls the private constructor, so
 * a returned instance holds no null view. A missing id makes bind throw instead of returning.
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
import au.com.zalrevan.ehca.views.ReceiptCell;

public final class ActivityReceipt2Binding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to it; any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReceiptCell receiptCellClient;

  @NonNull
  public final ReceiptCell receiptCellQuickpay;

  @NonNull
  public final ReceiptCell receiptCellReceiptNo;

  @NonNull
  public final ReceiptCell receiptCellShiftDate;

  @NonNull
  public final ReceiptCell receiptCellShiftTime;

  @NonNull
  public final Button receiptDoneButton;

  private ActivityReceipt2Binding(@NonNull ScrollView rootView, @NonNull ReceiptCell receiptCellClient,
      @NonNull ReceiptCell receiptCellQuickpay, @NonNull ReceiptCell receiptCellReceiptNo,
      @NonNull ReceiptCell receiptCellShiftDate, @NonNull ReceiptCell receiptCellShiftTime,
      @NonNull Button receiptDoneButton) {
    this.rootView = rootView;
    this.receiptCellClient = receiptCellClient;
    this.receiptCellQuickpay = receiptCellQuickpay;
    this.receiptCellReceiptNo = receiptCellReceiptNo;
    this.receiptCellShiftDate = receiptCellShiftDate;
    this.receiptCellShiftTime = receiptCellShiftTime;
    this.receiptDoneButton = receiptDoneButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceipt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceipt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_receipt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceipt2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into the shared local before searching, so when a break leaves
    // this block, id still names the view that was not found. For example, a layout without
    // receiptCellQuickpay breaks at the second check with id equal to R.id.receiptCellQuickpay.
    missingId: {
      id = R.id.receiptCellClient;
      ReceiptCell receiptCellClient = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellClient == null) {
        break missingId;
      }

      id = R.id.receiptCellQuickpay;
      ReceiptCell receiptCellQuickpay = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellQuickpay == null) {
        break missingId;
      }

      id = R.id.receiptCellReceiptNo;
      ReceiptCell receiptCellReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellReceiptNo == null) {
        break missingId;
      }

      id = R.id.receiptCellShiftDate;
      ReceiptCell receiptCellShiftDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellShiftDate == null) {
        break missingId;
      }

      id = R.id.receiptCellShiftTime;
      ReceiptCell receiptCellShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptCellShiftTime == null) {
        break missingId;
      }

      id = R.id.receiptDoneButton;
      Button receiptDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptDoneButton == null) {
        break missingId;
      }

      return new ActivityReceipt2Binding((ScrollView) rootView, receiptCellClient,
          receiptCellQuickpay, receiptCellReceiptNo, receiptCellShiftDate, receiptCellShiftTime,
          receiptDoneButton);
    }
    // Turns the failing id into its resource name so the exception message names the missing view;
    // lookups run in field order, so only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

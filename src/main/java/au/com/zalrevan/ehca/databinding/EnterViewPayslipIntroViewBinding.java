/*
 * Gives typed access to the enter_view_payslip_intro_view layout, a ConstraintLayout root with one
 * button. The inflate methods produce the view tree and bind verifies the button, returning the
 * wrapper or throwing with the missing id.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class EnterViewPayslipIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button viewPayslipButton;

  /**
   * Private; the constructor is called from bind alone, once the button is found.
   */
  private EnterViewPayslipIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button viewPayslipButton) {
    this.rootView = rootView;
    this.viewPayslipButton = viewPayslipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterViewPayslipIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterViewPayslipIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. attachToParent decides the addView below, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_view_payslip_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterViewPayslipIntroViewBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.viewPayslipButton;
      Button viewPayslipButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPayslipButton == null) {
        break missingId;
      }

      return new EnterViewPayslipIntroViewBinding((ConstraintLayout) rootView, viewPayslipButton);
    }
    // id is R.id.viewPayslipButton here; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

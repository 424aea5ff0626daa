/*
 * Gives typed access to the dialogfragment_view_record_timesheet layout: its LinearLayout root,
 * two buttons and a text view. Both inflate methods build the view tree and pass it to bind. bind
 * looks up the three children in a fixed order and either returns a filled instance or throws,
 * naming the first absent id.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class DialogfragmentViewRecordTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button viewRecordOfCareButton;

  @NonNull
  public final TextView viewRecordOfCaretextView;

  private DialogfragmentViewRecordTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button viewRecordOfCareButton,
      @NonNull TextView viewRecordOfCaretextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.viewRecordOfCareButton = viewRecordOfCareButton;
    this.viewRecordOfCaretextView = viewRecordOfCaretextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentViewRecordTimesheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added afterwards, so parent only supplies
   * layout params unless attachToParent is set. attachToParent true with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static DialogfragmentViewRecordTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_view_record_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentViewRecordTimesheetBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.viewRecordOfCareButton;
      Button viewRecordOfCareButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordOfCareButton == null) {
        break missingId;
      }

      id = R.id.viewRecordOfCaretextView;
      TextView viewRecordOfCaretextView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordOfCaretextView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogfragmentViewRecordTimesheetBinding((LinearLayout) rootView, cancelButton,
          viewRecordOfCareButton, viewRecordOfCaretextView);
    }
    // Each break arrives here with id set to the failed lookup. If cancelButton is found but
    // viewRecordOfCareButton is not, id is R.id.viewRecordOfCareButton and the text view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the twelve named child views of a layout whose root is a ScrollView, among them two
 * ExpandablePanels, a SwitchCompat, an EditText, a SubmitPhotoReadOnlyTimesheetView and a submit
 * Button. The inflate overloads pass the new root to bind, which can also take a root inflated
 * elsewhere. bind checks each id in turn and throws on the first one not found. Only a full set
 * reaches the private constructor, so the fields are never null on a returned binding.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.ExpandablePanel;
import au.com.zalrevan.ehca.views.SubmitPhotoReadOnlyTimesheetView;

public final class ActivityCaptureTimesheetImageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView chooseImageView;

  /**
   * content and content1 come from two separate ids and have different types, a TextView and a
   * FrameLayout.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout content1;

  @NonNull
  public final ExpandablePanel payDatePanel;

  @NonNull
  public final SwitchCompat quickPayToggleButton;

  @NonNull
  public final LinearLayout quickPayView;

  @NonNull
  public final ExpandablePanel quickpayDisclaimerPanel;

  @NonNull
  public final Button submitTimesheetImageButton;

  @NonNull
  public final TextView textView;

  /**
   * timeSheetNumberField and timesheetPrefixField differ in type, EditText versus TextView, and in
   * casing; each matches its own id exactly.
   */
  @NonNull
  public final EditText timeSheetNumberField;

  @NonNull
  public final TextView timesheetPrefixField;

  @NonNull
  public final SubmitPhotoReadOnlyTimesheetView timesheetView;

  /**
   * The parameters follow the order in which bind checks the ids, which is also the order of the
   * fields.
   */
  private ActivityCaptureTimesheetImageBinding(@NonNull ScrollView rootView,
      @NonNull ImageView chooseImageView, @NonNull TextView content, @NonNull FrameLayout content1,
      @NonNull ExpandablePanel payDatePanel, @NonNull SwitchCompat quickPayToggleButton,
      @NonNull LinearLayout quickPayView, @NonNull ExpandablePanel quickpayDisclaimerPanel,
      @NonNull Button submitTimesheetImageButton, @NonNull TextView textView,
      @NonNull EditText timeSheetNumberField, @NonNull TextView timesheetPrefixField,
      @NonNull SubmitPhotoReadOnlyTimesheetView timesheetView) {
    this.rootView = rootView;
    this.chooseImageView = chooseImageView;
    this.content = content;
    this.content1 = content1;
    this.payDatePanel = payDatePanel;
    this.quickPayToggleButton = quickPayToggleButton;
    this.quickPayView = quickPayView;
    this.quickpayDisclaimerPanel = quickpayDisclaimerPanel;
    this.submitTimesheetImageButton = submitTimesheetImageButton;
    this.textView = textView;
    this.timeSheetNumberField = timeSheetNumberField;
    this.timesheetPrefixField = timesheetPrefixField;
    this.timesheetView = timesheetView;
  }

  /**
   * Typed as ScrollView, matching the cast in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureTimesheetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the ScrollView root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureTimesheetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added to parent afterwards when
    // attachToParent is true, which needs a non-null parent, and bind always sees the ScrollView
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_capture_timesheet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureTimesheetImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all twelve checks. Every failed lookup breaks out
    // with id still holding its own value, while success returns from inside and never reaches the
    // throw.
    missingId: {
      id = R.id.chooseImageView;
      ImageView chooseImageView = ViewBindings.findChildViewById(rootView, id);
      if (chooseImageView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      FrameLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.payDatePanel;
      ExpandablePanel payDatePanel = ViewBindings.findChildViewById(rootView, id);
      if (payDatePanel == null) {
        break missingId;
      }

      id = R.id.quickPayToggleButton;
      SwitchCompat quickPayToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (quickPayToggleButton == null) {
        break missingId;
      }

      id = R.id.quickPayView;
      LinearLayout quickPayView = ViewBindings.findChildViewById(rootView, id);
      if (quickPayView == null) {
        break missingId;
      }

      id = R.id.quickpayDisclaimerPanel;
      ExpandablePanel quickpayDisclaimerPanel = ViewBindings.findChildViewById(rootView, id);
      if (quickpayDisclaimerPanel == null) {
        break missingId;
      }

      id = R.id.submitTimesheetImageButton;
      Button submitTimesheetImageButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTimesheetImageButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeSheetNumberField;
      EditText timeSheetNumberField = ViewBindings.findChildViewById(rootView, id);
      if (timeSheetNumberField == null) {
        break missingId;
      }

      id = R.id.timesheetPrefixField;
      TextView timesheetPrefixField = ViewBindings.findChildViewById(rootView, id);
      if (timesheetPrefixField == null) {
        break missingId;
      }

      id = R.id.timesheetView;
      SubmitPhotoReadOnlyTimesheetView timesheetView = ViewBindings.findChildViewById(rootView, id);
      if (timesheetView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups pass, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityCaptureTimesheetImageBinding((ScrollView) rootView, chooseImageView,
          content, content1, payDatePanel, quickPayToggleButton, quickPayView,
          quickpayDisclaimerPanel, submitTimesheetImageButton, textView, timeSheetNumberField,
          timesheetPrefixField, timesheetView);
    }
    // getResourceName expands the failed id into its full resource name. If, say, only
    // timesheetView were absent, every earlier check would pass and the message would end in
    // id/timesheetView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

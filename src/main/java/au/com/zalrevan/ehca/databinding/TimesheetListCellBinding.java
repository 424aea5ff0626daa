/*
 * Binds the timesheet_list_cell layout, whose FrameLayout root contains a CardView and a
 * ConstraintLayout holding date, time, location, status and pay-date labels, plus icons. It
 * exposes fourteen descendant views as final public fields. inflate creates the tree and delegates
 * to bind. bind resolves each view by ID in the declared field order and stops with
 * NullPointerException at the first ID not found. No partly filled binding is ever produced.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class TimesheetListCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView background;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still requires
   * it under R.id.center_divider. The field uses camel case while the ID uses an underscore.
   */
  @NonNull
  public final Guideline centerDivider;

  /**
   * The field and its lookup ID R.id.contraintLayout share this spelling, so renaming one without
   * the other breaks the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout contraintLayout;

  /**
   * iconViews is a LinearLayout that groups the capture and sign icons fields; each icon is still
   * looked up separately by ID.
   */
  @NonNull
  public final LinearLayout iconViews;

  @NonNull
  public final TextView payDateLabel;

  /**
   * shiftTimeCells is a LinearLayout container resolved by ID like the rest. This binding does not
   * fill it.
   */
  @NonNull
  public final LinearLayout shiftTimeCells;

  @NonNull
  public final AppCompatImageView timesheetCellCaptureIcon;

  @NonNull
  public final TextView timesheetCellDate;

  @NonNull
  public final TextView timesheetCellEndTime;

  @NonNull
  public final TextView timesheetCellLocationName;

  @NonNull
  public final AppCompatImageView timesheetCellSignIcon;

  @NonNull
  public final TextView timesheetCellStartTime;

  @NonNull
  public final TextView timesheetCellStatus;

  @NonNull
  public final TextView timesheetPayDate;

  private TimesheetListCellBinding(@NonNull FrameLayout rootView,
      @NonNull CardView background, @NonNull Guideline centerDivider,
      @NonNull ConstraintLayout contraintLayout, @NonNull LinearLayout iconViews,
      @NonNull TextView payDateLabel, @NonNull LinearLayout shiftTimeCells,
      @NonNull AppCompatImageView timesheetCellCaptureIcon, @NonNull TextView timesheetCellDate,
      @NonNull TextView timesheetCellEndTime, @NonNull TextView timesheetCellLocationName,
      @NonNull AppCompatImageView timesheetCellSignIcon, @NonNull TextView timesheetCellStartTime,
      @NonNull TextView timesheetCellStatus, @NonNull TextView timesheetPayDate) {
    this.rootView = rootView;
    this.background = background;
    this.centerDivider = centerDivider;
    this.contraintLayout = contraintLayout;
    this.iconViews = iconViews;
    this.payDateLabel = payDateLabel;
    this.shiftTimeCells = shiftTimeCells;
    this.timesheetCellCaptureIcon = timesheetCellCaptureIcon;
    this.timesheetCellDate = timesheetCellDate;
    this.timesheetCellEndTime = timesheetCellEndTime;
    this.timesheetCellLocationName = timesheetCellLocationName;
    this.timesheetCellSignIcon = timesheetCellSignIcon;
    this.timesheetCellStartTime = timesheetCellStartTime;
    this.timesheetCellStatus = timesheetCellStatus;
    this.timesheetPayDate = timesheetPayDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters during inflation. Adding the root
    // afterwards means a bind failure leaves the root already inside parent.
    View root = inflater.inflate(R.layout.timesheet_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetListCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in alphabetical ID order from background to timesheetPayDate. For
    // example, if everything up to timesheetCellStatus is found but timesheetPayDate is absent,
    // thirteen lookups succeed and id ends as R.id.timesheetPayDate.
    missingId: {
      id = R.id.background;
      CardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.center_divider;
      Guideline centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.contraintLayout;
      ConstraintLayout contraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contraintLayout == null) {
        break missingId;
      }

      id = R.id.iconViews;
      LinearLayout iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.payDateLabel;
      TextView payDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (payDateLabel == null) {
        break missingId;
      }

      id = R.id.shiftTimeCells;
      LinearLayout shiftTimeCells = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeCells == null) {
        break missingId;
      }

      id = R.id.timesheetCellCaptureIcon;
      AppCompatImageView timesheetCellCaptureIcon = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellCaptureIcon == null) {
        break missingId;
      }

      id = R.id.timesheetCellDate;
      TextView timesheetCellDate = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellDate == null) {
        break missingId;
      }

      id = R.id.timesheetCellEndTime;
      TextView timesheetCellEndTime = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellEndTime == null) {
        break missingId;
      }

      id = R.id.timesheetCellLocationName;
      TextView timesheetCellLocationName = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellLocationName == null) {
        break missingId;
      }

      id = R.id.timesheetCellSignIcon;
      AppCompatImageView timesheetCellSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellSignIcon == null) {
        break missingId;
      }

      id = R.id.timesheetCellStartTime;
      TextView timesheetCellStartTime = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellStartTime == null) {
        break missingId;
      }

      id = R.id.timesheetCellStatus;
      TextView timesheetCellStatus = ViewBindings.findChildViewById(rootView, id);
      if (timesheetCellStatus == null) {
        break missingId;
      }

      id = R.id.timesheetPayDate;
      TextView timesheetPayDate = ViewBindings.findChildViewById(rootView, id);
      if (timesheetPayDate == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all fourteen
      // lookups have already succeeded.
      return new TimesheetListCellBinding((FrameLayout) rootView, background, centerDivider,
          contraintLayout, iconViews, payDateLabel, shiftTimeCells, timesheetCellCaptureIcon,
          timesheetCellDate, timesheetCellEndTime, timesheetCellLocationName, timesheetCellSignIcon,
          timesheetCellStartTime, timesheetCellStatus, timesheetPayDate);
    }
    // getResourceName returns the fully qualified name in package:type/entry form, so the message
    // ends with id/ followed by the entry name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

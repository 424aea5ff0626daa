/*
 * Wraps the tutorial selector layout, whose root is a ConstraintLayout, and holds typed references
 * to six nested intro screens, a skip button and a StaticViewPager. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind. Both paths end
 * in bind, which resolves every required child before the private constructor runs. No field can
 * be reassigned after construction, so each one keeps pointing at the view found at bind time.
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
import au.com.zalrevan.ehca.views.StaticViewPager;

public final class TutorialSelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a typed binding for the included screen, made by that screen's own bind, rather than the
   * raw view.
   */
  @NonNull
  public final EnterAvailabilityIntroViewBinding enterAvailability;

  @NonNull
  public final EnterConfirmShiftIntroViewBinding enterConfirmShift;

  @NonNull
  public final EnterDoneTutorialViewBinding enterDoneTutorial;

  @NonNull
  public final EnterSubmitTimesheetIntroViewBinding enterSubmitTimesheet;

  @NonNull
  public final EnterTutorialViewBinding enterTutorialView;

  @NonNull
  public final EnterViewPayslipIntroViewBinding enterViewPayslip;

  /**
   * This is the same object as rootView under a second name, so getRoot and this field return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout tutorial;

  @NonNull
  public final Button tutorialSkipButton;

  @NonNull
  public final StaticViewPager tutorialViewPager;

  private TutorialSelectorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnterAvailabilityIntroViewBinding enterAvailability,
      @NonNull EnterConfirmShiftIntroViewBinding enterConfirmShift,
      @NonNull EnterDoneTutorialViewBinding enterDoneTutorial,
      @NonNull EnterSubmitTimesheetIntroViewBinding enterSubmitTimesheet,
      @NonNull EnterTutorialViewBinding enterTutorialView,
      @NonNull EnterViewPayslipIntroViewBinding enterViewPayslip,
      @NonNull ConstraintLayout tutorial, @NonNull Button tutorialSkipButton,
      @NonNull StaticViewPager tutorialViewPager) {
    this.rootView = rootView;
    this.enterAvailability = enterAvailability;
    this.enterConfirmShift = enterConfirmShift;
    this.enterDoneTutorial = enterDoneTutorial;
    this.enterSubmitTimesheet = enterSubmitTimesheet;
    this.enterTutorialView = enterTutorialView;
    this.enterViewPayslip = enterViewPayslip;
    this.tutorial = tutorial;
    this.tutorialSkipButton = tutorialSkipButton;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout parameters from
    // the parent while leaving the view detached. The view is attached by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSelectorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are looked up in a fixed order, and id is reassigned before each lookup. When a
    // lookup returns null, the break leaves id holding that view's resource id for the error
    // message after the block.
    missingId: {
      View enterAvailability;
      id = R.id.enterAvailability;
      enterAvailability = ViewBindings.findChildViewById(rootView, id);
      if (enterAvailability == null) {
        break missingId;
      }
      EnterAvailabilityIntroViewBinding binding_enterAvailability = EnterAvailabilityIntroViewBinding.bind(enterAvailability);

      View enterConfirmShift;
      id = R.id.enterConfirmShift;
      enterConfirmShift = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmShift == null) {
        break missingId;
      }
      EnterConfirmShiftIntroViewBinding binding_enterConfirmShift = EnterConfirmShiftIntroViewBinding.bind(enterConfirmShift);

      View enterDoneTutorial;
      id = R.id.enterDoneTutorial;
      enterDoneTutorial = ViewBindings.findChildViewById(rootView, id);
      if (enterDoneTutorial == null) {
        break missingId;
      }
      EnterDoneTutorialViewBinding binding_enterDoneTutorial = EnterDoneTutorialViewBinding.bind(enterDoneTutorial);

      View enterSubmitTimesheet;
      id = R.id.enterSubmitTimesheet;
      enterSubmitTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (enterSubmitTimesheet == null) {
        break missingId;
      }
      EnterSubmitTimesheetIntroViewBinding binding_enterSubmitTimesheet = EnterSubmitTimesheetIntroViewBinding.bind(enterSubmitTimesheet);

      View enterTutorialView;
      id = R.id.enterTutorialView;
      enterTutorialView = ViewBindings.findChildViewById(rootView, id);
      if (enterTutorialView == null) {
        break missingId;
      }
      EnterTutorialViewBinding binding_enterTutorialView = EnterTutorialViewBinding.bind(enterTutorialView);

      View enterViewPayslip;
      id = R.id.enterViewPayslip;
      enterViewPayslip = ViewBindings.findChildViewById(rootView, id);
      if (enterViewPayslip == null) {
        break missingId;
      }
      EnterViewPayslipIntroViewBinding binding_enterViewPayslip = EnterViewPayslipIntroViewBinding.bind(enterViewPayslip);

      // The root is taken directly rather than searched for, because
      // ViewBindings.findChildViewById only searches beneath the given view and never matches the
      // view itself. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout tutorial = (ConstraintLayout) rootView;

      Button tutorialSkipButton;
      id = R.id.tutorialSkipButton;
      tutorialSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkipButton == null) {
        break missingId;
      }

      StaticViewPager tutorialViewPager;
      id = R.id.tutorialViewPager;
      tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      return new TutorialSelectorFragmentBinding((ConstraintLayout) rootView,
          binding_enterAvailability, binding_enterConfirmShift, binding_enterDoneTutorial,
          binding_enterSubmitTimesheet, binding_enterTutorialView, binding_enterViewPayslip,
          tutorial, tutorialSkipButton, tutorialViewPager);
    }
    // Reached only through a break. For example, if every included screen is present but the skip
    // button is not, id is R.id.tutorialSkipButton, and getResourceName turns it into the full
    // package:type/entry name that the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

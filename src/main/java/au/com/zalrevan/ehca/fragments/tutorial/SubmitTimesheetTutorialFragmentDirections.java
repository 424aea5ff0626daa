/*
 * Builds the argument-free navigation action that moves from the submit-timesheet tutorial to the
 * view-payslip tutorial; the private constructor leaves the static factory as the only entry
 * point.
 */
package au.com.zalrevan.ehca.fragments.tutorial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.zalrevan.ehca.R;

public class SubmitTimesheetTutorialFragmentDirections {
  private SubmitTimesheetTutorialFragmentDirections() {
  }

  public static NavDirections finishedSubmitTimesheetTutorialFragmentToViewPayslipTutorialFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.finishedSubmitTimesheetTutorialFragment_to_viewPayslipTutorialFragment);
  }
}

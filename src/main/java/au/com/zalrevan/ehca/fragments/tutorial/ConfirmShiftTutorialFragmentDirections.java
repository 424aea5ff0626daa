/*
 * Builds the argument-free navigation action that moves from the confirm-shift tutorial to the
 * submit-timesheet tutorial; the private constructor leaves the static factory as the only entry
 * point.
 */
package au.com.zalrevan.ehca.fragments.tutorial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.zalrevan.ehca.R;

public class ConfirmShiftTutorialFragmentDirections {
  private ConfirmShiftTutorialFragmentDirections() {
  }

  public static NavDirections finishedConfirmShiftTutorialFragmentToSubmitTimesheetTutorialFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.finishedConfirmShiftTutorialFragment_to_submitTimesheetTutorialFragment);
  }
}

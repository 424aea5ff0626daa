/*
 * Gives the tutorial selector one static factory for each tutorial it can open: availability,
 * confirm shift, view payslip and submit timesheet. Each factory returns an
 * ActionOnlyNavDirections that holds only the matching action id, so no arguments travel with the
 * navigation. A caller hands the result to a navigation controller. The private constructor keeps
 * the class from being instantiated.
 */
package au.com.zalrevan.ehca.fragments.tutorial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.zalrevan.ehca.R;

public class TutorialSelectorFragmentDirections {
  private TutorialSelectorFragmentDirections() {
  }

  public static NavDirections actionLaunchAvailabilityTutorial() {
    return new ActionOnlyNavDirections(R.id.action_launch_availability_tutorial);
  }

  public static NavDirections actionLaunchConfirmShiftTutorial() {
    return new ActionOnlyNavDirections(R.id.action_launch_confirm_shift_tutorial);
  }

  public static NavDirections actionLaunchViewPayslipTutorial() {
    return new ActionOnlyNavDirections(R.id.action_launch_view_payslip_tutorial);
  }

  public static NavDirections actionLaunchSubmitTimesheetTutorial() {
    return new ActionOnlyNavDirections(R.id.action_launch_submit_timesheet_tutorial);
  }
}

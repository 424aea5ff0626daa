/*
 * Supplies the single navigation action for leaving the availability tutorial, as an argument-free
 * NavDirections built from one fixed action id.
 */
package au.com.zalrevan.ehca.fragments.tutorial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.zalrevan.ehca.R;

public class AvailabilityTutorialFragmentDirections {
  private AvailabilityTutorialFragmentDirections() {
  }

  public static NavDirections finishedAvailabilityTutorial() {
    return new ActionOnlyNavDirections(R.id.finishedAvailabilityTutorial);
  }
}

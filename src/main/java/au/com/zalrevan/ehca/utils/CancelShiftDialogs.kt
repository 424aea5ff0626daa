/*
 * Builds the two alert dialogs used around cancelling a shift: a confirmation whose text may come
 * from a stored disclaimer, and a failure notice. Both return configured fragments for the caller
 * to show.
 */
package au.com.zalrevan.ehca.utils

import androidx.appcompat.app.AppCompatActivity

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment

fun createCancelShiftConfirmDialog(activity: AppCompatActivity): CustomAlertDialogFragment {
    // The disclaimer keyed cancel_shift_text overrides the bundled message; the resource string is
    // used only when the lookup returns null.
    val cancelShiftDisclaimer = EHCAData.getDisclaimerForKey(activity, "cancel_shift_text")

    val message = if (cancelShiftDisclaimer != null) {
        cancelShiftDisclaimer.text
    } else {
        activity.getString(R.string.cancel_shift_confirm_message)
    }

    // Only a negative button with an empty action is set here, so any confirming action is left to
    // the caller.
    return CustomAlertDialogFragment.newInstance()
        .setTitle(activity.getString(R.string.cancel_shift_confirm_title))
        .setMessage(message)
        .setNegativeButton(activity.getString(R.string.cancel_shift_confirm_cancel_button)) {}
}

fun createCancelShiftFailedDialog(activity: AppCompatActivity): CustomAlertDialogFragment {
    return CustomAlertDialogFragment.newInstance()
        .setTitle(activity.getString(R.string.cancel_shift_failed_title))
        .setMessage(activity.getString(R.string.cancel_shift_failed_message))
        .setPositiveButton(activity.getString(R.string.cancel_shift_failed_button)) {}
}

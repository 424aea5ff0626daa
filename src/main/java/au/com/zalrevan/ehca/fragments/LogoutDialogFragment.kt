/*
 * Asks the user to confirm logging out, setting title, message and buttons on the
 * CustomAlertDialogFragment base before its onCreateDialog builds the dialog; the positive button
 * forces a logout through EHCANetworkManager.
 */
package au.com.zalrevan.ehca.fragments

import android.app.Dialog
import android.os.Bundle
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.webservice.EHCANetworkManager

class LogoutDialogFragment : CustomAlertDialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    setTitle(getString(R.string.log_out))
    setMessage(getString(R.string.logout_confirm_message))
    setPositiveButton(getString(R.string.log_out)) {
      EHCANetworkManager.from(activity).forceLogout()
    }

    setNegativeButton("Cancel", null)

    return super.onCreateDialog(savedInstanceState)
  }
}

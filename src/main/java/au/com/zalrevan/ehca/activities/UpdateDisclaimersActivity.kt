/*
 * Refreshes disclaimers from the server behind a progress dialog when the screen opens. On success
 * it records the current version for disclaimers, stores the disclaimers, menu and sidebar data,
 * and then opens MainActivity. On failure it forces a logout. If the result arrives while the
 * activity is not running, the outcome is saved in a flag and replayed in onResume.
 */
package au.com.zalrevan.ehca.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.EHCAHelper
import au.com.zalrevan.ehca.webservice.EHCANetworkManager

import com.FensaLio.WebServices.Service1.DisclaimersResponse

class UpdateDisclaimersActivity : BaseActivity() {
    /**
     * Set when a failure arrives while the activity is not running. onResume checks this flag
     * before the restart flag, so logout wins if both are set.
     */
    private var shouldLogoutOnResume = false
    private var shouldRestartOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doDisclaimerUpdate()
    }

    private fun doDisclaimerUpdate() {
        val dialog = EHCAHelper.showProgressDialog(this, getString(R.string.dialog_title_checking_app_version), false)

        try {
            EHCANetworkManager.from(this)
                .setListener(object : EHCANetworkManager.EHCANetworkListener {
                    override fun onSuccess(result: Any) {
                        // The version is recorded before the response is stored, so it is updated
                        // even if storing the response throws.
                        EHCAData.updatePreviousVersionNumberForDisclaimers(this@UpdateDisclaimersActivity)
                        val disclaimersResponse = result as DisclaimersResponse
                        EHCAData.setDisclaimersResponseData(this@UpdateDisclaimersActivity, disclaimersResponse.disclaimers, disclaimersResponse.menu, disclaimersResponse.sidebar)
                        dialog.dismiss()
                        onDone()
                    }

                    override fun onFailure(error: Exception?) {
                        Log.e("LoginActivity", "NetworkManager error", error)
                        onError()
                    }
                }).GetDisclaimersAsync(EHCAData.getCurrentAuthenticationToken(this))
        } catch (e: Exception) {
            Log.e("LoginActivity", "NetworkManager error", e)
            // Covers errors thrown while the request is being started, as opposed to failures
            // reported through the listener.
            onError()
        }
    }

    private fun onDone() {
        if(isRunning()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            shouldRestartOnResume = true
        }
    }

    private fun onError() {
        if(isRunning()) {
            EHCANetworkManager.from(this).forceLogout()
            finish()
        } else {
            shouldLogoutOnResume = true
        }
    }

    override fun onResume() {
        super.onResume()

        if(shouldLogoutOnResume) {
            shouldLogoutOnResume = false
            // The flag is cleared before the call, so onError can set it again if it defers once
            // more.
            onError()
        } else if(shouldRestartOnResume) {
            shouldRestartOnResume = false
            onDone()
        }
    }
}

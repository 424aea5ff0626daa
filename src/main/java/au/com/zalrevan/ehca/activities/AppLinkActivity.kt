package au.com.zalrevan.ehca.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.DialogFragment

import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.EHCAHelper
import au.com.zalrevan.ehca.webservice.EHCANetworkManager

import com.FensaLio.WebServices.Service1.DisclaimersResponse
import com.FensaLio.WebServices.Service1.LoginBusiness

/**
 * Handles incoming app links.
 * If we're not logged in, the link is passed on to LoginActivity.
 */
class AppLinkActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)

        val uri = intent?.data

        // A launch without a data URI has nothing to route, so the activity closes without showing
        // anything.
        if(uri == null)
        {
            finish()
            return
        }

        handleUri(uri)
    }

    private fun launchLoginActivity(uri : Uri?)
    {
        val intent =
            if(uri != null) LoginActivity.getIntentWithAppLink(this, uri.toString())
            else Intent(this, LoginActivity::class.java)

        // With CLEAR_TOP, an existing LoginActivity in the task is reused and the activities above
        // it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Logs out before showing login, because this path means the session is not logged in or
        // its auto-logout has expired.
        EHCANetworkManager.from(this).forceLogout(false)

        startActivity(intent)
        finish()
    }

    private fun launchWebActivity(url: String)
    {
        // The back stack is MainActivity then WebActivity, so Back from the web page returns to
        // the main screen.
        val upIntent = TaskStackBuilder.create(this)

        val intentMain = Intent(this, MainActivity::class.java)
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        upIntent.addNextIntent(intentMain)

        val intentNext = Intent(this, WebActivity::class.java)
        intentNext.putExtra("urlExtra", url)
        upIntent.addNextIntent(intentNext)

        upIntent.startActivities()

        finish()
    }

    /**
     * Assigning a dialog first dismisses the previous one, and assigning null only dismisses. A
     * failed dismiss is logged rather than thrown.
     */
    private var validationDialog: DialogFragment? = null
        set(value) {
            field?.let { dialog ->
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    Log.e("AppLinkActivity", "error closing dialog", e)
                }
            }
            field = value
        }

    private fun switchAgencyThen(business : LoginBusiness, then : () -> Unit)
    {
        // The business is stored before the request, so it is already active when disclaimers are
        // fetched.
        val previousBusiness = EHCAData.getActiveLoginBusiness(this)
        EHCAData.setActiveLoginBusiness(this, business)
        validationDialog = EHCAHelper.showProgressDialog(this, "Loading...", false)

        try
        {
            EHCANetworkManager.from(this)
                .setListener(object : EHCANetworkManager.EHCANetworkListener{
                    // On failure the requested URI is not opened. The user is sent to the home
                    // screen instead.
                    override fun onFailure(error: Exception?) {
                        Log.e("SelectBusinessActivity", "GetDisclaimers failed", error)
                        validationDialog = null
                        EHCAData.setActiveLoginBusiness(this@AppLinkActivity, previousBusiness)

                        val intent = Intent(this@AppLinkActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                    override fun onSuccess(result: Any) {
                        val disclaimersResponse = result as DisclaimersResponse
                        // Disclaimers, menu and sidebar are replaced with the new agency's data
                        // before the link is opened.
                        EHCAData.setDisclaimersResponseData(this@AppLinkActivity, disclaimersResponse.disclaimers, disclaimersResponse.menu, disclaimersResponse.sidebar)

                        EHCAData.setLoggedIn(this@AppLinkActivity, true)

                        then()
                    }
                }).GetDisclaimersAsync(EHCAData.getCurrentAuthenticationToken(this))
        }
        catch(e: Exception)
        {
            // An error thrown while starting the request follows the same path as an asynchronous
            // failure.
            Log.e("SelectBusinessActivity", "NetworkManager error", e)
            validationDialog = null
            EHCAData.setActiveLoginBusiness(this@AppLinkActivity, previousBusiness)

            val intent = Intent(this@AppLinkActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Links that are equivalent to the login link. These are not opened in the in-app WebView
     * and are not passed through to the login activity.
     */
    private fun shouldIgnoreLink(uri : Uri) : Boolean
    {
        // Matches on the path only. Host and query parameters are ignored.
        return when(uri.path)
        {
            "/mobile/login.aspx" -> true        // Link to the login page, no benefit in using in-app WebView
            else -> false
        }
    }

    private fun handleUri(uri : Uri)
    {
        // An expired auto-logout counts as logged out even if the logged-in flag is still set.
        val loggedIn = EHCAData.checkLoggedIn(this) && !EHCAData.checkAutoLogoutExpired(this)

        if(!loggedIn)
        {
            // The login link itself is not forwarded, since LoginActivity is being opened anyway.
            launchLoginActivity(if (shouldIgnoreLink(uri)) null else uri)
            return
        }

        // Check the agency query parameter, see if we need to switch agency
        val requestedLoginId = uri.getQueryParameter("a")
        // Compared as strings, so the "a" parameter must equal businessID.toString() exactly. An
        // absent parameter, or one matching the active business, means no switch.
        if(requestedLoginId != null && requestedLoginId != EHCAData.getActiveLoginBusiness(this).businessID.toString())
        {
            // Only businesses in this user's login list are candidates.
            val targetLoginBusiness = EHCAData.getLoginBusinesses(this).firstOrNull { b -> b.businessID.toString() == requestedLoginId }

            if(targetLoginBusiness != null)
            {
                // Switch to the requested business, then launch the requested URL in the web view.
                switchAgencyThen(targetLoginBusiness) {
                    openUriAndFinish(uri)
                }
                return
            }
            else
            {
                // Either an incorrect agency ID was used, or the
                // agencyID was correct but the user is not a member of that agency.
                // Either way we can just send the user to the home screen.
                startActivity(Intent(this,MainActivity::class.java))
                finish()
                return
            }
        }
        else
        {
            // We're logged in & no agency switch requested:
            // Just open the URI!

            openUriAndFinish(uri)
        }
    }

    private fun openUriAndFinish(uri : Uri)
    {
        // Unpaid-shifts links open the native timesheets screen instead of the WebView, with
        // MainActivity underneath for Back.
        if(uri.path == "/mobile/usrUnpaidShifts.aspx")
        {
            val upIntent = TaskStackBuilder.create(this)

            val intentMain = Intent(this, MainActivity::class.java)
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            upIntent.addNextIntent(intentMain)

            val intentNext = Intent(this, TimesheetsActivity::class.java)
            upIntent.addNextIntent(intentNext)

            upIntent.startActivities()

            finish()
        } else if (shouldIgnoreLink(uri)) {
            val upIntent = TaskStackBuilder.create(this)

            val intentMain = Intent(this, MainActivity::class.java)
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            upIntent.addNextIntent(intentMain)

            upIntent.startActivities()

            finish()
        }
        else
        {
            launchWebActivity(uri.toString())
        }
    }

    override fun onForcedLogout() {
        // Intentionally empty: this activity starts LoginActivity itself when needed.
    }
}

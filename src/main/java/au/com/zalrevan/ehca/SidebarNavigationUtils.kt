/*
 * Maps a home-screen link to the fragment that should show it, or to null where no fragment
 * applies. Most link kinds map to a fixed fragment. Web-view links build their URL from a stored
 * disclaimer entry, with the encoded auth token appended when the link is authenticated. The test
 * page loads its HTML from the app's assets.
 */
package au.com.zalrevan.ehca

import android.content.Context
import android.net.Uri

import androidx.fragment.app.Fragment

import au.com.zalrevan.ehca.fragments.AutoLogoutFragment
import au.com.zalrevan.ehca.fragments.ContactFragment
import au.com.zalrevan.ehca.fragments.HomeFragment
import au.com.zalrevan.ehca.fragments.TermsFragment
import au.com.zalrevan.ehca.fragments.VisitWebsiteFragment
import au.com.zalrevan.ehca.fragments.WebFragment
import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.HcaLink

fun getFragmentFromHomeScreenLink(context: Context, navAction: HcaLink.HomeScreen?): Fragment? =
    when (navAction) {
        is HcaLink.HomeScreen.Home -> HomeFragment()
        is HcaLink.HomeScreen.ContactUs -> ContactFragment()
        is HcaLink.HomeScreen.Terms -> TermsFragment()
        is HcaLink.HomeScreen.WebView -> {
            val disclaimerText = EHCAData.getDisclaimerForKey(context, navAction.urlDisclaimerKey)
            val includeToken = navAction.authenticated
            val webToken = Uri.encode(EHCAData.getCurrentAuthenticationToken(context))

            val url = disclaimerText?.text + (if (!includeToken) "" else webToken)
            // A missing disclaimer yields no fragment, so the URL built above is discarded in that
            // case.
            if(disclaimerText == null) null else WebFragment.newInstance(navAction.label, url, null)
        }
        is HcaLink.HomeScreen.AutoLogout -> AutoLogoutFragment()
        is HcaLink.HomeScreen.VisitWebsite -> VisitWebsiteFragment()
        is HcaLink.HomeScreen.SwitchAgency,
        is HcaLink.HomeScreen.TakeATour,
        is HcaLink.HomeScreen.LogOut -> null
        is HcaLink.HomeScreen.TestPage -> WebFragment.newInstance("test", null, loadTestPageHtml(context))
        null -> null
    }

private fun loadTestPageHtml(context: Context) : String
{
    // Reads the whole asset and rejoins its lines with newlines; useLines closes the stream when
    // it finishes.
    return context.assets.open("testLinks.html").bufferedReader().useLines { linesSequence -> linesSequence.joinToString("\n") }

}

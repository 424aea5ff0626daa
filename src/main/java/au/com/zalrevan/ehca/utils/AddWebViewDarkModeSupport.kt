/*
 * Applies the activity's current night mode to the WebView's forced-dark setting, and sets a dark
 * strategy, each only when the installed WebView reports that feature.
 */
package au.com.zalrevan.ehca.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

@SuppressLint("RequiresFeature")
fun addWebViewDarkModeSupport(activity: Activity, webView: WebView) {
    if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        // Only the night bits of uiMode are compared, so an undefined night mode counts as light
        // and turns forced dark off.
        val isDarkThemeOn = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (isDarkThemeOn) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        } else {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }
    if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
        WebSettingsCompat.setForceDarkStrategy(webView.settings, 1)
    }
}

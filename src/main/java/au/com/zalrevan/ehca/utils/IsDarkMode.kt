/*
 * Reports whether the activity's current configuration has night (dark) UI mode switched on.
 */
package au.com.zalrevan.ehca.utils

import android.app.Activity
import android.content.res.Configuration

fun Activity.isDarkMode(): Boolean {
    val config = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return config == Configuration.UI_MODE_NIGHT_YES
}

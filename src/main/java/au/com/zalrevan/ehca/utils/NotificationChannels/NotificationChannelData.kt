/*
 * Holds a channel's id, its name as a string resource, and its importance level.
 */
package au.com.zalrevan.ehca.utils.NotificationChannels

import androidx.annotation.StringRes

data class NotificationChannelData(val id: String, @StringRes val nameResource: Int, val importance: Int)

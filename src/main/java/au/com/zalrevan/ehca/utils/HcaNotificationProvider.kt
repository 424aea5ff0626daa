/*
 * Customises the Airship notification provider so its notifications use the app's ic_notification
 * drawable as the small icon.
 */
package au.com.zalrevan.ehca.utils

import android.content.Context

import au.com.zalrevan.ehca.R

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider

class HcaNotificationProvider(context: Context, configOptions: AirshipConfigOptions) :
    AirshipNotificationProvider(context, configOptions) {
    override fun getSmallIcon(): Int {
        return R.drawable.ic_notification
    }
}

/*
 * Defines the data for two notification channels and registers a channel with the given
 * NotificationManager, taking the channel's display name from its string resource through the
 * context.
 */
package au.com.zalrevan.ehca.utils.NotificationChannels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import au.com.zalrevan.ehca.R

@Suppress("ConstantConditionIf")
private val channelsSupported = true

fun getChannelBackgroundSaving() =
    NotificationChannelData(
        "Background Saving",
        R.string.notification_channel_background_saving,
        NotificationManager.IMPORTANCE_DEFAULT
    )

fun getCalendarSyncDebug() =
    NotificationChannelData("Calendar Sync Debug", R.string.notification_channel_calendar_sync_debug, NotificationManager.IMPORTANCE_DEFAULT)

/**
 * Does nothing while channelsSupported is false; otherwise the data's id and importance go
 * straight into the new NotificationChannel.
 */
fun createNotificationChannel(context: Context, manager: NotificationManager, data: NotificationChannelData) {
    if (channelsSupported) {
        manager.createNotificationChannel(
            NotificationChannel(
                data.id,
                context.getString(data.nameResource),
                data.importance
            )
        )
    }
}

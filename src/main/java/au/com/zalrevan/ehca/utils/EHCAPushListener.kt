/*
 * Reacts to push messages by reading an action string from the push bundle. One action removes the
 * encrypted data held by EHCAData. Another starts a calendar sync, but only if CalendarSync
 * reports that syncing is possible. A message with no action or an unknown action is only logged.
 * Toasts describing each step appear only in builds with the calendar-sync debug flag on.
 */
package au.com.zalrevan.ehca.utils

import android.content.Context
import android.util.Log
import android.widget.Toast

import au.com.zalrevan.ehca.BuildConfig

import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

class EHCAPushListener(val context: Context) : PushListener {
    companion object {
        private const val PUSH_ACTION_KEY = "action"
        private const val PUSH_ACTION_CLEAR_SAVED_PASSWORD = "clear-saved-password"
        private const val PUSH_ACTION_SYNC_CALENDAR = "sync-calendar"
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Log.i(
            EHCAPushListener::class.simpleName,
            "Received push message. Alert: ${message.alert}" +
                    ". posted notification: $notificationPosted"
        )

        // getString returns null when the key is missing, and null matches neither branch, so
        // nothing happens beyond the log line.
        when (val action = message.pushBundle.getString(PUSH_ACTION_KEY)) {
            PUSH_ACTION_CLEAR_SAVED_PASSWORD -> {
                if (BuildConfig.SHOULD_SHOW_CALENDAR_SYNC_DEBUG_NOTIFICATIONS) {
                    Toast.makeText(
                        context,
                        "action: $action received, clearing password",
                        Toast.LENGTH_LONG
                    ).show()
                }

                EHCAData.removeEncrypedData(context)
            }
            PUSH_ACTION_SYNC_CALENDAR -> {
                // When canSyncCalendar returns false, the push is ignored apart from the debug
                // toast.
                if (CalendarSync.canSyncCalendar(context)) {
                    if (BuildConfig.SHOULD_SHOW_CALENDAR_SYNC_DEBUG_NOTIFICATIONS) {
                        Toast.makeText(
                            context, "action: $action received, syncing...", Toast.LENGTH_LONG
                        ).show()
                    }

                    CalendarSync.syncCalendar(context)
                } else {
                    if (BuildConfig.SHOULD_SHOW_CALENDAR_SYNC_DEBUG_NOTIFICATIONS) {
                        Toast.makeText(
                            context, "action: $action received, NOT syncing", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}

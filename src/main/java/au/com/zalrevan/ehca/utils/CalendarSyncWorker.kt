/*
 * Runs one background calendar-sync pass under WorkManager. Each run first checks whether
 * auto-logout has expired, then whether a sync is due. It then tears down calendar sync, syncs, or
 * only reports how long ago the last sync was. Every outcome goes through debugNotify, which logs
 * in all builds and posts a notification only when the debug flag is on. Only a thrown sync error
 * returns failure; every other path returns success.
 */
package au.com.zalrevan.ehca.utils

import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import au.com.zalrevan.ehca.BuildConfig
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.utils.NotificationChannels.createNotificationChannel
import au.com.zalrevan.ehca.utils.NotificationChannels.getCalendarSyncDebug

import com.github.barteksc.pdfviewer.util.MathUtils

import java.util.Date

class CalendarSyncWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        const val WORK_NAME = "CALENDAR_SYNC_WORK_NAME"
        const val WORK_TAG = "CALENDAR_SYNC_WORK_TAG"

        const val LogTag = "CalendarSyncWorker"
    }

    /**
     * Every call reuses one notification id, so each new message replaces the previous one instead
     * of stacking.
     */
    private fun debugNotify(notificationManger: NotificationManager, message: String) {
        if (BuildConfig.SHOULD_SHOW_CALENDAR_SYNC_DEBUG_NOTIFICATIONS) {
            val notification = NotificationCompat.Builder(context, getCalendarSyncDebug().id)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name) + " Debug")
                .setContentText(message)
                .build()

            notificationManger.notify(R.id.calendar_sync_notification_id, notification)
        }
        Log.d(LogTag, "debugNotify($message)")
    }

    override fun doWork(): Result {
        Log.d(LogTag, "starting work...")

        val notificationManger = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The debug channel is created before any debugNotify call can post to it.
        createNotificationChannel(applicationContext, notificationManger, getCalendarSyncDebug())

        // Expired auto-logout takes priority over syncing: the calendar is removed and background
        // updates are cancelled, yet the run still returns success.
        if (EHCAData.checkAutoLogoutExpired(context)) {
            CalendarSync.removeCalendarIfAble(context)
            CalendarSync.cancelBackgroundUpdates(context)

            debugNotify(notificationManger, "Tried to sync, but auto-logout has expired")
        } else if (CalendarSync.shouldSyncCalendar(context)) {
            debugNotify(notificationManger, "Syncing Calendar...")

            try {
                val result = CalendarSync.syncCalendarBlocking(context)
                debugNotify(
                    notificationManger,
                    "Synced ${result.numSuccessFul} events. ${result.numFailed} events failed."
                )
            } catch (e: Exception) {
                Log.e(LogTag, "error syncing in work")
                debugNotify(notificationManger, "An error occurred while syncing calendar")

                // Result.failure() tells WorkManager this run failed and is not retried.
                return Result.failure()
            }
        } else {
            val now = Date().time
            val lastSync = CalendarSync.getLastSyncTimestamp(context)
            // Converts milliseconds to whole minutes, e.g. a gap of 150000 ms is 2.5 minutes,
            // floored to 2.
            val diffMinutes = MathUtils.floor((now - lastSync) / 1000.0f / 60.0f)

            debugNotify(notificationManger, "Didn't sync, synced ${diffMinutes}m ago")
        }

        Log.d(LogTag, "finished work")
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()

        Log.d(LogTag, "stopping")
    }
}

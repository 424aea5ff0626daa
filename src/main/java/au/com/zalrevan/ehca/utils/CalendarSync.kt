/*
 * Mirrors a shift schedule, fetched as an iCalendar feed from a web service, into a read-only
 * local calendar that the app owns on the device. Settings in one SharedPreferences file record
 * which login enabled syncing, the time of the last sync attempt and a tutorial flag. Two Rx
 * observables report changes to those settings. A sync downloads the feed, finds or creates the
 * calendar by its package-based name, deletes all of that calendar's events and inserts one event
 * per usable VEVENT. WorkManager periodic work is scheduled or cancelled whenever the sync
 * conditions are re-checked.
 */
package au.com.zalrevan.ehca.utils

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import au.com.zalrevan.ehca.BuildConfig
import au.com.zalrevan.ehca.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.io.Reader
import java.util.Date
import java.util.concurrent.TimeUnit

import net.fortuna.ical4j.data.CalendarBuilder
import net.fortuna.ical4j.data.CalendarParserFactory
import net.fortuna.ical4j.data.ParserException
import net.fortuna.ical4j.extensions.property.RefreshInterval
import net.fortuna.ical4j.model.Component
import net.fortuna.ical4j.model.ParameterFactoryRegistry
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.PropertyFactoryRegistry
import net.fortuna.ical4j.model.component.CalendarComponent
import net.fortuna.ical4j.model.property.Description
import net.fortuna.ical4j.model.property.DtEnd
import net.fortuna.ical4j.model.property.DtStart
import net.fortuna.ical4j.model.property.Location
import net.fortuna.ical4j.model.property.Summary
import net.fortuna.ical4j.model.property.Uid

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Each calendar read or write goes through the sync-adapter URIs built below, with the same local
 * account name and type, so the calendar this object creates is the one it later finds and
 * deletes.
 */
object CalendarSync {

    private const val ACCOUNT_NAME = "eHCA"
    /**
     * This is a getter, so each access builds a new Retrofit client. Setting the "ehca.server"
     * system property replaces the host before the fixed service path.
     */
    private val CalendarApiService: CalendarApi get() = Retrofit.Builder()
        .baseUrl(System.getProperty("ehca.server")?.let { "$it/ws_v09/service.asmx/" } ?: "https://webservice.example/ws_v09/service.asmx/")
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(CalendarApi::class.java)

    private fun getCalendarUri(): Uri
    {
        return uriAsSyncAdapter(CalendarContract.Calendars.CONTENT_URI)
    }

    private fun getEventsUri(): Uri
    {
        return uriAsSyncAdapter(CalendarContract.Events.CONTENT_URI)
    }

    /**
     * This preferences file holds the tutorial flag, the sync-enabled account and the last sync
     * time.
     */
    private const val PrefsKey = "CalendarSync"
    private const val TUTORIAL_DISMISSED_PREF = "TUTORIAL_DISMISSED"
    /**
     * Returns the stored flag, or true when nothing has been stored yet.
     */
    fun shouldShowTutorial(context: Context): Boolean {
        return context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            .getBoolean(TUTORIAL_DISMISSED_PREF, true)
    }

    fun setShouldShowTutorial(context: Context, shouldShow: Boolean) {
        context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(TUTORIAL_DISMISSED_PREF, shouldShow)
            .apply()
    }

    private const val CALENDAR_SYNC_ENABLED_ACCOUNT_PREF = "CALENDAR_SYNC_ENABLED_ACCOUNT_PREF"
    /**
     * Sync counts as enabled only when the stored login id equals the current one. Logging in as
     * another user therefore reads as disabled, and having no login id always gives false.
     */
    fun isCalendarSyncEnabled(context: Context): Boolean {
        val accountId = getAccountId(context) ?: return false
        return context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            .getString(CALENDAR_SYNC_ENABLED_ACCOUNT_PREF, null) == accountId
    }

    private const val CALENDAR_SYNC_TIMESTAMP_PREF = "CALENDAR_SYNC_TIMESTAMP_PREF"
    fun getLastSyncTimestamp(context: Context): Long {
        return context
            .getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            .getLong(CALENDAR_SYNC_TIMESTAMP_PREF, 0L)
    }

    fun getCalendarSyncEnabledObservable(context: Context): Observable<Boolean> {
        // The login id is captured once, at subscription, so later logins are not reflected in
        // this stream. The listener is registered before the first value is emitted, so a change
        // made in between is still delivered.
        return Observable.create { emitter ->
            val accountId = getAccountId(context)
            val sharedPrefs = context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            val listener = OnSharedPreferenceChangeListener { sharedPrefes, key ->
                if (key == CALENDAR_SYNC_ENABLED_ACCOUNT_PREF) {
                    emitter.onNext(
                        sharedPrefes.getString(
                            CALENDAR_SYNC_ENABLED_ACCOUNT_PREF,
                            null
                        ) == accountId
                    )
                }
            }
            sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
            emitter.setDisposable(object : Disposable {
                private var hasBeenDisposed = false
                override fun isDisposed(): Boolean {
                    return hasBeenDisposed
                }

                // The flag makes repeated dispose calls unregister the listener only once.
                override fun dispose() {
                    if (!isDisposed) {
                        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
                    }
                    hasBeenDisposed = true
                }
            })
            emitter.onNext(
                sharedPrefs.getString(
                    CALENDAR_SYNC_ENABLED_ACCOUNT_PREF,
                    null
                ) == accountId
            )
        }
    }

    fun setCalendarSyncEnabled(context: Context, enabled: Boolean) {
        val accountId = getAccountId(context)
        // This is read before the edit so that a real on/off change can be detected below.
        val wasEnabled = isCalendarSyncEnabled(context)
        // apply() updates the in-memory preferences at once, so the canSyncCalendar check in
        // ensureBackgroundUpdates already sees the new value.
        context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE).edit().apply {
            if (enabled) {
                putString(
                    CALENDAR_SYNC_ENABLED_ACCOUNT_PREF,
                    accountId
                )
            } else {
                remove(
                    CALENDAR_SYNC_ENABLED_ACCOUNT_PREF
                )
            }
            apply()
        }

        ensureBackgroundUpdates(context)
        if (wasEnabled != enabled) {
            Log.d(LogTag, "Calendar sync is ${if (enabled) "Enabled" else null ?: "Disabled"}")
            // Disabling sync deletes the calendar only when calendar permission is granted.
            // Without it, the calendar stays on the device.
            if (!enabled) {
                if (EHCAHelper.hasCalendarPermission(context)) {
                    removeCalendar(context)
                    Log.d(LogTag, "calendar sync has been disabled, removing calendar")
                } else {
                    Log.d(
                        LogTag,
                        "Calendar sync has been disabled, but calendar permission is not allowed; calendar has not been removed!"
                    )
                }
            }
        }
    }

    fun getCalendarSyncTimestampObservable(context: Context): Observable<Long> {
        // This follows the same register-then-emit pattern as getCalendarSyncEnabledObservable. It
        // emits 0 when no sync time is stored.
        return Observable.create { emitter ->
            val sharedPrefs = context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            val listener = OnSharedPreferenceChangeListener { sharedPrefes, key ->
                if (key == CALENDAR_SYNC_TIMESTAMP_PREF) {
                    emitter.onNext(sharedPrefes.getLong(CALENDAR_SYNC_TIMESTAMP_PREF, 0))
                }
            }
            sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
            emitter.setDisposable(object : Disposable {
                private var hasBeenDisposed = false
                override fun isDisposed(): Boolean {
                    return hasBeenDisposed
                }

                override fun dispose() {
                    if (!isDisposed) {
                        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
                    }
                    hasBeenDisposed = true
                }
            })
            emitter.onNext(sharedPrefs.getLong(CALENDAR_SYNC_TIMESTAMP_PREF, 0))
        }
    }

    /**
     * A null timestamp stores 0, which makes the next throttle check in shouldSyncCalendar pass at
     * once.
     */
    private fun setCalendarSyncTimestamp(context: Context, timestamp: Long?) {
        context.getSharedPreferences(PrefsKey, Context.MODE_PRIVATE)
            .edit()
            .putLong(CALENDAR_SYNC_TIMESTAMP_PREF, timestamp ?: 0)
            .apply()
    }

    private fun getCalendarName(context: Context): String
    {
        return "${context.packageName}.shifts";
    }

    /**
     * The checks run in order: logged in, calendar permission, then sync enabled for this login.
     * The first failing check is logged and returns false.
     */
    fun canSyncCalendar(context: Context): Boolean
    {
        if (!EHCAData.checkLoggedIn(context))
        {
            Log.d(LogTag, "not syncing, not logged in")
            return false
        }
        if (!EHCAHelper.hasCalendarPermission(context))
        {
            Log.d(LogTag, "not syncing, no calendar permission")
            return false
        }
        if (!isCalendarSyncEnabled(context)) {
            Log.d(LogTag, "not syncing, not enabled")
            return false
        }
        return true
    }

    fun shouldSyncCalendar(context: Context): Boolean {
        if (!canSyncCalendar(context))
        {
            return false
        }
        val diff = Date().time - getLastSyncTimestamp(context)
        // The threshold is 10 * 60 * 1000 = 600000 ms. For example, a last attempt 4 minutes ago
        // gives a diff of 240000, which logs "4.0 minutes" and skips the sync. A stored 0 always
        // passes.
        if (diff < 10 * 60 * 1000) {
            Log.d(LogTag, "not syncing, only been ${diff.toFloat() / 1000 / 60} minutes")
            return false
        }
        return true
    }

    /**
     * Inserts the calendar only when no calendar with this name exists yet, so repeated calls add
     * no duplicates. The calendar is local, visible, has event sync on and gives other apps read
     * access only.
     */
    fun createCalendar(context: Context, displayName: String)
    {
        val numCalendarsWithName = withCalendarCursor(context) { cursor ->
            cursor?.count ?: 0
        }
        if (numCalendarsWithName > 0)
        {
            return // we've already created the calendar
        }

        context.contentResolver.insert(
            getCalendarUri(),
            ContentValues(10).apply {
                put(
                    Calendars.ACCOUNT_NAME,
                    ACCOUNT_NAME
                )
                put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                put(
                    Calendars.NAME,
                    getCalendarName(
                        context
                    )
                )
                put(Calendars.CALENDAR_DISPLAY_NAME, displayName)
                put(
                    Calendars.CALENDAR_ACCESS_LEVEL,
                    Calendars.CAL_ACCESS_READ
                )
                put(
                    Calendars.CALENDAR_COLOR,
                    ContextCompat.getColor(context, R.color.hca_secondary)
                )
                put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
                put(Calendars.VISIBLE, 1)
                put(Calendars.SYNC_EVENTS, 1)
            })
    }

    /**
     * The sync time is reset even without permission, so a later sync is not throttled.
     */
    fun removeCalendarIfAble(context: Context) {
        if (EHCAHelper.hasCalendarPermission(context)) {
            removeCalendar(context)
        }
        setCalendarSyncTimestamp(context, null)
    }

    fun removeCalendar(context: Context): Int {
        setCalendarSyncTimestamp(context, null)
        // Returns 0 without deleting when no calendar is found. Otherwise it deletes every
        // calendar row with this name and returns how many were removed.
        return withCalendarCursor(context) { cursor ->
            if (cursor == null || cursor.count <= 0) {
                return@withCalendarCursor 0
            }

            val selection: String = Calendars.NAME + " = ?"
            val selectionArgs = arrayOf(
                getCalendarName(context)
            )
            val numDeleted = context.contentResolver.delete(getCalendarUri(), selection, selectionArgs)
            Log.d(LogTag, "Deleted $numDeleted calendars")
            numDeleted
        }
    }

    /**
     * Closes the cursor after func returns, so func must not keep the cursor or read it later. A
     * null cursor is passed straight to func.
     */
    private fun <T> withCursor(cursor: Cursor?, func: (Cursor?) -> T): T {
        val result = func(cursor)
        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }
        return result
    }

    /**
     * Queries the calendars carrying this package's calendar name. func receives the cursor, which
     * may be null or empty, and it is closed afterwards.
     */
    private fun <T> withCalendarCursor(context: Context, func: (Cursor?) -> T): T {
        val selection: String = Calendars.NAME + " = ?"
        val selectionArgs = arrayOf(
            getCalendarName(context)
        )
        val cursor = context.contentResolver.query(
            getCalendarUri(), arrayOf(
                Calendars.ACCOUNT_NAME,
                Calendars.NAME,
                Calendars.OWNER_ACCOUNT,
                Calendars._ID,
            ), selection, selectionArgs, null
        )
        return withCursor(
            cursor,
            func
        )
    }

    /**
     * Creates the calendar on first use and then queries again for its _ID. If several rows match,
     * the first one is used. It throws when the calendar still cannot be found after creation.
     */
    private fun requireCalendarId(context: Context, displayName: String): Long {
        val calendarNeedsCreation = withCalendarCursor(context) { cursor -> cursor == null || cursor.count == 0 }
        if (calendarNeedsCreation) {
            createCalendar(context, displayName)
        }
        return withCalendarCursor(context) { cursor ->
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                cursor.getLong(cursor.getColumnIndexOrThrow(Calendars._ID))
            } else {
                null
            }
        } ?: throw RuntimeException("couldn't find or create shift calendar")
    }

    private fun downloadShiftCalendar(context: Context): Single<Reader> {
        var authToken: String? = null
        // A failure to read the token leaves it null, which is then handled like a missing token.
        try {
            authToken = EHCAData.getCurrentAuthenticationToken(context)
        } catch (e: Exception) {
            // a missing token is handled below
        }
        return if (authToken != null && EHCAData.checkLoggedIn(context)) {
            CalendarApiService.getCalendar(authToken)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { it.body()!!.charStream() }
        } else {
            // Without a token or a login, background work is cancelled so the worker stops
            // retrying, and the caller gets an error Single.
            cancelBackgroundUpdates(context)
            Single.error(IllegalStateException("Can't sync calendar, no auth token"))
        }
    }

    fun syncCalendar(context: Context): Disposable {
        Log.d(LogTag, "syncing calendar...")
        // The attempt time is stored before downloading, so failed attempts also count toward the
        // 10-minute throttle.
        setCalendarSyncTimestamp(context, Date().time)
        // Download errors reach the second callback. Parse or insert errors thrown inside
        // readCalendar are caught and logged in the first. The returned Disposable lets the caller
        // cancel the request.
        return downloadShiftCalendar(context).subscribe({ stream ->
            try {
                readCalendar(context, stream)
            } catch (e: Exception) {
                Log.e(LogTag, "error syncing calendar", e)
            }
        }) { throwable ->
            Log.e(LogTag, "error fetching calendar", throwable)
        }
    }

    /**
     * Blocks the calling thread until the download and parse finish. It logs any failure and then
     * rethrows it to the caller.
     */
    @Throws(IOException::class, ParserException::class)
    fun syncCalendarBlocking(context: Context): SyncResult {
        Log.d(LogTag, "syncing calendar...")
        setCalendarSyncTimestamp(context, Date().time)
        try {
            val stream = downloadShiftCalendar(context).blockingGet()
            return readCalendar(context, stream)
        } catch (e: Exception) {
            Log.e(LogTag, "error syncing calendar", e)
            throw e
        }
    }

    /**
     * Removes every event of this calendar, so each sync replaces the whole event set instead of
     * merging by UID.
     */
    private fun wipeEvents(context: Context, calendarId: Long) {
        // wipe the existing events
        val selection: String = keyColName + " = ?"
        val selectionArgs = arrayOf(calendarId.toString())
        val result = context.contentResolver.delete(getEventsUri(), selection, selectionArgs)
        Log.d(LogTag, "Deleted $result events")
    }

    private fun insertEvent(context: Context, calendarId: Long, event: Event)
    {
        // Start and end are stored as epoch milliseconds taken from the ical4j dates. The feed's
        // UID is kept in UID_2445.
        context.contentResolver.insert(
            getEventsUri(),
            ContentValues(7).apply {
                put(columnKey, calendarId)
                put(titleColumn, event.title)
                put(descriptionColumn, event.description)
                put(startColumn, event.startDate.time)
                put(endColumn, event.endDate.time)
                put(Events.UID_2445, event.uid)
                put(Events.EVENT_LOCATION, event.location)
            })
    }

    /**
     * CalendarContract lets only sync adapters create calendars and write some calendar columns.
     * These parameters mark each call as coming from a sync adapter for the local account.
     */
    private fun uriAsSyncAdapter(Uri: Uri): Uri =
        Uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL
            )
            .build()

    private fun readCalendar(context: Context, inStream: Reader): SyncResult {

        val parser = CalendarParserFactory.getInstance().createParser()

        // The REFRESH-INTERVAL property is registered explicitly so the builder parses it with its
        // own factory.
        val propertyFactoryRegistry = PropertyFactoryRegistry().apply {
            register("REFRESH-INTERVAL", RefreshInterval.Factory())
        }

        val builder = CalendarBuilder(parser, propertyFactoryRegistry, ParameterFactoryRegistry(), null)

        // use() closes the reader, and the network stream with it, even when parsing throws.
        val calendar = inStream.use { builder.build(it) }

        val events = calendar.getComponents<CalendarComponent>(Component.VEVENT)

        // The feed must carry X-WR-CALNAME. If it is missing, the cast throws before any events
        // are wiped, so the existing events stay. This name only labels a newly created calendar
        // and does not rename an existing one.
        val calName = (calendar.getProperty("X-WR-CALNAME") as Property).value
        val calendarId = requireCalendarId(context, calName)

        // Events are wiped before any insert. An insert failing part-way therefore leaves the
        // calendar holding only the events added so far.
        wipeEvents(context, calendarId)

        var i = 0
        val successful = mutableListOf<Event>()
        val fail = mutableListOf<CalendarComponent>()
        for (event in events) {
            // DTSTART, DTEND, SUMMARY, UID and LOCATION are all required. A missing one fails its
            // cast, so only that event counts as failed. For example, five events with one lacking
            // LOCATION give SyncResult(4, 1).
            try {
                val start = tryParseAsDateOrDateTime((event.getProperty("DTSTART") as DtStart).value)
                val end = tryParseAsDateOrDateTime((event.getProperty("DTEND") as DtEnd).value)
                val title = (event.getProperty("SUMMARY") as Summary).value
                // X-ALT-DESC is preferred over DESCRIPTION. When neither is present, the
                // description is an empty string.
                val description =
                    (event.getProperty("X-ALT-DESC") as Property?)?.value ?: (event.getProperty("DESCRIPTION") as Description?)?.value ?: ""
                val uid = (event.getProperty("UID") as Uid).value
                val location = (event.getProperty("LOCATION") as Location).value

                val evt = Event(title, uid, start, end, description, location)
                insertEvent(context, calendarId, evt)
                successful.add(evt)
            } catch (e: Exception) {
                fail.add(event)
                // i is the event's position in the feed and is incremented for both successes and
                // failures, so the logged index locates the bad VEVENT.
                Log.e(LogTag, "error adding event at index $i", e)
            }
            i++
        }
        Log.d(LogTag, "Added ${successful.size} events, ${fail.size} failed")
        return SyncResult(successful.size, fail.size)
    }

    val LogTag = CalendarSync::class.java.simpleName

    /**
     * The insert key and the delete selection use the same CALENDAR_ID column, so wipeEvents
     * removes exactly the rows that insertEvent adds.
     */
    private val columnKey = CalendarContract.Events.CALENDAR_ID
    private val keyColName = CalendarContract.Events.CALENDAR_ID
    private val titleColumn = CalendarContract.Events.TITLE
    private val descriptionColumn = CalendarContract.Events.DESCRIPTION
    private val startColumn = CalendarContract.Events.DTSTART
    private val endColumn = CalendarContract.Events.DTEND

    /**
     * Counts the events inserted and the events skipped in one readCalendar pass.
     */
    data class SyncResult(
        val numSuccessFul: Int,
        val numFailed: Int
    )

    data class Event(
        val title: String,
        val uid: String,
        val startDate: net.fortuna.ical4j.model.Date,
        val endDate: net.fortuna.ical4j.model.Date,
        val description: String,
        val location: String,
    )

    interface CalendarApi {
        @GET("ShiftCalendar")
        @Streaming
        fun getCalendar(@Query("AuthenticationToken") authToken: String): Single<Response<ResponseBody>>
    }

    private fun getAccountId(context: Context): String? {
        return EHCAData.getLoginID(context)
    }

    /**
     * Call this whenever login, permission or the enabled setting changes, so that periodic work
     * runs only while a sync is allowed.
     */
    fun ensureBackgroundUpdates(
        context: Context,
    ) {
        if (canSyncCalendar(context)) {
            scheduleBackgroundUpdates(context)
        } else {
            cancelBackgroundUpdates(context)
        }
    }

    fun scheduleBackgroundUpdates(
        context: Context
    ) {
        Log.d(LogTag, "ensuring background updates are scheduled")
        // WorkManager raises periodic intervals below its 15-minute minimum to that minimum. Work
        // runs only while a network is connected.
        val workReq = PeriodicWorkRequest.Builder(
            CalendarSyncWorker::class.java,
            BuildConfig.CALENDAR_SYNC_REFRESH_FREQUENCY_MINUTES,
            TimeUnit.MINUTES,
        )
            .addTag("CALENDAR_SYNC_WORK_TAG")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // Because the work is unique with KEEP, an existing schedule is left unchanged, which
        // makes calling this again harmless and keeps the next run time.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "CALENDAR_SYNC_WORK_NAME",
            ExistingPeriodicWorkPolicy.KEEP,
            workReq
        )
    }

    fun cancelBackgroundUpdates(
        context: Context
    ) {
        Log.d(LogTag, "ensuring background updates are canceled")
        // Cancelling by tag also stops the unique periodic work enqueued above, since that request
        // carries this tag.
        WorkManager.getInstance(context).cancelAllWorkByTag("CALENDAR_SYNC_WORK_TAG")
    }
}

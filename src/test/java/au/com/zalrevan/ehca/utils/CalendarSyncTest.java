/*
 * Tests syncing shifts into the device calendar from four directions: the shift calendar page's
 * toolbar, the background worker, a sync-calendar push, and the ICS feed rules. Robolectric offers
 * no calendar provider, so Calendars supplies one backed by an in-memory SQLite database and picks
 * a table from each URI's last path segment. Before each test the provider is registered and
 * WorkManager and network state are reset; after each test the database is closed. Results are
 * read either through the content resolver with count or straight from the database with single.
 */
package au.com.zalrevan.ehca.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.CalendarSyncActivity;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.activities.WebActivity;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.mydetails.MyDetailsTest;

import com.sun.net.httpserver.HttpServer;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

public class CalendarSyncTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void calendarProvider() {
        // Registering under the CalendarContract authority routes the app's calendar queries,
        // inserts and deletes to the Calendars provider below. Its onCreate runs here and replaces
        // the static database.
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        // WorkManager is a JVM-wide singleton that an earlier test's application initialised.
        Configuration config = new Configuration.Builder().build();
        // A fresh delegate makes WorkManager.getInstance return an instance built on this test's
        // application context.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        // A device's network is validated, which WorkManager asks for.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
    }

    @After
    public void closeCalendarProvider() {
        // The database is static and recreated at each registration, so closing it here releases
        // this test's copy.
        Calendars.db.close();
    }

    @Test
    public void calendarSyncSettingsFromTheWebPage() {
        MainActivity main = signIn("carer1", "secret1");
        MyDetailsTest.click(main, "Shifts");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment submenu = main.getSupportFragmentManager().findFragmentByTag("submenu");
        // The submenu is a dialog, so its buttons live in the dialog's window rather than in the
        // activity's view tree.
        MyDetailsTest.find(((DialogFragment) submenu).getDialog().getWindow().getDecorView(), "Shift calendar").performClick();
        WebActivity web = next(main, WebActivity.class);
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        // The sync menu item is expected to be visible only on this shift calendar page.
        assertTrue(toolbar.getMenu().findItem(R.id.calendarSyncMenuItem).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.calendarSyncMenuItem, 0);
        CalendarSyncActivity settings = next(web, CalendarSyncActivity.class);

        TextView button = settings.findViewById(R.id.enableCalendarSyncButton);
        assertEquals(settings.getString(R.string.calendar_sync_button_enable), button.getText().toString());
        button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        // Read and write calendar permissions are requested together, in this order.
        assertEquals(List.of(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), List.of(asked.requestedPermissions));
        // Granting on the shadow application first lets the permission check pass when the result
        // is delivered by hand on the next line.
        grant();
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once sync runs, the stub server's shifts are expected to give nine events.
        waitFor("the shifts in the calendar", () -> count(CalendarContract.Events.CONTENT_URI) == 9);
        // The query matches on both calendar name and account name, so a calendar from another
        // account would not match.
        assertEquals("Jane's shifts", single("SELECT calendar_displayName FROM calendars WHERE name = 'au.com.zalrevan.ehca.shifts' AND account_name = 'eHCA'"));
        // The event for day sheet DS1001 is found by its uid2445 and is expected to carry that
        // shift's location.
        assertEquals("Sunrise Aged Care - North Wing", single("SELECT eventLocation FROM events WHERE uid2445 = 'DS1001@ehca-local'"));
        assertEquals(settings.getString(R.string.calendar_sync_button_disable), button.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = settings.getSupportFragmentManager().findFragmentById(R.id.container);
        ((CustomAlertDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog")).getDialog()
                .findViewById(R.id.dialogConfirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(CalendarContract.Calendars.CONTENT_URI));
        assertEquals(settings.getString(R.string.calendar_sync_button_enable), button.getText().toString());

        settings.findViewById(R.id.helpText).performClick();
        WebActivity faq = next(settings, WebActivity.class);
        // The FAQ link carries the token URL-encoded, unlike the raw token appended by the News
        // tile in WebActivityTest.
        assertEquals(server.baseUrl() + "/files/page.html?title=FAQ&at=" + Uri.encode(EHCAData.getCurrentAuthenticationToken(context)),
                faq.getIntent().getStringExtra(WebActivity.URL_EXTRA));
    }

    @Test
    public void backgroundSyncByWorkerAndPush() {
        signIn("carer1", "secret1");
        grant();
        // Enabling sync directly, with permission already granted, is expected to schedule a sync
        // without the settings screen.
        CalendarSync.INSTANCE.setCalendarSyncEnabled(context, true);
        waitFor("the scheduled sync", () -> count(CalendarContract.Events.CONTENT_URI) == 9);

        synchronized (server.data()) {
            // Only the server's copy of DS1001 changes here. The worker run below still leaves
            // nine events, while the push sync that follows brings the count to eight.
            server.data().timesheet("DS1001").addProperty("TimesheetStatusID", 5);
        }
        work();
        assertEquals(9, count(CalendarContract.Events.CONTENT_URI));
        push();
        waitFor("the pushed sync", () -> count(CalendarContract.Events.CONTENT_URI) == 8);
    }

    @Test
    public void syncGates() {
        signIn("carer1", "secret1");
        CalendarSync.INSTANCE.setCalendarSyncEnabled(context, true);
        // Without calendar permission, neither a push nor a worker run syncs, so the last sync
        // timestamp stays zero.
        push();
        work();
        assertEquals(0, CalendarSync.INSTANCE.getLastSyncTimestamp(context));
        grant();
        push();
        waitFor("the pushed sync", () -> count(CalendarContract.Events.CONTENT_URI) == 9);

        // The auto-logout window is 1000 ms and the app went to the background 5000 ms ago. After
        // the worker runs, no calendar remains.
        EHCAData.setAutoLogoutDuration(context, 1000);
        EHCAData.setLastBackgroundTime(context, System.currentTimeMillis() - 5000);
        work();
        assertEquals(0, count(CalendarContract.Calendars.CONTENT_URI));
        // Clearing the background time ends that state before the remaining gates are checked.
        EHCAData.setLastBackgroundTime(context, null);

        // Logged out, and then logged in with sync disabled, both a push and a worker run are
        // expected to leave the timestamp at zero.
        EHCAData.setLoggedIn(context, false);
        push();
        work();
        assertEquals(0, CalendarSync.INSTANCE.getLastSyncTimestamp(context));
        EHCAData.setLoggedIn(context, true);
        CalendarSync.INSTANCE.setCalendarSyncEnabled(context, false);
        push();
        work();
        assertEquals(0, CalendarSync.INSTANCE.getLastSyncTimestamp(context));
    }

    @Test
    public void icsNeedsItsCalendarNameAndEachEventsRequiredProperties() throws Exception {
        // A one-element array lets the server handler read ics[0] after the test replaces it. The
        // first event is all-day and has both DESCRIPTION and X-ALT-DESC; the second has timed
        // start and end and no location or description.
        String[] ics = {"X-WR-CALNAME:Shifts\r\nREFRESH-INTERVAL;VALUE=DURATION:PT1H\r\n"
                + "BEGIN:VEVENT\r\nUID:1\r\nDTSTART;VALUE=DATE:20261214\r\nDTEND;VALUE=DATE:20261215\r\nSUMMARY:Day\r\n"
                + "LOCATION:North\r\nDESCRIPTION:plain\r\nX-ALT-DESC:rich\r\nEND:VEVENT\r\n"
                + "BEGIN:VEVENT\r\nUID:2\r\nDTSTART:20261215T070000\r\nDTEND:20261215T150000\r\nSUMMARY:Night\r\nEND:VEVENT\r\n"};
        // Port 0 lets the system pick a free loopback port, which is read back for the server
        // property.
        HttpServer calendar = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        calendar.createContext("/", x -> {
            byte[] b = ("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\n" + ics[0] + "END:VCALENDAR\r\n").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        calendar.start();
        try {
            // The ehca.server system property points the sync at this local server instead of the
            // stub server.
            System.setProperty("ehca.server", "http://127.0.0.1:" + calendar.getAddress().getPort());
            EHCAData.setLoggedIn(context, true);
            EHCAData.setCurrentAuthenticationToken(context, "token");
            assertEquals(new CalendarSync.SyncResult(1, 1), CalendarSync.INSTANCE.syncCalendarBlocking(context));
            // The stored description is the X-ALT-DESC value, not DESCRIPTION. The later count of
            // 1 shows this feed leaves one event in the table.
            assertEquals("rich", single("SELECT description FROM events"));
            // An all-day DTSTART is stored as midnight UTC of that day, in epoch milliseconds,
            // written as a string.
            assertEquals(String.valueOf(LocalDate.of(2026, 12, 14).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()),
                    single("SELECT dtstart FROM events"));

            // Keeping only the text from REFRESH on drops the X-WR-CALNAME line. The sync must
            // then throw and leave the one stored event in place.
            ics[0] = ics[0].substring(ics[0].indexOf("REFRESH"));
            assertThrows(Exception.class, () -> CalendarSync.INSTANCE.syncCalendarBlocking(context));
            assertEquals(1, count(CalendarContract.Events.CONTENT_URI));
        } finally {
            // Stopping with a zero delay closes the server at once, even when an assertion above
            // failed.
            calendar.stop(0);
        }
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Delivers a push carrying action sync-calendar through the push manager, the path a
     * server-sent push takes.
     */
    static void push() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "sync-calendar");
        UAirship.shared().getPushManager().deliverPush(new PushMessage(bundle), false);
    }

    /** Runs the worker once through WorkManager and waits for it to finish. */
    void work() {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(CalendarSyncWorker.class);
        WorkManager.getInstance(context).enqueue(request);
        waitFor("the worker", () -> {
            try {
                // get blocks on the future for the work's info. isFinished is true for succeeded,
                // failed or cancelled work, so the wait ends at any final state. Checked
                // exceptions become AssertionError because the lambda cannot throw them.
                return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    long count(Uri uri) {
        // The query goes through the provider, so the cursor holds every row of the table named by
        // the URI; try-with-resources closes it.
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    static String single(String sql) {
        // Reads the first column of the first row straight from the provider's database, without
        // going through the content resolver.
        return DatabaseUtils.stringForQuery(Calendars.db, sql, null);
    }

    /** The host's calendar provider, which Robolectric does not offer: calendars and their events. */
    public static class Calendars extends ContentProvider {
        /**
         * The field is static so the test's helpers can reach the database the provider instance
         * created; each onCreate replaces it.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path creates an in-memory database, so nothing carries over between tests.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name, account_type, name, calendar_displayName,"
                    + " calendar_access_level, calendar_color, ownerAccount, visible, sync_events)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title, description, dtstart, dtend, uid2445, eventLocation)");
            // Deleting a calendar also deletes its events, which is how disabling sync empties the
            // events table.
            db.execSQL("CREATE TRIGGER events_of_calendar AFTER DELETE ON calendars BEGIN DELETE FROM events WHERE calendar_id = old._id; END");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The last path segment picks the table, so Events.CONTENT_URI reads events and
            // Calendars.CONTENT_URI reads calendars. Grouping is not supported; the sort order is
            // passed through.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI; SQLiteDatabase.insert returns -1 when
            // the insert fails.
            return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getLastPathSegment(), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}

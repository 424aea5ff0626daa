/*
 * Signs in, then hands PushMessages built from string pairs to the push library's PushManager
 * through deliverPush, openNotification and tapActionButton, and checks how the app reacts: the
 * notification icon, clearing the saved password, calendar sync, and which activities a tapped url
 * or action button starts. Started activities are read back from Robolectric's shadow application
 * queue with the LinksTest helpers, so each check takes the next start in order.
 */
package au.com.zalrevan.ehca.utils;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.AppLinkActivity;
import au.com.zalrevan.ehca.activities.DeepLinkActivity;
import au.com.zalrevan.ehca.activities.LinksTest;
import au.com.zalrevan.ehca.activities.LoginActivity;
import au.com.zalrevan.ehca.activities.MainActivity;

import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J43: pushes handed to the app's listeners as the push service would. */
public class PushesTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Expects an even number of arguments, each key followed by its value, all stored as strings
     * in the push's bundle.
     */
    private static PushMessage push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new PushMessage(bundle);
    }

    @Test
    public void pushesReachTheApp() {
        signIn("carer1", "secret1");
        PushManager pushes = UAirship.shared().getPushManager();
        assertEquals(R.drawable.ic_notification, pushes.getNotificationProvider().getSmallIcon());

        // Stores a saved password first so the clear-saved-password push has something to remove.
        EHCAData.setEncryptedPassword(app, "carer1", "c2VjcmV0", "aXY=");
        pushes.deliverPush(push("action", "clear-saved-password"), true);
        assertNull(EHCAData.getPassword(app));

        // With calendar sync disabled and no calendar permission the push records no sync; after
        // both are set the same push leaves a last sync timestamp above 0.
        pushes.deliverPush(push("action", "sync-calendar"), false);
        assertEquals(0, CalendarSync.INSTANCE.getLastSyncTimestamp(app));
        CalendarSync.INSTANCE.setCalendarSyncEnabled(app, true);
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR);
        pushes.deliverPush(push("action", "sync-calendar"), false);
        assertTrue(CalendarSync.INSTANCE.getLastSyncTimestamp(app) > 0);

        String site = "https://www.timesheets-app.example/mobile/";
        // A url on the app's own site opens through AppLinkActivity, which starts MainActivity and
        // then WebActivity with that url; by this point the last push receipt time has been
        // recorded.
        assertTrue(pushes.openNotification(new NotificationInfo(push("url", site + "page.aspx"), 1)));
        AppLinkActivity link = LinksTest.host(shadowOf(app).getNextStartedActivity(), AppLinkActivity.class);
        assertEquals(List.of(".activities.MainActivity", ".activities.WebActivity " + site + "page.aspx"), LinksTest.started(link));
        assertTrue(EHCAData.getLastPushReceivedTime(app) > 0);
        // a url with no scheme opens the app
        assertTrue(pushes.openNotification(new NotificationInfo(push("url", "page.aspx"), 2)));
        // The scheme-less url instead goes through DeepLinkActivity, on to LoginActivity and then
        // MainActivity.
        DeepLinkActivity deep = LinksTest.host(shadowOf(app).getNextStartedActivity(), DeepLinkActivity.class);
        next(next(deep, LoginActivity.class), MainActivity.class);

        // An interactive shift_confirm push whose confirm button carries an unpaid-shifts url;
        // tapping that button leads to TimesheetsActivity after MainActivity rather than to a web
        // page.
        PushMessage shift = push("com.urbanairship.interactive_type", "shift_confirm",
                "com.urbanairship.interactive_actions", "{\"confirm\":{\"url\":\"" + site + "usrUnpaidShifts.aspx\"}}");
        assertTrue(pushes.tapActionButton(new NotificationInfo(shift, 3), "confirm"));
        link = LinksTest.host(shadowOf(app).getNextStartedActivity(), AppLinkActivity.class);
        assertEquals(List.of(".activities.MainActivity", ".activities.TimesheetsActivity"), LinksTest.started(link));
    }
}

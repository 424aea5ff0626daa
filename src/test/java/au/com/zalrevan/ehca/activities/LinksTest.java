/*
 * Tests the links the app receives from outside: ehca-nav: links handled by DeepLinkActivity and
 * https links handled by AppLinkActivity. Each link is started as the host would start a view
 * intent, resolved through the manifest's intent filters. started then drains the activities a
 * link screen launched, so the test can check where each link led. The cases cover a signed-in
 * user, a link for another business, a login that resumes the link, and a signed-out user.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.ContactFragment;
import au.com.zalrevan.ehca.utils.EHCAData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Links into the app (J44 ehca-nav:, J45 https app links), started as the host starts them. */
public class LinksTest extends AppTest {
    /**
     * Base of the https links; a URL under it must match the manifest's app link filter to resolve
     * to AppLinkActivity.
     */
    private static final String SITE = "https://www.timesheets-app.example/mobile/";

    /** Starts an intent as the host does: a view intent goes to the activity that the manifest's filters name. */
    public static <T extends Activity> T host(Intent intent, Class<T> expected) {
        // An explicit intent is started as it is, and an implicit one is given the activity that
        // the package manager picks; if no filter matches, resolveActivity yields null and the
        // test fails with an exception.
        if (intent.getComponent() == null) {
            intent.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        // Checks that the link reached the screen the test expects before that screen is started.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    static <T extends Activity> T open(String link, Class<T> expected) {
        // The new-task flag matches a view intent sent from outside the app.
        return host(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), expected);
    }

    /** The activities that one started, in order, each as "Class url". */
    public static List<String> started(Activity from) {
        // Waits for at least one started activity before draining the rest.
        waitFor("activities to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        List<String> all = new ArrayList<>();
        // Drains every intent the shadow still holds; each one is put at the front, so the list
        // comes out in the reverse of the order the shadow hands them out.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Only intents that carry urlExtra get the URL after the short class name, for example
            // ".activities.WebActivity " followed by the page.
            all.add(0, i.getComponent().getShortClassName() + (i.hasExtra("urlExtra") ? " " + i.getStringExtra("urlExtra") : ""));
        }
        return all;
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        // Signs in first so the links below meet an existing session.
        signIn("carer1", "secret1");
        // open-main passes through the login screen and then reaches the main screen.
        next(next(open("ehca-nav:open-main", DeepLinkActivity.class), LoginActivity.class), MainActivity.class);
        // A sidebar link with name contactus and business 101 opens the main screen showing the
        // contact page.
        MainActivity main = next(open("ehca-nav:sidebar?name=contactus&business-id=101", DeepLinkActivity.class), MainActivity.class);
        assertEquals(ContactFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        // The target page is URL-encoded so that it travels as one query value of the ehca-nav
        // link.
        DeepLinkActivity web = open("ehca-nav:open-url?url=" + Uri.encode(SITE + "news.aspx") + "&business-id=101", DeepLinkActivity.class);
        assertEquals(List.of(".activities.MainActivity", ".activities.WebActivity " + SITE + "news.aspx"), started(web));
    }

    @Test
    public void appLinkResumesAfterLoginInItsBusiness() {
        synchronized (server.data()) {
            // The user record is changed under the data lock before the app signs in as carer2.
            server.data().user("carer2").addProperty("termsVersion", "3");
        }
        // Signed out, the app link leads to the login screen first.
        LoginActivity login = next(open(SITE + "usrUnpaidShifts.aspx?a=102", AppLinkActivity.class), LoginActivity.class);
        ((EditText) login.findViewById(R.id.loginIDField)).setText("carer2");
        ((EditText) login.findViewById(R.id.loginPasswordField)).setText("secret2");
        login.findViewById(R.id.loginButton).performClick();
        // After login the flow comes back to AppLinkActivity, which then starts the main screen
        // and the timesheets screen in business 102.
        AppLinkActivity link = next(login, AppLinkActivity.class);
        assertEquals(List.of(".activities.MainActivity", ".activities.TimesheetsActivity"), started(link));
        assertEquals(102, EHCAData.getActiveLoginBusiness(link).businessID);
        // A page with no screen of its own opens in WebActivity with the whole link as its URL.
        AppLinkActivity page = open(SITE + "page.aspx?a=102", AppLinkActivity.class);
        assertEquals(List.of(".activities.MainActivity", ".activities.WebActivity " + SITE + "page.aspx?a=102"), started(page));
    }

    @Test
    public void linkForAnotherBusiness() {
        signIn("carer1", "secret1");
        // The link names business 102 while the signed-in user is active in 101, so an alert is
        // shown and no screen is opened.
        DeepLinkActivity deep = open("ehca-nav:sidebar?name=contactus&business-id=102", DeepLinkActivity.class);
        assertEquals("This notification is for a different agency. Please select Switch Agency via the navigation drawer.", alertMessage(deep));
        // Confirming the alert leads to the main screen.
        tapAlert(deep, true);
        next(deep, MainActivity.class);
        // carer1 is not in business 102: the link goes to the main screen only
        assertEquals(List.of(".activities.MainActivity"), started(open(SITE + "page.aspx?a=102", AppLinkActivity.class)));
        // Neither link changed the active business, which is still 101.
        assertEquals(101, EHCAData.getActiveLoginBusiness(deep).businessID);
    }

    @Test
    public void linkWhileSignedOut() {
        // Signed out, each kind of link leads to the login screen.
        next(open("ehca-nav:open-url?url=" + Uri.encode(SITE + "news.aspx") + "&business-id=101", DeepLinkActivity.class), LoginActivity.class);
        next(open("ehca-nav:sidebar?name=contactus&business-id=101", DeepLinkActivity.class), LoginActivity.class);
        LoginActivity login = next(open(SITE + "login.aspx", AppLinkActivity.class), LoginActivity.class);
        // A link to the login page itself sets no APP_LINK_EXTRA, so nothing is carried over for
        // after the login.
        assertNull(login.getIntent().getStringExtra("APP_LINK_EXTRA"));
    }
}

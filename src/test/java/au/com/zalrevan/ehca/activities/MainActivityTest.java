/*
 * Tests the main screen's navigation drawer after sign-in. drawer finds an entry by its label and
 * taps it, then returns whatever the content frame shows, which is how each test checks the
 * result. Entries that open a page in the frame are checked by fragment type. Entries that start
 * another activity or show a dialog are checked through next and alert. The second test looks at
 * what the web pages loaded and at how a link in the test page is routed.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.AutoLogoutFragment;
import au.com.zalrevan.ehca.fragments.ContactFragment;
import au.com.zalrevan.ehca.fragments.HomeFragment;
import au.com.zalrevan.ehca.fragments.LogoutDialogFragment;
import au.com.zalrevan.ehca.fragments.TermsFragment;
import au.com.zalrevan.ehca.fragments.WebFragment;
import au.com.zalrevan.ehca.utils.EHCAData;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class MainActivityTest extends AppTest {
    /** Taps the drawer entry with this label and returns what the content frame shows then. */
    public static Fragment drawer(MainActivity main, String label) {
        // Positions are scrolled to one at a time because the RecyclerView only binds holders for
        // rows it has laid out; findViewHolderForAdapterPosition returns null for the others.
        RecyclerView list = main.findViewById(R.id.left_drawer_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idling the main looper lets the scroll and the bind happen before the holder is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(i);
            TextView text = cell.itemView.findViewById(R.id.drawerCellTextView);
            // contentEquals compares against the CharSequence the TextView holds, whatever its
            // class.
            if (label.contentEquals(text.getText())) {
                cell.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Idling after the click lets the fragment transaction commit, so the frame shows
                // the new page.
                return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            }
        }
        // No entry with this label, after every row has been checked.
        throw new AssertionError("no drawer entry " + label);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity main = signIn("carer1", "secret1");
        assertTrue(drawer(main, "Contact us") instanceof ContactFragment);
        assertTrue(drawer(main, "Terms and conditions") instanceof TermsFragment);
        assertTrue(drawer(main, "Payslips") instanceof WebFragment);
        assertTrue(drawer(main, "Auto logout") instanceof AutoLogoutFragment);
        assertTrue(drawer(main, "Test page") instanceof WebFragment);
        assertTrue(drawer(main, "Home") instanceof HomeFragment);
        // These entries start activities or show a dialog instead of a fragment, so each is
        // checked through the next started activity or the dialog on screen.
        drawer(main, "Switch agency");
        next(main, SelectBusinessActivity.class);
        drawer(main, "Take a tour");
        next(main, TutorialActivity.class);
        drawer(main, "Log out");
        assertTrue(alert(main) instanceof LogoutDialogFragment);
    }

    @Test
    public void drawerWebPagesShowTheDisclaimerPageWithTokenAndTheTestPage() throws Exception {
        MainActivity main = signIn("carer1", "secret1");
        View payslips = drawer(main, "Payslips").getView();
        assertEquals("Payslips", ((TextView) payslips.findViewById(R.id.contentTitleTextView)).getText().toString());
        // The payslip URL is the server's page.html with the entry title and the current token as
        // at; Uri.encode escapes characters such as "+" or "/" in the token, so the assertion
        // matches the encoded form.
        assertEquals(server.fileUrl("page.html?title=Payslips&at=") + Uri.encode(EHCAData.getCurrentAuthenticationToken(main)),
                shadowOf((WebView) payslips.findViewById(R.id.contentBodyWebView)).getLastLoadedUrl());

        WebView test = drawer(main, "Test page").getView().findViewById(R.id.contentBodyWebView);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(test).getLastLoadDataWithBaseURL();
        // The test page is the bundled asset's HTML, trimmed, loaded with the server base plus a
        // slash as the base URL so its relative links resolve against the server.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/testLinks.html"))).trim(), page.data);
        assertEquals(server.baseUrl() + "/", page.baseUrl);
        // its links go through the app's link routing
        assertTrue(shadowOf(test).getWebViewClient().shouldOverrideUrlLoading(test, "hca://autologout"));
        MainActivity linked = next(main, MainActivity.class);
        assertTrue(linked.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AutoLogoutFragment);
    }
}

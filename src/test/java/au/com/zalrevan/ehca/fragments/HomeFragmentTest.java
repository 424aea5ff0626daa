/*
 * Covers the home screen: the agency name, the tile grid, the news ticker, the paged alerts and
 * what each tile or alert link launches. Public helpers let other tests reach a loaded home
 * screen, with home and tap used by WebActivityTest. The tiles helper gathers tiles row by row
 * from the button bar. Server data is edited under its lock, and a menu click refreshes the screen
 * so the ticker's new text can be checked. Intent assertions take started activities in the order
 * they were launched.
 */
package au.com.zalrevan.ehca.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.ContentActivity;
import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.activities.TimesheetsActivity;
import au.com.zalrevan.ehca.activities.WebActivity;
import au.com.zalrevan.ehca.views.HomeMenuTile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {
    public static MainActivity home(String login, String password) {
        MainActivity main = signIn(login, password);
        // Signing in is not enough for alert checks: the alert pager only becomes visible once its
        // data has arrived.
        waitFor("alerts", () -> main.findViewById(R.id.alertViewFlipper).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * The button bar holds rows, each a ViewGroup of tiles. The nested loop flattens them left to
     * right and top to bottom, so two rows of three give six tiles.
     */
    private static List<HomeMenuTile> tiles(MainActivity main) {
        List<HomeMenuTile> tiles = new ArrayList<>();
        LinearLayout bar = main.findViewById(R.id.buttonBar);
        for (int r = 0; r < bar.getChildCount(); r++)
            for (int c = 0; c < ((ViewGroup) bar.getChildAt(r)).getChildCount(); c++)
                tiles.add((HomeMenuTile) ((ViewGroup) bar.getChildAt(r)).getChildAt(c));
        return tiles;
    }

    public static void tap(MainActivity main, String tile) {
        for (HomeMenuTile t : tiles(main))
            if (tile.contentEquals(t.getLabel().getText())) t.performClick();
        // Idling the main looper runs work the click posted, such as a dialog fragment
        // transaction, before the caller looks for results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The alert page with this title, after paging to it. */
    static View alertPage(MainActivity main, int index, String title) {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.alertViewFlipper);
        // Paging and idling makes the pager create that page's fragment. The search then goes by
        // heading, so it does not depend on the order of fragments in the child manager.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment page : home.getChildFragmentManager().getFragments())
            if (title.equals(text(page.getView(), R.id.alertHeadingField))) return page.getView();
        // Reaching here means no created page has that heading, and the test fails with the title
        // named.
        throw new AssertionError("no alert " + title);
    }

    @Test
    public void homeShowsAgencyTilesNewsAndAlerts() {
        MainActivity main = home("carer1", "secret1");
        assertEquals("Northwind Care", text(main.getWindow().getDecorView(), R.id.agencyNameField));
        List<String> labels = new ArrayList<>();
        for (HomeMenuTile t : tiles(main)) labels.add(t.getLabel().getText().toString());
        assertEquals("[Timesheets, My details, Shifts, Latest payslip, Our website, News]", labels.toString());

        TextView news = main.findViewById(R.id.newsTickerView);
        assertEquals("Christmas roster is out now. Remember to submit your timesheets by Friday.", news.getText().toString());
        news.performClick();
        // Tapping the ticker is expected to open an alert whose message is the full ticker text.
        assertEquals(news.getText().toString(), alertMessage(main));
        tapAlert(main, true);

        // The notification field is expected to show three, one for each alert page visited below.
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.alertNotificationField));
        alertPage(main, 0, "Timesheets to submit").findViewById(R.id.alertHelpIcon).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("Submit your timesheets within 2 days of each shift.", help.getStringExtra("body"));
        alertPage(main, 0, "Timesheets to submit").findViewById(R.id.alertLinkField).performClick();
        assertEquals(TimesheetsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        alertPage(main, 1, "Record of care").findViewById(R.id.alertLinkField).performClick();
        assertEquals("DS1001", shadowOf(main).getNextStartedActivity().getStringExtra("EXTRA_DAYSHEET_REF"));
        alertPage(main, 2, "Flu vaccination").findViewById(R.id.alertLinkField).performClick();
        // The flu alert opens the in-app web view with the plain server page address, without a
        // token, as its URL extra.
        assertEquals(server.fileUrl("page.html?title=Flu+vaccination"), shadowOf(main).getNextStartedActivity().getStringExtra(WebActivity.URL_EXTRA));

        // The stub server reads this data on its own thread, so the edit holds the data object's
        // lock.
        synchronized (server.data()) {
            server.data().root().getAsJsonArray("businesses").get(0).getAsJsonObject().addProperty("_newsTicker", "Pay day moves to Thursday.");
        }
        // Menu item 1 is expected to reload the home data, and the ticker is polled until it shows
        // the new text.
        shadowOf(main).clickMenuItem(1);
        waitFor("news", () -> news.getText().toString().equals("Pay day moves to Thursday."));
    }

    @Test
    public void menuTilesOpenTheirLinks() throws Exception {
        MainActivity main = home("carer1", "secret1");
        tap(main, "Shifts");
        // The Shifts tile opens a sub-menu dialog fragment tagged submenu instead of a page.
        SubMenuDialogFragment menu = (SubMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag("submenu");
        LinearLayout buttons = menu.getView().findViewById(R.id.buttonView);
        assertEquals("Shift calendar", ((Button) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(0).performClick();
        assertEquals(server.fileUrl("page.html?title=Available+shifts"), next(main, WebActivity.class).getIntent().getStringExtra(WebActivity.URL_EXTRA));

        tap(main, "Our website");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A link marked external=true goes to a browser through ACTION_VIEW, not to the in-app web
        // view.
        assertEquals(Uri.parse(server.fileUrl("page.html?title=Website&external=true")), browser.getData());

        tap(main, "Timesheets");
        assertEquals(TimesheetsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main, "Latest payslip");
        // The payslip has to download first, so the test polls until some activity start is
        // recorded.
        waitFor("the PDF viewer", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent carries the real view intent in EXTRA_INTENT, so the inner intent is
        // unpacked and checked.
        Intent view = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        File[] saved = main.getExternalCacheDir().listFiles((d, n) -> n.endsWith(".pdf"));
        // The cached PDF must match the stub server's document byte for byte. saved[0] expects at
        // least one PDF in the external cache directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/document.pdf").toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}

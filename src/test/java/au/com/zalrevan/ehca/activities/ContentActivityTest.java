/*
 * Checks the help page of the shift details screen, starting from sign-in as a user would. The
 * first pass reaches shift DS1002 through the home tile, the timesheet list and its dialog, opens
 * help from the menu and expects the content screen to show the server's disclaimer HTML. The test
 * then removes that disclaimer from the local server's data and picks an agency again so the
 * disclaimers are fetched anew. After that, help must answer with an alert instead of a screen.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.HomeFragmentTest;

import com.FensaLio.WebServices.Service1.Timesheet;
import com.google.gson.JsonArray;

import org.junit.Test;

public class ContentActivityTest extends AppTest {
    /**
     * The menu item id handed to clickMenuItem, which must be the id of the help item in the shift
     * details menu.
     */
    private static final int HELP = 1;

    /** Opens the details of shift DS1002 from the home screen's Timesheets tile. */
    private static ShiftDetailsActivity shiftDetails(MainActivity main) {
        HomeFragmentTest.tap(main, "Timesheets");
        TimesheetsActivity timesheets = next(main, TimesheetsActivity.class);
        ListView list = timesheets.findViewById(R.id.timesheetListView);
        // Waits until the adapter holds more than one row, because the rows come from a background
        // request.
        waitFor("timesheets", () -> list.getAdapter().getCount() > 1);
        // Every row whose reference is DS1002 is clicked; if none matches, the wait for the dialog
        // below times out after 30 seconds.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if ("DS1002".equals(((Timesheet) list.getAdapter().getItem(i)).daysheetsReference))
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        DialogFragment[] dialog = new DialogFragment[1];
        // The assignment inside the condition keeps the fragment found by tag; a one-slot array is
        // used because a lambda can only capture effectively final locals.
        waitFor("the timesheet dialog", () -> (dialog[0] = (DialogFragment) timesheets.getSupportFragmentManager().findFragmentByTag("submit timesheet dialog")) != null);
        dialog[0].getDialog().findViewById(R.id.viewInfoButton).performClick();
        return next(timesheets, ShiftDetailsActivity.class);
    }

    @Test
    public void helpShowsTheDisclaimerOrSaysItIsNotAvailable() {
        MainActivity main = signIn("carer1", "secret1");
        ShiftDetailsActivity details = shiftDetails(main);
        shadowOf(details).clickMenuItem(HELP);
        ContentActivity help = next(details, ContentActivity.class);
        assertEquals("Shift details", help.getTitle().toString());
        WebView body = help.findViewById(R.id.contentBodyTextView);
        // The help body is loaded as data with a base URL, so its HTML is read back from the
        // shadow's last loadDataWithBaseURL call.
        assertEquals("<p>Check your shift and choose when you are paid.</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);

        // the agency drops the help page; picking the agency again fetches the disclaimers anew
        synchronized (server.data()) {
            // The edit is made while holding the data object's lock, as every other reach into the
            // server data in these tests is.
            JsonArray disclaimers = server.data().root().getAsJsonObject("content").getAsJsonArray("disclaimers");
            // The loop walks backwards so that removing an entry does not shift the ones still to
            // be checked: with three entries and a match at index 1, index 2 has already been seen
            // when index 1 is removed.
            for (int i = disclaimers.size() - 1; i >= 0; i--)
                if (disclaimers.get(i).getAsJsonObject().get("Type").getAsString().equals("shift_details_help")) disclaimers.remove(i);
        }
        MainActivityTest.drawer(main, "Switch agency");
        SelectBusinessActivity select = next(main, SelectBusinessActivity.class);
        ListView agencies = select.findViewById(R.id.businessList);
        // Picking the first agency in the list returns to the main screen, and the disclaimers are
        // fetched again.
        agencies.performItemClick(agencies.getAdapter().getView(0, null, agencies), 0, 0);
        details = shiftDetails(next(select, MainActivity.class));
        shadowOf(details).clickMenuItem(HELP);
        // With the disclaimer gone, the same menu item produces this alert and no content screen.
        assertEquals("Help not currently available", alertMessage(details));
    }
}

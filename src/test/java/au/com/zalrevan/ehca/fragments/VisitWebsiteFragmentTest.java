/*
 * Opens the Visit website drawer entry and checks its button. The button shows the agency's
 * website address, and clicking it hands that same address to a browser through ACTION_VIEW.
 */
package au.com.zalrevan.ehca.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.activities.MainActivityTest;

import org.junit.Test;

public class VisitWebsiteFragmentTest extends AppTest {
    @Test
    public void visitWebsiteOpensTheAgencySiteInTheBrowser() {
        MainActivity main = signIn("carer1", "secret1");
        Button visit = MainActivityTest.drawer(main, "Visit website").getView().findViewById(R.id.visitWebsiteButton);
        // The button's label is the address itself, so the label and the intent data are compared
        // with one string.
        assertEquals(server.fileUrl("page.html?title=Website"), visit.getText().toString());
        visit.performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.fileUrl("page.html?title=Website"), browser.getDataString());
    }
}

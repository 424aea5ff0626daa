package au.com.zalrevan.ehca.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.MainActivity;

import org.junit.Test;

public class VisitWebsiteFragmentTest extends AppTest {
    @Test
    public void visitWebsiteOpensTheAgencySiteInTheBrowser() {
        MainActivity main = signIn("carer1", "secret1");
        // No link leads here; it is shown in the main screen's content frame as the drawer's screens are.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new VisitWebsiteFragment()).commitNow();
        Button visit = main.findViewById(R.id.visitWebsiteButton);
        assertEquals(server.fileUrl("page.html?title=Website"), visit.getText().toString());
        visit.performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.fileUrl("page.html?title=Website"), browser.getDataString());
    }
}

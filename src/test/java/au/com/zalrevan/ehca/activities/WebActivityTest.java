/*
 * Drives the in-app web view, opened from the home screen's News tile, through page titles, an
 * explicit back target and the custom link scheme. The test hands page starts and URL overrides
 * straight to the WebViewClient that the activity installed, then checks the resulting title,
 * reload or started activity. Each check takes the next started intent, so the steps must stay in
 * this order.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.ContactFragment;
import au.com.zalrevan.ehca.fragments.HomeFragmentTest;
import au.com.zalrevan.ehca.utils.EHCAData;

import org.junit.Test;

public class WebActivityTest extends AppTest {
    @Test
    public void webPageLoadsWithTokenKeepsItsBackStackAndRoutesLinks() {
        MainActivity main = HomeFragmentTest.home("carer1", "secret1");
        HomeFragmentTest.tap(main, "News");
        WebActivity web = next(main, WebActivity.class);
        WebView view = web.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The first load is expected to carry the current authentication token, appended unencoded
        // after the at= parameter.
        String news = server.fileUrl("page.html?title=News&at=") + EHCAData.getCurrentAuthenticationToken(web);
        assertEquals(news, shadowOf(view).getLastLoadedUrl());
        // Calling onPageStarted by hand stands in for the web view's own callback, and the title
        // is expected to come from the title query parameter.
        client.onPageStarted(view, news, null);
        assertEquals("News", web.getTitle().toString());

        // a page that names the page to go back to
        client.onPageStarted(view, server.fileUrl("page.html?title=Roster+week&backURL=") + Uri.encode(server.fileUrl("page.html?title=News")), null);
        assertEquals("Roster week", web.getTitle().toString());
        // Back goes to the page's backURL rather than the web history, and the tokenised News
        // address is expected to load again.
        web.onBackPressed();
        assertEquals(news, shadowOf(view).getLastLoadedUrl());

        // Returning true means the web view does not load the hca link itself, and the ref query
        // value becomes the day-sheet extra.
        assertTrue(client.shouldOverrideUrlLoading(view, "hca://recordofcare?ref=DS1001"));
        Intent record = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(RecordOfCareActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("DS1001", record.getStringExtra("EXTRA_DAYSHEET_REF"));

        assertTrue(client.shouldOverrideUrlLoading(view, "hca://cancelshift?ref=DS1001"));
        assertEquals("Are you sure you did not work this shift? It will be removed from your timesheets.", alertMessage(web));
        tapAlert(web, false);

        assertTrue(client.shouldOverrideUrlLoading(view, "hca://contactus"));
        MainActivity contact = next(web, MainActivity.class);
        assertTrue(contact.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContactFragment);

        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:office@northwind.example"));
        // The mail intent appears only after the main looper runs, so it is posted rather than
        // started inline.
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:office@northwind.example", mail.getDataString());
    }
}

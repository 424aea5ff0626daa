/*
 * Robolectric tests that parse link strings with Android's Uri and check which HcaLink subclass
 * HcaLink.from picks for each, what a WebView link reads from its query, and when isExternalUrl
 * reports a link as external.
 */
package au.com.zalrevan.ehca.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HcaLinkTest {
    /**
     * Returns only the simple class name of the parsed link, so the table below can name nested
     * kinds as plain strings; two kinds with the same simple name under different outer classes
     * would not be told apart here.
     */
    private static String kind(String link) {
        return HcaLink.from(Uri.parse(link)).getClass().getSimpleName();
    }

    @Test
    public void linksResolveToTheirKinds() {
        // Each row pairs a link with its expected kind: recordofcare and cancelshift fall back to
        // Invalid without a ref query, while unknown hosts, plain http and mailto links and a
        // webview link with no disclaimerKey all become ExternalWebLink.
        String[][] cases = {
                {"hca://recordofcare?ref=DS1001", "RecordOfCare"}, {"hca://recordofcare", "Invalid"},
                {"hca://cancelshift?ref=DS1001", "CancelShift"}, {"hca://cancelshift", "Invalid"},
                {"hca://timesheets?view=pdf", "Timesheets"}, {"http://127.0.0.1/payslip?view=PDF", "PdfDownload"},
                {"http://127.0.0.1/page.html", "ExternalWebLink"}, {"mailto:office@example.com", "ExternalWebLink"},
                {"hca://unknown", "ExternalWebLink"}, {"hca://webview", "ExternalWebLink"},
                {"hca://home", "Home"}, {"hca://terms", "Terms"}, {"hca://logout", "LogOut"}, {"hca://contactus", "ContactUs"},
                {"hca://autologout", "AutoLogout"}, {"hca://__testpage", "TestPage"}, {"hca://takeatour", "TakeATour"},
                {"hca://switchagency", "SwitchAgency"}, {"hca://webview?disclaimerKey=FAQ_url", "WebView"}};
        // The link itself is the failure message, so a failing row names itself.
        for (String[] c : cases) assertEquals(c[0], c[1], kind(c[0]));

        HcaLink.HomeScreen.WebView page = (HcaLink.HomeScreen.WebView) HcaLink.from(Uri.parse("hca://webview?disclaimerKey=FAQ_url"));
        assertEquals("FAQ_url", page.getUrlDisclaimerKey());
        // authenticated is true when the query omits it; the value no turns it off.
        assertTrue(page.getAuthenticated());
        assertFalse(((HcaLink.HomeScreen.WebView) HcaLink.from(Uri.parse("hca://webview?disclaimerKey=K&authenticated=no"))).getAuthenticated());
    }

    @Test
    public void onlyExternalTrueMarksALinkExternal() {
        // The check is case-sensitive and applies to the http link but not the mailto one: TRUE, a
        // missing parameter, a mailto link with external=true, and null all give false.
        assertTrue(IsExternalUrlKt.isExternalUrl(Uri.parse("http://127.0.0.1/page.html?external=true")));
        assertFalse(IsExternalUrlKt.isExternalUrl(Uri.parse("http://127.0.0.1/page.html?external=TRUE")));
        assertFalse(IsExternalUrlKt.isExternalUrl(Uri.parse("http://127.0.0.1/page.html")));
        assertFalse(IsExternalUrlKt.isExternalUrl(Uri.parse("mailto:office@example.com?external=true")));
        assertFalse(IsExternalUrlKt.isExternalUrl(null));
    }
}

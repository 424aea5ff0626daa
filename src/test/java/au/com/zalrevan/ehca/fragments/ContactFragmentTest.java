/*
 * Checks that the contact screen maps the agency and offers to dial its number. A Robolectric
 * shadow replaces Geocoder and resolves only one exact address string to fixed coordinates, so a
 * marker appears only if the fragment geocodes exactly that text. The call button opens a
 * confirmation dialog titled with the number. Confirming it launches a dial intent, which resolves
 * because a fake dialer is registered first.
 */
package au.com.zalrevan.ehca.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.widget.TextView;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.activities.MainActivityTest;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ContactFragmentTest extends AppTest {
    /** The device's geocoding service (the host's part): it knows the first agency's address. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected static boolean isPresent() {
            // Reporting the service as present lets code that checks Geocoder.isPresent go on to
            // geocode.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address found = new Address(Locale.getDefault());
            found.setLatitude(-33.8688);
            found.setLongitude(151.2093);
            // Any other text gets an empty list, so a differently formatted address leaves the map
            // without a marker and the wait below times out.
            return name.equals("1 George Street, Sydney NSW 2000") ? Collections.singletonList(found) : Collections.emptyList();
        }
    }

    @Test
    @Config(shadows = Geocoding.class)
    public void contactCallsAndMapsTheAgency() {
        MainActivity main = signIn("carer1", "secret1");
        ContactFragment contact = (ContactFragment) MainActivityTest.drawer(main, "Contact us");
        // The map fills asynchronously, so the test polls until the fragment's map holds a marker.
        waitFor("the marker", () -> contact.mMap != null && !contact.mMap.getMarkers().isEmpty());
        MarkerOptions marker = contact.mMap.getMarkers().get(0);
        // Only longitude is compared, within 1e-9 degrees, against the value the shadow returns.
        assertEquals(151.2093, marker.getPosition().longitude, 1e-9);
        assertEquals("Northwind Care", marker.getTitle());

        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        // A handler is registered for exactly this dial intent, including the spaces in the
        // number, so a package manager lookup for it succeeds.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02 9000 1000")), dialer);
        contact.getView().findViewById(R.id.callAgencyButton).performClick();
        assertEquals("02 9000 1000", ((TextView) alert(main).getDialog().findViewById(R.id.dialogTitleView)).getText().toString());
        // Confirming the dialog is what starts the dial intent checked below.
        tapAlert(main, true);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02 9000 1000", dial.getDataString());
    }
}

/*
 * Exercises the My Details editor. It covers loading the carer's details, the BSB lookup that tags
 * a bank or Invalid and gates Update, picking an address through the places autocomplete screen,
 * saving to the stub server, the biometric or device-credential gate in front of the screen, and
 * the unsaved-changes prompt on back. Static helpers read the edit text inside each
 * MyDetailsFieldView, while find and click locate views by their visible label; CalendarSyncTest
 * reuses these. Waits poll for each asynchronous lookup or save before the next step.
 */
package au.com.zalrevan.ehca.mydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.MainActivity;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

public class MyDetailsTest extends AppTest {

    @Test
    public void viewAndUpdateMyDetails() {
        MyDetailsActivity details = open();
        // Values are read from the edit text inside each field view, so the mobile number is
        // unformatted while the BSB shows a dash.
        assertEquals("Jan", text(details, R.id.preferredNameFieldView));
        assertEquals("0412345678", text(details, R.id.mobilePhoneFieldView));
        assertEquals("12 Example Street", text(details, R.id.addressFieldView));
        assertEquals("062-000", text(details, R.id.bsbFieldView));
        View update = details.findViewById(R.id.updateButton);
        assertFalse(update.isEnabled());

        edit(details, R.id.preferredNameFieldView).setText("Janey");
        // Six digits typed are shown back as three digits, a dash and three digits, as the
        // assertion after the wait checks.
        edit(details, R.id.bsbFieldView).setText("999999");
        // The tag fills in after an asynchronous lookup. An unknown BSB is tagged Invalid and
        // keeps Update disabled, even though the name has also changed.
        waitFor("an unknown BSB", () -> tag(details, R.id.bsbFieldView).equals("Invalid"));
        assertEquals("999-999", text(details, R.id.bsbFieldView));
        assertFalse(update.isEnabled());
        edit(details, R.id.bsbFieldView).setText("032001");
        waitFor("a known BSB", () -> tag(details, R.id.bsbFieldView).equals("WSB"));
        // Update turns on only once there is a change and the BSB is recognised.
        assertTrue(update.isEnabled());

        edit(details, R.id.addressFieldView).performClick();
        MyDetailsAddressActivity address = next(details, MyDetailsAddressActivity.class);
        assertEquals("Sampleton", text(address, R.id.cityFieldView));
        // The street field is read-only, so an address can only change through the autocomplete
        // place picker.
        assertFalse(edit(address, R.id.streetFieldView).isEnabled());
        ((AutocompleteSupportFragment) address.getSupportFragmentManager().findFragmentById(R.id.autoCompleteFragment))
                .selectPlace(new Place("5 New Road", new AddressComponents(List.of(
                        new AddressComponent("Newtown", "Newtown", List.of("locality")),
                        new AddressComponent("New South Wales", "NSW", List.of("administrative_area_level_1")),
                        new AddressComponent("2042", "2042", List.of("postal_code"))))));
        // Selecting a place finishes the address screen at once. Its result is then handed to the
        // details screen by hand through receiveResult.
        assertTrue(address.isFinishing());
        shadowOf(details).receiveResult(address.getIntent(), Activity.RESULT_OK, shadowOf(address).getResultIntent());
        update.performClick();
        // The screen finishes only after the update is done, so the stored JSON is read after this
        // wait.
        waitFor("the update", details::isFinishing);

        JsonObject saved = server.data().user("carer1").getAsJsonObject("details");
        assertEquals("Janey", saved.get("PreferredName").getAsString());
        // The BSB is stored with its dash, and the untouched mobile number stays as it was.
        assertEquals("032-001", saved.getAsJsonObject("BankDetails").get("BSB").getAsString());
        // Street goes to Address1, locality to Address3 and postal code to PostCode; the state
        // component is not checked.
        assertEquals("5 New Road", saved.getAsJsonObject("Address").get("Address1").getAsString());
        assertEquals("Newtown", saved.getAsJsonObject("Address").get("Address3").getAsString());
        assertEquals("2042", saved.getAsJsonObject("Address").get("PostCode").getAsString());
        assertEquals("0412345678", saved.get("Phone2").getAsString());
    }

    @Test
    public void biometricPromptOrDeviceCredentialGuardsMyDetails() {
        MainActivity main = signIn("carer1", "secret1");
        click(main, "My details");
        shadowOf(Looper.getMainLooper()).idle();
        // Here the tap brings up a biometric prompt, and succeeding its current session opens My
        // Details.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        next(main, MyDetailsActivity.class);

        shadowOf(main.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(main.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        click(main, "My details");
        shadowOf(Looper.getMainLooper()).idle();
        // With a secure keyguard, pressing the prompt's negative button falls back to the device
        // credential screen.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN");
        Intent credential = credential(main);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, credential.getAction());
        shadowOf(main).receiveResult(credential, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled credential check must start nothing, so no next activity is recorded.
        assertNull(shadowOf(main).peekNextStartedActivity());
        click(main, "My details");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN");
        // A credential check that returns RESULT_OK opens My Details.
        shadowOf(main).receiveResult(credential(main), Activity.RESULT_OK, null);
        next(main, MyDetailsActivity.class);
    }

    @Test
    public void backWithChangesAsksToUpdateReviewOrDiscard() {
        MyDetailsActivity details = open();
        edit(details, R.id.preferredNameFieldView).setText("Janey");
        edit(details, R.id.bsbFieldView).setText("999999");
        waitFor("an unknown BSB", () -> tag(details, R.id.bsbFieldView).equals("Invalid"));
        // Back with pending edits opens a dialog. While the BSB is invalid, its positive button
        // reads Review and keeps the screen open.
        details.onBackPressed();
        assertEquals("Review", button(details, true));
        tapAlert(details, true);
        assertFalse(details.isFinishing());

        edit(details, R.id.bsbFieldView).setText("062000");
        waitFor("a known BSB", () -> tag(details, R.id.bsbFieldView).equals("FCB"));
        details.onBackPressed();
        // With a valid BSB the positive button reads Update. The negative choice discards the
        // edits: the screen finishes and the server keeps the old preferred name.
        assertEquals("Update", button(details, true));
        tapAlert(details, false);
        assertTrue(details.isFinishing());
        assertEquals("Jan", server.data().user("carer1").getAsJsonObject("details").get("PreferredName").getAsString());
    }

    static Intent credential(MainActivity main) {
        // The credential screen starts asynchronously after the prompt error, so this polls before
        // taking it.
        waitFor("the device credential screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** My Details opened from its home tile where the device offers no biometrics, once loaded. */
    static MyDetailsActivity open() {
        MainActivity main = signIn("carer1", "secret1");
        // Turning off biometric authentication in the shadow lets the tile open My Details without
        // a prompt.
        biometrics(main).setCanAuthenticate(false);
        click(main, "My details");
        MyDetailsActivity details = next(main, MyDetailsActivity.class);
        // The screen counts as loaded once the stored BSB has been looked up and tagged.
        waitFor("the BSB check", () -> tag(details, R.id.bsbFieldView).equals("FCB"));
        return details;
    }

    /**
     * Reads the confirm or cancel button label of the activity's current custom alert.
     */
    static String button(MyDetailsActivity activity, boolean positive) {
        return ((TextView) alert(activity).getDialog().findViewById(positive ? R.id.dialogConfirmButton : R.id.dialogCancelButton)).getText().toString();
    }

    static ShadowBiometricManager biometrics(Activity activity) {
        return Shadow.extract(activity.getSystemService(BiometricManager.class));
    }

    public static void click(Activity activity, String label) {
        find(activity.getWindow().getDecorView(), label).performClick();
    }

    /** The clickable view that shows the label (or holds a view that does). */
    public static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                // A match inside a clickable container is replaced by that container unless the
                // match is clickable itself. For example, a plain TextView inside a clickable tile
                // inside a layout returns the tile at both levels. The result is the nearest
                // clickable ancestor, or the text view when no ancestor is clickable.
                if (found != null) return found.isClickable() || !view.isClickable() ? found : view;
            }
        }
        // null means no TextView in this subtree shows the label, so click would then throw a
        // NullPointerException.
        return null;
    }

    static TextView edit(Activity activity, int field) {
        return ((MyDetailsFieldView) activity.findViewById(field)).getEditText();
    }

    static String text(Activity activity, int field) {
        return edit(activity, field).getText().toString();
    }

    static String tag(Activity activity, int field) {
        // The tag is a TextView inside the field view; it holds the bank code or Invalid.
        return ((TextView) activity.findViewById(field).findViewById(R.id.tagTextView)).getText().toString();
    }
}

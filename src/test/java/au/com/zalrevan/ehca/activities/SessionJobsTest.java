/*
 * Robolectric tests drive the app's session screens end to end: login, terms, agency choice,
 * password change and reset, registration, the join link, forced updates, background validation,
 * logout and auto logout. Each test edits the `server` object's data while holding a lock on it,
 * and sets stored values through the `EHCAData` preferences file, before it acts. The static
 * helpers type into fields, press buttons and pick list or drawer entries. They also replay the
 * host's pause, resume and result delivery, idling the main looper so that posted work runs before
 * the assertions. `answered()` rebuilds the order of SOAP operations from the analytics log, so
 * tests can check the call sequence.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.EHCABackgroundValidationService;
import au.com.zalrevan.ehca.utils.EHCAData;

import com.FensaLio.WebServices.Service1.LoginBusiness;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class SessionJobsTest extends AppTest {

    /** The SOAP operations answered so far, in order, as the app logs them. */
    static List<String> answered() {
        List<String> ops = new ArrayList<>();
        // Only entries tagged FirebaseAnalytics whose message starts with "SOAP_request_finished "
        // count. The regex keeps the word characters after "method=", so "SOAP_request_finished
        // method=LoginRequest ok" yields "LoginRequest". A matching message without "method=" is
        // kept whole, because replaceAll leaves unmatched text unchanged.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("FirebaseAnalytics"))
            if (i.msg.startsWith("SOAP_request_finished ")) ops.add(i.msg.replaceAll(".*method=(\\w+).*", "$1"));
        return ops;
    }

    /**
     * The same private file is opened on every call. Tests write to it with commit(), which is
     * synchronous, so a planted value is on disk before the next launch or resume reads it.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EHCAData", Context.MODE_PRIVATE);
    }

    /**
     * The view behind the id must be an EditText; otherwise the cast throws ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The host pauses and resumes the activity (e.g. back from another screen). */
    static void resume(Activity a) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        // Idling runs whatever onResume posted to the main looper, so the effects are visible to
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host returns the child's result to the parent and resumes it. */
    static void returnResult(Activity parent, Activity child) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(parent);
        // The parent is paused first, then gets the child's result code and data in
        // onActivityResult, then resumes, which is the order the host uses. The child's own intent
        // identifies the request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        in.callActivityOnResume(parent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginActivity pressLogin(LoginActivity login, String loginId, String password) {
        type(login, R.id.loginIDField, loginId);
        type(login, R.id.loginPasswordField, password);
        login.findViewById(R.id.loginButton).performClick();
        // The same activity is returned so that the call can be nested directly in next(...).
        return login;
    }

    static void choose(SelectBusinessActivity select, String business) {
        ListView list = select.findViewById(R.id.businessList);
        for (int i = 0; i < list.getCount(); i++)
            if (((LoginBusiness) list.getItemAtPosition(i)).businessShortName.equals(business))
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static String agency(MainActivity main) {
        return ((TextView) main.findViewById(R.id.agencyNameField)).getText().toString();
    }

    /** Taps the drawer entry with this label. */
    @SuppressWarnings("unchecked")
    static void drawer(MainActivity main, String label) {
        RecyclerView list = main.findViewById(R.id.left_drawer_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created and bound for each position instead of reading laid-out
            // children, so entries outside the visible area are still found. Only the first match
            // is clicked.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            TextView text = cell.itemView.findViewById(R.id.drawerCellTextView);
            // contentEquals compares against any CharSequence, so styled drawer text still matches
            // a plain label.
            if (label.contentEquals(text.getText())) {
                cell.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    @Test
    public void j01LaunchAndResumeSession() {
        // Once signed in, a fresh launch skips the login form: the new LoginActivity forwards to
        // MainActivity and finishes itself.
        signIn("carer1", "secret1");
        LoginActivity again = launch();
        next(again, MainActivity.class);
        assertTrue(again.isFinishing());

        // A session kept from an older version of the app reloads the disclaimers first.
        prefs().edit().putString("disclaimersVersionNumber", "4.2.9").commit();
        LoginActivity third = launch();
        next(next(third, UpdateDisclaimersActivity.class), MainActivity.class);
        // After the reload, the stored version no longer forces another disclaimers update.
        assertFalse(EHCAData.shouldVersionForceDisclaimersUpdate(third));

        // Disclaimers that can't be reloaded end the session.
        prefs().edit().putString("disclaimersVersionNumber", "4.2.9").commit();
        // With the server closed, the disclaimers request fails, so the update screen sends the
        // user to login.
        server.close();
        UpdateDisclaimersActivity update = next(launch(), UpdateDisclaimersActivity.class);
        next(update, LoginActivity.class);
        assertFalse(EHCAData.checkLoggedIn(update));
    }

    @Test
    public void j02LogIn() {
        LoginActivity login = launch();
        // Both fields are empty here. The later check on answered() shows that this attempt
        // produced no finished SOAP request.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("You must enter a valid Login ID and Password.", alertMessage(login));
        tapAlert(login, true);

        type(login, R.id.loginIDField, "carer1");
        type(login, R.id.loginPasswordField, "wrong");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("The Login ID or password you entered is incorrect.", alertMessage(login));
        tapAlert(login, true);
        assertFalse(EHCAData.checkLoggedIn(login));

        type(login, R.id.loginPasswordField, "secret1");
        login.findViewById(R.id.loginButton).performClick();
        next(login, MainActivity.class);
        // The wrong and the right password each give one LoginRequest. Only the successful one
        // goes on to the device check, disclaimers, app version and terms, in that order.
        assertEquals(List.of("LoginRequest", "LoginRequest", "VerifyAndroidDevice", "GetDisclaimers", "GetAppVersion",
                "GetTermsAndConditions"), answered().subList(0, 6));
        assertTrue(EHCAData.checkLoggedIn(login));
    }

    @Test
    public void j03ChooseAndSwitchAgency() {
        LoginActivity login = pressLogin(launch(), "carer2", "secret2");
        // carer2 is shown terms first; after acceptance, the result handed back to login leads to
        // the agency list.
        TermsActivity terms = next(login, TermsActivity.class);
        terms.findViewById(R.id.acceptButton).performClick();
        waitFor("terms accepted", terms::isFinishing);
        returnResult(login, terms);
        SelectBusinessActivity select = next(login, SelectBusinessActivity.class);
        choose(select, "Harbour Nursing");
        MainActivity main = next(select, MainActivity.class);
        assertEquals("Harbour Nursing", agency(main));
        // The menu item count is the one for the chosen agency, Harbour Nursing, as served for
        // carer2.
        assertEquals(3, EHCAData.getMenuItems(main).size());

        main.findViewById(R.id.switch_agency).performClick();
        select = next(main, SelectBusinessActivity.class);
        choose(select, "Northwind Care");
        main = next(select, MainActivity.class);
        assertEquals("Northwind Care", agency(main));
        // The active business is now Northwind Care's record, which has ID 101.
        assertEquals(101, EHCAData.getActiveLoginBusiness(main).businessID);
    }

    @Test
    public void j04ForcedPasswordChange() {
        synchronized (server.data()) {
            // The flag is set before login, so the server tells the app a new password is needed
            // and the change screen opens instead of the main one.
            server.data().user("carer1").addProperty("passwordChangeRequired", true);
        }
        ChangePasswordActivity change = next(pressLogin(launch(), "carer1", "secret1"), ChangePasswordActivity.class);
        type(change, R.id.changePasswordField, "newpass1");
        type(change, R.id.confirmChangePasswordField, "newpass2");
        change.findViewById(R.id.changePasswordButton).performClick();
        assertEquals("The passwords you have entered do not match.", alertMessage(change));
        tapAlert(change, true);
        type(change, R.id.confirmChangePasswordField, "newpass1");
        change.findViewById(R.id.changePasswordButton).performClick();
        next(change, MainActivity.class);
        synchronized (server.data()) {
            // The server record shows that the accepted password replaced the old one and that the
            // required-change flag was cleared.
            assertEquals("newpass1", server.data().user("carer1").get("password").getAsString());
            assertFalse(server.data().user("carer1").get("passwordChangeRequired").getAsBoolean());
        }
    }

    @Test
    public void j05ForgotPassword() {
        LoginActivity login = launch();
        type(login, R.id.loginIDField, "carer1");
        login.findViewById(R.id.forgotPasswordButton).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        // The login ID typed on the login screen is carried into the forgot password screen.
        assertEquals("carer1", ((TextView) forgot.findViewById(R.id.forgotPasswordLoginID)).getText().toString());
        type(forgot, R.id.forgotPasswordLoginID, "");
        forgot.findViewById(R.id.forgotPasswordSubmitButton).performClick();
        assertEquals("You must enter a valid Login ID.", alertMessage(forgot));
        tapAlert(forgot, true);
        type(forgot, R.id.forgotPasswordLoginID, "carer1");
        forgot.findViewById(R.id.forgotPasswordSubmitButton).performClick();
        assertTrue(alertMessage(forgot).startsWith("Instructions to reset your password"));
        tapAlert(forgot, true);
        assertTrue(forgot.isFinishing());
        // After a reset request, the stored flag records that this user needs a new password.
        assertTrue(EHCAData.getNeedsNewPassword(forgot));

        // A failed login of a user who must change the password opens forgot password.
        login = pressLogin(launch(), "carer1", "wrong");
        tapAlert(login, true);
        next(login, ForgotPasswordActivity.class);
    }

    @Test
    public void j06RegisterThenLogIn() {
        LoginActivity login = launch();
        login.findViewById(R.id.registerButton).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.loginIDField, "new@example.com");
        type(register, R.id.employeeFirstNameField, "New");
        type(register, R.id.employeeLastNameField, "Carer");
        type(register, R.id.pswdField, "newpass1");
        register.findViewById(R.id.registerNowBtn).performClick();
        // The confirm password field is still empty, so the form is rejected before any
        // registration.
        assertEquals("You must fill in all fields.", alertMessage(register));
        tapAlert(register, true);
        type(register, R.id.confirmPswdField, "newpass1");
        register.findViewById(R.id.registerNowBtn).performClick();
        waitFor("registered", register::isFinishing);
        // Handing the registration result back to login starts an automatic log in with the new
        // account.
        returnResult(login, register);
        // A new account has acknowledged no terms yet.
        TermsActivity terms = next(login, TermsActivity.class);
        terms.findViewById(R.id.acceptButton).performClick();
        waitFor("terms accepted", terms::isFinishing);
        returnResult(login, terms);
        next(login, MainActivity.class);
        assertEquals("new@example.com", EHCAData.getLoginID(login));
        // The automatic log in happens once: resumed after the terms, the screen doesn't press Log in again.
        assertTrue(login.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CustomAlertDialogFragment));
    }

    @Test
    public void j07Join() {
        LoginActivity login = launch();
        login.findViewById(R.id.joinButton).performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the host of the opened browser link is checked, not its path.
        assertEquals("www.registration-portal.example", browser.getData().getHost());
    }

    @Test
    public void j09AcceptUpdatedTerms() {
        synchronized (server.data()) {
            // Raising the terms version makes carer1's acknowledged version out of date, so login
            // stops at the terms screen.
            server.data().root().getAsJsonObject("terms").addProperty("version", "4");
        }
        TermsActivity terms = next(pressLogin(launch(), "carer1", "secret1"), TermsActivity.class);
        assertEquals(server.fileUrl("terms.html"), shadowOf((WebView) terms.findViewById(R.id.termsWebView)).getLastLoadedUrl());
        // Declining logs the user out and returns to login, where the terms are shown again on the
        // next attempt.
        terms.findViewById(R.id.declineButton).performClick();
        waitFor("logged out", terms::isFinishing);
        LoginActivity login = pressLogin(next(terms, LoginActivity.class), "carer1", "secret1");
        terms = next(login, TermsActivity.class);
        terms.findViewById(R.id.acceptButton).performClick();
        waitFor("terms accepted", terms::isFinishing);
        synchronized (server.data()) {
            // Accepting stores the new version on the user's server record before the result
            // reaches login.
            assertEquals("4", server.data().user("carer1").get("termsVersion").getAsString());
        }
        returnResult(login, terms);
        next(login, MainActivity.class);
    }

    @Test
    public void j10ViewTerms() {
        MainActivity main = signIn("carer1", "secret1");
        drawer(main, "Terms and conditions");
        WebView web = main.findViewById(R.id.termsWebView);
        // The page loads asynchronously, so the test waits until a URL has been recorded.
        waitFor("terms page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.fileUrl("terms.html"), shadowOf(web).getLastLoadedUrl());

        // Terms still to be acknowledged open the accept screen instead.
        synchronized (server.data()) {
            server.data().root().getAsJsonObject("terms").addProperty("version", "4");
        }
        drawer(main, "Terms and conditions");
        next(main, TermsActivity.class);
    }

    @Test
    public void j11ForcedUpdate() {
        synchronized (server.data()) {
            // The minimum is raised to a version the running app doesn't meet, so login is
            // refused.
            server.data().root().getAsJsonObject("appVersion").addProperty("minimum", "4.3.0");
        }
        LoginActivity login = pressLogin(launch(), "carer1", "secret1");
        assertTrue(alertMessage(login).startsWith("This version of the app is no longer supported."));
        tapAlert(login, true);
        // Two activities are started, in this order: the store listing for the app, then the login
        // screen.
        assertEquals("market://details?id=au.com.zalrevan.ehca", shadowOf(login).getNextStartedActivity().getDataString());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(EHCAData.checkLoggedIn(login));
        // The stored authentication token is cleared along with the logged-in state.
        assertEquals(null, EHCAData.getCurrentAuthenticationToken(login));
    }

    @Test
    public void j12BackgroundValidation() {
        MainActivity main = signIn("carer1", "secret1");
        synchronized (server.data()) {
            server.data().root().getAsJsonObject("appVersion").addProperty("minimum", "4.3.0");
        }
        // The last validation is a day old when the app comes back to the front: the service starts.
        prefs().edit().putLong("lastValidationTime", System.currentTimeMillis() - Duration.ofHours(25).toMillis()).commit();
        // The last validation was 25 hours ago, so bringing the app to the front starts the
        // validation service.
        resume(main);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric doesn't run started services itself. The test builds the service from the
        // captured intent and calls onStartCommand by hand.
        Robolectric.buildService(EHCABackgroundValidationService.class, service).create().startCommand(0, 1);
        assertTrue(alertMessage(main).startsWith("This version of the app is no longer supported."));
        tapAlert(main, true);
        waitFor("logged out", main::isFinishing);
        assertEquals("market://details?id=au.com.zalrevan.ehca", shadowOf(main).getNextStartedActivity().getDataString());

        synchronized (server.data()) {
            server.data().root().getAsJsonObject("appVersion").addProperty("minimum", "4.2.0");
        }
        // The minimum is lowered again so the next login succeeds and reaches the main screen.
        main = next(pressLogin(next(main, LoginActivity.class), "carer1", "secret1"), MainActivity.class);
        synchronized (server.data()) {
            server.data().root().getAsJsonObject("terms").addProperty("version", "4");
        }
        // The same captured intent is reused. This time the app version passes, but the newer
        // terms send the user to the terms screen.
        Robolectric.buildService(EHCABackgroundValidationService.class, service).create().startCommand(0, 1);
        next(main, TermsActivity.class);
    }

    @Test
    public void j13LogOut() {
        MainActivity main = signIn("carer1", "secret1");
        drawer(main, "Log out");
        // Cancelling the confirmation keeps the session.
        tapAlert(main, false);
        assertTrue(EHCAData.checkLoggedIn(main));
        drawer(main, "Log out");
        tapAlert(main, true);
        waitFor("main closed", main::isFinishing);
        LoginActivity login = next(main, LoginActivity.class);
        // The login screen opened after logout stays open rather than forwarding to the main
        // screen.
        assertFalse(login.isFinishing());
        assertFalse(EHCAData.checkLoggedIn(login));
    }

    @Test
    public void j14AutoLogout() throws InterruptedException {
        // The login activity is kept because both screens must be paused and stopped to send the
        // whole app to the background.
        LoginActivity login = pressLogin(launch(), "carer1", "secret1");
        MainActivity main = next(login, MainActivity.class);
        drawer(main, "Auto logout");
        RadioButton immediate = main.findViewById(R.id.buttonImmediate);
        assertTrue(((RadioButton) main.findViewById(R.id.buttonKeepLoggedIn)).isChecked());
        immediate.performClick();
        // The immediate option stores a duration of 1000 ms.
        assertEquals(1000, EHCAData.getAutoLogoutDuration(main));

        // The app goes to the background for more than a second, then comes back.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        for (Activity a : new Activity[] {login, main}) {
            in.callActivityOnPause(a);
            in.callActivityOnStop(a);
        }
        // The sleep of 1100 ms is longer than the 1000 ms duration, so the return counts as past
        // the timeout. Only the main screen is restarted.
        Thread.sleep(1100);
        in.callActivityOnStart(main);
        in.callActivityOnResume(main);
        waitFor("logged out", main::isFinishing);
        next(main, LoginActivity.class);
        assertFalse(EHCAData.checkLoggedIn(main));
    }

    @Test
    public void tokenErrorClosesEveryScreen() {
        MainActivity main = signIn("carer1", "secret1");
        drawer(main, "Switch agency");
        SelectBusinessActivity select = next(main, SelectBusinessActivity.class);
        synchronized (server.data()) {
            // Ending carer1's sessions on the server makes the next request, the agency choice,
            // fail with a session error.
            server.data().endSessions("carer1");
        }
        choose(select, "Northwind Care");
        assertEquals("Your session has ended. Please log in again.", alertMessage(select));
        tapAlert(select, true);
        // The session error finishes every open screen, including the main screen underneath the
        // agency list.
        waitFor("every screen closed", () -> select.isFinishing() && main.isFinishing());
        next(select, LoginActivity.class);
        assertFalse(EHCAData.checkLoggedIn(main));
    }
}

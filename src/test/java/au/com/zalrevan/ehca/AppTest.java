package au.com.zalrevan.ehca;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import au.com.zalrevan.ehca.activities.LoginActivity;
import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.server.EhcaServer;

import java.net.ResponseCache;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the job tests: the local server, the program started from its launcher activity, and
 * the host's part of following the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    protected EhcaServer server;

    @Before
    public void startServer() {
        server = EhcaServer.start();
        System.setProperty("ehca.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.close();
        System.clearProperty("ehca.server");
        ResponseCache.setDefault(null);
    }

    /** Runs the main looper, and lets background requests finish, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity of an intent as the host would, through create, start and resume. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
            // As on a device, an activity that finishes in onCreate is not started or resumed.
            if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The program's start: the activity that the manifest names as launcher. */
    public static <T extends Activity> T launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Waits for the activity to start another, checks which, and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to start", () -> {
            // The host's permission dialogs are answered by the permissions a test grants.
            while (shadowOf(from).peekNextStartedActivity() != null
                    && PERMISSIONS.equals(shadowOf(from).peekNextStartedActivity().getAction())) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), String.valueOf(intent.getComponent() != null ? intent.getComponent().getClassName() : intent));
        return start(intent);
    }

    /** Signs in from the launcher through the login screen, as a user would, up to the main screen. */
    public static MainActivity signIn(String loginId, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.loginIDField)).setText(loginId);
        ((EditText) login.findViewById(R.id.loginPasswordField)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return next(login, MainActivity.class);
    }

    /** The alert dialog that the activity shows now, waiting for it. */
    public static CustomAlertDialogFragment alert(FragmentActivity activity) {
        CustomAlertDialogFragment[] found = new CustomAlertDialogFragment[1];
        waitFor("an alert", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof CustomAlertDialogFragment ? ((CustomAlertDialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing()) {
                    found[0] = (CustomAlertDialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static String alertMessage(FragmentActivity activity) {
        return ((TextView) alert(activity).getDialog().findViewById(R.id.dialogMessageView)).getText().toString();
    }

    public static void tapAlert(FragmentActivity activity, boolean positive) {
        Dialog dialog = alert(activity).getDialog();
        dialog.findViewById(positive ? R.id.dialogConfirmButton : R.id.dialogCancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the app through sign-in and repeated launches to check that a file placed in the cache
 * directory survives a launch when cleanup is not due, is deleted once the stored last-cleanup
 * time is pushed back more than a day, and is deleted again after logging out through the drawer's
 * last item.
 */
package au.com.zalrevan.ehca.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.MainActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J46: the cache is cleaned on resume once a day, and on log-out. */
public class HousekeepingTest extends AppTest {
    @Test
    public void cacheIsCleanedWhenDueAndOnLogOut() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        signIn("carer1", "secret1");
        File cached = new File(app.getCacheDir(), "payslip.pdf");
        assertTrue(cached.createNewFile());
        next(launch(), MainActivity.class);
        // The file still exists after the first launch, so cleanup was not due at that point.
        assertTrue(cached.exists());

        // Backdates the last cleanup by 25 hours, past the one-day interval, so the next launch
        // removes the file.
        app.getSharedPreferences("EHCAData", 0).edit()
                .putLong("lastCacheCleanupTime", System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
        MainActivity main = next(launch(), MainActivity.class);
        assertFalse(cached.exists());

        assertTrue(new File(app.getCacheDir(), "payslip.pdf").createNewFile());
        RecyclerView drawer = main.findViewById(R.id.left_drawer_list);
        waitFor("the drawer", () -> drawer.getChildCount() > 0);
        // Log out is the drawer's last item; scrolling to it first makes the RecyclerView bind a
        // view holder for that position, which findViewHolderForAdapterPosition would otherwise
        // return as null.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        waitFor("log out in the drawer", () -> drawer.findViewHolderForAdapterPosition(drawer.getAdapter().getItemCount() - 1) != null);
        drawer.findViewHolderForAdapterPosition(drawer.getAdapter().getItemCount() - 1).itemView.performClick();
        // Confirms the log-out alert; the file may be removed only after the click returns, hence
        // waitFor instead of a direct assertion.
        tapAlert(main, true);
        waitFor("the cache cleaned", () -> !cached.exists());
    }
}

/*
 * Inflates each binding class that has a source file in the main databinding folder, one after
 * another, into a single reused parent. Each class name is rebuilt from its file name. The
 * three-argument inflate is tried first, and the two-argument form is the fallback. Failures are
 * collected rather than thrown, so one run reports every broken layout.
 */
package au.com.zalrevan.ehca.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import au.com.zalrevan.ehca.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every checked-in binding class inflates its layout under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The path is relative to the working directory, so the test has to run from the module
        // root or listFiles finds nothing.
        File[] files = new File("src/main/java/au/com/zalrevan/ehca/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = getClass().getPackage().getName() + "." + file.getName().replace(".java", "");
            try {
                Class<?> binding = Class.forName(name);
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, parent);
                }
            } catch (Exception e) {
                // Method.invoke wraps errors thrown by inflation in InvocationTargetException, so
                // the cause is the useful part of the message.
                failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
            // Clearing the parent stops views from merge layouts, which always attach, from piling
            // up across iterations.
            parent.removeAllViews();
        }
        // The file count is pinned, so adding or removing a binding fails the test until this
        // number is changed.
        assertEquals(94, files.length);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}

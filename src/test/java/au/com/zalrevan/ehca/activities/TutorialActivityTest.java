/*
 * Walks the in-app tutorial from the login screen through every tour page to its end. Each helper
 * waits for the tour's views or fragments before tapping, since the tour advances asynchronously.
 * pick works on the "submenu" fragment inside the nav host's child fragment manager, and tapImage
 * touches the screenshot at a percentage of its size once the caption matches.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;

public class TutorialActivityTest extends AppTest {
    /**
     * Set by the test before any helper is called.
     */
    private TutorialActivity tour;

    private FragmentManager tutorials() {
        return tour.getSupportFragmentManager().findFragmentById(R.id.tutorial_nav_host).getChildFragmentManager();
    }

    private View view(int id) {
        // Waits until the view is laid out, since tapImage scales by its width and height.
        waitFor("view " + id, () -> tour.findViewById(id) != null && tour.findViewById(id).getWidth() > 0);
        return tour.findViewById(id);
    }

    private void tapHighlighted(int tile) {
        // A tile counts as highlighted once it has a click listener.
        waitFor("the highlighted tile", () -> tour.findViewById(tile) != null && tour.findViewById(tile).hasOnClickListeners());
        tour.findViewById(tile).performClick();
    }

    private void pick(String item) {
        waitFor("the sub-menu", () -> tutorials().findFragmentByTag("submenu") != null && tutorials().findFragmentByTag("submenu").getView() != null);
        ViewGroup buttons = tutorials().findFragmentByTag("submenu").getView().findViewById(R.id.buttonView);
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (item.contentEquals(((Button) buttons.getChildAt(i)).getText())) buttons.getChildAt(i).performClick();
        // Waits for the sub-menu to close before the next step.
        waitFor("the sub-menu to close", () -> tutorials().findFragmentByTag("submenu") == null);
    }

    /** Taps the screenshot at x, y percent once it shows the caption. */
    private void tapImage(int caption, float x, float y) {
        waitFor("caption " + caption, () -> tour.findViewById(R.id.tutorialText) != null
                && tour.getString(caption).contentEquals(((TextView) tour.findViewById(R.id.tutorialText)).getText()));
        View image = view(R.id.tutorialImage);
        // Only ACTION_DOWN is sent; on a 400-pixel-wide image, x of 75 lands at 300.
        image.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, image.getWidth() * x / 100, image.getHeight() * y / 100, 0));
    }

    private void enter(int page, int button) {
        // Waits until the pager reaches page before tapping its button.
        waitFor("page " + page, () -> tour.findViewById(R.id.tutorialViewPager) != null
                && ((ViewPager) tour.findViewById(R.id.tutorialViewPager)).getCurrentItem() == page);
        tour.findViewById(button).performClick();
    }

    @Test
    public void tutorialRunsEachTourToItsEnd() {
        LoginActivity login = launch();
        login.findViewById(R.id.tutorialButton).performClick();
        tour = next(login, TutorialActivity.class);
        enter(0, R.id.enterTutorialButton);

        enter(1, R.id.enterMyAvailabilityButton);
        tapHighlighted(R.id.placeholderHomeButtonAvailability);
        pick("My Availability");
        tapImage(R.string.tutorial_availability_image_2, 75, 42);
        tapImage(R.string.tutorial_availability_image_4, 50, 91);
        tapImage(R.string.tutorial_continue, 50, 50);

        enter(2, R.id.enterConfirmShiftButton);
        waitFor("the notification", () -> ((ViewGroup) view(R.id.content)).getChildCount() > 0);
        ((ViewGroup) view(R.id.content)).getChildAt(0).performClick();
        tapImage(R.string.tutorial_shift_image_3, 11, 50);
        tapImage(R.string.tutorial_shift_image_5, 50, 61);
        tapImage(R.string.tutorial_continue, 50, 50);

        enter(3, R.id.enterSubmitTimesheetButton);
        tapHighlighted(R.id.placeholderHomeButtonPayroll);
        pick("Timesheets");
        ListView list = (ListView) view(R.id.timesheetListView);
        // Taps the first timesheet row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        pick("Submit Electronic Timesheet");
        view(R.id.readyForAuthoriserButton).performClick();

        enter(4, R.id.viewPayslipButton);
        tapHighlighted(R.id.placeholderHomeButtonPayroll);
        pick("View Payslips");
        tapImage(R.string.tutorial_payroll_image_2, 11, 39);
        waitFor("the payslip", () -> ((ViewGroup) tour.findViewById(R.id.content)).getChildAt(0) instanceof PDFView);
        // The placeholder PDF can't render here (no native PDF library), so its Continue never shows.
        view(R.id.skipButton).performClick();

        enter(5, R.id.doneTutorialButton);
        assertTrue(tour.isFinishing());
    }
}

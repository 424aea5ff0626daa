/*
 * Drives the app's timesheet screens end to end under Robolectric, one test per job, each starting
 * from a fresh sign-in through the home tile. Tests change the shared server data inside a block
 * synchronized on server.data(), before or during a flow, and read results back as deep copies of
 * the stored timesheet JSON. Private helpers walk the view tree, tap list rows and dialog buttons,
 * and idle the main looper after each click so posted work runs before the next lookup or
 * assertion. The authorisation path runs list, staff review, client review, authoriser list, PIN
 * or signature screen, then receipt, and clientReview, authorisers and choose chain in that order.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.SOData;
import au.com.zalrevan.ehca.views.HomeMenuTile;
import au.com.zalrevan.ehca.views.PINEditView;

import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorDisclaimer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The timesheet jobs (J22–J33), each from the launcher, signed in as carer1. */
public class TimesheetJobsTest extends AppTest {

    // ---- helpers

    /** Signs in and opens the home tile hca://timesheets; waits for the list. */
    private TimesheetsActivity timesheets() {
        // Signs in, then clicks the button-bar tile whose label reads "Timesheets"; every matching
        // HomeMenuTile found in the view tree is clicked.
        MainActivity main = signIn("carer1", "secret1");
        for (View tile : all(main.findViewById(R.id.buttonBar), HomeMenuTile.class))
            if ("Timesheets".equals(((HomeMenuTile) tile).getLabel().getText().toString())) tile.performClick();
        TimesheetsActivity list = next(main, TimesheetsActivity.class);
        // The list fills after a load, so callers only get it back once the loading indicator has
        // gone.
        waitLoaded(list);
        return list;
    }

    private static void waitLoaded(TimesheetsActivity list) {
        // The indicator going to GONE is taken as the sign that the adapter holds the fetched
        // rows; tab changes and returns from child screens call this again.
        waitFor("the list", () -> list.findViewById(R.id.timesheetLoadingIndicator).getVisibility() == View.GONE);
    }

    private static List<String> refs(TimesheetsActivity list) {
        ListView rows = list.findViewById(R.id.timesheetListView);
        List<String> refs = new ArrayList<>();
        // Each adapter item is cast to Timesheet, and its daysheetsReference is read in adapter
        // order, so tests can assert the sort order as well as the contents.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) refs.add(((Timesheet) rows.getAdapter().getItem(i)).daysheetsReference);
        return refs;
    }

    /** Taps the row of a timesheet, then a button of the dialog it opens (0: none). */
    private static void tapRow(TimesheetsActivity list, String ref, int button) {
        ListView rows = list.findViewById(R.id.timesheetListView);
        // The row's position is found from its reference, and that row's view is built fresh from
        // the adapter and clicked with id equal to position.
        int i = refs(list).indexOf(ref);
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
        // Runs the work the click posted, so the row's dialog fragment exists before tapDialog
        // looks it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Passing 0 is for rows whose tap leads straight to a screen, as the DS1008 row does in
        // j33.
        if (button != 0) tapDialog(list, "submit timesheet dialog", button);
    }

    /**
     * The dialog fragment is found by tag and the button by id inside its dialog; an unknown tag
     * makes the cast value null and the getDialog call throws a NullPointerException.
     */
    private static void tapDialog(FragmentActivity activity, String tag, int button) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first: v itself comes before its children, and children are visited in index order,
     * which callers rely on when they pick a match by index.
     */
    private static List<View> all(View v, Class<?> cls) {
        List<View> found = new ArrayList<>();
        if (cls.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), cls));
        return found;
    }

    /** The n-th timesheet cell (TimesheetCell*) labelled so under root. */
    private static View cell(View root, String label, int n) {
        // Matches TextViews whose text equals label exactly, leading spaces included (as in "
        // Asleep From"), so several cells can share a label and n picks one in tree order.
        List<View> cells = new ArrayList<>();
        for (View t : all(root, TextView.class)) {
            if (!label.equals(((TextView) t).getText().toString())) continue;
            View c = t;
            while (!c.getClass().getSimpleName().startsWith("TimesheetCell")) c = (View) c.getParent();
            cells.add(c);
        }
        // Throws IndexOutOfBoundsException when fewer than n + 1 cells carry the label.
        return cells.get(n);
    }

    private static String text(View root) {
        StringBuilder b = new StringBuilder();
        // Each TextView's text is followed by '|', so a label and its value read as "Total
        // Hours|9.50|" and tests match adjacent pairs.
        for (View t : all(root, TextView.class)) b.append(((TextView) t).getText()).append('|');
        return b.toString();
    }

    /** Sets a time through the cell's time picker. */
    private static void pickTime(FragmentActivity activity, View cell, int h, int m) {
        // The cell click shows a TimePickerDialog hosted in a fragment tagged "time"; h is a
        // 24-hour value, and the positive button commits it before idle lets the form recompute.
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("time")).getDialog();
        picker.updateTime(h, m);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Goes back from a finished child to its parent as the host would: paused, the result if any, resumed. */
    private static void returnResult(Activity parent, Activity child) {
        // Mirrors the order a real return takes: the parent pauses, receives the child's result
        // keyed by the child's intent, then resumes.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(parent);
        // When the child set no result intent the parent is only paused and resumed.
        if (shadowOf(child).getResultIntent() != null)
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.callActivityOnResume(parent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject timesheet(String ref) {
        // Reads under the same lock the tests write under; Gson's deepCopy gives a snapshot that
        // later server changes can't alter.
        synchronized (server.data()) {
            return server.data().timesheet(ref).deepCopy();
        }
    }

    /** From the list through the staff review of a timesheet to its client review. */
    private ClientReviewActivity clientReview(TimesheetsActivity list, String ref) {
        // The submit button on the row dialog opens the staff review; its ready-for-authoriser
        // button then opens the client review.
        tapRow(list, ref, R.id.submitTimesheetButton);
        StaffReviewActivity staff = next(list, StaffReviewActivity.class);
        staff.findViewById(R.id.readyForAuthoriserButton).performClick();
        return next(staff, ClientReviewActivity.class);
    }

    /** From the client review, by PIN (1) or signature (2), to the list of authorisers. */
    private static SelectAuthoriserActivity authorisers(ClientReviewActivity review, boolean byPin) {
        // true taps the PIN button and false the signature button; both lead to the same
        // authoriser list.
        review.findViewById(byPin ? R.id.authoriseByPINButton : R.id.authoriseBySignatureButton).performClick();
        SelectAuthoriserActivity select = next(review, SelectAuthoriserActivity.class);
        // A null adapter means the authorisers haven't been loaded into the list yet.
        waitFor("authorisers", () -> ((ListView) select.findViewById(R.id.authoriserListView)).getAdapter() != null);
        return select;
    }

    private static <T extends Activity> T choose(SelectAuthoriserActivity select, String name, Class<T> next) {
        ListView rows = select.findViewById(R.id.authoriserListView);
        // Every row whose text contains name is clicked, so a name shared by two rows clicks both;
        // next then hands back the screen of the class asked for.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (text(row).contains(name)) rows.performItemClick(row, i, i);
        }
        return next(select, next);
    }

    /**
     * Commits all digits in one call through the PIN field's input connection, as a soft keyboard
     * would, instead of setting text on the view.
     */
    private static void typePin(AuthoriseByPINActivity pin, String digits) {
        ((PINEditView) pin.findViewById(R.id.pinField)).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
    }

    // ---- jobs

    @Test
    public void j22ListsTimesheetsByTab() {
        TimesheetsActivity list = timesheets();
        // The first tab lists seven timesheets, DS1007 ahead of DS1001 to DS1006.
        assertEquals(List.of("DS1007", "DS1001", "DS1002", "DS1003", "DS1004", "DS1005", "DS1006"), refs(list));
        TabLayout tabs = list.findViewById(R.id.tabSelector);
        // The second tab reloads with nine, DS1009 and DS1008 added at the top.
        tabs.getTabAt(1).select();
        waitLoaded(list);
        assertEquals(List.of("DS1009", "DS1008", "DS1007", "DS1001", "DS1002", "DS1003", "DS1004", "DS1005", "DS1006"), refs(list));
        ListView rows = list.findViewById(R.id.timesheetListView);
        // Position 0 is DS1009 by the assertion above, and its row shows "Paid".
        assertTrue(text(rows.getAdapter().getView(0, null, rows)).contains("Paid"));
    }

    @Test
    public void j23ChangesPayOptionsUnderTheBookingLock() {
        // DS1008 gets AllowRateShift false and a lock held by another device, stamped with the
        // current time.
        synchronized (server.data()) {
            server.data().timesheet("DS1008").addProperty("AllowRateShift", false);
            server.data().timesheet("DS1008").addProperty("_lockedBy", "another device");
            server.data().timesheet("DS1008").addProperty("_lockedAt", System.currentTimeMillis());
        }
        TimesheetsActivity list = timesheets();
        ((TabLayout) list.findViewById(R.id.tabSelector)).getTabAt(1).select();
        waitLoaded(list);
        tapRow(list, "DS1008", R.id.viewInfoButton);
        ShiftDetailsActivity details = next(list, ShiftDetailsActivity.class);
        View save = details.findViewById(R.id.saveTimesheetButton);
        // Save is disabled before any pay option changes.
        assertFalse(save.isEnabled());
        cell(details.findViewById(R.id.shiftDetailsTimesheetView), "Pay Date", 0).performClick();
        // The Pay Date cell opens a list dialog; item 1 is the second pay date offered, which a
        // successful save stores as 2026-12-31.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        save.performClick();
        // With the lock in place the save is refused and the stored PayOnDate stays at 2026-12-24.
        assertTrue(alertMessage(details).contains("being updated on another device"));
        tapAlert(details, true);
        assertEquals("2026-12-24", timesheet("DS1008").get("PayOnDate").getAsString());

        synchronized (server.data()) {
            // Only _lockedBy is removed; _lockedAt stays, and the next save goes through.
            server.data().timesheet("DS1008").remove("_lockedBy");
        }
        save.performClick();
        // A saved change returns to the list with AUTO_REFRESH_EXTRA set to true.
        assertTrue(next(details, TimesheetsActivity.class).getIntent().getBooleanExtra(TimesheetsActivity.AUTO_REFRESH_EXTRA, false));
        assertEquals("2026-12-31", timesheet("DS1008").get("PayOnDate").getAsString());
    }

    @Test
    public void j24SubmitsByPhotoOfThePaperTimesheet() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1005", R.id.captureImageButton);
        CaptureTimesheetImageActivity capture = next(list, CaptureTimesheetImageActivity.class);
        // DS1005's number follows a fixed "SA" prefix shown on its own.
        assertEquals("SA", ((TextView) capture.findViewById(R.id.timesheetPrefixField)).getText().toString());
        EditText number = capture.findViewById(R.id.timeSheetNumberField);
        View submit = capture.findViewById(R.id.submitTimesheetImageButton);
        // Empty, six digits, and seven characters with a letter all get the same message, so only
        // seven digits pass.
        for (String wrong : new String[]{"", "123456", "12345a7"}) {
            number.setText(wrong);
            submit.performClick();
            assertEquals("You must enter a valid timesheet number.", alertMessage(capture));
            tapAlert(capture, true);
        }
        number.setText("1234567");
        submit.performClick();
        // With a valid number the next check is for an image.
        assertEquals("You must select an image.", alertMessage(capture));
        tapAlert(capture, true);

        capture.findViewById(R.id.chooseImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapDialog(capture, "chooser", R.id.pickerButton);
        // The picker button starts an ACTION_PICK intent, which the test captures instead of
        // running a gallery app.
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Hands back a pick result the way a gallery app would, pointing at image 7.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        submit.performClick();
        next(capture, ReceiptActivity.class);
        JsonObject ts = timesheet("DS1005");
        // Submitting sets status 2 and stores the number, the pay date and the non-empty image
        // data read from the gallery's PNG.
        assertEquals(2, ts.get("TimesheetStatusID").getAsInt());
        assertEquals("1234567", ts.get("TimesheetNumber").getAsString());
        assertEquals("2026-12-24", ts.get("PayOnDate").getAsString());
        assertFalse(ts.getAsJsonObject("_submission").get("ImageData").getAsString().isEmpty());
    }

    /** The gallery: one photo, a PNG in a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true marks the provider as ready for queries and file opens.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sort) {
            // One row is returned for whatever columns were asked: null then 0;
            // MatrixCursor.addRow throws unless exactly two columns were named.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{null, 0});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each open writes a new 40 by 60 ARGB PNG to a temp file and opens it read-only.
                File file = File.createTempFile("photo", ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                // Any I/O failure becomes an AssertionError, so the test fails right here instead
                // of the app getting no file.
                throw new AssertionError(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG type, matching the bytes openFile writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives null, and delete and update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void j25EditsAndSubmitsAnElectronicTimesheet() {
        synchronized (server.data()) {
            // a second extra sleepover: checking the first rebuilds the form to enable it
            server.data().timesheet("DS1002").addProperty("AddSOCs", 2);
            // Allows attachments, so the form shows the photo grid and the camera icon.
            server.data().timesheet("DS1002").addProperty("AllowTimesheetAttachments", true);
        }
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1002", R.id.submitTimesheetButton);
        StaffReviewActivity staff = next(list, StaffReviewActivity.class);
        View form = staff.findViewById(R.id.editableTimesheetView);
        // The grid is kept so the rebuild can be detected by identity further down.
        View grid = form.findViewById(R.id.grid_view_gallery);
        // Clicks the first CompoundButton inside the first extra sleepover cell, checking it.
        all(cell(form, " Add Sleepover", 0), CompoundButton.class).get(0).performClick();
        // The toggle rebuilds the form; its photo grid and button stay the screen's own.
        waitFor("the rebuilt form", () -> form.findViewById(R.id.grid_view_gallery) != grid);
        // The rebuilt grid still has an adapter.
        assertNotNull(((GridView) form.findViewById(R.id.grid_view_gallery)).getAdapter());
        // Only visible title icons are clicked; the first screen they start is the camera
        // activity.
        for (View icon : all(form, ImageView.class))
            if (icon.getId() == R.id.title_icon && icon.getVisibility() == View.VISIBLE) icon.performClick();
        assertEquals(EHCACameraActivity.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
        staff.findViewById(R.id.readyForAuthoriserButton).performClick();
        // The newly checked sleepover has no times yet, so the move to client review is refused.
        assertEquals("Please check your sleepover times.", alertMessage(staff));
        tapAlert(staff, true);

        // Index 1 is the second "Asleep From" cell, the extra sleepover just checked: 06:30 to
        // 07:30.
        pickTime(staff, cell(form, "    Asleep From", 1), 6, 30);
        pickTime(staff, cell(form, "    Asleep To", 1), 7, 30);
        cell(form, "Meal Break", 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The meal break dialog sits in a fragment tagged "mealbreak"; its first EditText takes
        // minutes.
        AlertDialog meal = (AlertDialog) ((DialogFragment) staff.getSupportFragmentManager().findFragmentByTag("mealbreak")).getDialog();
        ((EditText) all(meal.getWindow().getDecorView(), EditText.class).get(0)).setText("30");
        meal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // setting the start time again still takes the hours asleep off the total
        pickTime(staff, cell(form, "Start Time", 0), 14, 0);
        // Asleep time totals 8 hours: 23:00 to 06:00 is 7, and 06:30 to 07:30 is 1; 18 hours less
        // 0.5 and 8 gives 9.50.
        assertTrue(text(form).contains("Total Hours|9.50|"));
        staff.findViewById(R.id.readyForAuthoriserButton).performClick();
        ClientReviewActivity review = next(staff, ClientReviewActivity.class);
        assertTrue(text(review.findViewById(R.id.clientReviewTimesheetView)).contains("06:30 - 07:30"));
        // 14:00 to 08:00 less the 30 minute meal break and 8 hours asleep
        assertTrue(text(review.findViewById(R.id.clientReviewTimesheetView)).contains("Total Hours|9.50|"));

        // Mary Manager authorises by PIN 1234.
        AuthoriseByPINActivity pin = choose(authorisers(review, true), "Mary Manager", AuthoriseByPINActivity.class);
        typePin(pin, "1234");
        pin.findViewById(R.id.submitTimesheetByPinButton).performClick();
        ReceiptActivity receipt = next(pin, ReceiptActivity.class);
        assertTrue(text(receipt.findViewById(R.id.receiptTimesheetView)).contains("Total Hours|9.50|"));
        JsonObject ts = timesheet("DS1002");
        assertEquals(2, ts.get("TimesheetStatusID").getAsInt());
        assertEquals(30, ts.get("MealBreak").getAsInt());
        // Both sleep components are stored in form order, the seeded 23:00 to 06:00 first.
        assertEquals("[{\"SleepFrom\":\"23:00\",\"SleepTo\":\"06:00\"},{\"SleepFrom\":\"06:30\",\"SleepTo\":\"07:30\"}]",
                ts.get("SleepComponents").toString());
    }

    @Test
    public void j25cKeepsAnUncheckedSleepComponentWhenTheFormIsRebuilt() {
        synchronized (server.data()) {
            // A second stored component, 06:00 to 07:00, and two extra sleepovers are seeded.
            JsonObject second = new JsonObject();
            second.addProperty("SleepFrom", "06:00");
            second.addProperty("SleepTo", "07:00");
            server.data().timesheet("DS1002").getAsJsonArray("SleepComponents").add(second);
            server.data().timesheet("DS1002").addProperty("AddSOCs", 2);
        }
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1002", R.id.submitTimesheetButton);
        StaffReviewActivity staff = next(list, StaffReviewActivity.class);
        View form = staff.findViewById(R.id.editableTimesheetView);
        // The first cell is kept so the rebuild can be detected by identity.
        View component = cell(form, " Add Sleepover", 0);
        // Toggles the first extra sleepover before the second toggle triggers the rebuild.
        all(component, CompoundButton.class).get(0).performClick();
        // checking the extra sleepover rebuilds the form
        all(cell(form, " Add Sleepover", 1), CompoundButton.class).get(0).performClick();
        waitFor("the rebuilt form", () -> cell(form, " Add Sleepover", 0) != component);
        // After the rebuild the first toggle is unchecked on screen, and SOData holds false for
        // DS1002 at index 1.
        assertFalse(((CompoundButton) all(cell(form, " Add Sleepover", 0), CompoundButton.class).get(0)).isChecked());
        assertFalse(SOData.getInstance().getSCState("DS1002", 1));
    }

    @Test
    public void j25aSelfAuthorises() {
        synchronized (server.data()) {
            // With electronic signature allowed, ready-for-authoriser leads to a self review, and
            // the submission is stored with kind "self".
            server.data().timesheet("DS1007").addProperty("AllowElectronicSignature", true);
        }
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1007", R.id.submitTimesheetButton);
        StaffReviewActivity staff = next(list, StaffReviewActivity.class);
        staff.findViewById(R.id.readyForAuthoriserButton).performClick();
        SelfAuthReviewActivity self = next(staff, SelfAuthReviewActivity.class);
        self.findViewById(R.id.submitSelfAuthTimesheetButton).performClick();
        next(self, ReceiptActivity.class);
        JsonObject ts = timesheet("DS1007");
        assertEquals(2, ts.get("TimesheetStatusID").getAsInt());
        assertEquals("self", ts.getAsJsonObject("_submission").get("kind").getAsString());
    }

    @Test
    public void j25bWarnsOfTheMealBreakAndChoosesAnAuthoriser() {
        TimesheetsActivity list = timesheets();
        ClientReviewActivity review = clientReview(list, "DS1002");
        review.findViewById(R.id.authoriseBySignatureButton).performClick();
        // DS1002 has no meal break, which raises this question before any authoriser is chosen.
        assertEquals("You worked more than 5 hours without a meal break. Is that correct?", alertMessage(review));
        // Answering no finishes the review, so a fresh one is opened for the next step.
        tapAlert(review, false);
        assertTrue(review.isFinishing());

        review = clientReview(list, "DS1002");
        review.findViewById(R.id.authoriseBySignatureButton).performClick();
        // Answering yes goes on to the authoriser list.
        tapAlert(review, true);
        SelectAuthoriserActivity select = next(review, SelectAuthoriserActivity.class);
        waitFor("authorisers", () -> ((ListView) select.findViewById(R.id.authoriserListView)).getAdapter() != null);
        ListView rows = select.findViewById(R.id.authoriserListView);
        // The first row's e-mail shows only its masked form.
        assertTrue(text(rows.getAdapter().getView(0, null, rows)).contains("*****@sunrise.example"));
        ((EditText) select.findViewById(R.id.searchTermView)).setText("bob");
        // The search term "bob" leaves a single row.
        assertEquals(1, rows.getAdapter().getCount());
        AuthoriseBySignatureActivity sign = choose(select, "Bob Nurse", AuthoriseBySignatureActivity.class);
        assertTrue(text(sign.findViewById(R.id.selectAuthoriserView)).contains("Bob Nurse"));

        // with no meal break disclaimer stored, the review goes on without the warning
        VectorDisclaimer disclaimers = EHCAData.getDisclaimers(list);
        // Every meal_break disclaimer is removed, and the rest are stored back with the current
        // menu and sidebar items.
        disclaimers.removeIf(d -> "meal_break".equals(d.type));
        EHCAData.setDisclaimersResponseData(list, disclaimers, EHCAData.getMenuItems(list), EHCAData.getSidebarItems(list));
        review = clientReview(list, "DS1002");
        // Without that disclaimer the PIN path opens the authoriser list at once.
        review.findViewById(R.id.authoriseByPINButton).performClick();
        next(review, SelectAuthoriserActivity.class);
    }

    @Test
    public void j26AuthorisesByClientPinOrPassword() {
        TimesheetsActivity list = timesheets();
        AuthoriseByPINActivity pin = choose(authorisers(clientReview(list, "DS1006"), true), "Tom Supervisor", AuthoriseByPINActivity.class);
        // A wrong PIN is refused with two attempts left, and the timesheet stays at status 1.
        typePin(pin, "9999");
        pin.findViewById(R.id.submitTimesheetByPinButton).performClick();
        assertEquals("The PIN or password is incorrect. 2 attempt(s) left.", alertMessage(pin));
        tapAlert(pin, true);
        assertEquals(1, timesheet("DS1006").get("TimesheetStatusID").getAsInt());

        // The password tab uses the same submit button; the right password submits and records the
        // authoriser.
        pin.findViewById(R.id.passwordTabButton).performClick();
        ((EditText) pin.findViewById(R.id.passwordField)).setText("clientpass2");
        pin.findViewById(R.id.submitTimesheetByPinButton).performClick();
        next(pin, ReceiptActivity.class);
        assertEquals("Tom Supervisor", timesheet("DS1006").get("AuthorisedBy").getAsString());
    }

    @Test
    public void j27AuthorisesBySignature() {
        TimesheetsActivity list = timesheets();
        AuthoriseBySignatureActivity sign = choose(authorisers(clientReview(list, "DS1006"), false), "Alice Authoriser",
                AuthoriseBySignatureActivity.class);
        sign.findViewById(R.id.submitTimesheetBySignatureButton).performClick();
        // Submitting before anything is signed is refused.
        assertEquals("You must sign the timesheet.", alertMessage(sign));
        tapAlert(sign, true);

        sign.findViewById(R.id.signView).performClick();
        DrawSignatureActivity draw = next(sign, DrawSignatureActivity.class);
        View pad = draw.findViewById(R.id.signatureView);
        // Down, move and up at one timestamp draw a stroke from (10, 10) through (80, 40) to (120,
        // 30).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 120, 30, 0));
        draw.findViewById(R.id.confirmSignBtn).performClick();
        // The signature comes back only through returnResult, which delivers the drawing screen's
        // result to the signing screen.
        returnResult(sign, draw);
        sign.findViewById(R.id.submitTimesheetBySignatureButton).performClick();
        next(sign, ReceiptActivity.class);
        JsonObject ts = timesheet("DS1006");
        assertEquals("Alice Authoriser", ts.get("AuthorisedBy").getAsString());
        assertFalse(ts.getAsJsonObject("_submission").get("ImageData").getAsString().isEmpty());
    }

    @Test
    public void j28AddsAndEditsAnAuthoriser() {
        TimesheetsActivity list = timesheets();
        SelectAuthoriserActivity select = authorisers(clientReview(list, "DS1006"), false);
        // The options menu item with id 1 opens the add screen.
        shadowOf(select).clickMenuItem(1);
        EditAddAuthoriserActivity add = next(select, EditAddAuthoriserActivity.class);
        add.findViewById(R.id.editAuthoriserSaveButton).performClick();
        assertEquals("You must enter a name.", alertMessage(add));
        tapAlert(add, true);
        ((EditText) add.findViewById(R.id.editAuthoriserNameField)).setText("Carol Carer");
        add.findViewById(R.id.editAuthoriserSaveButton).performClick();
        // Saving happens asynchronously; the result is only taken after the screen finishes.
        waitFor("saved", add::isFinishing);
        returnResult(select, add);
        // The list holds three rows once the new authoriser shows.
        waitFor("the new authoriser", () -> ((ListView) select.findViewById(R.id.authoriserListView)).getAdapter().getCount() == 3);

        AuthoriseBySignatureActivity sign = choose(select, "Carol Carer", AuthoriseBySignatureActivity.class);
        sign.findViewById(R.id.editAuthoriserView).performClick();
        EditAddAuthoriserActivity edit = next(sign, EditAddAuthoriserActivity.class);
        ((EditText) edit.findViewById(R.id.editAuthoriserNameField)).setText("Carol King");
        edit.findViewById(R.id.editAuthoriserSaveButton).performClick();
        waitFor("saved", edit::isFinishing);
        returnResult(sign, edit);
        assertTrue(text(sign.findViewById(R.id.selectAuthoriserView)).contains("Carol King"));
        synchronized (server.data()) {
            // The rename is checked against the server's whole stored JSON.
            assertTrue(server.data().root().toString().contains("\"AuthoriserName\":\"Carol King\""));
        }
    }

    @Test
    public void j29SubmitsACommissionBasedShift() {
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1003", R.id.viewInfoButton);
        ShiftReviewActivity info = next(list, ShiftReviewActivity.class);
        // Opened from View Info, the review carries that title and hides its submit button.
        assertEquals("View Info", info.getTitle().toString());
        assertEquals(View.GONE, info.findViewById(R.id.submitCommissionBasedShiftButton).getVisibility());

        // The same row's submit button opens the review with that button shown.
        tapRow(list, "DS1003", R.id.submitTimesheetButton);
        ShiftReviewActivity review = next(list, ShiftReviewActivity.class);
        review.findViewById(R.id.submitCommissionBasedShiftButton).performClick();
        next(review, ReceiptActivity.class);
        JsonObject ts = timesheet("DS1003");
        assertEquals(2, ts.get("TimesheetStatusID").getAsInt());
        // A commission-based shift is recorded with kind "signature".
        assertEquals("signature", ts.getAsJsonObject("_submission").get("kind").getAsString());
    }

    @Test
    public void j30SubmitsAnExternalSystemShift() {
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1004", R.id.submitTimesheetButton);
        ExternalShiftActivity external = next(list, ExternalShiftActivity.class);
        assertEquals("External timesheet", external.getTitle().toString());
        WebView web = external.findViewById(R.id.webView);
        // The loaded page URL carries the timesheet reference and the device's latitude and
        // longitude.
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("DS1004", loaded.getQueryParameter("ref"));
        assertNotNull(loaded.getQueryParameter("lat"));
        assertNotNull(loaded.getQueryParameter("lon"));

        synchronized (server.data()) {
            // The server marks DS1004 submitted before the page navigates away, so the reload
            // won't list it.
            server.data().timesheet("DS1004").addProperty("TimesheetStatusID", 2);
        }
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hca://gettimesheets"));
        assertTrue(external.isFinishing());
        returnResult(list, external);
        waitLoaded(list);
        assertFalse(refs(list).contains("DS1004"));
    }

    @Test
    public void j31ShowsTheReceiptAndReturnsToTheList() {
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1003", R.id.submitTimesheetButton);
        ShiftReviewActivity review = next(list, ShiftReviewActivity.class);
        review.findViewById(R.id.submitCommissionBasedShiftButton).performClick();
        ReceiptActivity receipt = next(review, ReceiptActivity.class);
        // The receipt number shown equals the one the server stored as _receipt.
        assertTrue(text(receipt.findViewById(R.id.receiptTimesheetView)).contains("Receipt No.|" + timesheet("DS1003").get("_receipt").getAsString()));
        receipt.findViewById(R.id.receiptDoneButton).performClick();
        // Peeking leaves the started intent in place for next to take.
        Intent done = shadowOf(receipt).peekNextStartedActivity();
        assertTrue((done.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        TimesheetsActivity again = next(receipt, TimesheetsActivity.class);
        waitLoaded(again);
        // DS1003 is gone after submission, leaving six timesheets.
        assertEquals(List.of("DS1007", "DS1001", "DS1002", "DS1004", "DS1005", "DS1006"), refs(again));
    }

    @Test
    public void j32CancelsAShiftNotWorked() {
        TimesheetsActivity list = timesheets();
        tapRow(list, "DS1006", R.id.didNotWorkShiftButton);
        assertEquals("Are you sure you did not work this shift? It will be removed from your timesheets.", alertMessage(list));
        tapAlert(list, true);
        // Waits until DS1006 has left the list and six rows remain; the server then holds status
        // 5.
        waitFor("the shift cancelled", () -> !refs(list).contains("DS1006") && refs(list).size() == 6);
        assertEquals(5, timesheet("DS1006").get("TimesheetStatusID").getAsInt());
    }

    @Test
    public void j33RatesAShift() {
        TimesheetsActivity list = timesheets();
        ((TabLayout) list.findViewById(R.id.tabSelector)).getTabAt(1).select();
        waitLoaded(list);
        // On the second tab the DS1008 row opens rating directly, with no dialog.
        tapRow(list, "DS1008", 0);
        RateShiftActivity rate = next(list, RateShiftActivity.class);
        TextView button = rate.findViewById(R.id.skipButton);
        star(rate, "How well was the shift organised?", 3);
        // Once a star is chosen the skip button reads "Next".
        assertEquals("Next", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second Next passes the second question unanswered.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        star(rate, "Would you work at this site again?", 4);
        button.performClick();
        waitFor("the rating sent", rate::isFinishing);
        // Star indexes count from 0, so index 3 stores rating 4 and index 4 stores rating 5;
        // question 2 was skipped and is absent.
        assertEquals("[{\"QuestionID\":\"1\",\"AnswerRating\":\"4\"},{\"QuestionID\":\"3\",\"AnswerRating\":\"5\"}]",
                timesheet("DS1008").get("_ratings").toString());
    }

    /** Taps a star (from 0) of the question shown. */
    private static void star(RateShiftActivity rate, String question, int index) {
        // Waits until the question's text is on screen, then clicks the star at index within the
        // star container beside each TextView matching the question.
        waitFor("the question", () -> text(rate.getWindow().getDecorView()).contains(question));
        for (View q : all(rate.getWindow().getDecorView(), TextView.class))
            if (question.equals(((TextView) q).getText().toString()))
                ((ViewGroup) ((View) q.getParent()).findViewById(R.id.ratingStarContainer)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

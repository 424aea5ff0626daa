/*
 * Drives the record of care screens end to end against the local server, for timesheet DS1001
 * signed in as carer1. setUpHost stands in for the host: every bind to BackgroundRequestService
 * gets the one service created for the test, and a last known GPS location is set. Saves happen
 * only when runSave hands the editor's queued intent to that service, so a test must close an
 * editor before calling it. The tests read and change the server's JSON while holding its lock,
 * with careRecord as the path into DS1001's records. They cover opening, a denied location
 * permission, editing and saving, failed saves, attachments, photos, and submission of the
 * timesheet.
 */
package au.com.zalrevan.ehca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalrevan.ehca.AppTest;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.AutoSubmitTimesheetDialogFragment;
import au.com.zalrevan.ehca.fragments.CareRecordFragment;
import au.com.zalrevan.ehca.fragments.ImageChooserDialogFragment;
import au.com.zalrevan.ehca.fragments.SurveyAnswerDialogFragment;
import au.com.zalrevan.ehca.fragments.ViewRecordTimesheetDialogFragment;
import au.com.zalrevan.ehca.utils.BackgroundRequestService;
import au.com.zalrevan.ehca.utils.CareRecordLocalImage;
import au.com.zalrevan.ehca.utils.EHCARecordOfCareDataHelper;
import au.com.zalrevan.ehca.views.CareRecordAcknowledgementRadioGroup;
import au.com.zalrevan.ehca.views.CareRecordRecyclerViewAdapter;
import au.com.zalrevan.ehca.views.HomeMenuTile;

import com.FensaLio.WebServices.Service1.Timesheet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.function.Predicate;

public class RecordOfCareTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created fresh for each test in setUpHost; runSave starts commands on it, with a start id
     * chosen by the caller.
     */
    private ServiceController<BackgroundRequestService> service;

    @Before
    public void setUpHost() {
        // The host binds the screens to one service, and runs the intents started for it on it (Robolectric starts none).
        service = Robolectric.buildService(BackgroundRequestService.class).create();
        // Any bindService for this component receives the binder of the service above, so the
        // screens and runSave share one service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackgroundRequestService.class), service.get().onBind(null));
        // The same coordinates later go into the camera's answer in the photo test.
        Location here = new Location("gps");
        here.setLatitude(-33.87);
        here.setLongitude(151.21);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("gps", here);
    }

    /**
     * Tests that skip this meet the location permission request instead.
     */
    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> cls, Predicate<T> p) {
        // A depth-first search that checks the view itself before its children and returns the
        // first match, or null.
        if (cls.isInstance(root) && p.test((T) root)) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, p);
                if (found != null) return found;
            }
        return null;
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> cls) {
        Object[] found = new Object[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null) found[0] = f;
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    private static void tapTile(MainActivity main, String label) {
        HomeMenuTile[] tile = new HomeMenuTile[1];
        // The tile is searched for again on each pass, because the home tiles may appear only
        // after loading.
        waitFor("the tile " + label, () -> (tile[0] = find(main.getWindow().getDecorView(), HomeMenuTile.class,
                t -> label.contentEquals(t.getLabel().getText()))) != null);
        tile[0].performClick();
    }

    /** Signed in as carer1: home tile Timesheets, the DS1001 row, "view record of care". */
    private RecordOfCareActivity openRecordOfCare() {
        MainActivity main = signIn("carer1", "secret1");
        tapTile(main, "Timesheets");
        TimesheetsActivity timesheets = next(main, TimesheetsActivity.class);
        ListView list = timesheets.findViewById(R.id.timesheetListView);
        waitFor("the timesheets", () -> list.getAdapter().getCount() > 0);
        int row = 0;
        while (!"DS1001".equals(((Timesheet) list.getAdapter().getItem(row)).daysheetsReference)) row++;
        // No row view is passed; the list's item click listener gets the position only.
        list.performItemClick(null, row, row);
        dialog(timesheets, ViewRecordTimesheetDialogFragment.class).getDialog().findViewById(R.id.viewRecordOfCareButton).performClick();
        return next(timesheets, RecordOfCareActivity.class);
    }

    private static RecyclerView records(RecordOfCareActivity roc) {
        RecyclerView list = roc.findViewById(R.id.care_record_list);
        // Waits for a non-empty list, because the records arrive from a background request.
        waitFor("the care records", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private JsonObject careRecord(int index) {
        // Reads the server's copy of record index in DS1001's CareRecords; callers hold the data
        // lock.
        return server.data().root().getAsJsonObject("recordsOfCare").getAsJsonObject("DS1001")
                .getAsJsonArray("CareRecords").get(index).getAsJsonObject();
    }

    @Test
    public void opensTheRecordOfCareOfAShift() {
        grantLocation();
        RecordOfCareActivity roc = openRecordOfCare();
        RecyclerView list = records(roc);
        // DS1001 holds three care records in the server data.
        assertEquals(3, list.getAdapter().getItemCount());
        // The header shows the name of the person cared for from the server's data.
        assertTrue(find(roc.findViewById(R.id.header_fields), TextView.class, t -> "Mrs E. Example".contentEquals(t.getText())) != null);
    }

    @Test
    public void aWebLinkWithoutLocationPermissionEndsTheRecordOfCare() {
        MainActivity main = signIn("carer1", "secret1");
        tapTile(main, "News");
        WebActivity web = next(main, WebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "hca://recordofcare?ref=DS1001"));
        // The screen is built from the intent the web page started, then run through create, start
        // and resume by setup.
        ActivityController<RecordOfCareActivity> roc = Robolectric.buildActivity(RecordOfCareActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The host asks for location, the user denies it, and the screen comes back.
        assertEquals(738, shadowOf(roc.get()).getLastRequestedPermission().requestCode);
        // Pause, result and resume mirror the host returning from its permission dialog with both
        // location permissions denied.
        roc.pause();
        roc.get().onRequestPermissionsResult(738, shadowOf(roc.get()).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        roc.resume();
        assertEquals(roc.get().getString(R.string.record_of_care_permission_denied_message), alertMessage(roc.get()));
        // The negative button of the alert ends the screen with RESULT_OK and no records loaded.
        tapAlert(roc.get(), false);
        assertTrue(roc.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(roc.get()).getResultCode());
        assertEquals(0, ((RecyclerView) roc.get().findViewById(R.id.care_record_list)).getAdapter().getItemCount());
    }

    /** Taps a row of the list, as a user would, and starts the editor it opens. */
    private static ActivityController<CareRecordActivity> openCareRecord(RecordOfCareActivity roc, int row) {
        RecyclerView list = records(roc);
        waitFor("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
        // The click goes to the row's content view, which opens the editor.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.content).performClick();
        // The editor is built from the intent the list started and run through setup, and the
        // controller is kept so that returnTo can pause and resume it later.
        ActivityController<CareRecordActivity> c = Robolectric.buildActivity(CareRecordActivity.class, shadowOf(roc).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The host's return to an editor: paused while the other screen ran, given its result, resumed. */
    private static void returnTo(ActivityController<CareRecordActivity> editor, Activity from, int result, Intent data) {
        editor.pause();
        // The result is delivered for the other screen's intent, so the editor's handler sees the
        // request that started that screen.
        shadowOf(editor.get()).receiveResult(from.getIntent(), result, data);
        editor.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T choosePhoto(CareRecordActivity page, int button, Class<T> cls) {
        page.findViewById(R.id.care_record_camera_button).performClick();
        // The camera button opens the chooser dialog; the button given picks the camera or the
        // gallery.
        dialog(page, ImageChooserDialogFragment.class).getDialog().findViewById(button).performClick();
        return next(page, cls);
    }

    private static CareRecordFragment editor(CareRecordActivity edit) {
        return (CareRecordFragment) edit.getSupportFragmentManager().findFragmentByTag(CareRecordActivity.CARE_RECORD_FRAGMENT_TAG);
    }

    /** Runs the save that the editor started (the list screen also starts the service, with no request). */
    private void runSave(int startId) {
        Intent intent;
        do {
            // Intents without extras are skipped, since the list screen starts the service with no
            // request; the first intent that carries extras is run as the save.
            intent = shadowOf(app).getNextStartedService();
        } while (intent.getExtras() == null);
        service.withIntent(intent).startCommand(0, startId);
    }

    @Test
    public void completesAndEditsACareRecord() {
        grantLocation();
        // Row 2 is the record whose survey and remarks this test fills in.
        CareRecordActivity edit = openCareRecord(openRecordOfCare(), 2).get();
        View page = editor(edit).getView();
        CareRecordAcknowledgementRadioGroup response = page.findViewById(R.id.care_record_acknowledgement_toggle);
        page.findViewById(R.id.acknowledgeButton1).performClick();
        edit.onBackPressed();
        // Closing with a response but without survey answers is refused, and the test then asserts
        // that the selected index reads 0.
        assertEquals("Please answer every survey question before marking this record completed.", alertMessage(edit));
        assertEquals(0, response.getSelectedIndex());
        tapAlert(edit, true);

        ViewGroup questions = page.findViewById(R.id.survey_items_container);
        // Question q gets answer q: the first question its first answer and the second its second,
        // which the server then stores as answer ids 311 and 322.
        for (int q = 0; q < 2; q++) {
            questions.getChildAt(q).performClick();
            ListView answers = dialog(edit, SurveyAnswerDialogFragment.class).getDialog().findViewById(R.id.answer_list);
            answers.getAdapter().getView(q, null, answers).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This response needs remarks, so closing is refused until some are typed.
        page.findViewById(R.id.acknowledgeButton2).performClick();
        edit.onBackPressed();
        assertEquals(edit.getString(R.string.missing_remarks_dialog_message), alertMessage(edit));
        tapAlert(edit, true);
        EditText remarks = page.findViewById(R.id.care_record_remarks_input);
        shadowOf(edit).setCurrentFocus(remarks); // Robolectric keeps the focus it reports apart
        remarks.setText("x".repeat(300));
        // The field keeps no more than 250 characters, so 300 typed become 250.
        assertEquals(250, remarks.length());
        // With the survey answered and remarks given, closing finishes the editor and queues the
        // save.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());

        runSave(1);
        waitFor("the saved record", () -> {
            synchronized (server.data()) {
                // A CareRecordResponseID of 2 on the server means the response from the second
                // button was saved.
                return careRecord(2).get("CareRecordResponseID").getAsInt() == 2;
            }
        });
        synchronized (server.data()) {
            assertEquals("x".repeat(250), careRecord(2).get("CareWorkerRemarks").getAsString());
            JsonArray asked = careRecord(2).getAsJsonObject("CareRecordNoteRating").getAsJsonArray("RatingQuestions");
            assertEquals(311, asked.get(0).getAsJsonObject().get("EmployeeRatingAnswerID").getAsInt());
            assertEquals(322, asked.get(1).getAsJsonObject().get("EmployeeRatingAnswerID").getAsInt());
        }
    }

    @Test
    public void savesACareRecordInTheBackground() {
        grantLocation();
        RecordOfCareActivity roc = openRecordOfCare();
        // The editor is opened from the same list screen that must later show the saved row and
        // the failure alert.
        CareRecordActivity edit = openCareRecord(roc, 0).get();
        editor(edit).getView().findViewById(R.id.acknowledgeButton1).performClick();
        edit.onBackPressed();
        runSave(1);
        CareRecordRecyclerViewAdapter rows = (CareRecordRecyclerViewAdapter) records(roc).getAdapter();
        // The list's own copy of the record also reads response 1 once the save comes back.
        waitFor("the saved record", () -> rows.getCareRecords().get(0).careRecordResponseID == 1);
        synchronized (server.data()) {
            assertEquals(1, careRecord(0).get("CareRecordResponseID").getAsInt());
            // The shift is no longer open: the server refuses the next save.
            server.data().timesheet("DS1001").addProperty("TimesheetStatusID", 2);
        }

        // The second save goes to a shift that now has status 2, which the server refuses.
        edit = openCareRecord(roc, 0).get();
        editor(edit).getView().findViewById(R.id.acknowledgeButton3).performClick();
        edit.onBackPressed();
        runSave(2);
        // The failure is reported on the list screen, whose positive button reopens the editor.
        assertEquals(roc.getString(R.string.record_of_care_save_failed_message), alertMessage(roc));
        tapAlert(roc, true);
        CareRecordActivity restored = next(roc, CareRecordActivity.class);
        // The reopened editor has the refused answer back, selected index 3, so nothing typed is
        // lost.
        assertEquals(3, ((CareRecordAcknowledgementRadioGroup) editor(restored).getView().findViewById(R.id.care_record_acknowledgement_toggle)).getSelectedIndex());
    }

    @Test
    public void viewsCareRecordAttachments() throws Exception {
        grantLocation();
        RecordOfCareActivity roc = openRecordOfCare();
        CareRecordActivity edit = openCareRecord(roc, 0).get();
        // The link on record 0 opens its care plan PDF.
        editor(edit).getView().findViewById(R.id.care_record_link).performClick();
        AttachmentViewerActivity viewer = next(edit, AttachmentViewerActivity.class);
        // PDF rendering is native: under Robolectric the PDF view reports an error, and the viewer ends with 2.
        waitFor("the PDF view", viewer::isFinishing);
        // RESULT_ERROR is the result the viewer gives when the PDF view reports an error.
        assertEquals(AttachmentViewerActivity.RESULT_ERROR, shadowOf(viewer).getResultCode());
        // The PDF is cached under the app's cache directory, in a folder named after the
        // timesheet.
        File stored = new File(new File(app.getCacheDir(), "DS1001"), "care_plan.pdf");
        String pdf = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("stubs/server/data/files/document.pdf")));
        // The cached file does not contain the first 40 characters of the Base64 text, so it is
        // not stored in plain form.
        assertFalse(new String(Files.readAllBytes(stored.toPath())).contains(pdf.substring(0, 40)));
        // Read back through the helper, the file gives exactly the Base64 text of the served PDF.
        assertEquals(pdf, new String(new EHCARecordOfCareDataHelper(app, "DS1001").readEncryptedData(stored)));

        // Record 1 has one photo attachment on the server.
        edit = openCareRecord(roc, 1).get();
        GridView photos = edit.findViewById(R.id.grid_view_gallery);
        waitFor("the photo", () -> photos.getAdapter().getCount() == 1);
        // A photo the server can't give is reported, and the screen stays.
        JsonObject served;
        JsonElement data;
        synchronized (server.data()) {
            served = server.data().root().getAsJsonObject("recordsOfCare").getAsJsonObject("DS1001").getAsJsonArray("CareRecords")
                    .get(1).getAsJsonObject().getAsJsonArray("CareRecordAttachments").get(0).getAsJsonObject();
            // The image data is removed under the lock and put back after the failed tap, so the
            // second tap is served normally.
            data = served.remove("_data");
        }
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.attachmentImage).performClick();
        waitFor("the toast", () -> "There was an issue displaying this attachment".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.data()) {
            served.add("_data", data);
        }
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.attachmentImage).performClick();
        viewer = next(edit, AttachmentViewerActivity.class);
        // With the data back, the viewer opens with RESULT_OK and shows the photo as a bitmap.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(((ImageView) viewer.findViewById(R.id.attachment_image_view)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void takesAndPicksCarePhotos() throws Exception {
        grantLocation();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RecordOfCareActivity roc = openRecordOfCare();
        ActivityController<CareRecordActivity> first = openCareRecord(roc, 0);
        EHCACameraActivity camera = choosePhoto(first.get(), R.id.cameraButton, EHCACameraActivity.class);
        // With the camera permission granted, the camera screen stays open.
        assertFalse(camera.isFinishing());
        // Robolectric's camera takes empty JPEGs: the camera's answer is given as it would give a real photo.
        String jpeg = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("stubs/server/data/files/photo1.jpg")));
        // The answer carries the photo as Base64, the location as latitude and longitude separated
        // by a space, and the flag to attach it.
        returnTo(first, camera, Activity.RESULT_OK, new Intent().putExtra(EHCACameraActivity.IMAGE_DATA_EXTRA, jpeg)
                .putExtra(EHCACameraActivity.COORDINATE_DATA_EXTRA, "-33.87 151.21").putExtra(EHCACameraActivity.SHOULD_ATTACH_EXTRA, true));
        assertEquals(1, ((GridView) first.get().findViewById(R.id.grid_view_gallery)).getAdapter().getCount());
        // The new photo is stored locally under the key 7001, with its data and coordinates.
        CareRecordLocalImage photo = new EHCARecordOfCareDataHelper(app, "DS1001").getAllLocalImageAttachments("7001")[0];
        assertEquals(jpeg, photo.getImageData());
        assertEquals(-33.87, photo.getLatitude(), 0);
        assertEquals(151.21, photo.getLongitude(), 0);
        // As with the PDF, the photo file on disk does not contain the Base64 text in plain form.
        assertFalse(new String(Files.readAllBytes(photo.getFile().toPath())).contains(jpeg.substring(0, 40)));
        first.get().onBackPressed();
        // Closing the editor queued the save, which is run here as the first command.
        runSave(1);
        waitFor("the photo on the server", () -> {
            synchronized (server.data()) {
                return careRecord(0).getAsJsonArray("CareRecordAttachments").size() == 1;
            }
        });
        synchronized (server.data()) {
            JsonObject sent = careRecord(0).getAsJsonArray("CareRecordAttachments").get(0).getAsJsonObject();
            // The server received the photo's Base64 data and its latitude.
            assertEquals(jpeg, sent.get("_data").getAsString());
            assertEquals(-33.87, sent.get("AttachmentLatitude").getAsDouble(), 0);
        }

        ActivityController<CareRecordActivity> third = openCareRecord(roc, 2);
        // The gallery lists local photos; the one taken above is its only entry.
        ImageGalleryActivity gallery = choosePhoto(third.get(), R.id.pickerButton, ImageGalleryActivity.class);
        GridView all = gallery.findViewById(R.id.image_gallery_view);
        assertEquals(1, all.getAdapter().getCount());
        all.performItemClick(null, 0, 0);
        // The gallery's own result code and intent are handed to the editor as the host would hand
        // them.
        returnTo(third, gallery, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The picked photo is stored again under 7003 with the same file name.
        assertEquals(photo.getName(), new EHCARecordOfCareDataHelper(app, "DS1001").getAllLocalImageAttachments("7003")[0].getName());
        assertEquals(1, ((GridView) third.get().findViewById(R.id.grid_view_gallery)).getAdapter().getCount());
    }

    @Test
    public void submitsTheTimesheetFromTheRecordOfCare() {
        grantLocation();
        synchronized (server.data()) {
            // Giving every record response 3 makes the record of care complete before the screen
            // opens.
            for (JsonElement r : server.data().root().getAsJsonObject("recordsOfCare").getAsJsonObject("DS1001").getAsJsonArray("CareRecords"))
                r.getAsJsonObject().addProperty("CareRecordResponseID", 3);
        }
        RecordOfCareActivity roc = openRecordOfCare();
        // A complete record of care offers the submission by itself.
        dialog(roc, AutoSubmitTimesheetDialogFragment.class).getDialog().findViewById(R.id.button_edit_timesheet).performClick();
        next(roc, StaffReviewActivity.class);

        // The submit button is shown on the list once the records are complete.
        assertEquals(View.VISIBLE, roc.findViewById(R.id.submit_timesheet).getVisibility());
        roc.findViewById(R.id.submit_timesheet).performClick();
        dialog(roc, AutoSubmitTimesheetDialogFragment.class).getDialog().findViewById(R.id.button_submit_timesheet).performClick();
        TextView status = roc.findViewById(R.id.status_text);
        // The status text appears once the submission has come back from the server.
        waitFor("the submitted status", () -> status.getVisibility() == View.VISIBLE);
        synchronized (server.data()) {
            // The server marks the timesheet with status 2 and records a submission of kind self.
            assertEquals(2, server.data().timesheet("DS1001").get("TimesheetStatusID").getAsInt());
            assertEquals("self", server.data().timesheet("DS1001").getAsJsonObject("_submission").get("kind").getAsString());
        }
    }
}

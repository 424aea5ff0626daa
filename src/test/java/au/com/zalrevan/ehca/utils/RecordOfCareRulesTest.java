/*
 * Checks two care-record helpers and the encrypted photo store. record builds a CareRecord with a
 * note ID one above its record ID and one rating question per given answer ID; the tests use it to
 * check when survey answers may be submitted, that a saved record takes the place of its matching
 * entry, and that EHCARecordOfCareDataHelper writes photos encrypted under a shift reference so a
 * helper for another reference cannot read them.
 */
package au.com.zalrevan.ehca.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.FensaLio.WebServices.Service1.CareRecord;
import com.FensaLio.WebServices.Service1.Rating;
import com.FensaLio.WebServices.Service1.RatingQuestion;
import com.FensaLio.WebServices.Service1.RecordOfCare;
import com.FensaLio.WebServices.Service1.VectorCareRecord;
import com.FensaLio.WebServices.Service1.VectorRatingQuestion;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordOfCareRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * noteID is id + 1, so record(9101, 0) has note ID 9102, the ID the stored photo is later
     * looked up by.
     */
    private static CareRecord record(int id, int response, int... answers) {
        CareRecord r = new CareRecord();
        r.recordOfCareID = id;
        r.noteID = id + 1;
        r.careRecordResponseID = response;
        r.careRecordNoteRating = new Rating();
        r.careRecordNoteRating.ratingQuestions = new VectorRatingQuestion();
        for (int a : answers) {
            RatingQuestion q = new RatingQuestion();
            q.employeeRatingAnswerID = a;
            r.careRecordNoteRating.ratingQuestions.add(q);
        }
        return r;
    }

    @Test
    public void surveyAnswersAndTheSavedRecordsPlace() {
        assertFalse(CanSubmitCareRecordSurveyAnswersKt.canSubmitCareRecordSurveyAnswers(null));
        // With response 1, an answer ID of 0 counts as unanswered, so answers 311 and 0 are
        // refused while 311 and 321 pass.
        assertFalse(CanSubmitCareRecordSurveyAnswersKt.canSubmitCareRecordSurveyAnswers(record(1, 1, 311, 0)));
        assertTrue(CanSubmitCareRecordSurveyAnswersKt.canSubmitCareRecordSurveyAnswers(record(1, 1, 311, 321)));
        // Only "completed" needs the survey.
        assertTrue(CanSubmitCareRecordSurveyAnswersKt.canSubmitCareRecordSurveyAnswers(record(1, 2, 0)));

        RecordOfCare roc = new RecordOfCare();
        roc.careRecords = new VectorCareRecord();
        roc.careRecords.add(record(1, 0));
        roc.careRecords.add(record(2, 0));
        // Shares record ID 2 and note ID 3 with the second entry, so it replaces that entry in
        // place: the list keeps its size and the first entry is untouched.
        CareRecord saved = record(2, 3);
        ReplaceCareRecordInRecordOfCareKt.replaceCareRecordInRecordOfCare(saved, roc);
        assertEquals(1, roc.careRecords.get(0).recordOfCareID);
        assertSame(saved, roc.careRecords.get(1));
        assertEquals(2, roc.careRecords.size());
    }

    @Test
    public void photosAreStoredEncryptedForTheirShiftOnly() throws Exception {
        EHCARecordOfCareDataHelper helper = new EHCARecordOfCareDataHelper(context, "DS1001");
        // The last argument holds latitude and longitude separated by a space, read back below as
        // 1.5 and 2.5.
        File file = helper.savePhotoAttachment("p1", "aGVsbG8gcGhvdG8=", record(9101, 0), "1.5 2.5");
        // The file on disk must not contain the base64 text it was given, so the content is not
        // written as is.
        assertFalse(new String(Files.readAllBytes(file.toPath())).contains("aGVsbG8gcGhvdG8="));
        // Photos are found by the care record's note ID, 9102 here, not its record ID 9101.
        CareRecordLocalImage[] stored = helper.getAllLocalImageAttachments("9102");
        assertEquals(1, stored.length);
        assertEquals("aGVsbG8gcGhvdG8=", stored[0].getImageData());
        assertArrayEquals(new double[]{1.5, 2.5}, new double[]{stored[0].getLatitude(), stored[0].getLongitude()}, 0);
        try {
            // Reading the same file through a helper for another shift reference must fail with
            // IOException, so a photo is readable only through a helper for its own shift.
            new EHCARecordOfCareDataHelper(context, "DS1002").readEncryptedData(file);
            fail("another shift's helper read the photo");
        } catch (IOException expected) {
        }
        // A name that leads out of the shift's folder is refused, and nothing is written.
        try {
            helper.savePhotoAttachment("../p2", "aGVsbG8=", null, null);
            fail("a name outside the folder was accepted");
        } catch (IOException expected) {
        }
        // The parent of the shift's folder is where ../p2 would have landed had it been written.
        assertFalse(new File(file.getParentFile().getParentFile(), "p2").exists());
    }
}

/*
 * Exercises SOData's sleepover rules and EHCAHelper's submission routing on hand-built Timesheets.
 * Times are HH:mm strings, and a finish earlier than its start is read as running past midnight.
 * The sleepover state is kept under a daysheets reference, so the test registers extra sleepovers
 * and the selected flag for that reference before calling isSleepoverValid on the timesheet.
 */
package au.com.zalrevan.ehca.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.com.zalrevan.ehca.utils.EHCAHelper.ElectronicTimesheetSubmissionType;

import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorSleepComponent;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the timesheet screens rest on: sleepover checks and the submission routing. */
@RunWith(RobolectricTestRunner.class)
public class TimesheetRulesTest {
    private final SOData so = SOData.getInstance();

    @Test
    public void sleepoverDurationAndRange() {
        // A sleepover may last at most 12 hours, counted across midnight when the finish is
        // earlier: 20:00 to 08:00 is exactly 12 hours and passes, 08:15 to 20:16 is one minute
        // over, and 10:00 to 09:00 or 10:30 to 10:15 run about 23 hours.
        assertTrue(so.isValidSODuration("22:00", "06:00"));
        assertTrue(so.isValidSODuration("20:00", "08:00"));
        assertFalse(so.isValidSODuration("20:00", "08:30"));
        assertFalse(so.isValidSODuration("10:00", "09:00"));
        assertTrue(so.isValidSODuration("08:15", "20:15"));
        assertFalse(so.isValidSODuration("08:15", "20:16"));
        assertTrue(so.isValidSODuration("10:15", "10:30"));
        assertFalse(so.isValidSODuration("10:30", "10:15"));

        // The sleep period must lie inside the shift: 14:10 to 14:50 holds 14:20 to 14:30 but not
        // 14:00 to 14:30, an overnight shift from 14:00 to 08:00 holds 23:00 to 06:00 but not a
        // period starting at 10:00, and a daytime shift cannot hold an overnight period.
        assertTrue(so.isWithinRange("09:00", "17:00", "10:00", "12:00"));
        assertFalse(so.isWithinRange("09:30", "17:00", "09:15", "12:00"));
        assertFalse(so.isWithinRange("09:00", "17:30", "12:00", "17:45"));
        assertFalse(so.isWithinRange("09:00", "17:00", "23:00", "06:00"));
        assertTrue(so.isWithinRange("14:10", "14:50", "14:20", "14:30"));
        assertFalse(so.isWithinRange("14:10", "14:50", "14:00", "14:30"));
        assertTrue(so.isWithinRange("14:00", "08:00", "23:00", "06:00"));
        assertFalse(so.isWithinRange("22:00", "06:00", "23:00", "06:30"));
        assertFalse(so.isWithinRange("22:00", "06:00", "05:00", "23:00"));
        assertFalse(so.isWithinRange("14:00", "08:00", "10:00", "12:00"));
    }

    @Test
    public void sleepoverValidity() {
        // An overnight shift from 14:00 to 08:00 with a recorded sleep from 23:00 to 06:00, the
        // base every check below adds to.
        Timesheet t = new Timesheet();
        t.daysheetsReference = "rules-test";
        t.shiftStartTime = "14:00";
        t.shiftFinishTime = "08:00";
        t.sleepComponents = new VectorSleepComponent();
        SleepComponent sc = new SleepComponent();
        sc.sleepFrom = "23:00";
        sc.sleepTo = "06:00";
        t.sleepComponents.add(sc);
        Vector<Sleepover> extra = new Vector<>();
        // Later edits to extra change the result without calling this again, so the list is kept
        // by reference, registered with sleepover selected.
        so.setAdditionalSC(t.daysheetsReference, extra, true);
        assertTrue(so.isSleepoverValid(t));

        // An additional sleepover overlapping the recorded one makes the timesheet invalid; moved
        // to 06:30 to 07:30 it is valid again.
        extra.add(sleepover("23:00", "06:00", true));
        assertFalse(so.isSleepoverValid(t));
        extra.set(0, sleepover("06:30", "07:30", true));
        assertTrue(so.isSleepoverValid(t));
        // 09:00 to 10:00 lies after the 08:00 finish and fails; once unselected it no longer
        // counts, and the failure then comes from 06:45 to 07:00 overlapping 06:30 to 07:30.
        extra.add(sleepover("09:00", "10:00", true));
        assertFalse(so.isSleepoverValid(t));
        extra.set(1, sleepover("09:00", "10:00", false));
        extra.add(sleepover("06:45", "07:00", true));
        assertFalse(so.isSleepoverValid(t));

        // With sleepover deselected the timesheet passes even though 23:00 to 22:00 would break
        // the 12-hour limit.
        so.setIsSleepoverSelected(t.daysheetsReference, false);
        t.sleepComponents.get(0).sleepTo = "22:00";
        extra.clear();
        assertTrue(so.isSleepoverValid(t));
    }

    private static Sleepover sleepover(String from, String to, boolean selected) {
        Sleepover s = new Sleepover();
        s.setAsleepFrom(from);
        s.setAsleepTo(to);
        s.setIsSelected(selected);
        return s;
    }

    @Test
    public void submissionRouting() {
        Timesheet t = new Timesheet();
        // A blank timesheet routes to StaffReview; commission-based alone changes nothing,
        // allowing an electronic signature moves it to ShiftReview, and external system type 1
        // overrides both with ExternalShift.
        assertEquals(ElectronicTimesheetSubmissionType.StaffReview, EHCAHelper.getElectronicTimesheetSubmissionType(t));
        t.commissionBasedShift = true;
        assertEquals(ElectronicTimesheetSubmissionType.StaffReview, EHCAHelper.getElectronicTimesheetSubmissionType(t));
        t.allowElectronicSignature = true;
        assertEquals(ElectronicTimesheetSubmissionType.ShiftReview, EHCAHelper.getElectronicTimesheetSubmissionType(t));
        t.externalSystemType = 1;
        assertEquals(ElectronicTimesheetSubmissionType.ExternalShift, EHCAHelper.getElectronicTimesheetSubmissionType(t));
    }
}

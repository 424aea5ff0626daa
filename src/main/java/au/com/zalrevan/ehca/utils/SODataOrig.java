/*
 * Keeps extra sleepover entries and a selection flag for each timesheet in static maps behind one
 * shared instance, then validates and totals sleepover periods against that timesheet's shift.
 * Callers store entries with setAdditionalSC under the timesheet's daysheets reference.
 * isSleepoverValid, getSleepoverHours and containsSC later read them back through getAdditionalSC
 * and isSleepoverSelected, using the same reference. Times are "hours:minutes" strings that
 * getTimeFromString parses into two ints. Validation combines isValidSODuration, isEqualTimes and
 * isWithinRange; isWithinRange is also called with a range's ends swapped, to test that a period
 * lies in the gap outside that range.
 */
package au.com.zalrevan.ehca.utils;

import android.text.TextUtils;
import android.util.Log;

import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorSleepComponent;

import java.util.HashMap;
import java.util.Vector;

public class SODataOrig {
    /**
     * Keyed by timesheet reference and static, so entries are shared process-wide; a later
     * setAdditionalSC for the same reference replaces the earlier vector.
     */
    private static HashMap<String,Vector<Sleepover>> additionalSCMap = new HashMap<>();
    /**
     * Whether the timesheet's default sleep components count toward validation and hours; a
     * missing key reads as false.
     */
    private static HashMap<String,Boolean> isSelectedMap = new HashMap<>();
    private static HashMap<String, Double> sleepoverHours = new HashMap<>();




    private static SODataOrig ourInstance = new SODataOrig();

    public static SODataOrig getInstance() {
        return ourInstance;
    }

    private SODataOrig(){}



    /**
     * Overwrites both the vector and the flag for the reference. The vector itself is stored, so
     * later changes the caller makes to it are seen by validation and totals.
     */
    public void setAdditionalSC (String timesheetRef, Vector<Sleepover> vecSC, boolean isSelected){
        Log.i("APP","Timesheet Ref (added AddSC)" +timesheetRef + "IsSelected" + isSelected);
        additionalSCMap.put(timesheetRef, vecSC);
        isSelectedMap.put(timesheetRef, isSelected);

    }
    public boolean isSleepoverSelected(String timesheetRef){
        if (isSelectedMap.containsKey(timesheetRef)){
            return isSelectedMap.get(timesheetRef);
        }
        else {
            Log.i("APP", "Timesheet Ref (is Selected) NOT FOUND" + timesheetRef);
            return false;
        }


    }
    /**
     * Hands back the stored vector, not a copy.
     */
    public Vector<Sleepover> getAdditionalSC(String timesheetRef){
        Log.i("APP","Timesheet Ref (get AddSC)" + timesheetRef);
        //Returns null when nothing was set for the timesheetRef
        if (additionalSCMap.containsKey(timesheetRef)) {
            return additionalSCMap.get(timesheetRef);
        }
        else {
            Log.i("APP", "Timesheet Ref (get AddSC) NOT FOUND" + timesheetRef);
            return null;
        }

    }

    /**
     * Returns false at the first failing rule and true otherwise. When the flag is set, each
     * default component must last at most 12 hours, fall within the shift and not start and end at
     * the same minute. Each selected additional sleepover must pass the same checks and must not
     * overlap that component. Unselected additional entries are ignored throughout.
     */
    public boolean isSleepoverValid(Timesheet timesheet){
        String timesheetRef = timesheet.daysheetsReference;
        VectorSleepComponent vecSC = timesheet.sleepComponents;
        String refStart = timesheet.shiftStartTime;
        String refEnd = timesheet.shiftFinishTime;


        Vector<Sleepover> additionalSC = this.getAdditionalSC(timesheetRef);

        //Logic below compares the additional sleepovers with the xml sleepovers

        //Compares all additional sleepovers against all default sleepovers
        if (isSleepoverSelected(timesheetRef)) {
            for (SleepComponent soDefault : vecSC) {
                if (!isValidSODuration(soDefault.sleepFrom, soDefault.sleepTo)) {
                    Log.i("APP", "Invalid SO Duration (not within 12hrs) (SC)");
                    return false;
                }
                if (!isWithinRange(refStart, refEnd, soDefault.sleepFrom, soDefault.sleepTo)) {
                    Log.i("APP", "Is NOT Within Shift Range (SC)");
                    return false;
                }
                if (isEqualTimes(soDefault.sleepFrom, soDefault.sleepTo)) {
                    Log.i("APP", "Equal Times for SC (from/to)1");
                    return false;
                }
                if (additionalSC != null) {

                    for (Sleepover so : additionalSC) {
                        if (so.getIsSelected()) {
                            Log.i("APP", "Selected SO From:" + so.getAsleepFrom() + "To" + so.getAsleepTo());

                            if (!isValidSODuration(so.getAsleepFrom(), so.getAsleepTo())) {
                                Log.i("APP", "Invalid SO Duration (not within 12hrs) (SO)");
                                return false;
                            }

                            if (!isWithinRange(refStart, refEnd, so.getAsleepFrom(), so.getAsleepTo())) {
                                Log.i("APP", "Is NOT Within Shift Range (SO)");
                                return false;
                            }

                            if (isEqualTimes(so.getAsleepFrom(), so.getAsleepTo())) {
                                Log.i("APP", "Equal Times (from/to)2");
                                return false;
                            }
                            // Rejects an additional sleepover that lies inside the default
                            // component's range.
                            if (isWithinRange(soDefault.sleepFrom, soDefault.sleepTo, so.getAsleepFrom(), so.getAsleepTo())) {
                                Log.i("APP", "Is Within Range (SC compared to SO)");
                                return false;
                            }
                            // Swapping the component's ends gives the gap from its end round to
                            // its start, and the sleepover must fit there. Example: component
                            // 22:00–06:00 and sleepover 07:00–09:00 call
                            // isWithinRange("06:00","22:00","07:00","09:00"), which is true, so it
                            // passes.
                            if (!isWithinRange(soDefault.sleepTo, soDefault.sleepFrom, so.getAsleepFrom(), so.getAsleepTo())) {
                                Log.i("APP", "Is Within Range (SC compared to SO)");
                                return false;
                            }

                        }
                    }
                }
            }
        }

        // Runs whatever the selection flag is, so selected additional entries are checked against
        // the shift even when defaults are off.
        if (additionalSC != null) {

            for (int index = 0; index < additionalSC.size(); index++) {
                Sleepover so1 = additionalSC.get(index);
                if (so1.getIsSelected()) {
                    if (!isValidSODuration(so1.getAsleepFrom(), so1.getAsleepTo())) {
                        Log.i("APP", "Invalid SO Duration (not within 12hrs) (SO)");
                        return false;
                    }
                    if (isEqualTimes(so1.getAsleepFrom(), so1.getAsleepTo())) {
                        Log.i("APP", "Equal Times (from/to)2");
                        return false;
                    }
                    if (!isWithinRange(refStart, refEnd, so1.getAsleepFrom(), so1.getAsleepTo())) {
                        Log.i("APP", "Is NOT Within Shift Range (SO)");
                        return false;
                    }
                }
            }
            // Visits each unordered pair once, because index2 starts after index. A pair is tested
            // only when both entries are selected, with so1 as the reference range, using the same
            // inside-and-gap rule as against the defaults.
            if (additionalSC.size()>1)
            {
            for (int index = 0; index < additionalSC.size(); index++) {
                Sleepover so1 = additionalSC.get(index);

                for (int index2 = index + 1; index2 < additionalSC.size(); index2++) {
                    Sleepover so2 = additionalSC.get(index2);


                    if (so1.getIsSelected() && so2.getIsSelected()) {
                        if (isWithinRange(so1.getAsleepFrom(), so1.getAsleepTo(), so2.getAsleepFrom(), so2.getAsleepTo())) {
                            Log.i("APP", "Is Within Range (SO1 compared to SO2)");
                            return false;
                        }
                        if (!isWithinRange(so1.getAsleepTo(), so1.getAsleepFrom(), so2.getAsleepFrom(), so2.getAsleepTo())) {
                            Log.i("APP", "Is Within Range (Rev SO12 compared to SO)");
                            return false;
                        }

                    }
                    else {
                        continue;
                    }
                } //END OF ADDITIONAL SC TO COMPARE TO
            } //END OF ADDITIONAL SC TO VALIDATE}
        }}
        return true;
    }



    /**
     * Passes when s1 to s2 spans at most 12 hours; an end hour not after the start hour is read as
     * the next day. For a same-day range the hour difference must be at most 12, and at exactly 12
     * the end minutes must not exceed the start minutes. Otherwise the end hour is limited to
     * (start + 12) % 24. Example: 22:00 to 06:00 gets limit 10 and passes, while 20:15 to 08:30
     * reaches limit 8 with later minutes and fails.
     */
    public boolean isValidSODuration(String s1, String s2){
        int[] iArrStart = null;
        int iStartTime = 0;
        iArrStart = getTimeFromString(s1);
        int[] iArrEnd = null;
        iArrEnd = getTimeFromString(s2);



        if ((iArrStart[0]-iArrEnd[0])<0){

            if ((iArrEnd[0])-iArrStart[0]> 12){
                return false;
            }
            else if ((iArrEnd[0])-iArrStart[0]== 12) { //If the end time is exactly 12hrs, it's allowable but must end <= minutes
                if (iArrEnd[1]>iArrStart[1]){
                    return false;
                }
            }

        }
        else
        {
            iStartTime = iArrStart[0];
            int iAddTime = iStartTime + 12;
            int iEndTime = iArrEnd[0];
            int iModTime = iAddTime % 24;
            Log.i("APP", "Time Limit: Start Time " + iArrStart[0] + "iEndTime:" + iArrEnd[0] + "Limit" + iModTime);
            // If start + 12 stays below 24, an earlier end hour cannot be reached in 12 hours:
            // 08:30 to 07:00 has limit 20 and fails here. Equal hours such as 10:00 to 10:30 pass,
            // since 10 is below the limit of 22.
            if (iEndTime > (iModTime) || (iAddTime < 24 && iEndTime < iStartTime)) {

                return false;
            }
            else if (iEndTime == iModTime) { //if hours are equal then make sure mins are smaller
                int iStartMins = iArrStart[1];
                int iEndMins = iArrEnd[1];
                if (iStartMins < iEndMins)
                    return false;
            }
        }


        return true;
    }
    /**
     * Compares parsed numbers, so "9:05" and "09:05" count as equal.
     */
    public boolean isEqualTimes(String s1, String s2){

        int[] iArrStart = null;

        iArrStart = getTimeFromString(s1);
        int[] iArrEnd = null;
        iArrEnd = getTimeFromString(s2);

        if ((iArrStart[0]==iArrEnd[0]) && (iArrStart[1]==iArrEnd[1])){
            return true;
        }
        return false;
    }
    /**
     * True when the sc period lies inside the ref period. Hours are compared first, and minutes
     * only where an sc hour meets a ref boundary. A ref whose start hour is below its end hour is
     * a same-day range. Otherwise, equal hours included, the ref wraps midnight, and an sc hour is
     * inside if it runs from the ref start to 23 or from 0 to the ref end.
     */
    public boolean isWithinRange(String refStart, String refEnd, String scStart, String scEnd){
        int[] refStartTime = getTimeFromString(refStart);
        int[] refEndTime = getTimeFromString(refEnd);
        int[] scStartTime = getTimeFromString(scStart);
        int[] scEndTime = getTimeFromString(scEnd);

        Log.i("APP", "Start:" + refStart + "End:" + refEnd);
        Log.i("APP","SC Start:" + scStart +  "SC End:" + scEnd);
        boolean withinRange = false;

        if (refStartTime[0] < refEndTime[0])
        { //Ref does not go over 00 hrs (but could start at 00)
            Log.i("APP"," Ref does not go over 00 hrs (but could start at 00)");
            // A same-day ref cannot contain an sc that crosses midnight.
            if (scEndTime[0] < scStartTime[0]) //Incompatible ranges
            {
                Log.i("APP","Incompatible ranges");
                return false;
            }
            if ((scStartTime[0]>=refStartTime[0])&&(scEndTime[0]<=refEndTime[0])&&(scEndTime[0]>=refStartTime[0])){ //SC hours within or equal to ref
                Log.i("APP"," SC hours within or equal to Ref-");
                // withinRange is set only when the start minutes are not before the ref start; the
                // end-minute check below can clear it again.
                if (scStartTime[0]==refStartTime[0] && (scStartTime[1] < refStartTime[1])){ //If Hours are equal then minutes must be within
                    Log.i("APP"," START Mins Out of Range");
                }
                else {
                    withinRange = true;
                }
                if (refEndTime[0]==scEndTime[0] && (scEndTime[1] > refEndTime[1])){ //If Hours are equal then minutes must be within
                    Log.i("APP", " END Mins Out of Range");
                    withinRange = false;
                }
            }
        }
        else
        { //Ref goes over 00 hrs
            Log.i("APP"," Ref goes over 00 hrs");

            // The start hour must fall in the evening part or the morning part of the wrapping
            // range.
            if (((scStartTime[0]>=refStartTime[0] && scStartTime[0]<=23) || (scStartTime[0]>=0 && scStartTime[0]<=refEndTime[0]))) {
                withinRange = true;
            }

            if (scStartTime[0]==refStartTime[0] && (scStartTime[1] < refStartTime[1])){ //If Hours are equal then minutes must be within
                Log.i("APP"," START Mins Out of Range");
                withinRange = false;
            }


            if (!((scEndTime[0]>=refStartTime[0] && scEndTime[0]<=23) || (scEndTime[0]>=0 && scEndTime[0]<=refEndTime[0]))) {
                Log.i("APP","HRs check failed");
                withinRange = false;
            }
            Log.i("APP"," HRs >>" + scEndTime[0] + "iSTART" + refStartTime[0] + "End" + scEndTime[0] + "iEnd" + refEndTime[0]);

            if (!((scEndTime[0]>=refStartTime[0] && scEndTime[0]<=23) || (scEndTime[0]>=0 && scEndTime[0]<=refEndTime[0]))) {
                Log.i("APP"," HRs check failed>>" + scEndTime[0] + "iSTART" + refStartTime[0] + "End" + scEndTime[0] + "iEnd" + refEndTime[0]);
                withinRange = false;
            }
            // Catches an sc that starts in the morning part but ends in the evening part, so it
            // runs through the day outside the ref. Example: ref 22:00–06:00 and sc 05:00–23:00
            // pass the hour checks above but fail here.
            if (scStartTime[0]<=refEndTime[0] && scStartTime[0]<refStartTime[0] && scEndTime[0]>refEndTime[0]){ //Starting in the morning hours and ending in the evening hours runs through the day
                Log.i("APP"," Subinterval passes outside the interval");
                withinRange = false;
            }
            if (refEndTime[0]==scEndTime[0] && (scEndTime[1] > refEndTime[1])){ //If Hours are equal then minutes must be within
                Log.i("APP", " END Mins Out of Range");
                withinRange = false;
            }



        }


        Log.i("APP","Is Within Range:" + withinRange);
        return withinRange;
    }

    /**
     * Adds the hours of every default component when the flag is set, plus those of each selected
     * additional sleepover. A null timesheet gives 0.
     */
    public double getSleepoverHours(Timesheet timesheet){
        if (timesheet == null)
            return 0;

        String timesheetRef = timesheet.daysheetsReference;
        double dHours = 0.0;
        VectorSleepComponent vecSC = timesheet.sleepComponents;
        if (isSleepoverSelected(timesheetRef)) {
            SleepComponent soDefault = null;

            for (int index3 = 0; index3 < vecSC.size(); index3++){
                soDefault = vecSC.get(index3);
                double dCurrHrs;
                dCurrHrs = getHours(soDefault.sleepFrom, soDefault.sleepTo);
                dHours += dCurrHrs;
            }}

        Vector<Sleepover> additionalSC = this.getAdditionalSC(timesheetRef);
        if (additionalSC != null) {
            for (Sleepover so : additionalSC) {
                if (so.getIsSelected()) {
                    double dCurrHrs;
                    dCurrHrs = getHours(so.getAsleepFrom(),  so.getAsleepTo());
                    dHours += dCurrHrs;
                }
            }}

        Log.i("APP","TOTAL SELECTED SO HOURS:" + dHours + "REF" + timesheetRef);
        return dHours;
    }
    /**
     * Converts both times to minutes after midnight. A start later than the end wraps past
     * midnight: 22:00 to 06:00 gives 1320 and 360, so 1440 - 1320 + 360 = 480 minutes, or 8.0
     * hours. Equal times give 0.
     */
    double getHours(String sFrom,String sTo){
        Log.i("APP", "Start Time"+ sFrom + "EndTime " + sTo);
        int[] iArrStart = null;
        int iHours = 0;
        int iMinutes;
        int iStartMins = 0;

        iArrStart = getTimeFromString(sFrom);


        iHours=iArrStart[0];
        iMinutes=iArrStart[1];
        iStartMins = (iHours * 60) + iMinutes;

        int[] iArrTo = null;
        iArrTo = getTimeFromString(sTo);

        int iToHours;
        int iToMinutes;
        int iEndMins=0;
        iToHours=iArrTo[0];
        iToMinutes=iArrTo[1];
        iEndMins = (iToHours * 60) + iToMinutes;
        int iTotalMins=0;
        if (iStartMins > iEndMins){
            iTotalMins = 1440 - iStartMins + iEndMins;
        }else {
            iTotalMins = iEndMins - iStartMins;
        }
        Log.i("APP", "Start Mins"+ iStartMins + "EndMins " + iEndMins + "Total Mins" + iTotalMins);

        double dLeave =iTotalMins;
        dLeave =( dLeave/60);
        Log.i("APP","Total Hours" + EHCAHelper.formatHours(dLeave));

        return dLeave;
    }
    /**
     * Expects "hours:minutes" and ignores any later colon-separated parts. A string with no colon
     * throws ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    private int[] getTimeFromString(String s1){
        int[] iArrTime = new int[2];
        String[] sArrayTime = s1.split(":");

        iArrTime[0] = (Integer.valueOf(sArrayTime[0]));
        iArrTime[1] = (Integer.valueOf(sArrayTime[1]));

        return iArrTime;
    }




    /**
     * Matches on exact from and to strings, so "9:00" and "09:00" differ. Returns false when no
     * additional entries are stored for the reference.
     */
    public boolean containsSC(SleepComponent sc, String timesheetRef){
        boolean foundAddedSC = false;
        Vector<Sleepover> additionalSC = this.getAdditionalSC(timesheetRef);

        if (additionalSC != null) {
            for (Sleepover so : additionalSC)
            {
                if (TextUtils.equals(so.getAsleepTo(), sc.sleepTo) && TextUtils.equals(so.getAsleepFrom(), sc.sleepFrom))
                {
                    foundAddedSC=true;
                    Log.i("APP","Found Matching AddSO From:" + sc.sleepFrom + "To:" + sc.sleepTo);
                    return true;
                }

            }}
        return foundAddedSC;

    }
}

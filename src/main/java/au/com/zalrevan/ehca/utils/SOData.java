/*
 * Holds sleepover and timesheet-cell state in static maps keyed by a daysheet reference string,
 * and checks and totals the sleep times of a Timesheet. Setters record selection flags for sleep
 * components and additional sleepovers by index, a whole-sleepover toggle, and per-cell toggles
 * and enabled flags. The validation and hour-summing methods read these back and treat a missing
 * entry as unselected. All times are colon-separated hour and minute strings on a 24-hour clock,
 * parsed by getTimeFromString, and getHours, isValidSODuration and isWithinRange each handle spans
 * that cross midnight. Every map is static, so the single instance and the static methods share
 * one state for the whole process.
 */
package au.com.zalrevan.ehca.utils;

import android.text.TextUtils;
import android.util.Log;

import au.com.zalrevan.ehca.views.TimesheetCellToggle;

import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorSleepComponent;

import java.util.HashMap;
import java.util.Vector;

public class SOData {
    /**
     * Additional sleepovers per reference, replaced as a whole by setAdditionalSC and read by
     * validation and containsSC.
     */
    private static HashMap<String,Vector<Sleepover>> additionalSCMap = new HashMap<String, Vector<Sleepover>>();
    /**
     * Per-reference selection of additional sleepovers, keyed by their position in the sleepover
     * vector; getSleepoverHours counts only positions mapped to true.
     */
    private static HashMap<String,HashMap<Integer,Boolean>> addSOMap = new HashMap<String, HashMap<Integer,Boolean>>();
    /**
     * Per-reference selection of sleep components, where a vector position is read as the
     * component's position in the timesheet's sleep components.
     */
    private static HashMap<String,Vector<Boolean>> scMap = new HashMap<String, Vector<Boolean>>();
    /**
     * Whether the sleepover toggle for a reference is on; both setAdditionalSC and
     * setIsSleepoverSelected write it, so the later call wins.
     */
    private static HashMap<String,Boolean> isSelectedMap = new HashMap<String, Boolean>();
    private static HashMap<String, Double> sleepoverHours = new HashMap<String, Double>();

    /**
     * Cell toggles per reference, each inner map keyed by cell index; the inner map is stored by
     * reference, so changes made through setTimesheetCell are visible to whoever passed it in.
     */
    private static HashMap<String, HashMap<Integer, TimesheetCellToggle>> toggleMap = new HashMap<String, HashMap<Integer, TimesheetCellToggle>>();
    
    /**
     * Enabled flag per reference and cell index, kept apart from the toggle objects in toggleMap.
     */
    private static HashMap<String,HashMap<Integer,Boolean>> enabledMap = new HashMap<String, HashMap<Integer,Boolean>>();
    
    /**
     * Eagerly created singleton; its instance methods still work on the static maps, so the
     * instance holds no state of its own.
     */
    private static SOData ourInstance = new SOData();

    public static SOData getInstance() {
        return ourInstance;
    }

    private SOData() {
    }

    /**
     * Returns the live map, so a caller's changes alter the shared state directly.
     */
    public static HashMap<String, Vector<Boolean>> getScMap() {
        return scMap;
    }

    /**
     * Replaces any existing vector for the reference; the vector is stored by reference, not
     * copied.
     */
    public static void setScMap(String ref, Vector<Boolean> value) {
    	scMap.put(ref, value);
    }

    /**
     * Creates the inner map on first use for a reference; a later call for the same index
     * overwrites the earlier flag.
     */
    public static void setASOState(String ref, Integer index, Boolean isSelected) {
        HashMap<Integer, Boolean> aSOMap = addSOMap.get(ref);
        if (null == aSOMap) {
            aSOMap = new HashMap<Integer, Boolean>();
            aSOMap.put(index, isSelected);
            addSOMap.put(ref, aSOMap);
        } else {
            aSOMap.put(index, isSelected);
        }
    }

    /**
     * Returns false both when the reference has no map and when the index was never set, so an
     * unset additional sleepover counts as unselected in getSleepoverHours.
     */
    public static Boolean getASOState(String ref, Integer index) {
        HashMap<Integer, Boolean> aSOMap = addSOMap.get(ref);
        if (null == aSOMap) {
            return false;
        } else {
            if (null != aSOMap.get(index)) {
                return aSOMap.get(index);
            }
        }

        return false;
    }

    /**
     * May return null when nothing was stored for the reference; the miss is only logged.
     */
    public static Vector<Boolean> getSCVector(String ref) {
        Vector<Boolean> scVector = scMap.get(ref);
        if (scVector == null) {
            Log.i("APP", "Could not locate vector for ref" + ref);
        }
        return scVector;
    }

    // Get,Set for the TimesheetCellToggle map of the Timesheet item cells
    public static HashMap<String, HashMap<Integer, TimesheetCellToggle>> getToggleMap() {
        return toggleMap;
    }

    /**
     * Replaces the cell map for the reference; the setTimesheetCell overloads only act on
     * references whose map was set here.
     */
    public static void setToggleMap(String ref, HashMap<Integer, TimesheetCellToggle> submap) {
        toggleMap.put(ref, submap);
    }

    /**
     * Counts stored cells, giving 0 for an unknown reference rather than failing.
     */
    public static int getCellMapSize(String ref) {
        // get the map
        HashMap<Integer, TimesheetCellToggle> cellMap = getToggleMap().get(ref);

        if(cellMap == null) {
            return 0;
        }

        // return its size
        return cellMap.size();
    }

    /**
     * Updates an existing cell's editable flag, or, when the index is absent, sets the toggle on
     * the supplied cellState and stores that object. It does nothing when the reference has no
     * map, so setToggleMap must be called first.
     */
    public static void setTimesheetCell(String ref, Integer index, TimesheetCellToggle cellState, boolean newToggleState) {

        // get the map
        HashMap<Integer, TimesheetCellToggle> cellMap = getToggleMap().get(ref);

        if(cellMap == null) {
            Log.i("APP", "Cell Map not found for Ref" + ref);
            return;
        }

        if (cellMap.get(index) != null) {
            cellMap.get(index).setEditable(newToggleState);
        }
        else {
            // cell not present, add
            Log.i("APP", "Cell not present");

            cellState.setToggle(newToggleState);
            cellMap.put(index, cellState);
        }
    }

    /**
     * Same create-on-first-use pattern as setASOState, applied to the separate enabledMap.
     */
    public static void setEnabledState(String ref, Integer index, boolean isEnabled) {
        HashMap<Integer, Boolean> map = enabledMap.get(ref);
        if (null == map) {
            map = new HashMap<Integer, Boolean>();
            map.put(index, isEnabled);
            enabledMap.put(ref, map);
        } else {
            map.put(index, isEnabled);
        }
    }

    /**
     * Returns false for an unknown reference, but for a known reference without this index the
     * inner lookup gives null, which is returned as it is.
     */
    public static Boolean getEnabledState(String ref, Integer index) {
        HashMap<Integer, Boolean> subMap = enabledMap.get(ref);
        Boolean state = false;
        if(subMap != null) {
            state = subMap.get(index);
        }
        Log.i("APP", "Get Enabled State:  " + state + "For Index:"+ index + "WithRef:" + ref);
        return  state;
    }

    /**
     * Unlike the four-argument overload, this one changes the toggle rather than the editable flag
     * and never adds a missing cell; the log line is written even when nothing changed.
     */
    public static void setTimesheetCell(String ref, Integer index, boolean newToggleState) {

        // get the map
        HashMap<Integer, TimesheetCellToggle> cellMap = getToggleMap().get(ref);

        if(cellMap == null) {
            Log.i("APP", "Cell Map not found for Ref" + ref);
            return;
        }

        if (cellMap.get(index) != null) {
            cellMap.get(index).setToggle(newToggleState);
        }
        Log.i("APP", "Set Cell State in Map for Index: " + index + "Editable"+newToggleState+"Ref:"+ref);
    }


    /**
     * Reports false when the reference or index is unknown, so a missing cell reads as not
     * editable.
     */
    public static boolean getTimesheetCellEditableState(String ref, Integer index) {

        // get the map
        HashMap<Integer, TimesheetCellToggle> cellMap = getToggleMap().get(ref);

        if(cellMap == null || !cellMap.containsKey(index)) {
            return false;
        }

        Log.i("APP", "Cell Editable State for Index: index" + cellMap.get(index).isEditable());
        return cellMap.get(index).isEditable();
    }

    /**
     * Returns null for an unknown reference or index rather than creating a cell.
     */
    public static TimesheetCellToggle getTimesheetCell(String ref, Integer index) {

        // get the map
        HashMap<Integer, TimesheetCellToggle> cellMap = getToggleMap().get(ref);

        if(cellMap == null || !cellMap.containsKey(index)) {
            return null;
        }

        Log.i("APP", "Get Cell  for Index: " + cellMap.get(index) );

        return cellMap.get(index);
    }

    /**
     * Stores a component's selection. With an existing vector, a null slot gets a new element
     * inserted in front of it, shifting later entries up by one, while a non-null slot is
     * overwritten. With no vector, ten true entries are created and the value is inserted at
     * index, so the vector ends with eleven entries; for example, index 2 with false gives true,
     * true, false, then eight true values.
     */
    public void setSCState(String ref , int index, Boolean sc_selected) {
    	
    	Vector<Boolean> scStates = scMap.get(ref);
    	if(scStates != null) {
    		
    		if(index < scStates.size() && scStates.get(index) == null) {
        		scStates.add(index, sc_selected);	
    		}
    		else if(scStates.get(index) != null) {
    			scStates.set(index, sc_selected);
    		}
    		else {
    			scStates.add(index, sc_selected);
    		}
    		
    	    Log.i("APP", "set SC State for Ref"+ref+"Index:" + index + "To" + sc_selected);
    	}
    	else {
    		
    		
    		scStates =  new Vector<Boolean>();
    		for(int i = 0; i < 10; i++) {
        		scStates.addElement(true);	
    		}
    		scMap.put(ref, scStates);
    		
    		scMap.get(ref).add(index, sc_selected);
		    Log.i("APP", "set (new) SC State for Ref"+ref+"Index:" + index + "To" + sc_selected);
    	}
    }
    
    /**
     * Returns false when no vector exists or the index is past its end; otherwise it returns the
     * stored element as it is.
     */
    public Boolean getSCState(String ref, int index) {
    	
    	Boolean state = false;
    	Vector<Boolean> scVec = scMap.get(ref);
    	if(scVec != null && scVec.size() > index) {
    		state = scVec.get(index);
    		Log.i("APP", "Get SC State for Ref"+ref+"Index:" + index + "Value" + state);
    	}
    	else {
    		//error
    		Log.i("APP", "Unable to get SC State for Ref"+ref+"Index:" + index);
    	}
    	
    	return state;
    }

    /**
     * Replaces both the sleepover vector and the toggle flag for the reference in one step, so a
     * later setIsSleepoverSelected overrides only the flag.
     */
    public void setAdditionalSC(String ref, Vector<Sleepover> additionalSC, boolean isSelected) {
    	Log.i("APP", "Timesheet Ref (added AddSC)"+ ref + "IsSelected" + isSelected);
        additionalSCMap.put(ref, additionalSC);
        isSelectedMap.put(ref, isSelected);
    }

    // checks whether the toggle on this has been turned on
    public boolean isSleepoverSelected(String ref) {

        // An unknown reference reads as not selected, which makes getSleepoverHours return 0 and
        // skips the sleep component checks in isSleepoverValid.
        if(isSelectedMap.containsKey(ref)) {
            return isSelectedMap.get(ref);
        }

        Log.i("APP", "Timesheet Ref (is Selected) NOT FOUND"+ ref);
        return false;
    }

    // sets whether a sleepover toggle is turned on or off
    public void setIsSleepoverSelected(String ref, boolean state) {
    	Log.i("APP", "Daysheet Ref" + ref + "state" + state);
        isSelectedMap.put(ref, state);
    }

    /**
     * Returns null, not an empty vector, when nothing was stored; the callers in this class test
     * for null before iterating.
     */
    public Vector<Sleepover> getAdditionalSC(String ref) {
    	Log.i("APP", "Timesheet Ref (get AddSC)"+ ref);
        if(additionalSCMap.containsKey(ref)) {
            return additionalSCMap.get(ref);
        }

        Log.i("APP", "Timesheet Ref (get AddSC) NOT FOUND"+ ref);
        return null;
    }

    /**
     * Returns false at the first failed check and true only when all pass. Sleep components, and
     * their pairing with additional sleepovers, are checked only while the toggle is on; the later
     * shift and pairwise checks on selected additional sleepovers run either way.
     */
    public boolean isSleepoverValid(Timesheet dt)
    {
        // if sleepover selected, check first
        // sleepcomponents:
        // - check if within shift bounds
        // - check if 12 hrs or less
        // then check additional sleepovers:
        // - if multiple, check if any are nested within others
        // - check if within shift bounds
        // - check if 12 hrs or less
        String ref = dt.daysheetsReference;
        VectorSleepComponent scVector = dt.sleepComponents;
        Vector<Sleepover> addSOVec = getAdditionalSC(ref);

        Log.i("APP", "Daysheet REf" + ref + "VSC" + scVector + "asocs" + addSOVec);
        boolean timeValid;
        if(isSleepoverSelected(ref)) {
            // Every component is checked here without consulting the per-index selections in
            // scMap.
            for (SleepComponent s : scVector) {
                timeValid = isValidSODuration(s.sleepFrom, s.sleepTo);

                if(!timeValid){
                    Log.i("APP", "Invalid SO Duration (not within 12hrs) (SC)");
                    return false;
                }

                timeValid = isWithinRange(dt.shiftStartTime, dt.shiftFinishTime, s.sleepFrom, s.sleepTo);
                if(!timeValid){
                    Log.i("APP", "Is NOT Within Shift Range (SC)");
                    return false;
                }
                
                if(isEqualTimes(s.sleepFrom, s.sleepTo)) {
                	Log.i("APP", "Equal Times for SC (from/to)1");
                	return false;                	
                }
                
                if(addSOVec != null) {
	                 // The additional sleepovers are re-checked once per sleep component, so with
	                 // several components each selected one is compared against all of them.
	                 for(Sleepover sco : addSOVec) {
	                	 
	                   if(sco.getIsSelected()) {
	                	Log.i("APP", "Selected SO From:" + sco.getAsleepFrom() + "To"+ sco.getAsleepTo());   
	                    timeValid = isValidSODuration(sco.getAsleepFrom(), sco.getAsleepTo());
	
	
	                    if(!timeValid){
	                    Log.i("APP", "Invalid SO Duration (not within 12hrs) (SO)");
	                    return false;
	                    }
	
	                    timeValid = isWithinRange(dt.shiftStartTime, dt.shiftFinishTime,
	                 		   sco.getAsleepFrom(), sco.getAsleepTo());
	
	                    if(!timeValid){
	                    Log.i("APP", "Is NOT Within Shift Range (SO)");
	                    return false;
	                    }
	
	                    if(isEqualTimes(sco.getAsleepFrom(), sco.getAsleepTo())) {
	                    	Log.i("APP", "Equal Times (from/to)2");
	                    	return false;
	                    }
	                    
	                    // dont overlap
	                    timeValid = isWithinRange(s.sleepFrom, s.sleepTo, 
	                 			 sco.getAsleepFrom(), sco.getAsleepTo());
	                     // This first test rejects an additional sleepover lying inside the
	                     // component.
	                     if(timeValid) {
	                     	 Log.i("APP", "Is Within Range1 (SC compared to SO)");
	                     	 return false;
	                     }
	                     
	                     // Swapping the component's ends gives the complementary span, from its
	                     // end round to its start, and the additional sleepover must lie inside
	                     // it. For component 22:00-06:00 and additional 07:00-08:00, the first
	                     // test is false and 06:00-22:00 contains 07:00-08:00, so the pair passes.
	                     timeValid = isWithinRange(s.sleepTo, s.sleepFrom,
	                    		 sco.getAsleepFrom(), sco.getAsleepTo());
	                     
	                     if(!timeValid) {
	                     	 Log.i("APP", "Is Within Range2 (SC compared to SO)");
	                     	 return false;
	                     }
	                   
	                   }
	               }    
	            }
            }
        }

        // These shift checks run even when the toggle is off, and they repeat the in-loop shift
        // checks when it is on.
        if(addSOVec != null) {
        	
        	// is within day shift
        	for( int i = 0; i <  addSOVec.size(); i++) {
        		Sleepover asoc = addSOVec.get(i);
        		if(asoc.getIsSelected()) {
	        		timeValid = isWithinRange(dt.shiftStartTime, dt.shiftFinishTime,
	                 		   asoc.getAsleepFrom(), asoc.getAsleepTo());
	
		            if(!timeValid){
		            Log.i("APP", "Is NOT Within Shift Range (SO)");
		            return false;
		            }
        		}
        	}
        	// Each pair is compared once, i before j, with the same inside and complement tests
        	// used above; a pair with an unselected member is skipped.
        	if(addSOVec.size() > 1) {
	             for(int i = 0; i <  addSOVec.size(); i++) {
	         
	            	Sleepover asoc = addSOVec.get(i);
	         
				 	for( int j = i+1; j <  addSOVec.size(); j++) {
		         
		                    Sleepover sco = addSOVec.get(j);
		                    if(asoc.getIsSelected() && sco.getIsSelected()) {
			                    // dont overlap
			                    timeValid = isWithinRange(asoc.getAsleepFrom(), asoc.getAsleepTo(), 
			                 			 sco.getAsleepFrom(), sco.getAsleepTo());
			                    if(timeValid) {
			                     	 Log.i("APP", "Is Within Range (SO1 compared to SO2)");
			                     	 return false;
			                     }
			                     
			                     timeValid = isWithinRange(asoc.getAsleepTo(), asoc.getAsleepFrom(),
			                    		 sco.getAsleepFrom(), sco.getAsleepTo());
			                     
			                     if(!timeValid) {
			                     	 Log.i("APP", "Is Within Range (Rev SO12 compared to SO)");
			                     	 return false;
			                     }
		                    }
		                    else {
		                    	continue;
		                    }
                    }
        		}
        	}	
        }

        return true;
    }

    /**
     * Accepts a span of at most 12 hours, which may wrap past midnight. Hours decide the order,
     * and minutes only break ties at the 12-hour limit or when both hours are equal.
     */
    public boolean isValidSODuration(String start, String end) {

        // should be within 12 hrs
        int[] startTime = getTimeFromString(start);
        int[] endTime = getTimeFromString(end);
        
        int iStart = startTime[0];
       int iEnd = endTime[0];
        
        
        // End hour later on the same day: 08:30 to 20:30 passes at exactly 12 hours, while 08:30
        // to 20:45 fails on the minutes.
        if(iStart - iEnd < 0) {
        	
        	if(iEnd -  iStart > 12) {
        		return false;
        	}
        	else if(iEnd - iStart == 12) {
	        	 if(endTime[1] > startTime[1]) {
	        		return false;
        		 }
	        	return true;
        	}
        	else {
        		return true;
        	}
        }
        else if(iStart - iEnd  == 0) {
        	
        	// Same hour: only a later end minute passes, so 10:15 to 10:45 is accepted and 10:45
        	// to 10:15 or equal times are rejected.
        	if (endTime[1] > startTime[1]) {
        		return true;
        	}
        	return false;
        }
        else {
        	 // check if end will be in the next day, and if that is over 12 hours
            // also for if start time check is in next day as well
           
            // possible expected values for end based on start :
            // 1) if start = 22 or 23, end can be up to 10, 11 respectively in next day
            // 2) if start is 0, 1 (next day), end can be 0 - 12 in next day
            // 3) if start = 0 - 10, end can be up to 12 hrs later in same day
        	int iEndTimeLimit = (iStart + 12) % 24;
        	
        	Log.i("APP", "Time Limit: Start Time " + startTime[0] + "i" +
        			"EndTime:"+endTime[0] + "Limit" + iEndTimeLimit );
        	
        	// A span crossing midnight must start at noon or later and end no later than the hour
        	// 12 hours on. For 22:00 the limit is 10, so 22:00 to 09:30 passes, while 11:00 to
        	// 10:00 fails because it starts before noon.
        	if(  iStart < 12 || endTime[0] > iEndTimeLimit ) {
        		 return false;
        	}
        	
        	// At the limit hour the end minute may not exceed the start minute: 22:00 to 10:30
        	// fails, and 22:30 to 10:30 passes.
        	if(endTime[0] == iEndTimeLimit) {
        		if(startTime[1] < endTime[1]) {
	        		return false;
        		}	
        	}
        	
	               
        	if(endTime[0] == iEndTimeLimit) {
        		if(startTime[1] < endTime[1]) {
	        		return false;
        		}	
        	}
        	return true;
        }
    }

    /**
     * Compares hour and minute as numbers, so 8:05 and 08:05 are equal even though the strings
     * differ.
     */
    public boolean isEqualTimes(String start, String end) {

        int[] startTime = getTimeFromString(start);
        int[] endTime = getTimeFromString(end);

        if(startTime[0] == endTime[0]){
            if(startTime[1] == endTime[1]) {
                return true;
            }
          }
            return false;
      }

    /**
     * Test if Subinterval is within interval
     */
    public boolean isWithinRange(String intervalStart, String intervalEnd, String subintStart, String subintEnd) {

        // The interval's shape is chosen from its own times: a start hour before the end hour is a
        // same-day span; the same hour with a start minute before the end minute fits inside one
        // hour; everything else, including equal times, is treated as crossing midnight.
        int[] startTime = getTimeFromString(intervalStart);
        int[] endTime = getTimeFromString(intervalEnd);
        int[] scStartTime = getTimeFromString(subintStart);
        int[] scEndTime = getTimeFromString(subintEnd);

        boolean isWithin = false;

        // Same-day interval: a subinterval whose end hour is before its start hour crosses
        // midnight and cannot fit.
        if(startTime[0] < endTime[0] ) {
            Log.i("APP", " Ref does not go over 00 hrs (but could start at 00)");

            if(scEndTime[0] < scStartTime[0]) {
                Log.i("APP", "Incompatible ranges");
                return false;
            }

           //    start time is greater than or equal to Start Time and less than End Time
            boolean isHrs = scStartTime[0] >= startTime[0] && scEndTime[0] <= endTime[0] ;

            //validation: should not end before the interval start
            if(scEndTime[0] < startTime[0]) {
                isHrs = false;
            }

            // valid
            if(isHrs) {
                Log.i("APP", " SC hours within or equal to Ref-");
                boolean isMins = true;

                // if same hours for start, end mins should be greater than start mins
                if ( scStartTime[0] == startTime[0] ) {
                    if ( scStartTime[1] < startTime[1] ) {
                        isMins = false;
                        Log.i("APP", " START Mins Out of Range");
                    }
                }

                // if same hours for end time, end mins should not exceed the Ref's
                if( endTime[0] == scEndTime[0] ) {
                    if( scEndTime[1] > endTime[1] ) {
                        isMins = false;
                        Log.i("APP", " END Mins Out of Range");
                    }
                }

                isWithin = isMins;
            }
        }
        else if(startTime[0] == endTime[0] && (startTime[1] < endTime[1])) {
            // start and end fall in the same hour
            Log.i("APP", "ISCEND::" + scEndTime[0] + "IEND::" + endTime[0]);
            // Both ends of the subinterval must fall in that same hour with minutes inside it:
            // 10:20-10:40 fits 10:10-10:50, while 10:05-10:40 does not.
            if(scStartTime[0] == startTime[0] && scEndTime[0] == endTime[0]) {
                Log.i("APP", "Condition is TRUE");
                if(scStartTime[1] >= startTime[1] && scEndTime[1] <= endTime[1]) {
                    return true;
                }

            }
            else {
                Log.i("APP", "Condition is NOT TRUE" + (scStartTime[0] == startTime[0] && scEndTime[0] == endTime[0]));
            }
            return false;

        }
        else {
            Log.i("APP", " Ref goes over 00 hrs");

            // Wrapping interval, e.g. 22:00–06:00. An hour qualifies if it is 22–23 or 0–6. Each
            // endpoint of the subinterval is tested against those hours, and a subinterval running
            // from the morning hours to the evening hours is rejected.
            boolean isHrs = false;
            if(scStartTime[0] >= startTime[0] && scStartTime[0] <= 23 ||
                    scStartTime[0] >= 0 && scStartTime[0] <= endTime[0])  {
                // may proceed with end check
                isHrs = true;

                // At the interval's start hour the start minute may not be earlier, so for
                // 22:30-06:00 a start of 22:15 fails and 22:45 passes.
                if(scStartTime[0] == startTime[0]) {
                    if ( scStartTime[1] < startTime[1] ) {
                        isHrs = false;
                        Log.i("APP", " START Mins Out of Range");

                    }
                }
            }
            if (!((scEndTime[0] >= startTime[0] && scEndTime[0] <= 23) || (scEndTime[0] >= 0 && scEndTime[0] <= endTime[0] ))) {
                Log.i("APP", "HRs check failed");
                isHrs = false;
            }

            Log.i("APP", " HRs >>" + scEndTime[0] + "iSTART" + startTime[0] + "End" + scEndTime[0] + "iEnd" + endTime[0]);

            if (!((scEndTime[0] >= startTime[0] && scEndTime[0] <= 23) || (scEndTime[0] >= 0 && scEndTime[0] <= endTime[0] ))) {
                Log.i("APP", " HRs check failed>>" + scEndTime[0] + "iSTART" + startTime[0] + "End" + scEndTime[0] + "iEnd" + endTime[0]);
                isHrs = false;
            }

            // Starting in the morning hours and ending in the evening hours runs through the day
            // outside the interval.
            if (scStartTime[0] <= endTime[0] && scStartTime[0] < startTime[0] && scEndTime[0] > endTime[0]) {
                Log.i("APP", "Subinterval passes outside the interval");
                isHrs = false;
            }

            boolean isMins = true;
            // Only an end in the interval's end hour needs its minutes checked; with 22:00-06:00,
            // an end of 06:30 fails and 05:50 passes.
            if( endTime[0] == scEndTime[0] ) {
                if( scEndTime[1] > endTime[1] ) {
                    isMins = false;
                    Log.i("APP", " END Mins Out of Range");
                }
            }

            isWithin = isHrs && isMins;
        }
        Log.i("APP", "Is Within Range:" + isWithin);
        return isWithin;
    }

    /**
     * Sums every sleep component's span through getHours, ignoring both the selections in scMap
     * and the sleepover toggle; a null timesheet gives 0.
     */
    public double getSCSleepoverHours(Timesheet dt) {
        
        if(dt == null) {
            return 0.0;
        }

        // sum of all SC's
        Double sleepOTHours = 0.0;
        
        VectorSleepComponent scVector = dt.sleepComponents;

        for(int i= 0; i < scVector.size(); i++) {
        	
        	SleepComponent s = scVector.get(i);

            double hoursPerSC = getHours(s.sleepFrom, s.sleepTo);

            sleepOTHours += hoursPerSC;

        }
        
        Log.i("APP", "TOTAL SC SO HOURS:" + sleepOTHours);
        
        return sleepOTHours;
    }

    /**
     * Totals the selected sleep time for the timesheet, or gives 0 when it is null or its toggle
     * is off. Components count when getSCState is true for their index. Additional sleepovers come
     * from the add argument, not additionalSCMap, and count when getASOState is true for their
     * position.
     */
    public double getSleepoverHours(Timesheet dt, Vector<Sleepover> add) {

        if(dt == null) {
            return 0.0;
        }

        Log.i("APP", "GET SLEEPOVER HOURS CALLED");

        String ref = dt.daysheetsReference;
        Double sleepOTHours = 0.0;

        VectorSleepComponent scVector = dt.sleepComponents;
        
        if(isSleepoverSelected(ref)) {
        	int addcount = 0;

            for(int i = 0; i < scVector.size(); i++) {
            	if(getSCState(ref, i) == false)
            	{
            		// unselected
            		continue;
            	}
            	
            	SleepComponent s = scVector.get(i);
            	double hoursPerSC = getHours(s.sleepFrom, s.sleepTo);
                sleepOTHours += hoursPerSC;
            }
            Log.i("APP", "RET. HOURS (SC):" + sleepOTHours + "REF" + ref);

            Log.i("APP", "Asocs" + add);
            if(add != null) {
                for (Sleepover aso : add) {
                	// addcount advances for every entry, selected or not, so it equals the entry's
                	// position in add.
                	if(getASOState(ref, addcount) == true) {
                        double additionalSleepoverHours = getHours(aso.getAsleepFrom(), aso.getAsleepTo());
                        Log.i("APP", "ASO Hours" + additionalSleepoverHours );
                        sleepOTHours += additionalSleepoverHours;
                	}
                	else
                	{
                		Log.i("APP", "ASO UNSELECTED" + addcount);
                	}
                   addcount++;
                }

            }

        }
        Log.i("APP", "TOTAL HOURS (Addit + SC):" + sleepOTHours + "REF" + ref);
        return sleepOTHours;
    }

    /**
     * Shift length minus the meal break, which is taken as minutes: 07:00 to 15:30 with a
     * 30-minute break gives 8.5 - 0.5 = 8.0 hours. A shift crossing midnight is measured by
     * getHours.
     */
    public double getWorkingHours(Timesheet dt) {
        Log.i("APP", "Start Time " + dt.shiftStartTime + "End" + dt.shiftFinishTime);
        double shiftTime = getHours(dt.shiftStartTime, dt.shiftFinishTime);
        double workingHrs = shiftTime - ((double)dt.mealBreak / 60);

        Log.i("APP", "Shift Detail : shift time" + shiftTime + "Meal" + (double)dt.mealBreak / 60);

        return  workingHrs;
    }

    /**
     * Converts both times to minutes since midnight, and an earlier end is taken as the next day.
     * For 22:00 to 06:30, (1440 - 1320) + 390 = 510 minutes, or 8.5 hours. Equal times give 0,
     * never 24.
     */
    public double getHours(String start, String end) {

        int[] startTime = getTimeFromString(start);
        int[] endTime = getTimeFromString(end);

        int stTimeMinutes = (startTime[0] * 60) + startTime[1];
        int endTimeMinutes = (endTime[0] * 60) + endTime[1];

        int minuteDiff;
        if(stTimeMinutes > endTimeMinutes) {
            // move to the nxt day
            minuteDiff = (60 * 24 - stTimeMinutes) + endTimeMinutes;
        }
        else {
            // same day
            minuteDiff = endTimeMinutes - stTimeMinutes;
        }

        double diff = (double)minuteDiff/60;
        EHCAHelper.formatHours(diff);

        return diff;
    }

    // converts a string to hours and minutes
    public int[] getTimeFromString(String s) {

        int[] startTime = new int[2];

        // Expects hour and minute separated by a colon. A string without one makes times[1] out of
        // range, a non-numeric part makes Integer.valueOf throw NumberFormatException, and any
        // further colon-separated part is ignored.
        String[] times = s.split(":");
        startTime[0] = Integer.valueOf(times[0]);
        startTime[1] = Integer.valueOf(times[1]);

        return startTime;
    }

    /**
     * Matches an additional sleepover to the component by exact from and to strings, so the same
     * time written differently, such as 8:00 and 08:00, does not match; TextUtils.equals treats
     * two nulls as equal.
     */
    public boolean containsSC(SleepComponent comp, String ref) {
    	Vector<Sleepover> asocs = getAdditionalSC(ref);
    	if(asocs != null) {
	    	for(Sleepover aso : asocs) {
	    		if(TextUtils.equals(aso.getAsleepTo(), comp.sleepTo) && TextUtils.equals(aso.getAsleepFrom(), comp.sleepFrom)) {
	    			Log.i("APP", "Found Matching AddSO From:" + comp.sleepFrom + "To:" + comp.sleepTo);
	    			return true;
	    		}
	    	}
    	}
    	return false;
    }
}

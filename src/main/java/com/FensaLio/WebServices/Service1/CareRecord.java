/*
 * Represents one care record as fourteen values: IDs, titles, a note, remarks, counts, nested
 * lists of fields and attachments, and a nested rating. The SoapObject constructor reads each
 * value from a parsed SOAP reply by element name, turning nested elements into
 * VectorCareRecordField, VectorCareRecordAttachment and Rating objects. getProperty,
 * getPropertyInfo and getPropertyCount present the same values to the ksoap2 serializer by index 0
 * to 13, so an index, its element name and its field must line up across all three. The counts are
 * read as separate elements and are not compared with the lists they describe.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CareRecord implements KvmSerializable 
{
    public int recordOfCareID;
    public int noteID;
    public String careRecordTitle;
    public  String careRecordPageTitle;
    /**
     * Read from its own CareRecordFieldCount element. Nothing here sets it from the size of
     * careRecordFields, so the two can disagree.
     */
    public int careRecordFieldCount;
    public  VectorCareRecordField careRecordFields;
    public String  careRecordNote;
    public int careRecordNoteAttachmentCount;
    /**
     * Holds the note's attachments and is built from CareRecordNoteAttachments. It is separate
     * from careRecordAttachments, though both use the same list type.
     */
    public VectorCareRecordAttachment careRecordNoteAttachments;
    public int careRecordResponseID;
    public String careWorkerRemarks;
    public int careRecordAttachmentCount;
    public VectorCareRecordAttachment careRecordAttachments;
    /**
     * The only field of a single nested type rather than a primitive or a list. It stays null
     * unless the reply has a CareRecordNoteRating element.
     */
    public Rating careRecordNoteRating;

    public Object getProperty(int index) 
    {
    	
        // Indexes 0 to 13 follow the field order; for example, index 8 returns
        // careRecordNoteAttachments and index 12 returns careRecordAttachments. Ints come back
        // boxed, and any other index returns null.
        switch(index){
	        case 0:
	        	return recordOfCareID;
	        	
	        case 1:
	        	return noteID;
	        	
	        case 2:
	        	return careRecordTitle;
	        	
	        case 3:
	        	return careRecordPageTitle;
	        	
	        case 4:
	        	return careRecordFieldCount;
	        	
	        case 5:
	        	return careRecordFields;
	        	
	        case 6:
	        	return careRecordNote;
	        	
	        case 7:
	        	return careRecordNoteAttachmentCount;
	        	
	        case 8:
	        	return careRecordNoteAttachments;
	        	
	        case 9:
	        	return careRecordResponseID;
	        	
	        case 10:
	        	return careWorkerRemarks;
	        	
	        case 11:
	        	return careRecordAttachmentCount;
	        	
	        case 12:
	        	return careRecordAttachments;
	        	
	        case 13:
	        	return careRecordNoteRating;
        
	        default:
	        	return null;
        
        }
    }
    
    public int getPropertyCount() {
    	
        // Bounds the serializer's index loop. A fifteenth value would need this raised to 15, plus
        // new cases in both getProperty and getPropertyInfo.
        return 14;
        
    }
    
    @SuppressWarnings("unchecked")
    public void setProperty(int index, Object value) {
    }

    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
	        case 0:
	        	// Indexes 0 and 1 use Integer.class directly, while the other int values use
	        	// PropertyInfo.INTEGER_CLASS.
	        	info.type = Integer.class;
	        	info.name = "RecordOfCareID";
	        	break;
	        	
	        case 1:
	        	info.type = Integer.class;
	        	info.name = "NoteID";
	        	break;
	
	        case 2:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "CareRecordTitle";
	        	break;
	        	
	        case 3:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "CareRecordPageTitle";
	        	break;
	        	
	        case 4:
	        	info.type = PropertyInfo.INTEGER_CLASS;
	        	info.name = "CareRecordFieldCount";
	        	break;
	        
	        case 5:
	        	info.type = PropertyInfo.VECTOR_CLASS;
	        	info.name = "CareRecordFields";
	        	break;
	        	
	        case 6:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "CareRecordNote";
	        	break;
	        	
	        case 7:
	        	info.type = PropertyInfo.INTEGER_CLASS;
	        	info.name = "CareRecordNoteAttachmentCount";
	        	break;
	        	
	        case 8:
	        	info.type = PropertyInfo.VECTOR_CLASS;
	        	info.name = "CareRecordNoteAttachments";
	        	break;
	        	
	        case 9:
	        	info.type = PropertyInfo.INTEGER_CLASS;
	        	info.name = "CareRecordResponseID";
	        	break;
	        	
	        case 10:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "CareWorkerRemarks";
	        	break;
	        	
	        case 11:
	        	info.type = PropertyInfo.INTEGER_CLASS;
	        	info.name = "CareRecordAttachmentCount";
	        	break;
	        	
	        case 12:
	        	info.type = PropertyInfo.VECTOR_CLASS;
	        	info.name = "CareRecordAttachments";
	        	break;
	        	
	        case 13:
	        	// The declared type is the Rating class itself rather than one of the PropertyInfo
	        	// constants.
	        	info.type = Rating.class;  
	        	info.name = "CareRecordNoteRating";
	        	break;
        }
    }

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String Text) {
		
	}

	/**
	 * Leaves the three list fields and careRecordNoteRating null, since only ints and strings are
	 * set here.
	 */
	public CareRecord()
	{
	    recordOfCareID = 0;
	    noteID = 0;
	    careRecordTitle = null;
	    careRecordPageTitle = null;
	    careRecordFieldCount = 0;
	    careRecordNote = null;
	    careRecordNoteAttachmentCount = 0;
	    careRecordResponseID = 0;
	    careWorkerRemarks = null;
	    careRecordAttachmentCount = 0;
	}

	/**
	 * Takes the response SoapObject and creates a CareRecord with those values
	 */
	public CareRecord(SoapObject response) 
	{
		// With a null reply, every field keeps its Java default of 0 or null.
		if (response == null)
			return;
		
		if (response.hasProperty("RecordOfCareID")){
			Object obj = response.getProperty("RecordOfCareID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				// An ID of "305" becomes 305. Non-numeric text makes parseInt throw
				// NumberFormatException, which stops the constructor and skips every later
				// element.
				recordOfCareID = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				recordOfCareID = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("NoteID")){
			Object obj = response.getProperty("NoteID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				noteID = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				noteID = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("CareRecordTitle")){
			Object obj = response.getProperty("CareRecordTitle");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				careRecordTitle = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				careRecordTitle = (String)obj;
			}
		}
		
		if (response.hasProperty("CareRecordPageTitle")){
			Object obj = response.getProperty("CareRecordPageTitle");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				careRecordPageTitle = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				careRecordPageTitle = (String)obj;
			}
		}
		
		if (response.hasProperty("CareRecordFieldCount")){
			Object obj = response.getProperty("CareRecordFieldCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				careRecordFieldCount = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				careRecordFieldCount = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("CareRecordFields")){
			// Each nested element is cast to SoapObject without the checks used for scalar values,
			// so a value of any other type throws ClassCastException.
			SoapObject temp = (SoapObject)response.getProperty("CareRecordFields");
			careRecordFields = new VectorCareRecordField(temp);
		}
		
		if (response.hasProperty("CareRecordNote")){
			Object obj = response.getProperty("CareRecordNote");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				// The text of an exact SoapPrimitive is used as is. A subclass of SoapPrimitive
				// matches neither branch, because the test compares classes exactly and such a
				// value is not a String, so the field stays null.
				careRecordNote = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				careRecordNote = (String)obj;
			}
		}
		
		if (response.hasProperty("CareRecordNoteAttachmentCount")){
			Object obj = response.getProperty("CareRecordNoteAttachmentCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				// The note attachment count and the general attachment count come from different
				// elements, CareRecordNoteAttachmentCount and CareRecordAttachmentCount. Each
				// falls back to 0 when its element is absent.
				careRecordNoteAttachmentCount = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				// A Number value is truncated by intValue, so 7.8 becomes 7, and a long beyond the
				// int range wraps around.
				careRecordNoteAttachmentCount = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("CareRecordNoteAttachments")){
			SoapObject temp = (SoapObject)response.getProperty("CareRecordNoteAttachments");
			careRecordNoteAttachments = new VectorCareRecordAttachment(temp);
		}
		
		if (response.hasProperty("CareRecordResponseID")){
			Object obj = response.getProperty("CareRecordResponseID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				careRecordResponseID = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				careRecordResponseID = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("CareWorkerRemarks")){
			Object obj = response.getProperty("CareWorkerRemarks");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				careWorkerRemarks = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				careWorkerRemarks = (String)obj;
			}
		}
		
		if (response.hasProperty("CareRecordAttachmentCount")){
			Object obj = response.getProperty("CareRecordAttachmentCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				careRecordAttachmentCount = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				careRecordAttachmentCount = ((Number)obj).intValue();
			}
		}
		
		// Built from CareRecordAttachments. Index 12 of getProperty returns this list, and index
		// 11 returns its separate count.
		if (response.hasProperty("CareRecordAttachments")){
			SoapObject temp = (SoapObject)response.getProperty("CareRecordAttachments");
			careRecordAttachments = new VectorCareRecordAttachment(temp);
		}
		
		if (response.hasProperty("CareRecordNoteRating")){
			SoapObject temp = (SoapObject)response.getProperty("CareRecordNoteRating");
			careRecordNoteRating = new Rating(temp);
		}
	}
}

/*
 * Turns a ksoap2 SoapObject holding a record of care into an object with public fields, and
 * describes those same fields back to ksoap2 through the KvmSerializable index methods. The
 * SoapObject constructor reads each named child element in turn. Text primitives and values that
 * already have a Java type are converted to String, int or boolean, and the two list children are
 * passed to their vector classes. getProperty, getPropertyInfo and getPropertyCount share one
 * index order, 0 to 18, and all three must change together. RecordOfCareResponse builds one of
 * these from its nested RecordOfCare child.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields start at Java defaults (null, 0, false). They keep those defaults for any child the SOAP
 * object lacks, and for any child whose value has an unexpected type.
 */
public class RecordOfCare implements KvmSerializable
{
   	/**
   	 * Stored exactly as the service sends it; this class neither reads nor changes its content.
   	 */
   	public String daysheetsReferenceEncrypted;
   	public String pageTitle;
   	public int recordOfCareReadOnly;
   	/**
   	 * Parsed and exposed only; no length check in this class uses it.
   	 */
   	public int careWorkerRemarksMaxChars;
   	public int recordOfCareStatus;
   	public int externalSystemType;
   	public String externalSystemURI;
   	public boolean commissionBasedShift;
   	public int timesheetStatusID;
   	public String timesheetStatusTx;
   	public boolean autoTimesheetEmailOn;
   	public boolean allowImageUpload;
   	public boolean allowElectronicSignature;
   	public boolean allowPINApproval;
   	public boolean allowSelfAuthorisation;
   	public int timesheetType;
   	/**
   	 * Read from its own element; the constructor does not compare it with the number of entries in
   	 * careRecords, so the two can disagree.
   	 */
   	public int careRecordCount;
   	/**
   	 * Null when the ROCHeaderFields element is absent; see the constructor for how a present
   	 * element is handled.
   	 */
   	public VectorROCHeaderField rOCHeaderFields;
   	public VectorCareRecord careRecords;
   	
   	/**
   	 * Leaves every field at its Java default: null references, 0 and false.
   	 */
   	public RecordOfCare()
   	{
   	}
   	
   	/**
   	 * Reads each known child by name. A missing child, a null value or a value of another type
   	 * leaves its field untouched, so a partial response gives a partly filled object. Integer text
   	 * that does not parse is the exception: Integer.parseInt throws NumberFormatException out of
   	 * the constructor, and no object is returned.
   	 */
   	public RecordOfCare(SoapObject soapObject)
   	{
       	// A null input returns early, giving the same all-default object as the no-argument
       	// constructor.
       	if(soapObject == null)
    		return;
  		    
    	// hasProperty guards getProperty, which in ksoap2 fails on an unknown name rather than
    	// returning null.
    	if(soapObject.hasProperty("DaysheetsReferenceEncrypted"))
        {
            java.lang.Object obj = soapObject.getProperty("DaysheetsReferenceEncrypted");
            // The test is for the exact SoapPrimitive class. A subclass of SoapPrimitive falls
            // through to the String test and, not being a String, is skipped.
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // toString yields the element's text.
                    daysheetsReferenceEncrypted = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    daysheetsReferenceEncrypted = (String)obj;
            }
        }
    	if(soapObject.hasProperty("PageTitle"))
        {
            java.lang.Object obj = soapObject.getProperty("PageTitle");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    pageTitle = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    pageTitle = (String)obj;
            }
        }
    	if(soapObject.hasProperty("RecordOfCareReadOnly"))
        {
            java.lang.Object obj = soapObject.getProperty("RecordOfCareReadOnly");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Parses decimal text: "12" gives 12, while "12.0" or "abc" throws
                    // NumberFormatException.
                    recordOfCareReadOnly = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    recordOfCareReadOnly = ((Number)obj).intValue();
            }
        }
    	if(soapObject.hasProperty("CareWorkerRemarksMaxChars"))
        {
            java.lang.Object obj = soapObject.getProperty("CareWorkerRemarksMaxChars");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // A value like "-1" parses to -1; no range check is applied.
                    careWorkerRemarksMaxChars = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    careWorkerRemarksMaxChars = ((Number)obj).intValue();
            }
        }
    	if(soapObject.hasProperty("RecordOfCareStatus"))
        {
            java.lang.Object obj = soapObject.getProperty("RecordOfCareStatus");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    recordOfCareStatus = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    recordOfCareStatus = ((Number)obj).intValue();
            }
        }
    	if(soapObject.hasProperty("ExternalSystemType"))
        {
            java.lang.Object obj = soapObject.getProperty("ExternalSystemType");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    externalSystemType = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    externalSystemType = ((Number)obj).intValue();
            }
        }
    	if(soapObject.hasProperty("ExternalSystemURI"))
        {
            java.lang.Object obj = soapObject.getProperty("ExternalSystemURI");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    externalSystemURI = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    externalSystemURI = (String)obj;
            }
        }
    	if(soapObject.hasProperty("CommissionBasedShift"))
        {
            java.lang.Object obj = soapObject.getProperty("CommissionBasedShift");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so
                    // "1", "yes" or "TRUE " with a trailing space all give false.
                    commissionBasedShift = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    commissionBasedShift = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("TimesheetStatusID"))
        {
            java.lang.Object obj = soapObject.getProperty("TimesheetStatusID");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Same integer rule as above; non-numeric text here also ends the constructor
                    // with NumberFormatException.
                    timesheetStatusID = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    timesheetStatusID = ((Number)obj).intValue();
            }
        }
    	if(soapObject.hasProperty("TimesheetStatusTx"))
        {
            java.lang.Object obj = soapObject.getProperty("TimesheetStatusTx");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    timesheetStatusTx = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    timesheetStatusTx = (String)obj;
            }
        }
    	if(soapObject.hasProperty("AutoTimesheetEmailOn"))
        {
            java.lang.Object obj = soapObject.getProperty("AutoTimesheetEmailOn");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    autoTimesheetEmailOn = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    autoTimesheetEmailOn = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("AllowImageUpload"))
        {
            java.lang.Object obj = soapObject.getProperty("AllowImageUpload");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    allowImageUpload = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    allowImageUpload = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("AllowElectronicSignature"))
        {
            java.lang.Object obj = soapObject.getProperty("AllowElectronicSignature");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    allowElectronicSignature = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    allowElectronicSignature = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("AllowPINApproval"))
        {
            java.lang.Object obj = soapObject.getProperty("AllowPINApproval");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    allowPINApproval = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    allowPINApproval = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("AllowSelfAuthorisation"))
        {
            java.lang.Object obj = soapObject.getProperty("AllowSelfAuthorisation");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    allowSelfAuthorisation = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    allowSelfAuthorisation = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("TimesheetType"))
        {
            java.lang.Object obj = soapObject.getProperty("TimesheetType");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    timesheetType = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    timesheetType = ((Number)obj).intValue();
            }
        }
    	if(soapObject.hasProperty("CareRecordCount"))
        {
            java.lang.Object obj = soapObject.getProperty("CareRecordCount");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Same parse as the other int fields; nothing here checks that the value is
                    // zero or positive.
                    careRecordCount = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    careRecordCount = ((Number)obj).intValue();
            }
        }
		// Each vector element is handed whole to its vector class. A value of any other type, such
		// as an empty element, is passed as null and gives an empty vector.
		if (soapObject.hasProperty("ROCHeaderFields"))
    	{
            SoapObject child = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "ROCHeaderFields");
            // The vector is built even from a null child. So an absent element leaves
            // rOCHeaderFields null while a present one gives a vector object, and callers must
            // handle both null and empty.
            rOCHeaderFields = new VectorROCHeaderField(child);
        }
		if (soapObject.hasProperty("CareRecords"))
    	{
            SoapObject child = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "CareRecords");
            // Same rule as rOCHeaderFields: null only when the CareRecords element is absent.
            careRecords = new VectorCareRecord(child);
        }
   	}
	@Override
	public Object getProperty(int index) {
		switch(index){
        case 0:
            return daysheetsReferenceEncrypted;
        case 1:
            return pageTitle;
        case 2:
            // Primitive fields are autoboxed, so recordOfCareReadOnly comes back as an Integer and
            // commissionBasedShift as a Boolean.
            return recordOfCareReadOnly;
        case 3:
            return careWorkerRemarksMaxChars;
        case 4:
            return recordOfCareStatus;
        case 5:
            return externalSystemType;
        case 6:
            return externalSystemURI;
        case 7:
            return commissionBasedShift;
        case 8:
            return timesheetStatusID;
        case 9:
            return timesheetStatusTx;
        case 10:
            return autoTimesheetEmailOn;
        case 11:
            return allowImageUpload;
        case 12:
            return allowElectronicSignature;
        case 13:
            return allowPINApproval;
        case 14:
            return allowSelfAuthorisation;
        case 15:
            return timesheetType;
        case 16:
            return careRecordCount;
        case 17:
            return rOCHeaderFields;
        case 18:
            return careRecords;
        }
        // Indices outside 0 to 18 return null instead of throwing.
        return null;
	}
	public String getInnerText() {
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo. Raising it without
		// adding cases yields null values with no name or type set.
		return 19;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    	// The names set here are the same element names the constructor reads, so a rename must be
    	// made in both places.
    	switch(index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DaysheetsReferenceEncrypted";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PageTitle";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RecordOfCareReadOnly";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CareWorkerRemarksMaxChars";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RecordOfCareStatus";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ExternalSystemType";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ExternalSystemURI";
                break;
            case 7:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CommissionBasedShift";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "TimesheetStatusID";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TimesheetStatusTx";
                break;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AutoTimesheetEmailOn";
                break;
            case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowImageUpload";
                break;
            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowElectronicSignature";
                break;
            case 13:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowPINApproval";
                break;
            case 14:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowSelfAuthorisation";
                break;
            case 15:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "TimesheetType";
                break;
            case 16:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CareRecordCount";
                break;
            case 17:
                // Both list properties are declared as VECTOR_CLASS, while getProperty returns the
                // VectorROCHeaderField and VectorCareRecord objects themselves.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "ROCHeaderFields";
                break;
            case 18:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "CareRecords";
                break;
            // Unknown indices leave info as the caller passed it.
            default:break;
        }
	}
	public void setInnerText(String s) {		
	}
	@Override
	 public void setProperty(int index, Object value) {
	}

}

/*
 * Holds one care record attachment as ten public fields and maps it to and from ksoap2 objects.
 * The SoapObject constructor reads each named property and parses SoapPrimitive text into the
 * field's type. getPropertyCount, getProperty and getPropertyInfo expose the same ten fields by
 * index 0 to 9. The index order in getProperty and getPropertyInfo must stay in step: index 3 is
 * AttachmentLongitude in both, and moving a case in only one would pair a value with the wrong
 * element name.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CareRecordAttachment implements KvmSerializable
{
	
    public int attachmentID;
    
    public String attachmentName;
    
    public String attachmentDisplayName;
    
    /**
     * Longitude and latitude stay 0.0 when the response omits them, so a missing position reads
     * the same as a real 0.0.
     */
    public double attachmentLongitude;
    
    public double attachmentLatitude;
    
    public String attachmentFileType;
    
    public String attachmentData;
    
    public int attachmentAction;
    
    public String errorTitle;
    
    public String errorMessage;
    
    /**
     * Numeric fields start at 0 and strings at null; setProperty does nothing, so fields are set
     * only by direct assignment or the SoapObject constructor.
     */
    public CareRecordAttachment()
    {
    }
    
    /**
     * Copies each property the SoapObject carries into the matching field. A property that is
     * absent, or present with a null value, leaves its field at the default, and a null soapObject
     * gives the same result as the no-argument constructor.
     */
    public CareRecordAttachment(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AttachmentID"))
        {
            Object obj = soapObject.getProperty("AttachmentID");
            // The check is on the exact class, so only a plain SoapPrimitive takes this branch.
            // Its text goes through Integer.parseInt, where "42" gives 42, while "4.0" or "abc"
            // throws NumberFormatException out of the constructor and leaves every later property
            // unread.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentID = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                // Casting an Object to int unboxes through Integer, so this branch works only for
                // an Integer; another Number such as a Long throws ClassCastException.
                attachmentID = (int) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentName"))
        {
            Object obj = soapObject.getProperty("AttachmentName");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentName = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                attachmentName = (String) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentDisplayName"))
        {
            Object obj = soapObject.getProperty("AttachmentDisplayName");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentDisplayName = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                attachmentDisplayName = (String) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentLongitude"))
        {
            Object obj = soapObject.getProperty("AttachmentLongitude");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Double.parseDouble does not depend on locale: "51.5" gives 51.5, while "51,5"
                // throws NumberFormatException.
                attachmentLongitude = Double.parseDouble(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                // The cast unboxes through Double, so only a Double value is accepted here; an
                // Integer throws ClassCastException.
                attachmentLongitude = (double) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentLatitude"))
        {
            Object obj = soapObject.getProperty("AttachmentLatitude");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentLatitude = Double.parseDouble(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                attachmentLatitude = (double) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentFileType"))
        {
            Object obj = soapObject.getProperty("AttachmentFileType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentFileType = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                attachmentFileType = (String) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentData"))
        {
            Object obj = soapObject.getProperty("AttachmentData");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentData = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                attachmentData = (String) obj;
            }
        }
        if (soapObject.hasProperty("AttachmentAction"))
        {
            Object obj = soapObject.getProperty("AttachmentAction");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                attachmentAction = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                attachmentAction = (int) obj;
            }
        }
        if (soapObject.hasProperty("ErrorTitle"))
        {
            Object obj = soapObject.getProperty("ErrorTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorTitle = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                errorTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorMessage"))
        {
            Object obj = soapObject.getProperty("ErrorMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorMessage = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                errorMessage = (String) obj;
            }
        }
    }
    
    /**
     * Returns field values by position, boxing the int and double fields; an index outside 0 to 9
     * returns null.
     */
    @Override
    public Object getProperty(int index)
    {
        switch(index)
        {
            case 0:
                return attachmentID;
            case 1:
                return attachmentName;
            case 2:
                return attachmentDisplayName;
            case 3:
                return attachmentLongitude;
            case 4:
                return attachmentLatitude;
            case 5:
                return attachmentFileType;
            case 6:
                return attachmentData;
            case 7:
                return attachmentAction;
            case 8:
                return errorTitle;
            case 9:
                return errorMessage;
        }
        return null;
    }
    
    /**
     * Must equal the number of cases in getProperty and getPropertyInfo, since callers walk
     * indexes 0 to count minus one.
     */
    @Override
    public int getPropertyCount()
    {
        return 10;
    }
    
    /**
     * Sets the element name and type for an index. The names are the same keys the constructor
     * reads, so a written object can be read back by that constructor. An index out of range
     * leaves info unchanged, and the properties table is not used.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
    {
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AttachmentID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttachmentName";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttachmentDisplayName";
                break;
            case 3:
                info.type = Double.class;
                info.name = "AttachmentLongitude";
                break;
            case 4:
                info.type = Double.class;
                info.name = "AttachmentLatitude";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttachmentFileType";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttachmentData";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AttachmentAction";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorTitle";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorMessage";
                break;
        }
    }
    
    /**
     * Ignores its arguments, so any value passed here is dropped and the fields stay as they were.
     */
    @Override
    public void setProperty(int index, Object value)
    {
    }
    
    /**
     * Always returns null, and setInnerText discards its argument, so the object carries no text
     * content beyond its properties.
     */
    public String getInnerText() 
	{
		return null;
	}
    
    public void setInnerText(String s) 
	{
    }

}

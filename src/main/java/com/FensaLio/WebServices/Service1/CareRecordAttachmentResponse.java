/*
 * Carries the reply to a care record attachment call: a success flag, token and message strings,
 * and one nested CareRecordAttachment. The SoapObject constructor copies each present property
 * into its field. It hands the CareRecordAttachment child to that class's constructor, which reads
 * the attachment's own fields. getProperty and getPropertyInfo list the same seven values in one
 * shared index order, with the nested attachment at index 6.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CareRecordAttachmentResponse implements KvmSerializable
{
	
    /**
     * Stays false when Success is missing, so an absent flag reads the same as a failure.
     */
    public boolean success;
    
    public String authenticationToken;
    
    public String daysheetsReferenceEncrypted;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    public CareRecordAttachment careRecordAttachment;
    
    public CareRecordAttachmentResponse()
    {
    }
    
    public CareRecordAttachmentResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes"
                // or any other text gives false without an error.
                success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean){
                // The instanceof check guards this cast, so only a Boolean reaches it.
                success = (boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authenticationToken = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("DaysheetsReferenceEncrypted"))
        {
            Object obj = soapObject.getProperty("DaysheetsReferenceEncrypted");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                daysheetsReferenceEncrypted = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                daysheetsReferenceEncrypted = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseTitle = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                responseTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseMessage = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                responseMessage = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorField = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                errorField = (String) obj;
            }
        }
        // If the helper returns null, the CareRecordAttachment constructor returns at once.
        // careRecordAttachment is then an object with default fields, not null; it stays null only
        // when the property is absent.
        if (soapObject.hasProperty("CareRecordAttachment"))
        {
            SoapObject child =  SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "CareRecordAttachment");
            careRecordAttachment =new CareRecordAttachment(child);
        }
    }
    
    @Override
    public Object getProperty(int index)
    {
        switch(index)
        {
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return daysheetsReferenceEncrypted;
            case 3:
                return responseTitle;
            case 4:
                return responseMessage;
            case 5:
                return errorField;
            case 6:
                // Returns the nested attachment object itself, matching the
                // CareRecordAttachment.class type given at index 6 in getPropertyInfo.
                return careRecordAttachment;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount()
    {
        // Seven values, indexes 0 to 6, one for each case in getProperty and getPropertyInfo.
        return 7;
    }
    
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
    {
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AuthenticationToken";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DaysheetsReferenceEncrypted";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
            case 6:
                info.type = CareRecordAttachment.class;
                info.name = "CareRecordAttachment";
                break;
        }
    }
    
    /**
     * Returns null; setInnerText and setProperty ignore their arguments, so a filled response
     * comes only from the SoapObject constructor or direct assignment.
     */
    public String getInnerText() 
	{
		return null;
	}
    
    public void setInnerText(String s) 
	{
    }
    
    @Override
    public void setProperty(int index, Object value)
    {
    }

}

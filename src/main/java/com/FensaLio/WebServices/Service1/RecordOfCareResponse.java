/*
 * Holds the result of a call that returns a record of care: a success flag, a token, a count,
 * status text and one nested RecordOfCare. The SoapObject constructor fills each field from the
 * matching child element and passes the nested record to the RecordOfCare constructor. The
 * KvmSerializable methods expose the same seven values under one index order shared by
 * getProperty, getPropertyInfo and getPropertyCount.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Any element not present in the response keeps its field's default, so success is false when the
 * Success element is missing.
 */
public class RecordOfCareResponse implements KvmSerializable
{
   	public boolean success;
   	public String authenticationToken;
   	public int count;
   	public RecordOfCare recordOfCare;
   	public String responseTitle;
   	public String responseMessage;
   	public String errorField;
   	
   	public RecordOfCareResponse()
   	{
   	}
   	
   	/**
   	 * Converts each child with the same rules as RecordOfCare. Text in an exact SoapPrimitive is
   	 * parsed, values that already have a Java type are taken directly, and anything else leaves
   	 * the default.
   	 */
   	public RecordOfCareResponse(SoapObject soapObject)
   	{
       	if(soapObject == null)
    		return;
  		    
    	if(soapObject.hasProperty("Success"))
        {
            java.lang.Object obj = soapObject.getProperty("Success");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Only "true" in any letter case sets success; "1" leaves it false.
                    success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    success = ((Boolean)obj).booleanValue();
            }
        }
    	if(soapObject.hasProperty("AuthenticationToken"))
        {
            java.lang.Object obj = soapObject.getProperty("AuthenticationToken");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    authenticationToken = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    authenticationToken = (String)obj;
            }
        }
    	if(soapObject.hasProperty("Count"))
        {
            java.lang.Object obj = soapObject.getProperty("Count");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Count text that is not a plain decimal int, such as "1.5", throws
                    // NumberFormatException out of the constructor.
                    count = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Number)
            {
                    count = ((Number)obj).intValue();
            }
        }
		// A nested record that is not a SoapObject is taken as null, and a null value gives a
		// RecordOfCare with all default fields.
		if (soapObject.hasProperty("RecordOfCare"))
    	{
            SoapObject child = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "RecordOfCare");
            // recordOfCare is null only when the RecordOfCare element is absent.
            recordOfCare = new RecordOfCare(child);
        }
    	if(soapObject.hasProperty("ResponseTitle"))
        {
            java.lang.Object obj = soapObject.getProperty("ResponseTitle");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    responseTitle = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    responseTitle = (String)obj;
            }
        }
    	if(soapObject.hasProperty("ResponseMessage"))
        {
            java.lang.Object obj = soapObject.getProperty("ResponseMessage");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    responseMessage = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    responseMessage = (String)obj;
            }
        }
    	if(soapObject.hasProperty("ErrorField"))
        {
            java.lang.Object obj = soapObject.getProperty("ErrorField");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    errorField = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    errorField = (String)obj;
            }
        }
   	}
	@Override
	public Object getProperty(int index) {
		switch(index){
        case 0:
            return success;
        case 1:
            return authenticationToken;
        case 2:
            return count;
        case 3:
            // Returns the nested object, paired with the RecordOfCare.class type declared at the
            // same index in getPropertyInfo.
            return recordOfCare;
        case 4:
            return responseTitle;
        case 5:
            return responseMessage;
        case 6:
            return errorField;
        }
        // Indices other than 0 to 6 return null.
        return null;
	}
	public String getInnerText() {
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Matches the seven cases in getProperty and getPropertyInfo.
		return 7;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Count";
                break;
            case 3:
                // The type is the class itself rather than a PropertyInfo constant, so this index
                // is described as a RecordOfCare.
                info.type = RecordOfCare.class;
                info.name = "RecordOfCare";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
            default:break;
        }
	}
	public void setInnerText(String s) {		
	}
	@Override
	 public void setProperty(int index, Object value) {
	}

}

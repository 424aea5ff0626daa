/*
 * Holds a SOAP reply that carries a list of timesheets plus attachment and allowance settings, and
 * exposes it to ksoap2 through KvmSerializable. The SoapObject constructor reads each named
 * property into a field. It hands the two lists to VectorTimesheet and VectorAllowance, and three
 * flags to SoapPropertyHelper. getProperty and getPropertyInfo number the eleven fields 0 to 10 in
 * the same order, which getPropertyCount bounds.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TimesheetResponse implements KvmSerializable{
    
    public boolean success;
    
    public String authenticationToken;
    
    public int count;
    
    public VectorTimesheet timesheets;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    public boolean allowTimesheetAttachments;
    
    public boolean timesheetAttachmentsRequired;
    
    public boolean hasAllowances;
    
    public VectorAllowance allowances;
    
    /**
     * Always returns null, and setInnerText below discards its input.
     */
    public String getInnerText()
    {
    	return null;
    }
    
    public void setInnerText(String s)
    {
    }
    
    public TimesheetResponse()
    {
    }
    
    public TimesheetResponse(SoapObject inObj)
    {
    	// With null input every field keeps its default: false, 0 or null.
    	if (inObj == null)
    		return;
    	if (inObj.hasProperty("Success"))
    	{
    		Object obj = inObj.getProperty("Success");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			// Only "true", in any letter case, parses as true. Other text, such as "1", leaves
    			// success false.
    			success = Boolean.parseBoolean(primitive.toString());
    		}
    		else if (obj != null && obj instanceof Boolean){
    			success = (Boolean) obj;
    		}
    	}
    	if (inObj.hasProperty("AuthenticationToken"))
    	{
    		Object obj = inObj.getProperty("AuthenticationToken");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			authenticationToken = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			authenticationToken = (String) obj;
    		}
    	}
    	if (inObj.hasProperty("Count"))
    	{
    		Object obj = inObj.getProperty("Count");
    		// Integer.parseInt throws NumberFormatException for text such as an empty value or
    		// "12.0", which aborts construction. The text "12" gives a count of 12.
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			count = Integer.parseInt(primitive.toString());
    		}
    		else if (obj != null && obj instanceof Number){
    			count = ((Number) obj).intValue();
    		}
    	}
    	if (inObj.hasProperty("Timesheets"))
    	{
    	// The cast assumes a SoapObject, so a SoapPrimitive here throws ClassCastException. A null
    	// value passes the cast and is handed to VectorTimesheet as it is.
    	SoapObject timesheetsObj = (SoapObject)  inObj.getProperty("Timesheets");
    		timesheets = new VectorTimesheet(timesheetsObj);
    	}
    	if (inObj.hasProperty("ResponseTitle"))
    	{
    		Object obj = inObj.getProperty("ResponseTitle");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			responseTitle = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			responseTitle = (String) obj;
    		}
    	}
    	if (inObj.hasProperty("ResponseMessage"))
    	{
    		Object obj = inObj.getProperty("ResponseMessage");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			responseMessage = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			responseMessage = (String) obj;
    		}
    	}
    	if (inObj.hasProperty("ErrorField"))
    	{
    		Object obj = inObj.getProperty("ErrorField");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			errorField = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			errorField = (String) obj;
    		}
    	}
    	// These four reads run without the hasProperty checks used above. How an absent name is
    	// handled therefore rests with SoapPropertyHelper and VectorAllowance.
    	allowTimesheetAttachments = SoapPropertyHelper.getBooleanFromSoapObject(inObj, "AllowTimesheetAttachments");
    	timesheetAttachmentsRequired = SoapPropertyHelper.getBooleanFromSoapObject(inObj, "TimesheetAttachmentsRequired");
    	hasAllowances = SoapPropertyHelper.getBooleanFromSoapObject(inObj, "HasAllowances");
    	allowances = VectorAllowance.getFromSoapObject(inObj, "Allowances");
    }
    /**
     * The boolean and int fields come back boxed. Indexes 3 and 10 return the vector objects
     * themselves, which stay null when the reply lacked Timesheets.
     */
    @Override
    public Object getProperty(int propertyIndex) {
    	if(propertyIndex==0)
    	{
    		return success;
    	}
    	if(propertyIndex==1)
    	{
    		return authenticationToken;
    	}
    	if(propertyIndex==2)
    	{
    		return count;
    	}
    	if(propertyIndex==3)
    	{
    		return timesheets;
    	}
    	if(propertyIndex==4)
    	{
    		return responseTitle;
    	}
    	if(propertyIndex==5)
    	{
    		return responseMessage;
    	}
    	if(propertyIndex==6)
    	{
    		return errorField;
    	}
    	if(propertyIndex==7)
    	{
    		return allowTimesheetAttachments;
    	}
    	if(propertyIndex==8)
    	{
    		return timesheetAttachmentsRequired;
    	}
    	if(propertyIndex==9)
    	{
    		return hasAllowances;
    	}
    	if(propertyIndex==10)
    	{
    		return allowances;
    	}
    	// Any index outside 0 to 10 returns null.
    	return null;
    }
    /**
     * Must equal the eleven indexes handled in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
    	return 11;
    }
    /**
     * Does nothing, so the constructor is the only path that fills fields.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
    /**
     * Writes type and name into the supplied info, and the Hashtable is never read. An unknown
     * index leaves info as it was. Both lists are declared with VECTOR_CLASS.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    	if(propertyIndex==0)
    	{
    		info.type = PropertyInfo.BOOLEAN_CLASS;
    		info.name = "Success";
    	}
    	if(propertyIndex==1)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "AuthenticationToken";
    	}
    	if(propertyIndex==2)
    	{
    		info.type = PropertyInfo.INTEGER_CLASS;
    		info.name = "Count";
    	}
    	if(propertyIndex==3)
    	{
    		info.type = PropertyInfo.VECTOR_CLASS;
    		info.name = "Timesheets";
    	}
    	if(propertyIndex==4)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ResponseTitle";
    	}
    	if(propertyIndex==5)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ResponseMessage";
    	}
    	if(propertyIndex==6)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ErrorField";
    	}
    	if(propertyIndex==7)
    	{
    		info.type = PropertyInfo.BOOLEAN_CLASS;
    		info.name = "AllowTimesheetAttachments";
    	}
    	if(propertyIndex==8)
    	{
    		info.type = PropertyInfo.BOOLEAN_CLASS;
    		info.name = "TimesheetAttachmentsRequired";
    	}
    	if(propertyIndex==9)
    	{
    		info.type = PropertyInfo.BOOLEAN_CLASS;
    		info.name = "HasAllowances";
    	}
    	if(propertyIndex==10)
    	{
    		info.type = PropertyInfo.VECTOR_CLASS;
    		info.name = "Allowances";
    	}
    }
}

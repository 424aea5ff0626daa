/*
 * Maps a SOAP reply about a timesheet image onto public fields and exposes them to ksoap2 through
 * KvmSerializable. The SoapObject constructor copies each named child property into its field. A
 * property that is absent or of an unexpected type leaves the Java default: false for the flags
 * and null for the strings. getProperty and getPropertyInfo share one index order, 0 to 9, which
 * getPropertyCount bounds, so ksoap2 can walk the fields by number and learn each field's wire
 * name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TimesheetImageResponse implements KvmSerializable{
    
    public boolean success;
    
    public String authenticationToken;
    
    public boolean imageAvailable;
    
    public String timesheetNumber;
    
    public String imageType;
    
    public String imageURL;
    
    public String imageData;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Always returns null, so the object holds no text content of its own.
     */
    public String getInnerText()
    {
    	return null;
    }
    
    /**
     * Discards its argument, so any inner text passed in is not kept.
     */
    public void setInnerText(String s)
    {
    }
    
    /**
     * Leaves every field at its default: both flags false and every string null.
     */
    public TimesheetImageResponse()
    {
    }
    
    public TimesheetImageResponse(SoapObject inObj)
    {
    	// A null input gives the same all-default object as the no-argument constructor.
    	if (inObj == null)
    		return;
    	if (inObj.hasProperty("Success"))
    	{
    		Object obj = inObj.getProperty("Success");
    		// The exact-class test parses only a plain SoapPrimitive from its text.
    		// Boolean.parseBoolean gives true only for "true" in any letter case, so "1" or an
    		// empty value yields false.
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			success = Boolean.parseBoolean(primitive.toString());
    		}
    		else if (obj != null && obj instanceof Boolean){
    			success = (Boolean) obj;
    		}
    	}
    	if (inObj.hasProperty("AuthenticationToken"))
    	{
    		Object obj = inObj.getProperty("AuthenticationToken");
    		// String properties take the primitive's text unchanged. A nested SoapObject or
    		// another type is skipped, and the field stays null.
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			authenticationToken = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			authenticationToken = (String) obj;
    		}
    	}
    	if (inObj.hasProperty("ImageAvailable"))
    	{
    		Object obj = inObj.getProperty("ImageAvailable");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			imageAvailable = Boolean.parseBoolean(primitive.toString());
    		}
    		else if (obj != null && obj instanceof Boolean){
    			imageAvailable = (Boolean) obj;
    		}
    	}
    	if (inObj.hasProperty("TimesheetNumber"))
    	{
    		Object obj = inObj.getProperty("TimesheetNumber");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			timesheetNumber = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			timesheetNumber = (String) obj;
    		}
    	}
    	if (inObj.hasProperty("ImageType"))
    	{
    		Object obj = inObj.getProperty("ImageType");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			imageType = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			imageType = (String) obj;
    		}
    	}
    	if (inObj.hasProperty("ImageURL"))
    	{
    		Object obj = inObj.getProperty("ImageURL");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			imageURL = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			imageURL = (String) obj;
    		}
    	}
    	// The image body is kept exactly as the element's text, with no decoding done here.
    	if (inObj.hasProperty("ImageData"))
    	{
    		Object obj = inObj.getProperty("ImageData");
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			imageData = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			imageData = (String) obj;
    		}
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
    }
    /**
     * The index order must match getPropertyInfo. For example, index 2 returns imageAvailable
     * boxed as a Boolean, and getPropertyInfo(2) describes it as ImageAvailable with
     * BOOLEAN_CLASS.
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
    		return imageAvailable;
    	}
    	if(propertyIndex==3)
    	{
    		return timesheetNumber;
    	}
    	if(propertyIndex==4)
    	{
    		return imageType;
    	}
    	if(propertyIndex==5)
    	{
    		return imageURL;
    	}
    	if(propertyIndex==6)
    	{
    		return imageData;
    	}
    	if(propertyIndex==7)
    	{
    		return responseTitle;
    	}
    	if(propertyIndex==8)
    	{
    		return responseMessage;
    	}
    	if(propertyIndex==9)
    	{
    		return errorField;
    	}
    	// Any index outside 0 to 9 falls through to here and gives null rather than an exception.
    	return null;
    }
    /**
     * This must equal the number of indexes handled in getProperty and getPropertyInfo. Adding a
     * field means raising it and extending both methods in the same order.
     */
    @Override
    public int getPropertyCount() {
    	return 10;
    }
    /**
     * Ignores both arguments, so fields are filled only by the SoapObject constructor.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
    /**
     * Writes type and name into the supplied info. The properties table is never read, and an
     * index outside 0 to 9 leaves info unchanged.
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
    		info.type = PropertyInfo.BOOLEAN_CLASS;
    		info.name = "ImageAvailable";
    	}
    	if(propertyIndex==3)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "TimesheetNumber";
    	}
    	if(propertyIndex==4)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ImageType";
    	}
    	if(propertyIndex==5)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ImageURL";
    	}
    	if(propertyIndex==6)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ImageData";
    	}
    	if(propertyIndex==7)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ResponseTitle";
    	}
    	if(propertyIndex==8)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ResponseMessage";
    	}
    	if(propertyIndex==9)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ErrorField";
    	}
    }
}

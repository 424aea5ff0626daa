/*
 * Carries the status part of a SOAP reply, with a success flag, a token and three message strings.
 * It is read from a SoapObject and offered to ksoap2 through KvmSerializable. The constructor
 * fills each field only when its named property is present with a usable type. getProperty and
 * getPropertyInfo number the five fields 0 to 4 in the same order that getPropertyCount reports.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UpdAuthoriserDetails implements KvmSerializable{
    
    public boolean success;
    
    public String authenticationToken;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Always null, and setInnerText below keeps nothing.
     */
    public String getInnerText()
    {
    	return null;
    }
    
    public void setInnerText(String s)
    {
    }
    
    public UpdAuthoriserDetails()
    {
    }
    
    public UpdAuthoriserDetails(SoapObject inObj)
    {
    	// A null input leaves success false and every string null.
    	if (inObj == null)
    		return;
    	if (inObj.hasProperty("Success"))
    	{
    		Object obj = inObj.getProperty("Success");
    		// Only a plain SoapPrimitive is parsed, and only "true", in any case, becomes true. A
    		// boxed Boolean is unboxed, and other types leave the default.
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
    		// Strings take the primitive's text unchanged. A nested object or another type leaves
    		// the field null.
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			authenticationToken = primitive.toString();
    		}
    		else if (obj != null && obj instanceof String){
    			authenticationToken = (String) obj;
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
     * Index 0 returns success boxed as a Boolean, matching BOOLEAN_CLASS in getPropertyInfo. The
     * other indexes return the strings, which may be null.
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
    		return responseTitle;
    	}
    	if(propertyIndex==3)
    	{
    		return responseMessage;
    	}
    	if(propertyIndex==4)
    	{
    		return errorField;
    	}
    	// Any index outside 0 to 4 yields null.
    	return null;
    }
    /**
     * Must match the five indexes handled in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
    	return 5;
    }
    /**
     * Ignores its arguments, so fields are filled only through the SoapObject constructor.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
    /**
     * Writes type and name into info for indexes 0 to 4. The properties table is not read, and any
     * other index leaves info unchanged.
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
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ResponseTitle";
    	}
    	if(propertyIndex==3)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ResponseMessage";
    	}
    	if(propertyIndex==4)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "ErrorField";
    	}
    }
}

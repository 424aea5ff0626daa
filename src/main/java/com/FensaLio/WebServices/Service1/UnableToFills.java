/*
 * Carries a SOAP reply that holds a list of shifts with a count and status text. It is read from a
 * SoapObject and exposed to ksoap2 through KvmSerializable. The constructor copies each named
 * property when present, parses primitives from their text and hands the Shifts element to
 * VectorShift. getProperty and getPropertyInfo share the index order 0 to 6 that getPropertyCount
 * reports.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UnableToFills implements KvmSerializable{
    
    public boolean success;
    
    public String authenticationToken;
    
    public int count;
    
    public VectorShift shifts;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Returns null, and setInnerText below discards its input, so no text content is held.
     */
    public String getInnerText()
    {
    	return null;
    }
    
    public void setInnerText(String s)
    {
    }
    
    public UnableToFills()
    {
    }
    
    public UnableToFills(SoapObject inObj)
    {
    	// Null input leaves all fields at their defaults: false, 0 and null.
    	if (inObj == null)
    		return;
    	if (inObj.hasProperty("Success"))
    	{
    		Object obj = inObj.getProperty("Success");
    		// The exact-class check skips anything other than a plain SoapPrimitive. Only "true",
    		// ignoring case, parses as true.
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
    		// Text is taken from the primitive unchanged. A nested element or another type leaves
    		// the field null.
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
    		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    			SoapPrimitive primitive =(SoapPrimitive) obj;
    			// Text that is not an integer, including an empty value, makes Integer.parseInt
    			// throw, which stops construction.
    			count = Integer.parseInt(primitive.toString());
    		}
    		else if (obj != null && obj instanceof Number){
    			count = ((Number) obj).intValue();
    		}
    	}
    	if (inObj.hasProperty("Shifts"))
    	{
    	// The cast throws ClassCastException if the reply holds a primitive here. A null value
    	// reaches VectorShift unchanged.
    	SoapObject shiftsObj = (SoapObject)  inObj.getProperty("Shifts");
    		shifts = new VectorShift(shiftsObj);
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
     * Index 2 returns count boxed as an Integer, matching INTEGER_CLASS in getPropertyInfo. Any
     * index beyond 6 yields null.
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
    		return shifts;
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
    	return null;
    }
    /**
     * Keep this equal to the seven indexes in the methods on either side.
     */
    @Override
    public int getPropertyCount() {
    	return 7;
    }
    /**
     * Ignores its arguments, so values arrive only through the SoapObject constructor.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
    /**
     * The properties table is not read, and an index outside 0 to 6 leaves info untouched.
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
    		info.name = "Shifts";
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
    }
}

/*
 * Holds the reply of a shift-listing SOAP call as seven values: a success flag, a token, a count,
 * a nested shift list and three response text fields. The SoapObject constructor fills the fields
 * from a parsed reply. getPropertyCount, getPropertyInfo and getProperty let the ksoap2 serializer
 * walk the same seven values by index 0 to 6. Those three methods must agree: index n in
 * getProperty returns the field whose element name and type getPropertyInfo gives for n, and the
 * count bounds the loop.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AvailableShifts implements KvmSerializable
{
    public boolean success;
    
    public String authenticationToken;
    
    public int count;
    
    /**
     * Stays null after the no-argument constructor and whenever the reply has no Shifts element.
     * It is the only field built from a nested SoapObject rather than a primitive.
     */
    public  VectorShift shifts;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Primitive fields come back boxed, so index 0 yields a Boolean and index 2 an Integer. Any
     * index outside 0 to 6 falls through to null.
     */
    public Object getProperty(int index) 
    {
    	
        switch(index){
	        case 0:
	        	return success;
	        	
	        case 1:
	        	return authenticationToken;
	        	
	        case 2:
	        	return count;
	        	
	        case 3:
	        	return shifts;
	        	
	        case 4:
	        	return responseTitle;
	        	
	        case 5:
	        	return responseMessage;
	        	
	        case 6:
	        	return errorField;
	        
        }
        return null;
    }
    
    public int getPropertyCount() {
    	
        // Must equal the number of cases shared by getProperty and getPropertyInfo. Raising it
        // without adding both cases would make index 7 return null and leave info unchanged.
        return 7;
        
    }
    
    @SuppressWarnings("unchecked")
    public void setProperty(int index, Object value) {
    }

    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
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
	        	info.type = PropertyInfo.VECTOR_CLASS;
	        	info.name = "Shifts";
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
        }
    }

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String Text) {
		
	}

	public AvailableShifts()
	{
		success = false;
		authenticationToken = null;
		count = 0;
		responseTitle = null;
		responseMessage = null;
		errorField = null;
	}

	/**
	 * Takes the response SoapObject and creates a AvailableShifts with those values
	 */
	public AvailableShifts(SoapObject response) 
	{
		// A null reply leaves every field at its Java default: false, 0 or null.
		if (response == null)
			return;
		
		if (response.hasProperty("Success")){
			Object obj = response.getProperty("Success");
			// The exact-class test matches only SoapPrimitive itself, not a subclass. Its text
			// goes through Boolean.parseBoolean, so "true" in any letter case gives true and any
			// other text, "1" included, gives false.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				success = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean){
				success = (Boolean)obj;
			}
		}
		
		if (response.hasProperty("AuthenticationToken")){
			Object obj = response.getProperty("AuthenticationToken");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				authenticationToken = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				authenticationToken = (String)obj;
			}
		}
		
		if (response.hasProperty("Count")){
			Object obj = response.getProperty("Count");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				// "12" gives 12, but Integer.parseInt throws NumberFormatException for text that
				// is not a plain decimal int, such as "" or "3.0". A malformed Count therefore
				// aborts the whole constructor.
				count = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				count = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("Shifts")){
			// Unlike the scalar fields, this value is cast to SoapObject with no type or null
			// check, so a value of another type throws ClassCastException here.
			SoapObject temp = (SoapObject)response.getProperty("Shifts");
			shifts = new VectorShift(temp);
		}
		
		if (response.hasProperty("ResponseTitle")){
			Object obj = response.getProperty("ResponseTitle");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				responseTitle = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				responseTitle = (String)obj;
			}
		}
		
		if (response.hasProperty("ResponseMessage")){
			Object obj = response.getProperty("ResponseMessage");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				responseMessage = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				responseMessage = (String)obj;
			}
		}
		
		if (response.hasProperty("ErrorField")){
			Object obj = response.getProperty("ErrorField");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				errorField = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				errorField = (String)obj;
			}
		}
		
		
		
	}
}

/*
 * Holds the reply of a business settings call: a success flag, a token, a nested list of file
 * types, a maximum file size, a local time kept as text and three response text fields. The
 * SoapObject constructor reads each value from the parsed reply by element name, checking with
 * hasProperty first so that an absent element leaves its default. getProperty and getPropertyInfo
 * expose the same eight values to the ksoap2 serializer by index 0 to 7, and getPropertyCount sets
 * that bound, so all three must change together.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BusinessSettingsResponse implements KvmSerializable 
{
    public boolean success;
    
    public String authenticationToken;
    
    /**
     * Remains null unless the reply carries a ValidFileTypes element, since the no-argument
     * constructor does not create it.
     */
    public  VectorFileTypes validFileTypes;
    
    public int maxFileSize;
    
    /**
     * Kept as the raw text of the LocalTime element; nothing here parses it into a date type.
     */
    public String  localTime;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;

    public Object getProperty(int index) 
    {
    	
        // The index order is success, token, file types, size, local time, title, message and
        // error field, matching the names getPropertyInfo assigns.
        switch(index){
	        case 0:
	        	return success;
	        	
	        case 1:
	        	return authenticationToken;
	        	
	        case 2:
	        	return validFileTypes;
	        	
	        case 3:
	        	return maxFileSize;
	        	
	        case 4:
	        	return localTime;
	        	
	        case 5:
	        	return responseTitle;
	        	
	        case 6:
	        	return responseMessage;
	        	
	        case 7:
	        	return errorField;
	        
        }
        return null;
    }
    
    public int getPropertyCount() {
    	
        return 8;
        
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
	        	// Index 2 is declared with PropertyInfo.VECTOR_CLASS, and getProperty hands back
	        	// the VectorFileTypes object for it.
	        	info.type = PropertyInfo.VECTOR_CLASS;
	        	info.name = "ValidFileTypes";
	        	break;
	        
	        case 3:
	        	info.type = PropertyInfo.INTEGER_CLASS;
	        	info.name = "MaxFileSize";
	        	break;
	        	
	        case 4:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "LocalTime";
	        	break;
	        
	        case 5:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "ResponseTitle";
	        	break;
	        	
	        case 6:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "ResponseMessage";
	        	break;
	        	
	        case 7:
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

	public BusinessSettingsResponse()
	{
	    success = false;
	    
	    authenticationToken = null;
	    
	    maxFileSize = 0;
	    
	    localTime = null;
	    
	    responseTitle = null;
	    
	    responseMessage = null;
	    
	    errorField = null;
	}

	/**
	 * Takes the response SoapObject and creates a BusinessSettingsResponse with those values
	 */
	public BusinessSettingsResponse(SoapObject response) 
	{
		// A null reply returns at once, leaving false, null or 0 in every field.
		if (response == null)
			return;
		
		if (response.hasProperty("Success")){
			Object obj = response.getProperty("Success");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				// Only an exact SoapPrimitive is parsed. Its text "True" gives true, while "1"
				// gives false, since Boolean.parseBoolean accepts nothing but "true", ignoring
				// case.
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
		
		if (response.hasProperty("ValidFileTypes")){
			// The value is cast straight to SoapObject without the null and type checks used for
			// the other elements, so a non-SoapObject value throws ClassCastException.
			SoapObject temp = (SoapObject)response.getProperty("ValidFileTypes");
			validFileTypes = new VectorFileTypes(temp);
		}
		
		if (response.hasProperty("MaxFileSize")){
			Object obj = response.getProperty("MaxFileSize");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				// A size of "1048576" parses to 1048576. Text beyond the int range, such as
				// "3000000000", makes parseInt throw NumberFormatException, and the constructor
				// fails before the later fields are read.
				maxFileSize = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				maxFileSize = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("LocalTime")){
			Object obj = response.getProperty("LocalTime");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				localTime = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				localTime = (String)obj;
			}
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

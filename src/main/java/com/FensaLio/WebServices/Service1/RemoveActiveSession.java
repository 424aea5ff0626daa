/*
 * Holds a status reply read from a ksoap2 SoapObject: a success flag, an authentication token, and
 * title, message and error-field text. The constructor copies each named child it finds into a
 * public field. The KvmSerializable methods expose the same five values in one index order shared
 * by getProperty, getPropertyInfo and getPropertyCount.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Unlike RegisterResponse, this class carries authenticationToken at index 1 and has no
 * autoApproved flag.
 */
public class RemoveActiveSession implements KvmSerializable
{
   	public boolean success;
   	public String authenticationToken;
   	public String responseTitle;
   	public String responseMessage;
   	public String errorField;
   	
   	public RemoveActiveSession()
   	{
   	}
   	
   	/**
   	 * Each absent element leaves its field null or false. Text values are stored without any
   	 * trimming by this code.
   	 */
   	public RemoveActiveSession(SoapObject soapObject)
   	{
       	// A null SoapObject gives an object with success false and all strings null.
       	if(soapObject == null)
    		return;
  		    
    	if(soapObject.hasProperty("Success"))
        {
            java.lang.Object obj = soapObject.getProperty("Success");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Any text other than "true" in some letter case, such as "1", gives false.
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
                    // The token text is copied as is; this class does not check its content or
                    // length.
                    authenticationToken = primitive.toString();
                }
            else if (obj!= null && obj instanceof String)
            {
                    authenticationToken = (String)obj;
            }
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
            // Index 1 is the token here, so title, message and error field sit one index later
            // than in RegisterResponse.
            return authenticationToken;
        case 2:
            return responseTitle;
        case 3:
            return responseMessage;
        case 4:
            return errorField;
        }
        // Indices other than 0 to 4 return null.
        return null;
	}
	public String getInnerText() {
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Equals the five cases in getProperty and getPropertyInfo.
		return 5;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    	// The names and order match getProperty and the element names the constructor reads.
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
                info.name = "ResponseTitle";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 4:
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

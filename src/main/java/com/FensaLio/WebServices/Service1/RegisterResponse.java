/*
 * Reads a status reply from a ksoap2 SoapObject into five public fields: the success and
 * autoApproved flags, plus title, message and error-field text. The SoapObject constructor
 * converts each child element it finds. getProperty, getPropertyInfo and getPropertyCount present
 * the same fields to ksoap2 in one shared index order, 0 to 4.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A missing or unrecognised element leaves its field null or false. No field in this class is an
 * int, so the constructor has no integer parse that could throw.
 */
public class RegisterResponse implements KvmSerializable
{
   	public boolean success;
   	public String responseTitle;
   	public String responseMessage;
   	public String errorField;
   	public boolean autoApproved;
   	
   	public RegisterResponse()
   	{
   	}
   	
   	/**
   	 * A null SoapObject returns at once, leaving both flags false and the strings null.
   	 */
   	public RegisterResponse(SoapObject soapObject)
   	{
       	if(soapObject == null)
    		return;
  		    
    	if(soapObject.hasProperty("Success"))
        {
            java.lang.Object obj = soapObject.getProperty("Success");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // "True" gives true, but "1" or "yes" give false.
                    success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    success = ((Boolean)obj).booleanValue();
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
    	if(soapObject.hasProperty("AutoApproved"))
        {
            java.lang.Object obj = soapObject.getProperty("AutoApproved");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Read independently of success, so a response can set both flags, either one
                    // or neither.
                    autoApproved = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean)
            {
                    autoApproved = ((Boolean)obj).booleanValue();
            }
        }
   	}
	@Override
	public Object getProperty(int index) {
		switch(index){
        case 0:
            return success;
        case 1:
            return responseTitle;
        case 2:
            return responseMessage;
        case 3:
            return errorField;
        case 4:
            return autoApproved;
        }
        // Other indices return null.
        return null;
	}
	public String getInnerText() {
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Equals the five cases below; adding or removing a field means changing this count,
		// getProperty and getPropertyInfo together.
		return 5;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    	// Names must match the element names read in the constructor.
    	switch(index)
        {
            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AutoApproved";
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

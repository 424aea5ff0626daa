/*
 * Holds a reply with five fields: a success flag, an authentication token, and a response title,
 * message and error field. The SoapObject constructor copies each present element into its field.
 * It parses Success as a boolean and takes each string either from a SoapPrimitive's text or from
 * a String already decoded. The KvmSerializable methods expose the fields at indexes 0 to 4, and
 * getPropertyCount, getProperty and getPropertyInfo must keep that order and count in step.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LockBookingResponse implements KvmSerializable {
    
    public boolean success;
    public String authenticationToken;
    public String responseTitle;
    public String responseMessage;
    public String errorField;

    public LockBookingResponse()
    {
    }
    
    /**
     * A field whose element is missing, null or of another value type keeps its default, so
     * success stays false unless the reply sends it.
     */
    public LockBookingResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            // The exact-class check skips subclasses of SoapPrimitive; such a value falls to the
            // instanceof Boolean test and is otherwise ignored.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Only the text true, in any letter case, parses to true; for example TRUE gives
                // true and 1 gives false.
                success = Boolean.parseBoolean(primitive.toString());
                }
            else if (obj!= null && obj instanceof Boolean){
                success = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authenticationToken = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseTitle = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                responseTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseMessage = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                responseMessage = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorField = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                errorField = (String) obj;
            }
        }
    }
    /**
     * Returns success boxed as a Boolean at index 0 and each string at indexes 1 to 4; any other
     * index returns null.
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
        return null;
    }

    /**
     * The five entries match indexes 0 to 4 in getProperty and getPropertyInfo; an index beyond
     * those gets null and an unfilled info.
     */
    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Sets the type and name on the passed info for indexes 0 to 4, and any other index leaves
     * info as the caller passed it. The names match the element names the constructor reads.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
        }
        if(index==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
        }
        if(index==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        if(index==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        if(index==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ErrorField";
        }
    }
    
    public String getInnerText() {
    	return null;
    }
    
    public void setInnerText(String s) {
    }}

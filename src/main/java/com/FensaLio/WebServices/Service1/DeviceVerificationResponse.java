/*
 * Holds the reply to a device verification check: a success flag, a verified flag and the title,
 * message and error field. The SoapObject constructor copies each named property, accepting a
 * SoapPrimitive converted from its text or a typed Boolean or String. Properties that are missing
 * or null keep their defaults. The same five fields are exposed to ksoap2 by index 0 to 4 through
 * getProperty and getPropertyInfo, and getPropertyCount gives 5, so the three must change
 * together.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceVerificationResponse implements KvmSerializable {
    
    public boolean success;
    
    public java.lang.String responseTitle;
    
    public java.lang.String responseMessage;
    
    public java.lang.String errorField;
    
    /**
     * Filled from its own property independently of success, so a reply with Success true and no
     * Verified value leaves this false.
     */
    public boolean verified;
    
    public DeviceVerificationResponse() {
        super();
    }
    
    /**
     * A null SoapObject returns immediately with both flags false and all strings null.
     */
    public DeviceVerificationResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.success = Boolean.parseBoolean(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                this.success = (boolean)obj;
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.responseTitle = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.responseTitle = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.responseMessage = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.responseMessage = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.errorField = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.errorField = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("Verified"))
        {
            Object obj = soapObject.getProperty("Verified");
            // Only an exact SoapPrimitive is parsed here. Boolean.parseBoolean treats "TRUE" as
            // true and "1" as false.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.verified = Boolean.parseBoolean(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                this.verified = (boolean)obj;
            }
        }
    }
    
    /**
     * Always null, since the reply has no text content of its own.
     */
    public String getInnerText() {
        return null;
    }
    
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return success;
        }
        if(propertyIndex==1)
        {
            return responseTitle;
        }
        if(propertyIndex==2)
        {
            return responseMessage;
        }
        if(propertyIndex==3)
        {
            return errorField;
        }
        if(propertyIndex==4)
        {
            return verified;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        // Must match the five indices handled by getProperty and getPropertyInfo.
        return 5;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ErrorField";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Verified";
        }
    }
    
    public void setInnerText(String s) {
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
}

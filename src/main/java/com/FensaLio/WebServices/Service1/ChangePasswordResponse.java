/*
 * Holds the reply to a password change as five fields and maps them to and from ksoap2's
 * KvmSerializable view. The SoapObject constructor copies each named property into its field. It
 * accepts either a SoapPrimitive, converted through its text, or an already typed Java value; an
 * absent or null property leaves the field at its default. getProperty, getPropertyInfo and
 * getPropertyCount expose the same five fields by index 0 to 4, so the three must keep one order
 * and the count must match.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ChangePasswordResponse implements KvmSerializable {
    
    /**
     * Defaults to false, so a reply without a Success property reads as a failure.
     */
    public boolean success;
    
    public java.lang.String authenticationToken;
    
    public java.lang.String responseTitle;
    
    public java.lang.String responseMessage;
    
    public java.lang.String errorField;
    
    public ChangePasswordResponse() {
        super();
    }
    
    /**
     * A null SoapObject yields an object with every field at its default, the same as the
     * no-argument constructor.
     */
    public ChangePasswordResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            // The class test is exact, so only a plain SoapPrimitive takes this branch.
            // Boolean.parseBoolean gives true only for the text "true" in any letter case, so "1"
            // becomes false.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.success = Boolean.parseBoolean(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                // A value ksoap2 already typed as Boolean is unboxed; any other value type is
                // skipped and the field keeps its default.
                this.success = (boolean)obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.authenticationToken = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.authenticationToken = (java.lang.String)obj;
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
    }
    
    /**
     * Always null, since the reply carries no text content of its own.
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
    
    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo.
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
    
    public void setInnerText(String s) {
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
}

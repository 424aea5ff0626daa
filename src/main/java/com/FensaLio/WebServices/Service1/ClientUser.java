/*
 * Carries a client user's name, email and email-notification flag, read from a SoapObject and
 * exposed back to ksoap2 by index. The constructor looks up each property by name and accepts
 * either a SoapPrimitive, converted from its text, or a typed String or Boolean. A missing or null
 * property leaves the field null or false. Indices 0 to 2 in getProperty and getPropertyInfo refer
 * to the same fields and must stay aligned with getPropertyCount.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClientUser implements KvmSerializable {
    
    public java.lang.String clientUserName;
    
    public java.lang.String clientUserEmail;
    
    public boolean emailAuthorisationNotification;
    
    public ClientUser() {
        super();
    }
    
    /**
     * A null SoapObject returns at once, leaving name and email null and the flag false.
     */
    public ClientUser(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("ClientUserName"))
        {
            Object obj = soapObject.getProperty("ClientUserName");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.clientUserName = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.clientUserName = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("ClientUserEmail"))
        {
            Object obj = soapObject.getProperty("ClientUserEmail");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.clientUserEmail = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.clientUserEmail = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("EmailAuthorisationNotification"))
        {
            Object obj = soapObject.getProperty("EmailAuthorisationNotification");
            // Only an exact SoapPrimitive class matches. The text "True" or "true" gives true, and
            // any other text, such as "yes", gives false.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.emailAuthorisationNotification = Boolean.parseBoolean(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                this.emailAuthorisationNotification = (boolean)obj;
            }
        }
    }
    
    public String getInnerText() {
        return null;
    }
    
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return clientUserName;
        }
        if(propertyIndex==1)
        {
            return clientUserEmail;
        }
        if(propertyIndex==2)
        {
            return emailAuthorisationNotification;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        return 3;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ClientUserName";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ClientUserEmail";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "EmailAuthorisationNotification";
        }
    }
    
    public void setInnerText(String s) {
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
}

/*
 * Represents one authoriser record decoded from a SOAP object: an int ID, name and email strings,
 * and an email-notification flag. These are exposed to ksoap2 by index 0 to 3 in the same order
 * across getProperty, getPropertyInfo and getPropertyCount. The constructor parses SoapPrimitive
 * text, or accepts a value that is already a Number, String or Boolean. Missing or unrecognised
 * values stay at their defaults.
 */
package com.FensaLio.WebServices.Service1;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Authoriser implements KvmSerializable{
    
    public int authoriserID;
    
    public String authoriserName;
    
    public String authoriserEmail;
    
    public boolean emailAuthorisationNotification;
    
    /**
     * Leaves authoriserID at 0, the flag false and both strings null.
     */
    public Authoriser () {
    }
    
    /**
     * A null argument returns with all defaults. Each property is checked independently, so the
     * order of properties in the SOAP object does not matter.
     */
    public Authoriser (SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AuthoriserID"))
        {
            Object obj = soapObject.getProperty("AuthoriserID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            // Integer.parseInt throws NumberFormatException on text such as "" or "12a", which
            // aborts construction. In the Number branch below, intValue truncates, so a Double of
            // 7.9 gives 7.
            authoriserID = Integer.parseInt(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Number)
                authoriserID = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("AuthoriserName"))
        {
            Object obj = soapObject.getProperty("AuthoriserName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            authoriserName = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                authoriserName = (String) obj;
        }
        if (soapObject.hasProperty("AuthoriserEmail"))
        {
            Object obj = soapObject.getProperty("AuthoriserEmail");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            authoriserEmail = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                authoriserEmail = (String) obj;
        }
        if (soapObject.hasProperty("EmailAuthorisationNotification"))
        {
            Object obj = soapObject.getProperty("EmailAuthorisationNotification");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // parseBoolean yields true only for "true" in any letter case, so "1" leaves the
                // flag false.
                emailAuthorisationNotification = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Boolean)
                emailAuthorisationNotification = (Boolean) obj;
        }
        
    }

    /**
     * Returns the autoboxed field for indexes 0 to 3 and null for any other index. The order must
     * stay aligned with getPropertyInfo.
     */
    public java.lang.Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                return authoriserID;
            case 1:
                return authoriserName;
            case 2:
                return authoriserEmail;
            case 3:
                return emailAuthorisationNotification;
        }
        return null;
}

    /**
     * Must match the number of cases in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return 4;
}

    /**
     * For example, index 0 sets INTEGER_CLASS and "AuthoriserID". An unknown index leaves info
     * unchanged, and the properties table is not read.
     */
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable properties, org.ksoap2.serialization.PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AuthoriserID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AuthoriserName";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AuthoriserEmail";
                break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "EmailAuthorisationNotification";
                break;
            default:break;
        }
}

    /**
     * Ignores its arguments, so the fields cannot be set through this interface.
     */
    public void setProperty(int propertyIndex, java.lang.Object value) {
}

    public String getInnerText() {
        return null;
    }

    public void setInnerText(String s) {
    }

}

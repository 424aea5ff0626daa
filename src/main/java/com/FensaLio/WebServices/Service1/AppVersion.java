/*
 * Converts a SOAP reply about an application version into public flags and strings: the outcome,
 * the token, whether the version changed, the version text, a mandatory flag and the reply texts.
 * The SoapObject constructor reads each named property on its own. It parses SoapPrimitive text,
 * or takes a value that is already a Boolean or String. getProperty, getPropertyInfo and
 * getPropertyCount expose the same eight fields to ksoap2 in one fixed index order, 0 Success
 * through 7 ErrorField. setProperty and setInnerText discard their input.
 */
package com.FensaLio.WebServices.Service1;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AppVersion  implements KvmSerializable {
    
    public boolean success;
    
    public String authenticationToken;
    
    public boolean appVersionNoChanged;
    
    public String appVersionNo;
    
    public boolean mandatory;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Leaves the three flags false and all strings null.
     */
    public AppVersion () {
    }
    
    /**
     * A null argument returns at once with every field at its default. A property that is absent,
     * or holds a value of an unexpected type, also keeps its default.
     */
    public AppVersion (SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // Only plain SoapPrimitive values are parsed here, because the class comparison is
                // exact. parseBoolean maps "true" in any letter case to true and any other text to
                // false.
                success = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean)
                success = (Boolean) obj;
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            authenticationToken = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                authenticationToken = (String) obj;
        }
        if (soapObject.hasProperty("AppVersionNoChanged"))
        {
            Object obj = soapObject.getProperty("AppVersionNoChanged");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // The flag defaults to false, and text other than true also parses to false. A
                // reply without AppVersionNoChanged therefore reads the same as one that sends
                // false, and the same holds for Mandatory below.
                appVersionNoChanged = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Boolean)
                appVersionNoChanged = (Boolean) obj;
        }
        if (soapObject.hasProperty("AppVersionNo"))
        {
            Object obj = soapObject.getProperty("AppVersionNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // The version number is kept as raw text. No numeric parsing or comparison happens
                // in this class.
                appVersionNo = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                appVersionNo = (String) obj;
        }
        if (soapObject.hasProperty("Mandatory"))
        {
            Object obj = soapObject.getProperty("Mandatory");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                mandatory = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Boolean)
                mandatory = (Boolean) obj;
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            responseTitle = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                responseTitle = (String) obj;
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            responseMessage = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                responseMessage = (String) obj;
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            errorField = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                errorField = (String) obj;
        }
        
    }

    /**
     * Uses the same index order as getPropertyInfo, so for example index 2 returns the autoboxed
     * appVersionNoChanged. Indexes outside 0 to 7 return null.
     */
    public java.lang.Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return appVersionNoChanged;
            case 3:
                return appVersionNo;
            case 4:
                return mandatory;
            case 5:
                return responseTitle;
            case 6:
                return responseMessage;
            case 7:
                return errorField;
        }
        return null;
}

    /**
     * Must equal the number of cases handled by getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return 8;
}

    /**
     * Sets the wire name and ksoap2 type for an index; for example, index 4 gives BOOLEAN_CLASS
     * and "Mandatory". The properties table is unused, and an unknown index leaves info as passed
     * in.
     */
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable properties, org.ksoap2.serialization.PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AuthenticationToken";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AppVersionNoChanged";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AppVersionNo";
                break;
            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Mandatory";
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
            default:break;
        }
}

    /**
     * Writes through the interface are discarded, so the fields reflect only the constructor or
     * direct assignment.
     */
    public void setProperty(int propertyIndex, java.lang.Object value) {
}

    /**
     * Always returns null, and setInnerText ignores its argument.
     */
    public String getInnerText() {
        return null;
    }

    public void setInnerText(String s) {
    }

}

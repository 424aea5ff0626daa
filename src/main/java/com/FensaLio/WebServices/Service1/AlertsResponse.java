/*
 * Converts a SOAP reply carrying alert data into public fields, and exposes those fields back to
 * ksoap2 through the KvmSerializable index interface. The SoapObject constructor reads each named
 * property once. It turns SoapPrimitive text into a boolean, int or string, and wraps the Alerts
 * child in a VectorAlert. getProperty, getPropertyInfo and getPropertyCount share one index order,
 * 0 Success through 7 ErrorField, so a serializer walking indices 0 to 7 pairs each value with its
 * wire name and type. setProperty and setInnerText drop their input, so the fields change only
 * through the constructor or by direct assignment.
 */
package com.FensaLio.WebServices.Service1;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AlertsResponse implements KvmSerializable{
    
    public boolean success;
    
    public String authenticationToken;
    
    public String newsTicker;
    
    public int count;
    
    public VectorAlert alerts;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Leaves every field at its Java default: false, 0 or null.
     */
    public AlertsResponse () {
    }
    
    /**
     * Each property is read only when present. A missing property, or one whose value is neither a
     * SoapPrimitive nor the matching boxed type, keeps its default. A null argument therefore
     * yields the same all-default object as the empty constructor.
     */
    public AlertsResponse (SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            // The class test is exact, so only a plain SoapPrimitive takes this branch.
            // Boolean.parseBoolean returns true only for the text true in any letter case: "True"
            // gives true, while "1" or "yes" give false.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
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
        if (soapObject.hasProperty("NewsTicker"))
        {
            Object obj = soapObject.getProperty("NewsTicker");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                newsTicker = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                newsTicker = (String) obj;
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            // Integer.parseInt throws NumberFormatException for text that is not a whole int, such
            // as "" or "3.0", and that aborts construction. "12" gives 12.
            count = Integer.parseInt(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Number)
                count = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("Alerts"))
        {
            Object obj = soapObject.getProperty("Alerts");
            // alerts stays null when the reply has no Alerts property or its Alerts is not a
            // SoapObject, so readers must check for null before using it.
            if (obj instanceof SoapObject)
                alerts = new VectorAlert((SoapObject) obj);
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
     * The index order must match getPropertyInfo and getPropertyCount. Primitive fields are
     * autoboxed, and any index outside 0 to 7 returns null.
     */
    public java.lang.Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return newsTicker;
            case 3:
                return count;
            case 4:
                return alerts;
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
     * Must equal the number of cases in getProperty and getPropertyInfo, so adding a field means
     * updating all three.
     */
    public int getPropertyCount() {
        return 8;
}

    /**
     * Fills the caller's info with the wire name and ksoap2 type for an index; for example, index
     * 4 sets VECTOR_CLASS and "Alerts". An unknown index leaves info untouched, and the properties
     * table is never read.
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
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "NewsTicker";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Count";
                break;
            case 4:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Alerts";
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
     * Ignores its arguments, so values offered through this interface never reach the fields.
     */
    public void setProperty(int propertyIndex, java.lang.Object value) {
}

    /**
     * Always returns null, and setInnerText below discards its argument.
     */
    public String getInnerText() {
        return null;
    }

    public void setInnerText(String s) {
    }

}

/*
 * Holds four allowance values read from a SOAP object and exposes them to ksoap2 by index, 0
 * AllowanceID through 3 DefaultValue, with getProperty, getPropertyInfo and getPropertyCount
 * sharing that order.
 */
package com.FensaLio.WebServices.Service1;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Allowance implements KvmSerializable{
    
    /**
     * The fields use wrapper types, so each one can hold null. A null SoapObject leaves all four
     * fields null.
     */
    public Integer allowanceID;
    
    public String allowanceLabel;
    
    public Boolean allowanceRequired;
    
    public String defaultValue;
    
    /**
     * Delegates each read to SoapPropertyHelper using the wire name. There is no no-argument
     * constructor, so every instance is built from a SoapObject argument, which may be null.
     */
    public Allowance (SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        allowanceID = SoapPropertyHelper.getIntFromSoapObject(soapObject, "AllowanceID");
        allowanceLabel = SoapPropertyHelper.getStringFromSoapObject(soapObject, "AllowanceLabel");
        allowanceRequired = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "AllowanceRequired");
        defaultValue = SoapPropertyHelper.getStringFromSoapObject(soapObject, "DefaultValue");
        
    }

    public java.lang.Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                return allowanceID;
            case 1:
                return allowanceLabel;
            case 2:
                return allowanceRequired;
            case 3:
                return defaultValue;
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
     * Indexes outside 0 to 3 leave info unchanged, and getProperty returns null for the same
     * indexes.
     */
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable properties, org.ksoap2.serialization.PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AllowanceID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AllowanceLabel";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowanceRequired";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DefaultValue";
                break;
            default:break;
        }
}

    /**
     * Discards writes, so the fields are set only by the constructor or by direct assignment.
     */
    public void setProperty(int propertyIndex, java.lang.Object value) {
}

}

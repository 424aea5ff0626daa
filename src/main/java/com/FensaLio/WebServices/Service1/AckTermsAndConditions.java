/*
 * The constructor copies each named child element of the reply SoapObject into a field through
 * SoapPropertyHelper. getPropertyCount, getProperty and getPropertyInfo then present those fields
 * to ksoap2 by index. The element names read in the constructor are the same names getPropertyInfo
 * reports, so both sides describe one element layout.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Reply to acknowledging the terms and conditions: the common success flag, token and messages.
 * Indexes 0 to 4 are shared by getProperty and getPropertyInfo.
 */
public class AckTermsAndConditions implements KvmSerializable {

    public boolean success;
    public String authenticationToken;
    public String responseTitle;
    public String responseMessage;
    public String errorField;

    public AckTermsAndConditions()
    {
    }

    public AckTermsAndConditions(SoapObject soapObject)
    {
        // A null element leaves every field at its default.
        if (soapObject == null)
            return;
        // Success is read as a boolean, and the other four fields are read as strings.
        success = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "Success");
        authenticationToken = SoapPropertyHelper.getStringFromSoapObject(soapObject, "AuthenticationToken");
        responseTitle = SoapPropertyHelper.getStringFromSoapObject(soapObject, "ResponseTitle");
        responseMessage = SoapPropertyHelper.getStringFromSoapObject(soapObject, "ResponseMessage");
        errorField = SoapPropertyHelper.getStringFromSoapObject(soapObject, "ErrorField");
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Index order must match getPropertyInfo; success comes back boxed as a Boolean.
        switch (propertyIndex) {
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return responseTitle;
            case 3:
                return responseMessage;
            case 4:
                return errorField;
        }
        // Any index outside 0 to 4 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // ksoap2 walks indexes from 0 to this count minus 1, so adding a field means changing this
        // count, getProperty and getPropertyInfo together.
        return 5;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // An index outside 0 to 4 leaves info as it was passed in.
        switch (propertyIndex) {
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
        }
    }
}

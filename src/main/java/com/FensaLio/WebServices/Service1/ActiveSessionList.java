/*
 * The constructor reads the common success flag, token and messages by name through
 * SoapPropertyHelper and wraps the ActiveSessions element in a VectorActiveSession, while the
 * index methods expose the six fields to ksoap2. The session list sits at index 2, between the
 * token and the messages, so the message fields are at 3 to 5 here rather than 2 to 4 as in
 * AckTermsAndConditions.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Reply to GetActiveMobileSessions: the common success flag, token and messages, and the user's
 * active sessions. Indexes 0 to 5 are shared by getProperty and getPropertyInfo.
 */
public class ActiveSessionList implements KvmSerializable {

    public boolean success;
    public String authenticationToken;
    /**
     * Stays null when the reply has no ActiveSessions element or the constructor got a null
     * SoapObject, so callers must check it before reading.
     */
    public VectorActiveSession activeSessions;
    public String responseTitle;
    public String responseMessage;
    public String errorField;

    public ActiveSessionList()
    {
    }

    public ActiveSessionList(SoapObject soapObject)
    {
        // A null element leaves every field at its default.
        if (soapObject == null)
            return;
        success = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "Success");
        authenticationToken = SoapPropertyHelper.getStringFromSoapObject(soapObject, "AuthenticationToken");
        // Checking hasProperty first means a missing element leaves activeSessions null instead of
        // reaching getSoapObjectFromSoapObject.
        if (soapObject.hasProperty("ActiveSessions"))
            activeSessions = new VectorActiveSession(SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "ActiveSessions"));
        responseTitle = SoapPropertyHelper.getStringFromSoapObject(soapObject, "ResponseTitle");
        responseMessage = SoapPropertyHelper.getStringFromSoapObject(soapObject, "ResponseMessage");
        errorField = SoapPropertyHelper.getStringFromSoapObject(soapObject, "ErrorField");
    }

    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                // Returns the wrapper object itself, which getPropertyInfo types as VECTOR_CLASS.
                return activeSessions;
            case 3:
                return responseTitle;
            case 4:
                return responseMessage;
            case 5:
                return errorField;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // There are six indexes, 0 to 5; changing the field set means updating this count,
        // getProperty and getPropertyInfo together.
        return 6;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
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
                // VECTOR_CLASS marks ActiveSessions as a list element for ksoap2, unlike the
                // string and boolean entries.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "ActiveSessions";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
        }
    }
}

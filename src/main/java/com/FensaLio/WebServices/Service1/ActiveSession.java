/*
 * The constructor copies three string elements by name from a SoapObject through
 * SoapPropertyHelper. The index methods expose the same three fields to ksoap2 under the same
 * names, in the order device ID, model, last accessed.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * One signed-in device of the user, as listed by GetActiveMobileSessions. Indexes 0 to 2 are
 * shared by getProperty and getPropertyInfo.
 */
public class ActiveSession implements KvmSerializable {

    public String deviceID;
    public String deviceModel;
    public String lastAccessed;

    public ActiveSession()
    {
    }

    public ActiveSession(SoapObject soapObject)
    {
        // A null element leaves every field at its default.
        if (soapObject == null)
            return;
        // All three values are read as strings, including lastAccessed, which is kept unparsed.
        deviceID = SoapPropertyHelper.getStringFromSoapObject(soapObject, "DeviceID");
        deviceModel = SoapPropertyHelper.getStringFromSoapObject(soapObject, "DeviceModel");
        lastAccessed = SoapPropertyHelper.getStringFromSoapObject(soapObject, "LastAccessed");
    }

    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case 0:
                return deviceID;
            case 1:
                return deviceModel;
            case 2:
                return lastAccessed;
        }
        // Indexes outside 0 to 2 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must stay equal to the cases in getProperty and getPropertyInfo, since ksoap2
        // asks for indexes 0 to count minus 1.
        return 3;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // An unknown index leaves info unchanged.
        switch (propertyIndex) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DeviceID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DeviceModel";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastAccessed";
                break;
        }
    }
}

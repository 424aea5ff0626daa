package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * One additional-information toggle of a timesheet: its label and whether it is on. It is read
 * from a timesheet and sent back with the upload calls. Indexes 0 to 1 are shared by getProperty
 * and getPropertyInfo.
 */
public class AdditionalInfoItem implements KvmSerializable {

    public String additionalInfoType;
    public boolean additionalInfoOn;

    public AdditionalInfoItem()
    {
    }

    public AdditionalInfoItem(SoapObject soapObject)
    {
        // A null element leaves every field at its default.
        if (soapObject == null)
            return;
        additionalInfoType = SoapPropertyHelper.getStringFromSoapObject(soapObject, "AdditionalInfoType");
        additionalInfoOn = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "AdditionalInfoOn");
    }

    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case 0:
                return additionalInfoType;
            case 1:
                return additionalInfoOn;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        switch (propertyIndex) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AdditionalInfoType";
                break;
            case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AdditionalInfoOn";
                break;
        }
    }
}

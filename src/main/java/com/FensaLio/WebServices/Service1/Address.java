/*
 * Turns one address element of a SOAP reply into five public string fields, and hands the same
 * fields back to the ksoap2 serializer by index when an Address is written out. The constructor
 * reads each child element by its name. getProperty, getPropertyCount and getPropertyInfo must
 * agree on the index order and the count, because the serializer pairs the value at an index with
 * the name and type given for that same index.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Postal address of the personal details: street (address1), address2, suburb or city (address3),
 * state and post code. Indexes 0 to 4 are shared by getProperty and getPropertyInfo.
 */
public class Address implements KvmSerializable {

    public String address1;
    public String address2;
    public String address3;
    public String state;
    public String postCode;

    public Address()
    {
    }

    /**
     * Each field is looked up by its element name through SoapPropertyHelper, so the order of
     * these lines does not matter.
     */
    public Address(SoapObject soapObject)
    {
        // A null element leaves every field at its default.
        if (soapObject == null)
            return;
        address1 = SoapPropertyHelper.getStringFromSoapObject(soapObject, "Address1");
        address2 = SoapPropertyHelper.getStringFromSoapObject(soapObject, "Address2");
        address3 = SoapPropertyHelper.getStringFromSoapObject(soapObject, "Address3");
        state = SoapPropertyHelper.getStringFromSoapObject(soapObject, "State");
        postCode = SoapPropertyHelper.getStringFromSoapObject(soapObject, "PostCode");
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Any index outside 0 to 4 falls through and returns null.
        switch (propertyIndex) {
            case 0:
                return address1;
            case 1:
                return address2;
            case 2:
                return address3;
            case 3:
                return state;
            case 4:
                return postCode;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count bounds the indexes the serializer asks for, so it must match the cases in
        // both switches.
        return 5;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // The names set here are the element names the constructor reads, so a written Address
        // uses the same names as a parsed one; an index outside 0 to 4 leaves info unchanged.
        switch (propertyIndex) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Address1";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Address2";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Address3";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "State";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PostCode";
                break;
        }
    }
}

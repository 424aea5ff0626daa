/*
 * Turns one alert element of a SOAP reply into five public string fields, and gives them back to
 * the ksoap2 serializer by index when an Alert is written out. The constructor fills the fields by
 * element name. The three indexed methods must keep the same order and count, because the
 * serializer joins the value at an index with the name and type given for that index.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * One alert of an alerts reply: a title, help text, text, and a link text with its URL. Indexes 0
 * to 4 are shared by getProperty and getPropertyInfo.
 */
public class Alert implements KvmSerializable {

    public String title;
    public String helptext;
    public String text;
    public String linkText;
    public String uRL;

    public Alert()
    {
    }

    /**
     * Each field is looked up by its element name, so helptext comes from "HelpText" and uRL from
     * "URL".
     */
    public Alert(SoapObject soapObject)
    {
        // A null element leaves every field at its default.
        if (soapObject == null)
            return;
        title = SoapPropertyHelper.getStringFromSoapObject(soapObject, "Title");
        helptext = SoapPropertyHelper.getStringFromSoapObject(soapObject, "HelpText");
        text = SoapPropertyHelper.getStringFromSoapObject(soapObject, "Text");
        linkText = SoapPropertyHelper.getStringFromSoapObject(soapObject, "LinkText");
        uRL = SoapPropertyHelper.getStringFromSoapObject(soapObject, "URL");
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Any index outside 0 to 4 falls through and returns null.
        switch (propertyIndex) {
            case 0:
                return title;
            case 1:
                return helptext;
            case 2:
                return text;
            case 3:
                return linkText;
            case 4:
                return uRL;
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
        // The names set here match those the constructor reads, so a written Alert uses the same
        // element names as a parsed one; an index outside 0 to 4 leaves info unchanged.
        switch (propertyIndex) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Title";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "HelpText";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Text";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LinkText";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "URL";
                break;
        }
    }
}

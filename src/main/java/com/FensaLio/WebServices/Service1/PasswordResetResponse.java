/*
 * Holds a reply made of a success flag, a title, a message and the name of a field the reply
 * points to. The SoapObject constructor copies each element that is present, taking a
 * SoapPrimitive's text or an already typed Boolean or String. ksoap2 writes it back by walking
 * indexes 0 to 3 through getPropertyInfo for the name and type and getProperty for the value.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PasswordResetResponse implements KvmSerializable
{
    public boolean success;
    public String responseTitle;
    public String responseMessage;
    public String errorField;

    public PasswordResetResponse()
    {
    }

    public PasswordResetResponse(SoapObject soapObject)
    {
        // A null source leaves success false and the three strings null.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            // Only an exact SoapPrimitive matches here. Any other type than Boolean falls through
            // and leaves success false.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // For example, "True" gives true, while "1" gives false.
                this.success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean)
            {
                this.success = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.responseTitle = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.responseTitle = (String)obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.responseMessage = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.responseMessage = (String)obj;
            }
        }
        // When the reply has no ErrorField element, errorField stays null.
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.errorField = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.errorField = (String)obj;
            }
        }
    }

    /**
     * The order must match getPropertyInfo and the count of 4, and an index outside 0 to 3 returns
     * null.
     */
    public Object getProperty(int propertyIndex)
    {
        switch(propertyIndex)
        {
            case 0:
                return this.success;
            case 1:
                return this.responseTitle;
            case 2:
                return this.responseMessage;
            case 3:
                return this.errorField;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 4;
    }

    public void setProperty(int index, Object value)
    {
    }

    /**
     * An index outside 0 to 3 leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
        }
    }

    public String getInnerText()
    {
        return null;
    }

    public void setInnerText(String s)
    {
    }
}

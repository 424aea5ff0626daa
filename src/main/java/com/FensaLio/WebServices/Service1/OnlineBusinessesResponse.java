/*
 * Holds a service reply made of a success flag, a count, a nested business collection, and a title
 * and message. The SoapObject constructor fills each field only when its element is present. It
 * converts SoapPrimitive text with the standard parse methods or accepts a value that is already
 * typed. ksoap2 writes the object back through the KvmSerializable methods, which pair indexes 0
 * to 4 across getProperty and getPropertyInfo. Both switches and getPropertyCount must therefore
 * change together.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnlineBusinessesResponse implements KvmSerializable
{
    public boolean success;
    public int count;
    public VectorBusiness businesses;
    public String responseTitle;
    public String responseMessage;

    public OnlineBusinessesResponse()
    {
    }

    public OnlineBusinessesResponse(SoapObject soapObject)
    {
        // With a null source the object keeps success false, count 0 and every reference field
        // null.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // Only "true" in any letter case gives true; "1" or "yes" gives false.
                this.success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean)
            {
                this.success = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // Integer.parseInt needs plain integer text: "12" gives 12, while "" or "12.0"
                // throws NumberFormatException out of the constructor.
                this.count = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number)
            {
                // Any Number is narrowed with intValue, so a Double of 12.9 becomes 12 and a Long
                // beyond the int range wraps.
                this.count = ((Number)obj).intValue();
            }
        }
        if (soapObject.hasProperty("Businesses"))
        {
            // A Businesses value that is not a nested SoapObject is taken as null.
            SoapObject child =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "Businesses");
            // businesses is non-null whenever the Businesses element exists, whatever its content.
            this.businesses = new VectorBusiness(child);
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
    }

    /**
     * The cases must stay in step with getPropertyInfo. count comes back boxed as an Integer,
     * matching the INTEGER_CLASS declared for index 1. Indexes outside 0 to 4 return null.
     */
    public Object getProperty(int propertyIndex)
    {
        switch(propertyIndex)
        {
            case 0:
                return this.success;
            case 1:
                return this.count;
            case 2:
                return this.businesses;
            case 3:
                return this.responseTitle;
            case 4:
                return this.responseMessage;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 5;
    }

    public void setProperty(int index, Object value)
    {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        // An index outside 0 to 4 leaves info unchanged, so ksoap2 sees no name or type for it.
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Count";
                break;
            case 2:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Businesses";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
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

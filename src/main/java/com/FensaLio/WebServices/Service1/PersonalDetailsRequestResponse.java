/*
 * Holds the reply to a personal-details request: a success flag, an authentication token, a title,
 * a message, an error field name and a nested PersonalDetails. The SoapObject constructor fills
 * each field only when its element exists. It converts SoapPrimitive text, accepts already typed
 * values, and builds the nested details from a child SoapObject via SoapPropertyHelper. For
 * writing, ksoap2 reads indexes 0 to 5 through getPropertyInfo and getProperty, so those switches
 * and getPropertyCount must stay aligned.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PersonalDetailsRequestResponse implements KvmSerializable
{
    public boolean success;
    public String authenticationToken;
    public String responseTitle;
    public String responseMessage;
    public String errorField;
    public PersonalDetails personalDetails;

    public PersonalDetailsRequestResponse()
    {
    }

    public PersonalDetailsRequestResponse(SoapObject soapObject)
    {
        // A null source leaves success false and every other field null.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // Boolean.parseBoolean is true only for "true" in any letter case, so "1" yields
                // false.
                this.success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean)
            {
                this.success = (Boolean)obj;
            }
        }
        // The token is kept exactly as the element's text. An element of another type than
        // SoapPrimitive or String leaves it null.
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.authenticationToken = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.authenticationToken = (String)obj;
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
        // errorField stays null when the element is absent.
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
        if (soapObject.hasProperty("PersonalDetails"))
        {
            // A PersonalDetails that is a primitive rather than a nested element is taken as
            // null. A null child yields a PersonalDetails with all fields null, because
            // that constructor returns early on null.
            SoapObject child =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "PersonalDetails");
            // personalDetails is non-null whenever the element exists, so checking it for null
            // only tells whether the element was present.
            this.personalDetails = new PersonalDetails(child);
        }
    }

    /**
     * Index 5 returns the nested PersonalDetails object, and index 0 returns success boxed as a
     * Boolean. An index outside 0 to 5 returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        switch(propertyIndex)
        {
            case 0:
                return this.success;
            case 1:
                return this.authenticationToken;
            case 2:
                return this.responseTitle;
            case 3:
                return this.responseMessage;
            case 4:
                return this.errorField;
            case 5:
                return this.personalDetails;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 6;
    }

    public void setProperty(int index, Object value)
    {
    }

    /**
     * Index 5 names PersonalDetails.class as the type, marking a nested structure. The other
     * indexes use PropertyInfo constants, and an unknown index leaves info unchanged.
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
            case 5:
                info.type = PersonalDetails.class;
                info.name = "PersonalDetails";
                break;
        }
    }

    /**
     * Returns null, so no inner text is produced alongside the properties.
     */
    public String getInnerText()
    {
        return null;
    }

    public void setInnerText(String s)
    {
    }
}

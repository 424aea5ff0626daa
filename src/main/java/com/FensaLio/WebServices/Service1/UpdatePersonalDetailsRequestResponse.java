/*
 * Carries the reply to a personal-details update: a success flag, a session token, three message
 * strings and an optional nested PersonalDetails. The SoapObject constructor fills the fields from
 * properties with matching names. The three index methods expose them as six properties in one
 * order, with PersonalDetails last at index 5.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UpdatePersonalDetailsRequestResponse implements KvmSerializable
{
    public boolean success;

    public String authenticationToken;

    public String responseTitle;

    public String responseMessage;

    public String errorField;

    /**
     * Null unless the reply holds a "PersonalDetails" child that is itself a SoapObject.
     */
    public PersonalDetails personalDetails;

    public UpdatePersonalDetailsRequestResponse () {};

    /**
     * Each property is optional: an absent one, or a value of an unexpected type, leaves false or
     * null. Text primitives become the string as received, and a boolean property is true only for
     * text equal to "true" in any letter case.
     */
    public UpdatePersonalDetailsRequestResponse (SoapObject soapObject){
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                success = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                success = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                authenticationToken = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                responseTitle = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                responseTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                responseMessage = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                responseMessage = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                errorField = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                errorField = (String) obj;
            }
        }
        // The instanceof test also rejects null, so a nil or primitive value leaves
        // personalDetails null instead of passing it to the PersonalDetails constructor.
        if (soapObject.hasProperty("PersonalDetails")) {
            Object obj = soapObject.getProperty("PersonalDetails");
            if (obj instanceof SoapObject) {
                SoapObject j =(SoapObject) obj;
                personalDetails = new PersonalDetails(j);
            }
        }

    }
    /**
     * Index order differs from UpdatePayOn: here the nested object comes last, at 5, so the two
     * classes cannot share index constants. Any index outside 0 to 5 returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch(index){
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
            case 5:
                return personalDetails;
        }
        return null;
    }

    /**
     * The 6 must match the cases in getProperty and getPropertyInfo; a new field needs a case in
     * both and a higher count.
     */
    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
        switch(index){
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
                // Passes the PersonalDetails class as the type, so the value at index 5 is
                // described as a nested complex object.
                info.type = PersonalDetails.class;
                info.name = "PersonalDetails";
                break;
        }
    }

    /**
     * Does nothing, so personalDetails and the other fields change only through the constructor or
     * by direct assignment to the public fields.
     */
    @Override
    public void setProperty(int index, Object value) {

    }
    /**
     * Returns null, and setInnerText drops its argument; no text content is kept.
     */
    public String getInnerText()   {
        return null;
    }
    public void setInnerText(String s){}

}

/*
 * Converts a SOAP reply listing authorisers into public fields: the outcome flags, the token, a
 * count, a permission flag with its message, a VectorAuthoriser list and the reply texts. The
 * SoapObject constructor reads each named property independently. It parses SoapPrimitive text or
 * takes a value that is already a Boolean, Number or String, and it builds the authoriser list
 * through SoapPropertyHelper. getProperty, getPropertyInfo and getPropertyCount share one
 * nine-slot index order, 0 Success through 8 ErrorField, which is how ksoap2 pairs each value with
 * its wire name and type. setProperty and setInnerText discard their input.
 */
package com.FensaLio.WebServices.Service1;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AuthoriserDetails implements KvmSerializable{
    
    public boolean success;
    
    public String authenticationToken;
    
    public int count;
    
    public boolean allowNewAuthoriser;
    
    public String newAuthoriserMessage;
    
    public VectorAuthoriser authorisers;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    /**
     * Leaves both flags false, count 0, and authorisers and all strings null.
     */
    public AuthoriserDetails () {
    }
    
    /**
     * A null argument returns with every field at its default. A property that is absent, or holds
     * an unexpected type, also keeps its default.
     */
    public AuthoriserDetails (SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // Only an exact SoapPrimitive is parsed. parseBoolean gives true for "true" or
                // "TRUE" and false for any other text, such as "1".
                success = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean)
                success = (Boolean) obj;
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            authenticationToken = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                authenticationToken = (String) obj;
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            // Integer.parseInt throws NumberFormatException on non-integer text such as "" or
            // "2.5", which aborts construction; "3" gives 3. count is read as sent and is never
            // compared with the size of authorisers.
            count = Integer.parseInt(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Number)
                count = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("AllowNewAuthoriser"))
        {
            Object obj = soapObject.getProperty("AllowNewAuthoriser");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // The flag stays false when the property is missing, so an absent
                // AllowNewAuthoriser reads the same as an explicit false.
                allowNewAuthoriser = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            }
            else if (obj!= null && obj instanceof java.lang.Boolean)
                allowNewAuthoriser = (Boolean) obj;
        }
        if (soapObject.hasProperty("NewAuthoriserMessage"))
        {
            Object obj = soapObject.getProperty("NewAuthoriserMessage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            newAuthoriserMessage = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                newAuthoriserMessage = (String) obj;
        }
        if (soapObject.hasProperty("Authorisers"))
        {
            // Unlike the other properties, this one has no type check: whatever the helper returns
            // is cast to SoapObject and passed to VectorAuthoriser. authorisers is therefore
            // assigned whenever the reply has an Authorisers property.
            Object obj = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "Authorisers");
            authorisers = new VectorAuthoriser((SoapObject) obj);
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            responseTitle = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                responseTitle = (String) obj;
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            responseMessage = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                responseMessage = (String) obj;
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            errorField = ((SoapPrimitive) obj).toString();
            }
            else if (obj!= null && obj instanceof java.lang.String)
                errorField = (String) obj;
        }
        
    }

    /**
     * The index order must match getPropertyInfo; for example, index 5 returns the authorisers
     * list. Any index outside 0 to 8 returns null.
     */
    public java.lang.Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return count;
            case 3:
                return allowNewAuthoriser;
            case 4:
                return newAuthoriserMessage;
            case 5:
                return authorisers;
            case 6:
                return responseTitle;
            case 7:
                return responseMessage;
            case 8:
                return errorField;
        }
        return null;
}

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo, so adding a field means
     * updating all three.
     */
    public int getPropertyCount() {
        return 9;
}

    /**
     * Sets the wire name and ksoap2 type for an index; for example, index 5 gives VECTOR_CLASS and
     * "Authorisers". The properties table is never read, and an unknown index leaves info
     * untouched.
     */
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable properties, org.ksoap2.serialization.PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AuthenticationToken";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Count";
                break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowNewAuthoriser";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "NewAuthoriserMessage";
                break;
            case 5:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Authorisers";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
            default:break;
        }
}

    /**
     * Discards writes, so the fields change only through the constructor or by direct assignment.
     */
    public void setProperty(int propertyIndex, java.lang.Object value) {
}

    /**
     * Always returns null, and setInnerText below ignores its argument.
     */
    public String getInnerText() {
        return null;
    }

    public void setInnerText(String s) {
    }

}

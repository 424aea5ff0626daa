/*
 * Holds six reply fields, a success flag and five strings, and fills them from a ksoap2
 * SoapObject. The same fields are handed back to ksoap2 by index through the KvmSerializable
 * methods. The constructor looks each field up by element name, while getProperty and
 * getPropertyInfo map indexes 0 to 5 to those same fields and names, so all three must change
 * together. Properties missing from the reply keep Java defaults: success stays false and the
 * strings stay null.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Properties
 * 0 Success of type boolean
 * 1 AuthenticationToken of type String
 * 2 ResponseTitle of type String
 * 3 ResponseMessage of type String
 * 4 ErrorField of type String
 * 5 BankShortName of type String
 */
public class ValidateBSBRequestResponse implements KvmSerializable {
    
    /**
    * Public member variables for properties
    */
    	public boolean success;
    	public String authenticationToken;
    	public String responseTitle;
    	public String responseMessage;
    	public String errorField;
    	public String bankShortName;
    
    /**
    * Constructor
    */
    public  ValidateBSBRequestResponse()
    {
    }

    /**
    * Constructor using fields from SOAP return object
    */
    public  ValidateBSBRequestResponse(SoapObject soapObject)
    {
        // A null object gives an instance with every field at its default instead of throwing.
        if (soapObject == null) 
		{
		    return;
		}
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            // Only an object whose runtime class is exactly SoapPrimitive takes this branch. Its
            // text goes through Boolean.parseBoolean, so "true" in any letter case gives true, and
            // any other text, such as "1" or "yes", gives false.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            SoapPrimitive primitive =(SoapPrimitive) obj;
            success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                success = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            // Same rule as for Success: a SoapPrimitive contributes its text, a String is used as
            // is, and anything else, including null, leaves the field null.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            SoapPrimitive primitive =(SoapPrimitive) obj;
            authenticationToken = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            SoapPrimitive primitive =(SoapPrimitive) obj;
            responseTitle = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                responseTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            SoapPrimitive primitive =(SoapPrimitive) obj;
            responseMessage = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                responseMessage = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            SoapPrimitive primitive =(SoapPrimitive) obj;
            errorField = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                errorField = (String) obj;
            }
        }
        // Each property is looked up by name rather than by position, so the order of these reads
        // has no effect on the result.
        if (soapObject.hasProperty("BankShortName"))
        {
            Object obj = soapObject.getProperty("BankShortName");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            SoapPrimitive primitive =(SoapPrimitive) obj;
            bankShortName = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                bankShortName = (String) obj;
            }
        }}
        
        
    
    /**
     * Index order follows the class comment; success is returned boxed as a Boolean, and any other
     * index, such as 6 or -1, gives null.
     */
    public Object getProperty(int propertyIndex) 
    {
        if (propertyIndex == 0)
    	{
            return success;
    	}
        if (propertyIndex == 1)
    	{
            return authenticationToken;
    	}
        if (propertyIndex == 2)
    	{
            return responseTitle;
    	}
        if (propertyIndex == 3)
    	{
            return responseMessage;
    	}
        if (propertyIndex == 4)
    	{
            return errorField;
    	}
        if (propertyIndex == 5)
    	{
            return bankShortName;
    	}
        return null;
    }

    /**
     * Must equal the number of indexes handled below; a count above six would reach indexes for
     * which getProperty returns null and getPropertyInfo sets nothing.
     */
    public int getPropertyCount() 
    {
        return 6;
    }

    public void setProperty(int index, Object value) 
    {
    }

    /**
     * The names set here are the same strings the constructor looks up, and the types match the
     * fields. An index outside 0 to 5 leaves info as it was passed in.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info) 
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
        }
        
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
        }
        
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ErrorField";
        }
        
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BankShortName";
        }
        
    }
    
    /**
     * No text content is reported for this element, only the named properties.
     */
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}

}

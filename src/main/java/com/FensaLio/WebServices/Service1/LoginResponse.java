/*
 * Holds a login reply: a success flag and a password-change flag, a count, an alias string, a list
 * of businesses, and a response title, message and error field. The SoapObject constructor reads
 * each element by name, parsing the flags as booleans and Count as an int, and hands the
 * Businesses element to VectorLoginBusiness. Through KvmSerializable the eight fields are exposed
 * at indexes 0 to 7, an order that getProperty, getPropertyInfo and getPropertyCount must share.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LoginResponse implements KvmSerializable {
    
    public boolean success;
    public int count;
    public boolean passwordChangeRequired;
    public String uAAlias;
    public VectorLoginBusiness businesses;
    public String responseTitle;
    public String responseMessage;
    public String errorField;

    public LoginResponse()
    {
    }
    
    /**
     * With a null SoapObject or missing elements, success and passwordChangeRequired stay false,
     * count stays 0 and the other fields stay null.
     */
    public LoginResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                success = Boolean.parseBoolean(primitive.toString());
                }
            else if (obj!= null && obj instanceof Boolean){
                success = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Integer.parseInt throws NumberFormatException for text that is not a whole int,
                // such as an empty element, and that exception leaves the constructor; the text 3
                // gives count 3.
                count = Integer.parseInt(primitive.toString());
                }
            else if (obj!= null && obj instanceof Number){
                count = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("PasswordChangeRequired"))
        {
            Object obj = soapObject.getProperty("PasswordChangeRequired");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Only the text true, in any letter case, sets the flag; False, 0 or an empty
                // element give false, so a reply must send true for the flag to be set.
                passwordChangeRequired = Boolean.parseBoolean(primitive.toString());
                }
            else if (obj!= null && obj instanceof Boolean){
                passwordChangeRequired = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("UAAlias"))
        {
            Object obj = soapObject.getProperty("UAAlias");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                uAAlias = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                uAAlias = (String) obj;
            }
        }
        if (soapObject.hasProperty("Businesses"))
        {
            // A Businesses value that is not a SoapObject is taken as null. count
            // is stored as sent and is never compared with the size of businesses.
            SoapObject vectorObject =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "Businesses");
                // The vector is built even from a null vectorObject, so businesses is non-null
                // whenever the element is present and null only when it is absent.
                businesses = new VectorLoginBusiness(vectorObject);
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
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
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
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
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorField = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                errorField = (String) obj;
            }
        }
    }
    /**
     * Index 1 returns count and index 2 returns passwordChangeRequired, both boxed, and index 4
     * returns the VectorLoginBusiness; indexes outside 0 to 7 return null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return success;
        }
        if(propertyIndex==1)
        {
            return count;
        }
        if(propertyIndex==2)
        {
            return passwordChangeRequired;
        }
        if(propertyIndex==3)
        {
            return uAAlias;
        }
        if(propertyIndex==4)
        {
            return businesses;
        }
        if(propertyIndex==5)
        {
            return responseTitle;
        }
        if(propertyIndex==6)
        {
            return responseMessage;
        }
        if(propertyIndex==7)
        {
            return errorField;
        }
        return null;
    }

    /**
     * The count of eight is one past the last index, 7, used in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 8;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Leaves info unchanged for indexes outside 0 to 7. Each name set here matches the element
     * name the constructor reads.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
        }
        if(index==1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Count";
        }
        if(index==2)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "PasswordChangeRequired";
        }
        if(index==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UAAlias";
        }
        if(index==4)
        {
            // Businesses is the only entry typed VECTOR_CLASS, and its value at index 4 is the
            // VectorLoginBusiness field.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "Businesses";
        }
        if(index==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        if(index==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        if(index==7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ErrorField";
        }
    }
    
    public String getInnerText() {
    	return null;
    }
    
    public void setInnerText(String s) {
    }}

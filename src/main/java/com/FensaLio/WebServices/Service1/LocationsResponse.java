/*
 * Holds a reply with a success flag, an authentication token, a count, a list of valid locations,
 * and a response title, message and error field. The SoapObject constructor fills each field from
 * the element of the same name. It converts text to boolean or int where the field needs it and
 * hands the ValidLocations element to VectorLocation. The KvmSerializable methods then expose the
 * seven fields at fixed indexes 0 to 6, and getPropertyCount, getProperty and getPropertyInfo all
 * share that order.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationsResponse implements KvmSerializable {
    
    public boolean success;
    public String authenticationToken;
    public int count;
    public VectorLocation validLocations;
    public String responseTitle;
    public String responseMessage;
    public String errorField;

    public LocationsResponse()
    {
    }
    
    /**
     * With a null SoapObject, or for any missing element, the fields keep their defaults: false
     * for success, 0 for count and null for the rest.
     */
    public LocationsResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Boolean.parseBoolean yields true only for the text true in any letter case, so
                // True gives true while 1 or an empty element gives false.
                success = Boolean.parseBoolean(primitive.toString());
                }
            else if (obj!= null && obj instanceof Boolean){
                success = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authenticationToken = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Integer.parseInt throws NumberFormatException on text such as an empty element
                // or 12.5, and that exception leaves the constructor; the text 7 gives count 7.
                count = Integer.parseInt(primitive.toString());
                }
            else if (obj!= null && obj instanceof Number){
                // A Number already decoded by the envelope is narrowed with intValue, so a Long of
                // 5 gives 5, but a value past the int range keeps only its low 32 bits.
                count = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("ValidLocations"))
        {
            // A primitive ValidLocations value, such as an empty element, is taken as null.
            SoapObject vectorObject =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "ValidLocations");
                // VectorLocation is built even when vectorObject is null, so validLocations is
                // non-null whenever the element is present and stays null only when the element is
                // absent.
                validLocations = new VectorLocation(vectorObject);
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
     * Indexes 0 to 6 follow the same order as getPropertyInfo, and primitives are boxed, so index
     * 0 returns a Boolean and index 2 returns an Integer; any other index returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return success;
        }
        if(propertyIndex==1)
        {
            return authenticationToken;
        }
        if(propertyIndex==2)
        {
            return count;
        }
        if(propertyIndex==3)
        {
            return validLocations;
        }
        if(propertyIndex==4)
        {
            return responseTitle;
        }
        if(propertyIndex==5)
        {
            return responseMessage;
        }
        if(propertyIndex==6)
        {
            return errorField;
        }
        return null;
    }

    /**
     * The count must be one more than the highest index handled in getProperty and
     * getPropertyInfo, here 6 + 1.
     */
    @Override
    public int getPropertyCount() {
        return 7;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
        }
        if(index==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
        }
        if(index==2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Count";
        }
        if(index==3)
        {
            // Index 3 is the only entry typed VECTOR_CLASS, and getProperty returns the
            // VectorLocation field at that index.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ValidLocations";
        }
        if(index==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        if(index==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        if(index==6)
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

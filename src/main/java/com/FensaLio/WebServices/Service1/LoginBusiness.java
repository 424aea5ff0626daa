/*
 * Holds one business entry of a login reply: an authentication token, a user type, a numeric
 * business ID, and business strings for short name, website, address, phone, fax, email and icon
 * image. The SoapObject constructor reads each element by name into its field, parsing BusinessID
 * as an int and taking every other value as text. The KvmSerializable side maps the ten fields to
 * indexes 0 to 9. getProperty returns the values and getPropertyInfo names and types them in the
 * same order, so a serializer can write them out under the same element names the constructor
 * reads.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LoginBusiness implements KvmSerializable {
    
    public String authenticationToken;
    public String userType;
    public int businessID;
    public String businessShortName;
    public String businessWebsiteURL;
    public String businessAddress;
    public String businessPhone;
    public String businessFax;
    public String businessEmail;
    public String businessIconImage;

    public LoginBusiness()
    {
    }
    
    /**
     * Each element is optional. A missing element, a null value or a value of an unexpected type
     * leaves its field null, or 0 for businessID.
     */
    public LoginBusiness(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            // A SoapPrimitive is matched by exact class and read through toString, which gives the
            // element's text; a String value that is already decoded is stored as is.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authenticationToken = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("UserType"))
        {
            Object obj = soapObject.getProperty("UserType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                userType = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                userType = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessID"))
        {
            Object obj = soapObject.getProperty("BusinessID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Integer.parseInt accepts only a whole number in int range. The text 42 gives 42,
                // but an empty element, 4.2 or a value past 2147483647 throws
                // NumberFormatException out of the constructor, so no LoginBusiness is built.
                businessID = Integer.parseInt(primitive.toString());
                }
            else if (obj!= null && obj instanceof Number){
                // A Number that is already decoded is narrowed with intValue, so a Long past the
                // int range keeps only its low 32 bits.
                businessID = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("BusinessShortName"))
        {
            Object obj = soapObject.getProperty("BusinessShortName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                businessShortName = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessShortName = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessWebsiteURL"))
        {
            Object obj = soapObject.getProperty("BusinessWebsiteURL");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                businessWebsiteURL = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessWebsiteURL = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessAddress"))
        {
            Object obj = soapObject.getProperty("BusinessAddress");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                businessAddress = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessAddress = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessPhone"))
        {
            Object obj = soapObject.getProperty("BusinessPhone");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                businessPhone = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessPhone = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessFax"))
        {
            Object obj = soapObject.getProperty("BusinessFax");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                businessFax = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessFax = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessEmail"))
        {
            Object obj = soapObject.getProperty("BusinessEmail");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                businessEmail = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessEmail = (String) obj;
            }
        }
        if (soapObject.hasProperty("BusinessIconImage"))
        {
            Object obj = soapObject.getProperty("BusinessIconImage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // The icon image is kept as the element's text, with no decoding.
                businessIconImage = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                businessIconImage = (String) obj;
            }
        }
    }
    /**
     * Index order here is the one getPropertyInfo uses: 0 is the token, 1 the user type, 2
     * businessID boxed as an Integer, and 3 to 9 the business strings; any other index returns
     * null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return authenticationToken;
        }
        if(propertyIndex==1)
        {
            return userType;
        }
        if(propertyIndex==2)
        {
            return businessID;
        }
        if(propertyIndex==3)
        {
            return businessShortName;
        }
        if(propertyIndex==4)
        {
            return businessWebsiteURL;
        }
        if(propertyIndex==5)
        {
            return businessAddress;
        }
        if(propertyIndex==6)
        {
            return businessPhone;
        }
        if(propertyIndex==7)
        {
            return businessFax;
        }
        if(propertyIndex==8)
        {
            return businessEmail;
        }
        if(propertyIndex==9)
        {
            return businessIconImage;
        }
        return null;
    }

    /**
     * The count of ten is one more than the highest index, 9, handled by getProperty and
     * getPropertyInfo; adding a field needs a branch in both methods and a higher count here.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Fills the type and name of the passed info for indexes 0 to 9; index 2 is the only
     * INTEGER_CLASS entry and the rest are STRING_CLASS. Any other index leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
        }
        if(index==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserType";
        }
        if(index==2)
        {
            // Typed as an integer to match the int businessID and the Integer that getProperty
            // returns at index 2.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "BusinessID";
        }
        if(index==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessShortName";
        }
        if(index==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessWebsiteURL";
        }
        if(index==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessAddress";
        }
        if(index==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessPhone";
        }
        if(index==7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessFax";
        }
        if(index==8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessEmail";
        }
        if(index==9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BusinessIconImage";
        }
    }
    
    public String getInnerText() {
    	return null;
    }
    
    public void setInnerText(String s) {
    }}

/*
 * Holds a reply listing client users: a success flag, a token, a count, a timesheet prefix, the
 * user list and the usual title, message and error field. The SoapObject constructor reads each
 * named property in turn. Scalars accept a SoapPrimitive converted from its text or an already
 * typed value. ClientUsers is pulled out as a nested SoapObject through SoapPropertyHelper and
 * wrapped in a VectorClientUser. Absent or null scalar properties leave their fields at false,
 * null or 0. getProperty, getPropertyInfo and getPropertyCount describe the same eight fields by
 * index 0 to 7, with ClientUsers declared as a vector at index 4.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClientUserDetails implements KvmSerializable {
    
    /**
     * False unless the reply carries a Success value.
     */
    public boolean success;
    
    public java.lang.String authenticationToken;
    
    /**
     * Stored as sent; the constructor does not compare it with the size of clientUsers.
     */
    public int count;
    
    public java.lang.String timesheetPrefix;
    
    /**
     * Null only when the reply has no ClientUsers property at all, because the constructor
     * otherwise always assigns a new VectorClientUser.
     */
    public VectorClientUser clientUsers;
    
    public java.lang.String responseTitle;
    
    public java.lang.String responseMessage;
    
    public java.lang.String errorField;
    
    public ClientUserDetails() {
        super();
    }
    
    /**
     * Properties are read one after another in this order, so an exception while converting one
     * leaves every later field unread.
     */
    public ClientUserDetails(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.success = Boolean.parseBoolean(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                this.success = (boolean)obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.authenticationToken = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.authenticationToken = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // Text "12" gives 12. Text such as "12.0" or "abc" makes Integer.parseInt throw
                // NumberFormatException, which leaves the constructor before TimesheetPrefix and
                // the fields after it are filled.
                this.count = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Number){
                // Any Number is narrowed by intValue, so a Double 7.9 becomes 7.
                this.count = ((Number)obj).intValue();
            }
        }
        if (soapObject.hasProperty("TimesheetPrefix"))
        {
            Object obj = soapObject.getProperty("TimesheetPrefix");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.timesheetPrefix = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.timesheetPrefix = (java.lang.String)obj;
            }
        }
        // A primitive value is taken as null, and the result, even when null, is handed to
        // VectorClientUser.
        if (soapObject.hasProperty("ClientUsers"))
        {
            SoapObject j=SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "ClientUsers");
            this.clientUsers = new VectorClientUser(j); 
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.responseTitle = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.responseTitle = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.responseMessage = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.responseMessage = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.errorField = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.errorField = (java.lang.String)obj;
            }
        }
    }
    
    /**
     * Always null, as for the other reply types.
     */
    public String getInnerText() {
        return null;
    }
    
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
            return timesheetPrefix;
        }
        if(propertyIndex==4)
        {
            return clientUsers;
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
    
    @Override
    public int getPropertyCount() {
        // Must stay equal to the eight indices handled in getProperty and getPropertyInfo.
        return 8;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Count";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TimesheetPrefix";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ClientUsers";
        }
        if(propertyIndex==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        if(propertyIndex==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        if(propertyIndex==7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ErrorField";
        }
    }
    
    public void setInnerText(String s) {
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
}

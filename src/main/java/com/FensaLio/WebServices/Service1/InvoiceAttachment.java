/*
 * Holds the reply about an invoice's attached image: success and image-available flags, the image
 * type and URL, and the title, message and error field. The SoapObject constructor copies each
 * named property, accepting a SoapPrimitive converted from its text or an already typed Boolean or
 * String. A missing or null property leaves the field false or null. getProperty, getPropertyInfo
 * and getPropertyCount expose the same seven fields by index 0 to 6 in one fixed order, so adding
 * a field means changing all three together.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InvoiceAttachment implements KvmSerializable {
    
    public boolean success;
    
    /**
     * Read independently of imageType and imageURL; nothing here clears or checks the URL when
     * this is false.
     */
    public boolean imageAvailable;
    
    public java.lang.String imageType;
    
    public java.lang.String imageURL;
    
    public java.lang.String responseTitle;
    
    public java.lang.String responseMessage;
    
    public java.lang.String errorField;
    
    public InvoiceAttachment() {
        super();
    }
    
    /**
     * A null SoapObject returns at once, leaving both flags false and every string null.
     */
    public InvoiceAttachment(SoapObject soapObject)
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
        if (soapObject.hasProperty("ImageAvailable"))
        {
            Object obj = soapObject.getProperty("ImageAvailable");
            // Exact SoapPrimitive class test. Its text "true" in any letter case gives true, and
            // any other text gives false.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.imageAvailable = Boolean.parseBoolean(j.toString());
                }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                this.imageAvailable = (boolean)obj;
            }
        }
        if (soapObject.hasProperty("ImageType"))
        {
            Object obj = soapObject.getProperty("ImageType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.imageType = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.imageType = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("ImageURL"))
        {
            Object obj = soapObject.getProperty("ImageURL");
            // The URL text is stored exactly as received; nothing here parses or checks it.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.imageURL = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.imageURL = (java.lang.String)obj;
            }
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
     * Always null, as the reply has no text content of its own.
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
            return imageAvailable;
        }
        if(propertyIndex==2)
        {
            return imageType;
        }
        if(propertyIndex==3)
        {
            return imageURL;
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
    
    @Override
    public int getPropertyCount() {
        return 7;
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
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ImageAvailable";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ImageType";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ImageURL";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTitle";
        }
        if(propertyIndex==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseMessage";
        }
        if(propertyIndex==6)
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

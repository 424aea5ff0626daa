/*
 * Carries a disclaimer as three strings, type, title and text, read from a SoapObject by property
 * name and exposed to ksoap2 as string properties at indices 0 to 2. Each property may arrive as a
 * SoapPrimitive, taken through its text, or as a String. Any other form, a null value or a missing
 * property leaves the field null. getProperty, getPropertyInfo and getPropertyCount must keep the
 * same order and count.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Disclaimer implements KvmSerializable {
    
    public java.lang.String type;
    
    public java.lang.String title;
    
    public java.lang.String text;
    
    public Disclaimer() {
        super();
    }
    
    /**
     * A null SoapObject leaves all three fields null.
     */
    public Disclaimer(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Type"))
        {
            Object obj = soapObject.getProperty("Type");
            // Only an exact SoapPrimitive class matches here; its text is stored unchanged.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.type = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.type = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("Title"))
        {
            Object obj = soapObject.getProperty("Title");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.title = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.title = (java.lang.String)obj;
            }
        }
        if (soapObject.hasProperty("Text"))
        {
            Object obj = soapObject.getProperty("Text");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.text = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.text = (java.lang.String)obj;
            }
        }
    }
    
    public String getInnerText() {
        return null;
    }
    
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return type;
        }
        if(propertyIndex==1)
        {
            return title;
        }
        if(propertyIndex==2)
        {
            return text;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        return 3;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Title";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Text";
        }
    }
    
    public void setInnerText(String s) {
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
}

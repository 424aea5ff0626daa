/*
 * Wraps a single FileType string read from a SoapObject and exposed to ksoap2 as the one property
 * at index 0. A SoapPrimitive is taken through its text and a String as is. Anything else, a null
 * value or an absent property leaves fileType null.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FileTypes implements KvmSerializable {
    
    public java.lang.String fileType;
    
    public FileTypes() {
        super();
    }
    
    public FileTypes(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("FileType"))
        {
            Object obj = soapObject.getProperty("FileType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                this.fileType = j.toString();
                }
            else if (obj!= null && obj instanceof java.lang.String){
                this.fileType = (java.lang.String)obj;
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
            return fileType;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        return 1;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FileType";
        }
    }
    
    public void setInnerText(String s) {
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
}

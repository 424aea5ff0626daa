/*
 * Maps a location record between a ksoap2 SoapObject and two string fields. The SoapObject
 * constructor reads LocationCode and LocationName by element name. The KvmSerializable methods
 * expose the same two values at indexes 0 and 1, so a serializer can write them out under those
 * names; getProperty, getPropertyInfo and getPropertyCount must agree on that order and count.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Location implements KvmSerializable {
    
    public String locationCode;
    public String locationName;

    public Location()
    {
    }
    
    /**
     * Each element is optional, and a missing element or a null value leaves its field null. A
     * SoapPrimitive is read as its text, a String already decoded is stored as is, and any other
     * value type is ignored.
     */
    public Location(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("LocationCode"))
        {
            Object obj = soapObject.getProperty("LocationCode");
            // The test matches the exact class, so a subclass of SoapPrimitive falls through to
            // the String check and is otherwise skipped.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                locationCode = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                locationCode = (String) obj;
            }
        }
        if (soapObject.hasProperty("LocationName"))
        {
            Object obj = soapObject.getProperty("LocationName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                locationName = primitive.toString();
                }
            else if (obj!= null && obj instanceof String){
                locationName = (String) obj;
            }
        }
    }
    /**
     * Index 0 gives the code and index 1 gives the name, the same order getPropertyInfo uses; any
     * other index returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return locationCode;
        }
        if(propertyIndex==1)
        {
            return locationName;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Indexes other than 0 and 1 leave the passed info as the caller gave it.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LocationCode";
        }
        if(index==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LocationName";
        }
    }
    
    public String getInnerText() {
    	return null;
    }
    
    public void setInnerText(String s) {
    }}

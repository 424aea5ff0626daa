/*
 * Holds one care record field, made of a label, type, value and order number, and maps it to and
 * from ksoap2 objects. The SoapObject constructor reads the four named properties and parses
 * FieldOrder to int. getProperty and getPropertyInfo expose the same four at indexes 0 to 3, under
 * the names the constructor reads.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CareRecordField implements KvmSerializable
{
	
    public String fieldLabel;
    
    public String fieldType;
    
    public String fieldValue;
    
    /**
     * Stays 0 when FieldOrder is absent, so an unordered field shares the value 0 with a field
     * ordered 0.
     */
    public int fieldOrder;
    
    public CareRecordField()
    {
    }
    
    /**
     * A null soapObject, or a property that is missing or null, leaves the matching field at null
     * or 0.
     */
    public CareRecordField(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("FieldLabel"))
        {
            Object obj = soapObject.getProperty("FieldLabel");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                fieldLabel = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                fieldLabel = (String) obj;
            }
        }
        if (soapObject.hasProperty("FieldType"))
        {
            Object obj = soapObject.getProperty("FieldType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                fieldType = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                fieldType = (String) obj;
            }
        }
        if (soapObject.hasProperty("FieldValue"))
        {
            Object obj = soapObject.getProperty("FieldValue");
            // fieldValue is kept as text whatever fieldType holds; no conversion happens here.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                fieldValue = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                fieldValue = (String) obj;
            }
        }
        if (soapObject.hasProperty("FieldOrder"))
        {
            Object obj = soapObject.getProperty("FieldOrder");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Text such as "3" gives 3, while "3.0" or a number beyond the int range throws
                // NumberFormatException out of the constructor.
                fieldOrder = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                // The cast unboxes through Integer, so only an Integer value passes; another
                // Number type throws ClassCastException.
                fieldOrder = (int) obj;
            }
        }
    }
    
    @Override
    public Object getProperty(int index)
    {
        switch(index)
        {
            case 0:
                return fieldLabel;
            case 1:
                return fieldType;
            case 2:
                return fieldValue;
            case 3:
                return fieldOrder;
        }
        // Indexes outside 0 to 3 return null, and getPropertyInfo leaves info unchanged for them.
        return null;
    }
    
    @Override
    public int getPropertyCount()
    {
        return 4;
    }
    
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
    {
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FieldLabel";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FieldType";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FieldValue";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "FieldOrder";
                break;
        }
    }
    
    @Override
    public void setProperty(int index, Object value)
    {
    }
    
    public String getInnerText() 
	{
		return null;
	}
    
    public void setInnerText(String s) 
	{
    }

}

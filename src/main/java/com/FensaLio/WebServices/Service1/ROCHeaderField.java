/*
 * Holds one name and value pair of strings, read from or written to a SOAP element with FieldName
 * and FieldValue children. The SoapObject constructor copies each child that is present, taking a
 * SoapPrimitive's text or a String as is. ksoap2 writes the pair back through getPropertyInfo and
 * getProperty at indexes 0 and 1.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ROCHeaderField implements KvmSerializable
{
    public String fieldName;
    public String fieldValue;

    public ROCHeaderField()
    {
    }

    public ROCHeaderField(SoapObject soapObject)
    {
        // A null source leaves both strings null. A missing child likewise leaves its field null.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("FieldName"))
        {
            Object obj = soapObject.getProperty("FieldName");
            // Only an exact SoapPrimitive takes this branch. Any other type than String leaves
            // fieldName null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.fieldName = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.fieldName = (String)obj;
            }
        }
        if (soapObject.hasProperty("FieldValue"))
        {
            Object obj = soapObject.getProperty("FieldValue");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.fieldValue = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.fieldValue = (String)obj;
            }
        }
    }

    /**
     * Index 0 is the name and 1 the value, matching getPropertyInfo. Any other index returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        switch(propertyIndex)
        {
            case 0:
                return this.fieldName;
            case 1:
                return this.fieldValue;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 2;
    }

    public void setProperty(int index, Object value)
    {
    }

    /**
     * An index other than 0 or 1 leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FieldName";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FieldValue";
                break;
        }
    }

    public String getInnerText()
    {
        return null;
    }

    public void setInnerText(String s)
    {
    }
}

/*
 * Holds one care worker remarks setting, made of an ID, a description and two int flags named
 * IsVisible and IsMandatory, and maps it to and from ksoap2 objects. The SoapObject constructor
 * reads the four named properties, and getProperty and getPropertyInfo expose them at indexes 0 to
 * 3 in one shared order.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CareWorkerRemarksSetting implements KvmSerializable
{
	
    public int responseID;
    
    public String responseDescription;
    
    /**
     * Kept as int, not boolean: the constructor parses it with Integer.parseInt, so text "1" gives
     * 1 while "true" throws NumberFormatException.
     */
    public int isVisible;
    
    /**
     * Read the same way as isVisible; nothing in this class limits either flag to 0 or 1.
     */
    public int isMandatory;
    
    public CareWorkerRemarksSetting()
    {
    }
    
    /**
     * Each property present with a non-null value overwrites its field. A null soapObject returns
     * at once, with responseID 0, description null and both flags 0.
     */
    public CareWorkerRemarksSetting(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("ResponseID"))
        {
            Object obj = soapObject.getProperty("ResponseID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseID = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                // Casting an Object to int unboxes through Integer, so only an Integer value
                // passes; a Long or other Number throws ClassCastException.
                responseID = (int) obj;
            }
        }
        if (soapObject.hasProperty("ResponseDescription"))
        {
            Object obj = soapObject.getProperty("ResponseDescription");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseDescription = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                responseDescription = (String) obj;
            }
        }
        if (soapObject.hasProperty("IsVisible"))
        {
            Object obj = soapObject.getProperty("IsVisible");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                isVisible = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                isVisible = (int) obj;
            }
        }
        if (soapObject.hasProperty("IsMandatory"))
        {
            Object obj = soapObject.getProperty("IsMandatory");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                isMandatory = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                isMandatory = (int) obj;
            }
        }
    }
    
    @Override
    public Object getProperty(int index)
    {
        switch(index)
        {
            case 0:
                return responseID;
            case 1:
                return responseDescription;
            case 2:
                return isVisible;
            case 3:
                return isMandatory;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount()
    {
        return 4;
    }
    
    /**
     * IsVisible and IsMandatory are typed INTEGER_CLASS here, matching the integer parsing in the
     * constructor.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
    {
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ResponseID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseDescription";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "IsVisible";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "IsMandatory";
                break;
        }
    }
    
    /**
     * Does nothing; values enter only through the SoapObject constructor or direct field
     * assignment.
     */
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

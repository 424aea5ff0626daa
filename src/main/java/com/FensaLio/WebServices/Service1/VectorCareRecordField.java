/*
 * Fills a Vector of CareRecordField from the complex children of a SOAP array, keeping their
 * order. ksoap2 then sees the same list through getProperty, getPropertyCount and getPropertyInfo,
 * each of which delegates to Vector.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorCareRecordField extends Vector<CareRecordField> implements KvmSerializable
{ 
    public  VectorCareRecordField() 
    {
    }

    /**
     * With null input nothing is added. Primitive or null children are skipped, so the resulting
     * size can fall below the child count; for example, five children with two primitives give
     * three elements.
     */
    public  VectorCareRecordField(SoapObject soapObject)
    {
        if (soapObject == null) 
		{
		    return;
		}
	
		if (soapObject != null) {
			int size = soapObject.getPropertyCount();
			for (int i=0; i< size; i++) {
				Object obj =  soapObject.getProperty(i);
				if (obj!= null && obj.getClass().equals(SoapObject.class)){
					SoapObject child =(SoapObject) soapObject.getProperty(i);
					CareRecordField item = new CareRecordField(child);
					this.add(item);
				}
			}
		}
    }
    
    public Object getProperty(int propertyIndex) 
    {
        return this.get(propertyIndex);
    }
    
    public int getPropertyCount() 
    {
        return this.size();
    }

    public void setProperty(int index, Object value) 
    {
    }

    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) 
    {
        // The same name and class are given for all indexes.
        info.name = "CareRecordField";
        info.type = CareRecordField.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

/*
 * Reads the complex children of a SOAP array into a Vector of CareRecordAttachment, one element
 * each, in the order they appear. The list is written back to ksoap2 through the property methods,
 * which take the count and elements directly from the Vector.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorCareRecordAttachment extends Vector<CareRecordAttachment> implements KvmSerializable
{ 
    public  VectorCareRecordAttachment() 
    {
    }

    /**
     * Null input leaves the list empty. Only children whose class is exactly SoapObject are
     * wrapped, so a primitive child among three leaves two elements.
     */
    public  VectorCareRecordAttachment(SoapObject soapObject)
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
					CareRecordAttachment item = new CareRecordAttachment(child);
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
        // Every index reports this single element name and class.
        info.name = "CareRecordAttachment";
        info.type = CareRecordAttachment.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

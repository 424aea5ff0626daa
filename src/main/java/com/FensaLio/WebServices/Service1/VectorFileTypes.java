/*
 * Converts the complex children of a SOAP array into FileTypes objects stored in order in this
 * Vector. The KvmSerializable methods forward to Vector, so ksoap2 writes out exactly what the
 * list holds.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorFileTypes extends Vector<FileTypes> implements KvmSerializable
{ 
    public  VectorFileTypes() 
    {
    }

    /**
     * Null input leaves the list empty. Only children whose class is exactly SoapObject are
     * wrapped; three children with one primitive give two elements.
     */
    public  VectorFileTypes(SoapObject soapObject)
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
					FileTypes item = new FileTypes(child);
					this.add(item);
				}
			}
		}
    }
    
    public Object getProperty(int propertyIndex) 
    {
        // An index outside 0 to size-1 throws from Vector.get.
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
        // The same name and class apply to all indexes.
        info.name = "FileTypes";
        info.type = FileTypes.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

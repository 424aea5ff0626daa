/*
 * Collects Alert objects parsed from the complex children of a SOAP array, in document order.
 * ksoap2 can then write the list out again, because the property methods delegate to Vector.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorAlert extends Vector<Alert> implements KvmSerializable
{ 
    public  VectorAlert() 
    {
    }

    /**
     * With null input the list stays empty. Primitive or null children are passed over, so two
     * object children around one primitive give a two-element list.
     */
    public  VectorAlert(SoapObject soapObject)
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
					Alert item = new Alert(child);
					this.add(item);
				}
			}
		}
    }
    
    public Object getProperty(int propertyIndex) 
    {
        // An index outside 0 to size-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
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
        // One name and class serve all indexes.
        info.name = "Alert";
        info.type = Alert.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

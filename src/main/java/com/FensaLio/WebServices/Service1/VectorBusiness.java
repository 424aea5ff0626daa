/*
 * Wraps each complex child of a SOAP array in a Business object and keeps them in document order.
 * ksoap2 reads the resulting list back through the property methods, which forward to Vector.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorBusiness extends Vector<Business> implements KvmSerializable
{ 
    public  VectorBusiness() 
    {
    }

    /**
     * Null input gives an empty list. A child whose class is not exactly SoapObject adds nothing,
     * so four children with one primitive give three elements.
     */
    public  VectorBusiness(SoapObject soapObject)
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
					Business item = new Business(child);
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
        // Every index gets the same name and class.
        info.name = "Business";
        info.type = Business.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

/*
 * Parses a SOAP array into a Vector of Authoriser, one entry per complex child in arrival order.
 * The same Vector backs the KvmSerializable methods, so elements added later with add are exposed
 * by index as well.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorAuthoriser extends Vector<Authoriser> implements KvmSerializable
{ 
    public  VectorAuthoriser() 
    {
    }

    /**
     * A null argument leaves the list empty. Children that are primitives or null are skipped, so
     * the element count can be smaller than the child count.
     */
    public  VectorAuthoriser(SoapObject soapObject)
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
					Authoriser item = new Authoriser(child);
					this.add(item);
				}
			}
		}
    }
    
    public Object getProperty(int propertyIndex) 
    {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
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
        // All indexes share this one element name and class.
        info.name = "Authoriser";
        info.type = Authoriser.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

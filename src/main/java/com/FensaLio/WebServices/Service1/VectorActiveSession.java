/*
 * Builds a list of ActiveSession objects from a SOAP array and exposes that list to ksoap2 by
 * index. Each complex child of the incoming object becomes one element, in document order, and the
 * KvmSerializable methods read straight from the Vector.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorActiveSession extends Vector<ActiveSession> implements KvmSerializable
{ 
    public  VectorActiveSession() 
    {
    }

    /**
     * Null input leaves the list empty. Children whose class is not exactly SoapObject, such as
     * primitives or nulls, are skipped, so three children with one primitive among them yield two
     * elements.
     */
    public  VectorActiveSession(SoapObject soapObject)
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
					ActiveSession item = new ActiveSession(child);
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
        // Every index reports one element name and class, since all elements share a type.
        info.name = "ActiveSession";
        info.type = ActiveSession.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

/*
 * Wraps each complex child of a SOAP array in a Location and keeps them in document order. The
 * same Vector answers ksoap2's property calls, so elements added later with add are serialized
 * along with the parsed ones.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorLocation extends Vector<Location> implements KvmSerializable
{ 
    public  VectorLocation() 
    {
    }

    /**
     * With null input the list stays empty. Primitive or null children are skipped, so element
     * indexes can run lower than child indexes.
     */
    public  VectorLocation(SoapObject soapObject)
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
					Location item = new Location(child);
					this.add(item);
				}
			}
		}
    }
    
    public Object getProperty(int propertyIndex) 
    {
        // Vector.get throws for any index outside 0 to size-1.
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
        // One element name and class describe every index.
        info.name = "Location";
        info.type = Location.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

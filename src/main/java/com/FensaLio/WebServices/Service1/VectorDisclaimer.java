/*
 * Creates one Disclaimer for each complex child of a SOAP array and keeps them in arrival order.
 * ksoap2 reads the list back through the property methods, whose count and elements come straight
 * from the Vector.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorDisclaimer extends Vector<Disclaimer> implements KvmSerializable
{ 
    public  VectorDisclaimer() 
    {
    }

    /**
     * An empty list results from null input. Children that are primitives or null are not added,
     * so the size can be smaller than the child count.
     */
    public  VectorDisclaimer(SoapObject soapObject)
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
					Disclaimer item = new Disclaimer(child);
					this.add(item);
				}
			}
		}
    }
    
    public Object getProperty(int propertyIndex) 
    {
        // Vector.get throws ArrayIndexOutOfBoundsException when the index is outside 0 to size-1.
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
        // Every index reports the same name and class.
        info.name = "Disclaimer";
        info.type = Disclaimer.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

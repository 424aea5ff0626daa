/*
 * Converts a SOAP array into a Vector of AdditionalInfoItem, one element per complex child, kept
 * in the order they arrive. The list is then served back to ksoap2 through the KvmSerializable
 * methods, which delegate to the Vector's own get and size.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorAdditionalInfoItem extends Vector<AdditionalInfoItem> implements KvmSerializable
{ 
    public  VectorAdditionalInfoItem() 
    {
    }

    /**
     * An empty list results from null input, and any child that is not exactly a SoapObject is
     * dropped, so element indexes can be lower than the child indexes.
     */
    public  VectorAdditionalInfoItem(SoapObject soapObject)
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
					AdditionalInfoItem item = new AdditionalInfoItem(child);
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
        // The same name and class are given for every index.
        info.name = "AdditionalInfoItem";
        info.type = AdditionalInfoItem.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

/*
 * Turns a SOAP array into a list of Allowance objects, one per complex child, and lets ksoap2 read
 * the list back by index. getFromSoapObject is the entry point when the array sits under a named
 * property of a parent object.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorAllowance extends Vector<Allowance> implements KvmSerializable
{ 
    public  VectorAllowance() 
    {
    }


    /**
     * This returns null when the named property is absent. A present value that is not a
     * SoapObject is taken as null.
     */
    static VectorAllowance getFromSoapObject(SoapObject soapObject, String inputString)
	{
		// soapObject must be non-null, or the hasProperty call throws. A present property always
		// produces a list, which is empty when the helper yields null, so a null result means only
		// that the name was absent.
		if (soapObject.hasProperty(inputString)){
			SoapObject child = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, inputString);
			return new VectorAllowance(child);
		}
		return null; 
	}
    

    
    public  VectorAllowance(SoapObject soapObject)
    {
        if (soapObject == null) 
		{
		    return;
		}

        // Only children whose class is exactly SoapObject become elements; two primitives and one
        // object give a one-element list.
        int size = soapObject.getPropertyCount();
		for (int i=0; i< size; i++) {
			Object obj =  soapObject.getProperty(i);
			if (obj!= null && obj.getClass().equals(SoapObject.class)){
				SoapObject child =(SoapObject) soapObject.getProperty(i);
				Allowance item = new Allowance(child);
				this.add(item);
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
        // Every index reports the same element name and class.
        info.name = "Allowance";
        info.type = Allowance.class;
    }
}

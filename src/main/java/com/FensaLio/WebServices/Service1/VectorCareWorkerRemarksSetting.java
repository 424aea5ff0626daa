/*
 * Turns each complex child of a SOAP array into a CareWorkerRemarksSetting and stores them in
 * order in this Vector. The KvmSerializable methods read from the same storage, so whatever the
 * list holds is what ksoap2 serializes.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorCareWorkerRemarksSetting extends Vector<CareWorkerRemarksSetting> implements KvmSerializable
{ 
    public  VectorCareWorkerRemarksSetting() 
    {
    }

    /**
     * A null argument yields an empty list. Children that are not exactly SoapObject are skipped,
     * so element positions shift down past any primitive child.
     */
    public  VectorCareWorkerRemarksSetting(SoapObject soapObject)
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
					CareWorkerRemarksSetting item = new CareWorkerRemarksSetting(child);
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
        // One element name and class cover every index.
        info.name = "CareWorkerRemarksSetting";
        info.type = CareWorkerRemarksSetting.class;
    }
    
    public String getInnerText()
	{
		return null;	
	}
	
	public void setInnerText(String s)
	{
	}
    

}

/*
 * Turns each nested SOAP node under an element into a SleepComponent held in this list, and lets
 * ksoap2 read the list back as KvmSerializable properties sharing one name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorSleepComponent extends Vector<SleepComponent> implements KvmSerializable
{
	public VectorSleepComponent()
	{
		super();
	}
	/**
	 * Children are visited in order, and only those whose class equals SoapObject are converted,
	 * so one null among three children leaves two components.
	 */
	public VectorSleepComponent(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new SleepComponent(j2)); 
		      }
	    }
	}
	}
	/**
	 * The index must be from 0 to size minus 1, or Vector.get throws.
	 */
	public Object getProperty(int index)
	{
		return this.get(index);
	}

	public int getPropertyCount()
	{
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "SleepComponent";
		info.type = SleepComponent.class;
	}
	public void setProperty(int index, Object value)
	{
	}
	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {
	}

}

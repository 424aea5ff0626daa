/*
 * Builds a list of Shift objects from the child nodes of a SOAP element and exposes it to ksoap2
 * as KvmSerializable properties, one per shift, all under one name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorShift extends Vector<Shift> implements KvmSerializable
{
	public VectorShift()
	{
		super();
	}
	/**
	 * Order is preserved; children that are null or not exactly SoapObject are dropped, so a node
	 * holding SoapObject, text, SoapObject gives two shifts.
	 */
	public VectorShift(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new Shift(j2)); 
		      }
	    }
	}
	}
	/**
	 * Vector.get throws when the index falls outside 0 to size minus 1.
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
		info.name = "Shift";
		info.type = Shift.class;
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

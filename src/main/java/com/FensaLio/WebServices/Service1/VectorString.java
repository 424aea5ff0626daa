/*
 * Gathers the text of every non-null child of a SOAP node into a list of strings and exposes the
 * list to ksoap2 as KvmSerializable properties, each typed String.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorString extends Vector<String> implements KvmSerializable
{
	public VectorString()
	{
		super();
	}
	/**
	 * Any non-null child is kept through its toString(), whatever its class; children "a", null,
	 * "b" give the list "a", "b".
	 */
	public VectorString(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null){
				  this.add(j.toString()); 
		      }
	    }
	}
	}
	/**
	 * Vector.get throws outside 0 to size minus 1.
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
		info.name = "String";
		info.type = String.class;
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

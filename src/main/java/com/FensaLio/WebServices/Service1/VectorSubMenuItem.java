/*
 * Reads the child nodes of a SOAP element into a list of SubMenuItem objects and lets ksoap2
 * serialize that list as KvmSerializable properties, all with a single name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorSubMenuItem extends Vector<SubMenuItem> implements KvmSerializable
{
	public VectorSubMenuItem()
	{
		super();
	}
	/**
	 * Children keep their order; null children and values whose class is not exactly SoapObject
	 * are skipped, so SoapObject, text, SoapObject produce two sub-items.
	 */
	public VectorSubMenuItem(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new SubMenuItem(j2)); 
		      }
	    }
	}
	}
	/**
	 * An index beyond 0 to size minus 1 makes Vector.get throw.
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
		info.name = "SubMenuItem";
		info.type = SubMenuItem.class;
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

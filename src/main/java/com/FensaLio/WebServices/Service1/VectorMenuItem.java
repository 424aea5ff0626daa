/*
 * Turns the children of a SOAP node into a list of MenuItem objects that ksoap2 can walk back out
 * as KvmSerializable properties, each reported with the same name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorMenuItem extends Vector<MenuItem> implements KvmSerializable
{
	public VectorMenuItem()
	{
		super();
	}
	/**
	 * Order is kept; a null child or one whose class is not exactly SoapObject is dropped, so a
	 * node with three children of which one is text yields two items.
	 */
	public VectorMenuItem(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new MenuItem(j2)); 
		      }
	    }
	}
	}
	/**
	 * Valid indexes run from 0 to size minus 1; Vector.get throws for anything else.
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
		info.name = "MenuItem";
		info.type = MenuItem.class;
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

/*
 * Converts the nested SOAP nodes of an element into a list of Timesheet objects and exposes the
 * list to ksoap2 as KvmSerializable properties, one per timesheet, all named and typed alike.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorTimesheet extends Vector<Timesheet> implements KvmSerializable
{
	public VectorTimesheet()
	{
		super();
	}
	/**
	 * Only children whose class equals SoapObject become timesheets, in their original order; a
	 * null child or text value is passed over, so three children with one text give two.
	 */
	public VectorTimesheet(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new Timesheet(j2)); 
		      }
	    }
	}
	}
	/**
	 * Vector.get throws unless the index lies in 0 to size minus 1.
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
		info.name = "Timesheet";
		info.type = Timesheet.class;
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

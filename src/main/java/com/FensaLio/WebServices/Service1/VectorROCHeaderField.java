/*
 * Fills a list of ROCHeaderField objects from the nested nodes of a SOAP element and exposes the
 * list to ksoap2 through KvmSerializable, one property per element, all described by the same name
 * and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorROCHeaderField extends Vector<ROCHeaderField> implements KvmSerializable
{
	public VectorROCHeaderField()
	{
		super();
	}
	/**
	 * Only children whose class equals SoapObject are converted, in their original order; null
	 * children and other values are passed over, so text between two nodes gives two fields.
	 */
	public VectorROCHeaderField(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new ROCHeaderField(j2)); 
		      }
	    }
	}
	}
	/**
	 * Delegates to Vector.get, which throws outside 0 to size minus 1.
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
		info.name = "ROCHeaderField";
		info.type = ROCHeaderField.class;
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

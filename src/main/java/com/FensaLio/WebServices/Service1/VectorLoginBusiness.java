/*
 * Builds a list of LoginBusiness objects from the children of a SOAP node and hands that list to
 * ksoap2 as KvmSerializable properties, one property per element, all under a single name and
 * type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorLoginBusiness extends Vector<LoginBusiness> implements KvmSerializable
{
	public VectorLoginBusiness()
	{
		super();
	}
	/**
	 * Children keep their order, and any child that is null or not exactly of class SoapObject is
	 * skipped, so children SoapObject, text, SoapObject give two elements.
	 */
	public VectorLoginBusiness(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new LoginBusiness(j2)); 
		      }
	    }
	}
	}
	/**
	 * The index must lie between 0 and getPropertyCount() minus 1, or Vector.get throws.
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
		info.name = "LoginBusiness";
		info.type = LoginBusiness.class;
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

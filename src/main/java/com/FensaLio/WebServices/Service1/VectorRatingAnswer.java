/*
 * Collects the nested SOAP nodes under one element into a list of RatingAnswer objects and lets
 * ksoap2 serialize that list as KvmSerializable properties, each named and typed alike.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorRatingAnswer extends Vector<RatingAnswer> implements KvmSerializable
{
	public VectorRatingAnswer()
	{
		super();
	}
	/**
	 * Children are read in order; one that is null or not exactly a SoapObject is skipped, so
	 * children SoapObject, null, SoapObject produce a list of two answers.
	 */
	public VectorRatingAnswer(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new RatingAnswer(j2)); 
		      }
	    }
	}
	}
	/**
	 * An index outside 0 to size minus 1 makes Vector.get throw.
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
		info.name = "RatingAnswer";
		info.type = RatingAnswer.class;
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

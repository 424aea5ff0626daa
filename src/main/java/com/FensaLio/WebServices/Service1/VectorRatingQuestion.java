/*
 * Converts the child nodes of a SOAP element into a list of RatingQuestion objects and presents
 * that list to ksoap2 as KvmSerializable properties, each carrying one shared name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorRatingQuestion extends Vector<RatingQuestion> implements KvmSerializable
{
	public VectorRatingQuestion()
	{
		super();
	}
	/**
	 * Each child that is exactly a SoapObject becomes one question in order; null children and
	 * plain values are left out, so three children with one text value give two questions.
	 */
	public VectorRatingQuestion(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new RatingQuestion(j2)); 
		      }
	    }
	}
	}
	/**
	 * Vector.get throws unless the index is between 0 and size minus 1.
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
		info.name = "RatingQuestion";
		info.type = RatingQuestion.class;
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

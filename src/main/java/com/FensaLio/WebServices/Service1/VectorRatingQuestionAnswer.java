/*
 * Maps the nested SOAP nodes of one element onto a list of RatingQuestionAnswer objects and lets
 * ksoap2 serialize the list back as KvmSerializable properties, every element described by the
 * same name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorRatingQuestionAnswer extends Vector<RatingQuestionAnswer> implements KvmSerializable
{
	public VectorRatingQuestionAnswer()
	{
		super();
	}
	/**
	 * The loop keeps the order of children and converts just those whose class equals SoapObject;
	 * a null child or a text value is skipped, so SoapObject, text, SoapObject yields two entries.
	 */
	public VectorRatingQuestionAnswer(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		if (soap != null) {
		    for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new RatingQuestionAnswer(j2)); 
		      }
	    }
	}
	}
	/**
	 * Valid indexes are 0 to size minus 1, as Vector.get throws otherwise.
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
		info.name = "RatingQuestionAnswer";
		info.type = RatingQuestionAnswer.class;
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

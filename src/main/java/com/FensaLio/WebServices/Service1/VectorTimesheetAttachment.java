/*
 * Reads one named field of a SOAP request as a list of TimesheetAttachment objects and exposes the
 * list to ksoap2 as KvmSerializable properties. getFromSoapObject looks the field up by name and
 * passes its node to the SoapObject constructor, which turns each nested node into one attachment.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorTimesheetAttachment extends Vector<TimesheetAttachment> implements KvmSerializable
{
    /**
     * Returns null when the field is absent, but a list when it is present, which may be empty.
     * A value other than a SoapObject is taken as null.
     */
    static VectorTimesheetAttachment getFromSoapObject(SoapObject request, String fldName)
    {
        // The field is looked up on the request itself, so request must be non-null or this call
        // throws a NullPointerException.
        if(request.hasProperty(fldName))
        {
            SoapObject j2 = SoapPropertyHelper.getSoapObjectFromSoapObject(request, fldName);
            return new VectorTimesheetAttachment(j2);
        }
        return null;
    }
	public VectorTimesheetAttachment()
	{
		super();
	}
	/**
	 * A null node gives an empty list; otherwise children keep their order and any child that is
	 * null or not exactly a SoapObject is dropped, so SoapObject, text, SoapObject yields two
	 * attachments.
	 */
	public VectorTimesheetAttachment(SoapObject soap)
	{
		super();
		if(soap == null)
			return;
		for (int ii = 0; ii < soap.getPropertyCount(); ii++) {
		      Object j = (Object) soap.getProperty(ii);
		      if(j!=null && j.getClass().equals(SoapObject.class)){
		    	  SoapObject j2 = (SoapObject) soap.getProperty(ii);
				  this.add(new TimesheetAttachment(j2)); 
		      }
	}
	}
	public Object getProperty(int index)
	{
		return this.get(index);
	}

	public int getPropertyCount()
	{
		return this.size();
	}

	/**
	 * The index is ignored, so every element is described with the same name and type.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "TimesheetAttachment";
		info.type = TimesheetAttachment.class;
	}
	public void setProperty(int index, Object value)
	{
	}
}

/*
 * Maps a timesheet reply from a ksoap2 SoapObject into public fields and reports them back by
 * index for KvmSerializable. The reply carries a success flag, an authentication token, a list of
 * timesheets, and a response title, message and error field. Each scalar element is read the same
 * way: a SoapPrimitive is converted from its text, an already typed value is cast, and an absent
 * or null element leaves the field at its default. The timesheet list is handed to VectorTimesheet
 * to build. The index order 0 to 5 must stay identical across getProperty, getPropertyCount and
 * getPropertyInfo.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SingleTimesheetResponse implements KvmSerializable {
	public boolean success;
	public String authenticationToken;
	public VectorTimesheet timesheets;
	public String responseTitle;
	public String responseMessage;
	public String errorField;

	public SingleTimesheetResponse(){}

	public SingleTimesheetResponse(SoapObject obj){

		if(obj==null)
			return;
		if(obj.hasProperty("Success"))
		{
			Object j =obj.getProperty("Success");
			if(j!=null)
			{
				// Boolean.parseBoolean gives true only for the text "true" in any case, so "True"
				// gives true while "1" or "yes" give false.
				if (j.getClass().equals(SoapPrimitive.class))
				{
					success=Boolean.parseBoolean(((SoapPrimitive)j).toString());
				}
				else if (j instanceof Boolean)
				{
					success=(Boolean)j;
				}
			}
		}
		if(obj.hasProperty("AuthenticationToken"))
		{
			Object j2 =obj.getProperty("AuthenticationToken");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					authenticationToken=((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					authenticationToken=(String)j2;
				}
			}
		}
		if(obj.hasProperty("Timesheets"))
		{
			// Unlike the other elements, this value gets no null or type check and is cast
			// straight to SoapObject. A null value therefore reaches VectorTimesheet as null, and
			// any value that is not a SoapObject makes the cast throw ClassCastException.
			Object j3 = (SoapObject)obj.getProperty("Timesheets");
			timesheets = new VectorTimesheet((SoapObject)j3);
		}
		if(obj.hasProperty("ResponseTitle"))
		{
			Object j4 =obj.getProperty("ResponseTitle");
			if(j4!=null)
			{
				if (j4.getClass().equals(SoapPrimitive.class))
					responseTitle=((SoapPrimitive)j4).toString();
				else if (j4 instanceof String)
				{
					responseTitle=(String)j4;
				}
			}
		}
		if(obj.hasProperty("ResponseMessage"))
		{
			Object j5 =obj.getProperty("ResponseMessage");
			if(j5!=null)
			{
				if (j5.getClass().equals(SoapPrimitive.class))
					responseMessage=((SoapPrimitive)j5).toString();
				else if (j5 instanceof String)
				{
					responseMessage=(String)j5;
				}
			}
		}
		if(obj.hasProperty("ErrorField"))
		{
			Object j6 =obj.getProperty("ErrorField");
			if(j6!=null)
			{
				if (j6.getClass().equals(SoapPrimitive.class))
					errorField=((SoapPrimitive)j6).toString();
				else if (j6 instanceof String)
				{
					errorField=(String)j6;
				}
			}
		}
	}

	public Object getProperty(int arg0) {
		switch(arg0)
		{
		case 0:
			return success;
		case 1:
			return authenticationToken;
		case 2:
			return timesheets;
		case 3:
			return responseTitle;
		case 4:
			return responseMessage;
		case 5:
			return errorField;
		}
		// Indices outside 0 to 5 fall through to null.
		return null;
	}

	public int getPropertyCount() {
		return 6;
	}

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		switch(index)
		{
		case 0:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Success";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthenticationToken";
			break;
		case 2:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Timesheets";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseTitle";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseMessage";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ErrorField";
			break;
		}

	}

	public void setProperty(int arg0, Object arg1) {

	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {
	}
}

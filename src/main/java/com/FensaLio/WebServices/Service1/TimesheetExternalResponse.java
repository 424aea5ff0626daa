/*
 * Maps a reply from a ksoap2 SoapObject into public fields and exposes them by index to
 * KvmSerializable. The reply carries a success flag, a token for an external system, and a
 * response title, message and error field. The constructor checks each element by name and either
 * converts SoapPrimitive text or casts an already typed value. An absent or null element leaves
 * its field at its default. getProperty, getPropertyCount and getPropertyInfo share one order,
 * from 0 = Success through 4 = ErrorField.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TimesheetExternalResponse implements KvmSerializable {
	public boolean success;
	public String externalSystemAuthenticationToken;
	public String responseTitle;
	public String responseMessage;
	public String errorField;

	public TimesheetExternalResponse() {
	}

	public TimesheetExternalResponse(SoapObject obj) {

		// With a null reply, success stays false and all four strings stay null.
		if (obj == null)
			return;
		if (obj.hasProperty("Success")) {
			Object j = obj.getProperty("Success");
			if (j != null) {
				// The text "true" in any case gives true, while "false", "1" or an empty value
				// gives false.
				if (j.getClass().equals(SoapPrimitive.class)) {
					success = Boolean.parseBoolean(((SoapPrimitive) j)
							.toString());
				} else if (j instanceof Boolean) {
					success = (Boolean) j;
				}
			}
		}
		if (obj.hasProperty("ExternalSystemAuthenticationToken")) {
			Object j2 = obj.getProperty("ExternalSystemAuthenticationToken");
			if (j2 != null) {
				if (j2.getClass().equals(SoapPrimitive.class))
					externalSystemAuthenticationToken = ((SoapPrimitive) j2)
							.toString();
				else if (j2 instanceof String) {
					externalSystemAuthenticationToken = (String) j2;
				}
			}
		}
		if (obj.hasProperty("ResponseTitle")) {
			Object j3 = obj.getProperty("ResponseTitle");
			if (j3 != null) {
				if (j3.getClass().equals(SoapPrimitive.class))
					responseTitle = ((SoapPrimitive) j3).toString();
				else if (j3 instanceof String) {
					responseTitle = (String) j3;
				}
			}
		}
		if (obj.hasProperty("ResponseMessage")) {
			Object j4 = obj.getProperty("ResponseMessage");
			if (j4 != null) {
				if (j4.getClass().equals(SoapPrimitive.class))
					responseMessage = ((SoapPrimitive) j4).toString();
				else if (j4 instanceof String) {
					responseMessage = (String) j4;
				}
			}
		}
		if (obj.hasProperty("ErrorField")) {
			Object j5 = obj.getProperty("ErrorField");
			if (j5 != null) {
				if (j5.getClass().equals(SoapPrimitive.class))
					errorField = ((SoapPrimitive) j5).toString();
				else if (j5 instanceof String) {
					errorField = (String) j5;
				}
			}
		}
	}

	public Object getProperty(int arg0) {
		switch (arg0) {
		case 0:
			return success;
		case 1:
			return externalSystemAuthenticationToken;
		case 2:
			return responseTitle;
		case 3:
			return responseMessage;
		case 4:
			return errorField;
		}
		// Indices beyond 4 return null rather than throwing.
		return null;
	}

	public int getPropertyCount() {
		return 5;
	}

	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Success";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExternalSystemAuthenticationToken";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseTitle";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseMessage";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ErrorField";
			break;
		}

	}

	/**
	 * Both arguments are ignored, so the fields are filled only by the SoapObject constructor and
	 * never by ksoap2 writing properties back one at a time.
	 */
	public void setProperty(int arg0, Object arg1) {

	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {
	}
}

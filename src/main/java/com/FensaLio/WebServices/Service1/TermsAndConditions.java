/*
 * Holds a terms-and-conditions reply: a success flag, an authentication token, the version text, a
 * URL, whether acknowledgement is required, and a response title, message and error field. The
 * SoapObject constructor reads each named element in turn, converting SoapPrimitive text and
 * casting already typed values. getProperty, getPropertyCount and getPropertyInfo expose the same
 * eight fields to ksoap2 in one fixed index order. An absent, null or unexpectedly typed element
 * leaves its field at the Java default: false for the two flags and null for the strings.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TermsAndConditions implements KvmSerializable {
	public boolean success;
	public String authenticationToken;
	public String termsAndConditionsVersionNo;
	public String termsAndConditionsURL;
	public boolean toBeAcknowledged;
	public String responseTitle;
	public String responseMessage;
	public String errorField;
	
	public TermsAndConditions() {}

    /*
     * Constructor to initialize all the fields of the response
     */
	public TermsAndConditions(SoapObject obj){

		// With a null reply, success and toBeAcknowledged stay false and every string stays null.
		if(obj==null)
			return;
		if(obj.hasProperty("Success"))
		{
			Object j =obj.getProperty("Success");
			if(j!=null)
			{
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
		// The version number is kept as text rather than parsed, so a value such as "2.1" passes
		// through unchanged.
		if(obj.hasProperty("TermsAndConditionsVersionNo"))
		{
			Object j2 =obj.getProperty("TermsAndConditionsVersionNo");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					termsAndConditionsVersionNo = ((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					termsAndConditionsVersionNo = (String)j2;
				}
			}	
		}
		if(obj.hasProperty("TermsAndConditionsURL"))
		{
			Object j2 =obj.getProperty("TermsAndConditionsURL");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					termsAndConditionsURL = ((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					termsAndConditionsURL = (String)j2;
				}
			}	
		}														
		// Boolean.parseBoolean ignores case but accepts only "true", so "TRUE" sets the flag while
		// "1" leaves it false.
		if(obj.hasProperty("ToBeAcknowledged"))
		{
			Object j =obj.getProperty("ToBeAcknowledged");
			if(j!=null)
			{
				if (j.getClass().equals(SoapPrimitive.class))
				{
					toBeAcknowledged=Boolean.parseBoolean(((SoapPrimitive)j).toString());
				}
				else if (j instanceof Boolean)
				{
					toBeAcknowledged=(Boolean)j;
				}
			}
		}		
		if(obj.hasProperty("ResponseTitle"))
		{
			Object j2 =obj.getProperty("ResponseTitle");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					responseTitle = ((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					responseTitle = (String)j2;
				}
			}	
		}
		if(obj.hasProperty("ResponseMessage"))
		{
			Object j2 =obj.getProperty("ResponseMessage");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					responseMessage = ((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					responseMessage = (String)j2;
				}
			}	
		}
		if(obj.hasProperty("ErrorField"))
		{
			Object j2 =obj.getProperty("ErrorField");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					errorField = ((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					errorField = (String)j2;
				}
			}	
		}
	}
	
	/**
	 * Indices 0 to 7 follow the same order as getPropertyInfo, and any other index returns null.
	 */
	public Object getProperty(int arg0) {
		switch(arg0)
		{
		case 0:
			return this.success;
		case 1:
			return this.authenticationToken;
		case 2:
			return this.termsAndConditionsVersionNo;
		case 3:
			return this.termsAndConditionsURL;
		case 4:
			return this.toBeAcknowledged;
		case 5:
			return this.responseTitle;
		case 6:
			return this.responseMessage;
		case 7:
			return this.errorField;
		}
		return null;
	}

	public void setProperty(int index, Object value) {
		// Nothing to do here
	}

	/**
	 * Eight, matching the cases in getProperty and getPropertyInfo, so adding a field means
	 * updating all three together.
	 */
	@Override
	public int getPropertyCount() {
		return 8;
	}

	/**
	 * Each index maps to the element name used when writing the object. The flags at 0 and 4 are
	 * typed BOOLEAN_CLASS and the rest STRING_CLASS.
	 */
	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {	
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TermsAndConditionsVersionNo";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TermsAndConditionsURL";
			break;		
		case 4:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ToBeAcknowledged";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseTitle";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseMessage";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ErrorField";
			break;		
		}
	}

	/**
	 * Inner text is neither stored nor returned, and getInnerText always gives null.
	 */
	public void setInnerText(String arg0) {
		
	}

	public String getInnerText() {
		return null;
	}
}

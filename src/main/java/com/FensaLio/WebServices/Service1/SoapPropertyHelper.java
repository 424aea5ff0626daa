/*
 * Shared static readers that pull one named child out of a ksoap2 SoapObject and turn it into a
 * String, a nested SoapObject, a boolean, an int or a double. Each returns a fixed fallback (null,
 * false or 0) when the element is absent or of an unexpected type. Callers therefore cannot tell a
 * missing element from one that carried that value. The obj argument must not be null, since each
 * method calls hasProperty on it first.
 */
package com.FensaLio.WebServices.Service1;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

final class SoapPropertyHelper {
	private SoapPropertyHelper(){}
	
	static String getStringFromSoapObject(SoapObject obj, String fieldName) {		
		if(obj.hasProperty(fieldName))
		{
			Object j = obj.getProperty(fieldName);
			if(j!=null)
			{
				if (j.getClass().equals(SoapPrimitive.class))
					return ((SoapPrimitive)j).toString();
				else if (j instanceof String)
				{
					return (String)j;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * A nested element or list; a primitive, such as an empty element gives, counts as another
	 * type.
	 */
	static SoapObject getSoapObjectFromSoapObject(SoapObject obj, String fieldName) {
		if(obj.hasProperty(fieldName))
		{
			Object j = obj.getProperty(fieldName);
			if (j instanceof SoapObject)
				return (SoapObject)j;
		}

		return null;
	}

	static boolean getBooleanFromSoapObject(SoapObject obj, String fieldName) {
		if(obj.hasProperty(fieldName))
		{
			Object j = obj.getProperty(fieldName);
			if(j!=null)
			{
				if (j.getClass().equals(SoapPrimitive.class))
					return Boolean.parseBoolean(((SoapPrimitive)j).toString());
				else if (j instanceof Boolean)
					return (Boolean)j;
			}
		}

		return false;		
	}
	
	/**
	 * Only a SoapPrimitive or an Integer is accepted, and other Number types fall back to 0. Text
	 * such as "7" gives 7, while "7.5" throws NumberFormatException.
	 */
	static int getIntFromSoapObject(SoapObject obj, String fieldName) {
		if(obj.hasProperty(fieldName))
		{
			Object j = obj.getProperty(fieldName);
			if(j!=null)
			{
				if (j.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)j).toString());
				else if (j instanceof Integer)
					return (Integer)j;
			}
		}

		return 0;
	}
	
	static double getDoubleFromSoapObject(SoapObject obj, String fieldName) {
		if(obj.hasProperty(fieldName))
		{
			Object j = obj.getProperty(fieldName);
			if(j!=null)
			{
				if (j.getClass().equals(SoapPrimitive.class))
					return Double.parseDouble(((SoapPrimitive)j).toString());
				else if (j instanceof Double)
					return (Double)j;
			}			
		}
		
		return 0;		
	}
}

/*
 * Copies the SleepFrom and SleepTo text elements of a ksoap2 SoapObject into two string fields and
 * lists them for KvmSerializable at indices 0 and 1. Both values stay as the raw text the reply
 * carried, with no parsing into times. An absent, null or non-text element leaves its field null.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SleepComponent implements KvmSerializable {
	public String sleepFrom;
	public String sleepTo;

	public SleepComponent(){}

	public SleepComponent(SoapObject obj){

		if(obj==null)
			return;
		if(obj.hasProperty("SleepFrom"))
		{
			Object j =obj.getProperty("SleepFrom");
			if(j!=null)
			{
				if (j.getClass().equals(SoapPrimitive.class))
					sleepFrom=((SoapPrimitive)j).toString();
				else if (j instanceof String)
				{
					sleepFrom=(String)j;
				}
			}
		}
		if(obj.hasProperty("SleepTo"))
		{
			Object j2 =obj.getProperty("SleepTo");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					sleepTo=((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					sleepTo=(String)j2;
				}
			}
		}
	}

	public Object getProperty(int arg0) {
		switch(arg0)
		{
		case 0:
			return sleepFrom;
		case 1:
			return sleepTo;
		}
		return null;
	}

	/**
	 * Must equal the number of cases handled by getProperty and getPropertyInfo, because ksoap2
	 * walks the indices from 0 up to this count when writing the object.
	 */
	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		switch(index)
		{
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SleepFrom";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SleepTo";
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

/*
 * Builds a two-field value object from a ksoap2 SoapObject reply and hands the same fields back to
 * ksoap2 through the KvmSerializable index protocol. Only the SoapObject constructor fills the
 * fields. getPropertyCount, getPropertyInfo and getProperty must keep one index order, 0 =
 * ReferenceID and 1 = Level, so that names and values stay paired.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Shift implements KvmSerializable {
	public int referenceID;
	public String level;

	public Shift(){}

	public Shift(SoapObject obj){

		// A null reply leaves referenceID at 0 and level at null, the same as when the elements
		// are absent.
		if(obj==null)
			return;
		if(obj.hasProperty("ReferenceID"))
		{
			Object j =obj.getProperty("ReferenceID");
			if(j!=null)
			{
				// Text such as "42" is parsed to 42, while non-numeric text makes Integer.parseInt
				// throw NumberFormatException out of the constructor.
				if (j.getClass().equals(SoapPrimitive.class))
				{
					referenceID=Integer.parseInt(((SoapPrimitive)j).toString());
				}
				else if (j instanceof Number)
				{
					referenceID=((Number)j).intValue();
				}
			}
		}
		if(obj.hasProperty("Level"))
		{
			Object j2 =obj.getProperty("Level");
			if(j2!=null)
			{
				if (j2.getClass().equals(SoapPrimitive.class))
					level=((SoapPrimitive)j2).toString();
				else if (j2 instanceof String)
				{
					level=(String)j2;
				}
			}
		}
	}

	public Object getProperty(int arg0) {
		switch(arg0)
		{
		case 0:
			return referenceID;
		case 1:
			return level;
		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		switch(index)
		{
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ReferenceID";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Level";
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

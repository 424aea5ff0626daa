/*
 * Carries three bank account strings. The SoapObject constructor reads them from a SOAP reply by
 * element name, and getProperty and getPropertyInfo expose them to the ksoap2 serializer by index
 * 0 to 2.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BankDetails implements KvmSerializable
{
    /**
     * Maps to the element named "BSB", both when read from a reply and when described by
     * getPropertyInfo.
     */
    public String bsbNumber;
    
    /**
     * Its element name is "AccountName", which is not derived from the field name, so renaming the
     * field does not change the wire name.
     */
    public String accountTitle;
    
    public String accountNumber;

    /**
     * Index 0 is bsbNumber, 1 is accountTitle and 2 is accountNumber, in the same order
     * getPropertyInfo names them. The default branch returns null for any other index.
     */
    public Object getProperty(int index) 
    {
    	
        switch(index){
	        case 0:
	        	return bsbNumber;
	        	
	        case 1:
	        	return accountTitle;
	        	
	        case 2:
	        	return accountNumber;
	        	
	        default:
	        	return null;
        
        }
    }
    
    public int getPropertyCount() {
    	
        return 3;
        
    }
    
    @SuppressWarnings("unchecked")
    public void setProperty(int index, Object value) {
    }

    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
	        case 0:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "BSB";
	        	break;
	        case 1:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "AccountName";
	        	break;
	        case 2:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "AccountNumber";
	        	break;
        }
    }

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String Text) {
		
	}

	public BankDetails()
	{
		bsbNumber = null;
		accountTitle = null;
		accountNumber = null;
	}

	/**
	 * Takes the response SoapObject and creates a BankDetails with those values
	 */
	public BankDetails(SoapObject response) 
	{
		// With a null reply, or with an element missing, the matching field stays null.
		if (response == null)
			return;
		
		if (response.hasProperty("BSB")){
			Object obj = response.getProperty("BSB");
			// Each value is taken either as the text of an exact SoapPrimitive or as a String. A
			// value of any other type is ignored and the field stays null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				bsbNumber = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				bsbNumber = (String)obj;
			}
		}
		
		if (response.hasProperty("AccountName")){
			Object obj = response.getProperty("AccountName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				accountTitle = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				accountTitle = (String)obj;
			}
		}
		
		if (response.hasProperty("AccountNumber")){
			Object obj = response.getProperty("AccountNumber");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				accountNumber = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				accountNumber = (String)obj;
			}
		}
		
		
	}
}

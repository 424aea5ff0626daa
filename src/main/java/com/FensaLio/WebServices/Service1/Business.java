/*
 * Describes one business by its numeric ID, two names and an availability flag. The SoapObject
 * constructor reads these from a SOAP reply by element name. getProperty, getPropertyInfo and
 * getPropertyCount give the ksoap2 serializer the same four values by index 0 to 3, so those three
 * methods have to stay in step.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Business implements KvmSerializable
{
    public int businessID;
    
    public String businessShortName;
    
    public String businessName;
    
    public boolean availableNow;
    
    /**
     * The int and boolean fields are returned boxed as Integer and Boolean. Indexes above 3 or
     * below 0 return null.
     */
    public Object getProperty(int index) 
    {
    	
        switch(index){
	        case 0:
	        	return businessID;
	        	
	        case 1:
	        	return businessShortName;
	        	
	        case 2:
	        	return businessName;
	        case 3:
	        	return availableNow;
        
        }
        return null;
    }
    
    public int getPropertyCount() {
    	
        return 4;
        
    }
    
    @SuppressWarnings("unchecked")
    public void setProperty(int index, Object value) {
    }

    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
	        case 0:
	        	info.type = PropertyInfo.INTEGER_CLASS;
	        	info.name = "BusinessID";
	        	break;
	        	
	        case 1:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "BusinessShortName";
	        	break;
	        
	        case 2:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "BusinessName";
	        	break;
	        	
	        case 3:
	        	info.type = PropertyInfo.BOOLEAN_CLASS;
	        	info.name = "AvailableNow";
	        	break;
        }
    }

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String Text) {
		
	}

	/**
	 * Sets the same values the fields would hold anyway, so a Business made here matches one built
	 * from a null reply.
	 */
	public Business()
	{
	    businessID = 0;
	    
	    businessShortName = null;
	    
	    businessName = null;
	    
	    availableNow = false;
	}

	/**
	 * Takes the response SoapObject and creates a Business with those values
	 */
	public Business(SoapObject response) 
	{
		if (response == null)
			return;
		
		if (response.hasProperty("BusinessID")){
			Object obj = response.getProperty("BusinessID");
			// Integer.parseInt turns "42" into 42 but throws NumberFormatException on text such as
			// "" or "4.2", which aborts the constructor. A Number value is truncated by intValue,
			// so 4.9 becomes 4.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				businessID = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				businessID = ((Number)obj).intValue();
			}
		}
		
		if (response.hasProperty("BusinessShortName")){
			Object obj = response.getProperty("BusinessShortName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				businessShortName = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				businessShortName = (String)obj;
			}
		}
		
		if (response.hasProperty("BusinessName")){
			Object obj = response.getProperty("BusinessName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				businessName = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				businessName = (String)obj;
			}
		}
		
		if (response.hasProperty("AvailableNow")){
			Object obj = response.getProperty("AvailableNow");
			// Boolean.parseBoolean yields true only for "true" in any letter case. "1" or "yes"
			// gives false, the same as a missing element.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
			
				availableNow = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean){
				availableNow = (Boolean)obj;
			}
		}
	}
}

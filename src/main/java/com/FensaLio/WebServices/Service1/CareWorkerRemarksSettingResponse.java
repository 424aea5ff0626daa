/*
 * Carries the reply to a care worker remarks settings request: a success flag, a token, a count, a
 * vector of settings and response message strings. The SoapObject constructor copies each present
 * property. It passes the CareWorkerRemarksSettings child to VectorCareWorkerRemarksSetting to
 * build the list. getProperty and getPropertyInfo expose the seven values at indexes 0 to 6 in the
 * same order, with the vector at index 3 typed as VECTOR_CLASS.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CareWorkerRemarksSettingResponse implements KvmSerializable
{
	
    public boolean success;
    
    public String authenticationToken;
    
    /**
     * Read from the Count property on its own; the constructor does not compare it with the size
     * of careWorkerRemarksSettings.
     */
    public int count;
    
    /**
     * Null when the response has no CareWorkerRemarksSettings property; otherwise
     * VectorCareWorkerRemarksSetting builds it from the child object.
     */
    public VectorCareWorkerRemarksSetting careWorkerRemarksSettings;
    
    public String responseTitle;
    
    public String responseMessage;
    
    public String errorField;
    
    public CareWorkerRemarksSettingResponse()
    {
    }
    
    public CareWorkerRemarksSettingResponse(SoapObject soapObject)
    {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Boolean.parseBoolean gives true only for "true" in any letter case, so "1" or
                // "yes" leaves success false.
                success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean){
                success = (boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authenticationToken = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // Text such as "5" gives 5. Non-integer text throws NumberFormatException and ends
                // the constructor, so properties read after Count, including the settings vector
                // and messages, stay unset.
                count = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Number){
                // The cast unboxes through Integer, so only an Integer value passes; another
                // Number type throws ClassCastException.
                count = (int) obj;
            }
        }
        if (soapObject.hasProperty("CareWorkerRemarksSettings"))
        {
            // A value that is not a SoapObject is taken as null. It is passed on to the
            // VectorCareWorkerRemarksSetting constructor.
            SoapObject child =  SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "CareWorkerRemarksSettings");
            careWorkerRemarksSettings =new VectorCareWorkerRemarksSetting(child);
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseTitle = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                responseTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseMessage = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                responseMessage = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorField = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                errorField = (String) obj;
            }
        }
    }
    
    @Override
    public Object getProperty(int index)
    {
        switch(index)
        {
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return count;
            case 3:
                // Returns the vector object itself, matching the VECTOR_CLASS type set for index 3
                // in getPropertyInfo.
                return careWorkerRemarksSettings;
            case 4:
                return responseTitle;
            case 5:
                return responseMessage;
            case 6:
                return errorField;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount()
    {
        // Seven values at indexes 0 to 6; the index order in getPropertyInfo must match
        // getProperty, where count is 2 and the vector is 3.
        return 7;
    }
    
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
    {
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
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Count";
                break;
            case 3:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "CareWorkerRemarksSettings";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
        }
    }
    
    /**
     * Ignores its arguments, so values reach this response only through the SoapObject constructor
     * or direct field assignment.
     */
    @Override
    public void setProperty(int index, Object value)
    {
    }
    
    public String getInnerText() 
	{
		return null;
	}
    
    public void setInnerText(String s) 
	{
    }

}

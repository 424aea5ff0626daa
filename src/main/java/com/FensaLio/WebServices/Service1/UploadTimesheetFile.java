/*
 * Holds the reply to a timesheet file upload: a success flag, token, receipt number, image URL, a
 * nested Timesheet, and title, message and error field. The SoapObject constructor reads each
 * property by name and leaves absent ones at false or null. The nested Timesheet is built by
 * handing the child SoapObject from SoapPropertyHelper to the Timesheet constructor. getProperty,
 * getPropertyCount and getPropertyInfo describe the same eight fields to ksoap2 by index and must
 * keep one order.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UploadTimesheetFile implements KvmSerializable
{
	/**
	 * False unless a Success value reads as the text "true", in any letter case.
	 */
	public boolean success;
	public java.lang.String authenticationToken;
	public java.lang.String receiptNumber;
	public java.lang.String imageURL;
	public Timesheet timesheet;
	public java.lang.String responseTitle;
	public java.lang.String responseMessage;
	public java.lang.String errorField;

	/**
	 * Constructor
	 */
    public UploadTimesheetFile()
    {
    }

    /**
     * Constructor reading the fields from a SOAP response object
     * @param soapObject response object, may be null
     */
    public UploadTimesheetFile(SoapObject soapObject)
    {
    	 // With a null reply every field keeps its default, including a null timesheet.
    	 if (soapObject == null)
    		 return;
    	 if (soapObject.hasProperty("Success"))
         {
            Object obj = soapObject.getProperty("Success");
            // Only a plain SoapPrimitive takes this branch; a subclass goes to the Boolean check
            // and otherwise leaves success unchanged.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                // For example "TRUE" yields true, while "1" or an empty text yields false.
                success = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj!= null && obj instanceof java.lang.Boolean){
                success = (java.lang.Boolean) obj;
            }
         }
         if (soapObject.hasProperty("AuthenticationToken"))
         {
            Object obj = soapObject.getProperty("AuthenticationToken");
            // The string fields accept either a SoapPrimitive, converted through toString, or a
            // String; other types leave the field null.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                authenticationToken = primitive.toString();
            }
            else if (obj!= null && obj instanceof java.lang.String){
                authenticationToken = (java.lang.String) obj;
            }
         }
         if (soapObject.hasProperty("ReceiptNumber"))
         {
            Object obj = soapObject.getProperty("ReceiptNumber");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                receiptNumber = primitive.toString();
            }
            else if (obj!= null && obj instanceof java.lang.String){
                receiptNumber = (java.lang.String) obj;
            }
         }
         if (soapObject.hasProperty("ImageURL"))
         {
            Object obj = soapObject.getProperty("ImageURL");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                imageURL = primitive.toString();
            }
            else if (obj!= null && obj instanceof java.lang.String){
                imageURL = (java.lang.String) obj;
            }
         }
         if (soapObject.hasProperty("Timesheet"))
         {
            // Any value that is not a SoapObject is taken as null, and a null value is passed to
            // the Timesheet constructor as it is.
            SoapObject timesheetObject =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "Timesheet");
            // Runs only when the reply has a Timesheet property, so timesheet is null when that
            // name is absent but is a new Timesheet whenever it is present, even when the helper
            // returned null.
            timesheet = new Timesheet(timesheetObject);
         }

         if (soapObject.hasProperty("ResponseTitle"))
         {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseTitle = primitive.toString();
            }
            else if (obj!= null && obj instanceof java.lang.String){
                responseTitle = (java.lang.String) obj;
            }
         }
         if (soapObject.hasProperty("ResponseMessage"))
         {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                responseMessage = primitive.toString();
            }
            else if (obj!= null && obj instanceof java.lang.String){
                responseMessage = (java.lang.String) obj;
            }
         }
         if (soapObject.hasProperty("ErrorField"))
         {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                errorField = primitive.toString();
            }
            else if (obj!= null && obj instanceof java.lang.String){
                errorField = (java.lang.String) obj;
            }
         }
    }
     @Override
    public Object getProperty(int index)
     {
     		// Indexes here must match the cases in getPropertyInfo, for example 4 is the Timesheet
     		// in both.
     		switch(index)
     		{
     		case 0:
     			return success;
     		case 1:
     			return authenticationToken;
     		case 2:
     			return receiptNumber;
     		case 3:
     			return imageURL;
     		case 4:
     			return timesheet;
     		case 5:
     			return responseTitle;
     		case 6:
     			return responseMessage;
     		case 7:
     			return errorField;

     		}
     		// Indexes outside 0 to 7 give null.
     		return null;
     	}

 @Override
    public int getPropertyCount()
     {
     		// Raising this without adding cases would expose indexes that return null.
     		return 8;
     }

  @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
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
  		    info.type = PropertyInfo.STRING_CLASS;
  			info.name = "ReceiptNumber";
  			break;
  		case 3:
  		    info.type = PropertyInfo.STRING_CLASS;
  			info.name = "ImageURL";
  			break;
  		case 4:
  			// This entry uses the Timesheet class as its type instead of a PropertyInfo constant
  			// like the others.
  			info.type = Timesheet.class;
  			info.name = "Timesheet";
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

  		// Unknown indexes leave info as the caller passed it.
  		default:break;
  		}
 }

 @Override
 public void setProperty(int index, Object value)
 {
 }

 /**
  * @return always null
  */
 public String getInnerText() {
	return null;
 }

 /**
  * Ignored; inner text is not stored
  * @param s String
  */
 public void setInnerText(String s) {

 }

}

/*
 * Maps one rating answer option, an integer ID and three text values, between a ksoap2 SoapObject
 * and plain fields. The constructor copies each named element. It parses the ID from a
 * SoapPrimitive's text or takes a Number, and takes each string from a SoapPrimitive's text or a
 * String. Any other value leaves the field at its default. The index-based accessors expose the
 * same four fields in the fixed order 0 to 3 for serialization, and must stay aligned with each
 * other and with the element names read here.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RatingAnswer implements KvmSerializable 
{

    /**
     * 0 when the element is missing or holds neither a plain SoapPrimitive nor a Number.
     */
    public int ratingAnswerID;
    public String ratingAnswerLabelShort;
    public String ratingAnswerLabelLong;
    public String ratingAnswerGraphicURL;


    public RatingAnswer()  {}

    public RatingAnswer(SoapObject from)
    {
      // A null source returns early with all fields at their defaults.
      if(from==null){
         return;   
        }
        if(from.hasProperty("RatingAnswerID"))
        {
            Object obj = from.getProperty("RatingAnswerID");
            // Text "5" parses to 5; malformed text throws NumberFormatException, which propagates
            // out of the constructor.
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingAnswerID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                ratingAnswerID = ((Number)obj).intValue();
            }
        }
        if(from.hasProperty("RatingAnswerLabelShort"))
        {
            Object obj = from.getProperty("RatingAnswerLabelShort");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                // The element's text is stored as is, with no trimming or empty-string check.
                ratingAnswerLabelShort = primitive.toString();
            }else if (obj!= null && obj instanceof String){
                ratingAnswerLabelShort = (String)obj;
            }
        }
        if(from.hasProperty("RatingAnswerLabelLong"))
        {
            Object obj = from.getProperty("RatingAnswerLabelLong");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingAnswerLabelLong = primitive.toString();
            }else if (obj!= null && obj instanceof String){
                ratingAnswerLabelLong = (String)obj;
            }
        }
        if(from.hasProperty("RatingAnswerGraphicURL"))
        {
            Object obj = from.getProperty("RatingAnswerGraphicURL");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingAnswerGraphicURL = primitive.toString();
            }else if (obj!= null && obj instanceof String){
                ratingAnswerGraphicURL = (String)obj;
            }
        }

    }

    public Object getProperty(int index)
    {
        // Order must match getPropertyInfo: 0 ID, 1 short label, 2 long label, 3 graphic URL. Any
        // other index yields null.
        switch(index){
            case 0:
                return ratingAnswerID;
            case 1:
                return ratingAnswerLabelShort;
            case 2:
                return ratingAnswerLabelLong;
            case 3:
                return ratingAnswerGraphicURL;
        }
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of indices handled in getProperty and getPropertyInfo.
        return 4;
    }

    /**
     * Sets the element name and type for the index; an unknown index leaves info untouched.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RatingAnswerID";
               break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RatingAnswerLabelShort";
               break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RatingAnswerLabelLong";
               break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RatingAnswerGraphicURL";
               break;
            default:break;
        }
    }

    public void setProperty(int index, Object value)
    {
    }
    
    public String getInnerText() {
        return null;
    }
    
    public void setInnerText(String s) {
    }

}

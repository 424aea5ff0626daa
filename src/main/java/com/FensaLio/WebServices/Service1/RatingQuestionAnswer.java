/*
 * Holds three integer IDs for a response, a question and an answer, decoded from a ksoap2
 * SoapObject and exposed by index for serialization. Each ID is parsed from a plain
 * SoapPrimitive's text or taken from a Number. Any other value, or a missing element, leaves it at
 * 0. getProperty, getPropertyInfo and getPropertyCount share the fixed order 0 to 2 and must
 * change together.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RatingQuestionAnswer implements KvmSerializable 
{

    /**
     * All three IDs default to 0, so a missing element cannot be told apart from a sent 0.
     */
    public int ratingResponseID;
    public int ratingQuestionID;
    public int answerID;


    public RatingQuestionAnswer()  {}

    public RatingQuestionAnswer(SoapObject from)
    {
      // A null source returns early with all three IDs at 0.
      if(from==null){
         return;   
        }
        if(from.hasProperty("RatingResponseID"))
        {
            Object obj = from.getProperty("RatingResponseID");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingResponseID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                ratingResponseID = ((Number)obj).intValue();
            }
        }
        if(from.hasProperty("RatingQuestionID"))
        {
            Object obj = from.getProperty("RatingQuestionID");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingQuestionID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                ratingQuestionID = ((Number)obj).intValue();
            }
        }
        if(from.hasProperty("AnswerID"))
        {
            Object obj = from.getProperty("AnswerID");
            // Text "42" parses to 42, but " 42" with a space throws NumberFormatException, since
            // Integer.parseInt does not trim. The exception propagates out of the constructor.
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                answerID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                answerID = ((Number)obj).intValue();
            }
        }

    }

    public Object getProperty(int index)
    {
        // Order must match getPropertyInfo: 0 response ID, 1 question ID, 2 answer ID. Any other
        // index yields null.
        switch(index){
            case 0:
                return ratingResponseID;
            case 1:
                return ratingQuestionID;
            case 2:
                return answerID;
        }
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of indices handled in getProperty and getPropertyInfo.
        return 3;
    }

    /**
     * Every index here is an integer element; an unknown index leaves info unchanged.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RatingResponseID";
               break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RatingQuestionID";
               break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AnswerID";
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

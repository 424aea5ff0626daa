/*
 * Decodes one rating question from a ksoap2 SoapObject: its ID, its label, the integers
 * EmployeeRatingAnswerID and RatingResponseID, and a nested RatingAnswers element handed to
 * VectorRatingAnswer. Scalars follow one rule. Text in a plain SoapPrimitive is parsed, a value of
 * the matching Java type is taken directly, and anything else leaves the field at its default.
 * getProperty and getPropertyInfo expose the five fields in the fixed order 0 to 4, and
 * getPropertyCount must match that order. Rating hands its RatingQuestions element to
 * VectorRatingQuestion, so this type sits one level below it in the decoded data.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RatingQuestion implements KvmSerializable 
{

    public int ratingQuestionID;
    public String ratingQuestionLabel;
    /**
     * Both integer IDs stay 0 when missing or unconvertible, so 0 cannot be told apart from an
     * absent value.
     */
    public int employeeRatingAnswerID;
    public int ratingResponseID;
    public VectorRatingAnswer ratingAnswers;


    public RatingQuestion()  {}

    public RatingQuestion(SoapObject from)
    {
      // A null source returns early, leaving every field at its default and ratingAnswers null.
      if(from==null){
         return;   
        }
        if(from.hasProperty("RatingQuestionID"))
        {
            Object obj = from.getProperty("RatingQuestionID");
            // Text "3" parses to 3; non-numeric text throws NumberFormatException out of the
            // constructor. A SoapPrimitive subclass matches neither branch, because the class test
            // is exact.
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingQuestionID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                ratingQuestionID = ((Number)obj).intValue();
            }
        }
        if(from.hasProperty("RatingQuestionLabel"))
        {
            Object obj = from.getProperty("RatingQuestionLabel");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingQuestionLabel = primitive.toString();
            }else if (obj!= null && obj instanceof String){
                ratingQuestionLabel = (String)obj;
            }
        }
        if(from.hasProperty("EmployeeRatingAnswerID"))
        {
            Object obj = from.getProperty("EmployeeRatingAnswerID");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                employeeRatingAnswerID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                employeeRatingAnswerID = ((Number)obj).intValue();
            }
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
        if(from.hasProperty("RatingAnswers"))
        {
            // A value that is not a SoapObject is taken as null; when absent, ratingAnswers stays
            // null.
            SoapObject answers  =SoapPropertyHelper.getSoapObjectFromSoapObject(from, "RatingAnswers");
            // The wrapper is created whenever the element is present, whatever the helper
            // returned.
            ratingAnswers =  new VectorRatingAnswer(answers);
        }

    }

    public Object getProperty(int index)
    {
        // Order must match getPropertyInfo: 0 question ID, 1 label, 2 employee answer ID, 3
        // response ID, 4 answers. Any other index yields null, and ints come back boxed.
        switch(index){
            case 0:
                return ratingQuestionID;
            case 1:
                return ratingQuestionLabel;
            case 2:
                return employeeRatingAnswerID;
            case 3:
                return ratingResponseID;
            case 4:
                return ratingAnswers;
        }
        return null;
    }

    /**
     * ksoap2 reads indices 0 through this count minus 1, so it must stay equal to the cases
     * handled in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return 5;
    }

    /**
     * Names here are the same element names the SoapObject constructor reads; an unknown index
     * leaves info unchanged.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RatingQuestionID";
               break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RatingQuestionLabel";
               break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "EmployeeRatingAnswerID";
               break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RatingResponseID";
               break;
            case 4:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "RatingAnswers";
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

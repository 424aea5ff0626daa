/*
 * Maps a rating type between a ksoap2 SoapObject and plain fields, in both directions. The
 * SoapObject constructor reads each named element. It parses text held in a SoapPrimitive or takes
 * a value that already has the right Java type, and leaves the field at its default otherwise. The
 * nested RatingQuestions element is handed to VectorRatingQuestion. getPropertyCount, getProperty
 * and getPropertyInfo share one fixed index order, 0 to 4, that pairs each field with its element
 * name and type, so a field added or moved must change in all three together.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Rating implements KvmSerializable 
{

    /**
     * Stays 0 when the element is missing or its value is neither a plain SoapPrimitive nor a
     * Number, so a sent 0 and an absent ID look the same.
     */
    public int ratingTypeID;
    public String ratingTypeDescription;
    /**
     * Filled by Boolean.parseBoolean, so text "1" yields false; only "true" in any letter case
     * yields true.
     */
    public boolean useRatingAnswerLabel;
    public boolean useRatingAnswerGraphic;
    public VectorRatingQuestion ratingQuestions;


    /**
     * Leaves every field at its Java default: 0, null or false.
     */
    public Rating()  {}

    public Rating(SoapObject from)
    {
      // A null source returns early, giving the same all-default object as the no-argument
      // constructor.
      if(from==null){
         return;   
        }
        if(from.hasProperty("RatingTypeID"))
        {
            Object obj = from.getProperty("RatingTypeID");
            // The exact-class test means a subclass of SoapPrimitive matches neither branch and
            // the field keeps its default. Text "12" parses to 12, while non-numeric text makes
            // Integer.parseInt throw NumberFormatException out of the constructor.
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingTypeID = Integer.parseInt(primitive.toString());
            }else if (obj!= null && obj instanceof Number){
                ratingTypeID = ((Number)obj).intValue();
            }
        }
        if(from.hasProperty("RatingTypeDescription"))
        {
            Object obj = from.getProperty("RatingTypeDescription");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                ratingTypeDescription = primitive.toString();
            }else if (obj!= null && obj instanceof String){
                ratingTypeDescription = (String)obj;
            }
        }
        if(from.hasProperty("UseRatingAnswerLabel"))
        {
            Object obj = from.getProperty("UseRatingAnswerLabel");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                useRatingAnswerLabel = Boolean.parseBoolean(primitive.toString());
            }else if (obj!= null && obj instanceof Boolean){
                useRatingAnswerLabel = (Boolean)obj;
            }
        }
        if(from.hasProperty("UseRatingAnswerGraphic"))
        {
            Object obj = from.getProperty("UseRatingAnswerGraphic");
            if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                 SoapPrimitive primitive =(SoapPrimitive) obj;
                useRatingAnswerGraphic = Boolean.parseBoolean(primitive.toString());
            }else if (obj!= null && obj instanceof Boolean){
                useRatingAnswerGraphic = (Boolean)obj;
            }
        }
        if(from.hasProperty("RatingQuestions"))
        {
            // An element that is not a SoapObject is taken as null.
            SoapObject questions  =SoapPropertyHelper.getSoapObjectFromSoapObject(from, "RatingQuestions");
            // This field is assigned only when the element is present; otherwise it stays null.
            ratingQuestions =  new VectorRatingQuestion(questions);
        }

    }

    public Object getProperty(int index)
    {
        // Indices must match getPropertyInfo: 0 ID, 1 description, 2 label flag, 3 graphic flag, 4
        // questions. Any other index yields null, and int and boolean fields come back boxed.
        switch(index){
            case 0:
                return ratingTypeID;
            case 1:
                return ratingTypeDescription;
            case 2:
                return useRatingAnswerLabel;
            case 3:
                return useRatingAnswerGraphic;
            case 4:
                return ratingQuestions;
        }
        return null;
    }

    /**
     * ksoap2 serialization walks indices 0 through this count minus 1, so it must equal the number
     * of cases in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return 5;
    }

    /**
     * Fills the caller's info with the element name and type for the index, using the same names
     * the SoapObject constructor reads. An unknown index leaves info unchanged.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RatingTypeID";
               break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RatingTypeDescription";
               break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "UseRatingAnswerLabel";
               break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "UseRatingAnswerGraphic";
               break;
            case 4:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "RatingQuestions";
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

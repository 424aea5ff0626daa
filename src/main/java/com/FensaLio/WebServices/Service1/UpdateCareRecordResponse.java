/*
 * Maps a care-record update reply between a ksoap2 SoapObject and typed Java fields. The
 * SoapObject constructor copies each named property it finds into the matching field. It turns
 * text primitives into booleans or ints, and it builds the nested header-field vector and care
 * record from child objects. getPropertyCount, getProperty and getPropertyInfo then expose the
 * same 21 values by index 0 to 20. The three must keep one order, so that each index pairs a value
 * with its wire name and type.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable so ksoap2 can walk the reply by index; setProperty is empty, so the
 * SoapObject constructor is where the fields get filled.
 */
public class UpdateCareRecordResponse implements KvmSerializable
{
    /**
     * Filled from "Success"; stays false when the property is absent or its text is anything other
     * than "true" in any letter case.
     */
    public boolean success;

    /**
     * Filled from "AuthenticationToken" as plain text; null when the property is absent.
     */
    public String authenticationToken;

    public String daysheetsReferenceEncrypted;

    /**
     * Filled from "RecordOfCareStatus"; 0 when absent, since an int field cannot hold a missing
     * value.
     */
    public int recordOfCareStatus;

    public int externalSystemType;

    public String externalSystemURI;

    public boolean commissionBasedShift;

    /**
     * Set only from "TimesheetStatusID"; nothing here checks it against timesheetStatusTx.
     */
    public int timesheetStatusID;

    public String timesheetStatusTx;

    public boolean autoTimesheetEmailOn;

    public boolean allowImageUpload;

    public boolean allowElectronicSignature;

    public boolean allowPINApproval;

    public boolean allowSelfAuthorisation;

    public int timesheetType;

    public String responseTitle;

    public String responseMessage;

    public String errorField;

    /**
     * Set only from "Count"; the constructor does not compare it with the size of rOCHeaderFields.
     */
    public int count;

    /**
     * Built from the "ROCHeaderFields" child; null when that property is absent.
     */
    public VectorROCHeaderField  rOCHeaderFields;

    public CareRecord careRecord;

    /**
     * Leaves every field at its Java default: false, 0 or null.
     */
    public UpdateCareRecordResponse () {};

    /**
     * Reads each known property by name and leaves a field at its default when the property is
     * missing or holds a value of an unexpected type. A null soapObject returns at once, giving
     * the same all-default object as the no-argument constructor.
     */
    public UpdateCareRecordResponse (SoapObject soapObject){
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Success"))
        {
            Object obj = soapObject.getProperty("Success");
            // getClass().equals matches SoapPrimitive exactly, so a subclass of it skips this
            // branch and falls to the instanceof check below. The text is then parsed: "true" or
            // "TRUE" gives true, while "1" or "false" gives false.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                success = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                success = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AuthenticationToken"))
        {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // The primitive's text is stored as it is; no further conversion is applied to
                // string fields.
                authenticationToken = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                authenticationToken = (String) obj;
            }
        }
        if (soapObject.hasProperty("DaysheetsReferenceEncrypted"))
        {
            Object obj = soapObject.getProperty("DaysheetsReferenceEncrypted");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                daysheetsReferenceEncrypted = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                daysheetsReferenceEncrypted = (String) obj;
            }
        }
        if (soapObject.hasProperty("RecordOfCareStatus"))
        {
            Object obj = soapObject.getProperty("RecordOfCareStatus");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // Integer.parseInt accepts only plain decimal text: "3" gives 3, but "" or "3.0"
                // throws NumberFormatException, which escapes the constructor so no object is
                // returned.
                recordOfCareStatus = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                recordOfCareStatus = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("ExternalSystemType"))
        {
            Object obj = soapObject.getProperty("ExternalSystemType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                externalSystemType = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                externalSystemType = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("ExternalSystemURI"))
        {
            Object obj = soapObject.getProperty("ExternalSystemURI");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                externalSystemURI = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                externalSystemURI = (String) obj;
            }
        }
        if (soapObject.hasProperty("CommissionBasedShift"))
        {
            Object obj = soapObject.getProperty("CommissionBasedShift");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                commissionBasedShift = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                commissionBasedShift = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("TimesheetStatusID"))
        {
            Object obj = soapObject.getProperty("TimesheetStatusID");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                timesheetStatusID = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                timesheetStatusID = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("TimesheetStatusTx"))
        {
            Object obj = soapObject.getProperty("TimesheetStatusTx");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                timesheetStatusTx = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                timesheetStatusTx = (String) obj;
            }
        }
        if (soapObject.hasProperty("AutoTimesheetEmailOn"))
        {
            Object obj = soapObject.getProperty("AutoTimesheetEmailOn");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                autoTimesheetEmailOn = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                autoTimesheetEmailOn = (Boolean) obj;
            }
        }
        // The permission flags from here on each default to false, so a reply that lacks one of
        // them reads as false.
        if (soapObject.hasProperty("AllowImageUpload"))
        {
            Object obj = soapObject.getProperty("AllowImageUpload");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                allowImageUpload = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                allowImageUpload = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AllowElectronicSignature"))
        {
            Object obj = soapObject.getProperty("AllowElectronicSignature");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                allowElectronicSignature = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                allowElectronicSignature = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AllowPINApproval"))
        {
            Object obj = soapObject.getProperty("AllowPINApproval");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                allowPINApproval = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                allowPINApproval = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("AllowSelfAuthorisation"))
        {
            Object obj = soapObject.getProperty("AllowSelfAuthorisation");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                allowSelfAuthorisation = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                allowSelfAuthorisation = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("TimesheetType"))
        {
            Object obj = soapObject.getProperty("TimesheetType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                timesheetType = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                timesheetType = ((Number) obj).intValue();
            }
        }
        if (soapObject.hasProperty("ResponseTitle"))
        {
            Object obj = soapObject.getProperty("ResponseTitle");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                responseTitle = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                responseTitle = (String) obj;
            }
        }
        if (soapObject.hasProperty("ResponseMessage"))
        {
            Object obj = soapObject.getProperty("ResponseMessage");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                responseMessage = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                responseMessage = (String) obj;
            }
        }
        if (soapObject.hasProperty("ErrorField"))
        {
            Object obj = soapObject.getProperty("ErrorField");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                errorField = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                errorField = (String) obj;
            }
        }
        // Count follows the same int handling; text such as "2147483648", one past the int
        // maximum, throws rather than wrapping as the Number path would.
        if (soapObject.hasProperty("Count"))
        {
            Object obj = soapObject.getProperty("Count");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                count = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                count = ((Number) obj).intValue();
            }
        }
        // The child is fetched through SoapPropertyHelper and handed straight to the
        // VectorROCHeaderField constructor, with no type check here, unlike the primitive fields
        // above.
        if (soapObject.hasProperty("ROCHeaderFields")) {
            SoapObject j =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "ROCHeaderFields");
            rOCHeaderFields = new VectorROCHeaderField(j);
        }

        // Built the same way as the header fields; the CareRecord constructor decides how the
        // child is read.
        if (soapObject.hasProperty("CareRecord")) {
            SoapObject j =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "CareRecord");
            careRecord = new CareRecord(j);
        }

    }
    /**
     * Returns fields in the index order that getPropertyInfo describes; primitive fields come back
     * boxed, so index 3 yields an Integer. Any index outside 0 to 20 returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch(index){
            case 0:
                return success;
            case 1:
                return authenticationToken;
            case 2:
                return daysheetsReferenceEncrypted;
            case 3:
                return recordOfCareStatus;
            case 4:
                return externalSystemType;
            case 5:
                return externalSystemURI;
            case 6:
                return commissionBasedShift;
            case 7:
                return timesheetStatusID;
            case 8:
                return timesheetStatusTx;
            case 9:
                return autoTimesheetEmailOn;
            case 10:
                return allowImageUpload;
            case 11:
                return allowElectronicSignature;
            case 12:
                return allowPINApproval;
            case 13:
                return allowSelfAuthorisation;
            case 14:
                return timesheetType;
            case 15:
                return responseTitle;
            case 16:
                return responseMessage;
            case 17:
                return errorField;
            case 18:
                return count;
            case 19:
                return rOCHeaderFields;
            case 20:
                return careRecord;
        }
        return null;
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo; an index without a case
     * returns null and leaves info unchanged.
     */
    @Override
    public int getPropertyCount() {
        return 21;
    }

    /**
     * Fills info with the wire name and type for one index. The names match the keys read by the
     * SoapObject constructor, so renaming one side alone breaks the round trip. The hashtable
     * argument is not used.
     */
    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
        switch(index){
            case 0:
                // BOOLEAN_CLASS pairs with the boxed Boolean that getProperty returns for index 0;
                // type and value must agree at every index.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Success";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AuthenticationToken";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DaysheetsReferenceEncrypted";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RecordOfCareStatus";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ExternalSystemType";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ExternalSystemURI";
                break;
            case 6:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CommissionBasedShift";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "TimesheetStatusID";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TimesheetStatusTx";
                break;
            case 9:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AutoTimesheetEmailOn";
                break;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowImageUpload";
                break;
            case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowElectronicSignature";
                break;
            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowPINApproval";
                break;
            case 13:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AllowSelfAuthorisation";
                break;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "TimesheetType";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseTitle";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ResponseMessage";
                break;
            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrorField";
                break;
            case 18:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Count";
                break;
            // VECTOR_CLASS only marks the property as a vector; the element type is not given
            // here.
            case 19:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "ROCHeaderFields";
                break;
            case 20:
                // Uses the CareRecord class itself as the type, so the value is described as a
                // nested complex object rather than a primitive.
                info.type = CareRecord.class;
                info.name = "CareRecord";
                break;
        }
    }

    /**
     * Empty, so any ksoap2 deserialisation that goes through setProperty leaves every field at its
     * default; values arrive only through the SoapObject constructor or direct assignment.
     */
    @Override
    public void setProperty(int index, Object value) {

    }
    /**
     * Always returns null, and setInnerText discards its argument; the object keeps no text
     * content of its own.
     */
    public String getInnerText()   {
        return null;
    }
    public void setInnerText(String s){}

}

/*
 * Holds one timesheet record exchanged with a SOAP service through the ksoap2 library, as 72
 * public fields of text, numbers, flags and nested lists. The SoapObject constructor fills the
 * fields by element name, turning text primitives into strings, ints, doubles and booleans and
 * handing nested elements to wrapper classes; an element that is absent leaves its field at the
 * Java default. For writing, getPropertyCount, getProperty and getPropertyInfo describe the same
 * fields by a fixed index from 0 to 71, giving the value, the wire name and the type. getProperty
 * and getPropertyInfo share that index order and must stay in step, while the constructor reads by
 * name, so its order does not matter.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Under the KvmSerializable contract the ksoap2 serializer walks this object by index: it asks
 * getPropertyCount for the size, then for each index calls getPropertyInfo for the element name
 * and type and getProperty for the value. Adding a field takes four matching edits: a read in the
 * SoapObject constructor, a case in each of the two switch methods at the same index, and a higher
 * count.
 */
public class Timesheet implements KvmSerializable{

    /**
     * Holds the same text the constructor passes as a literal for this element. Only index 65 in
     * getPropertyInfo uses the constant, so changing it alone would make the name written differ
     * from the name read.
     */
    private static final String Key_CanBeCancelled = "CanBeCancelled";
    /**
     * Holds the same text the constructor passes as a literal. Only index 71 in getPropertyInfo
     * uses it, so the read name and the written name stay equal only while both spellings agree.
     */
    private static final String TagAllowRateShift = "AllowRateShift";

  /**
   * Taken from element "DaysheetsReference" as plain text and exposed at index 0. It stays null
   * when the element is absent or its value is neither a SoapPrimitive nor a String.
   */
  public String daysheetsReference;

  public String employeeName;

  public String customerNumber;

  public String facility;

  /**
   * Built from the nested "Location" element by the Location wrapper and exposed at index 4, where
   * getPropertyInfo declares the type Location.class. It stays null only when the element is
   * absent. When the element is present a Location object is created even if the helper passes it
   * null.
   */
  public Location location;

  public String award;

  public String role;

  public String shiftDate;

  /**
   * Wrapper for the nested "PayOnDateWeeks" list, exposed at index 8 and declared there as a
   * vector type. It sits next to the single text value payOnDate at index 9, which is read
   * separately.
   */
  public VectorString payOnDateWeeks;

  public String payOnDate;

  /**
   * Parsed with Double.parseDouble from element "RosteredHours". For example, text "7.5" gives
   * 7.5. Exposed at index 10 as a Double and declared with Double.class.
   */
  public double rosteredHours;

  public boolean commissionBasedShift;

  /**
   * Parsed with Integer.parseInt from element "TimesheetStatusID" and exposed at index 12. The
   * text must be a whole number or construction fails.
   */
  public int timesheetStatusID;

  public boolean autoTimesheetEmailOn;

  public boolean allowImageUpload;

  public boolean allowElectronicSignature;

  public boolean allowPINApproval;

  public boolean allowSelfAuthorisation;

  public String timesheetPrefix;

  /**
   * Integer read from "TimesheetID" at index 19. The text field timesheetNumber at index 20 is
   * read from its own element, and the code does not tie the two together.
   */
  public int timesheetID;

  public String timesheetNumber;

  public int timesheetType;

  /**
   * Integer read from "MaxFileSize" at index 22. The value is only stored and returned here;
   * nothing in this class applies it.
   */
  public int maxFileSize;

  public String shiftStartTime;

  public String shiftFinishTime;

  public boolean sleepover;

  /**
   * Wrapper for the nested "SleepComponents" list at index 26. It is filled independently of the
   * sleepover flag at index 25, so either one can be set without the other.
   */
  public VectorSleepComponent sleepComponents;

  /**
   * Integer from "MealBreak" at index 27. By contrast, hoursForMealBreak at index 28 is a double
   * from its own element, so the two are parsed differently and never derived from each other.
   */
  public int mealBreak;

  public double hoursForMealBreak;

  public boolean inChargeFlag;

  public String inChargeFrom;

  public String inChargeTo;

  public boolean quickPayFlag;

  public boolean quickPayIsCharged;

  public String quickPayDisclaimerKey;

  public boolean additionalInformationFlag;

  /**
   * Wrapper for the nested "AdditionalInformation" list at index 36. It is read whatever the value
   * of additionalInformationFlag at index 35.
   */
  public VectorAdditionalInfoItem additionalInformation;

  public String otherInformation;

  /**
   * The show flags that follow occupy the consecutive indices 38 to 48 in the same order as
   * declared. Each one is parsed from its own "Show..." element.
   */
  public boolean showLocation;

  public boolean showShiftStartTime;

  public boolean showShiftFinishTime;

  public boolean showMealBreak;

  public boolean showSleepover;

  public boolean showInChargeFlag;

  public boolean showInChargeFrom;

  public boolean showInChargeTo;

  public boolean showQuickPayFlag;

  public boolean showPayOnDate;

  public boolean showAdditionalInformation;

  /**
   * The edit flags that follow occupy indices 49 to 60 in declaration order. addSOCs sits among
   * them at index 54 as an integer, not a boolean.
   */
  public boolean editLocation;

  public boolean editShiftStartTime;

  public boolean editShiftFinishTime;

  public boolean editMealBreak;

  public boolean editSleepover;

  /**
   * Integer from element "AddSOCs" at index 54, parsed with Integer.parseInt. It uses the same
   * two-branch pattern as the other numeric fields.
   */
  public int addSOCs;

  public boolean editInChargeFlag;

  public boolean editInChargeFrom;

  public boolean editInChargeTo;

  public boolean editQuickPayFlag;

  public boolean editPayOnDate;

  public boolean editAdditionalInformation;

  public String authorisedBy;

  public int recordOfCareStatus;

  public int externalSystemType;

  public String externalSystemURI;

  /**
   * Filled through SoapPropertyHelper.getBooleanFromSoapObject rather than the inline two-branch
   * pattern, and exposed at index 65.
   */
  public boolean canBeCancelled;

  public boolean allowTimesheetAttachments;

  public boolean timesheetAttachmentsRequired;

  /**
   * Filled by the static VectorAllowance.getFromSoapObject factory and exposed at index 68 as a
   * vector type.
   */
  public VectorAllowance allowances;

  /**
   * Integer at index 69, read from its own "TimesheetAttachmentCount" element. The constructor
   * never compares it with the size of timesheetAttachments.
   */
  public int timesheetAttachmentCount;

  /**
   * Filled by VectorTimesheetAttachment.getFromSoapObject and exposed at index 70.
   */
  public VectorTimesheetAttachment timesheetAttachments;

  /**
   * Last field, at index 71. Its position is why getPropertyCount returns 72.
   */
  public boolean allowRateShift;

  /**
   * Leaves every field at its Java default: null for references, 0 for numbers, false for flags.
   * Values are then set by direct assignment to the public fields.
   */
  public Timesheet()
  {
  }

  /**
   * Copies each known element of the SOAP response into its field by name. Each element is handled
   * on its own, so the order of elements in the response does not matter, and unknown elements are
   * ignored. A parse failure in any numeric element throws out of the constructor, so the caller
   * gets no object.
   */
  public Timesheet(SoapObject soapObject)
  {
    // A null input returns at once and gives the same all-default object as the no-argument
    // constructor.
    if (soapObject == null)
      return;
    // Scratch holder reused by every block below. Each block overwrites it before use, so no value
    // carries over from one element to the next.
    Object property;
    // The hasProperty guard makes an absent element a no-op that keeps the default. Each later
    // text, number and flag block repeats this guard-then-read pattern with its own element name.
    if (soapObject.hasProperty("DaysheetsReference"))
    {
      property = soapObject.getProperty("DaysheetsReference");
      // The first branch requires the exact class SoapPrimitive, whose toString yields the element
      // text. A subclass of SoapPrimitive fails this test, also fails the String test, and so
      // leaves the field unchanged. A null value skips both branches.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.daysheetsReference = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.daysheetsReference = ((String)property);
    }
    // Follows the same guard, exact-class and String pattern as DaysheetsReference. A value of any
    // other type is silently skipped.
    if (soapObject.hasProperty("EmployeeName"))
    {
      property = soapObject.getProperty("EmployeeName");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.employeeName = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.employeeName = ((String)property);
    }
    if (soapObject.hasProperty("CustomerNumber"))
    {
      property = soapObject.getProperty("CustomerNumber");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.customerNumber = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.customerNumber = ((String)property);
    }
    if (soapObject.hasProperty("Facility"))
    {
      property = soapObject.getProperty("Facility");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.facility = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.facility = ((String)property);
    }
    // Complex children are passed whole to their own wrapper class, which parses the nested
    // element. A value that is not a SoapObject is passed as null.
    if (soapObject.hasProperty("Location"))
    {
      // The helper extracts the nested child element. The wrapper constructor then parses the
      // child's own fields.
      property = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "Location");
      // Creates a Location whenever the element exists, even when the helper returns null, so a
      // present-but-unusable element still yields a Location instance rather than null.
      this.location = new Location((SoapObject)property);
    }
    if (soapObject.hasProperty("Award"))
    {
      property = soapObject.getProperty("Award");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.award = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.award = ((String)property);
    }
    if (soapObject.hasProperty("Role"))
    {
      property = soapObject.getProperty("Role");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.role = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.role = ((String)property);
    }
    if (soapObject.hasProperty("ShiftDate"))
    {
      property = soapObject.getProperty("ShiftDate");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.shiftDate = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.shiftDate = ((String)property);
    }
    if (soapObject.hasProperty("PayOnDateWeeks"))
    {
      // Same nested-element pattern as Location. The VectorString wrapper receives the child
      // element and builds the list from it.
      property = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "PayOnDateWeeks");
      this.payOnDateWeeks = new VectorString((SoapObject)property);
    }
    if (soapObject.hasProperty("PayOnDate"))
    {
      property = soapObject.getProperty("PayOnDate");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.payOnDate = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.payOnDate = ((String)property);
    }
    // Numeric blocks accept either text to parse or an already-typed Number. A Number such as
    // Integer 8 converts with doubleValue to 8.0.
    if (soapObject.hasProperty("RosteredHours"))
    {
      property = soapObject.getProperty("RosteredHours");
      // Double.parseDouble accepts decimal text such as "7.5" or "8". Text that is not a number
      // throws NumberFormatException and aborts the whole constructor.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.rosteredHours = Double.parseDouble(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.rosteredHours = ((Number)property).doubleValue();
    }
    if (soapObject.hasProperty("CommissionBasedShift"))
    {
      property = soapObject.getProperty("CommissionBasedShift");
      // Boolean.parseBoolean returns true only for the text "true" in any letter case. So "TRUE"
      // gives true, but "1", "yes" or "false" give false, and no exception is thrown.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.commissionBasedShift = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.commissionBasedShift = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("TimesheetStatusID"))
    {
      property = soapObject.getProperty("TimesheetStatusID");
      // Integer.parseInt accepts only whole-number text. For example, "3" gives 3, while "3.0"
      // throws NumberFormatException. The Number branch below would instead truncate a Double 3.7
      // to 3 through intValue.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.timesheetStatusID = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.timesheetStatusID = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("AutoTimesheetEmailOn"))
    {
      property = soapObject.getProperty("AutoTimesheetEmailOn");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.autoTimesheetEmailOn = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.autoTimesheetEmailOn = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AllowImageUpload"))
    {
      property = soapObject.getProperty("AllowImageUpload");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.allowImageUpload = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.allowImageUpload = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AllowElectronicSignature"))
    {
      property = soapObject.getProperty("AllowElectronicSignature");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.allowElectronicSignature = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.allowElectronicSignature = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AllowPINApproval"))
    {
      property = soapObject.getProperty("AllowPINApproval");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.allowPINApproval = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.allowPINApproval = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AllowSelfAuthorisation"))
    {
      property = soapObject.getProperty("AllowSelfAuthorisation");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.allowSelfAuthorisation = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.allowSelfAuthorisation = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("TimesheetPrefix"))
    {
      property = soapObject.getProperty("TimesheetPrefix");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.timesheetPrefix = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.timesheetPrefix = ((String)property);
    }
    if (soapObject.hasProperty("TimesheetID"))
    {
      property = soapObject.getProperty("TimesheetID");
      // Same integer rule as TimesheetStatusID: "42" gives 42. A value beyond the int range as
      // text throws rather than wrapping around.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.timesheetID = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.timesheetID = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("TimesheetNumber"))
    {
      property = soapObject.getProperty("TimesheetNumber");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.timesheetNumber = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.timesheetNumber = ((String)property);
    }
    if (soapObject.hasProperty("TimesheetType"))
    {
      property = soapObject.getProperty("TimesheetType");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.timesheetType = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.timesheetType = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("MaxFileSize"))
    {
      property = soapObject.getProperty("MaxFileSize");
      // Integer parsing again. Through the Number branch a Long too large for int would be
      // narrowed by intValue and lose its high bits.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.maxFileSize = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.maxFileSize = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("ShiftStartTime"))
    {
      property = soapObject.getProperty("ShiftStartTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.shiftStartTime = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.shiftStartTime = ((String)property);
    }
    if (soapObject.hasProperty("ShiftFinishTime"))
    {
      property = soapObject.getProperty("ShiftFinishTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.shiftFinishTime = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.shiftFinishTime = ((String)property);
    }
    if (soapObject.hasProperty("Sleepover"))
    {
      property = soapObject.getProperty("Sleepover");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.sleepover = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.sleepover = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("SleepComponents"))
    {
      // The nested "SleepComponents" element goes through the same helper and wrapper steps as
      // Location. The wrapper object is created whenever the element is present.
      property = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "SleepComponents");
      this.sleepComponents = new VectorSleepComponent((SoapObject)property);
    }
    if (soapObject.hasProperty("MealBreak"))
    {
      property = soapObject.getProperty("MealBreak");
      // Parsed as an int, unlike HoursForMealBreak just below, which uses Double.parseDouble. Text
      // such as "30" works here, but "0.5" would throw.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.mealBreak = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.mealBreak = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("HoursForMealBreak"))
    {
      property = soapObject.getProperty("HoursForMealBreak");
      // Double parsing. For example, "0.5" becomes 0.5.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.hoursForMealBreak = Double.parseDouble(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.hoursForMealBreak = ((Number)property).doubleValue();
    }
    if (soapObject.hasProperty("InChargeFlag"))
    {
      property = soapObject.getProperty("InChargeFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.inChargeFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.inChargeFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("InChargeFrom"))
    {
      property = soapObject.getProperty("InChargeFrom");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.inChargeFrom = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.inChargeFrom = ((String)property);
    }
    if (soapObject.hasProperty("InChargeTo"))
    {
      property = soapObject.getProperty("InChargeTo");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.inChargeTo = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.inChargeTo = ((String)property);
    }
    if (soapObject.hasProperty("QuickPayFlag"))
    {
      property = soapObject.getProperty("QuickPayFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.quickPayFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.quickPayFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("QuickPayIsCharged"))
    {
      property = soapObject.getProperty("QuickPayIsCharged");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.quickPayIsCharged = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.quickPayIsCharged = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("QuickPayDisclaimerKey"))
    {
      property = soapObject.getProperty("QuickPayDisclaimerKey");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.quickPayDisclaimerKey = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.quickPayDisclaimerKey = ((String)property);
    }
    if (soapObject.hasProperty("AdditionalInformationFlag"))
    {
      property = soapObject.getProperty("AdditionalInformationFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.additionalInformationFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.additionalInformationFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AdditionalInformation"))
    {
      // Same nested-list pattern. The wrapper is created as soon as the element exists.
      property = SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "AdditionalInformation");
      this.additionalInformation = new VectorAdditionalInfoItem((SoapObject)property);
    }
    if (soapObject.hasProperty("OtherInformation"))
    {
      property = soapObject.getProperty("OtherInformation");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.otherInformation = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.otherInformation = ((String)property);
    }
    if (soapObject.hasProperty("ShowLocation"))
    {
      property = soapObject.getProperty("ShowLocation");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showLocation = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showLocation = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowShiftStartTime"))
    {
      property = soapObject.getProperty("ShowShiftStartTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showShiftStartTime = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showShiftStartTime = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowShiftFinishTime"))
    {
      property = soapObject.getProperty("ShowShiftFinishTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showShiftFinishTime = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showShiftFinishTime = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowMealBreak"))
    {
      property = soapObject.getProperty("ShowMealBreak");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showMealBreak = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showMealBreak = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowSleepover"))
    {
      property = soapObject.getProperty("ShowSleepover");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showSleepover = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showSleepover = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowInChargeFlag"))
    {
      property = soapObject.getProperty("ShowInChargeFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showInChargeFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showInChargeFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowInChargeFrom"))
    {
      property = soapObject.getProperty("ShowInChargeFrom");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showInChargeFrom = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showInChargeFrom = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowInChargeTo"))
    {
      property = soapObject.getProperty("ShowInChargeTo");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showInChargeTo = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showInChargeTo = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowQuickPayFlag"))
    {
      property = soapObject.getProperty("ShowQuickPayFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showQuickPayFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showQuickPayFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowPayOnDate"))
    {
      property = soapObject.getProperty("ShowPayOnDate");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showPayOnDate = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showPayOnDate = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("ShowAdditionalInformation"))
    {
      property = soapObject.getProperty("ShowAdditionalInformation");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.showAdditionalInformation = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.showAdditionalInformation = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditLocation"))
    {
      property = soapObject.getProperty("EditLocation");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editLocation = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editLocation = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditShiftStartTime"))
    {
      property = soapObject.getProperty("EditShiftStartTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editShiftStartTime = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editShiftStartTime = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditShiftFinishTime"))
    {
      property = soapObject.getProperty("EditShiftFinishTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editShiftFinishTime = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editShiftFinishTime = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditMealBreak"))
    {
      property = soapObject.getProperty("EditMealBreak");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editMealBreak = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editMealBreak = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditSleepover"))
    {
      property = soapObject.getProperty("EditSleepover");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editSleepover = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editSleepover = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AddSOCs"))
    {
      property = soapObject.getProperty("AddSOCs");
      // AddSOCs goes through integer parsing even though it sits among boolean edit flags. A text
      // value of "true" here would throw NumberFormatException.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.addSOCs = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.addSOCs = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("EditInChargeFlag"))
    {
      property = soapObject.getProperty("EditInChargeFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editInChargeFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editInChargeFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditInChargeFrom"))
    {
      property = soapObject.getProperty("EditInChargeFrom");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editInChargeFrom = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editInChargeFrom = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditInChargeTo"))
    {
      property = soapObject.getProperty("EditInChargeTo");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editInChargeTo = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editInChargeTo = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditQuickPayFlag"))
    {
      property = soapObject.getProperty("EditQuickPayFlag");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editQuickPayFlag = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editQuickPayFlag = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditPayOnDate"))
    {
      property = soapObject.getProperty("EditPayOnDate");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editPayOnDate = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editPayOnDate = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("EditAdditionalInformation"))
    {
      property = soapObject.getProperty("EditAdditionalInformation");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.editAdditionalInformation = Boolean.parseBoolean(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Boolean))
        this.editAdditionalInformation = ((Boolean)property).booleanValue();
    }
    if (soapObject.hasProperty("AuthorisedBy"))
    {
      property = soapObject.getProperty("AuthorisedBy");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.authorisedBy = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.authorisedBy = ((String)property);
    }
    if (soapObject.hasProperty("RecordOfCareStatus"))
    {
      property = soapObject.getProperty("RecordOfCareStatus");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.recordOfCareStatus = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.recordOfCareStatus = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("ExternalSystemType"))
    {
      property = soapObject.getProperty("ExternalSystemType");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.externalSystemType = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.externalSystemType = ((Number)property).intValue();
    }
    if (soapObject.hasProperty("ExternalSystemURI"))
    {
      property = soapObject.getProperty("ExternalSystemURI");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.externalSystemURI = ((SoapPrimitive)property).toString();
      else if ((property != null) && (property instanceof String))
        this.externalSystemURI = ((String)property);
    }
    // From here the three flag reads, and the last one, delegate to
    // SoapPropertyHelper.getBooleanFromSoapObject with no hasProperty guard. How an absent or odd
    // value is treated is therefore decided in that helper, not by the two-branch pattern used
    // above.
    this.canBeCancelled = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "CanBeCancelled");
    this.allowTimesheetAttachments = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "AllowTimesheetAttachments");
    this.timesheetAttachmentsRequired = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "TimesheetAttachmentsRequired");
    // The static factory is called unconditionally. Whether an absent "Allowances" element gives
    // null or an empty list is decided inside VectorAllowance.
    this.allowances = VectorAllowance.getFromSoapObject(soapObject, "Allowances");
    // The count uses the inline integer pattern and is read independently of the attachment list
    // that follows.
    if (soapObject.hasProperty("TimesheetAttachmentCount"))
    {
      property = soapObject.getProperty("TimesheetAttachmentCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
        this.timesheetAttachmentCount = Integer.parseInt(((SoapPrimitive)property).toString());
      else if ((property != null) && (property instanceof Number))
        this.timesheetAttachmentCount = ((Number)property).intValue();
    }
    // Same unconditional factory call as Allowances, with the absent-element behaviour decided
    // inside VectorTimesheetAttachment.
    this.timesheetAttachments = VectorTimesheetAttachment.getFromSoapObject(soapObject, "TimesheetAttachments");
    // Reads the element whose written name comes from TagAllowRateShift at index 71. The literal
    // here and that constant must match for a round trip.
    this.allowRateShift = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, "AllowRateShift");
  }

  /**
   * Returns the field for an index in the order shared with getPropertyInfo. Primitive fields are
   * boxed with valueOf so the serializer receives objects. For example, index 10 with
   * rosteredHours 7.5 returns Double 7.5, and index 12 returns an Integer.
   */
  public Object getProperty(int index)
  {
    switch (index)
    {
    // The default case comes first in the switch but runs only when no case matches. Any index
    // below 0 or above 71 therefore returns null.
    default:
      return null;
    case 0:
      return this.daysheetsReference;
    case 1:
      return this.employeeName;
    case 2:
      return this.customerNumber;
    case 3:
      return this.facility;
    case 4:
      return this.location;
    case 5:
      return this.award;
    case 6:
      return this.role;
    case 7:
      return this.shiftDate;
    case 8:
      // List wrappers are returned as stored. A null field is passed through as null.
      return this.payOnDateWeeks;
    case 9:
      return this.payOnDate;
    case 10:
      return Double.valueOf(this.rosteredHours);
    case 11:
      return Boolean.valueOf(this.commissionBasedShift);
    case 12:
      return Integer.valueOf(this.timesheetStatusID);
    case 13:
      return Boolean.valueOf(this.autoTimesheetEmailOn);
    case 14:
      return Boolean.valueOf(this.allowImageUpload);
    case 15:
      return Boolean.valueOf(this.allowElectronicSignature);
    case 16:
      return Boolean.valueOf(this.allowPINApproval);
    case 17:
      return Boolean.valueOf(this.allowSelfAuthorisation);
    case 18:
      return this.timesheetPrefix;
    case 19:
      return Integer.valueOf(this.timesheetID);
    case 20:
      return this.timesheetNumber;
    case 21:
      return Integer.valueOf(this.timesheetType);
    case 22:
      return Integer.valueOf(this.maxFileSize);
    case 23:
      return this.shiftStartTime;
    case 24:
      return this.shiftFinishTime;
    case 25:
      return Boolean.valueOf(this.sleepover);
    case 26:
      return this.sleepComponents;
    case 27:
      return Integer.valueOf(this.mealBreak);
    case 28:
      return Double.valueOf(this.hoursForMealBreak);
    case 29:
      return Boolean.valueOf(this.inChargeFlag);
    case 30:
      return this.inChargeFrom;
    case 31:
      return this.inChargeTo;
    case 32:
      return Boolean.valueOf(this.quickPayFlag);
    case 33:
      return Boolean.valueOf(this.quickPayIsCharged);
    case 34:
      return this.quickPayDisclaimerKey;
    case 35:
      return Boolean.valueOf(this.additionalInformationFlag);
    case 36:
      return this.additionalInformation;
    case 37:
      return this.otherInformation;
    case 38:
      return Boolean.valueOf(this.showLocation);
    case 39:
      return Boolean.valueOf(this.showShiftStartTime);
    case 40:
      return Boolean.valueOf(this.showShiftFinishTime);
    case 41:
      return Boolean.valueOf(this.showMealBreak);
    case 42:
      return Boolean.valueOf(this.showSleepover);
    case 43:
      return Boolean.valueOf(this.showInChargeFlag);
    case 44:
      return Boolean.valueOf(this.showInChargeFrom);
    case 45:
      return Boolean.valueOf(this.showInChargeTo);
    case 46:
      return Boolean.valueOf(this.showQuickPayFlag);
    case 47:
      return Boolean.valueOf(this.showPayOnDate);
    case 48:
      return Boolean.valueOf(this.showAdditionalInformation);
    case 49:
      return Boolean.valueOf(this.editLocation);
    case 50:
      return Boolean.valueOf(this.editShiftStartTime);
    case 51:
      return Boolean.valueOf(this.editShiftFinishTime);
    case 52:
      return Boolean.valueOf(this.editMealBreak);
    case 53:
      return Boolean.valueOf(this.editSleepover);
    case 54:
      // Index 54 returns an Integer among neighbouring Boolean values, matching the INTEGER_CLASS
      // type declared for it in getPropertyInfo.
      return Integer.valueOf(this.addSOCs);
    case 55:
      return Boolean.valueOf(this.editInChargeFlag);
    case 56:
      return Boolean.valueOf(this.editInChargeFrom);
    case 57:
      return Boolean.valueOf(this.editInChargeTo);
    case 58:
      return Boolean.valueOf(this.editQuickPayFlag);
    case 59:
      return Boolean.valueOf(this.editPayOnDate);
    case 60:
      return Boolean.valueOf(this.editAdditionalInformation);
    case 61:
      return this.authorisedBy;
    case 62:
      return Integer.valueOf(this.recordOfCareStatus);
    case 63:
      return Integer.valueOf(this.externalSystemType);
    case 64:
      return this.externalSystemURI;
    case 65:
      return Boolean.valueOf(this.canBeCancelled);
    case 66:
      return Boolean.valueOf(this.allowTimesheetAttachments);
    case 67:
      return Boolean.valueOf(this.timesheetAttachmentsRequired);
    case 68:
      return this.allowances;
    case 69:
      return Integer.valueOf(this.timesheetAttachmentCount);
    case 70:
      return this.timesheetAttachments;
    case 71:
      return Boolean.valueOf(this.allowRateShift);
    }

  }

  /**
   * 72 is the number of cases, 0 to 71, in both switch methods. If the count were raised without
   * new cases, the extra indices would yield a null value and an unfilled info.
   */
  public int getPropertyCount()
  {
    return 72;
  }

  /**
   * Fills the caller's PropertyInfo with the element name and type for an index. The properties
   * table is not used. Each name equals the one the constructor reads, so a written element can be
   * read back into the same field.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    switch (index)
    {
    // Text fields are declared with STRING_CLASS, integers with INTEGER_CLASS and flags with
    // BOOLEAN_CLASS, matching the boxed types getProperty returns at the same index.
    case 0:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "DaysheetsReference";
      break;
    case 1:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "EmployeeName";
      break;
    case 2:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "CustomerNumber";
      break;
    case 3:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Facility";
      break;
    case 4:
      // The nested record is declared with its own class so the serializer can treat it as a
      // complex element.
      info.type = Location.class;
      info.name = "Location";
      break;
    case 5:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Award";
      break;
    case 6:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Role";
      break;
    case 7:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ShiftDate";
      break;
    case 8:
      // List wrappers at indices 8, 26, 36, 68 and 70 are declared with VECTOR_CLASS.
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "PayOnDateWeeks";
      break;
    case 9:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "PayOnDate";
      break;
    case 10:
      // Doubles use Double.class directly. The same is done at index 28.
      info.type = Double.class;
      info.name = "RosteredHours";
      break;
    case 11:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "CommissionBasedShift";
      break;
    case 12:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "TimesheetStatusID";
      break;
    case 13:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AutoTimesheetEmailOn";
      break;
    case 14:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AllowImageUpload";
      break;
    case 15:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AllowElectronicSignature";
      break;
    case 16:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AllowPINApproval";
      break;
    case 17:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AllowSelfAuthorisation";
      break;
    case 18:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "TimesheetPrefix";
      break;
    case 19:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "TimesheetID";
      break;
    case 20:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "TimesheetNumber";
      break;
    case 21:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "TimesheetType";
      break;
    case 22:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "MaxFileSize";
      break;
    case 23:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ShiftStartTime";
      break;
    case 24:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ShiftFinishTime";
      break;
    case 25:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "Sleepover";
      break;
    case 26:
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "SleepComponents";
      break;
    case 27:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "MealBreak";
      break;
    case 28:
      info.type = Double.class;
      info.name = "HoursForMealBreak";
      break;
    case 29:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "InChargeFlag";
      break;
    case 30:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "InChargeFrom";
      break;
    case 31:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "InChargeTo";
      break;
    case 32:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "QuickPayFlag";
      break;
    case 33:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "QuickPayIsCharged";
      break;
    case 34:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "QuickPayDisclaimerKey";
      break;
    case 35:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AdditionalInformationFlag";
      break;
    case 36:
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "AdditionalInformation";
      break;
    case 37:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "OtherInformation";
      break;
    case 38:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowLocation";
      break;
    case 39:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowShiftStartTime";
      break;
    case 40:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowShiftFinishTime";
      break;
    case 41:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowMealBreak";
      break;
    case 42:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowSleepover";
      break;
    case 43:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowInChargeFlag";
      break;
    case 44:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowInChargeFrom";
      break;
    case 45:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowInChargeTo";
      break;
    case 46:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowQuickPayFlag";
      break;
    case 47:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowPayOnDate";
      break;
    case 48:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "ShowAdditionalInformation";
      break;
    case 49:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditLocation";
      break;
    case 50:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditShiftStartTime";
      break;
    case 51:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditShiftFinishTime";
      break;
    case 52:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditMealBreak";
      break;
    case 53:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditSleepover";
      break;
    case 54:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "AddSOCs";
      break;
    case 55:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditInChargeFlag";
      break;
    case 56:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditInChargeFrom";
      break;
    case 57:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditInChargeTo";
      break;
    case 58:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditQuickPayFlag";
      break;
    case 59:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditPayOnDate";
      break;
    case 60:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "EditAdditionalInformation";
      break;
    case 61:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "AuthorisedBy";
      break;
    case 62:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "RecordOfCareStatus";
      break;
    case 63:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "ExternalSystemType";
      break;
    case 64:
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ExternalSystemURI";
      break;
    case 65:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      // The name comes from the constant rather than a literal. Its text matches the literal the
      // constructor reads.
      info.name = Key_CanBeCancelled;
      break;
    case 66:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "AllowTimesheetAttachments";
      break;
    case 67:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "TimesheetAttachmentsRequired";
      break;
    case 68:
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "Allowances";
      break;
    case 69:
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "TimesheetAttachmentCount";
      break;
    case 70:
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "TimesheetAttachments";
      break;
    case 71:
      info.type = PropertyInfo.BOOLEAN_CLASS;
      // The constant supplies the name for the last index. Its text matches the literal read at
      // the end of the constructor.
      info.name = TagAllowRateShift;
      break;
    // An unknown index leaves info as the caller passed it. Neither name nor type is set.
    default:
      break;
    }
  }

  /**
   * Reports no text content for the element itself. The data lives only in the indexed child
   * properties.
   */
  public String getInnerText()
  {
    return null;
  }

  /**
   * Discards the given text. An instance has no inner text to hold.
   */
  public void setInnerText(String innerText)
  {
  }

  /**
   * Leaves the object unchanged for every index and value. Fields change only through the
   * SoapObject constructor or direct assignment to the public fields.
   */
  public void setProperty(int index, Object value)
  {
  }
}

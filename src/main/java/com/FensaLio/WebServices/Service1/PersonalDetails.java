/*
 * Carries a person's names, phone numbers, a nested address, nested bank details and an
 * AboriginalOrTSI text value between a SOAP element and Java fields. The SoapObject constructor
 * reads each child element only if it exists. Plain values come from a SoapPrimitive's text or an
 * existing String. The two nested parts are built from child SoapObjects found through
 * SoapPropertyHelper. When writing, ksoap2 walks indexes 0 to 7, taking names and types from
 * getPropertyInfo and values from getProperty, so the two switches and getPropertyCount must list
 * the same fields in one order.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PersonalDetails implements KvmSerializable
{
    public String givenName;
    public String surname;
    public String preferredName;
    public Address address;
    public String phone1;
    public String phone2;
    public BankDetails bankDetails;
    public String aboriginalOrTSI;

    public PersonalDetails()
    {
    }

    public PersonalDetails(SoapObject soapObject)
    {
        // A null source returns before any read, so every field stays null.
        // PersonalDetailsRequestResponse relies on this when it passes a null child.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("GivenName"))
        {
            Object obj = soapObject.getProperty("GivenName");
            // The class test is exact, so only a plain SoapPrimitive takes this branch. A value of
            // another type than String leaves givenName null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.givenName = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.givenName = (String)obj;
            }
        }
        if (soapObject.hasProperty("Surname"))
        {
            Object obj = soapObject.getProperty("Surname");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.surname = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.surname = (String)obj;
            }
        }
        if (soapObject.hasProperty("PreferredName"))
        {
            Object obj = soapObject.getProperty("PreferredName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.preferredName = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.preferredName = (String)obj;
            }
        }
        if (soapObject.hasProperty("Address"))
        {
            // An Address that arrives as a primitive is taken as null. A null child is passed
            // unchanged to the Address constructor.
            SoapObject child =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "Address");
            // The result is a new object, so address is non-null whenever the Address element is
            // present, whatever its content.
            this.address = new Address(child);
        }
        if (soapObject.hasProperty("Phone1"))
        {
            Object obj = soapObject.getProperty("Phone1");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.phone1 = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.phone1 = (String)obj;
            }
        }
        if (soapObject.hasProperty("Phone2"))
        {
            Object obj = soapObject.getProperty("Phone2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.phone2 = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.phone2 = (String)obj;
            }
        }
        if (soapObject.hasProperty("BankDetails"))
        {
            // The same rule as Address applies: a value that is not a nested SoapObject is taken
            // as null.
            SoapObject child =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "BankDetails");
            // bankDetails is likewise non-null whenever the BankDetails element exists.
            this.bankDetails = new BankDetails(child);
        }
        if (soapObject.hasProperty("AboriginalOrTSI"))
        {
            // AboriginalOrTSI is handled as text, not as a boolean, so whatever string the element
            // carries is kept unchanged.
            Object obj = soapObject.getProperty("AboriginalOrTSI");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.aboriginalOrTSI = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.aboriginalOrTSI = (String)obj;
            }
        }
    }

    /**
     * Indexes 3 and 6 return the nested objects themselves rather than strings. An index outside 0
     * to 7 returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        switch(propertyIndex)
        {
            case 0:
                return this.givenName;
            case 1:
                return this.surname;
            case 2:
                return this.preferredName;
            case 3:
                return this.address;
            case 4:
                return this.phone1;
            case 5:
                return this.phone2;
            case 6:
                return this.bankDetails;
            case 7:
                return this.aboriginalOrTSI;
        }
        return null;
    }

    public int getPropertyCount()
    {
        // Eight matches cases 0 to 7 in both switches. Adding a field means raising this and
        // extending both switches at the same index.
        return 8;
    }

    public void setProperty(int index, Object value)
    {
    }

    /**
     * Indexes 3 and 6 give the nested class as the type instead of a PropertyInfo constant, so
     * ksoap2 is told those elements are structured objects rather than strings. An unknown index
     * leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GivenName";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Surname";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PreferredName";
                break;
            case 3:
                info.type = Address.class;
                info.name = "Address";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Phone1";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Phone2";
                break;
            case 6:
                info.type = BankDetails.class;
                info.name = "BankDetails";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AboriginalOrTSI";
                break;
        }
    }

    public String getInnerText()
    {
        return null;
    }

    public void setInnerText(String s)
    {
    }
}

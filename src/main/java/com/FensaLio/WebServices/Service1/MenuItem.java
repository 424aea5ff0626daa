/*
 * Maps one SOAP menu-item element to public fields and back for ksoap2. The SoapObject constructor
 * copies each named child element that is present. A SoapPrimitive is converted from its text, and
 * a value that is already a String or Boolean is taken as is. Nested submenus are built through
 * SoapPropertyHelper. For writing, ksoap2's KvmSerializable contract walks indexes from 0 to
 * getPropertyCount() minus 1, reading each element's name and type from getPropertyInfo and its
 * value from getProperty, so those three methods must list the same six fields in the same order.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MenuItem implements KvmSerializable
{
    /**
     * These element names are shared by the constructor and getPropertyInfo, so a value read from
     * DisplayName or IconURL is written back under the same name.
     */
    private static final String IconURL = "IconURL";
    private static final String DisplayName = "DisplayName";
    public String menuKey;
    public String uRL;
    public boolean enabled;
    public VectorSubMenuItem subMenu;
    public String displayName;
    public String iconUrl;

    public MenuItem()
    {
    }

    public MenuItem(SoapObject soapObject)
    {
        // A null source leaves every field at its default: null strings, enabled false and no
        // submenu.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("MenuKey"))
        {
            Object obj = soapObject.getProperty("MenuKey");
            // The class test is exact, so only a plain SoapPrimitive takes this branch. Any value
            // that is neither a SoapPrimitive nor a String leaves menuKey null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.menuKey = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.menuKey = (String)obj;
            }
        }
        if (soapObject.hasProperty("URL"))
        {
            Object obj = soapObject.getProperty("URL");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                this.uRL = primitive.toString();
            }
            else if (obj != null && obj instanceof String)
            {
                this.uRL = (String)obj;
            }
        }
        if (soapObject.hasProperty("Enabled"))
        {
            Object obj = soapObject.getProperty("Enabled");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // Boolean.parseBoolean is true only for "true" in any letter case, so text such as
                // "1" or "yes" sets enabled to false.
                this.enabled = Boolean.parseBoolean(primitive.toString());
            }
            else if (obj != null && obj instanceof Boolean)
            {
                this.enabled = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("SubMenu"))
        {
            // A SubMenu that arrives as a primitive rather than a nested object is taken as null.
            SoapObject child =SoapPropertyHelper.getSoapObjectFromSoapObject(soapObject, "SubMenu");
            // subMenu is a new object whenever the SubMenu element exists, even when child is
            // null.
            this.subMenu = new VectorSubMenuItem(child);
        }
        // Unlike the fields above, these two are read with no hasProperty check, so an absent
        // element is handled by SoapPropertyHelper.
        this.displayName = SoapPropertyHelper.getStringFromSoapObject(soapObject, DisplayName);
        this.iconUrl = SoapPropertyHelper.getStringFromSoapObject(soapObject, IconURL);
    }

    /**
     * The index order must match getPropertyInfo: index 2 yields enabled boxed as a Boolean, and
     * index 2 there names it Enabled. An index outside 0 to 5 returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        switch(propertyIndex)
        {
            case 0:
                return this.menuKey;
            case 1:
                return this.uRL;
            case 2:
                return this.enabled;
            case 3:
                return this.subMenu;
            case 4:
                return this.displayName;
            case 5:
                return this.iconUrl;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 6;
    }

    public void setProperty(int index, Object value)
    {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        // An index outside 0 to 5 leaves info unchanged.
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MenuKey";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "URL";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Enabled";
                break;
            case 3:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "SubMenu";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = DisplayName;
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = IconURL;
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

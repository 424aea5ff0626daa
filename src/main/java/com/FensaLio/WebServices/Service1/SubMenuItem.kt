/*
 * Describes one submenu entry filled from a SoapObject through six field definitions, five strings
 * and one boolean, each binding a SOAP property name to a Kotlin property.
 */
package com.FensaLio.WebServices.Service1

import org.ksoap2.serialization.SoapObject

class SubMenuItem(soapObject: SoapObject) : AbstractSoapObject<SubMenuItem>(soapObject) {


    var parentKey: String? = null;
    var menuKey: String? = null;
    @JvmField var displayName: String? = null;
    @JvmField var uRL: String? = null;
    var iconUrl: String? = null;
    var enabled: Boolean = false;

    override val fields: List<SoapFieldDefinition<SubMenuItem, Any?>> get() = subMenuItemFields

    companion object {
        /**
         * Unlike the tables in the other classes here, this list is public.
         */
        val subMenuItemFields = listOf(
                SoapFieldDefinition.ofString("ParentKey", SubMenuItem::parentKey::get, SubMenuItem::parentKey::set),
                SoapFieldDefinition.ofString("MenuKey", SubMenuItem::menuKey::get, SubMenuItem::menuKey::set),
                SoapFieldDefinition.ofString("DisplayName", SubMenuItem::displayName::get, SubMenuItem::displayName::set),
                SoapFieldDefinition.ofString("URL", SubMenuItem::uRL::get, SubMenuItem::uRL::set),
                SoapFieldDefinition.ofString("IconURL", SubMenuItem::iconUrl::get, SubMenuItem::iconUrl::set),
                SoapFieldDefinition.ofBoolean("Enabled", SubMenuItem::enabled::get, SubMenuItem::enabled::set)
        )
    }
}

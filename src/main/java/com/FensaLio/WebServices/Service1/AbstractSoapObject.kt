/*
 * Gives SOAP types a ksoap2 KvmSerializable shape driven by a subclass's list of field
 * definitions. The list's order sets the property indexes, and its entries supply names, types and
 * getters. Construction fills the object from a parsed SoapObject through those same entries.
 */
package com.FensaLio.WebServices.Service1

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject

abstract class AbstractSoapObject<T : KvmSerializable>(soapObject: SoapObject?) : KvmSerializable {

    init {
        soapObject?.let {
            fields.forEach { fieldDefinition ->
                fieldDefinition.setValueFromSource(this as T, it)
            }
        }
    }

    protected abstract val fields: List<SoapFieldDefinition<T, Any?>>

    override fun getProperty(index: Int): Any? {
        // An index outside the list yields null rather than throwing.
        return fields.getOrNull(index)?.getValue?.invoke(this as T)
    }

    override fun getPropertyCount(): Int = fields.size

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        fields.getOrNull(index)?.let {
            info.type = it.type
            info.name = it.name
        }
    }

    override fun setProperty(index: Int, value: Any?) {}
}

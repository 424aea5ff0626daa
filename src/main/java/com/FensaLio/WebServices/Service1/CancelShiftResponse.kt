/*
 * Holds a SOAP reply made of a success flag, an authentication token and title, message and
 * error-field strings. It follows the same field-list pattern as the base SOAP object without
 * inheriting from it. One private list both fills these properties from a parsed SoapObject and
 * answers ksoap2's indexed getProperty and getPropertyInfo calls.
 */
package com.FensaLio.WebServices.Service1

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject

class CancelShiftResponse() : KvmSerializable {

    /**
     * The property initializers run in the primary constructor before this body, so values read
     * here are not overwritten by the defaults. A null source leaves false and nulls.
     */
    constructor(soapObject: SoapObject?) : this() {
        soapObject ?: return
        fields.forEach { fieldDefinition ->
            fieldDefinition.setValueFromSource(this, soapObject)
        }
    }

    var success: Boolean = false
    var authenticationToken: String? = null
    var responseTitle: String? = null
    var responseMessage: String? = null
    var errorField: String? = null

    /**
     * Indexes follow the list order, so index 0 is Success and index 4 is ErrorField, and any
     * other index returns null.
     */
    override fun getProperty(index: Int): Any? {
        return fields.getOrNull(index)?.getValue?.invoke(this)
    }

    override fun getPropertyCount(): Int = fields.size

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        fields.getOrNull(index)?.let {
            info.type = it.type
            info.name = it.name
        }
    }

    override fun setProperty(index: Int, value: Any?) {}

    companion object {
        /**
         * Each entry reads its own property through SoapPropertyHelper under the given field name,
         * so reordering entries changes the property indexes ksoap2 sees.
         */
        private val fields: List<SoapFieldDefinition<CancelShiftResponse, Any?>> = listOf(
            SoapFieldDefinition(
                name = "Success",
                type = PropertyInfo.BOOLEAN_CLASS,
                getValue = { it.success },
                setValue = { obj, fieldName, soapObject ->
                    obj.success = SoapPropertyHelper.getBooleanFromSoapObject(soapObject, fieldName)
                }
            ),
            SoapFieldDefinition(
                name = "AuthenticationToken",
                type = PropertyInfo.STRING_CLASS,
                getValue = { it.authenticationToken },
                setValue = { obj, fieldName, soapObject ->
                    obj.authenticationToken = SoapPropertyHelper.getStringFromSoapObject(soapObject, fieldName)
                }
            ),
            SoapFieldDefinition(
                name = "ResponseTitle",
                type = PropertyInfo.STRING_CLASS,
                getValue = { it.responseTitle },
                setValue = { obj, fieldName, soapObject ->
                    obj.responseTitle = SoapPropertyHelper.getStringFromSoapObject(soapObject, fieldName)
                }
            ),
            SoapFieldDefinition(
                name = "ResponseMessage",
                type = PropertyInfo.STRING_CLASS,
                getValue = { it.responseMessage },
                setValue = { obj, fieldName, soapObject ->
                    obj.responseMessage = SoapPropertyHelper.getStringFromSoapObject(soapObject, fieldName)
                }
            ),
            SoapFieldDefinition(
                name = "ErrorField",
                type = PropertyInfo.STRING_CLASS,
                getValue = { it.errorField },
                setValue = { obj, fieldName, soapObject ->
                    obj.errorField = SoapPropertyHelper.getStringFromSoapObject(soapObject, fieldName)
                }
            )
        )
    }
}

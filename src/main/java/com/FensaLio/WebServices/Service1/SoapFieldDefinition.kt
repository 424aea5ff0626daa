/*
 * Turns a typed getter and setter into one uniform definition that can fill a field of a
 * KvmSerializable object from a SoapObject. The companion factories pick the ksoap2 PropertyInfo
 * type class and wrap the caller's setter in a lambda taking (target, property name, source).
 * setValueFromSource later calls that lambda with this definition's own name. Because every
 * factory returns PROPERTY_TYPE as Any?, definitions for strings, ints, booleans and vectors can
 * sit in one list.
 */
package com.FensaLio.WebServices.Service1

import java.util.Vector
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject

// Describes one SOAP property of PARENT_TYPE: its name, type, getter and how to read it from a SoapObject.
open class SoapFieldDefinition<PARENT_TYPE : KvmSerializable, PROPERTY_TYPE> (
        val name: String,
        val type: Class<out PROPERTY_TYPE>,
        val getValue: (PARENT_TYPE) -> PROPERTY_TYPE,
        private val setValue: (PARENT_TYPE, String, SoapObject) -> Unit)
{

    companion object {
        fun <PARENT_TYPE : KvmSerializable> ofString(
                name: String,
                getValue: (PARENT_TYPE) -> String?,
                setValue: (PARENT_TYPE, String?) -> Unit
        ): SoapFieldDefinition<PARENT_TYPE, Any?> {
            // The getter is passed unchanged; a (PARENT_TYPE) -> String? widens to (PARENT_TYPE)
            // -> Any? because function return types are covariant.
            return SoapFieldDefinition(
                    name,
                    PropertyInfo.STRING_CLASS,
                    getValue,
                    { thisDef, fieldName, source ->
                        setValue(thisDef, SoapPropertyHelper.getStringFromSoapObject(source, fieldName))
                    }
            )
        }

        fun <PARENT_TYPE : KvmSerializable> ofInt(
                name: String,
                getValue: (PARENT_TYPE) -> Int,
                setValue: (PARENT_TYPE, Int) -> Unit
        ): SoapFieldDefinition<PARENT_TYPE, Any?> {
            // Example: with ofInt("Count", ...), setValueFromSource(obj, src) calls
            // getIntFromSoapObject(src, "Count") and hands the resulting Int to the setter on obj.
            return SoapFieldDefinition(
                    name,
                    PropertyInfo.INTEGER_CLASS,
                    getValue,
                    { thisDef, fieldName, source ->
                        setValue(thisDef, SoapPropertyHelper.getIntFromSoapObject(source, fieldName))
                    }
            )
        }

        fun <PARENT_TYPE : KvmSerializable> ofBoolean(
                name: String,
                getValue: (PARENT_TYPE) -> Boolean,
                setValue: (PARENT_TYPE, Boolean) -> Unit
        ): SoapFieldDefinition<PARENT_TYPE, Any?> {
            return SoapFieldDefinition(
                    name,
                    PropertyInfo.BOOLEAN_CLASS,
                    getValue,
                    { thisDef, fieldName, source ->
                        setValue(thisDef, SoapPropertyHelper.getBooleanFromSoapObject(source, fieldName))
                    }
            )
        }

        // The nested SoapObject for the field is handed to setValueFromSource, which builds the vector.
        fun <PARENT_TYPE : KvmSerializable, ITEM_TYPE: KvmSerializable?> ofVector(
                name: String,
                getValue: (PARENT_TYPE) -> Vector<ITEM_TYPE>?,
                setValueFromSource: (PARENT_TYPE, SoapObject) -> Unit
        ): SoapFieldDefinition<PARENT_TYPE, Any?> {
            // The named property must be a nested SoapObject. If getProperty returns null or a
            // primitive value, the cast throws before the caller's builder runs.
            return SoapFieldDefinition(
                    name,
                    PropertyInfo.VECTOR_CLASS,
                    getValue,
                    { thisDef, fieldName, source ->
                        setValueFromSource(thisDef, source.getProperty(fieldName) as SoapObject)
                    }
            )
        }
    }


    /**
     * Passes this definition's name as the property to read, so one definition serves any number
     * of target objects.
     */
    fun setValueFromSource(obj: PARENT_TYPE, source: SoapObject) {
        setValue(obj, name, source)
    }
}

/*
 * A ksoap2-serializable list that builds itself from a SoapObject by turning each child SoapObject
 * into an item through createItem. Every index reports the same item name and class.
 */
package com.FensaLio.WebServices.Service1

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject

abstract class AbstractSoapObjectVector<T> : Vector<T>, KvmSerializable {
    constructor() : super()

    constructor(soapObject: SoapObject?) : super() {
        // A null source leaves an empty list, matching the no-argument constructor.
        soapObject ?: return

        val propertyCount = soapObject.propertyCount
        for (i in 0 until propertyCount) {
            // Properties that are not SoapObjects are skipped, so the list can hold fewer items
            // than propertyCount.
            val soap = soapObject.getProperty(i) as? SoapObject
            soap?.let { add(createItem(it)) }
        }
    }

    var innerText: String?
        get() = null
        set(value) {}

    protected abstract fun createItem(soapObject: SoapObject): T

    final override fun getProperty(index: Int) : T {
        return get(index)!!
    }

    final override fun getPropertyCount() : Int {
        return size
    }

    final override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        info.name = itemTypeName
        info.type = itemClass
    }

    override fun setProperty(index: Int, value: Any) {}

    protected abstract val itemClass: Class<T>
    protected abstract val itemTypeName: String
}

/*
 * Typed vector of Answer items on top of AbstractSoapObjectVector, which is handed a SoapObject
 * that may be null. createItem turns one nested SoapObject into an Answer, while itemTypeName and
 * itemClass name the item type.
 */
package com.FensaLio.WebServices.Service1

import org.ksoap2.serialization.SoapObject

class VectorAnswer(soapObject: SoapObject?): AbstractSoapObjectVector<Answer>(soapObject) {
    override fun createItem(obj: SoapObject): Answer {
        return Answer(obj)
    }

    override val itemTypeName: String = "Answer"
    override val itemClass: Class<Answer> = Answer::class.java

    /**
     * These overrides only forward to the base, narrowing the parameter to Answer?, so their
     * behaviour is the base's.
     */
    override operator fun contains(answer: Answer?): Boolean {
        return super.contains(answer)
    }

    override fun indexOf(answer: Answer?): Int {
        return super.indexOf(answer)
    }

    override fun lastIndexOf(answer: Answer?): Int {
        return super.lastIndexOf(answer)
    }

    override fun removeAt(i: Int): Answer? {
        return super.removeAt(i)
    }

    override fun remove(answer: Answer?): Boolean {
        return super.remove(answer)
    }

}

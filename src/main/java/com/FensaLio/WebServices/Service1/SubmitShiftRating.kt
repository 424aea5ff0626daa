/*
 * Carries a shift rating to submit: an authentication token, a daysheets reference and a list of
 * answers, each mapped to a SOAP property by the companion table.
 */
package com.FensaLio.WebServices.Service1

import java.util.Vector
import org.ksoap2.serialization.SoapObject

class SubmitShiftRating(soapObject: SoapObject): AbstractSoapObject<SubmitShiftRating>(soapObject) {
    var authenticationToken: String? = null
    var daysheetsReference: String? = null
    var answers: VectorAnswer? = null

    override val fields: List<SoapFieldDefinition<SubmitShiftRating, Any?>> get() = disclaimersResponseFields

    companion object {
        /**
         * The Answers entry builds a new VectorAnswer from the nested SoapObject, replacing any
         * earlier list rather than adding to it.
         */
        private val disclaimersResponseFields = listOf(
                SoapFieldDefinition.ofString("AuthenticationToken", SubmitShiftRating::authenticationToken::get, SubmitShiftRating::authenticationToken::set),
                SoapFieldDefinition.ofString("DaysheetsReference", SubmitShiftRating::daysheetsReference::get, SubmitShiftRating::daysheetsReference::set),
                SoapFieldDefinition.ofVector("Answers", SubmitShiftRating::answers::get as ((SubmitShiftRating) -> Vector<Answer?>?)) { p,v -> p.answers = VectorAnswer(v) }
        )

    }
}

/*
 * Holds the reply to a shift rating submission, reading the success flag and the authentication
 * token from a SoapObject through two field definitions.
 */
package com.FensaLio.WebServices.Service1

import org.ksoap2.serialization.SoapObject

class SubmitShiftRatingResponse(soapObject: SoapObject): AbstractSoapObject<SubmitShiftRatingResponse>(soapObject) {

    /**
     * Stays false until its definition sets it.
     */
    var success: Boolean = false;
    var authenticationToken: String? = null;

    override val fields: List<SoapFieldDefinition<SubmitShiftRatingResponse, Any?>> get() = disclaimersResponseFields

    companion object {
        private val disclaimersResponseFields = listOf(
                SoapFieldDefinition.ofString("AuthenticationToken", SubmitShiftRatingResponse::authenticationToken::get, SubmitShiftRatingResponse::authenticationToken::set),
                SoapFieldDefinition.ofBoolean("Success", SubmitShiftRatingResponse::success::get, SubmitShiftRatingResponse::success::set)
        )
    }
}

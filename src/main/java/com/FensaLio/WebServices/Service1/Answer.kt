/*
 * Holds a SOAP answer that pairs a question id with a rating, both handled as integer properties
 * named QuestionID and AnswerRating through the field list in the companion.
 */
package com.FensaLio.WebServices.Service1

import org.ksoap2.serialization.SoapObject

class Answer(soapObject: SoapObject?) : AbstractSoapObject<Answer>(soapObject) {
    @JvmField
    var questionId: Int = 0
    @JvmField
    var answerRating: Int = 0

    override val fields: List<SoapFieldDefinition<Answer, Any?>> get() = subMenuItemFields

    companion object {
        val subMenuItemFields: List<SoapFieldDefinition<Answer, Any?>> = listOf(
            SoapFieldDefinition.ofInt("QuestionID", { it.questionId }, { a, questionId -> a.questionId = questionId }),
            SoapFieldDefinition.ofInt("AnswerRating", { it.answerRating }, { a, answerRating -> a.answerRating = answerRating })
        )
    }
}

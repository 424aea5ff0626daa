/*
 * Decides whether a care record's survey answers may be submitted. A null record cannot. With
 * response ID 1 and a note rating present, every rating question needs a non-zero answer ID.
 */
package au.com.zalrevan.ehca.utils

import com.FensaLio.WebServices.Service1.CareRecord

fun canSubmitCareRecordSurveyAnswers(careRecord: CareRecord?): Boolean {
    return if (careRecord == null) {
        false
    } else if (careRecord.careRecordResponseID != 1) {
        true
    } else if (careRecord.careRecordNoteRating == null) {
        true
    } else {
        careRecord.careRecordNoteRating.ratingQuestions.find { it.employeeRatingAnswerID == 0 } == null
    }
}

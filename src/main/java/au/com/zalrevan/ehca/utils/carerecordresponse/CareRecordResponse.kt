/*
 * Integer codes that careRecordResponseID is compared against when the row icon is chosen.
 */
package au.com.zalrevan.ehca.utils.carerecordresponse

const val CARE_RECORD_RESPONSE_NONE = 0
const val CARE_RECORD_RESPONSE_COMPLETED = 1
const val CARE_RECORD_RESPONSE_NOT_COMPLETED = 2
const val CARE_RECORD_RESPONSE_NOT_APPLICABLE = 3

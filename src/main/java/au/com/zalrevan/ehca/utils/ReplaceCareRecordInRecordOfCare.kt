/*
 * Works in place: every care record whose recordOfCareID matches the updated record's ID is
 * swapped for the updated record. If nothing matches, the list stays unchanged.
 */
package au.com.zalrevan.ehca.utils

import com.FensaLio.WebServices.Service1.CareRecord
import com.FensaLio.WebServices.Service1.RecordOfCare

fun replaceCareRecordInRecordOfCare(updatedCareRecord: CareRecord, recordOfCare: RecordOfCare) {
    recordOfCare.careRecords.forEachIndexed { index, careRecord ->
        if (careRecord.recordOfCareID == updatedCareRecord.recordOfCareID) {
            recordOfCare.careRecords[index] = updatedCareRecord
        }
    }
}

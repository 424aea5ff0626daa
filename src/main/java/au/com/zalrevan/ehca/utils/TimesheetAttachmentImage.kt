/*
 * Holds an attachment's file name, image data string and coordinates in memory; isDoesExist always
 * returns true.
 */
package au.com.zalrevan.ehca.utils

class TimesheetAttachmentImage(
    val filename: String,
    private val data: String,
    val latitude: Double,
    val longitude: Double
) : ImageAttachment {
    override val imageData: String
        get() {
            return data
        }

    override val isDoesExist: Boolean
        get() {
            return true
        }
}

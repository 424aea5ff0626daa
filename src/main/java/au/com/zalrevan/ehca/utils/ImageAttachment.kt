/*
 * Describes an image as a data string plus an existence flag.
 */
package au.com.zalrevan.ehca.utils

interface ImageAttachment {
    val imageData: String
    val isDoesExist: Boolean
}

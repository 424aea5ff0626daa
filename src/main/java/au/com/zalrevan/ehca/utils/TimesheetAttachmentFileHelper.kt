/*
 * Stores timesheet photo attachments as files in a cache directory for each timesheet. The files
 * are encrypted with Conceal using a key kept in shared preferences. Each file's coordinate string
 * goes into a preferences file for that timesheet, keyed by file name. saveTimesheetAttachment
 * writes the encrypted file and its coordinates. loadAttachmentFiles decrypts every file in the
 * directory and joins it back to its coordinates, and getTimesheetAttachments turns those into
 * web-service attachment objects. deleteTempFile removes one file and its coordinates, while
 * cleanUpTimesheetAttachments removes the whole directory. Encrypting and decrypting must use the
 * same timesheet ID, because the ID names the crypto entity.
 */
package au.com.zalrevan.ehca.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import au.com.zalrevan.ehca.R
import com.FensaLio.WebServices.Service1.Timesheet
import com.FensaLio.WebServices.Service1.TimesheetAttachment
import com.FensaLio.WebServices.Service1.VectorTimesheetAttachment
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Entity
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date

class TimesheetAttachmentFileHelper private constructor() {
    companion object {

        /**
         * This is the prefix of the preferences file that holds coordinates for one timesheet. For
         * example, timesheet 42 uses the file TIMESHEET_ATTACHMENT_LOCATION-42.
         */
        private const val PREFS_PREFIX = "TIMESHEET_ATTACHMENT_LOCATION"

        @JvmStatic
        fun getTimesheetAttachments(
            context: Context,
            timesheet: Timesheet
        ): VectorTimesheetAttachment {
            val attachments = VectorTimesheetAttachment()
            // A timesheet that doesn't allow attachments gets an empty vector without any disk
            // access.
            if (!timesheet.allowTimesheetAttachments) {
                return attachments
            }
            // Each file that loaded successfully becomes a new attachment; loadAttachmentFiles has
            // already dropped any file that failed to load.
            val myAttachments =
                loadAttachmentFiles(context, timesheet.timesheetID).map { attachmentImage ->
                    TimesheetAttachment(null).apply {
                        // The name and the display name both take the timestamp file name, and the
                        // file type is fixed at jpg.
                        attachmentID = 0
                        attachmentData = attachmentImage.imageData
                        attachmentName = attachmentImage.filename
                        attachmentDisplayName = attachmentImage.filename
                        attachmentLatitude = attachmentImage.latitude
                        attachmentLongitude = attachmentImage.longitude
                        attachmentFileType = "jpg"
                        attachmentAction = 1
                    }
                }
            attachments.addAll(
                myAttachments
            )
            return attachments
        }

        @JvmStatic
        fun cleanUpTimesheetAttachments(context: Context, timesheetID: Int) {
            val cacheDir = getAttachmentsTempDir(context, timesheetID)

            // clear them out of the cache
            try {
                // This deletes the directory and its files; the coordinate entries in shared
                // preferences are not touched here.
                cacheDir.deleteRecursively()
            } catch (e: Exception) {
                Log.e(
                    "TimesheetAttachmentFileHelper",
                    "error clearing attachments for timesheet $timesheetID",
                    e
                )
            }
        }

        @JvmStatic
        fun getAttachmentsTempDir(context: Context, timesheetID: Int): File {
            // Every read, write and delete resolves files through this path. For example,
            // timesheet 42 maps to cacheDir/timesheet_attachments/42.
            return File(context.cacheDir, "timesheet_attachments/$timesheetID")
        }

        private fun createCacheDirectory(context: Context, timesheetID: Int) {
            val cacheDir = getAttachmentsTempDir(context, timesheetID)
            // If the directory already exists, nothing happens. If mkdirs fails, the error is only
            // logged and is not passed on to the caller.
            if (cacheDir.exists()) {
                return
            }
            try {
                if (!cacheDir.mkdirs()) {
                    throw IOException()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        private fun getCryptoEntity(timesheetID: Int): Entity {
            // The timesheet ID, as text, becomes the Conceal entity that is bound into the
            // ciphertext. A file therefore decrypts only with the same ID it was saved under.
            return Entity.create("$timesheetID")
        }

        @JvmStatic
        fun saveTimesheetAttachment(
            context: Context,
            timesheetID: Int,
            data: String,
            coordString: String?
        ): TimesheetAttachmentImage? {
            createCacheDirectory(context, timesheetID)
            val cacheDir = getAttachmentsTempDir(context, timesheetID)
            // The file name is the current time formatted to the second, then passed through
            // sanitizeFilename. Two saves for one timesheet within the same second therefore get
            // the same name.
            val filename =
                EHCARecordOfCareDataHelper.sanitizeFilename(SimpleDateFormat("yyyy_MM_dd_HHmmss").format(Date()))

            val file = File(cacheDir, filename)

            try {
                // The key chain keeps a 256-bit key in shared preferences. loadTimesheetAttachment
                // builds the same kind of key chain, which is what lets it decrypt these files.
                val keyChain = SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256)
                val crypto = AndroidConceal.get().createDefaultCrypto(keyChain)

                // When crypto isn't available, nothing is written, no toast is shown, and the
                // caller gets null.
                if (!crypto.isAvailable) {
                    return null
                }

                // The cipher stream wraps a buffered file stream, so closing the writer closes the
                // whole chain and finishes the encrypted output.
                val fos = FileOutputStream(file)
                val outputStream = crypto.getCipherOutputStream(
                    BufferedOutputStream(fos), getCryptoEntity(timesheetID)
                )


                // The writer uses the platform default charset, which matches the
                // String(ByteArray) decode in loadAttachmentFiles.
                val writer = OutputStreamWriter(outputStream)
                writer.write(data)
                writer.close()

                val filename = file.name
                // Coordinates are stored only after the file is fully written. A null coordString
                // stores nothing.
                saveAttachmentCoordinates(context, timesheetID, filename, coordString)
                // Index 0 is used as latitude and index 1 as longitude. Both fall back to 0.0 when
                // the parsed result is null.
                val coords = EHCARecordOfCareDataHelper.coordinateStringToCoordinates(coordString)
                return TimesheetAttachmentImage(
                    filename,
                    data,
                    coords?.get(0) ?: 0.0,
                    coords?.get(1) ?: 0.0
                )

            } catch (e: IOException) {
                e.printStackTrace()
                // Each caught failure type shows the same short error toast and then reaches the
                // final return null.
                Toast.makeText(
                    context,
                    R.string.timesheet_attach_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: KeyChainException) {
                Toast.makeText(
                    context,
                    R.string.timesheet_attach_error_message,
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            } catch (e: CryptoInitializationException) {
                Toast.makeText(
                    context,
                    R.string.timesheet_attach_error_message,
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
            return null
        }



        @JvmStatic
        fun loadAttachmentFiles(context: Context, timesheetID: Int): ArrayList<TimesheetAttachmentImage> {
            // Creating the directory first means a timesheet with no saved attachments lists as
            // empty.
            createCacheDirectory(context, timesheetID)
            val cacheDir = getAttachmentsTempDir(context, timesheetID)
            val files = cacheDir.listFiles()!!
            return ArrayList(
                files.mapNotNull {
                    var image: TimesheetAttachmentImage? = null
                    try {
                        val data = String(
                        loadTimesheetAttachment(context, timesheetID, it)
                    )
                        // Coordinates are looked up under the same file name they were saved with;
                        // a missing entry gives 0.0, 0.0.
                        val coordString = getAttachmentCoordinates(context, timesheetID, it.name)
                        val coords =
                            EHCARecordOfCareDataHelper.coordinateStringToCoordinates(coordString)

                        image = TimesheetAttachmentImage(
                            it.name,
                            data,
                            coords?.get(0) ?: 0.0,
                            coords?.get(1) ?: 0.0
                        )

                    } catch (e: FileNotFoundException) {
                        // couldn't find the file? Odd..
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: KeyChainException) {
                        e.printStackTrace()
                    } catch (e: CryptoInitializationException) {
                        e.printStackTrace()
                    }
                    image
                }
            )
        }

        

        /**
         * Decrypts the whole file into memory in 1 KB chunks and returns the bytes. Crypto and IO
         * errors go to the caller.
         */
        @JvmStatic
        @Throws(CryptoInitializationException::class, KeyChainException::class, IOException::class)
        fun loadTimesheetAttachment(context: Context, timesheetID: Int, file: File): ByteArray {
            val fis = FileInputStream(file)
            try {
                val keyChain = SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256)
                val crypto: Crypto = AndroidConceal.get().createDefaultCrypto(keyChain)
                val inputStream = crypto.getCipherInputStream(
                    fis,
                    getCryptoEntity(timesheetID)
                )
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var read: Int
                inputStream.use {
                    // read returns -1 at the end of the stream, and each write copies only the
                    // bytes actually read.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                }
                return output.toByteArray()
            } finally {
                // The finally block closes the file stream even when building the crypto or
                // reading throws.
                fis.close()
            }

        }

        @JvmStatic
        fun deleteTempFile(context: Context, timesheetID: Int, filename: String) {
            val cacheDir = getAttachmentsTempDir(context, timesheetID)
            val file = File(cacheDir, filename)
            if (file.exists()) {
                file.delete()
            }
            // Coordinates are removed even when the file is already gone, so the preferences entry
            // is cleared either way.
            deleteAttachmentCoordinates(context, timesheetID, filename)
        }

        private fun saveAttachmentCoordinates(
            context: Context,
            timesheetID: Int,
            filename: String,
            coordString: String?
        ) {
            // A null coordString writes nothing, so the attachment later loads with 0.0
            // coordinates.
            coordString ?: return

            // apply() writes to disk in the background, but getAttachmentCoordinates sees the new
            // value at once.
            context.getSharedPreferences("$PREFS_PREFIX-$timesheetID", Context.MODE_PRIVATE)
                .edit()
                .putString(filename, coordString)
                .apply()
        }

        private fun deleteAttachmentCoordinates(
            context: Context,
            timesheetID: Int,
            filename: String
        ) {
            context.getSharedPreferences("$PREFS_PREFIX-$timesheetID", Context.MODE_PRIVATE)
                .edit()
                .remove(filename)
                .apply()
        }

        private fun getAttachmentCoordinates(
            context: Context,
            timesheetID: Int,
            fileName: String
        ): String? {
            // Returns null when no coordinates were saved for this file name.
            return context.getSharedPreferences("$PREFS_PREFIX-$timesheetID", Context.MODE_PRIVATE)
                .getString(fileName, null)
        }
    }
}

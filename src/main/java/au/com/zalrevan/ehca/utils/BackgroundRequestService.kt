/*
 * Saves care records from a foreground service, so the work is not tied to the screen that asked
 * for it. A caller starts the service with the intent from createSaveCareRecordIntent.
 * onStartCommand parses the serialized record and wraps the location lookup and network update in
 * a lazy Single, then passes it to request. request posts the notification for the first pending
 * item, records the item and subscribes. Each outcome removes the item, stops the service once
 * none remain, and notifies clients bound through BinderListener.
 */
package au.com.zalrevan.ehca.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import au.com.zalrevan.ehca.EHCAApplication
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.utils.NotificationChannels.createNotificationChannel
import au.com.zalrevan.ehca.utils.NotificationChannels.getChannelBackgroundSaving
import au.com.zalrevan.ehca.webservice.EHCANetworkManager
import au.com.zalrevan.ehca.webservice.EHCANetworkManager.EHCANetworkListener
import com.FensaLio.WebServices.Service1.CareRecord
import com.FensaLio.WebServices.Service1.RatingQuestionAnswer
import com.FensaLio.WebServices.Service1.VectorRatingQuestionAnswer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class BackgroundRequestService : Service() {

    /**
     * onUpdate receives the identifiers still pending, onResult the network result of a finished
     * request, and onFailure the serialized record that was submitted, not the error.
     */
    interface BinderListener {
        fun onUpdate(pendingRequests: List<PendingRequestIdentifier>)
        fun onResult(completedRequest: PendingRequestIdentifier, result: Any?)
        fun onFailure(failedRequest: PendingRequestIdentifier, payload: Any?)
    }

    /**
     * Returned from onBind; it holds the registered listeners and sends each event to every one of
     * them.
     */
    inner class BackgroundRequestServiceBinder : Binder() {
        private val listeners = mutableListOf<BinderListener>()

        /**
         * Recomputed on each read from the service's pendingRequests, so listeners see the list as
         * it is at that moment.
         */
        private val pendingTags: List<PendingRequestIdentifier>
            get() = pendingRequests.map{it.identifier}

        /**
         * A new listener gets the current pending identifiers at once, before joining the list, so
         * it need not wait for the next change.
         */
        fun addListener(listener: BinderListener) {
            listener.onUpdate(pendingTags)
            listeners.add(listener)
        }

        fun removeListener(listener: BinderListener) {
            listeners.remove(listener)
        }

        fun update() {
           listeners.forEach{it.onUpdate(pendingTags)}
        }
        fun postResult(identifier: PendingRequestIdentifier, obj: Any?) {
            listeners.forEach{it.onResult(identifier, obj)}
        }
        fun postFailure(identifier: PendingRequestIdentifier, obj: Any?) {
            listeners.forEach{it.onFailure(identifier, obj)}
        }
    }

    /**
     * task is deferred work that runs only when request subscribes to it; payload is what failure
     * listeners get back.
     */
    data class PendingRequest(val task: Single<Any>, val identifier: PendingRequestIdentifier, val payload: Any?)

    sealed class PendingRequestIdentifier {
       class SaveCareRecord(val id: Int): PendingRequestIdentifier()
    }

    private val binder = BackgroundRequestServiceBinder()

    /**
     * Requests started but not yet finished; going from empty to one entry starts foreground mode,
     * and back to empty stops the service.
     */
    var pendingRequests: MutableList<PendingRequest> = mutableListOf()

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * An intent without the save-care-record type, or missing the record string, a parseable
     * record or daySheetRef, is only logged and queues nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null) {
            if (extras[INTENT_EXTRA_REQUEST_TYPE] == INTENT_REQUEST_TYPE_SAVE_CARE_RECORD) {
                val careRecordString = extras.getString(SAVE_CARE_RECORD_CARE_RECORD)
                if (careRecordString == null) {
                    Log.e(this.javaClass.simpleName, "no care record string passed to request of type $INTENT_REQUEST_TYPE_SAVE_CARE_RECORD")
                } else {
                    val careRecordSoapObject = EHCAHelper.stringToSoapObject(careRecordString)
                    if (careRecordSoapObject == null) {
                        Log.e(this.javaClass.simpleName, "invalid care record string passed to request of type $INTENT_REQUEST_TYPE_SAVE_CARE_RECORD")
                    } else {
                        val careRecord = CareRecord(careRecordSoapObject)
                        val daySheetRef = extras.getString(SAVE_CARE_RECORD_DAYSHEET_REF)
                        if (daySheetRef == null) {
                            Log.e(this.javaClass.simpleName, "no daySheetRef passed to request of type $INTENT_REQUEST_TYPE_SAVE_CARE_RECORD")
                        } else {
                            // The manager is created here but used only inside the Single, once
                            // the location callback runs.
                            val manager = EHCANetworkManager.from(applicationContext).doInBackground()

                            val service = this
                            // Nothing in this block runs until request subscribes; the isDisposed
                            // check drops the work if the subscriber has gone by the time the
                            // location arrives.
                            val single: Single<Any> = Single.create { emitter ->
                                (service.application as EHCAApplication).getLocation(null) { location ->
                                    if (emitter.isDisposed) { return@getLocation }
                                    // An exception from the location conversion, the answer
                                    // building or the update call reaches the subscriber as an
                                    // error through the catch below.
                                    try {
                                        val lng = EHCAHelper.locationToLatLng(location)
                                        val answer = VectorRatingQuestionAnswer()
                                        // Only answered questions are sent: with answer IDs 5, 0
                                        // and 7, two answers go out. A null note rating or
                                        // question list leaves the vector empty.
                                        careRecord.careRecordNoteRating
                                                ?.ratingQuestions
                                                ?.map { question ->
                                                    val questionAnswer = RatingQuestionAnswer()
                                                    questionAnswer.answerID = question.employeeRatingAnswerID
                                                    questionAnswer.ratingQuestionID = question.ratingQuestionID
                                                    questionAnswer.ratingResponseID = question.ratingResponseID
                                                    questionAnswer
                                                }
                                                ?.filter{ obj -> obj.answerID != 0}
                                                ?.let{ obj -> answer.addAll(obj)}
                                        // A record with no note rating sends rating type 0.
                                        manager.UpdateCareRecordAsync(
                                                EHCAData.getCurrentAuthenticationToken(service.applicationContext),
                                                careRecord.recordOfCareID,
                                                daySheetRef,
                                                careRecord.noteID,
                                                careRecord.careRecordResponseID,
                                                careRecord.careWorkerRemarks,
                                                careRecord.careRecordAttachmentCount,
                                                careRecord.careRecordAttachments,
                                                careRecord.careRecordNoteRating?.ratingTypeID ?: 0,
                                                answer, lng)

                                        // The network outcome is passed to the emitter; a null
                                        // exception becomes a generic error.
                                        manager.setListener(object : EHCANetworkListener {
                                            override fun onSuccess(result: Any?) {
                                                takeIfNotDisposed(emitter)?.onSuccess(result!!)
                                            }

                                            override fun onFailure(e: Exception?) {
                                                takeIfNotDisposed(emitter)?.onError(e ?: Exception("Unknown error"))
                                            }
                                        })
                                    } catch (e: Exception) {
                                        takeIfNotDisposed(emitter)?.onError(e)
                                    }

                                }
                            }

                            // Keyed by recordOfCareID, with the intent's record string as the
                            // payload, so failure listeners get back exactly the string that was
                            // submitted.
                            request(PendingRequest(
                                    single,
                                    PendingRequestIdentifier.SaveCareRecord(careRecord.recordOfCareID),
                                    careRecordString
                            ))
                        }
                    }
                }

            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Removal matches by data-class equality over task, identifier and payload. When the list
     * empties, the service leaves foreground mode, removing its notification, and stops.
     */
    private fun onRequestDone(pendingRequest: PendingRequest) {
        pendingRequests.remove(pendingRequest)
        if (pendingRequests.size == 0) {
            stopForeground(/*removeNotification=*/true)
            stopSelf()
        }
    }

    /**
     * The notification is built and its channel created on every call, but startForeground runs
     * only when the list was empty, so the first request of a batch posts it.
     */
    private fun request(pendingRequest: PendingRequest) {
        val notification = NotificationCompat.Builder(applicationContext, getChannelBackgroundSaving().id)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("eHCA")
                .setContentText("Saving Care Record...")
                .build()
        // FLAG_NO_CLEAR stops the user from clearing the notification while saves are in progress.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(applicationContext, notificationManager, getChannelBackgroundSaving())

        if (pendingRequests.size == 0) {
            startForeground(R.id.background_request_notification_id, notification)
        }
        // The request is added and listeners updated before subscribing, so both already include
        // it even if the task finishes at once.
        pendingRequests.add(pendingRequest)
        binder.update()

        // Each outcome first removes the request, then sends listeners the shorter list, then
        // posts the result or, on failure, the original payload.
        pendingRequest.task.subscribe(
                Consumer {
                    onRequestDone(pendingRequest)
                    binder.update()
                    binder.postResult(pendingRequest.identifier, it)
                },
                Consumer<Throwable> {
                    onRequestDone(pendingRequest)
                    binder.update()
                    binder.postFailure(pendingRequest.identifier, pendingRequest.payload)
                }
        )
    }

    /**
     * Extra keys and the type value used by both createSaveCareRecordIntent and onStartCommand;
     * the two sides match only through these strings.
     */
    companion object {
        val INTENT_EXTRA_REQUEST_TYPE = "INTENT_REQUEST_TYPE"
        val INTENT_REQUEST_TYPE_SAVE_CARE_RECORD = "INTENT_REQUEST_TYPE_SAVE_CARE_RECORD"
        val SAVE_CARE_RECORD_CARE_RECORD = "SAVE_CARE_RECORD_CARE_RECORD"
        val SAVE_CARE_RECORD_DAYSHEET_REF = "SAVE_CARE_RECORD_DAYSHEET_REF"

        /**
         * The record goes into the extras as a string, which onStartCommand parses back into a
         * CareRecord.
         */
        fun createSaveCareRecordIntent(context: Context, careRecord: CareRecord, daySheetRef: String): Intent {
            val intent = Intent(context, BackgroundRequestService::class.java)
            intent.putExtra(INTENT_EXTRA_REQUEST_TYPE, INTENT_REQUEST_TYPE_SAVE_CARE_RECORD)
            intent.putExtra(SAVE_CARE_RECORD_CARE_RECORD, EHCAHelper.soapObjectToString(careRecord))
            intent.putExtra(SAVE_CARE_RECORD_DAYSHEET_REF, daySheetRef)
            return intent
        }
    }
}

/**
 * The emitter, or null once its subscriber has gone.
 */
private fun <T : Any> takeIfNotDisposed(emitter: SingleEmitter<T>): SingleEmitter<T>? = emitter.takeIf { !it.isDisposed }

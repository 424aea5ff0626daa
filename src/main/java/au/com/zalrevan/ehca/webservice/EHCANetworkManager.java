/*
 * Wraps a SOAP client (Service1) so screens can make web-service calls and get one result callback
 * per request. Each public Async method passes its arguments to the client. The single event
 * object built in the constructor routes every finished response into handleResponseInternal,
 * which reads the Success, ResponseMessage, ResponseTitle, ErrorField and AuthenticationToken
 * properties, stores any returned token, and then calls the listener, shows a dialog first, or
 * forces a logout. Callers build an instance with from(), call setListener and optionally
 * doInBackground, then start a request. The listener, cancelled and doInBackground fields are read
 * by both callback paths.
 */
package au.com.zalrevan.ehca.webservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.zalrevan.ehca.BuildConfig;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.BaseActivity;
import au.com.zalrevan.ehca.activities.LoginActivity;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.EHCARecordOfCareDataHelper;
import au.com.zalrevan.ehca.utils.LoginResponseException;
import au.com.zalrevan.ehca.utils.SOData;
import au.com.zalrevan.ehca.utils.Sleepover;

import com.FensaLio.WebServices.Service1.ClientUser;
import com.FensaLio.WebServices.Service1.DeviceVerificationResponse;
import com.FensaLio.WebServices.Service1.IFensaLioEvents;
import com.FensaLio.WebServices.Service1.LoginResponse;
import com.FensaLio.WebServices.Service1.PersonalDetails;
import com.FensaLio.WebServices.Service1.Service1;
import com.FensaLio.WebServices.Service1.SleepComponent;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorAdditionalInfoItem;
import com.FensaLio.WebServices.Service1.VectorAllowance;
import com.FensaLio.WebServices.Service1.VectorAnswer;
import com.FensaLio.WebServices.Service1.VectorCareRecordAttachment;
import com.FensaLio.WebServices.Service1.VectorRatingQuestionAnswer;
import com.FensaLio.WebServices.Service1.VectorSleepComponent;
import com.FensaLio.WebServices.Service1.VectorTimesheetAttachment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Vector;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Implementing Disposable lets an RxJava CompositeDisposable hold the manager; disposing only sets
 * the cancelled flag and does not stop a request already sent.
 */
public class EHCANetworkManager implements Disposable {

    /**
     * USER_TYPE and USER_PLATFORM are sent as the first two arguments of the password reset,
     * register and login requests.
     */
    private static final String USER_TYPE = "staff";
    private static final String USER_PLATFORM = "Android Application";

    /**
     * Default endpoint, used only when the "ehca.server" system property is unset; otherwise the
     * property is used as a host prefix with the same service path appended.
     */
    private static final String BASE_URL = "https://webservice.timesheets-app.example/ws_v09/ehcawebservice.asmx";

    /**
     * Returns a new instance on each call, so listener, cancelled and doInBackground belong to
     * that instance and are not shared with other requests.
     */
    public static EHCANetworkManager from(Context context) {
        return new EHCANetworkManager(context);
    }

    /**
     * Callers must accept a null exception in onFailure: most failure paths here pass null, and
     * only the integrity check and the login error dialog path may pass a real one.
     */
    public interface EHCANetworkListener {
        void onSuccess(Object response);
        void onFailure(Exception e);
    }

    // The services
    private Service1 service;

    // The listener when network request finishes
    private EHCANetworkListener listener;

    // True when we want to ignore response
    private boolean cancelled;
    /**
     * The runtime type of this context decides whether dialogs can be shown (see
     * tryShowAlertDialog and handleResponseMessage); it is also used for analytics, stored login
     * data and broadcasts.
     */
    private final Context context;
    /**
     * When true, results go straight to the listener with no dialogs and no cancelled check, and
     * no null check is made on the listener.
     */
    private boolean doInBackground;

    private EHCANetworkManager(Context context) {
        this.context = context;
        listener = null;
        cancelled = false;
        doInBackground = false;

        // FensaLioFinished handles the response on whatever thread the service calls back on.
        // Only the exception path is posted to the handler, which is bound to the constructing
        // thread's Looper. A Handler built this way throws if that thread has no Looper.
        service = new Service1(new IFensaLioEvents()
        {
            Handler handler = new Handler();
            @Override
            public void FensaLioStartedRequest()
            {
                // The started event has no method name available, so the method parameter is
                // logged as an empty string.
                Bundle bundle = new Bundle();
                bundle.putString("method", "");
                FirebaseAnalytics.getInstance(context).logEvent("SOAP_request", bundle);
            }

            @Override
            public void FensaLioFinished(String s, Object data)
            {
                // "success" here means the call returned a response object, not that the server's
                // Success property is true; the event is logged even when the response is then
                // dropped for lack of a listener.
                Bundle bundle = new Bundle();
                bundle.putString("method", s);
                bundle.putString("success", "YES");
                FirebaseAnalytics.getInstance(context).logEvent("SOAP_request_finished", bundle);

                // In foreground mode a missing listener makes the response get logged and dropped;
                // in background mode handling goes ahead whether or not a listener was set.
                if (listener == null && !doInBackground)
                {
                    Log.e("EHCANetworkManager", "Must set a listener");
                }
                else
                {
                    handleResponseInternal(data);
                }
            }

            @Override
            public void FensaLioFinishedWithException(Exception ex, String s)
            {
                final Exception finalEx = ex;
                final String finalS = s;
                handler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", finalS);
                        bundle.putString("success", "NO");

                        // Log the exception details
                        try {
                            bundle.putString("exception_string", finalEx.toString());
                            bundle.putString("exception_message", finalEx.getMessage());
                            bundle.putString("exception_localized_message", finalEx.getLocalizedMessage());
                            StringBuilder stringBuilder = new StringBuilder();
                            for(StackTraceElement element : finalEx.getStackTrace())
                            {
                                stringBuilder.append(element.toString()).append("\n");
                            }
                            bundle.putString("exception_stack_trace", stringBuilder.toString());
                        } catch (NullPointerException e) {
                            bundle.putString("exception_stack_trace", "NullPointerException occurred: " + e.getMessage());
                        } catch (Exception e) {
                            bundle.putString("exception_stack_trace", e.getMessage());
                        }

                        // The analytics event is logged before any listener call, so it is
                        // recorded even when the request was cancelled.
                        FirebaseAnalytics.getInstance(context).logEvent("SOAP_request_finished_exception", bundle);

                        // Background mode reports the failure with no dialog and ignores the
                        // cancelled flag.
                        if (doInBackground) {
                            listener.onFailure(null);
                        } else {
                            // The error dialog is shown with no positive listener, so onFailure
                            // runs straight away rather than after the user dismisses the dialog.
                            if (listener != null && !cancelled) {
                                tryShowAlertDialog(context.getString(R.string.network_error_title),
                                        context.getString(R.string.network_error_message),
                                        true, null);
                                listener.onFailure(null);
                            }
                        }
                    }
                });
            }

            // Left empty; nothing happens when the client reports the end of a request.
            @Override
            public void FensaLioEndedRequest()
            {

            }
        }, System.getProperty("ehca.server") == null ? BASE_URL : System.getProperty("ehca.server") + "/ws_v09/ehcawebservice.asmx");
    }

    private void tryShowAlertDialog(String dialogTitle, String dialogMessage, boolean okButtonVisible, CustomAlertDialogFragment.AlertDialogPositiveListener listener) {
        try {
            // A BaseActivity gets a dialog only while running. Any other AppCompatActivity gets
            // one with no running check. Any other context gets none. When no dialog is shown,
            // the positive listener, if any, runs at once. Exceptions while showing are logged
            // and swallowed, so callers still go on to the listener.
            if (context instanceof  BaseActivity) {
                if (((BaseActivity) context).isRunning()) {
                    EHCAHelper.showAlertDialog((BaseActivity) context, dialogTitle, dialogMessage, okButtonVisible, listener);
                } else {
                    Log.w("EHCANetworkManager", "activity not resumed, can't show dialog in network response");
                    if (listener != null) {
                        listener.onPositiveButtonClicked();
                    }
                }
            } else if (context instanceof AppCompatActivity) {
                EHCAHelper.showAlertDialog((AppCompatActivity) context, dialogTitle, dialogMessage, okButtonVisible, listener);
            } else if (listener != null) {
                listener.onPositiveButtonClicked();
            }
        } catch(IllegalStateException e) {
            // If showing throws, the positive listener passed in is not invoked in this method.
            Log.e("EHCANetworkManager", "IllegalStateException trying to show dialog in network response", e);
        } catch(Exception e) {
            Log.e("EHCANetworkManager", "error trying to show dialog in network response", e);
        }
    }

    /**
     * Returns this so a call can be chained, as in
     * from(context).setListener(l).GetAlertsAsync(token).
     */
    public EHCANetworkManager setListener(EHCANetworkListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * One-way switch: no method here sets doInBackground back to false.
     */
    public EHCANetworkManager doInBackground() {
        doInBackground = true;
        return this;
    }

    /**
     * Only the foreground paths check this flag; analytics events and background-mode callbacks
     * still run when it is true.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public interface VerifyDeviceListener {
        void onSuccess(boolean verified);
        void onFailure(Exception exception);
    }

    /**
     * When attestation is disabled, reports verified=true synchronously. Otherwise it derives a
     * nonce from the stored authentication token, asks Play Integrity for a token bound to the
     * configured cloud project, and sends that token to the server, passing back the server's
     * verified flag.
     */
    public static void doSafetyAttestation(Context context, final VerifyDeviceListener verifyDeviceListener) {
        if (BuildConfig.ATTESTATION_ENABLED) {
            String authenticationToken = EHCAData.getCurrentAuthenticationToken(context);
            String requestNonce = EHCAData.getRequestNonce(authenticationToken);

            IntegrityManager integrityManager = IntegrityManagerFactory.create(context);
            IntegrityTokenRequest request =
                    IntegrityTokenRequest.builder()
                            .setNonce(requestNonce)
                            .setCloudProjectNumber(BuildConfig.CLOUD_PROJECT_NUMBER)
                            .build();

            Task<IntegrityTokenResponse> integrityTokenResponseTask = integrityManager.requestIntegrityToken(request);

            // Task listeners added without an executor run on the main thread, so the manager
            // created inside gets its Handler bound to the main Looper.
            integrityTokenResponseTask.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    IntegrityTokenResponse response = task.getResult();
                    String responseString = response.token();

                    try {
                        // This inner manager is not in background mode, so the foreground rules
                        // apply: server messages and errors may show dialogs on the given context
                        // before the callback runs.
                        from(context).setListener(new EHCANetworkListener() {
                            @Override
                            public void onSuccess(Object response) {
                                DeviceVerificationResponse deviceVerificationResponse = (DeviceVerificationResponse) response;
                                verifyDeviceListener.onSuccess(deviceVerificationResponse.verified);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                verifyDeviceListener.onFailure(e);
                            }
                        }).VerifyAndroidDeviceAsync(responseString);
                    } catch(Exception e) {
                        verifyDeviceListener.onFailure(e);
                    }

                } else {
                    verifyDeviceListener.onFailure(task.getException());
                }
            });
        } else {
            // No integrity request or server call is made in this branch.
            verifyDeviceListener.onSuccess(true);
        }
    }

    public void clearLoginDetails()
    {
        EHCAData.clearLoginDetails(context);
    }

    /**
     * Clears stored login details and broadcasts "logout" only; unlike forceLogout(true), it
     * starts no activity.
     */
    public void forceLogoutAndExit()
    {
        clearLoginDetails();

        Intent intent = new Intent("logout");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Defaults to restarting at the login screen.
     */
    public void forceLogout() {
        forceLogout(true);
    }

    public void forceLogout(boolean forceExit)
    {
        // Login details are cleared before the broadcast, so receivers that react to "logout" find
        // the stored credentials already gone.
        clearLoginDetails();

        Intent intent = new Intent("logout");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        if (forceExit) {
            // Launch the login screen again
            Intent activityIntent = new Intent(context, LoginActivity.class);
            // NEW_TASK is required when the context is not an Activity; CLEAR_TOP finishes any
            // activities above an existing LoginActivity in its task.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        }
    }

    /**
     * Like the other Async wrappers, this only starts the request; its result arrives later
     * through the event object and handleResponseInternal.
     */
    public void CheckOnlineBusinessesAsync() throws Exception
    {
        service.CheckOnlineBusinessesAsync();
    }

    public void GetBusinessSettingsAsync(final String businessCode) throws Exception
    {
        service.GetBusinessSettingsAsync(businessCode);
    }

    public void GetClientUserDetailsAsync(final String authToken, final String clientUserId) throws Exception
    {
        service.GetClientUserDetailsAsync(authToken, clientUserId);
    }

    public void GetAuthoriserDetailsAsync(final String authToken, final String locationCode) throws Exception
    {
        service.GetAuthoriserDetailsAsync(authToken, locationCode);
    }

    public void UpdateAuthoriserDetailsAsync(final String authToken, final String locationCode, final String authoriserName,
                                             final String authoriserEmail, final boolean mailListFlag,
                                             final int authLevelSign, final boolean revokeAccess) throws Exception
    {
        service.UpdateAuthoriserDetailsAsync(authToken, locationCode, authoriserName, authoriserEmail,
                mailListFlag, authLevelSign, revokeAccess);
    }

    public void GetLocationsAsync(final String authToken, final String clientId) throws Exception
    {
        service.GetLocationsAsync(authToken, clientId);
    }

    public void ChangePasswordRequestAsync(final String authToken, final String singlePass) throws Exception
    {
        service.ChangePasswordRequestAsync(authToken, singlePass);
    }

    public void LockBookingRequestAsync(final String authToken, final String lockPass) throws Exception
    {
        service.LockBookingRequestAsync(authToken, lockPass);
    }

    /**
     * Returns this so the caller can keep the manager, for example to dispose it while the request
     * is in flight.
     */
    public EHCANetworkManager GetCareWorkerRemarksSettingsAsync(final String userName) throws Exception
    {
        service.GetCareWorkerRemarksSettingsAsync(userName);
        return this;
    }

    public void PasswordResetRequestAsync(final String userName) throws Exception
    {
        // The user type and platform constants are put in front of the caller's user name.
        service.PasswordResetRequestAsync(USER_TYPE, USER_PLATFORM, userName);
    }

    public void RegisterRequestAsync(final String clientUserName, final String clientUserFirstName,
                                     final String clientUserLastName, final String clientUserEmail) throws Exception
    {
        service.RegisterRequestAsync(USER_TYPE, USER_PLATFORM, clientUserName, clientUserFirstName, clientUserLastName, clientUserEmail);
    }

    public void LoginRequestAsync(final String clientId, final String clientUserName) throws Exception
    {
        // The login request also carries the device UUID, OS version and model from EHCAData, and
        // an empty string as its last argument.
        service.LoginRequestAsync(USER_TYPE, USER_PLATFORM, EHCAData.getUUID(context),
                EHCAData.getDeviceOsVersion(), EHCAData.getDeviceModel(),
                clientId, clientUserName, "");
    }

    public void GetTimesheetsAsync(final String authToken, final String businessName) throws Exception
    {
        service.GetTimesheetsAsync(authToken, businessName);
    }

    public void GetTimesheetAsync(final String authToken, final String daysheetsReference) throws Exception
    {
        service.GetTimesheetAsync(authToken, daysheetsReference);
    }

    /**
     * Returns this for chaining, the same way GetCareWorkerRemarksSettingsAsync does.
     */
    public EHCANetworkManager GetRecordOfCareAsync(String authToken, String daysheetsReference) throws Exception
    {
        service.GetRecordOfCareAsync(authToken, daysheetsReference);
        return this;
    }

    public void UploadTimesheetImageAsync(final String authToken,final String daysheetId, final String attachmentId, final String imageString,
                                          final boolean signatureFlag, final String shiftStartTime) throws Exception {
        // Stored record-of-care data for this daysheet is cleaned up before the upload starts, so
        // it is removed even if the upload later fails.
        EHCARecordOfCareDataHelper helper = new EHCARecordOfCareDataHelper(context, daysheetId);
        helper.cleanupRecordOfCare();
        // The file type is always "jpg", and an empty string is sent in the argument after the
        // image data.
        service.UploadTimesheetImageAsync(authToken, daysheetId, attachmentId, "jpg", imageString, "",
                signatureFlag, shiftStartTime);
    }


    public void UploadTimesheetPINAsync(final String authToken, final Timesheet timesheet, final ClientUser clientUser, final String PIN,
                                        final String latitude, final LatLng location) throws Exception
    {


        Log.i("APP","Upload Timesheet PIN Async called..");
        // Sleep components are rebuilt from the current sleepover selections, not taken straight
        // from the timesheet.
        VectorSleepComponent sleepComponents=addSleepover(timesheet);
        // The timesheet's location, the client user and the LatLng are all dereferenced, so none
        // of them may be null.
        service.UploadTimesheetPINAsync(authToken, timesheet.daysheetsReference, PIN,  latitude, clientUser.clientUserName,
                clientUser.clientUserEmail, clientUser.emailAuthorisationNotification, timesheet.location.locationCode,
                timesheet.shiftStartTime, timesheet.shiftFinishTime, timesheet.mealBreak, timesheet.sleepover,sleepComponents,
                timesheet.inChargeFlag, timesheet.inChargeFrom, timesheet.inChargeTo,timesheet.quickPayFlag, timesheet.additionalInformationFlag,
                timesheet.additionalInformation,timesheet.otherInformation, location.latitude, location.longitude, timesheet.payOnDate);
    }
    /**
     * Builds the sleep components to upload from the selection state in SOData. If the main
     * sleepover for this daysheet is not selected, or the timesheet has no component list, the
     * result is empty and any additional entries are ignored too. Example: three server components
     * with states true, false, true, plus two additional entries of which one is selected, give
     * three items: components 0 and 2 in index order, then one new component for the selected
     * additional entry.
     */
    public VectorSleepComponent addSleepover(Timesheet timesheet)
    {
        boolean sleepCompSelected=SOData.getInstance().isSleepoverSelected(timesheet.daysheetsReference);
        Log.i("APP","Main SO selected: "+sleepCompSelected);
        VectorSleepComponent mSleepComponents = new VectorSleepComponent();
        if(sleepCompSelected && timesheet.sleepComponents != null) {
            int numLimit = timesheet.sleepComponents.size();
            for (int iter = 0; iter < numLimit; iter++) {
                // Selection state is looked up by position, so it must line up with the order of
                // timesheet.sleepComponents.
                boolean scSelected = SOData.getInstance().getSCState(timesheet.daysheetsReference, iter);
                if(scSelected) {
                    SleepComponent mSleepComponent = (SleepComponent) timesheet.sleepComponents.get(iter);
                    mSleepComponents.add(mSleepComponent);
                    Log.i("APP","Added Sleep Component for index"+iter);
                }else
                {
                    Log.i("APP","NOT Added Sleep Component for index"+iter);
                }
            }
            // Additional entries become new SleepComponent objects that copy only sleepFrom and
            // sleepTo; unselected entries are skipped.
            Vector <Sleepover>additionalSCs=SOData.getInstance().getAdditionalSC(timesheet.daysheetsReference);
            if(additionalSCs!=null)
            {
                for(int iter=0;iter<additionalSCs.size();iter++)
                {
                    SleepComponent mSleepComponent=new SleepComponent();
                    Sleepover s=additionalSCs.get(iter);
                    if(s.getIsSelected())
                    {
                        mSleepComponent.sleepFrom=s.getAsleepFrom();
                        mSleepComponent.sleepTo=s.getAsleepTo();
                        mSleepComponents.add(mSleepComponent);
                    }
                }
            }

        }
        // Logs each component's times; this loop does not change the result.
        for(int i=0;i<mSleepComponents.size();i++)
        {
            SleepComponent scmp=mSleepComponents.get(i);
            Log.i("APP","Uploading Sleep Components> From:"+scmp.sleepFrom+"To:"+scmp.sleepTo);

        }
        return mSleepComponents;


    }
    /**
     * Sends the timesheet fields together with the signature image, signatory details and the
     * filtered sleep components; the timesheet's location and the LatLng must be non-null.
     */
    public void UploadTimesheetSignatureAsync(final String authToken, final Timesheet timesheet, final String imageString,
                                              final String latitudeInMinutes, final String signatoryName, final String signatoryPosition,
                                              final boolean signatureFlag, final LatLng location) throws Exception
    {
        VectorSleepComponent sleepComponents=addSleepover(timesheet);
        Log.i("APP","Timesheet Signature Async:Num . SCs "+sleepComponents.size()+"Ref"+timesheet.daysheetsReference );
        service.UploadTimesheetSignatureAsync(authToken, timesheet.daysheetsReference, imageString, latitudeInMinutes, signatoryName,
                signatoryPosition, signatureFlag, timesheet.location.locationCode, timesheet.shiftStartTime, timesheet.shiftFinishTime
                ,timesheet.mealBreak, timesheet.sleepover,sleepComponents, timesheet.inChargeFlag, timesheet.inChargeFrom, timesheet.inChargeTo,
                timesheet.quickPayFlag, timesheet.additionalInformationFlag,timesheet.additionalInformation,timesheet.otherInformation, location.latitude,
                location.longitude, timesheet.payOnDate);
    }

    /**
     * Unlike the PIN and signature uploads, this request also carries the timesheet's allowances
     * and attachments.
     */
    public void UploadTimesheetSelfAuthoriseAsync(final String authToken, final Timesheet timesheet, final LatLng location) throws Exception
    {
        VectorSleepComponent sleepComponents=addSleepover(timesheet);
        Log.i("APP","Timesheet Self-Auth Async:Num . SCs "+sleepComponents.size()+"Ref"+timesheet.daysheetsReference );

        service.UploadTimesheetSelfAuthoriseAsync(authToken, timesheet.daysheetsReference, timesheet.location.locationCode,
                timesheet.shiftStartTime, timesheet.shiftFinishTime, timesheet.mealBreak, timesheet.sleepover,sleepComponents ,timesheet.inChargeFlag,
                timesheet.inChargeFrom, timesheet.inChargeTo,timesheet.quickPayFlag, timesheet.additionalInformationFlag, timesheet.additionalInformation,timesheet.otherInformation,
                location.latitude, location.longitude, timesheet.payOnDate, timesheet.allowances, timesheet.timesheetAttachments);
    }

    /**
     * Overload that takes each field directly; it does not call addSleepover, so the caller
     * supplies the sleep component list as given.
     */
    public void UploadTimesheetSelfAuthoriseAsync(final String authToken, final String daysheetsReference,final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak,
                                                  final boolean sleepover,final VectorSleepComponent sleepComponentsList , final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo,
                                                  final boolean quickPayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInformation,final String otherInformation,
                                                  final double latitude, final double longitude, final String  payOnDate, final VectorAllowance vectorAllowance,
                                                  final VectorTimesheetAttachment uploadedAttachments) throws Exception
    {
        service.UploadTimesheetSelfAuthoriseAsync(authToken, daysheetsReference, locationCode,
                shiftStartTime, shiftFinishTime, mealBreak, sleepover,sleepComponentsList ,inChargeFlag,
                inChargeFrom, inChargeTo,quickPayFlag, additionalInformationFlag, additionalInformation,otherInformation,
                latitude, longitude, payOnDate, vectorAllowance, uploadedAttachments);
    }

    /**
     * Flags are passed here as ints, not booleans, and the LatLng must be non-null because its
     * coordinates are read.
     */
    public void UpdateCareRecordAsync(final String authToken, final int daysheetsReference,
                                      final String shiftStartTime, final int mealBreak, final int sleepover,
                                      final String inChargeFrom,final int inChargeFlag, final VectorCareRecordAttachment uploadedAttachments,
                                      final int quickPayFlag, VectorRatingQuestionAnswer vectorRatingQuestionAnswer, final LatLng location) throws Exception {

        // A null answer list is replaced with an empty vector before the call.
        if (vectorRatingQuestionAnswer == null) {
            vectorRatingQuestionAnswer = new VectorRatingQuestionAnswer(); // Must not be null
        }

        service.UpdateCareRecordAsync(
                authToken,
                daysheetsReference,
                shiftStartTime,
                mealBreak,
                sleepover,
                inChargeFrom,
                inChargeFlag,
                uploadedAttachments,
                quickPayFlag,
                vectorRatingQuestionAnswer,
                location.latitude,
                location.longitude
        );
    }

    public void GetDisclaimersAsync(final String businessId) throws Exception
    {
        service.GetDisclaimersAsync(businessId);
    }

    public void GetTermsAndConditionsAsync(final String authToken) throws Exception
    {
        service.GetTermsAndConditionsAsync(authToken);
    }

    public void GetAppVersionAsync(final String authToken) throws Exception
    {
        // The version string sent is this literal, not a value read from the build.
        service.GetAppVersionAsync(authToken, "4.2.10");
    }

    public void AcknowledgeTermsAndConditionsAsync(final String authToken, final String daysheetsReference) throws Exception
    {
        service.AcknowledgeTermsAndConditionsAsync(authToken, daysheetsReference);
    }

    public void GetAlertsAsync(final String authToken) throws Exception
    {
        service.GetAlertsAsync(authToken);
    }

    public void GetActiveMobileSessionsAsync(final String authToken, final  String businessId) throws Exception
    {
        service.GetActiveMobileSessionsAsync(authToken, businessId);
    }

    public void RemoveActiveMobileSessionAsync(final String authToken, final String sessionId,  final  String businessId) throws Exception
    {
        service.RemoveActiveMobileSessionAsync(authToken, sessionId, businessId);
    }

    public void UpdatePayOnDetailsAsync(final String authToken, final Timesheet timesheet) throws Exception
    {
        // Only the daysheet reference, pay-on date and quick-pay flag are sent.
        service.UpdatePayOnDetailsAsync(authToken, timesheet.daysheetsReference, timesheet.payOnDate, timesheet.quickPayFlag);
    }

    public void PersonalDetailsRequestAsync(final String authToken) throws Exception
    {
        service.PersonalDetailsRequestAsync(authToken);
    }

    public void UpdatePersonalDetailsRequestAsync(final String authToken,
                                                  final String firstName, final String lastName, final String preferredName,
                                                  final String emergencyConName, final String emergencyConNumber,
                                                  final String bankBsb, final String bankNumber, final String bankAccountName,
                                                  final String addressStreet, final String addressSuburb,
                                                  final String addressState, final String addressPostcode,
                                                  final String aboriginalTorresIslander) throws Exception
    {
        service.UpdatePersonalDetailsRequestAsync(authToken, firstName, lastName, preferredName,
                emergencyConName, emergencyConNumber,
                bankBsb, bankNumber, bankAccountName,
                addressStreet, addressSuburb, addressState, addressPostcode,
                aboriginalTorresIslander);
    }

    /**
     * Maps PersonalDetails onto the field-by-field overload: phone2 fills the emergency contact
     * name and phone1 the emergency number, address1 is the street and address3 the suburb.
     * bankDetails and address must be non-null.
     */
    public void UpdatePersonalDetailsRequestAsync(String authToken, PersonalDetails personalDetails)
            throws Exception
    {
        service.UpdatePersonalDetailsRequestAsync(authToken,
                personalDetails.givenName, personalDetails.surname, personalDetails.preferredName,
                personalDetails.phone2, personalDetails.phone1,
                personalDetails.bankDetails.bsbNumber, personalDetails.bankDetails.accountNumber,
                personalDetails.bankDetails.accountTitle, personalDetails.address.address1, personalDetails.address.address3,
                personalDetails.address.state, personalDetails.address.postCode,
                personalDetails.aboriginalOrTSI);
    }

    public void ValidateBSBRequestAsync(final String authToken, final String bsb) throws Exception
    {
        service.ValidateBSBRequestAsync(authToken, bsb);
    }

    public void GetCareRecordAttachmentAsync(String authToken, int businessId, String daysheetReference, int recordId, int isParentRecord, int attachmentId) throws Exception {
        service.GetCareRecordAttachmentAsync(authToken, businessId, daysheetReference, recordId, isParentRecord, attachmentId);
    }

    public void VerifyAndroidDeviceAsync(final String integrityToken) throws Exception
    {
        service.VerifyAndroidDeviceAsync(integrityToken);
    }

    public void UploadTimesheetExternalAsync(final String authToken, final String timesheetId,
                                             final String businessCode, final String startTime, final String endTime,
                                             final boolean inCharge, final boolean mealBreak,
                                             final int n, final String pin, final String authorisedBy,
                                             final int authorisationLevel, final boolean newAuthoriser,
                                             final String authoriserEmail, final double latitude,
                                             final double longitude, final List<HeaderProperty> headerList)
            throws Exception
    {
        service.UploadTimesheetExternalAsync(authToken, timesheetId, businessCode, startTime, endTime,
                        inCharge, mealBreak, n,  pin, authorisedBy,
                        authorisationLevel, newAuthoriser, authoriserEmail,
                        latitude, longitude, headerList);
    }

    public void CancelShiftAsync(final String authToken, final String daysheetsReference) throws Exception {
        // The last argument to the client is null.
        service.CancelShiftAsync(authToken, daysheetsReference, null);
    }

    public void SubmitShiftRatingAsync(final String authToken, final String daysheetsReference, VectorAnswer answers) throws Exception {
        // As with CancelShiftAsync, null is passed as the client's last argument.
        service.SubmitShiftRatingAsync(authToken, daysheetsReference, answers, null);
    }

    /**
     * Turns one response object into one outcome. A missing Success property counts as a network
     * error. Background mode maps Success straight to onSuccess or onFailure. Foreground mode,
     * unless cancelled, shows any server message first, and on a failure with ErrorField
     * "AuthenticationToken" forces a logout instead of calling the listener.
     */
    private void handleResponseInternal(Object Data)
    {
        // Every response is expected to be KvmSerializable; any other object makes this cast
        // throw.
        KvmSerializable kvmSerializable = (KvmSerializable)Data;
        Object o = getProperty("Success", kvmSerializable);
        if(o == null)
        {
            if (doInBackground) {
                listener.onFailure(null);
            } else {
                if (!cancelled) {
                    tryShowAlertDialog("Error", "Network Error", true, null);
                    listener.onFailure(null);
                }
            }
        }
        else
        {
            // Save the auth token whenever the server returns one
            Object authToken = getProperty("AuthenticationToken", kvmSerializable);
            // The token is stored before Success is checked, so a failed response that returns a
            // token still replaces the stored one.
            if(authToken != null)
            {
                EHCAData.setCurrentAuthenticationToken(context, (String)authToken);
            }

            if (doInBackground) {
                // Background mode ignores ResponseMessage and ErrorField; only the Success value
                // decides the callback.
                if ((Boolean)o) {
                    listener.onSuccess(Data);
                } else {
                    listener.onFailure(null);
                }
            } else {
                // When cancelled, nothing below runs and the listener is never called.
                if (!cancelled) {
                    String message = (String) getProperty("ResponseMessage", kvmSerializable);
                    String title = (String) getProperty("ResponseTitle", kvmSerializable);
                    String error = (String) getProperty("ErrorField", kvmSerializable);

                    if ((Boolean) o) {
                        // Success with an empty message, for example "", skips the dialog and
                        // calls onSuccess at once. On failure any non-null message, even an empty
                        // one, goes through the dialog path.
                        if (message != null && message.length() > 0) {
                            handleResponseMessage(Data, title, message, error, true);
                        } else {
                            listener.onSuccess(Data);
                        }
                    } else {
                        if (message != null) {
                            handleResponseMessage(Data, title, message, error, false);
                        } else {
                            // A failure with no message and an AuthenticationToken error logs out
                            // and starts the login screen; the listener gets no callback.
                            if (error != null && error.equals("AuthenticationToken")) {
                                forceLogout();
                            } else {
                                listener.onFailure(null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan of the object's properties by exact, case-sensitive name, returning the first
     * match. A property that is absent and one whose value is null both return null, so callers
     * cannot tell them apart.
     */
    private Object getProperty(String name, KvmSerializable data)
    {
        PropertyInfo pi = new PropertyInfo();
        for(int i=0; i<data.getPropertyCount(); i++)
        {
            // One PropertyInfo is reused and refilled for each index; the null argument is the
            // properties table, which this code does not supply.
            data.getPropertyInfo(i, null, pi);

            if(pi.getName().equals(name))
            {
                return data.getProperty(i);
            }
        }

        return null;
    }

    /**
     * The listener runs from the dialog's positive button. If tryShowAlertDialog shows nothing,
     * for example when a BaseActivity is not running, the listener runs at once.
     */
    private void handleResponseMessage(final Object Data, String title, final String message, final String error,
                                              Boolean success)
    {
        // On success the listener's onSuccess runs only from the dialog's positive button, so the
        // response is held until the user answers.
        if (success) {
            tryShowAlertDialog(title == null ? "Success" : title, message, false, new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                @Override
                public void onPositiveButtonClicked() {
                    listener.onSuccess(Data);
                }
            });
        } else {
            if (title == null) {
                title = "Error";
            }

            // Failure dialogs are only tried for FragmentActivity contexts; for any other context
            // onFailure(null) is called with no dialog.
            if (context instanceof FragmentActivity) {

                // Only login responses are wrapped in a LoginResponseException; for any other
                // response type the failure callback receives null.
                final LoginResponseException loginError = (Data instanceof LoginResponse ? new LoginResponseException((LoginResponse) Data) : null);
                Log.i("APP","Response Message"+message+"Error"+error);

                tryShowAlertDialog(title, message, false, new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        // An AuthenticationToken error logs the user out when the dialog is
                        // accepted, and the listener is not called.
                        if (error != null && error.equals("AuthenticationToken")) {
                            forceLogout();
                        } else {
                            listener.onFailure(loginError);
                        }
                    }
                });

            } else {
                listener.onFailure(null);
            }
        }
    }

    /**
     * Disposing only sets cancelled, so foreground responses are dropped; a request already in
     * flight still finishes, and background-mode callbacks still run.
     */
    @Override
    public void dispose() {
        setCancelled(true);
    }

    /**
     * Mirrors the cancelled flag, so calling setCancelled(false) makes the manager report itself
     * as not disposed again.
     */
    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}

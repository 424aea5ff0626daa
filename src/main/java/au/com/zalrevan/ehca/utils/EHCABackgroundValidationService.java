/*
 * Runs a one-shot chain of server checks as a foreground service, posting its notification before
 * any work starts. On a start request it checks for Google Play services and runs a device
 * attestation if they are available. It then calls getDisclaimers, checkAppVersion and
 * checkTermsAndConditions in that order, and a failure at any of these steps moves on to the next
 * one instead of ending the chain. A mandatory app update or a pending terms acknowledgement goes
 * to the rest of the app as a local broadcast on ALERT, and the chain ends by stopping the
 * service. The alreadyRunning flag stops repeated start requests from launching a second chain in
 * the same instance.
 */
package au.com.zalrevan.ehca.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.AppVersion;
import com.FensaLio.WebServices.Service1.DisclaimersResponse;
import com.FensaLio.WebServices.Service1.TermsAndConditions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class EHCABackgroundValidationService extends Service {
    /**
     * Action of the local broadcast that carries alerts. ALERT_TYPE_EXTRA holds
     * ALERT_TYPE_APP_UPDATE or ALERT_TYPE_TANDC, and the title and message extras go with both
     * types.
     */
    public static final String ALERT = "alertBroadcast";
    public static final String ALERT_TYPE_EXTRA = "alertType";
    public static final int ALERT_TYPE_APP_UPDATE = 0;
    public static final int ALERT_TYPE_TANDC = 1;
    public static final String ALERT_TITLE_EXTRA = "alertTitle";
    public static final String ALERT_MSG_EXTRA = "alertMsg";
    /**
     * Added only to terms-and-conditions alerts, together with TANDC_VERSION_EXTRA, so an
     * app-update alert never carries either one.
     */
    public static final String TANDC_URL_EXTRA = "tAndCUrl";
    public static final String TANDC_VERSION_EXTRA = "tAndCVersion";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Id under which createNotificationChannel registers the channel and to which the foreground
     * notification is posted.
     */
    private static final String CHANNEL_ID = "background_notification_channel";
    /**
     * Set when the first start command begins the chain and never cleared, so later onStartCommand
     * calls on the same instance only post the foreground notification again.
     */
    private boolean alreadyRunning = false;

    public EHCABackgroundValidationService() {
    }

    /**
     * Returning null makes the service unbindable, so it can only be driven through start
     * requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Puts the service in the foreground on every start request but starts the check chain only on
     * the first one, then returns the base class's start mode.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The channel has to exist before a notification that names CHANNEL_ID is posted.
        // Registering the same id again on a later start does not create a duplicate.
        createNotificationChannel();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Data Validation Service")
                .setContentText("Running...")
                .setSmallIcon(R.drawable.ic_notification)
                .build();
        // Called before any network work, so the service stays in the foreground for the whole
        // chain.
        startForeground(NOTIFICATION_ID, notification);

        if (!alreadyRunning) {
            Log.w("Service", "Start validation in background");

                alreadyRunning = true;
                // The validation time is stored before any check runs, so it is recorded even when
                // every later step fails.
                EHCAData.setLastValidationTime(this);
                // Only SUCCESS lets attestation run. Any other status shows the Play services
                // error notification and goes straight to getDisclaimers.
                int checkGooglePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
                if (checkGooglePlayServices == ConnectionResult.SUCCESS) {
                    EHCANetworkManager.doSafetyAttestation(this, new EHCANetworkManager.VerifyDeviceListener() {
                        @Override
                        public void onSuccess(boolean success) {
                            if (success) {
                                getDisclaimers();
                            } else {
                                // A device that fails attestation gets a long toast and is logged
                                // out. No later check runs and finished is not called on this
                                // path.
                                Toast.makeText(EHCABackgroundValidationService.this, getResources().getString(R.string.message_verify_device_alert), Toast.LENGTH_LONG).show();
                                EHCANetworkManager.from(EHCABackgroundValidationService.this).forceLogoutAndExit();
                            }
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            // An error in the attestation request itself is only logged and is not
                            // treated as a failed device, so the checks go on.
                            Log.e(EHCABackgroundValidationService.class.getName(), "SafetyNet Attestation request error", ex);
                            getDisclaimers();
                        }
                    });
                } else {
                    GoogleApiAvailability.getInstance().showErrorNotification(this, checkGooglePlayServices);
                    getDisclaimers();
                }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * First server step: fetches disclaimers with the current authentication token and stores the
     * disclaimers, menu and sidebar through EHCAData. Success, a reported failure and a thrown
     * exception all lead to checkAppVersion, so a disclaimer outage never blocks the version
     * check.
     */
    protected void getDisclaimers() {
        try {
            EHCANetworkManager.from(this)
                    .doInBackground()
                    .setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // The listener receives a plain Object, so this cast throws
                            // ClassCastException if the response is of another type.
                            DisclaimersResponse result = (DisclaimersResponse) response;
                            EHCAData.setDisclaimersResponseData(EHCABackgroundValidationService.this,
                                    result.getDisclaimers(), result.getMenu(), result.getSidebar());
                            checkAppVersion();
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            checkAppVersion();
                        }
                    })
                    .GetDisclaimersAsync(EHCAData.getCurrentAuthenticationToken(EHCABackgroundValidationService.this));
        } catch (Exception ex) {
            // Handles exceptions thrown while the request is being built or sent, which are
            // separate from failures reported through onFailure; the chain still goes on.
            Log.e("LoginActivity", "NetworkManager error", ex);
            checkAppVersion();
        }
    }

    /**
     * Second step: asks the server about the app version. A mandatory result broadcasts an
     * ALERT_TYPE_APP_UPDATE alert and ends the chain without the terms check. A non-mandatory
     * result, a reported failure or a thrown exception all lead to checkTermsAndConditions.
     */
    protected void checkAppVersion() {
        try {
            EHCANetworkManager.from(this)
                    .doInBackground()
                    .setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object response) {
                            AppVersion result = (AppVersion) response;
                            if (result.mandatory) {
                                // put up the alert in the foreground
                                KvmSerializable msgResponse = (KvmSerializable) response;
                                // The title and message are read by property name from the SOAP
                                // object, not from AppVersion fields. Each one is null if the
                                // response has no property with that exact name.
                                String alertMsg = (String) getProperty("ResponseMessage",msgResponse);
                                String alertTitle = (String) getProperty("ResponseTitle",msgResponse);

                                Intent alertIntent = new Intent(ALERT);
                                alertIntent.putExtra(ALERT_TYPE_EXTRA, ALERT_TYPE_APP_UPDATE);
                                alertIntent.putExtra(ALERT_TITLE_EXTRA, alertTitle);
                                alertIntent.putExtra(ALERT_MSG_EXTRA, alertMsg);
                                // A local broadcast reaches only receivers registered in this app
                                // at the moment it is sent; if none is registered, the alert is
                                // lost.
                                LocalBroadcastManager.getInstance(EHCABackgroundValidationService.this).sendBroadcast(alertIntent);
                                // The service stops right after sending, without waiting for the
                                // alert to be handled.
                                finished();
                            } else {
                                Log.w("Service", "App version check passed in bckgnd");
                                checkTermsAndConditions();
                            }
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            checkTermsAndConditions();
                        }
                    })
                    .GetAppVersionAsync(EHCAData.getCurrentAuthenticationToken(EHCABackgroundValidationService.this));
        } catch (Exception ex) {
            Log.e("LoginActivity", "NetworkManager error", ex);
            checkTermsAndConditions();
        }
    }

    /**
     * Last step: fetches the terms-and-conditions state. If acknowledgement is needed, it
     * broadcasts an ALERT_TYPE_TANDC alert that also carries the terms URL and version number.
     * Every path, including failures and thrown exceptions, ends in finished.
     */
    protected void checkTermsAndConditions() {
        try {
            EHCANetworkManager.from(this)
                    .doInBackground()
                    .setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object response) {
                            TermsAndConditions result = (TermsAndConditions) response;
                            if (result.toBeAcknowledged) {
                                // put up the alert in the foreground
                                KvmSerializable msgResponse = (KvmSerializable) response;
                                String alertMsg = (String) getProperty("ResponseMessage",msgResponse);
                                String alertTitle = (String) getProperty("ResponseTitle",msgResponse);

                                Intent alertIntent = new Intent(ALERT);
                                alertIntent.putExtra(ALERT_TYPE_EXTRA, ALERT_TYPE_TANDC);
                                alertIntent.putExtra(ALERT_TITLE_EXTRA, alertTitle);
                                alertIntent.putExtra(ALERT_MSG_EXTRA, alertMsg);
                                alertIntent.putExtra(TANDC_URL_EXTRA, result.termsAndConditionsURL);
                                alertIntent.putExtra(TANDC_VERSION_EXTRA, result.termsAndConditionsVersionNo);
                                LocalBroadcastManager.getInstance(EHCABackgroundValidationService.this).sendBroadcast(alertIntent);
                                finished();
                            } else {
                                Log.w("Service", "T&C check passed in bckgnd");
                                finished();
                            }
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            finished();
                        }
                    })
                    .GetTermsAndConditionsAsync(EHCAData.getCurrentAuthenticationToken(EHCABackgroundValidationService.this));
        } catch (Exception ex) {
            Log.e("LoginActivity", "NetworkManager error", ex);
            finished();
        }
    }

    /**
     * Common exit point of the chain: stopSelf ends the foreground service after the last step
     * that was reached.
     */
    private void finished() {
        Log.w("Service", "Terminating background validation service");
        stopSelf();
    }

    /**
     * Checks the object's properties in index order, filling the same PropertyInfo for each index,
     * and returns the value of the first property whose name matches exactly. It returns null if
     * no name matches or the object has no properties. For example, with ResponseTitle at index 0
     * and ResponseMessage at index 1, a lookup of ResponseMessage skips index 0 and returns
     * getProperty(1).
     */
    private Object getProperty(String propertyName, KvmSerializable msgResponse) {
        PropertyInfo propInfo = new PropertyInfo();
        Object retVal = null;
        for (int i = 0; i < msgResponse.getPropertyCount(); i++) {
            msgResponse.getPropertyInfo(i, null, propInfo);
            if (propInfo.getName().equals(propertyName)) {
                retVal = msgResponse.getProperty(i);
                break;
            }
        }
        return retVal;
    }


    /**
     * Registers the channel named by CHANNEL_ID at default importance, with fixed user-visible
     * name and description strings. onStartCommand calls it before each foreground notification is
     * posted.
     */
    public void createNotificationChannel() {
        CharSequence name = "Background Data Refresh";
        String description = "Background Data Refresh Service";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

}

package au.com.zalrevan.ehca.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.zalrevan.ehca.BuildConfig;
import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.CalendarSync;
import au.com.zalrevan.ehca.utils.EHCABackgroundValidationService;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCADataKt;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.AppVersion;
import com.FensaLio.WebServices.Service1.DisclaimersResponse;
import com.FensaLio.WebServices.Service1.TermsAndConditions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Base for the app's activities. It attaches the toolbar, listens for logout and connectivity
 * broadcasts, keeps location updates running while resumed, and runs the login validation chain on
 * resume. Subclasses hook in through onValidationPassed, onValidationFailed,
 * activityHandlesValidation and requireLocation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final int TERMS_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST = 2;
    public static final int PICKER_REQUEST = 3;
    public static final int AUTHORISER_REQUEST_CODE = 4;
    public static final int SIGN_REQUEST_CODE = 5;

    public boolean resumedFromTermsActivity;
    private boolean ignoresNetworkDisconnect = false;

    private boolean isSelfResumed = false;
    private boolean selfRequiresLocation = false;
    private final Queue<OnResumeAction> doOnResumeQueue = new ArrayDeque<>();

    /**
     * Progress of the location settings check. Unknown and Enabled allow a new check. Requesting,
     * DisabledPending and Disabled block one. Disabled is final for this instance.
     */
    enum LoginSettingsStatus { Unknown, Disabled, DisabledPending, Enabled, Requesting }
    private LoginSettingsStatus locationSettingsRequestStatus = LoginSettingsStatus.Unknown;
    static final int LOCATION_SETTINGS_REQUEST = 22;

    private ConnectivityListener connectivityListener;
    private ValidationListener validationListener;
    private DialogFragment connectivityDialog;
    private DialogFragment validationDialog;
    private LogoutReceiver logoutReceiver;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        attachToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        attachToolbar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        attachToolbar();
    }

    private void attachToolbar() {
        // The toolbar is optional. Layouts without R.id.toolbar keep the theme's default action
        // bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null)
            setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumedFromTermsActivity = false;
        logoutReceiver = new LogoutReceiver();
        // Registered in onCreate and unregistered in onDestroy, not in onResume/onPause, so a
        // logout broadcast also finishes activities that are in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("logout"));
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }

    /**
     * Called when a 'logout' message is broadcast from anywhere in the app.
     */
    protected void onLogout() {
        CalendarSync.INSTANCE.removeCalendarIfAble(this);
        EHCADataKt.handleCacheCleanup(this, true);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first so isRunning() is false before anything below runs. Deferred actions queue
        // up from this point.
        isSelfResumed = false;

        hideConnectivityDialog();

        if (connectivityListener != null) {
            // Every receiver registered in onResume must be unregistered exactly once. The null
            // check and reset keep the pair balanced, because unregistering an unknown receiver
            // throws.
            unregisterReceiver(connectivityListener);
            connectivityListener = null;
        }

        if (validationListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(validationListener);
            validationListener = null;
        }

        stopLocationUpdates();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs again whenever the window regains focus, for example after the system settings
        // dialog closes.
        if(hasFocus)
            checkLocationSettings();
    }

    protected final void checkLocationSettings() {
        if (!isRunning() || !selfRequiresLocation) return;
        if (!EHCAHelper.hasLocationPermission(this)) return;
        // Only Unknown and Enabled go on to query settings. This stops a second dialog while one
        // is open, and stops asking again after the user declined.
        switch (locationSettingsRequestStatus) {
            case Disabled:
            // Fall through
            case Requesting:
            // Fall through
            case DisabledPending:
                return;
        }

        LocationRequest locationRequest = EHCAApplication.getLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // Set before the asynchronous call, so focus changes while the task is pending return
        // early instead of starting a parallel request.
        locationSettingsRequestStatus = LoginSettingsStatus.Requesting;
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the current settings do not satisfy the
                    // request. The status code tells whether a dialog can fix it.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    locationSettingsRequestStatus = LoginSettingsStatus.Enabled;
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(BaseActivity.this,
                                        LOCATION_SETTINGS_REQUEST);
                            } catch (Exception e) {
                                Log.e(this.getClass().getSimpleName(), "Error showing settings dialog", e);
                                // Marked Disabled so the failing request is not retried on every
                                // focus change.
                                locationSettingsRequestStatus = LoginSettingsStatus.Disabled;
                                Toast.makeText(BaseActivity.this, "Something went wrong checking location settings", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            locationSettingsRequestStatus = LoginSettingsStatus.Disabled;
                            Toast.makeText(BaseActivity.this, "Something went wrong checking location settings", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSelfResumed = true;
        startLocationUpdates();

        registerForBackgroundValidationBroadcast();
        // The dialog is set from the current state first. The receiver registered next only reacts
        // to later changes.
        hideOrShowConnectivityDialog();
        registerForConnectivityChangeBroadcast();

        // check App version code
        if (!"4.2.10".equals(EHCAData.getPreviousVersionNumber(this))) {
            EHCAData.setPreviousVersionNumber(this, "4.2.10");
            if (EHCAData.checkLoggedIn(this) && BuildConfig.VERSION_SHOULD_FORCE_LOGOUT) {
                // The return skips cache cleanup, validation, the location check and the
                // deferred-action queue for this resume. Queued actions stay until the next
                // resume.
                onForcedLogout();
                return;
            }
        }
        EHCADataKt.handleCacheCleanup(this);

        // Check if logged in
        if (hasNetworkConnection()) {
            if (EHCAData.checkLoggedIn(this)) {
                // Check for auto-logout restriction
                if (((EHCAApplication) getApplication()).checkAutoLogoutExpired()) {
                    onForcedLogout();
                    return;
                }
            }

            if(activityHandlesValidation()) {
                // Check if disclaimers need updating
                checkLoginValidation();
            }
        }

        // onActivityResult runs before onResume. A declined settings dialog arrives here as
        // DisabledPending, ends the activity once, and becomes Disabled so this does not repeat.
        switch (locationSettingsRequestStatus) {
            case DisabledPending:
                onLocationSettingsValidationFailed();
                locationSettingsRequestStatus = LoginSettingsStatus.Disabled;
                break;
            case Requesting:
                break;
            case Unknown:
                break;
            case Disabled:
                break;
            case Enabled:
                break;
        }

        // Use with caution. Note code here may execute in a new Activity instance if eHCABaseActivity was just restarted,
        //      on device orientation change or other circumstance. However onSaveInstanceState and onRestart methods
        //      are not yet guaranteed to have been called. Note these caveats make doing anything useful with this
        //      method difficult.
        checkLocationSettings();
        // isSelfResumed is already true, so an action that calls doWhenResumed runs immediately
        // instead of being queued again. Actions run in the order they were added.
        while (doOnResumeQueue.size() > 0) {
            OnResumeAction action = doOnResumeQueue.remove();
            action.run();
        }
    }

    /**
     * Called if something (e.g. timeout, new mandatory app version) forces a logout
     */
    protected void onForcedLogout() {
        EHCANetworkManager.from(this).forceLogout();
    }

    private boolean hasNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void hideOrShowConnectivityDialog() {
        if(ignoresNetworkDisconnect)
        {
            hideConnectivityDialog();
            return;
        }

        if(hasNetworkConnection())
            hideConnectivityDialog();
        else
            showConnectivityDialog();
    }

    private void showConnectivityDialog() {
        // Shows at most one dialog. Repeated connectivity broadcasts while offline do not stack
        // dialogs.
        if(connectivityDialog == null) {
            connectivityDialog = CustomAlertDialogFragment.newInstance()
                    .setTitle("No Internet Connection")
                    .setMessage("You cannot use eHCA without an internet connection. Please use our paper timesheets to record your shifts or connect to the internet.")
                    .hideButtons(true)
                    .setCancellable(false);
            connectivityDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    private void hideConnectivityDialog() {
        if(connectivityDialog != null) {
            connectivityDialog.dismiss();
            connectivityDialog = null;
        }
    }

    private void registerForConnectivityChangeBroadcast() {
        connectivityListener = new ConnectivityListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityListener, intentFilter);
    }

    public boolean getIgnoresNetworkDisconnect() {
        return ignoresNetworkDisconnect;
    }

    public void setIgnoresNetworkDisconnect(boolean ignores) {
        // Applied immediately so the dialog appears or disappears without waiting for a
        // connectivity change.
        ignoresNetworkDisconnect = ignores;
        hideOrShowConnectivityDialog();
    }

    private void registerForBackgroundValidationBroadcast() {
        validationListener = new ValidationListener();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(validationListener, new IntentFilter("alertBroadcast"));
    }

    /**
     * Checks that the user is still logged in and, if the last validation is older than a day, starts a
     * background validation. Calls onValidationPassed afterwards.
     */
    public void checkLoginValidation() {
        // The flag set after terms are accepted skips the check for exactly one resume and is
        // cleared here.
        if(!this.resumedFromTermsActivity) {
            if (EHCAData.checkLoggedIn(this)) {
                long lastValidation = EHCAData.getLastValidationTime(this);
                // re-check disclaimers every 24hrs if logged in
                long validTimeout = 24 * 60 * 60 * 1000;
                if (System.currentTimeMillis() - lastValidation > validTimeout) {
                    // The service is started but not awaited. onValidationPassed runs straight
                    // away on both branches.
                    performBackgroundValidation();
                    onValidationPassed();
                } else {
                    onValidationPassed();
                }
            }
        }
        else {
            this.resumedFromTermsActivity = false;
            onValidationPassed();
        }
    }

    /**
     * Called from checkLoginValidation when validation is finished
     * Derived classes should override this to specify what happens once validation has passed
     */
    protected void onValidationPassed() {
        // derived classes should replace this
    }

    /**
     * Chain: disclaimers, then app version, then terms, then validationPassed. A disclaimer
     * failure still continues to the version check. Version or terms failures end in
     * onValidationFailed.
     */
    protected void updateDisclaimersAsync() {
        dismissValidationDialog();
        // The progress dialog needs a resumed activity. Any previous dialog is dismissed first, so
        // only one is tracked.
        if (!isRunning()) {
            Log.w("BaseActivity", "trying to get disclaimers while not resumed");
            return;
        }
        validationDialog = EHCAHelper.showProgressDialog(this, getString(R.string.dialog_title_checking_app_version), false);
        // need fetch latest disclaimers so send service method to manager
        // also these are read directly from the EHCANetworkListener
        try {
            EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object data) {
                    onDisclaimersUpdated((DisclaimersResponse) data);
                }

                @Override
                public void onFailure(Exception e) {
                    checkAppVersionAsync();
                }
            }).GetDisclaimersAsync(EHCAData.getCurrentAuthenticationToken(this));
        } catch (Exception e) {
            Log.e("LoginActivity", "NetworkManager error", e);
            checkAppVersionAsync();
        }
    }

    private void onDisclaimersUpdated(DisclaimersResponse response) {
        EHCAData.setDisclaimersResponseData(this, response.getDisclaimers(), response.getMenu(), response.getSidebar());
        checkAppVersionAsync();
    }

    protected void checkAppVersionAsync() {
        // check app version is still valid
        try {
            EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object data) {
                    AppVersion appVersion = (AppVersion)data;
                    if(appVersion.mandatory) {
                        initiateAppVersionUpdate();
                    }
                    else {
                        checkTermsAndConditionsAsync();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    onValidationFailed();
                }
            }).GetAppVersionAsync(EHCAData.getCurrentAuthenticationToken(this));
        } catch (Exception e) {
            Log.e("LoginActivity", "NetworkManager error", e);
            onValidationFailed();
        }
    }

    protected void checkTermsAndConditionsAsync() {
        // check T&Cs are still valid
        try {
            EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object data) {
                    final TermsAndConditions tac = (TermsAndConditions)data;
                    if(tac.toBeAcknowledged) {
                        // Dismissed here because validationPassed is not reached on this path. The
                        // last validation time is therefore left unchanged until terms are
                        // accepted.
                        dismissValidationDialog();
                        initiateTermsAndConditionsUpdate(tac.termsAndConditionsURL, tac.termsAndConditionsVersionNo);
                    }
                    else {
                        validationPassed();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    onValidationFailed();
                }
            }).GetTermsAndConditionsAsync(EHCAData.getCurrentAuthenticationToken(this));
        } catch (Exception e) {
            Log.e("LoginActivity", "NetworkManager error", e);
            onValidationFailed();
        }
    }

    private void dismissValidationDialog() {
        if(validationDialog != null) {
            try {
                validationDialog.dismiss();
            }
            catch (Exception e) {
                Log.e("BaseActivity", "error dismissing validation dialog", e);
            }
            validationDialog = null;
        }
    }

    /**
     * A terms result other than RESULT_OK is not handled here and is passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // App version checks
        if(requestCode == TERMS_REQUEST_CODE && resultCode == RESULT_OK) {
            // Allow user back into app
            this.resumedFromTermsActivity = true;
        } else if (requestCode == LOCATION_SETTINGS_REQUEST) {
            if (resultCode == RESULT_OK) {
                locationSettingsRequestStatus = LoginSettingsStatus.Enabled;
            } else {
                // Handled on the next onResume rather than here, so the activity finishes from its
                // resumed state.
                locationSettingsRequestStatus = LoginSettingsStatus.DisabledPending;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only this success path records the validation time. Failures leave the old time, so the next
     * resume validates again.
     */
    private void validationPassed() {
        // set lastValidationCheck time
        EHCAData.setLastValidationTime(this);
        // no terms updated, check normal login
        // validation passed
        dismissValidationDialog();
        onValidationPassed();
    }

    protected void onValidationFailed() {
        dismissValidationDialog();
    }

    /**
     * Called from onResume if we previously requested location settings, but they are still disabled (or the request is still pending on entry to onResume).
     */
    protected void onLocationSettingsValidationFailed() {
        // The activity finishes when location stays off. The caller sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Whether this activity runs login validation when resumed.
     */
    protected boolean activityHandlesValidation() {
        return true;
    }

    private class ConnectivityListener extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideOrShowConnectivityDialog();
        }
    }

    private class ValidationListener extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 when the extra is missing. Codes other than 0 and 1 are ignored.
            int msgCode = intent.getIntExtra("alertType",-1);
            final String title = intent.getStringExtra("alertTitle");
            final String msg = intent.getStringExtra("alertMsg");
            final String termsAndConditionsURL = intent.getStringExtra("tAndCUrl");
            final String termsAndConditionsVersionNo = intent.getStringExtra("tAndCVersion");

            switch(msgCode)
            {
                case 0: // App Version Change
                    // An app version alert with an empty message is dropped entirely.
                    if(msg != null && msg.length() > 0)
                    {
                        EHCAHelper.showAlertDialog(BaseActivity.this, title, msg, false,
                                new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        initiateAppVersionUpdate();
                                    }
                                });
                    }
                    break;
                case 1: // Terms and Conditions Change
                    // Without a title the terms screen opens directly, without a prompt.
                    if(title != null && title.length() > 0)
                    {
                        EHCAHelper.showAlertDialog(BaseActivity.this, title, msg, false,
                                new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        initiateTermsAndConditionsUpdate(termsAndConditionsURL,termsAndConditionsVersionNo);
                                    }
                                });
                    }
                    else
                    {
                        initiateTermsAndConditionsUpdate(termsAndConditionsURL,termsAndConditionsVersionNo);
                    }
                    break;
            }
        }
    }

    private void performBackgroundValidation() {
        Intent intent = new Intent(this, EHCABackgroundValidationService.class);
        startService(intent);
    }

    private void initiateAppVersionUpdate() {
        // app version is not usable anymore. This takes user to play store for update
        EHCANetworkManager.from(this).forceLogout();

        final String appPackageName = BaseActivity.this.getPackageName(); // getPackageName() from Context or Activity object
        try {
            // The market: scheme opens the store app. When no activity handles it, the web store
            // URL is used instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void initiateTermsAndConditionsUpdate(String termsAndConditionsURL, String termsAndConditionsVersionNo) {
        Intent intent = new Intent(this, TermsActivity.class);
        intent.putExtra("url", termsAndConditionsURL);
        intent.putExtra("termsVersion",termsAndConditionsVersionNo);

        startActivityForResult(intent, TERMS_REQUEST_CODE);
    }

    private FusedLocationProviderClient fusedLocationClient;
    LocationCallback locationUpdatesCallback;

    private void startLocationUpdates() {
        if (fusedLocationClient == null) return;
        if (!EHCAHelper.hasLocationPermission(this)) return;
        // A non-null callback means updates are already requested. This prevents a duplicate
        // registration on repeated resumes.
        if (locationUpdatesCallback != null) return;

        LocationRequest locationRequest = EHCAApplication.getLocationRequest();

        // No-op callback; location results are not handled here
        locationUpdatesCallback = new LocationCallback() {};

        // Looper.myLooper() is the main looper here because this is called from onResume.
        fusedLocationClient.requestLocationUpdates(
                locationRequest, locationUpdatesCallback, Looper.myLooper());
    }

    private void stopLocationUpdates() {
        if (locationUpdatesCallback != null) {
            // fusedLocationClient cannot be null here, because the callback is only created after
            // that check.
            fusedLocationClient.removeLocationUpdates(locationUpdatesCallback);
            locationUpdatesCallback = null;
        }
    }

    public final boolean isRunning() {
        return isSelfResumed;
    }

    protected final void requireLocation() {
        selfRequiresLocation = true;
    }

    interface OnResumeAction { void run(); }
    /**
     * Runs the action now if resumed, otherwise on the next onResume. Actions are never dropped,
     * only delayed.
     */
    protected final void doWhenResumed(OnResumeAction action) {
        if (isRunning())
        {
            action.run();
        }
        else
        {
            doOnResumeQueue.add(action);
        }
    }

    /**
     * Tints the menu icons with the app bar icon colour.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);

        int iconColour = ResourcesCompat.getColor(getResources(), R.color.appbar_icon_tint, null);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate() gives this item its own drawable state, so the tint does not spread to
                // other users of the same icon resource.
                Drawable wrapped = drawable.mutate();
                // use color filter to change the color and PorterDuff.Mode.SRC_IN
                wrapped.setColorFilter(
                        new PorterDuffColorFilter(iconColour, PorterDuff.Mode.SRC_IN));
                item.setIcon(wrapped);
            }
        }

        return result;
    }

    private class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLogout();
        }
    }
}

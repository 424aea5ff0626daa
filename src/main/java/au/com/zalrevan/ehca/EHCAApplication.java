package au.com.zalrevan.ehca;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.InitAirshipKt;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Starts Airship and WorkManager, gives the last known location, and tracks when the app goes to
 * the background for the auto-logout check.
 */
public class EHCAApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public interface LastLocationCallback {
        /**
         * The location may be null.
         */
        void onLocation(Location location);
    }

    private int startedActivities = 0;
    private boolean inSystemLockScreen = false;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        InitAirshipKt.initAirship(this);
        // Library manifests are not merged, so WorkManager is not initialised automatically.
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException e) {
            Log.d(EHCAApplication.class.getSimpleName(), "WorkManager already initialised");
        }
    }

    public static LocationRequest getLocationRequest() {
        return new LocationRequest();
    }

    /**
     * Gives the last known location (also stored in EHCAData), or null when there is none or no
     * permission.
     */
    public void getLocation(@Nullable Activity activity, final LastLocationCallback callback) {
        if (!EHCAHelper.hasLocationPermission(this)) {
            callback.onLocation(null);
            return;
        }
        LocationServices.getFusedLocationProviderClient(activity != null ? activity : this)
                .getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        EHCAData.setLastLocation(this, location);
                    }
                    callback.onLocation(location);
                })
                .addOnFailureListener(e -> callback.onLocation(null));
    }

    /**
     * True when the app came back from the background after the auto-logout duration.
     */
    public boolean checkAutoLogoutExpired() {
        return EHCAData.checkAutoLogoutExpired(this);
    }

    /**
     * Leaving the app for the device credential screen does not count as going to the background.
     */
    public void openedSystemLockScreen() {
        inSystemLockScreen = true;
    }

    public void closedSystemLockScreen() {
        inSystemLockScreen = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An expired time is kept for the check in BaseActivity.onResume; logging out clears it.
        if (startedActivities++ == 0 && !EHCAData.checkAutoLogoutExpired(this)) {
            EHCAData.setLastBackgroundTime(this, null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0 && !inSystemLockScreen && EHCAData.checkLoggedIn(this)) {
            EHCAData.setLastBackgroundTime(this, System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

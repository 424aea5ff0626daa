// Stand-in written for this app: stands for Airship's UAirship; takeOff makes a new shared instance and calls back at once.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship shared;
    private final AirshipConfigOptions options;
    private final PushManager pushManager = new PushManager();
    private final PrivacyManager privacyManager = new PrivacyManager();

    private UAirship(AirshipConfigOptions options) {
        this.options = options;
    }

    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback callback) {
        shared = new UAirship(options);
        callback.onAirshipReady(shared);
    }

    public static UAirship shared() {
        return shared;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return options;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }
}

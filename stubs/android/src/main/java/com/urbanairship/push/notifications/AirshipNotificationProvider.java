// Stand-in written for this app: stands for Airship's AirshipNotificationProvider (the app overrides its small icon).
package com.urbanairship.push.notifications;

import android.content.Context;

import com.urbanairship.AirshipConfigOptions;

public class AirshipNotificationProvider {
    private final Context context;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.context = context;
    }

    public int getSmallIcon() {
        return context.getApplicationInfo().icon;
    }
}

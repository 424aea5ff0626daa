/*
 * Configures and starts the Airship push SDK in production mode. Inside the takeOff callback,
 * which runs once the SDK is ready, it turns on user notifications and attaches the app's push
 * listener, notification listener and custom notification provider. It then registers two action
 * button groups built from shared confirm and decline buttons.
 */
package au.com.zalrevan.ehca.utils

import au.com.zalrevan.ehca.EHCAApplication
import au.com.zalrevan.ehca.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.NotificationActionButton
import com.urbanairship.push.notifications.NotificationActionButtonGroup

fun EHCAApplication.initAirship() {
    val options = AirshipConfigOptions.Builder().applyDefaultProperties(this)
        .setInProduction(true)
        .build()
    UAirship.takeOff(this, options) {
        it.pushManager.userNotificationsEnabled = true
        it.privacyManager.enable(4)
        val context = this
        it.pushManager.addPushListener(EHCAPushListener(context))
        it.pushManager.notificationListener = EHCANotificationListener(context)
        // The confirm button object is built once and used in both groups. Both buttons bring the
        // app to the foreground when tapped, and their labels come from string resources.
        val confirm = NotificationActionButton.Builder("confirm")
            .setLabel(this.getString(R.string.notification_action_button_confirm))
            .setPerformsInForeground(true)
            .build()
        val decline = NotificationActionButton.Builder("decline")
            .setLabel(this.getString(R.string.notification_action_button_decline))
            .setPerformsInForeground(true)
            .build()
        it.pushManager.notificationProvider = HcaNotificationProvider(context, it.airshipConfigOptions)
        // Pushes name the button group they want by ID, so these two strings must match what the
        // sender puts in its payloads.
        it.pushManager.addNotificationActionButtonGroup(
            "shift_confirm",
            NotificationActionButtonGroup.Builder()
                .addNotificationActionButton(confirm)
                .addNotificationActionButton(decline)
                .build()
        )
        it.pushManager.addNotificationActionButtonGroup(
            "shift_confirm_only",
            NotificationActionButtonGroup.Builder()
                .addNotificationActionButton(confirm)
                .build()
        )
    }
}

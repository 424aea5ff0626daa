/*
 * Receives notification events from the push SDK and turns some of them into navigation. When a
 * notification is opened, the time is stored through EHCAData, and if the payload carries a "url",
 * a view intent is started for it; a URL with no scheme is replaced by a fixed in-app navigation
 * URI. For a foreground action button, the listener checks that the button belongs to the
 * message's interactive action group, decodes the interactive actions JSON with Gson, and opens
 * AppLinkActivity with the URL mapped to that button. Posted and dismissed events are only logged,
 * and background actions do nothing.
 */
package au.com.zalrevan.ehca.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import au.com.zalrevan.ehca.activities.AppLinkActivity;

import com.google.gson.Gson;
import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;
import com.urbanairship.push.notifications.NotificationActionButtonGroup;

import java.util.Date;

public class EHCANotificationListener implements NotificationListener {

    /**
     * Used to start activities. It need not be an Activity, which is why every launch adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context;

    private static final String TAG = "IntentReceiver";

    public EHCANotificationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onNotificationPosted(NotificationInfo notificationInfo) {
        Log.i(TAG, "Notification posted. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
    }

    @Override
    public boolean onNotificationOpened(NotificationInfo notificationInfo){
        Log.i(TAG, "Notification opened. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
        EHCAData.setLastPushReceivedTime(this.context, (new Date()).getTime());
        String url = notificationInfo.getMessage().getPushBundle().getString("url");
        if (url != null) {
            Uri uri = Uri.parse(url) ;
            Log.i("APP", "Recieved Push for URL1 "+uri +"Scheme"+uri.getScheme());
            // A URL with no scheme, such as a bare path, would give a view intent with no usable
            // target, so the fallback URI is used instead.
            if(uri == null  || uri.getScheme() == null) {
                uri = Uri.parse("ehca-nav:open-main");
                Log.i("APP", "Recieved Push for URL2 "+uri.toString() );

            }
            launchExternalViewIntent(context, uri);

        }
        // Return true if the message should not
        // perform the default open action
        return true;
    }

    @Override
    public
    void onNotificationDismissed(NotificationInfo notificationInfo) {
        Log.i(TAG, "Notification dismissed. Alert: " + notificationInfo.getMessage().getAlert() + ". Notification ID: "
                + notificationInfo.getNotificationId());
    }

    /**
     * If no activity can handle the URI, the error is logged and swallowed instead of being thrown
     * back into the SDK callback.
     */
    private void launchExternalViewIntent(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // should always be set when starting an Activity from outside an Activity or Service
            context.startActivity(intent);
            Log.i("APP", "Launch External  "+uri );

        } catch (ActivityNotFoundException e) {
            Log.e(EHCANotificationListener.class.getName(), "Intent failed", e);
        }
    }

    /**
     * CLEAR_TOP reuses an AppLinkActivity already in the task, clearing any activities above it,
     * and the URL travels as the intent data.
     */
    private void launchAppLinkActivity(String url) {
        Intent intent = new Intent(context, AppLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public boolean onNotificationForegroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo actionButtonInfo) {
        try {
            String interactiveType =  notificationInfo.getMessage().getExtra("com.urbanairship.interactive_type");
            NotificationActionButtonGroup actionGroupJSON = UAirship.shared().getPushManager().getNotificationActionGroup(interactiveType);

            if (AirshipUtilsKt.includesAction(actionGroupJSON, actionButtonInfo.getButtonId())) {

                String actionsArrayString = notificationInfo.getMessage().getExtra("com.urbanairship.interactive_actions");

                AirshipPushPayloadActions actions = new Gson().fromJson(actionsArrayString, AirshipPushPayloadActions.class);

                String url = actions.get(actionButtonInfo.getButtonId()).getUrl();

                launchAppLinkActivity(url);

                return true;
            }
        } catch (Exception e) {
            Log.e("EHCANotificationListener", "exception thrown parsing notification action", e);
        }

        return false;
    }

    @Override
    public void onNotificationBackgroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo actionButtonInfo) {
    }
}

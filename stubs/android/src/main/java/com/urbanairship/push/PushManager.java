// Stand-in written for this app: stands for Airship's PushManager; keeps what the app registers, and hands pushes to it (deliverPush, openNotification, tapActionButton).
package com.urbanairship.push;

import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationActionButton;
import com.urbanairship.push.notifications.NotificationActionButtonGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushManager {
    private final List<PushListener> pushListeners = new ArrayList<>();
    private final Map<String, NotificationActionButtonGroup> actionGroups = new HashMap<>();
    private NotificationListener notificationListener;
    private AirshipNotificationProvider notificationProvider;
    private boolean userNotificationsEnabled;

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public AirshipNotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(AirshipNotificationProvider provider) {
        notificationProvider = provider;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    /**
     * Only the flag is kept here, while Airship's PushManager also persists it and updates the
     * channel registration.
     */
    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    /**
     * Any id is stored here, while Airship's PushManager rejects group ids that start with its
     * reserved "ua_" prefix.
     */
    public void addNotificationActionButtonGroup(String id, NotificationActionButtonGroup group) {
        actionGroups.put(id, group);
    }

    public NotificationActionButtonGroup getNotificationActionGroup(String id) {
        return actionGroups.get(id);
    }

    public void deliverPush(PushMessage message, boolean notificationPosted) {
        for (PushListener listener : pushListeners) listener.onPushReceived(message, notificationPosted);
    }

    public boolean openNotification(NotificationInfo info) {
        return notificationListener != null && notificationListener.onNotificationOpened(info);
    }

    // The button is looked up in the group named by the push's interactive type; false when it isn't there.
    public boolean tapActionButton(NotificationInfo info, String buttonId) {
        NotificationActionButtonGroup group = actionGroups.get(info.getMessage().getExtra("com.urbanairship.interactive_type"));
        if (group == null || notificationListener == null) return false;
        for (NotificationActionButton button : group.getNotificationActionButtons()) {
            if (!button.getId().equals(buttonId)) continue;
            NotificationActionButtonInfo buttonInfo = new NotificationActionButtonInfo(buttonId);
            if (button.isPerformsInForeground()) return notificationListener.onNotificationForegroundAction(info, buttonInfo);
            notificationListener.onNotificationBackgroundAction(info, buttonInfo);
            return false;
        }
        return false;
    }
}

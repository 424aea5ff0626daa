// Stand-in written for this app: stands for Airship's NotificationListener.
package com.urbanairship.push;

public interface NotificationListener {
    void onNotificationPosted(NotificationInfo info);

    boolean onNotificationOpened(NotificationInfo info);

    void onNotificationDismissed(NotificationInfo info);

    boolean onNotificationForegroundAction(NotificationInfo info, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationBackgroundAction(NotificationInfo info, NotificationActionButtonInfo actionButtonInfo);
}

// Stand-in written for this app: stands for Airship's PushListener.
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}

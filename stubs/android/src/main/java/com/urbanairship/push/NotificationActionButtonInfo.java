// Stand-in written for this app: stands for Airship's NotificationActionButtonInfo (the tapped button's id).
package com.urbanairship.push;

public class NotificationActionButtonInfo {
    private final String buttonId;

    NotificationActionButtonInfo(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonId() {
        return buttonId;
    }
}

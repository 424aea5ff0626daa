// Stand-in written for this app: stands for Airship's PrivacyManager; every feature counts as enabled.
package com.urbanairship;

public class PrivacyManager {
    public boolean isEnabled(int feature) {
        return true;
    }

    public void enable(int feature) {
    }
}

// Stand-in written for this app: stands for Airship's AirshipConfigOptions and its Builder (no properties file is read).
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {
    private AirshipConfigOptions() {
    }

    public static class Builder {
        public Builder applyDefaultProperties(Context context) {
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions();
        }
    }
}

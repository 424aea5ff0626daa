// Stand-in written for this app: stands for Play services' MapsInitializer (nothing to set up here).
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public static void initialize(Context context) {
    }
}

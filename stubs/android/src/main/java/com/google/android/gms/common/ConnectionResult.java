// Stand-in written for this app: stands for Play services' ConnectionResult (the result code callers compare).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}

// Stand-in written for this app: stands for Play services' LocationSettingsResponse (a passed settings check).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}

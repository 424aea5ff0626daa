// Stand-in written for this app: stands for Play services' LocationRequest (the app only passes it along).
package com.google.android.gms.location;

public class LocationRequest {
}

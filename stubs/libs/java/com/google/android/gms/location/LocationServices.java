// Stand-in for Play services' LocationServices (com.google.android.gms.location), whose clients need the Play services
// app on the device; written from the app's calls only. The clients below read the device's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}

// Stand-in for Play services' FusedLocationProviderClient (com.google.android.gms.location), which needs the Play
// services app on the device; written from the app's calls only. It fuses the device's GPS and network providers
// of android.location.LocationManager: the last known fix and the updates they deliver.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the enabled providers, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : PROVIDERS) {
            Location l = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        return Tasks.forResult(last);
    }

    /** Each fix of an enabled provider reaches the callback on the looper (null: the calling thread's). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l)));
        listeners.put(callback, listener);
        for (String provider : PROVIDERS)
            if (manager.isProviderEnabled(provider))
                manager.requestLocationUpdates(provider, request.getFastestInterval(), request.getSmallestDisplacement(),
                        listener, looper != null ? looper : Looper.myLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}

/*
 * Finds the device location with the Play services fused location client for three uses: a plain
 * location search, a route start point and a first-run start search. Each entry point tears down
 * any running search, builds a client, request and callback into shared fields, checks permissions
 * and device location settings, then requests updates once the last known location has been read.
 * A fix is stored in the repository and sent to the view, and the callback then calls
 * stopLocationSearch. Alongside, a 32 s timeout on a main-thread Handler and a 30-step countdown
 * drive the view's timer and stop.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.LocationSearchView;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.osmdroid.util.GeoPoint;

public class LocationSearchPresenter extends MvpPresenter<LocationSearchView> {
    /**
     * Set together by each entry point and cleared together by stopLocationSearch. While both are
     * non-null a search is running and there is something to tear down.
     */
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Most recent fix. It is seeded from the client's last known location once the settings check
     * passes, and the route search compares each update against it.
     */
    private Location lastLocation;

    /**
     * Update intervals in milliseconds for getLocation and getStartLocation; getRouteStareLocation
     * uses 10000 and 5000 instead.
     */
    private static final long
            UPDATE_INTERVAL_FAST = 2000,      // обновление местоположения
            UPDATE_INTERVAL_FASTEST = 1000;

    /**
     * The running countdown subscription; stopLocationSearch disposes and clears it.
     */
    private Disposable disposable;

    /**
     * Posts the 32 s timeouts on the main thread. A single handler is shared so each new search
     * can drop the timeout still pending from the previous one.
     */
    private final Handler searchTimeoutHandler = new Handler(Looper.getMainLooper());

    private LocationRequest mLocationRequest;

    /**
     * Point of the last accepted fix, or null before any fix.
     */
    public GeoPoint getPoint() {
        return point;
    }

    private GeoPoint point;

    /**
     * Set by a fix in getLocation and getStartLocation and by the route and start timeouts.
     * stopLocationSearch resets the start, tutorial and progress views only while it is true.
     */
    private boolean isFoundLocation;

    /**
     * Filled by the component's inject call in the constructor, so these fields are ready in every
     * method after construction.
     */
    @Inject
    GisRoDataRepository repository;

    @Inject
    SharedPreferences preferences;

    @Inject
    Application application;

    public LocationSearchPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    /**
     * Only a check switches the view to the location tool; unchecking does nothing here.
     */
    public void onCheckedChanged(boolean isChecked){
        if (isChecked)
            getViewState().useLocationSearchTool();

    }


    /**
     * Returns false with no change when no search is running. Otherwise it disposes the countdown,
     * removes the update callback and clears the fields so the next search starts fresh. Each fix
     * callback calls it, so a search ends after its first accepted location. The pending timeout
     * on searchTimeoutHandler is not cancelled here.
     */
    public boolean stopLocationSearch() {
        if (mLocationCallback == null || fusedLocationProviderClient == null)
            return false;
        Util.dispose(disposable);
        fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        fusedLocationProviderClient = null;
        mLocationCallback = null;
        disposable = null;
        if (isFoundLocation) {
            getViewState().hideStartView();
            getViewState().showTutorial();
            getViewState().locationSearchProgress(View.GONE);
            getViewState().routeStareLocationSearchProgress(View.GONE);
        }
        return true;
    }

    /**
     * Checking starts a one-shot search for the user's location and unchecking stops the current
     * one. The steps run in this order: stop any earlier search, build the client and a 2 s / 1 s
     * high-accuracy request, check permissions, create the callback, verify the device settings,
     * then post the timeout and start the countdown.
     */
    public void getLocation(boolean isChecked) {
        if (isChecked) {
            stopLocationSearch();
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MyApp.getContext());
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(UPDATE_INTERVAL_FAST);
            mLocationRequest.setFastestInterval(UPDATE_INTERVAL_FASTEST);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Returning here leaves mLocationCallback null, so no updates are requested and a
            // later stopLocationSearch returns false.
            if (isLocationPermissionDenied())
                return;

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null)
                        return;
                    // The fix is stored in the repository and drawn on the view before the search
                    // is stopped.
                    lastLocation = locationResult.getLastLocation();
                    point = new GeoPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
                    repository.setLocationPoint(point);
                    getViewState().addLocation(point);
                    isFoundLocation = true;
                    stopLocationSearch();
                }
            };

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);

            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(MyApp.getContext()).checkLocationSettings(builder.build());

            // The settings check finishes asynchronously. Permissions are checked again, and the
            // client is tested for null because the search may have been stopped in the meantime.
            // The last known location only seeds lastLocation, and updates start whether or not
            // one exists.
            task.addOnSuccessListener(response -> {
                if (isLocationPermissionDenied())
                    return;

                if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient.getLastLocation()
                            .addOnSuccessListener(loc -> {
                                if (loc != null) {
                                    lastLocation = loc;
                                }
                                startLocationUpdates();
                            });
                }
            });

            // Only a ResolvableApiException rebuilds the menu drawer and shows the failure toast;
            // other failures give no feedback here.
            task.addOnFailureListener(e -> {
                if (e instanceof ResolvableApiException) {
                    getViewState().setupMenuDrawer();
                    Toast.makeText(application, R.string.location_search_failed, Toast.LENGTH_SHORT).show();
                }
            });

            // 32 s leaves a margin past the roughly 30 s countdown. The posted stop is cancelled
            // only when a new search starts here, so it reaches the view even after a fix.
            searchTimeoutHandler.removeCallbacksAndMessages(null);
            searchTimeoutHandler.postDelayed(() -> getViewState().stopLocationSearch(), 32000);
            getViewState().locationSearchProgress(View.VISIBLE);
            // A new countdown starts only if none is still live. repeat(30) subscribes 30 times to
            // the same Callable, so x carries over between runs: the view gets 30, then 29, 28 and
            // so on down to 1, about one value per second.
            if (disposable == null || disposable.isDisposed()) {
                disposable = Single.fromCallable(new Callable<Integer>() {
                    int x = 30;

                    @Override
                    public Integer call() throws Exception {
                        getViewState().setTimerText(x);
                        return --x;
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(1, TimeUnit.SECONDS)
                        .repeat(30)
                        .subscribe();
            }
        } else {
            stopLocationSearch();
        }
    }

    /**
     * Requests updates only if permission is still granted and the search has not been stopped. It
     * uses the request and callback built by whichever entry point started the search.
     */
    private void startLocationUpdates() {
        if (isLocationPermissionDenied())
            return;
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
    }

    /**
     * Works like getLocation but for the route start point. It uses a slower 10 s / 5 s request,
     * and each accepted fix is also sent to addRouteStareLocation.
     */
    public void getRouteStareLocation(boolean isChecked) {
        if (isChecked) {
            stopLocationSearch();
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MyApp.getContext());
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            if (isLocationPermissionDenied())
                return;

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null)
                        return;
                    // A result is accepted when no previous location is known or the new fix
                    // differs from it.
                    if (lastLocation == null || !lastLocation.equals(locationResult.getLastLocation())) {
                        point = new GeoPoint(locationResult.getLastLocation().getLatitude(),
                                locationResult.getLastLocation().getLongitude());
                        // The settings step seeds lastLocation with the last known location, so an
                        // update equal to it is skipped and the search waits for a different fix.
                        lastLocation = locationResult.getLastLocation();
                        repository.setLocationPoint(point);
                        getViewState().addLocation(point);
                        getViewState().addRouteStareLocation(point);
                        // This path does not set isFoundLocation, so the stop resets the view only
                        // if an earlier timeout already set it.
                        stopLocationSearch();
                    }

                }
            };

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);

            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(MyApp.getContext()).checkLocationSettings(builder.build());

            task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    if (isLocationPermissionDenied())
                        return;

                    if (fusedLocationProviderClient != null) {
                        fusedLocationProviderClient.getLastLocation()
                                .addOnSuccessListener(new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        if (location != null) {
                                            lastLocation = location;
                                        }
                                        startLocationUpdates();
                                    }
                                });
                    }
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ResolvableApiException) {
                        getViewState().setupMenuDrawer();
                        Toast.makeText(MyApp.getContext(), application.getString(R.string.location_search_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            searchTimeoutHandler.removeCallbacksAndMessages(null);
            // Besides telling the view to stop, the route timeout sets isFoundLocation, so any
            // later stopLocationSearch also resets the progress views.
            searchTimeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFoundLocation = true;
                    getViewState().stopRouteStareLocationSearch();
                }
            }, 32000);
            getViewState().routeStareLocationSearchProgress(View.VISIBLE);
            if (disposable == null || disposable.isDisposed()) {
                disposable = Single.fromCallable(new Callable<Integer>() {
                    int x = 30;

                    @Override
                    public Integer call() throws Exception {
                        getViewState().setRouteStareTimerText(x);
                        return --x;
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(1, TimeUnit.SECONDS)
                        .repeat(30)
                        .subscribe();

            }
        } else {
            stopLocationSearch();
        }
    }

    /**
     * First-run variant. It locks the menu drawer while searching, and shows a start message
     * instead of a progress view. After a fix, or after a resolvable settings failure, it stores
     * isFirstRun as false and sets the drawer up again, so both outcomes clear the flag.
     */
    public void getStartLocation(boolean isChecked) {
        if (isChecked) {
            getViewState().lockMenuDrawer();
            stopLocationSearch();
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MyApp.getContext());
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(UPDATE_INTERVAL_FAST);
            mLocationRequest.setFastestInterval(UPDATE_INTERVAL_FASTEST);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            if (isLocationPermissionDenied())
                return;

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    if (locationResult == null)
                        return;
                    lastLocation = locationResult.getLastLocation();
                    point = new GeoPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
                    repository.setLocationPoint(point);
                    getViewState().addLocation(point);
                    isFoundLocation = true;
                    stopLocationSearch();
                    // SharedPreferences.apply saves asynchronously, so the flag may not be on disk
                    // yet when the drawer is set up.
                    preferences.edit().putBoolean("isFirstRun", false).apply();
                    getViewState().setupMenuDrawer();
                }
            };

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);

            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(MyApp.getContext()).checkLocationSettings(builder.build());

            task.addOnSuccessListener(response -> {
                if (isLocationPermissionDenied())
                    return;
                if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient.getLastLocation()
                            .addOnSuccessListener(loc -> {
                                if (loc != null) {
                                    lastLocation = loc;
                                }
                                startLocationUpdates();
                            });
                }
            });

            task.addOnFailureListener(e -> {
                if (e instanceof ResolvableApiException) {
                    preferences.edit().putBoolean("isFirstRun", false).apply();
                    getViewState().setupMenuDrawer();
                    Toast.makeText(application, R.string.location_search_failed, Toast.LENGTH_SHORT).show();
                }
            });

            searchTimeoutHandler.removeCallbacksAndMessages(null);
            // On timeout the view is told to stop and isFoundLocation is set, but isFirstRun is
            // left as it was.
            searchTimeoutHandler.postDelayed(() -> {
                isFoundLocation = true;
                getViewState().stopLocationSearch();
            }, 32000);

            getViewState().setStartMessage();

            if (disposable == null || disposable.isDisposed()) {
                disposable = Single.fromCallable(new Callable<Integer>() {
                    int x = 30;

                    @Override
                    public Integer call() throws Exception {
                        getViewState().setStartTimerText(x);
                        return --x;
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(1, TimeUnit.SECONDS)
                        .repeat(30)
                        .subscribe();
            }
        } else {
            stopLocationSearch();
        }
    }


    /**
     * Both fine and coarse location must be granted; if either is missing, the calling step stops.
     */
    private boolean isLocationPermissionDenied() {
        return isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION) ||
                isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean isPermissionDenied(String permission) {
        return ActivityCompat.checkSelfPermission(application, permission) !=
                PackageManager.PERMISSION_GRANTED;
    }


}

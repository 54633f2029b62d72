/*
 * Runs the buffer-zone tools panel and a one-shot search for the device position. changeBufferType
 * turns buffer-zone mode on or off in the layers manager and updates the panel. getLocation(true)
 * checks permission and location settings, seeds lastLocation from the last known fix, then
 * requests high-accuracy updates. The first differing fix is sent to the view as a map point.
 * stopLocationSearch, a 32-second timeout and a 30-step countdown share
 * fusedLocationProviderClient, mLocationCallback and disposable, which together mark a search as
 * running.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.Manifest;
import android.app.Application;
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
import com.obtadex.datumgroup.gis_ro_new.view.BufferZoneToolsView;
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

public class BufferZoneToolsPresenter extends MvpPresenter<BufferZoneToolsView> {
    @Inject
    GisRoDataRepository repository;

    @Inject
    Application application;

    private Disposable disposable;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Kept across searches, so a new search ignores a fix equal to the one already known.
     */
    private Location lastLocation;
    /**
     * Bound to the main looper so the timeout runs on the UI thread. Pending callbacks are cleared
     * before each search and on destroy.
     */
    private final Handler searchTimeoutHandler = new Handler(Looper.getMainLooper());

    public BufferZoneToolsPresenter() {
        super();
        MyApp.getNetComponent().inject(this);
    }

    public void showBufferZoneDropMenu(boolean isDrop) {
        getViewState().dropBufferZoneMenu(isDrop);
    }

    /**
     * When closing, closePresenter already turns buffer zones off, and the final call sets the
     * same value again. When opening, the tool name is shown and the folder cleared first.
     */
    public void changeBufferType(int btnId, boolean isOpen) {
        if (isOpen) {
            getViewState().showBZToolName(btnId);
            getViewState().clearBufferZoneFolder();
        } else {
            closePresenter();
        }
        getViewState().checkBufferZoneTool(btnId, isOpen);
        repository.layersManager.useBufferZones(isOpen);
    }


    /**
     * Returns true only when a search is running, meaning both client and callback are set. It
     * cancels the countdown, hides progress, removes updates and nulls the fields, so a second
     * call returns false.
     */
    public boolean stopLocationSearch() {
        if (mLocationCallback != null && fusedLocationProviderClient != null) {
            Util.dispose(disposable);
            getViewState().bzLocationSearchProgress(View.GONE);
            this.fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            fusedLocationProviderClient = null;
            mLocationCallback = null;
            disposable = null;

            return true;
        }
        return false;
    }





    public void getLocation(boolean isCheck) {

        if (isCheck) {
            // Any earlier search is ended before a new client is made, so an old callback stops
            // receiving updates.
            stopLocationSearch();
            fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(MyApp.getContext());

            mLocationRequest = new LocationRequest();
            // Updates are requested every 10 s and accepted as often as every 5 s.
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Without fine or coarse permission it returns before the callback exists.
            // stopLocationSearch then sees no running search, and no progress or timeout is shown.
            if (ActivityCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLocationCallback = new LocationCallback() {


                @Override
                public void onLocationResult(LocationResult locationResult) {

                    if (locationResult == null) {
                        return;
                    }
                    // A point is added when no earlier location exists or the new fix differs
                    // from it. The first such fix ends the search.
                    if (lastLocation == null || !lastLocation.equals(locationResult.getLastLocation())) {
                        GeoPoint geo = new GeoPoint(locationResult.getLastLocation().getLatitude(),
                                locationResult.getLastLocation().getLongitude());

                        lastLocation = locationResult.getLastLocation();
                        getViewState().addBufferZoneMyLocationPoint(geo);
                        stopLocationSearch();

                    }
                }
            };

            LocationSettingsRequest.Builder lb = new LocationSettingsRequest.Builder();
            lb.addLocationRequest(mLocationRequest);
            // A passing settings check continues the search. A ResolvableApiException shows a
            // toast, and other failures are ignored.
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(MyApp.getContext()).checkLocationSettings(lb.build());
            task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    if (ActivityCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The client can already be null if the search was stopped before the settings
                    // check returned.
                    if (fusedLocationProviderClient != null) {
                        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {

                                if (location != null) {
                                    lastLocation = location;

                                }
                                // Updates start whether or not a last known fix exists.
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
                        Toast.makeText(MyApp.getContext(), application.getString(R.string.location_search_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Removes any earlier pending timeout, so only one is ever queued.
            searchTimeoutHandler.removeCallbacksAndMessages(null);
            searchTimeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timeout only notifies the view. Stopping the search is left to the
                    // view's response.
                    getViewState().stopBZLocationSearch();
                }
            }, 32 * 1000);
            getViewState().bzLocationSearchProgress(View.VISIBLE);
            // The Callable instance is reused on each repeat, so x persists. Each subscription
            // sends x and then decrements it, and the 1-second delay spaces the 30 runs. The view
            // sees 30, 29, … 1 on the main thread.
            if (disposable == null || disposable.isDisposed()) {

                disposable = Single.fromCallable(new Callable<Integer>() {
                    int x = 30;

                    @Override
                    public Integer call() throws Exception {
                        getViewState().setTimerText(x);
                        return --x;
                    }
                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(1, TimeUnit.SECONDS)
                        .repeat(30)
                        .subscribe();
            }
        } else {
            stopLocationSearch();
        }
    }

    private void startLocationUpdates() {

        if (ActivityCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        if (fusedLocationProviderClient != null) {
            // With a null Looper, callbacks arrive on the calling thread's looper. Here that is
            // the main thread, because the task listener runs there.
            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        }
    }

    /**
     * Turns buffer zones off and tells the view to clear the panel.
     */
    public void closePresenter() {
        repository.layersManager.useBufferZones(false);
        getViewState().clearBufferZonePresenter();
    }

    @Override
    public void onDestroy() {
        // Stops updates and the countdown, then drops any pending timeout so it cannot reach the
        // view after destroy.
        stopLocationSearch();
        searchTimeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

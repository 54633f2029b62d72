package com.obtadex.datumgroup.gis_ro_new;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Test helper: starts the stubs/ servers once, starts the app the way the launcher does (SplashActivity hands
 * its intent to MainActivity), and runs the main looper while the app's background work comes back.
 */
public final class AppRun {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) server = StubServer.start();
        return server;
    }

    /** Grants what the user would grant at the permission prompts. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A GPS fix at that point, as the device's receiver reports it. */
    public static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** Turns the device's GPS and network location providers on or off (the user's location switch). */
    public static void locationProviders(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** The device reports a fix to whoever listens (the app's location client). */
    public static void deliverFix(Location fix) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
    }

    /** Launcher → MainActivity, then lets start-up settle. */
    public static ActivityController<MainActivity> start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    public static ActivityController<MainActivity> start(Intent launch) {
        server();
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return main;
    }

    /** The screen the app shows over the map (its fragment container). */
    public static androidx.fragment.app.Fragment top(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the app's network and background work has come back. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            pause(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds (at most about 15 s). */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            pause(100);
        }
        return false;
    }

    /** Lets the app's timers (countdowns, delays) run as if this much time passed. */
    public static void advance(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private AppRun() {
    }
}

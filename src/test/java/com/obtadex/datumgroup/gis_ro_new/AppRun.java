package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.SplashActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.AgreementFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;

import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Test helper: starts the stubs/ servers once, starts the app the way the launcher does (SplashActivity hands
 * its intent to MainActivity), and runs the main looper while the app's background work comes back. It also signs in
 * and finds the rows of the app's lists, as every job test does.
 */
public final class AppRun {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) server = StubServer.start();
        return server;
    }

    private static StubServer restarted;

    /** The device loses or regains its network: the connectivity service reports it and the servers become unreachable. */
    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        servers(on);
    }

    /** The servers stop answering, as behind a connection the device still reports, or answer again. */
    public static void servers(boolean on) {
        if (on) restarted = StubServer.start();
        else (restarted != null ? restarted : server()).stop();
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

    /** The app's own preferences ("secret"): sign-in, settings, saved layers. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("secret", Context.MODE_PRIVATE);
    }

    /** The stored sign-in, as MainActivity.auth / the repository's saveToken keep it after ESIA sign-in. */
    public static void storeSignIn() {
        PrefsUtil.setEsiaData(prefs(), new EsiaData("Иван", "Иванов", 1000001L, "test-token", null));
        PrefsUtil.setGisRoUserId(prefs(), 7L);
    }

    /** Signs in through the drawer footer (user: the ESIA user the login page is told, or its default), accepting the agreement if asked. */
    public static void signIn(MainActivity a, String user) throws Exception {
        a.menuNavigation.setStickyFooterSelection(7, true);
        assertTrue(until(() -> top(a) instanceof AuthorizationFragment && loaded(a) != null));
        browse(a, loaded(a) + (user == null ? "" : "&user=" + user));
        assertTrue(until(() -> top(a) instanceof AgreementFragment || PrefsUtil.isAuthorized(prefs())));
        if (top(a) instanceof AgreementFragment) {
            ((EditText) top(a).getView().findViewById(R.id.email)).setText("user@example.com");
            top(a).getView().findViewById(R.id.accept).performClick();
        }
        assertTrue(until(() -> PrefsUtil.isAuthorized(prefs()) && !(top(a) instanceof AgreementFragment)));
        settle();
    }

    /** The page the sign-in screen's web view last loaded, or null. */
    public static String loaded(MainActivity a) {
        View v = top(a) == null ? null : top(a).getView();
        return v == null ? null : shadowOf((WebView) v.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /** Does what the web view would: opens url and, on a redirect, starts the page it points to. */
    public static void browse(MainActivity a, String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String next = c.getHeaderField("Location");
        c.disconnect();
        WebView web = top(a).getView().findViewById(R.id.web);
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next))
            shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
    }

    /** Drawer "Layers" → the group's tab → its table list, once it shows table. */
    public static RecyclerView tableList(MainActivity a, String group, String table) {
        a.menuNavigation.setSelection(4, true);
        assertTrue(until(() -> top(a) instanceof GroupTabsFragment && top(a).getView() != null));
        RecyclerView grid = top(a).getView().findViewById(R.id.grid);
        assertTrue(until(() -> row(grid, group) != null));
        row(grid, group).performClick();
        assertTrue(until(() -> top(a) instanceof TableListFragment && top(a).getView() != null));
        RecyclerView tables = top(a).getView().findViewById(R.id.list);
        assertTrue(until(() -> row(tables, table) != null));
        return tables;
    }

    /** A finger tap on the map at that point, handed to the overlays as the map does after drawing. */
    public static void tap(MyMapView map, GeoPoint p) {
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        Point px = map.getProjection().toPixels(p, null);
        long t = SystemClock.uptimeMillis();
        map.getOverlayManager().onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px.x, px.y, 0), map);
        settle();
    }

    /** Lays the list out (1080 × 4000) and returns its row whose text (or a child's) equals text, or null. */
    public static View row(RecyclerView rv, String text) {
        if (rv == null) return null;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        return null;
    }

    /** Where a tap on the row showing text lands: the text itself or the nearest view of its row that takes clicks. */
    public static View tapTarget(RecyclerView rv, String text) {
        advance(Duration.ofMillis(50));
        View row = row(rv, text);
        if (row == null) return null;
        View v = find(row, text);
        while (!v.hasOnClickListeners() && v != row) v = (View) v.getParent();
        return v;
    }

    /** The text view in v (or v itself) whose trimmed text equals text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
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

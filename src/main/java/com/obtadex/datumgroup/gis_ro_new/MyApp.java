/*
 * Runs once when the process starts. It stores the application context, initialises Paper storage
 * and builds the Dagger NetComponent from an AppModule and a NetModule given three server
 * addresses read from string resources. The static getters hand these out to code that has no
 * Context or injector of its own, and both return null until onCreate has run.
 */
package com.obtadex.datumgroup.gis_ro_new;

import android.app.Application;
import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.component.DaggerNetComponent;
import com.obtadex.datumgroup.gis_ro_new.component.NetComponent;
import com.obtadex.datumgroup.gis_ro_new.module.AppModule;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule;

import io.paperdb.Paper;

/**
 * Holds the application context and the dependency graph for static access.
 */
public class MyApp extends Application {

    /**
     * Cartogram range colours, lowest range first (green to red).
     */
    private static final int[] COLOR_ARRAY = {
            0xFF1A9850, 0xFF66BD63, 0xFFA6D96A, 0xFFD9EF8B, 0xFFFFFFBF,
            0xFFFEE08B, 0xFFFDAE61, 0xFFF46D43, 0xFFD73027, 0xFFA50026
    };

    /**
     * Static, so it lives as long as the process; it holds the application context, not an
     * Activity, so no screen is kept alive by it.
     */
    private static Context context;
    private static NetComponent netComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // DbUtil keeps offline tables and records in Paper books
        Paper.init(this);
        // A single graph is built and shared, so every injected class gets the bindings from this
        // one instance.
        netComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(getString(R.string.server_address),
                        getString(R.string.cadastr_server_address),
                        getString(R.string.esia_server_address)))
                .build();
    }

    public static Context getContext() {
        return context;
    }

    public static NetComponent getNetComponent() {
        return netComponent;
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that writes an entry changes the
     * colours for every other caller.
     */
    public static int[] getColorArray() {
        return COLOR_ARRAY;
    }
}

/*
 * Robolectric job tests that drive MainActivity through AppRun against the stub servers. They
 * cover road section search down to a kilometre post on the map, the settings screen by sign-in
 * state and the startup news switch, personal-area validation and saving, and saved settings
 * applied at launch. Each test opens screens by drawer item id, waits with AppRun.until for
 * asynchronous loads, and then checks views, preferences and server data. The helpers lay out
 * lists and walk view trees to find rows and fields.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Road section search, user layers, creating a user layer, personal area, app settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSettingsJobsTest {

    @Test
    public void roadSectionSearchShowsKilometrePostOnMap() {
        MainActivity a = AppRun.start().get();
        // Drawer item 16 opens the district list of the road section search. Its rows appear only
        // after the load returns, hence the until.
        a.menuNavigation.setSelection(16, true);
        RecyclerView districts = list(a, R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(districts, "Ольховский район") != null));
        assertNotNull(AppRun.tapTarget(districts, "Кленовский район"));
        AppRun.tapTarget(districts, "Ольховский район").performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof RoadListFragment));
        RecyclerView roads = list(a, R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(roads, "Ольховка — Заречье") != null));
        assertNull(AppRun.row(roads, "Ольховка — Полевое")); // a road without kilometre posts has nothing to show
        // The direction box starts ticked, and unticking it is written straight to the "secret"
        // preferences under road_direction.
        CheckBox direction = AppRun.top(a).getView().findViewById(R.id.road_check_box);
        assertTrue(direction.isChecked());
        direction.performClick();
        assertFalse(a.getSharedPreferences("secret", 0).getBoolean("road_direction", true));
        AppRun.tapTarget(roads, "Ольховка — Заречье").performClick();
        AppRun.settle();
        // Row "1" is a kilometre post of the chosen road. Tapping it moves the map there and shows
        // the back hint toast.
        AppRun.tapTarget(roads, "1").performClick();
        AppRun.settle();
        assertEquals(a.getString(R.string.back_hint), ShadowToast.getTextOfLatestToast());
        MyMapView map = a.mapToolsFragment.mapView;
        assertEquals(48.507, map.getMapCenter().getLatitude(), 1e-3);
        assertEquals(39.51, map.getMapCenter().getLongitude(), 1e-3);
        assertEquals(a.getResources().getInteger(R.integer.medium_zoom_14), map.getZoomLevelDouble(), 0.01);
        // opened again with the box unticked: the kilometres run forward, as the box says
        a.menuNavigation.setSelection(16, true);
        RecyclerView again = list(a, R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(again, "Ольховский район") != null));
        AppRun.tapTarget(again, "Ольховский район").performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof RoadListFragment && AppRun.tapTarget(list(a, R.id.list), "Ольховка — Заречье") != null));
        RecyclerView forward = list(a, R.id.list);
        // The unticked state persisted from the first pass, so the reopened screen shows the box
        // cleared.
        assertFalse(((CheckBox) AppRun.top(a).getView().findViewById(R.id.road_check_box)).isChecked());
        AppRun.tapTarget(forward, "Ольховка — Заречье").performClick();
        AppRun.settle();
        // With the box unticked, kilometre 0 is listed above kilometre 3.
        assertTrue(forward.getChildAdapterPosition(AppRun.row(forward, "0")) < forward.getChildAdapterPosition(AppRun.row(forward, "3")));
        // without a network the road list says so and stops loading
        a.menuNavigation.setSelection(16, true);
        RecyclerView offline = list(a, R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(offline, "Кленовский район") != null));
        // The network is cut only after the district list has loaded, so only the road list
        // request fails. The finally block brings the servers back for later tests.
        AppRun.network(false);
        try {
            AppRun.tapTarget(offline, "Кленовский район").performClick();
            assertTrue(AppRun.until(() -> AppRun.top(a) instanceof RoadListFragment && AppRun.top(a).getView() != null
                    && AppRun.top(a).getView().findViewById(R.id.error_message).getVisibility() == View.VISIBLE));
            // The spinner must be gone once the error shows, meaning loading stopped instead of
            // hanging.
            assertEquals(View.GONE, AppRun.top(a).getView().findViewById(R.id.loading_progress).getVisibility());
        } finally {
            AppRun.network(true);
        }
    }

    @Test
    public void appSettingsHideSectionsSignedOutAndApplyAtStart() throws Exception {
        MainActivity a = AppRun.start().get();
        // legend collects the ids of the legend adapter's items. The news folder is there when
        // startup news is on.
        assertTrue(AppRun.until(() -> legend(a).contains(MapToolsFragment.FolderType.NEWS.id))); // startup news on by default
        // Item 10 opens the app settings. Signed out, the statistic section row is absent.
        a.menuNavigation.setSelection(10, true);
        RecyclerView list = list(a, R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(list, a.getString(R.string.show_news_at_startup)) != null));
        assertNull(AppRun.tapTarget(list, a.getString(R.string.menu_section_statistic)));
        AppRun.tapTarget(list, a.getString(R.string.show_news_at_startup)).performClick();
        // Reading the value back through SettingsUtil shows the switch was stored, not only
        // displayed.
        assertFalse(new SettingsUtil(a).getSettingValueByKey(SettingsUtil.SETTING_STARTUP_NEWS));

        // A second activity, now signed in through the stub login page. Drawer item 12 appears
        // only after sign-in.
        MainActivity b = AppRun.start().get();
        AppRun.signIn(b, null);
        assertNotNull(b.menuNavigation.getDrawerItem(12));
        b.menuNavigation.setSelection(10, true);
        RecyclerView signedIn = list(b, R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(signedIn, b.getString(R.string.menu_section_statistic)) != null));
        // Tapping the statistic row switches that section off. After going back, the drawer drops
        // item 12.
        AppRun.tapTarget(signedIn, b.getString(R.string.menu_section_statistic)).performClick();
        b.getSupportFragmentManager().popBackStack();
        assertTrue(AppRun.until(() -> b.menuNavigation.getDrawerItem(12) == null));
    }

    @Test
    public void personalAreaValidatesAndSavesSettings() throws Exception {
        MainActivity a = AppRun.start().get();
        // Signs in as ESIA user 1000004. The settings saved below are later fetched from the stub
        // server for id 9.
        AppRun.signIn(a, "1000004");
        // Item 22 opens the personal area. The wait lasts until its loading frame is gone, so the
        // fields hold the loaded values.
        a.menuNavigation.setSelection(22, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof UserSettingsFragment && AppRun.top(a).getView() != null
                && AppRun.top(a).getView().findViewById(R.id.frame_loading).getVisibility() == View.GONE));
        View v = AppRun.top(a).getView();
        ViewGroup position = v.findViewById(R.id.containerPositionSettings);
        // Fields are picked by their order among the EditTexts of the position container:
        // longitude, latitude, then zoom.
        EditText lng = edit(position, 0), lat = edit(position, 1), zoom = edit(position, 2);
        // The second child of the tiles container acts as the save button.
        View save = ((ViewGroup) v.findViewById(R.id.containerTilesSettings)).getChildAt(1);
        // 51 is rejected as a latitude: its error shows at once, and saving is refused with the
        // invalid-form toast.
        lat.setText("51");
        assertEquals(View.VISIBLE, v.findViewById(R.id.textErrorLatitude).getVisibility());
        save.performClick();
        assertEquals(a.getString(R.string.err_form_invalid), ShadowToast.getTextOfLatestToast());
        lat.setText("47.5");
        lng.setText("38");
        // Longitude 38 and zoom 21 are rejected too, while 47.5 clears the latitude error.
        zoom.setText("21");
        assertEquals(View.GONE, v.findViewById(R.id.textErrorLatitude).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.textErrorLongitude).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.textErrorZoom).getVisibility());
        lng.setText("-"); // the start of a negative longitude
        lng.setText("40.5");
        zoom.setText("10");
        save.performClick();
        // Saving goes to the server asynchronously, so the test waits for the success toast before
        // reading anything back.
        assertTrue(AppRun.until(() -> a.getString(R.string.settings_saved_success).equals(ShadowToast.getTextOfLatestToast())));
        // Reads user 9's stored settings from the stub server and checks that both new coordinates
        // arrived.
        String saved = get(AppRun.server().gisUrl() + "get_user_settings/9/");
        assertTrue(saved, saved.contains("47.5") && saved.contains("40.5"));
    }

    @Test
    public void savedUserAndAppSettingsApplyAtStart() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPreferences secret = app.getSharedPreferences("secret", 0);
        // The preferences are written before the activity starts, so launch finds a signed-in user
        // with gis id 8.
        PrefsUtil.setEsiaData(secret, new com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData("Пётр", "Петров", 1000003L, "token-8", null));
        PrefsUtil.setGisRoUserId(secret, 8L); // user 8's saved settings: centre 47.8/40.1, zoom 9, tiles 3, table 7
        // Startup news is off, so the news folder must stay out of the legend.
        new SettingsUtil(app).setSetting(SettingsUtil.SETTING_STARTUP_NEWS, false);
        MainActivity a = AppRun.start().get();
        // Table 7 from the saved settings shows up in the legend once start-up finishes.
        assertTrue(AppRun.until(() -> legend(a).contains(7)));
        MyMapView map = a.mapToolsFragment.mapView;
        assertEquals(47.8, map.getMapCenter().getLatitude(), 5e-3); // a pixel at zoom 9
        assertEquals(40.1, map.getMapCenter().getLongitude(), 5e-3);
        assertEquals(9, map.getZoomLevelDouble(), 0.01);
        // Tiles setting 3 is copied into the preferences and selects the tile source named Схема,
        // with no extra tile layers.
        assertEquals(3, secret.getInt("tiles", 0));
        assertEquals("Схема", map.getTileProvider().getTileSource().name());
        assertEquals(0, map.tilesFolder.getItems().size());
        assertFalse(legend(a).contains(MapToolsFragment.FolderType.NEWS.id));
    }

    // ---- helpers ----

    private static String get(String url) throws Exception {
        // try-with-resources closes the stream even if reading fails. The body is decoded as
        // UTF-8.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Returns the n-th EditText under g in depth-first order. It throws IndexOutOfBoundsException
     * if there are fewer.
     */
    private static EditText edit(ViewGroup g, int n) {
        List<EditText> all = new ArrayList<>();
        collect(g, all);
        return all.get(n);
    }

    /**
     * Visits a parent before its children, in child order, so the list follows the view tree's
     * order.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static List<Integer> legend(MainActivity a) {
        List<Integer> ids = new ArrayList<>();
        // Gives an empty list while the legend adapter is not yet set.
        if (a.getLegendAdapter() != null) for (DrawerItem t : a.getLegendAdapter().getItems()) ids.add(t.getId());
        return ids;
    }

    private static RecyclerView list(MainActivity a, int id) {
        // Waits for the container's fragment to have a view before looking up id in it.
        AppRun.until(() -> AppRun.top(a) != null && AppRun.top(a).getView() != null);
        return AppRun.top(a).getView().findViewById(id);
    }
}

/*
 * Robolectric tests for start-up, the base map, the home extent and zoom buttons, the device
 * location and the legend. The location manager's shadow plays the device: providers turns GPS and
 * network on or off, and fix delivers one location. startWithFix starts MainActivity with
 * providers on, sends one fix and waits until isStart turns false; most tests begin there. Bottom
 * menu buttons are reached by their index in bottomMenuContainer. Map state is read from
 * MyMapView's folders and overlays.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemDrawerItemBinding;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemTableBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TileLayerSelectFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TutorialFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The program's start; base map, home extent and zoom, my location, legend drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartAndBaseMapJobsTest {

    @Test
    public void startShowsMapWithTilesAndStartupDataThenTakesTheDeviceFix() {
        // Providers are on before start, so the start-up location search runs without the no-GPS
        // alert.
        providers(true);
        MainActivity a = AppRun.start().get();
        GisRoDataRepository repo = a.mapToolsFragment.repository;
        MyMapView map = a.mapToolsFragment.mapView;
        List<String> names = new ArrayList<>();
        for (Tile t : repo.getTileSources()) names.add(t.getName());
        // The repository lists its tile sources in this order.
        assertEquals(List.of("OSM", "RO", "Спутник", "Схема"), names);
        // tile 12 (the RO overlay) over tile 1
        assertEquals("OSM", map.getTileProvider().getTileSource().name());
        // The base source is OSM, and tilesFolder holds one overlay on top of it.
        assertEquals(1, map.tilesFolder.getItems().size());
        // Start-up data fills the district, settlement and transport table ids.
        assertEquals(List.of(1, 2, 5), List.of(repo.districtTableId, repo.settlementsTableId, repo.transportTableId));
        // markers counts the items of the news and events clusterers, and both layers are in the
        // custom legend.
        assertTrue(markers(map, "NewsClusterer") > 0 && markers(map, "EventsClusterer") > 0);
        assertTrue(repo.layersManager.getLegendCustom().containsAll(List.of(MapToolsFragment.FolderType.NEWS, MapToolsFragment.FolderType.EVENTS)));
        // the start-up search waits for the device's fix with the drawer locked; no GPS alert
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.menuNavigation.getDrawerLayout().getDrawerLockMode(Gravity.START));
        // No dialog has been shown, so there is no GPS alert.
        assertNull(ShadowDialog.getLatestDialog());
        // isStart stays true until the first fix arrives.
        assertTrue(a.isStart());
        fix(47.25, 39.72);
        // The fix puts one marker at its position into locationFolder.
        assertTrue(AppRun.until(() -> !map.locationFolder.getItems().isEmpty()));
        assertEquals(new GeoPoint(47.25, 39.72), ((Marker) map.locationFolder.getItems().get(0)).getPosition());
        // After the fix the first-run flag in AppRun.prefs is false and the tutorial opens.
        assertFalse(AppRun.prefs().getBoolean("isFirstRun", true));
        assertFalse(a.isStart());
        assertTrue(AppRun.top(a) instanceof TutorialFragment); // first run
    }

    @Test
    public void baseMapChoiceSetsTilesAndPreference() {
        MainActivity a = startWithFix();
        MyMapView map = a.mapToolsFragment.mapView;
        RecyclerView list = openTiles(a);
        assertEquals(List.of("Границы (наложение)", "Базовая карта", "Снимки", "Схема области"), titles(list));
        // Choosing imagery sets the base source to "Спутник", removes the overlay, stores 4 in the
        // "tiles" preference and closes the selector.
        AppRun.row(list, "Снимки").performClick();
        AppRun.settle();
        assertEquals("Спутник", map.getTileProvider().getTileSource().name());
        assertTrue(map.tilesFolder.getItems().isEmpty());
        assertEquals(4, AppRun.prefs().getInt("tiles", 0));
        assertFalse(AppRun.top(a) instanceof TileLayerSelectFragment);
        // tile 12 goes back on with tile 1 underneath
        AppRun.row(openTiles(a), "Границы (наложение)").performClick();
        AppRun.settle();
        assertEquals("OSM", map.getTileProvider().getTileSource().name());
        assertEquals(1, map.tilesFolder.getItems().size());
        // Choosing the boundary overlay stores 12 and restores OSM underneath with one overlay.
        assertEquals(12, AppRun.prefs().getInt("tiles", 0));
        // the offline-tiles preference turns tile URLs to the offline scheme
        OnlineTileSourceBase osm = (OnlineTileSourceBase) map.getTileProvider().getTileSource();
        String url = osm.getTileURLString(MapTileIndex.getTileIndex(7, 78, 45));
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        AppRun.prefs().edit().putBoolean(a.getString(R.string.tag_offline_tiles), true).commit();
        // With the offline-tiles preference set, the same tile's URL becomes the scheme constant,
        // a colon and the online URL; the source is not rebuilt, yet the next call already
        // reflects the preference.
        assertEquals(Constants.PROTOCOL_UXCAM_SCHEME + ":" + url, osm.getTileURLString(MapTileIndex.getTileIndex(7, 78, 45)));
    }

    @Test
    public void homeExtentAndZoomButtonsMoveTheMap() {
        MainActivity a = startWithFix();
        MyMapView map = a.mapToolsFragment.mapView;
        // After the start-up fix the map sits at zoom 17.
        assertEquals(17.0, map.getZoomLevelDouble(), 0.01);
        // Bottom button 1 jumps to the home extent: the centre must lie within 0.5 degrees of the
        // extent's centre and the zoom drops below 10.
        bottom(a, 1).performClick();
        AppRun.settle();
        GeoPoint home = Constants.getHomeExtent().getCenterWithDateLine();
        assertEquals(home.getLatitude(), map.getMapCenter().getLatitude(), 0.5);
        assertEquals(home.getLongitude(), map.getMapCenter().getLongitude(), 0.5);
        double z = map.getZoomLevelDouble();
        assertTrue(z < 10);
        a.findViewById(R.id.zoom_in).performClick();
        AppRun.advance(Duration.ofSeconds(2));
        // Each zoom button changes the level by exactly one; two seconds lets the zoom finish.
        assertEquals(z + 1, map.getZoomLevelDouble(), 0.01);
        a.findViewById(R.id.zoom_out).performClick();
        AppRun.advance(Duration.ofSeconds(2));
        assertEquals(z, map.getZoomLevelDouble(), 0.01);
    }

    @Test
    public void myLocationMarksTheFixOrTellsWhyNot() {
        MainActivity a = startWithFix();
        MyMapView map = a.mapToolsFragment.mapView;
        // Resetting toasts afterwards means only toasts from the tool's own search are seen below.
        AppRun.advance(Duration.ofSeconds(33)); // the start-up search's own timer runs out
        ShadowToast.reset();
        bottom(a, 2).performClick();
        // Idling the main looper runs the queued work, so the location request is in place before
        // the fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        fix(47.10, 39.40);
        assertTrue(AppRun.until(() -> new GeoPoint(47.10, 39.40).equals(((Marker) map.locationFolder.getItems().get(0)).getPosition())));
        // A new fix replaces the marker rather than adding one, centres the map on it and shows no
        // toast.
        assertEquals(1, map.locationFolder.getItems().size());
        assertEquals(47.10, map.getMapCenter().getLatitude(), 1e-5);
        assertEquals(39.40, map.getMapCenter().getLongitude(), 1e-5);
        assertNull(ShadowToast.getLatestToast());
        // location off: the alert, the tool stays off
        providers(false);
        bottom(a, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        assertEquals(a.getString(R.string.no_gps), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertFalse(((ToggleButton) bottom(a, 2)).isChecked());
        // no fix within the countdown
        providers(true);
        bottom(a, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Providers are on but no fix comes, so after 33 seconds the countdown ends with the
        // location_search_failed toast.
        AppRun.advance(Duration.ofSeconds(33));
        assertEquals(a.getString(R.string.location_search_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void legendListsLayersWithCountsAndRemovesThem() {
        MainActivity a = startWithFix();
        MyMapView map = a.mapToolsFragment.mapView;
        // tableList opens the tables under the given group; clicking a row's layerSelect adds that
        // table's layer to the map.
        RecyclerView tables = AppRun.tableList(a, "Социальные объекты", "Школы");
        ((ListItemTableBinding) DataBindingUtil.getBinding(AppRun.row(tables, "Школы"))).layerSelect.performClick();
        ((ListItemTableBinding) DataBindingUtil.getBinding(AppRun.row(tables, "Медицинские учреждения"))).layerSelect.performClick();
        // layer finds a map overlay by name, here the table id as a string.
        assertTrue(AppRun.until(() -> layer(map, "7") != null && layer(map, "8") != null));
        a.findViewById(R.id.show_legend).performClick();
        // The legend counts are strings: 5 for table 7 and 3 for table 8.
        assertTrue(AppRun.until(() -> "5".equals(count(a, 7)) && "3".equals(count(a, 8))));
        // the item's close icon takes its layer off the map
        RecyclerView legend = recycler(a.getWindow().getDecorView(), a.getLegendAdapter());
        AppRun.row(legend, "");
        // The first legend row is taken to be the schools item.
        View schools = legend.getChildAt(0);
        ((ListItemDrawerItemBinding) DataBindingUtil.getBinding(schools)).disableLayer.performClick();
        AppRun.settle();
        assertNull(layer(map, "7"));
        assertNotNull(layer(map, "8"));
        // Taking a layer off also removes its legend item, so count finds none.
        assertNull(count(a, 7));
        // "clear all" takes off the rest
        a.findViewById(R.id.clearAll).performClick();
        AppRun.settle();
        assertNull(layer(map, "8"));
        assertEquals(0, a.mapToolsFragment.repository.layersManager.getLegendSize());
        // Once the legend is empty, its show button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.show_legend).getVisibility());
    }

    // ---- the device: location providers and the fixes they deliver ----

    private static ShadowLocationManager device() {
        // Fetches the shadow of the application's location manager on every call.
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    private static void providers(boolean on) {
        // GPS and network are switched together, so the app sees location either fully on or fully
        // off.
        device().setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        device().setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private static void fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // Gives the fix the current time as its timestamp.
        l.setTime(System.currentTimeMillis());
        device().simulateLocation(l);
    }

    private static MainActivity startWithFix() {
        providers(true);
        MainActivity a = AppRun.start().get();
        fix(47.25, 39.72);
        // Waits until the activity leaves its start state after the fix.
        assertTrue(AppRun.until(() -> !a.isStart()));
        return a;
    }

    private static View bottom(MainActivity a, int i) {
        // Returns the child at index i of the bottom menu container, null when i is out of range.
        return ((ViewGroup) a.findViewById(R.id.bottomMenuContainer)).getChildAt(i);
    }

    private static RecyclerView openTiles(MainActivity a) {
        bottom(a, 0).performClick();
        // Waits for the view too, since the selector's list is read from it.
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof TileLayerSelectFragment && AppRun.top(a).getView() != null));
        return AppRun.top(a).getView().findViewById(R.id.list);
    }

    private static int markers(MyMapView map, String clusterer) {
        for (Overlay o : map.getOverlays())
            if (o.getClass().getSimpleName().equals(clusterer)) return ((RadiusMarkerClusterer) o).getItems().size();
        return 0;
    }

    private static Overlay layer(MyMapView map, String name) {
        for (Overlay o : map.tablesOverlay.getItems())
            if (name.equals(o instanceof FolderOverlay ? ((FolderOverlay) o).getName()
                    : o instanceof RadiusMarkerClusterer ? ((RadiusMarkerClusterer) o).getName() : null)) return o;
        return null;
    }

    private static String count(MainActivity a, int id) {
        // A missing legend adapter is treated as an empty legend, so the result is null, as it is
        // when no item has this id.
        for (DrawerItem i : a.getLegendAdapter() == null ? List.<DrawerItem>of() : a.getLegendAdapter().getItems())
            if (i.getId() == id) return i.getCount();
        return null;
    }

    private static RecyclerView recycler(View v, RecyclerView.Adapter<?> adapter) {
        // Depth-first search: a view counts only if it is a RecyclerView with this exact adapter,
        // and the first match found is returned, else null.
        RecyclerView r = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == adapter ? (RecyclerView) v : null;
        for (int i = 0; r == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            r = recycler(((ViewGroup) v).getChildAt(i), adapter);
        return r;
    }

    private static List<String> titles(RecyclerView rv) {
        AppRun.row(rv, "");
        List<String> t = new ArrayList<>();
        // The first text found in each row, in depth-first order, is taken as its title.
        for (int i = 0; i < rv.getChildCount(); i++) t.add(texts(rv.getChildAt(i)).get(0));
        return t;
    }

    private static List<String> texts(View v) {
        List<String> t = new ArrayList<>();
        // Collects trimmed texts depth-first, a view's own text before its children's.
        if (v instanceof TextView) t.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) t.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return t;
    }
}

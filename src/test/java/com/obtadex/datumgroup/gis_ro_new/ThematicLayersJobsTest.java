/*
 * Robolectric tests of thematic layers: each test starts MainActivity through AppRun, reaches a
 * table's row with tableRow, and checks the result on the map, in the legend, in object lists or
 * in the DbUtil store. Drawn layers are found in MyMapView.tablesOverlay by overlay name with
 * layer, and markers reads their items whether the layer is a plain folder or a
 * RadiusMarkerClusterer. moveMap sets zoom and centre, then advances the clock so that the map's
 * delayed listener loads what came into view. Tests that switch off the network or the servers, or
 * that set stubs.maxUri, restore them in finally so that later tests start from the normal state.
 * The last test calls DbUtil directly with handmade GeoJSON to check its record filters.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemTableBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterTablesListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.FilterFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.ObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Thematic layers on the map, objects of a layer, layer filter, offline layers. */
@RunWith(RobolectricTestRunner.class)
public class ThematicLayersJobsTest {

    @Test
    public void layerFromDrawerIsDrawnLoadsOnMoveAndOpensPopupAndCard() throws InterruptedException {
        // Icons cached by earlier tests are cleared first, for the reason given on clearIconCache.
        clearIconCache();
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        // The map is placed before the layer is switched on, so the first load covers only this
        // view.
        moveMap(map, 48.5, 39.5, 10);
        ListItemTableBinding schools = tableRow(a, "Социальные объекты", "Школы");
        // This test never calls storeSignIn, and the offline switch is expected to be gone.
        assertEquals(View.GONE, schools.offline.getVisibility());
        schools.layerSelect.performClick();
        // clustered by its style; only the two schools in view are loaded
        assertTrue(AppRun.until(() -> markers(map, "7").size() == 2));
        assertTrue(layer(map, "7") instanceof RadiusMarkerClusterer);
        assertEquals("Школы", a.getLegendAdapter().getItem(0).getName());
        // moving the map loads what came into view
        moveMap(map, 47.56, 39.46, 10);
        assertTrue(AppRun.until(() -> markers(map, "7").size() == 3));
        // a tap on a school shows its popup, a tap on the open popup's object opens the card
        moveMap(map, 48.51, 39.51, 16);
        // The first tap opens the school's popup; the second tap at the same point hits the open
        // popup and must open the card.
        AppRun.tap(map, new GeoPoint(48.51, 39.51));
        assertTrue(AppRun.until(() -> !InfoWindow.getOpenedInfoWindowsOn(map).isEmpty()));
        AppRun.tap(map, new GeoPoint(48.51, 39.51));
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectViewFragment));
    }

    @Test
    public void legendShowsEachPolygonRuleInItsOwnColour() {
        MainActivity a = AppRun.start().get();
        tableRow(a, "Транспорт и связь", "Зона покрытия связи").layerSelect.performClick();
        // The test waits for overlay "6" before opening the legend, so that its rules exist.
        assertTrue(AppRun.until(() -> layer(a.mapToolsFragment.mapView, "6") != null));
        a.findViewById(R.id.show_legend).performClick();
        AppRun.settle();
        // Both rule texts must sit in the same legend item, found in the RecyclerView bound to the
        // activity's legend adapter.
        View item = AppRun.row(recycler(a.getWindow().getDecorView(), a.getLegendAdapter()), "4G");
        // fill makes the icon colour opaque, so it can be compared with the opaque values that
        // parseColor returns.
        assertEquals(Color.parseColor("#00ACC1"), fill(AppRun.find(item, "4G")));
        assertEquals(Color.parseColor("#FFB300"), fill(AppRun.find(item, "3G")));
    }

    @Test
    public void tableTitleOpensObjectListWithCountSearchAndCard() {
        MainActivity a = AppRun.start().get();
        // Tapping the title rather than the layer switch opens ObjectListFragment, and the wait
        // also requires its view, because the list is read from it.
        tableRow(a, "Социальные объекты", "Школы").title.performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectListFragment && AppRun.top(a).getView() != null));
        View v = AppRun.top(a).getView();
        RecyclerView list = v.findViewById(R.id.list);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 5));
        assertEquals("5", ((TextView) v.findViewById(R.id.full_size)).getText().toString());
        ((SearchView) a.findViewById(R.id.search)).setQuery("лицей", false);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1 && AppRun.row(list, "Лицей №4") != null));
        assertEquals("1", ((TextView) v.findViewById(R.id.full_size)).getText().toString());
        AppRun.row(list, "Лицей №4").performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectViewFragment));
    }

    @Test
    public void filterSignedInRedrawsLayerWithMatchingObjects() {
        AppRun.storeSignIn();
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        // the user's default layer (schools) is on the map at start
        assertTrue(AppRun.until(() -> markers(map, "7").size() == 5));
        ListItemTableBinding schools = tableRow(a, "Социальные объекты", "Школы");
        assertEquals(View.VISIBLE, schools.filter.getVisibility());
        schools.filter.performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof FilterFragment && AppRun.top(a).getView() != null));
        RecyclerView rows = AppRun.top(a).getView().findViewById(R.id.list);
        assertTrue(AppRun.until(() -> AppRun.row(rows, "лицей") != null));
        // Tapping the "лицей" row selects it, apply sets the filter, and the move afterwards makes
        // the map load the layer again under it.
        AppRun.find(rows, "лицей").performClick();
        AppRun.top(a).getView().findViewById(R.id.apply).performClick();
        moveMap(map, 48.0, 39.9, 8);
        assertTrue(AppRun.until(() -> markers(map, "7").size() == 1));
        // The single remaining marker is identified by its snippet "704".
        assertEquals("704", ((Marker) markers(map, "7").get(0)).getSnippet());
    }

    @Test
    public void clusterTapAtMaxZoomListsItsObjectsAndTooLongRequestIsRefused() throws InterruptedException {
        clearIconCache();
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        // At zoom 18 both stops fall under one cluster, as the comment below explains.
        moveMap(map, 47.2, 40.8, 18);
        tableRow(a, "Транспорт и связь", "Остановки").layerSelect.performClick();
        assertTrue(AppRun.until(() -> markers(map, "10").size() == 2));
        // two stops 20 m apart stay one cluster at the map's max zoom; its tap lists them
        AppRun.tap(map, new GeoPoint(47.2, 40.8));
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ClusterTablesListFragment));
        // the server refuses a request line longer than it takes (HTTP 414)
        System.setProperty("stubs.maxUri", "100");
        try {
            moveMap(map, 48.5, 39.5, 10);
            assertTrue(AppRun.until(() -> ShadowToast.showedToast(a.getString(R.string.err_geometry_is_too_hard))));
        } finally {
            // Clearing the property in finally keeps the limit from leaking into later tests, even
            // when the wait fails.
            System.clearProperty("stubs.maxUri");
        }
    }

    @Test
    public void offlineLayerIsSavedShownWithoutNetworkAndRemoved() {
        AppRun.storeSignIn();
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        ListItemTableBinding row = tableRow(a, "Социальные объекты", "Медицинские учреждения");
        // The offline tap downloads the table, and the wait ends on its success toast.
        row.offline.performClick();
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("Слой загружен")));
        DbUtil db = new DbUtil(new Gson());
        // Table 8 must then hold three features and two display rules in the database, with its
        // icon saved under the files directory.
        assertEquals(3, db.getRecords(8).getAsJsonArray("features").size());
        assertEquals(2, db.getVectorLayers(8).get(0).getDisplayRules().size());
        File icon = new File(a.getFilesDir(), "icons/hospital.png");
        assertTrue(icon.exists());
        // The network is off from here on; finally turns it back on even if an assertion fails.
        AppRun.network(false);
        try {
            row.layerSelect.performClick();
            assertTrue(AppRun.until(() -> markers(map, "8").size() == 3));
            // Moving the map while offline adds what came into view from the database, and the
            // marker count must stay at three, so no object is added twice.
            moveMap(map, 47.0, 41.5, 9); // what came into view is added from the database, nothing twice
            AppRun.settle();
            assertEquals(3, markers(map, "8").size());
            // Removing a saved layer needs the network, so this tap is refused with a toast and
            // the switch stays checked.
            row.offline.performClick();
            assertTrue(ShadowToast.showedToast(a.getString(R.string.error_forbidden_delete_none_internet)));
            assertTrue(row.offline.isChecked());
            row.title.performClick();
            assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectListFragment && AppRun.top(a).getView() != null));
            RecyclerView list = AppRun.top(a).getView().findViewById(R.id.list);
            assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 3 && AppRun.row(list, "Центральная больница") != null));
        } finally {
            AppRun.network(true);
        }
        // With the network back, the offline tap deletes the records and the icon asynchronously,
        // hence the wait; afterwards no saved table remains.
        tableRow(a, "Социальные объекты", "Медицинские учреждения").offline.performClick();
        assertTrue(AppRun.until(() -> !db.getRecords(8).has("features") && !icon.exists()));
        assertTrue(db.getTables().isEmpty());
    }

    @Test
    public void layerWhoseStyleFailedLoadsOnceTheServerAnswers() {
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        moveMap(map, 47.0, 43.0, 9);
        ListItemTableBinding row = tableRow(a, "Социальные объекты", "Медицинские учреждения");
        // With the servers off, the layer's style request fails and nothing is drawn; finally
        // switches the servers back on.
        AppRun.servers(false);
        try {
            row.layerSelect.performClick();
            AppRun.settle();
            assertEquals(0, markers(map, "8").size());
        } finally {
            AppRun.servers(true);
        }
        // This move alone, without selecting the layer again, must load it once the servers
        // answer.
        moveMap(map, 48.495, 39.505, 12); // the central hospital
        assertTrue(AppRun.until(() -> markers(map, "8").size() == 1));
    }

    @Test
    public void offlineLimitAndUpdatePromptFollowSavedDates() {
        AppRun.storeSignIn();
        // week is seven days in milliseconds, and each table is stamped eight days back, which is
        // more than a week but less than a month.
        long now = System.currentTimeMillis(), week = 7 * 86_400_000L;
        // eleven saved tables, refreshed eight days ago
        JsonObject saved = new JsonObject();
        for (int id : new int[]{1, 2, 3, 4, 5, 6, 9, 10, 11, 12, 387}) saved.addProperty(String.valueOf(id), now - week - 86_400_000L);
        // tag_offline maps table ids to their last refresh time as a JSON object, and commit
        // writes it before the activity starts.
        AppRun.prefs().edit().putString("tag_offline", saved.toString()).commit();
        AppRun.start(); // not a month old: no prompt
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With updates_rejected set, a week since the last stamp is enough for the prompt, as the
        // next start shows.
        AppRun.prefs().edit().putBoolean("updates_rejected", true).commit();
        MainActivity a = AppRun.start().get(); // a week after "cancel": the prompt
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.request_update), shadowOf(d).getMessage().toString());
        // Cancel keeps updates_rejected true and stamps every saved table with the current time,
        // which the loop below checks against now.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle();
        assertTrue(AppRun.prefs().getBoolean("updates_rejected", false));
        // "cancel" marks every saved table as refreshed now, so the prompt waits another week
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(AppRun.prefs().getString("tag_offline", "")).getAsJsonObject().entrySet())
            assertTrue(e.getValue().getAsLong() >= now);
        // With eleven tables already saved, switching schools to offline is refused and its switch
        // is left unchecked.
        ListItemTableBinding schools = tableRow(a, "Социальные объекты", "Школы");
        schools.offline.performClick();
        assertTrue(ShadowToast.showedToast(a.getString(R.string.error_too_much_offline)));
        assertFalse(schools.offline.isChecked());
        // two saved tables, one a month old and one refreshed today: the prompt at the next start
        a.mapToolsFragment.repository.offlineTables.clear();
        a.mapToolsFragment.repository.offlineTables.putAll(Map.of(1, now - 31 * 86_400_000L, 2, now));
        AppRun.start();
        assertNotSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineRecordsFilterByDatesNullsAndPolygonHoles() {
        DbUtil db = new DbUtil(new Gson());
        // hole is the square 4..6 inside the outer ring 0..10. The replace calls change its y
        // values 4 and 6 to 24 and 26, which puts the same hole inside the multipolygon's member
        // that spans 0..10 by 20..30.
        String hole = "[[4,4],[6,4],[6,6],[4,6],[4,4]]";
        JsonObject records = JsonParser.parseString("{\"features\": ["
                + "{\"id\": 1, \"properties\": {\"opened\": \"2020-01-01\", \"note\": null}, \"geometry\": {\"type\": \"Polygon\","
                + " \"coordinates\": [[[0,0],[10,0],[10,10],[0,10],[0,0]], " + hole + "]}},"
                + "{\"id\": 2, \"properties\": {\"opened\": \"2020-06-01\", \"note\": \"x\"}, \"geometry\": {\"type\": \"MultiPolygon\","
                + " \"coordinates\": [[[[40,40],[41,40],[41,41],[40,41],[40,40]]], [[[0,20],[10,20],[10,30],[0,30],[0,20]], " + hole.replace(",4]", ",24]").replace(",6]", ",26]") + "]]}},"
                + "{\"id\": 3, \"properties\": {\"opened\": \"2021-01-01\", \"note\": \"\"}, \"geometry\": {\"type\": \"Point\", \"coordinates\": [50, 50]}}]}")
                .getAsJsonObject();
        // opened is declared with data type TimeStamp, and note has no attribute entry.
        List<Attribute> attributes = new Gson().fromJson("[{\"name\": \"opened\", \"data_type\": \"TimeStamp\"}]",
                new TypeToken<List<Attribute>>() {}.getType());
        db.saveData(new TableSimpleModel(990, "Пункты"), records, List.of(), attributes);
        // The opened dates are 2020-01-01, 2020-06-01 and 2021-01-01 for ids 1 to 3. So gt keeps
        // 3, gte keeps 2 and 3, lt keeps 1, and lte keeps 1 and 2: the boundary date counts only
        // for the inclusive keys.
        assertEquals(List.of(3), ids(db, "opened__gt", "2020-06-01"));
        assertEquals(List.of(2, 3), ids(db, "opened__gte", "2020-06-01"));
        assertEquals(List.of(1), ids(db, "opened__lt", "2020-06-01"));
        assertEquals(List.of(1, 2), ids(db, "opened__lte", "2020-06-01"));
        // Only id 2 is left out, the one feature whose note is "x".
        assertEquals(List.of(1, 3), ids(db, "note__isnull", true));
        // a point in a hole is outside the polygon, in a member polygon's hole outside the multipolygon
        assertEquals(List.of(1), ids(db, "geom__intersects", "POINT (1 1)"));
        assertEquals(List.of(), ids(db, "geom__intersects", "POINT (5 5)"));
        assertEquals(List.of(2), ids(db, "geom__intersects", "POINT (1 21)"));
        assertEquals(List.of(), ids(db, "geom__intersects", "POINT (5 25)"));
    }

    // ---- helpers ----

    private static RecyclerView recycler(View v, RecyclerView.Adapter<?> adapter) {
        // The adapter is compared by identity, so the search finds the list bound to exactly that
        // adapter, depth-first; it returns null when there is none.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == adapter) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i), adapter);
            if (r != null) return r;
        }
        return null;
    }

    /** The fill of the polygon icon beside a legend rule's text, without its alpha. */
    private static int fill(View ruleText) {
        View icon = ((ViewGroup) ruleText.getParent()).getChildAt(0);
        // ORing with 0xFF000000 forces full alpha, so a fill of 0x8000ACC1 becomes 0xFF00ACC1.
        return ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor() | 0xFF000000;
    }

    private static List<Integer> ids(DbUtil db, String key, Object value) {
        JsonObject filter = new JsonObject();
        // toJsonTree turns a String into a JSON string and true into a JSON boolean, so the same
        // helper serves the date, isnull and geometry keys.
        filter.add(key, new Gson().toJsonTree(value));
        List<Integer> ids = new java.util.ArrayList<>();
        // Ids are collected in the order in which DbUtil returns the features, and the assertions
        // compare lists in that order.
        for (JsonElement f : db.getRecords(990, filter).getAsJsonArray("features")) ids.add(f.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    /**
     * Glide outlives a test: an icon it cached on disk in an earlier test comes back as RGB_565 (its cache keeps
     * a bitmap without alpha as JPEG), which the test canvas cannot draw; empty caches load it as a fresh start does.
     */
    private static void clearIconCache() throws InterruptedException {
        Glide g = Glide.get(RuntimeEnvironment.getApplication());
        g.clearMemory();
        // Glide's clearDiskCache must not run on the main thread, so it runs on a new thread, and
        // join waits until the disk cache is empty.
        Thread t = new Thread(g::clearDiskCache);
        t.start();
        t.join();
    }

    /** Drawer "Layers" → group tab → the table's row. */
    private static ListItemTableBinding tableRow(MainActivity a, String group, String table) {
        // getBinding returns the data binding attached to the row view whose text matches the
        // table name.
        return DataBindingUtil.getBinding(AppRun.row(AppRun.tableList(a, group, table), table));
    }

    private static Overlay layer(MyMapView map, String name) {
        // && binds tighter than ||, so an overlay matches either as a folder or as a clusterer
        // with that name; the first match wins, and null means there is none.
        for (Overlay o : map.tablesOverlay.getItems())
            if (o instanceof FolderOverlay && name.equals(((FolderOverlay) o).getName())
                    || o instanceof RadiusMarkerClusterer && name.equals(((RadiusMarkerClusterer) o).getName())) return o;
        return null;
    }

    private static List<? extends Overlay> markers(MyMapView map, String name) {
        Overlay o = layer(map, name);
        // A missing layer reads as an empty list, so the waits on marker counts can keep polling
        // instead of throwing.
        return o == null ? List.of() : o instanceof FolderOverlay ? ((FolderOverlay) o).getItems() : ((RadiusMarkerClusterer) o).getItems();
    }

    /** Moves the map as a user's pan and pinch would (the map's listener reacts after its delay). */
    private static void moveMap(MyMapView map, double lat, double lon, double zoom) {
        map.getController().setZoom(zoom);
        map.getController().setCenter(new GeoPoint(lat, lon));
        // Advancing the clock by 500 ms lets whatever the delayed listener scheduled run, so
        // callers see the load that the move started.
        AppRun.advance(Duration.ofMillis(500));
    }
}

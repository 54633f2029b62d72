/*
 * Drives MainActivity through the photos layer, the photo-table settings, the what's-here panel
 * and the social-object lookup, using menu clicks and simulated map taps. show sets the zoom and
 * centre, and tap draws the map into an offscreen bitmap, then sends a confirmed single tap at the
 * point's projected pixel to the overlay manager. Lists are read after list forces a 1080 by 1920
 * measure and layout, so each RecyclerView has attached rows to inspect. tapDialog combines these
 * into a tap on bare map plus an option of the dialog that opens, and panel and panelText read the
 * separate what's-here container.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.AreaOfDutyFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.BusStopsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPhotosListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.WhatsHereFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here.WHGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here.WHObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here.WHTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Photos layer, photo-table settings, what's here, social objects. */
@RunWith(RobolectricTestRunner.class)
public class PhotosAndWhatsHereJobsTest {

    private static RecyclerView list(Fragment f) {
        return list(f, R.id.list);
    }

    private static RecyclerView list(Fragment f, int id) {
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView attach child rows for its
        // current items, which happens only during layout; repeating it on each call picks up
        // newly loaded rows.
        RecyclerView rv = f.requireView().findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static List<String> texts(Fragment f) {
        return texts(f, R.id.list, R.id.text);
    }

    /** The texts of view text in the rows of list (none while f has no view). */
    private static List<String> texts(Fragment f, int list, int text) {
        List<String> out = new ArrayList<>();
        // Yields an empty list instead of failing while the fragment has no view, so it can be
        // polled inside a wait condition.
        RecyclerView rv = f.getView() == null ? null : list(f, list);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(text)).getText().toString());
        return out;
    }

    /** Bottom item 7 (its drop-down opens), then the drop-down's child. */
    private static void dropItem(MainActivity a, int child) {
        ((ViewGroup) a.findViewById(R.id.bottomMenuContainer)).getChildAt(7).performClick();
        ((ViewGroup) a.findViewById(R.id.bottomMenuDropBox)).getChildAt(child).performClick();
        AppRun.settle();
    }

    private static boolean idle(MainActivity a) {
        // The app counts as idle only when both the loading and the handling progress views are
        // GONE.
        return a.loadingProgress.getVisibility() == View.GONE && a.handlingProgress.getVisibility() == View.GONE;
    }

    /** The screen draws the map (twice: clustering comes back between frames), then the user taps the point. */
    private static void tap(MyMapView map, GeoPoint p) {
        for (int i = 0; i < 2; i++) {
            map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
            AppRun.settle();
        }
        // Converts p to screen pixels with the projection of the frame just drawn, then passes a
        // synthetic up event straight to the overlay manager's single-tap handler, skipping
        // gesture detection.
        android.graphics.Point px = map.getProjection().toPixels(p, null);
        long t = SystemClock.uptimeMillis();
        map.getOverlayManager().onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px.x, px.y, 0), map);
        AppRun.settle();
    }

    private static void show(MyMapView map, GeoPoint p, double zoom) {
        // Zoom is set before centring, so p sits at the middle of the view at that zoom, where tap
        // expects to hit it.
        map.getController().setZoom(zoom);
        map.getController().setCenter(p);
        AppRun.settle();
    }

    @Test
    public void photosLayerDrawsEnabledTablePointsOpensCardAndClusterList() {
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        // Drop-down child 0 turns the photo layer on.
        dropItem(a, 0);
        assertTrue(a.mapToolsFragment.isPhotoLayerChecked());
        // Tapping waits until loading ends, because no photo points exist before then.
        assertTrue(AppRun.until(() -> idle(a)));
        // At zoom 12 this photo stands alone, so the tap opens its card directly: table 9, object
        // 902.
        GeoPoint single = new GeoPoint(47.552, 39.452);
        show(map, single, 12);
        tap(map, single);
        assertTrue(AppRun.top(a) instanceof ObjectViewFragment);
        assertEquals(9, AppRun.top(a).requireArguments().getInt("table_id"));
        assertEquals("902", AppRun.top(a).requireArguments().getString("object_id"));

        a.onBackPressed();
        AppRun.settle();
        // This pair stays clustered even at maximum zoom, so the tap opens the cluster's photo
        // list instead of a card.
        GeoPoint pair = new GeoPoint(48.502, 39.502);
        show(map, pair, map.getMaxZoomLevel());
        tap(map, pair);
        assertTrue(AppRun.top(a) instanceof ClusterPhotosListFragment);
        // Waits until both rows have non-empty titles, because rows can be attached before their
        // text is bound.
        assertTrue(AppRun.until(() -> texts(AppRun.top(a)).size() == 2 && !texts(AppRun.top(a)).contains("")));
        assertTrue(texts(AppRun.top(a)).toString(), texts(AppRun.top(a)).contains("Приёмная главы Ольховского района"));
    }

    private static Switch tableSwitch(Fragment f, String table) {
        // Returns the second child of the row whose text equals table; null when no row matches,
        // which openImageSettings polls for.
        RecyclerView rv = list(f);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(table))
                return (Switch) ((ViewGroup) rv.getChildAt(i)).getChildAt(1);
        return null;
    }

    private static Fragment openImageSettings(MainActivity a) {
        // Navigation item 15 opens the photo-table settings; the wait requires the administrations
        // row, meaning the list has loaded.
        a.menuNavigation.setSelection(15, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ImageSettingsFragment && tableSwitch(AppRun.top(a), "Администрации") != null));
        return AppRun.top(a);
    }

    @Test
    public void photoTableSettingsSwitchTablesAndReloadPhotos() {
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        ((ViewGroup) a.findViewById(R.id.bottomMenuContainer)).getChildAt(7).performClick();
        ((ViewGroup) a.findViewById(R.id.bottomMenuDropBox)).getChildAt(0).performClick();
        // The settings are pressed without waiting for the photos to load, so the app refuses with
        // a toast and stays on the map.
        a.menuNavigation.setSelection(15, true); // the photos are still loading
        assertTrue(ShadowToast.getTextOfLatestToast().contains("конца загрузки"));
        assertTrue(!(AppRun.top(a) instanceof ImageSettingsFragment));
        assertTrue(AppRun.until(() -> idle(a)));

        Fragment f = openImageSettings(a);
        // By default administrations are on and schools are off.
        assertTrue(tableSwitch(f, "Администрации").isChecked());
        assertTrue(!tableSwitch(f, "Школы").isChecked());
        // Turning schools on and going back reloads the photos, after which the school at 48.51,
        // 39.51 opens card 701 at zoom 16.
        tableSwitch(f, "Школы").performClick();
        a.onBackPressed();
        assertTrue(AppRun.until(() -> idle(a)));
        GeoPoint school = new GeoPoint(48.51, 39.51);
        show(map, school, 16);
        tap(map, school);
        assertTrue(AppRun.top(a) instanceof ObjectViewFragment);
        assertEquals("701", AppRun.top(a).requireArguments().getString("object_id"));
        a.onBackPressed();

        f = openImageSettings(a);
        assertTrue(tableSwitch(f, "Школы").isChecked());
        // Turning off both enabled tables leaves none, and going back shows the pictures_no_tables
        // toast.
        tableSwitch(f, "Школы").performClick();
        tableSwitch(f, "Администрации").performClick();
        a.onBackPressed();
        AppRun.settle();
        assertEquals(a.getString(R.string.pictures_no_tables), ShadowToast.getTextOfLatestToast());
    }

    /** A tap on the bare map, then the tap dialog's option. */
    private static void tapDialog(MainActivity a, GeoPoint p, int option) {
        MyMapView map = a.mapToolsFragment.mapView;
        // A tap on bare map at zoom 14 opens a dialog, and option selects the action by its view
        // id.
        show(map, p, 14);
        tap(map, p);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppRun.settle();
    }

    private static Fragment panel(MainActivity a) {
        // The what's-here panel lives in its own container, separate from R.id.container, so it
        // stays reachable while cards open above.
        return a.getSupportFragmentManager().findFragmentById(R.id.container_whats_here);
    }

    private static String panelText(MainActivity a, int id) {
        return ((TextView) panel(a).requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void whatsHereShowsSettlementCircleAndBusStops() {
        MainActivity a = AppRun.start().get();
        tapDialog(a, new GeoPoint(48.5, 39.5), R.id.whats_here);
        assertTrue(AppRun.until(() -> panel(a) instanceof WhatsHereFragment && panelText(a, R.id.name).contains("Ольховка")));
        // Population is formatted with the app's string and 9800, and the radius label starts at
        // 500.
        assertEquals(a.getString(R.string.whats_here_population, 9800), panelText(a, R.id.population));
        assertTrue(panelText(a, R.id.radius).startsWith("500"));
        // The search circle is drawn as a Polygon in the what's-here overlay.
        assertTrue(a.mapToolsFragment.mapView.whatsHereOverlay.getItems().stream().anyMatch(o -> o instanceof org.osmdroid.views.overlay.Polygon));
        // the objects within the radius, grouped by table: group tab -> table list -> object list -> card
        panel(a).requireView().findViewById(R.id.layers_button).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof WHGroupTabsFragment && texts(AppRun.top(a), R.id.grid, R.id.title).size() == 2));
        List<String> groups = texts(AppRun.top(a), R.id.grid, R.id.title); // the administration table, the transport lines
        assertTrue(groups.toString(), groups.containsAll(List.of("Социальные объекты", "Транспорт и связь")));
        // Tiles and rows are clicked by the index of their text, so their order in the grid or
        // list does not matter.
        list(AppRun.top(a), R.id.grid).getChildAt(groups.indexOf("Социальные объекты")).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof WHTableListFragment && texts(AppRun.top(a), R.id.list, R.id.title).equals(List.of("Администрации"))));
        list(AppRun.top(a)).getChildAt(0).findViewById(R.id.title).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof WHObjectListFragment && texts(AppRun.top(a), R.id.list, R.id.title).size() == 2));
        List<String> objects = texts(AppRun.top(a), R.id.list, R.id.title);
        assertTrue(objects.toString(), objects.contains("Администрация Ольховского района"));
        list(AppRun.top(a)).getChildAt(objects.indexOf("Администрация Ольховского района")).performClick();
        AppRun.settle();
        assertTrue(AppRun.top(a) instanceof ObjectViewFragment);
        assertEquals("901", AppRun.top(a).requireArguments().getString("object_id"));
        // The panel is still in its own container while the card is on top, so its bus stops
        // button can be clicked.
        panel(a).requireView().findViewById(R.id.bus_stops_button).performClick();
        AppRun.settle();
        assertTrue(AppRun.top(a) instanceof BusStopsFragment);
        android.widget.ListView stops = (android.widget.ListView) AppRun.top(a).requireView();
        assertEquals(2, stops.getAdapter().getCount());
        // Each stop row gives the name and the routes, each in quotes, separated by a line break.
        assertEquals("\"Вокзал\"\n\"12а\"", stops.getAdapter().getItem(0)); // name and routes, as the card template gives them
        // A null view at position 0 still triggers the list's item listener for the first stop,
        // opening card 1001.
        stops.performItemClick(null, 0, 0);
        AppRun.settle();
        assertTrue(AppRun.top(a) instanceof ObjectViewFragment);
        assertEquals("1001", AppRun.top(a).requireArguments().getString("object_id"));
    }

    /** The user drags the radius handle from the circle's edge to p. */
    private static void dragRadius(MyMapView map, GeoPoint p) {
        // The handle is the Marker whose id is radius_marker; if several match, the last one wins.
        org.osmdroid.views.overlay.Marker handle = null;
        for (org.osmdroid.views.overlay.Overlay o : map.whatsHereOverlay.getItems())
            if (o instanceof org.osmdroid.views.overlay.Marker && "radius_marker".equals(((org.osmdroid.views.overlay.Marker) o).getId()))
                handle = (org.osmdroid.views.overlay.Marker) o;
        // One draw brings the projection up to date before positions are converted to pixels.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        android.graphics.Point from = map.getProjection().toPixels(handle.getPosition(), null), to = map.getProjection().toPixels(p, null);
        long t = SystemClock.uptimeMillis();
        // The long press must return true, meaning the marker took the drag; the move and up
        // events then carry it to p.
        assertTrue(handle.onLongPress(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0), map));
        handle.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to.x, to.y, 0), map);
        handle.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to.x, to.y, 0), map);
        AppRun.settle();
    }

    @Test
    public void whatsHereRadiusIsClampedAndOutsideRegionIsRefused() {
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        tapDialog(a, new GeoPoint(48.5, 39.5), R.id.whats_here);
        assertTrue(AppRun.until(() -> panel(a) instanceof WhatsHereFragment && panelText(a, R.id.name).contains("Ольховка")));
        // 0.02° of latitude north of 48.5 is about 2.2 km, past the 1000 m limit, so the radius is
        // clamped to 1000.
        dragRadius(map, new GeoPoint(48.52, 39.5));
        assertTrue(ShadowToast.showedToast("Радиус должен быть не больше 1000 метров"));
        assertTrue(AppRun.until(() -> panelText(a, R.id.radius).startsWith("1000")));
        // 0.0001° is about 11 m, under 30 m, so the radius is clamped to 30.
        dragRadius(map, new GeoPoint(48.5001, 39.5));
        assertTrue(ShadowToast.showedToast("Радиус должен быть не меньше 30 метров"));
        assertTrue(AppRun.until(() -> panelText(a, R.id.radius).startsWith("30")));

        panel(a).requireView().findViewById(R.id.close).performClick();
        AppRun.settle();
        // A point outside the region is refused with the out_of_bounds toast, and no panel is
        // added.
        tapDialog(a, new GeoPoint(46.5, 43.5), R.id.whats_here);
        assertTrue(AppRun.until(() -> a.getString(R.string.out_of_bounds).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(panel(a) == null || !panel(a).isAdded());
        // a second panel's drag reaches no consumer of the closed one (on a device an error there ends the app)
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava routes to its global handler are collected here; reset afterwards
        // restores RxJava's default handlers.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        tapDialog(a, new GeoPoint(48.5, 39.5), R.id.whats_here);
        assertTrue(AppRun.until(() -> panel(a) instanceof WhatsHereFragment && panelText(a, R.id.name).contains("Ольховка")));
        // 0.005° is about 556 m, within the limits, so this drag must route no errors at all.
        dragRadius(map, new GeoPoint(48.505, 39.5));
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertEquals(List.of(), errors);
    }

    @Test
    public void socialObjectsListAreasOfDutyAtThePoint() {
        MainActivity a = AppRun.start().get();
        // At 48.5, 39.5 exactly one area of duty is listed, and its row opens card 1101.
        tapDialog(a, new GeoPoint(48.5, 39.5), R.id.social_objects);
        assertTrue(AppRun.top(a) instanceof AreaOfDutyFragment);
        assertTrue(AppRun.until(() -> list(AppRun.top(a)).getChildCount() == 1));
        TextView row = list(AppRun.top(a)).getChildAt(0).findViewById(R.id.title);
        assertTrue(row.getText().toString(), row.getText().toString().startsWith("Участок №1"));
        list(AppRun.top(a)).getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(AppRun.top(a) instanceof ObjectViewFragment);
        assertEquals("1101", AppRun.top(a).requireArguments().getString("object_id"));

        // The first back press leaves the card and the second leaves the area list.
        a.onBackPressed();
        a.onBackPressed();
        AppRun.settle();
        // At 47.5, 39.5 no area matches, so the list shows the list_empty message.
        tapDialog(a, new GeoPoint(47.5, 39.5), R.id.social_objects);
        assertTrue(AppRun.until(() -> ((TextView) AppRun.top(a).requireView().findViewById(R.id.error_message)).getText().length() > 0));
        assertEquals(a.getString(R.string.list_empty), ((TextView) AppRun.top(a).requireView().findViewById(R.id.error_message)).getText().toString());
    }
}

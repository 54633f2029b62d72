/*
 * Drives the map tools fragment's bottom menu in a Robolectric-run app: measurement, buffer zones,
 * coordinate transform and routing. Each test checks what the bubble, toasts, map folders and
 * saved preferences then show. A test picks a menu item and drop-down entry with menu(), then
 * hands map points straight to onMapTapped through tap(). The main looper is drained after every
 * click or tap, so each step's queued work finishes before the next. Tests that need data first
 * switch the schools layer on through the drawer with schoolsOn(), then count the clustered
 * markers left inside the zone.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemTableBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.BufferListTablesFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.RoadFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TransformCoordFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.GeometryFactory;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Measurement, buffer zones, routing, coordinate transform (bottom menu items 3–6). */
@RunWith(RobolectricTestRunner.class)
public class MapToolsJobsTest {
    /**
     * A fresh activity is started for each test; its tools fragment is looked up once, in start(),
     * from the R.id.tools container.
     */
    private MainActivity activity;
    private MapToolsFragment tools;

    @Before
    public void start() {
        // as on a device, a spinner reports only changed selections (else the transform panel's listener loops)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        activity = AppRun.start().get();
        tools = (MapToolsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tools);
    }

    @After
    public void restore() {
        // Cleared after each test so the real spinner selection mode does not carry over to other
        // test classes run in the same process.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Bottom menu item, then (if given) the item of its drop-down list. */
    private void menu(int item, int... child) {
        ((ViewGroup) tools.requireView().findViewById(R.id.bottomMenuContainer)).getChildAt(item).performClick();
        // Idling after the top-level click lets the drop-down fill before its children are
        // clicked; item and child are view positions, so they shift if the menu layout changes.
        idle();
        for (int c : child) {
            ((ViewGroup) tools.requireView().findViewById(R.id.bottomMenuDropBox)).getChildAt(c).performClick();
            idle();
        }
    }

    /** Taps on the map at (lat, lon) pairs, as the map's tap overlay hands them to the fragment. */
    private void tap(double... p) {
        // Arguments are read in pairs, latitude then longitude, so the count must be even.
        for (int i = 0; i < p.length; i += 2) {
            // The map view and its overlays are bypassed; the fragment's handler gets the point
            // directly.
            tools.onMapTapped(new GeoPoint(p[i], p[i + 1]));
            idle();
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View bubble() {
        // The bubble is found by its tag, the bubble string resource, inside bubbleContainer; null
        // means no bubble is shown.
        return tools.requireView().findViewById(R.id.bubbleContainer).findViewWithTag(activity.getString(R.string.bubble));
    }

    private String bubbleText() {
        return ((TextView) bubble().findViewById(R.id.info)).getText().toString();
    }

    @Test
    public void measurementShowsLengthAndArea() {
        // Item 3, entry 0 measures length. A single tap shows no bubble. From 39.70 to 39.72 is
        // 0.02°, which is 2 km at 1° = 100 km. The third tap adds 0.03° of latitude, 3 km, for 5
        // km in total.
        menu(3, 0);
        tap(47.20, 39.70);
        assertEquals(null, bubble());
        tap(47.20, 39.72); // the code takes 1° as 100 km
        assertEquals("2 км", bubbleText());
        tap(47.23, 39.72);
        assertEquals("5 км", bubbleText());
        // Entry 1 measures area; switching to it clears the line and its bubble.
        menu(3, 1);
        assertEquals(null, bubble());
        tap(47.20, 39.70, 47.21, 39.70, 47.21, 39.71);
        assertEquals("0.42 км²\n42 га", bubbleText());
        menu(3, 1); // off, then on again: a small area stays in m², under 2 ha no hectares
        menu(3, 1);
        // This triangle's 16838 m² is under 2 ha (20000 m²), so it shows in m² only. The first,
        // 0.42 km², also showed 42 ha.
        tap(47.200, 39.700, 47.202, 39.700, 47.202, 39.702);
        assertEquals("16838 м²", bubbleText());
    }

    @Test
    public void bufferZoneLoadsLayerInsideListsItOpensCardAndExports() {
        MyMapView map = schoolsOn();
        menu(4, 1); // a zone along the line of two taps
        tap(48.51, 39.50, 48.51, 39.52);
        // The line zone's bubble starts at a radius of 100, and the zone folder holds exactly one
        // polygon.
        assertEquals("100", ((TextView) bubble().findViewById(R.id.radius)).getText().toString());
        assertEquals(1, map.bufferZoneFolder.getItems().stream().filter(o -> o instanceof Polygon).count());
        // schoolsOn left more than one marker in the clusterer named "7"; once the zone loads the
        // layer, one remains.
        assertTrue(AppRun.until(() -> markers(map, "7").size() == 1)); // only the school on the line
        bubble().findViewById(R.id.show_list_bz).performClick();
        // The list button opens BufferListTablesFragment. Opening its "Школы" row lists Школа №1
        // but not Гимназия №2, the school off the line.
        assertTrue(AppRun.until(() -> top() instanceof BufferListTablesFragment && AppRun.row(list(R.id.list), "Школы") != null));
        AppRun.row(list(R.id.list), "Школы").performClick();
        assertTrue(AppRun.until(() -> AppRun.row(list(R.id.list), "Школа №1") != null));
        assertEquals(null, AppRun.row(list(R.id.list), "Гимназия №2"));
        // exports go to Downloads through the media store; the test takes their bytes
        ShadowContentResolver media = shadowOf(activity.getApplicationContext().getContentResolver());
        // Resetting the insert id lines the three export inserts up with the streams registered
        // under ids 1, 2 and 3, one per format.
        media.setNextDatabaseIdForInserts(0);
        int[] buttons = {R.id.save_xls, R.id.save_xlsx, R.id.save_pdf};
        String[] names = {"xls", "xlsx", "pdf"}, magic = {"\u00d0\u00cf\u0011\u00e0", "PK", "%PDF"};
        // Each pass registers a stream, opens the print dialog and presses one format's button. It
        // then checks the inserted display name's extension and the file's leading bytes.
        for (int i = 0; i < 3; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            media.registerOutputStream(Uri.parse(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/" + (i + 1)), out);
            top().requireView().findViewById(R.id.print).performClick();
            AppRun.settle();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            assertTrue(AppRun.until(() -> out.size() > 0));
            assertTrue(media.getInsertStatements().get(i).getContentValues().getAsString("_display_name").endsWith("." + names[i]));
            // ISO-8859-1 maps each byte to one char, so the leading bytes compare one for one.
            assertTrue(new String(out.toByteArray(), StandardCharsets.ISO_8859_1).startsWith(magic[i]));
            // The PDF is not parsed. Each spreadsheet must name its first sheet after the layer
            // and end with the school's name in the second column.
            if (i < 2) assertEquals(List.of("Школы", "Школа №1"), firstSheet(out.toByteArray(), i == 1));
        }
        // The row still opens the object card after the exports.
        AppRun.row(list(R.id.list), "Школа №1").performClick();
        assertTrue(AppRun.until(() -> top() instanceof ObjectViewFragment));
    }

    /** The first sheet's name and the text in the last row of its second column, read back from an XLS or XLSX export. */
    private static List<String> firstSheet(byte[] file, boolean xlsx) {
        try {
            // POI reads XLSX and jxl reads XLS. jxl's getCell takes the column first, so (1, rows
            // − 1) is the last row's second column, the same cell as POI's
            // getRow(last).getCell(1).
            if (xlsx) {
                org.apache.poi.xssf.usermodel.XSSFSheet s = new org.apache.poi.xssf.usermodel.XSSFWorkbook(new ByteArrayInputStream(file)).getSheetAt(0);
                return List.of(s.getSheetName(), s.getRow(s.getLastRowNum()).getCell(1).getStringCellValue());
            }
            jxl.Sheet s = jxl.Workbook.getWorkbook(new ByteArrayInputStream(file)).getSheet(0);
            return List.of(s.getName(), s.getCell(1, s.getRows() - 1).getContents());
        } catch (Exception e) {
            // Any read failure becomes an AssertionError that carries the cause, so an unreadable
            // export fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void bufferZoneRadiusRules() {
        menu(4, 1);
        tap(48.51, 39.50, 48.51, 39.52);
        EditText radius = bubble().findViewById(R.id.radius);
        // Rows run in order against one field. An empty field stays empty with 1000 saved and no
        // error. 0 and −5 become 1000 with the lower-limit error. 40000 is cut to 30000 with the
        // upper-limit error. 250 is saved. 1.5 stays in the field with the integer error while 250
        // remains saved.
        Object[][] cases = { // typed, shown, saved, error
                {"", "", 1000, 0}, {"0", "1000", 1000, R.string.radius_limit}, {"-5", "1000", 1000, R.string.radius_limit},
                {"40000", "30000", 30000, R.string.radius_limit_max}, {"250", "250", 250, 0}, {"1.5", "1.5", 250, R.string.int_error}};
        for (Object[] c : cases) checkRadius(radius, c);
    }

    @Test
    public void routeListsItsNodesAndLoadsObjectsAlongIt() {
        MyMapView map = schoolsOn();
        menu(6, 0); // on foot
        tap(48.51, 39.50, 48.51, 39.52);
        assertTrue(AppRun.until(() -> bubble() != null));
        bubble().findViewById(R.id.list_layout).performClick();
        assertTrue(AppRun.until(() -> find(RoadFragment.class) != null));
        View road = find(RoadFragment.class).requireView();
        // Length and time of the foot route between the two taps; its list holds two entries.
        assertEquals("Длина: 1.47 км, время: 17 мин ", ((TextView) road.findViewById(R.id.routeDuration)).getText().toString());
        assertEquals(2, ((RecyclerView) road.findViewById(R.id.list)).getAdapter().getItemCount());
        // Going back closes the route list so the bubble's buttons can be reached again.
        activity.onBackPressed();
        AppRun.settle();
        // the route's buffer zone (radius 100 by default) keeps only the school on the way
        bubble().findViewById(R.id.bz_layout).performClick();
        assertTrue(AppRun.until(() -> markers(map, "7").size() == 1));
    }

    @Test
    public void routeRules() {
        menu(6, 2); // by car
        tap(48.51, 39.50);
        menu(6, 1); // switching the mode asks a route for the single point: none found
        assertTrue(AppRun.until(() -> activity.getString(R.string.bad_road).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, tools.mapView.routeFolder.getGeoPoints().size()); // and the point is dropped
        // Five taps 0.01° of longitude apart fill the route up to its point limit; the bubble
        // appears once a route exists.
        for (int i = 0; i < 5; i++) tap(48.51, 39.50 + i * 0.01);
        assertTrue(AppRun.until(() -> bubble() != null));
        // A sixth point is refused with the point_limit toast, and the count stays at 5.
        tap(48.52, 39.50);
        assertEquals(activity.getString(R.string.point_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(5, tools.mapView.routeFolder.getGeoPoints().size());
        EditText radius = bubble().findViewById(R.id.radius);
        // Route radius rules differ from the line zone's, yet write the same bz_radius preference.
        // An empty field saves 100. 0 and the non-number x fall back to 1000 with the lower-limit
        // error. 40000 is accepted with no upper cap.
        Object[][] cases = { // typed, shown, saved, error
                {"", "", 100, 0}, {"0", "1000", 1000, R.string.radius_limit}, {"40000", "40000", 40000, 0},
                {"x", "1000", 1000, R.string.radius_limit}};
        for (Object[] c : cases) checkRadius(radius, c);
    }

    @Test
    public void transformToMskAndBackPutsTheMarker() {
        // Item 5 has no drop-down; it opens TransformCoordFragment.
        menu(5);
        View v = find(TransformCoordFragment.class).requireView();
        EditText wgsLat = v.findViewById(R.id.edit_wgs_latitude), wgsLon = v.findViewById(R.id.edit_wgs_longitude),
                mskX = v.findViewById(R.id.edit_msk_latitude), mskY = v.findViewById(R.id.edit_msk_longitude);
        wgsLat.setText("47.23");
        wgsLon.setText("39.72");
        // With the WGS fields filled, the button converts forward into the MSK fields and places
        // transformMarker at the typed point.
        v.findViewById(R.id.btn_go_to_coord).performClick();
        assertTrue(AppRun.until(() -> mskX.length() > 0));
        double x = Double.parseDouble(mskX.getText().toString()), y = Double.parseDouble(mskY.getText().toString());
        // zone 1 (Krassovsky, meridian 38.48°, northing − 5416586, easting + 1300000) by hand, before the datum shift
        assertTrue(x + " " + y, Math.abs(x + 182_935) < 300 && Math.abs(y - 1_393_653) < 300);
        assertEquals(47.23, tools.mapView.transformMarker.getPosition().getLatitude(), 1e-9);
        wgsLat.setText("");
        wgsLon.setText("");
        // With the WGS fields cleared and the MSK fields still filled, the same button converts
        // backward. The round trip must land within 1e-6 degrees of the input.
        v.findViewById(R.id.btn_go_to_coord).performClick();
        assertTrue(AppRun.until(() -> wgsLat.length() > 0));
        assertEquals(47.23, Double.parseDouble(wgsLat.getText().toString()), 1e-6);
        assertEquals(39.72, Double.parseDouble(wgsLon.getText().toString()), 1e-6);
        assertEquals(39.72, tools.mapView.transformMarker.getPosition().getLongitude(), 1e-6);
    }

    @Test
    public void transformRules() {
        menu(5);
        View v = find(TransformCoordFragment.class).requireView();
        // Empty inputs are refused at once with a toast, with no wait.
        v.findViewById(R.id.btn_go_to_coord).performClick();
        assertEquals(activity.getString(R.string.error_transform_input_coords), ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.edit_wgs_latitude)).setText("55.75"); // Moscow: outside the zones' area
        ((EditText) v.findViewById(R.id.edit_wgs_longitude)).setText("37.62");
        v.findViewById(R.id.btn_go_to_coord).performClick();
        assertTrue(AppRun.until(() -> activity.getString(R.string.err_transform_out_of_area).equals(ShadowToast.getTextOfLatestToast())));
        // An out-of-area point leaves the MSK fields empty.
        assertEquals(0, ((EditText) v.findViewById(R.id.edit_msk_latitude)).length());
    }

    @Test
    public void bufferZoneOtherModes() {
        MyMapView map = tools.mapView;
        menu(4, 2); // circle: centre, then a point on its edge
        // The edge tap is 0.01° east of the centre, 1 km at 1° = 100 km, shown as 1000 м.
        tap(48.51, 39.51, 48.51, 39.52);
        assertEquals("1000 м", ((TextView) bubble().findViewById(R.id.bz_circle_radius)).getText().toString());
        menu(4, 2); // off and on: a radius over 30 "km" is refused
        menu(4, 2);
        // 39.0 to 39.4 is 0.4°, 40 km, over the 30 km limit, so the toast appears and no zone is
        // set.
        tap(48.0, 39.0, 48.0, 39.4);
        assertEquals(activity.getString(R.string.radius_limit_max), ShadowToast.getTextOfLatestToast());
        assertEquals(null, map.bufferZoneFolder.getZone());
        menu(4, 3); // rectangle over two corners
        tap(48.50, 39.50, 48.52, 39.53);
        // JTS Envelope takes minX, maxX, minY, maxY, so longitudes come first; the zone spans the
        // two tapped corners exactly.
        assertEquals(new Envelope(39.50, 39.53, 48.50, 48.52), map.bufferZoneFolder.getZone().getEnvelopeInternal());
        menu(4, 4); // polygon through the taps
        tap(48.50, 39.50, 48.52, 39.50);
        // Two polygon taps give no bubble; the third closes a triangle. Its diagonal from (48.50,
        // 39.50) to (48.52, 39.53) passes near latitude 48.503 at 39.505, so (48.515, 39.505) lies
        // above it, inside the zone.
        assertEquals(null, bubble());
        tap(48.52, 39.53);
        assertTrue(bubble() != null);
        assertTrue(inZone(map, 48.515, 39.505));
        ShadowLocationManager device = shadowOf(activity.getSystemService(LocationManager.class));
        // The network provider is enabled because fix() builds its locations for that provider.
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        device.simulateLocation(fix(48.60, 39.60)); // the last known fix
        menu(4, 0);
        device.simulateLocation(fix(48.51, 39.51)); // the next fix places the zone
        assertTrue(AppRun.until(() -> map.bufferZoneFolder.getZone() != null));
        // The zone's first point is the location delivered after the mode was chosen, 48.51, not
        // the earlier 48.60.
        assertEquals(48.51, map.bufferZoneFolder.getGeoPoints().get(0).getLatitude(), 1e-9);
        assertTrue(inZone(map, 48.51, 39.51));
    }

    // ---- helpers ----

    /** Types c[0] into the radius field; it then shows c[1], c[2] is saved, the error is string c[3] (0: none). */
    private void checkRadius(EditText radius, Object[] c) {
        radius.setText((String) c[0]);
        // Idling lets the field's listener correct the text and save before the checks. The error
        // is compared as text, null when none is expected, and 0 is the preference default when
        // nothing was saved.
        idle();
        assertEquals(c[1], radius.getText().toString());
        assertEquals(c[2], tools.preferences.getInt("bz_radius", 0));
        assertEquals((int) c[3] == 0 ? null : activity.getString((int) c[3]), radius.getError() == null ? null : radius.getError().toString());
    }

    private static boolean inZone(MyMapView map, double lat, double lon) {
        // JTS points take x as longitude and y as latitude, hence the swapped order.
        return map.bufferZoneFolder.getZone().contains(new GeometryFactory().createPoint(new Coordinate(lon, lat)));
    }

    private static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private RecyclerView list(int id) {
        // Null when the container's fragment has no view yet.
        return top().getView() == null ? null : top().getView().findViewById(id);
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Drawer "Layers" → "Социальные объекты" → "Школы" on; the map then shows the schools in view. */
    private MyMapView schoolsOn() {
        // Selects the drawer item with identifier 4 and fires its click, which opens the layer
        // groups.
        activity.menuNavigation.setSelection(4, true);
        assertTrue(AppRun.until(() -> top() instanceof GroupTabsFragment && AppRun.row(list(R.id.grid), "Социальные объекты") != null));
        AppRun.row(list(R.id.grid), "Социальные объекты").performClick();
        assertTrue(AppRun.until(() -> top() instanceof TableListFragment && AppRun.row(list(R.id.list), "Школы") != null));
        ((ListItemTableBinding) DataBindingUtil.getBinding(AppRun.row(list(R.id.list), "Школы"))).layerSelect.performClick();
        // More than one school must show before returning, so a later count of exactly one shows
        // that the zone filtered them.
        assertTrue(AppRun.until(() -> markers(tools.mapView, "7").size() > 1));
        return tools.mapView;
    }

    /** The markers of a layer the app clusters (as it does the schools). */
    private static List<? extends Overlay> markers(MyMapView map, String name) {
        // Returns an empty list while the named clusterer is not on the map, so waits on its size
        // do not throw.
        for (Overlay o : map.tablesOverlay.getItems())
            if (o instanceof RadiusMarkerClusterer && name.equals(((RadiusMarkerClusterer) o).getName()))
                return ((RadiusMarkerClusterer) o).getItems();
        return List.of();
    }
}

/*
 * Robolectric tests that drive MainActivity through its search box and bottom menu, then check
 * what the fragment on top shows. Each test starts a fresh activity with AppRun.start and acts
 * through clicks or SearchView queries. It then asserts AppRun.until on a condition, so the
 * asynchronous result must appear before the checks run. Helpers read a fragment's list and text
 * views, the first overlay in the cadastre folder and the rows of CadastrInfoFragment's adapter.
 * The cadastre tests turn that layer on through dropItem before they tap or search.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.AddressSearchFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.CadastrInfoFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectsSearchFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.GroundOverlay2;
import org.robolectric.RobolectricTestRunner;

import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Object search, address search, cadastre layer and parcel info. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndCadastreJobsTest {

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 size so that RecyclerView creates its
     * child views; without this layout pass getChildAt would give no rows even when the adapter
     * holds items. Each call lays the same view out again before returning it.
     */
    private static RecyclerView list(Fragment f) {
        RecyclerView rv = f.requireView().findViewById(R.id.list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Casts without a check, so id must name a TextView in the fragment's view; requireView throws
     * if the fragment has no view yet.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Clicking the search-type view first chooses which search receives the query; setQuery with
     * true submits it, and settle lets the resulting work run.
     */
    private static void search(MainActivity a, int type, String query) {
        a.findViewById(type).performClick();
        ((SearchView) a.findViewById(R.id.search)).setQuery(query, true);
        AppRun.settle();
    }

    @Test
    public void objectSearchListsHitsWithCountAndOpensCard() {
        MainActivity a = AppRun.start().get();
        search(a, R.id.objectsSearchType, "школа");
        // The adapter count is checked as well because the fragment can be on top before its
        // results arrive.
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectsSearchFragment && list(AppRun.top(a)).getAdapter().getItemCount() > 0));
        Fragment f = AppRun.top(a);
        // Both full_size and current_size read 3, so every hit is shown in the list.
        assertEquals("3", text(f, R.id.full_size));
        assertEquals("3", text(f, R.id.current_size));
        assertEquals("Школа №1", ((TextView) list(f).getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Clicking the first row opens the object card for that hit.
        list(f).getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(AppRun.top(a) instanceof ObjectViewFragment);
    }

    @Test
    public void addressSearchPutsMarkerOnChosenAddress() {
        MainActivity a = AppRun.start().get();
        search(a, R.id.yandexSearchType, "ольховка");
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof AddressSearchFragment && list(AppRun.top(a)).getAdapter().getItemCount() > 0));
        Fragment f = AppRun.top(a);
        assertEquals("3", text(f, R.id.full_size));
        // Picks the second of the three rows; its marker goes into the map's yandexFolder, which
        // must then hold exactly one item.
        list(f).getChildAt(1).performClick();
        assertTrue(AppRun.until(() -> a.mapToolsFragment.mapView.yandexFolder.getItems().size() == 1));
    }

    /** Bottom item 7, then its drop-down child. */
    private static void dropItem(MainActivity a, int child) {
        ((ViewGroup) a.findViewById(R.id.bottomMenuContainer)).getChildAt(7).performClick();
        ((ViewGroup) a.findViewById(R.id.bottomMenuDropBox)).getChildAt(child).performClick();
        // Settles only after both clicks, so the drop-down child's action has run before the
        // caller checks state; child 1 is the one that turns the cadastre layer on in these tests.
        AppRun.settle();
    }

    /**
     * Flattens the adapter's features into "key: value" strings so tests can use contains on one
     * list, which also serves as the readable failure message.
     */
    private static List<String> rows(CadastrInfoFragment f) {
        List<String> out = new ArrayList<>();
        for (ObjectFeature o : f.adapter.getItems()) out.add(o.key + ": " + o.value);
        return out;
    }

    private static GroundOverlay2 cadastreImage(MyMapView map) {
        // The folder's first item is taken as the cadastre image; the result is null while the
        // folder is empty, so callers can wait on it.
        return map.cadastrFolder.getItems().isEmpty() ? null : (GroundOverlay2) map.cadastrFolder.getItems().get(0);
    }

    /** The selected parcel's fill (yellow) at the image centre. */
    private static boolean highlighted(android.graphics.Bitmap b) {
        // Samples only the centre pixel: it counts as highlighted when red and green exceed 200
        // and blue is under 120, e.g. (255,255,0) passes while white (255,255,255) fails on blue.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return android.graphics.Color.red(c) > 200 && android.graphics.Color.green(c) > 200 && android.graphics.Color.blue(c) < 120;
    }

    @Test
    public void cadastreLayerTapShowsParcelAndZoomsToIt() {
        MainActivity a = AppRun.start().get();
        MyMapView map = a.mapToolsFragment.mapView;
        // Zoom 15 and this centre fix the extent the first cadastre image is fetched for.
        map.getController().setZoom(15.0);
        map.getController().setCenter(new GeoPoint(48.5, 39.5));
        AppRun.settle();
        dropItem(a, 1);
        assertTrue(a.mapToolsFragment.isCadastralChecked());
        assertTrue(AppRun.until(() -> cadastreImage(map) != null));
        GroundOverlay2 first = cadastreImage(map);
        // Scrolling 200 pixels moves the visible extent; after the 400 ms advance a different
        // image object must replace the first.
        map.scrollBy(200, 0);
        AppRun.advance(Duration.ofMillis(400));
        assertTrue(AppRun.until(() -> cadastreImage(map) != null && cadastreImage(map) != first));

        // The tap point lies slightly south-west of the centre 48.5, 39.5.
        AppRun.tap(map, new GeoPoint(48.4975, 39.4975));
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof CadastrInfoFragment && !((CadastrInfoFragment) AppRun.top(a)).adapter.getItems().isEmpty()));
        CadastrInfoFragment f = (CadastrInfoFragment) AppRun.top(a);
        List<String> rows = rows(f);
        assertTrue(rows.toString(), rows.contains("Кадастровый номер: 61:01:0010101:11"));
        assertTrue(rows.toString(), rows.contains("Тип объекта: Земельный участок"));
        assertTrue(rows.toString(), rows.contains("Статус: Учтённый"));
        assertTrue(rows.toString(), rows.contains("Категория земель: Земли населённых пунктов"));
        assertTrue(rows.toString(), rows.contains("Разрешённое использование: Для сельскохозяйственного производства"));
        assertTrue(rows.toString(), rows.contains("Форма собственности: Государственная собственность"));
        assertTrue(rows.toString(), rows.contains("Кадастровый инженер: Кузнецов Пётр Ильич"));
        // The expected cost is formatted with the JVM's default-locale currency format, so the row
        // has to use the same format to match.
        assertTrue(rows.toString(), rows.contains("Кадастровая стоимость: " + NumberFormat.getCurrencyInstance().format(1250000.5)));
        f.requireView().findViewById(R.id.show_on_map).performClick();
        AppRun.settle();
        // show_on_map records the parcel number as the presenter's cadastrId and zooms by the
        // parcel's area.
        assertEquals("61:01:0010101:11", a.mapToolsFragment.customLayersPresenter.cadastrId);
        assertEquals(16.0, map.getZoomLevelDouble(), 0.01); // from the parcel's 1500 m², not the fallback 17
        assertEquals(48.4975, map.getMapCenter().getLatitude(), 0.001);
        AppRun.advance(Duration.ofMillis(400));
        // Another 400 ms lets the cadastre image refresh, after which its centre must show the
        // selected parcel's fill.
        assertTrue(AppRun.until(() -> cadastreImage(map) != null && highlighted(cadastreImage(map).getImage())));
    }

    @Test
    public void cadastreSearchWithoutParcelShowsNoDataMessages() {
        MainActivity a = AppRun.start().get();
        dropItem(a, 1);
        // With the cadastre layer on, a query shaped like a cadastral number in the object search
        // goes to the parcel lookup; this number has no parcel, so the no_cadastr_data_number
        // message appears.
        search(a, R.id.objectsSearchType, "61:99:0000000:1");
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof CadastrInfoFragment && text(AppRun.top(a), R.id.error_message).length() > 0));
        assertEquals(a.getString(R.string.no_cadastr_data_number), text(AppRun.top(a), R.id.error_message));
        search(a, R.id.objectsSearchType, "61:03:0020202:5");
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof CadastrInfoFragment && !((CadastrInfoFragment) AppRun.top(a)).adapter.getItems().isEmpty()));
        assertTrue(rows((CadastrInfoFragment) AppRun.top(a)).contains("Адрес: Кленовое, ул. Центральная, 4"));
        MyMapView map = a.mapToolsFragment.mapView;
        // Centring first keeps the tap point on screen; a tap where no parcel lies yields the
        // position message instead of the number one.
        map.getController().setCenter(new GeoPoint(47.9, 40.9));
        AppRun.tap(map, new GeoPoint(47.9, 40.9));
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof CadastrInfoFragment && text(AppRun.top(a), R.id.error_message).length() > 0));
        assertEquals(a.getString(R.string.no_cadastr_data_position), text(AppRun.top(a), R.id.error_message));
    }
}

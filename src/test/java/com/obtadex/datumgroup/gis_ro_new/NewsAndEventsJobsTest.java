/*
 * Exercises the news and events screens from a fresh app start, switching drawer sections by
 * identifier (2 for news, 20 for events) and reading results back from the view tree. Lists sit in
 * pages of a ViewPager reached through page(), which rebuilds the pager's fragment tag. Detail and
 * cluster screens are read as the last fragment the manager holds. Map clusters are opened by
 * tap(), which positions and draws the map, then dispatches a single tap through the overlay
 * manager, so the overlays decide what opens.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentNewsFilterBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterEventsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterNewsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPlacesListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsDetailFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFilterFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** News and events, from the app's start against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndEventsJobsTest {

    @Test
    public void newsListsSearchAndDetails() {
        MainActivity a = AppRun.start().get();
        a.menuNavigation.setSelection(2, true);
        AppRun.settle();
        // Page 1 holds current items and page 0 the archive; counts are awaited rather than read
        // at once.
        RecyclerView current = list(page(a, "2", 1)), archive = list(page(a, "2", 0));
        assertTrue(AppRun.until(() -> current.getAdapter().getItemCount() == 4 && archive.getAdapter().getItemCount() == 5));
        assertEquals("4", ((TextView) page(a, "2", 1).getView().findViewById(R.id.full_size)).getText().toString());

        ((SearchView) a.findViewById(R.id.search)).setQuery("футбол", false);
        // The query narrows the current list from 4 to 1.
        assertTrue(AppRun.until(() -> current.getAdapter().getItemCount() == 1));
        AppRun.settle();
        current.getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(top(a) instanceof NewsViewFragment);
        assertTrue(texts(top(a).getView()).contains("Турнир по футболу"));
        assertTrue(texts(top(a).getView()).contains("Автор: Игорь Смирнов"));
    }

    @Test
    public void newsFilterChecksDatesAndFiltersByGroup() {
        MainActivity a = AppRun.start().get();
        a.menuNavigation.setSelection(2, true);
        AppRun.settle();
        a.findViewById(R.id.news_open_filter).performClick();
        AppRun.settle();
        Fragment filter = top(a);
        assertTrue(filter instanceof NewsFilterFragment);
        FragmentNewsFilterBinding b = DataBindingUtil.getBinding(filter.getView());
        // DatePickerDialog months count from 0, so 0 is January and 5 is June. With To set to 1
        // January, a From of 1 June falls after it and is refused with error_date_from; the
        // reverse order below gives error_date_to.
        pickDate(b.layoutFilterTo, 2024, 0, 1);
        pickDate(b.layoutFilterFrom, 2024, 5, 1);
        assertEquals(a.getString(R.string.error_date_from), ShadowToast.getTextOfLatestToast());
        b.textFilterClear.performClick();
        pickDate(b.layoutFilterFrom, 2024, 5, 1);
        pickDate(b.layoutFilterTo, 2024, 0, 1);
        assertEquals(a.getString(R.string.error_date_to), ShadowToast.getTextOfLatestToast());
        b.textFilterClear.performClick();
        AppRun.settle();
        // After clearing, three groups are offered, and child 2 is the third.
        assertEquals(3, b.listGroups.getAdapter().getItemCount());
        b.listGroups.getChildAt(2).performClick(); // "Образование"
        b.textFilterApply.performClick();
        AppRun.settle();
        RecyclerView current = list(page(a, "2", 1)), archive = list(page(a, "2", 0));
        // That group leaves one archived item and no current one, so the current page shows
        // no_news.
        assertTrue(AppRun.until(() -> archive.getAdapter().getItemCount() == 1 && current.getAdapter().getItemCount() == 0));
        assertEquals(a.getString(R.string.no_news), ((TextView) page(a, "2", 1).getView().findViewById(R.id.error_message)).getText().toString());
    }

    @Test
    public void newsMarkersClusterOpensList() {
        MainActivity a = AppRun.start().get();
        AppRun.settle();
        // Both news items under this point open together as one cluster list.
        tap(a, 48.51, 39.5);
        assertTrue(AppRun.until(() -> top(a) instanceof ClusterNewsListFragment));
        RecyclerView l = find(top(a).getView(), RecyclerView.class);
        assertTrue(AppRun.until(() -> l.getAdapter().getItemCount() == 2));
        String shown = texts(top(a).getView());
        assertTrue(shown, shown.contains("Открытие нового парка") && shown.contains("Субботник в парке"));
    }

    @Test
    public void eventsListAndDetails() {
        MainActivity a = AppRun.start().get();
        a.menuNavigation.setSelection(20, true);
        AppRun.settle();
        RecyclerView current = list(page(a, "20", 1)), all = list(page(a, "20", 0));
        assertTrue(AppRun.until(() -> current.getAdapter().getItemCount() == 3 && all.getAdapter().getItemCount() == 4));
        AppRun.settle();
        String names = texts(current);
        assertTrue(names, names.contains("Спортивный праздник") && !names.contains("Выставка книг"));
        current.getChildAt(0).performClick(); // latest start first: the sports day
        AppRun.settle();
        assertTrue(top(a) instanceof EventsDetailFragment);
        String shown = texts(top(a).getView());
        // The detail screen shows organiser, age limit, place, date and price.
        assertTrue(shown, shown.contains("Спортивный праздник") && shown.contains("Спорткомитет") && shown.contains("6+")
                && shown.contains("Стадион, Липки, ул. Мира, 12") && shown.contains("02.07.2034") && shown.contains("300 руб."));
    }

    @Test
    public void eventAndPlaceClustersOpenLists() {
        MainActivity a = AppRun.start().get();
        AppRun.settle();
        // The same point opens the events cluster first, and after switching to the events section
        // with places shown, the places cluster.
        tap(a, 48.505, 39.505);
        assertTrue(AppRun.until(() -> top(a) instanceof ClusterEventsListFragment));
        RecyclerView events = find(top(a).getView(), RecyclerView.class);
        assertTrue(AppRun.until(() -> events.getAdapter().getItemCount() == 2));
        String shown = texts(events);
        assertTrue(shown, shown.contains("Концерт духового оркестра") && shown.contains("Ярмарка мёда"));

        a.menuNavigation.setSelection(20, true);
        AppRun.settle();
        a.findViewById(R.id.button_show_places).performClick();
        AppRun.settle();
        tap(a, 48.505, 39.505);
        assertTrue(AppRun.until(() -> top(a) instanceof ClusterPlacesListFragment));
        shown = texts(top(a).getView());
        assertTrue(shown, shown.contains("Дом культуры") && shown.contains("Летнее кафе"));
    }

    private static void pickDate(View field, int y, int m, int d) {
        field.performClick();
        // The latest dialog is the one the field click opened; setting its date and pressing the
        // positive button commits it as a user would.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    /** Draws the map at the top zoom around the point and taps there, as the user's finger would. */
    private static void tap(MainActivity a, double lat, double lon) {
        MyMapView map = a.findViewById(R.id.map);
        map.getController().setZoom((double) MyMapView.MAX_ZOOM_LEVEL);
        map.getController().setCenter(new GeoPoint(lat, lon));
        // Drawing once into an offscreen bitmap applies the new zoom and centre, so toPixels gives
        // the point's pixel as drawn.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        Point p = map.getProjection().toPixels(new GeoPoint(lat, lon), null);
        // The tap is dispatched through the overlay manager, so the overlays decide which one
        // handles it.
        map.getOverlayManager().onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0), map);
        AppRun.settle();
    }

    private static Fragment page(MainActivity a, String tag, int i) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". The
        // section fragment must already exist under the tag and have a view.
        return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + find(f.getView(), ViewPager.class).getId() + ":" + i);
    }

    private static RecyclerView list(Fragment f) {
        return find(f.getView(), RecyclerView.class);
    }

    private static Fragment top(MainActivity a) {
        java.util.List<Fragment> l = a.getSupportFragmentManager().getFragments();
        // The last fragment the manager lists; an empty list throws.
        return l.get(l.size() - 1);
    }

    private static <T> T find(View v, Class<T> c) {
        // Searches depth first, the root included; the first match in child order wins, and null
        // means none.
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Each TextView, buttons and edit fields included, adds its text and a newline in
        // depth-first order; callers search the result with contains.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}

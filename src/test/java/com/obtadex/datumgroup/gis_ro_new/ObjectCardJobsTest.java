/*
 * Drives the running app through the object card: each test opens a card from a view link built by
 * open, finds the card fragment with top, selects tabs with tab, and reads rows from adapters or
 * from attached list children. Every call to open reassigns the activity field, so top, download
 * and savedName act on the most recently started activity and must run after open. Exports are
 * captured by download, which registers an in-memory stream for a media store URI before the click
 * that writes the file. savedName then reads the display name of the matching recorded insert, and
 * fix posts location fixes through the shadowed location manager.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.util.Pair;
import android.widget.Spinner;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.ChartsFragment;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.routing.Road;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.robolectric.shadows.ShadowDialog;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewStatisticListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.activity.ImageActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.adapter.ViewPagerAdapter;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.RelationsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The object card and what it offers. Cards open the way a shared link does (handleDeepLinking). */
@RunWith(RobolectricTestRunner.class)
public class ObjectCardJobsTest {
    /**
     * Set by open and read by every helper; opening a second card replaces it with the newly
     * started activity.
     */
    private MainActivity activity;

    /** Starts the app with the link ?card=pk&table=id and waits for the card to finish loading. */
    private ObjectViewFragment open(String pk, int table) {
        // The preference is applied before AppRun.start, so it is already stored when the activity
        // launches.
        AppRun.prefs().edit().putBoolean("is_run_tutorial", false).apply(); // tutorial seen: none over the card
        // pk goes into the card parameter and table into the table parameter; open("701", 7) gives
        // card=701&table=7, the same link the share test expects to be sent.
        activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://map-portal.example/?card=" + pk + "&table=" + table))).get();
        // The binding is checked before its progress view, so the condition never reads a view of
        // a card that is not yet bound.
        return top(ObjectViewFragment.class, f -> f.binding != null && f.binding.loadingProgress.getVisibility() == View.GONE);
    }

    /** The fragment of that type on top of R.id.container once cond holds. */
    private <T extends Fragment> T top(Class<T> type, java.util.function.Predicate<T> cond) {
        // A one-slot array lets the lambda record the last fragment it looked at, since a lambda
        // cannot assign a local variable.
        Object[] f = new Object[1];
        // The simple class name is the failure message, so a timeout names the screen that never
        // appeared.
        assertTrue(type.getSimpleName(), AppRun.until(() -> {
            Fragment x = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            f[0] = x;
            // The type check runs before the cast and the view check before cond, so cond only
            // sees an instance of T whose view exists.
            return type.isInstance(x) && x.getView() != null && cond.test(type.cast(x));
        }));
        // Returns the fragment seen by the last successful check, not a fresh lookup.
        return type.cast(f[0]);
    }

    /** The card's tab fragment of that type, selected so the pager builds its view. */
    private static <T extends Fragment> T tab(ObjectViewFragment card, Class<T> type) {
        // Tabs are found by the class of each pager item, not by a fixed index, because the tab
        // count depends on the object: a point has one tab, a district three.
        ViewPagerAdapter<?> a = (ViewPagerAdapter<?>) card.binding.viewpager.getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (type.isInstance(a.getItem(i))) {
                // Selecting the page makes the pager create that fragment's view; without it,
                // getView can stay null for a tab that is off screen.
                card.binding.viewpager.setCurrentItem(i);
                AppRun.until(() -> a.getItem(0).getView() != null);
                return type.cast(a.getItem(i));
            }
        // Null means the card has no tab of that type, which the tests check with assertNotNull.
        return null;
    }

    /**
     * Collects the title of each child row currently attached to the list, in display order, so
     * only rows that have been laid out are counted.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return out;
    }

    @Test
    public void cardShowsInfoPhotosStatsAndRelations() {
        // A school: its infofields in order; a tap on the photo slider opens the photo full screen.
        ObjectViewFragment card = open("701", 7);
        // The info tab comes from the card's infoFragment field, so no tab has to be selected
        // first.
        View info = card.infoFragment.getView();
        List<String> rows = new ArrayList<>();
        // Rows are read from the adapter's items rather than from views, so every infofield is
        // compared, including fields that are not laid out.
        for (Object o : ((MyAdapter<?, ?>) ((RecyclerView) info.findViewById(R.id.list)).getAdapter()).getItems())
            rows.add(((ObjectFeature) o).key + "=" + ((ObjectFeature) o).value);
        // The comparison is exact, so an added, missing or reordered field fails the test.
        assertEquals(Arrays.asList("Название=Школа №1", "Тип=школа", "Адрес=Ольховка, ул. Садовая, 1", "Район=Ольховский район", "Учеников=640"), rows);
        ViewPager slider = info.findViewById(R.id.imagePager);
        // Down and up share one start time and the up comes 50 ms later at the same spot, forming
        // a tap; the one-second advance lets posted handlers run before the started intent is
        // checked.
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRun.advance(Duration.ofSeconds(1));
        // Robolectric records started intents instead of launching them, so the ImageActivity
        // intent can be inspected here.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // The extras are compared as a string, so the check only requires the photo path to appear
        // somewhere in them.
        assertTrue(String.valueOf(image.getExtras()), String.valueOf(image.getExtras()).contains("/media/photos/school_701.png"));
        assertEquals(1, card.binding.tabs.getTabCount()); // a point with nothing related: info only
        // The object bar is hidden on this single-tab card and shown on the three-tab district
        // card below.
        assertEquals(View.GONE, card.binding.objectBar.getVisibility());

        // A district (polygon): info, statistics (objects of statistic tables inside it) and relations tabs.
        card = open("101", 1);
        assertEquals(3, card.binding.tabs.getTabCount());
        assertEquals(View.VISIBLE, card.binding.objectBar.getVisibility());
        StatsFragment stats = tab(card, StatsFragment.class);
        List<String> counts = new ArrayList<>();
        // Each Stat becomes name=value; the two schools inside the district give the first entry.
        for (Object o : ((MyAdapter<?, ?>) ((RecyclerView) stats.getView().findViewById(R.id.list)).getAdapter()).getItems())
            counts.add(((ObjectStates.Stat) o).getName() + "=" + ((ObjectStates.Stat) o).getValue());
        assertEquals(Arrays.asList("Школы=2", "Медицинские учреждения=1"), counts);
        // tab returns null when no pager item is a RelationsFragment, so this asserts that the tab
        // exists.
        assertNotNull(tab(card, RelationsFragment.class));
    }

    @Test
    public void relationsListObjectsWithCountsAndOpenTheirCards() {
        ObjectViewFragment card = open("101", 1);
        RelationsFragment relations = tab(card, RelationsFragment.class);
        ViewPager pager = relations.getView().findViewById(R.id.viewpager);
        android.widget.Spinner tables = relations.getView().findViewById(R.id.related_tables);
        // The related-tables spinner lists schools first, and page 0 of the inner pager holds that
        // table's objects.
        assertEquals("Школы", tables.getAdapter().getItem(0));
        View page = ((Fragment) ((ViewPagerAdapter<?>) pager.getAdapter()).getItem(0)).getView();
        // Both the full-size label and the attached row count must reach 2, because the page fills
        // its list after loading.
        assertTrue(AppRun.until(() -> "2".equals(((TextView) page.findViewById(R.id.full_size)).getText().toString())
                && ((RecyclerView) page.findViewById(R.id.list)).getChildCount() == 2));
        // Once every related object is loaded, the current size equals the full size.
        assertEquals("2", ((TextView) page.findViewById(R.id.current_size)).getText().toString());
        RecyclerView list = page.findViewById(R.id.list);
        assertEquals(Arrays.asList("Школа №1", "Гимназия №2"), texts(list));
        // Clicking the second row's title opens that object's card on top of the container.
        list.getChildAt(1).findViewById(R.id.title).performClick();
        // The new card counts as ready once its info view exists; its first info row holds the
        // object's name.
        ObjectViewFragment other = top(ObjectViewFragment.class, f -> f.infoFragment != null && f.infoFragment.getView() != null);
        assertEquals("Гимназия №2", ((ObjectFeature) ((MyAdapter<?, ?>) ((RecyclerView) other.infoFragment.getView()
                .findViewById(R.id.list)).getAdapter()).getItems().get(0)).value);
    }

    @Test
    public void shareSendsCardLinkOrSaysNoApp() {
        ObjectViewFragment card = open("701", 7);
        View share = card.infoFragment.getView().findViewById(R.id.share);
        // No activity on the bare Robolectric device resolves the chooser, so the first click only
        // shows a toast and starts nothing.
        share.performClick();
        assertEquals(activity.getString(R.string.no_app_to_handle_action), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // a device with a share chooser
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        share.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and its text is the same
        // link that open built.
        Intent send = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://map-portal.example/?card=701&table=7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void printWritesCardPdfToDownloadsAndOpensIt() throws Exception {
        ObjectViewFragment card = open("101", 1);
        // The stream for the first insert is registered before the print click, so the PDF bytes
        // land in out.
        ByteArrayOutputStream out = download(1);
        card.infoFragment.getView().findViewById(R.id.print).performClick();
        AppRun.settle();
        PrintPreviewFragment dialog = (PrintPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("print_dialog");
        // The print dialog opens with all three sections checked, so the PDF carries the info,
        // statistics and relations sections.
        assertTrue(dialog.binding.infoCheck.isChecked() && dialog.binding.statsCheck.isChecked() && dialog.binding.relationCheck.isChecked());
        dialog.binding.print.performClick();
        assertTrue(AppRun.until(() -> out.size() > 0));
        String name = savedName(0);
        // The name is gisro_, then eight digits, an underscore, six digits and .pdf.
        assertTrue(name, name.matches("gisro_\\d{8}_\\d{6}\\.pdf"));
        // The captured bytes are parsed back with iText, and the text of every page is joined,
        // with pages counted from 1.
        PdfReader pdf = new PdfReader(out.toByteArray());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= pdf.getNumberOfPages(); i++) text.append(PdfTextExtractor.getTextFromPage(pdf, i));
        // Each string must appear somewhere in the extracted text: the district, the settlement,
        // the table heading, both related schools, and 2021.
        for (String s : new String[]{"Ольховский район", "Ольховка", "Школы", "Школа №1", "Гимназия №2", "2021"})
            assertTrue(s + " in " + text, text.toString().contains(s));
        // then opened, or the toast pointing to Downloads when no viewer is installed
        assertTrue(AppRun.until(() -> activity.getString(R.string.err_cannot_open_file_check_downloads).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void cardMapActionsHighlightMeasureAndRoute() throws Exception {
        ObjectViewFragment card = open("101", 1);
        // The measure action reports the area as a toast that ends in km².
        card.infoFragment.getView().findViewById(R.id.measureInfo).performClick();
        String area = ShadowToast.getTextOfLatestToast();
        assertTrue(area, area.endsWith(" км\u00B2"));
        // The number is parsed with the app's own DECIMAL_FORMAT so the separators match. A 1° by
        // 1° cell at 48.5° N spans about 111.3 km by 111.3 × cos 48.5° ≈ 73.8 km, roughly 8,200
        // km², which falls inside the 7000 to 9000 window.
        double km2 = Constants.DECIMAL_FORMAT.parse(area.replace(" км\u00B2", "")).doubleValue();
        assertTrue(area, km2 > 7000 && km2 < 9000); // 1° x 1° at 48.5° N
        card.infoFragment.getView().findViewById(R.id.showOnMap).performClick();
        AppRun.settle();
        assertEquals(activity.getString(R.string.back_hint), ShadowToast.getTextOfLatestToast());
        MyMapView map = activity.findViewById(R.id.map);
        // After showOnMap, stareFolder holds exactly one item, the highlighted district.
        assertEquals(1, map.stareFolder.getItems().size());
        assertTrue(!card.isAdded()); // off screen, kept on the back stack
        // a point: the car route from where the user is to the object
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled and a fix at 47.30 is posted before the card opens, so a
        // location already exists when routing starts.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        fix(lm, 47.30, 39.70);
        card = open("701", 7);
        card.infoFragment.getView().findViewById(R.id.showRouteOnMap).performClick();
        AppRun.settle();
        // A second fix at 47.25 follows the route click; the check below that the road starts at
        // 47.25 shows the route uses the later fix.
        fix(lm, 47.25, 39.72);
        CustomLayersPresenter layers = activity.mapToolsFragment.customLayersPresenter;
        // The presenter keeps the road under the object id, here 701.
        assertTrue(AppRun.until(() -> layers.getRoad("701") != null));
        Road road = layers.getRoad("701");
        assertEquals(47.25, road.mNodes.get(0).mLocation.getLatitude(), 1e-6);
        // The last node lies at the school's latitude, 48.51.
        assertEquals(48.51, road.mNodes.get(road.mNodes.size() - 1).mLocation.getLatitude(), 1e-6);
    }

    @Test
    public void chartsTabOnlySignedInShowsPieOfRecordTypes() {
        // With no stored sign-in, the settlement card has only its info tab.
        assertEquals(1, open("201", 2).binding.tabs.getTabCount()); // signed out: no charts for a settlement
        // signed in, stored as sign-in leaves it (GisRoDataRepository.saveToken)
        AppRun.storeSignIn();
        ObjectViewFragment card = open("201", 2);
        ChartsFragment charts = tab(card, ChartsFragment.class);
        assertNotNull(charts);
        View v = charts.getView();
        Spinner tables = v.findViewById(R.id.tableSpinner);
        // The school table is chosen by matching its label, so its position in the spinner does
        // not matter.
        for (int i = 0; i < tables.getCount(); i++) if ("Школы".equals(tables.getItemAtPosition(i))) tables.setSelection(i);
        assertEquals("Школы", tables.getSelectedItem());
        // two schools within reach of the settlement
        assertTrue(AppRun.until(() -> "2".equals(((TextView) v.findViewById(R.id.objectsCount)).getText().toString())));
        // The attribute spinner defaults to the type field, and the pie chart view is visible once
        // data arrives.
        assertEquals("Тип", ((Spinner) v.findViewById(R.id.attributeSpinner)).getSelectedItem());
        assertEquals(View.VISIBLE, v.findViewById(R.id.chart).getVisibility());
        List<String> rows = new ArrayList<>();
        // Each item is a Pair of attribute value and count; a value with no objects still gets a
        // row, as the final entry with 0 shows.
        for (Object o : ((MyAdapter<?, ?>) ((RecyclerView) v.findViewById(R.id.list)).getAdapter()).getItems())
            rows.add(((Pair<?, ?>) o).first + "=" + ((Pair<?, ?>) o).second);
        assertEquals(Arrays.asList("школа=1", "гимназия=1", "лицей=0"), rows);
    }

    @Test
    public void statisticListShowsObjectsOnMapAndExports() {
        ObjectViewFragment card = open("101", 1);
        ((RecyclerView) tab(card, StatsFragment.class).getView().findViewById(R.id.list)).getChildAt(0).performClick(); // Школы=2
        View v = statList().getView();
        assertEquals(Arrays.asList("Школа №1", "Гимназия №2"), texts(v.findViewById(R.id.list)));
        assertTrue(Util.isSearchType(AppRun.prefs(), 13));
        // Each export pairs a file extension with the leading bytes its content must start with,
        // in the order of the dialog buttons below.
        String[] names = {"xls", "xlsx", "pdf"}, magic = {"\u00d0\u00cf\u0011\u00e0", "PK", "%PDF"};
        for (int i = 0; i < 3; i++) {
            // download(i + 1) registers the stream for the insert this export makes, because
            // inserts keep counting across the loop; savedName(i) reads that same insert by its
            // zero-based index.
            ByteArrayOutputStream out = download(i + 1);
            v.findViewById(R.id.print).performClick();
            AppRun.settle();
            ShadowDialog.getLatestDialog().findViewById(new int[]{R.id.save_xls, R.id.save_xlsx, R.id.save_pdf}[i]).performClick();
            assertTrue(names[i], AppRun.until(() -> out.size() > 0));
            assertTrue(savedName(i).endsWith("." + names[i]));
            // ISO-8859-1 maps each byte to exactly one char, so the prefix check compares bytes
            // one for one.
            assertTrue(names[i], new String(out.toByteArray(), StandardCharsets.ISO_8859_1).startsWith(magic[i]));
        }
        // on the map with a legend entry; the same object again only says so
        v.findViewById(R.id.show_on_map).performClick();
        MyMapView map = activity.findViewById(R.id.map);
        assertTrue(AppRun.until(() -> map.tableStatisticOverlay.getItems().size() == 1));
        // the district is stored as a multipolygon; the schools inside it are on the map
        assertEquals(2, ((RadiusMarkerClusterer) map.tableStatisticOverlay.getItems().get(0)).getItems().size());
        assertEquals(activity.getString(R.string.back_hint), ShadowToast.getTextOfLatestToast());
        // The new legend entry is the last one in the adapter; its name joins the label, the
        // district and the table with line breaks, and its count is the number of objects.
        DrawerItem legend = activity.getLegendAdapter().getItems().get(activity.getLegendAdapter().getItemCount() - 1);
        assertEquals(activity.getString(R.string.table_stats) + "\nОльховский район\nШколы", legend.getName());
        assertEquals("2", legend.getCount());
        // Back at the list, showing the same statistic again only shows a toast and leaves the
        // overlay at one item.
        activity.onBackPressed();
        statList().getView().findViewById(R.id.show_on_map).performClick();
        assertTrue(AppRun.until(() -> ShadowToast.showedToast(activity.getString(R.string.table_stats_exist))));
        assertEquals(1, map.tableStatisticOverlay.getItems().size());
    }

    /**
     * Waits for the statistic list to have both rows attached and its map button visible.
     */
    private ObjectViewStatisticListFragment statList() {
        return top(ObjectViewStatisticListFragment.class, x -> ((RecyclerView) x.getView().findViewById(R.id.list)).getChildCount() == 2
                && x.getView().findViewById(R.id.show_on_map).getVisibility() == View.VISIBLE);
    }

    /** The bytes the app writes to the n-th file it adds to Downloads: the test stands in for the media store. */
    private ByteArrayOutputStream download(int n) {
        ShadowContentResolver media = shadowOf(activity.getContentResolver());
        // The insert id counter is reset only when n is 1, so numbering stays continuous when one
        // test captures several files in a row.
        if (n == 1) media.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is registered under the primary external volume's files URI with /n appended,
        // the URI expected for the n-th insert, so writes to it go to out.
        media.registerOutputStream(Uri.parse(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/" + n), out);
        return out;
    }

    private String savedName(int i) {
        // Reads DISPLAY_NAME from the content values of the i-th recorded insert; this index is
        // zero-based, unlike download's n.
        return shadowOf(activity.getContentResolver()).getInsertStatements().get(i).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
    }

    private static void fix(LocationManager lm, double lat, double lon) {
        // Builds one GPS-provider fix at lat, lon, stamped with the current wall-clock time, and
        // posts it through the shadow location manager.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }
}

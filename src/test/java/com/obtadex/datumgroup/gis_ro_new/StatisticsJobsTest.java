/*
 * Robolectric tests that sign in, turn on the statistics and cartogram menu sections, and then
 * drive MainActivity through its drawer, lists, dialogs and map the way a user would. Each step
 * takes the topmost fragment with top, finds widgets in its view tree with find, taps list rows
 * with click, and waits on asynchronous results through AppRun.until before asserting. The
 * statistics test goes from groups to a pie chart, then to the records of one district, a saved
 * PDF and the map. The cartogram tests go through the wizard helper, edit ranges, and show or save
 * the cartogram. download must be called before the action that writes a file, because it only
 * prepares a stream for the next MediaStore insert.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticGroupFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Statistics and cartograms: signed in, with both menu sections on. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    @Before
    public void signIn() {
        // The two sections are written to the settings before any test body starts the activity,
        // so they are already in place when its menu is built.
        Application app = RuntimeEnvironment.getApplication();
        AppRun.storeSignIn();
        SettingsUtil settings = new SettingsUtil(app);
        settings.setSetting("section_statistic", true);
        settings.setSetting("section_cartogram", true);
    }

    @Test
    public void statisticsChartsRecordsAndMap() {
        MainActivity a = AppRun.start().get();
        // The second argument also fires the selection listener, and the assertion below expects
        // this drawer position to open StatisticGroupFragment.
        a.menuNavigation.setSelection(12, true);
        AppRun.settle();
        assertTrue(top(a) instanceof StatisticGroupFragment);
        click(a, 0, "Социальные объекты");
        assertTrue(top(a) instanceof StatisticListFragment);
        click(a, 0, "Школы");
        assertTrue(top(a) instanceof StatisticFragment);
        PieChart pie = find(top(a).getView(), PieChart.class);
        // The chart fills asynchronously, so the test waits until the first data set holds four
        // entries before it reads them.
        assertTrue(AppRun.until(() -> pie.getData().getDataSets().get(0).getEntryCount() == 4));
        // Slice values are keyed by label so that the check below does not depend on the order of
        // the slices.
        java.util.Map<String, Float> counts = new java.util.HashMap<>();
        for (int i = 0; i < 4; i++) {
            PieEntry e = (PieEntry) pie.getData().getDataSets().get(0).getEntryForIndex(i);
            counts.put(e.getLabel(), e.getValue());
        }
        // One district's count must be exactly twice the other's; the 0.01 delta allows for float
        // rounding.
        assertEquals(2 * counts.get("Липовский район"), counts.get("Ольховский район"), 0.01);
        click(a, 3, "Ольховский район"); // rows are sorted by name
        assertTrue(top(a) instanceof StatisticObjectListFragment);
        RecyclerView records = find(top(a).getView(), RecyclerView.class);
        // The chosen district must list two records, and the full_size counter must show the same
        // total as text.
        assertTrue(AppRun.until(() -> records.getAdapter().getItemCount() == 2));
        assertEquals("2", ((TextView) top(a).getView().findViewById(R.id.full_size)).getText().toString());
        // The capture is prepared before the save tap so that the PDF the app inserts into
        // MediaStore lands in this stream.
        java.io.ByteArrayOutputStream pdf = download(a);
        top(a).getView().findViewById(R.id.save_pdf).performClick(); // written to Downloads; no viewer on the JVM
        // Once this toast appears the save has finished, so the stream can be read.
        assertTrue(AppRun.until(() -> a.getString(R.string.err_cannot_open_file_check_downloads).equals(ShadowToast.getTextOfLatestToast())));
        // ISO-8859-1 maps each byte to exactly one char, so the check sees the raw file header.
        assertTrue(new String(pdf.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        top(a).getView().findViewById(R.id.show_on_map).performClick();
        AppRun.settle();
        assertTrue(top(a) instanceof com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment);
        // Showing the records on the map leaves MapToolsFragment on top and ends with the back
        // hint toast.
        assertEquals(a.getString(R.string.back_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartogramWizardRangeCheckAndMap() {
        MainActivity a = AppRun.start().get();
        // wizard leaves the legend editor with three ranges; child 1 is the second range.
        RecyclerView ranges = wizard(a);
        find(ranges.getChildAt(1), android.widget.Button.class).performClick(); // colour button of range 1..1
        AppRun.settle();
        // The colour button opens an AlertDialog, taken here as the latest dialog Robolectric
        // recorded, and it holds the ColorPickerView.
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        com.flask.colorpicker.ColorPickerView wheel = find(picker.getWindow().getDecorView(), com.flask.colorpicker.ColorPickerView.class);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) // tap the wheel's right edge: full red
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        // The positive button applies the picked colour, after which the row's toolbar_wrapper
        // background must be opaque red.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals(android.graphics.Color.RED, ((android.graphics.drawable.ColorDrawable) ranges.getChildAt(1).findViewById(R.id.toolbar_wrapper).getBackground()).getColor());
        // Setting range 0's end to 5 must make the next show tap fail with the bad_range toast.
        TextView end = ranges.getChildAt(0).findViewById(R.id.end);
        end.setText("5");
        top(a).getView().findViewById(R.id.show_on_map).performClick();
        AppRun.settle();
        // Only the first five characters of bad_range, formatted with an empty argument, are
        // compared, so the check holds whatever value the app puts into the message.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(a.getString(R.string.bad_range, "").substring(0, 5)));
        // With the end at 0 the ranges are accepted, and the legend fragment opens with the three
        // ranges.
        end.setText("0");
        top(a).getView().findViewById(R.id.show_on_map).performClick();
        AppRun.settle();
        assertTrue(top(a) instanceof CartogramLegendFragment);
        assertEquals(3, find(top(a).getView(), RecyclerView.class).getAdapter().getItemCount());
        assertTrue(AppRun.until(() -> ((MyMapView) a.findViewById(R.id.map)).cartogramFolder.getItems().size() > 0));
        // Each child of the first cartogram overlay is either a district polygon or, for a
        // multipolygon, a folder whose first polygon is checked in its place.
        org.osmdroid.views.overlay.FolderOverlay kml = (org.osmdroid.views.overlay.FolderOverlay) ((MyMapView) a.findViewById(R.id.map)).cartogramFolder.getItems().get(0);
        // a district stored as a multipolygon is drawn as a folder of its polygons
        assertEquals(3, kml.getItems().stream().map(p -> p instanceof org.osmdroid.views.overlay.FolderOverlay ? ((org.osmdroid.views.overlay.FolderOverlay) p).getItems().get(0) : p)
                .filter(p -> ((org.osmdroid.views.overlay.Polygon) p).getFillPaint().getColor() == 0xd7ff0000).count()); // three districts hold one school
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp") // the PDF crops a portrait map at least 150 px taller than wide
    public void cartogramSaveNamesPdfAndCompare() {
        MainActivity a = AppRun.start().get();
        wizard(a);
        show(a);
        // The stream must be ready before save_cartogram's PDF option writes the file.
        java.io.ByteArrayOutputStream pdf = download(a);
        top(a).getView().findViewById(R.id.save_cartogram).performClick();
        AppRun.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_pdf).performClick();
        assertTrue(AppRun.until(() -> a.getString(R.string.err_cannot_open_file_check_downloads).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(new String(pdf.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // names and toasts are parallel. The empty name is rejected and the first "Школы" is
        // added. The null entry builds a second cartogram, so its toast slot 0 is never read. The
        // repeated name is refused, and "Школы 2" is added.
        String[] names = {"", "Школы", null, "Школы", "Школы 2"};
        int[] toasts = {R.string.input_layer_name_error, R.string.cartogram_added, 0, R.string.cartogram_name_exists, R.string.cartogram_added};
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) { // a second cartogram: back to the ranges, show again
                // Back returns to the range editor, whose three ranges must reappear before show
                // draws the second cartogram.
                a.getOnBackPressedDispatcher().onBackPressed();
                AppRun.settle();
                RecyclerView ranges = find(top(a).getView(), RecyclerView.class);
                assertTrue(AppRun.until(() -> ranges.getAdapter().getItemCount() == 3));
                show(a);
                continue;
            }
            top(a).getView().findViewById(R.id.save_cartogram).performClick();
            AppRun.settle();
            // save_layer opens a name dialog; its edit_text takes the name, and the positive
            // button submits it.
            ShadowDialog.getLatestDialog().findViewById(R.id.save_layer).performClick();
            AppRun.settle();
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.edit_text)).setText(names[i]);
            d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.settle();
            assertEquals(a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        top(a).getView().findViewById(R.id.list).performClick();
        AppRun.settle();
        assertTrue(top(a) instanceof CartogramListFragment);
        // Only the two distinct names are stored, so the list holds exactly two cartograms.
        assertEquals(2, find(top(a).getView(), RecyclerView.class).getAdapter().getItemCount());
        // The comparison writes a PDF, so the capture is prepared before the tap, and a non-empty
        // stream marks that the file has arrived.
        java.io.ByteArrayOutputStream compare = download(a);
        click(a, 1, "Школы 2"); // compared with the cartogram on the map
        assertTrue(AppRun.until(() -> compare.size() > 0));
        assertTrue(new String(compare.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Drawer "Cartogram": schools, count, no parameters; returns the range list once the default legend is in. */
    static RecyclerView wizard(MainActivity a) {
        // Row 1 of the screen this selection opens must read "Школы".
        a.menuNavigation.setSelection(6, true);
        AppRun.settle();
        click(a, 1, "Школы");
        android.widget.ListView conditions = find(top(a).getView(), android.widget.ListView.class);
        // The condition is chosen by position 0, with the first visible child passed as its view.
        conditions.performItemClick(conditions.getChildAt(0), 0, 0); // "Количество"
        AppRun.settle();
        // skip_params bypasses the parameter step, so the legend editor opens directly.
        top(a).getView().findViewById(R.id.skip_params).performClick();
        AppRun.settle();
        assertTrue(top(a) instanceof CartogramLegendEditFragment);
        RecyclerView ranges = find(top(a).getView(), RecyclerView.class);
        assertTrue(AppRun.until(() -> ranges.getAdapter().getItemCount() == 3)); // api/cartogram_legend/ for schools
        return ranges;
    }

    /** Shows the edited legend on the map and waits for the district layer to be drawn. */
    static void show(MainActivity a) {
        top(a).getView().findViewById(R.id.show_on_map).performClick();
        AppRun.settle();
        assertTrue(AppRun.until(() -> ((MyMapView) a.findViewById(R.id.map)).cartogramFolder.getItems().size() > 0));
    }

    /** Catches the next file the app saves to Downloads (through MediaStore). */
    static java.io.ByteArrayOutputStream download(MainActivity a) {
        // The Robolectric shadow records every insert made through the activity's ContentResolver
        // and can hand back registered streams for URIs.
        org.robolectric.shadows.ShadowContentResolver media = org.robolectric.Shadows.shadowOf(a.getContentResolver());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Setting the next id to the current insert count and registering the URI that ends in
        // count + 1 pairs the stream with the next insert. For example, with two inserts recorded,
        // the next id is set to 2 and the stream waits at the Files URI ending in /3.
        media.setNextDatabaseIdForInserts(media.getInsertStatements().size());
        media.registerOutputStream(android.net.Uri.parse(android.provider.MediaStore.Files.getContentUri("external_primary") + "/" + (media.getInsertStatements().size() + 1)), out);
        return out;
    }

    /** Taps the i-th row of the screen's list after checking it shows the expected text. */
    static void click(MainActivity a, int i, String text) {
        RecyclerView l = find(top(a).getView(), RecyclerView.class);
        // Rows appear only after binding, so the test waits until at least i + 1 children exist.
        // When the text is missing, the assertion message is the row's whole view dump.
        assertTrue(AppRun.until(() -> l.getChildCount() > i));
        View row = l.getChildAt(i), title = row.findViewById(R.id.title);
        assertTrue(texts(row, ""), texts(row, "").contains(text));
        (title != null && title.hasOnClickListeners() ? title : row).performClick();
        AppRun.settle();
    }

    static Fragment top(MainActivity a) {
        // The last fragment in the manager's list is taken as the visible screen; an empty list
        // would throw.
        java.util.List<Fragment> l = a.getSupportFragmentManager().getFragments();
        return l.get(l.size() - 1);
    }

    static <T> T find(View v, Class<T> c) {
        // Depth-first search in pre-order, checking the view itself first; it returns the first
        // match, or null when nothing matches.
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    static String texts(View v, String ind) {
        // Each level indents by one more space. Visibility 0 is View.VISIBLE, so only hidden or
        // gone views get a vis= tag.
        StringBuilder sb = new StringBuilder(ind + v.getClass().getSimpleName() + (v.getVisibility() == 0 ? "" : " vis=" + v.getVisibility()));
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        // -1 marks a RecyclerView that has no adapter.
        if (v instanceof RecyclerView) sb.append(" items=").append(((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount());
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i), ind + " "));
        return sb.toString();
    }
}

/*
 * Starts the app under Robolectric with location providers on, feeds it one position, and lets
 * queued work settle. It then reads the live views, fragments and models the activity exposes and
 * prints a plain-text report of the first screen. The report covers the search bar, the drawer,
 * the tile sources, the map state and markers, the legend, the fragment over the map, and any
 * toast or open dialog. Nothing is asserted; the printed text is the whole output.
 */
package com.obtadex.datumgroup.gis_ro_new;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start on this machine (README): starts the stubs/ servers, launches the app under Robolectric on a
 * device whose location is on and delivers a fix, and prints what the first screen shows.
 * Run with: mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Providers are enabled before the activity starts, and the position is delivered only
        // once the activity exists.
        AppRun.locationProviders(true);
        MainActivity activity = AppRun.start().get();
        AppRun.deliverFix(AppRun.fix(47.2357, 39.7015));
        // Settling runs before any view is read, so the report includes work queued by start-up
        // and by the new position.
        AppRun.settle();
        MyMapView map = activity.findViewById(R.id.map);
        StringBuilder out = new StringBuilder("\n== First screen ==\n");
        SearchView search = activity.findViewById(R.id.search);
        RadioGroup types = activity.findViewById(R.id.searchTypes);
        // With no button checked the group returns -1, findViewById then yields null, and the
        // report prints "-".
        RadioButton type = activity.findViewById(types.getCheckedRadioButtonId());
        out.append("search bar: \"").append(search.getQuery()).append("\", type ").append(type != null ? type.getText() : "-").append('\n');
        out.append("drawer items:");
        // Only items that carry a non-null name are listed; other entries are skipped.
        for (IDrawerItem<?, ?> i : activity.menuNavigation.getDrawerItems())
            if (i instanceof Nameable && ((Nameable<?>) i).getName() != null)
                out.append(" [").append(((Nameable<?>) i).getName().getText(activity)).append(']');
        // A lock mode of 0 is the unlocked mode, so any other mode prints true.
        out.append("\ndrawer locked: ").append(activity.menuNavigation.getDrawerLayout().getDrawerLockMode(Gravity.START) != 0).append('\n');
        out.append("tile list (/service/):");
        for (Tile t : activity.mapToolsFragment.repository.getTileSources()) out.append(" [").append(t.getId()).append(' ').append(t.getName()).append(']');
        out.append('\n');
        // The base source's name is reported apart from the extra tile layers held in tilesFolder.
        out.append("tile source: ").append(map.getTileProvider().getTileSource().name())
                .append(" + ").append(map.tilesFolder.getItems().size()).append(" overlay tile layer(s)\n");
        out.append("map centre: ").append(map.getMapCenter()).append(", zoom ").append(map.getZoomLevelDouble()).append('\n');
        out.append("markers:");
        for (Overlay o : map.getOverlays()) {
            // tilesFolder is itself a FolderOverlay, so it is tested first and counted as 0 to
            // keep tile layers out of the marker counts. Clusterers and other folders report their
            // item count, and overlays with no items are not printed.
            int n = o == map.tilesFolder ? 0 : o instanceof RadiusMarkerClusterer ? ((RadiusMarkerClusterer) o).getItems().size()
                    : o instanceof FolderOverlay ? ((FolderOverlay) o).getItems().size() : 0;
            if (n > 0) out.append(' ').append(o.getClass().getSimpleName()).append('=').append(n);
        }
        // The first item of locationFolder is cast to Marker and its position printed; the line is
        // left out when the folder is empty.
        if (!map.locationFolder.getItems().isEmpty())
            out.append("\nmy location: ").append(((Marker) map.locationFolder.getItems().get(0)).getPosition());
        out.append("\nlegend:");
        if (activity.getLegendAdapter() != null)
            for (DrawerItem i : activity.getLegendAdapter().getItems()) out.append(" [").append(i.getName()).append(' ').append(i.getCount()).append(']');
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        out.append("\nscreen over the map: ").append(top != null ? top.getClass().getSimpleName() : "-").append('\n');
        if (ShadowToast.getLatestToast() != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is reported only while it is still showing: its standard message text if it has
        // one, otherwise its class name.
        if (dialog != null && dialog.isShowing()) {
            TextView message = dialog.findViewById(android.R.id.message);
            out.append("dialog: ").append(message != null ? message.getText() : dialog.getClass().getSimpleName()).append('\n');
        }
        System.out.println(out);
    }
}

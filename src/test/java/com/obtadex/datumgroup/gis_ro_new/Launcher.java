package com.obtadex.datumgroup.gis_ro_new;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start on this machine (README): starts the stubs/ servers, launches the app under Robolectric
 * and prints what the first screen shows. Run with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity activity = AppRun.start().get();
        MapToolsFragment tools = (MapToolsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tools);
        MyMapView map = activity.findViewById(R.id.map);
        StringBuilder out = new StringBuilder("\n== First screen ==\n");
        out.append("activity: ").append(activity.getClass().getSimpleName()).append('\n');
        out.append("map tools fragment: ").append(tools != null && tools.isAdded()).append('\n');
        if (map != null) {
            out.append("tile source: ").append(map.getTileProvider().getTileSource().name()).append('\n');
            out.append("map centre: ").append(map.getMapCenter()).append(", zoom ").append(map.getZoomLevelDouble()).append('\n');
            out.append("overlays:");
            for (Overlay o : map.getOverlays()) out.append(' ').append(o.getClass().getSimpleName());
            out.append('\n');
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView message = dialog.findViewById(android.R.id.message);
            out.append("dialog: ").append(message != null ? message.getText() : dialog.getClass().getSimpleName()).append('\n');
        }
        System.out.println(out);
    }
}

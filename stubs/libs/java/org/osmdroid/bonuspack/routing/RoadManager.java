// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.routing;

import android.graphics.Color;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;

/** Computes roads through waypoints and draws them. */
public abstract class RoadManager {
    public abstract Road getRoad(ArrayList<GeoPoint> waypoints);

    /** The road's shape as a semi-transparent blue line, 5 px wide. */
    public static Polyline buildRoadOverlay(Road road) {
        return buildRoadOverlay(road, Color.argb(128, 0, 0, 255), 5);
    }

    public static Polyline buildRoadOverlay(Road road, int color, float width) {
        Polyline line = new Polyline();
        line.getOutlinePaint().setColor(color);
        line.getOutlinePaint().setStrokeWidth(width);
        if (road != null) line.setPoints(road.mRouteHigh);
        return line;
    }
}

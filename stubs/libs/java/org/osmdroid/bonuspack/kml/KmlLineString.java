// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonObject;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;

/** A line of positions, drawn as a Polyline. */
public class KmlLineString extends KmlGeometry {
    public KmlLineString(ArrayList<GeoPoint> points) {
        mCoordinates = points;
    }

    @Override
    public Overlay buildOverlay(MapView map, KmlFeature.Styler styler, KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polyline line = new Polyline(map);
        line.setPoints(mCoordinates);
        line.setTitle(kmlPlacemark.mName);
        if (styler != null) styler.onLineString(line, kmlPlacemark, this);
        return line;
    }

    @Override
    public JsonObject asGeoJSON() {
        return geoJSON("LineString", toJson(mCoordinates));
    }
}

// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

import java.util.ArrayList;

/** An outer ring (mCoordinates) and holes, drawn as a Polygon. */
public class KmlPolygon extends KmlGeometry {
    public ArrayList<ArrayList<GeoPoint>> mHoles = new ArrayList<>();

    /** rings: GeoJSON Polygon coordinates, outer ring first. */
    public KmlPolygon(JsonArray rings) {
        for (int i = 0; i < rings.size(); i++) {
            ArrayList<GeoPoint> ring = toGeoPoints(rings.get(i).getAsJsonArray());
            if (i == 0) mCoordinates = ring; else mHoles.add(ring);
        }
    }

    @Override
    public Overlay buildOverlay(MapView map, KmlFeature.Styler styler, KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polygon polygon = new Polygon(map);
        polygon.setPoints(mCoordinates);
        if (!mHoles.isEmpty()) polygon.setHoles(mHoles);
        polygon.setTitle(kmlPlacemark.mName);
        if (styler != null) styler.onPolygon(polygon, kmlPlacemark, this);
        return polygon;
    }

    @Override
    public JsonObject asGeoJSON() {
        JsonArray rings = new JsonArray();
        rings.add(toJson(mCoordinates));
        for (ArrayList<GeoPoint> hole : mHoles) rings.add(toJson(hole));
        return geoJSON("Polygon", rings);
    }
}

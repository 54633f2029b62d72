// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonObject;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

/** A single position, drawn as a Marker. */
public class KmlPoint extends KmlGeometry {
    public KmlPoint(GeoPoint position) {
        mCoordinates.add(position);
    }

    public GeoPoint getPosition() {
        return mCoordinates.get(0);
    }

    @Override
    public Overlay buildOverlay(MapView map, KmlFeature.Styler styler, KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Marker marker = new Marker(map);
        marker.setPosition(getPosition());
        marker.setTitle(kmlPlacemark.mName);
        if (styler != null) styler.onPoint(marker, kmlPlacemark, this);
        return marker;
    }

    @Override
    public JsonObject asGeoJSON() {
        return geoJSON("Point", toJson(getPosition()));
    }
}

// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

import java.util.HashMap;

/** A named item of a document; extended data holds the GeoJSON properties as strings. */
public abstract class KmlFeature {
    public String mId;
    public String mName;
    public HashMap<String, String> mExtendedData = new HashMap<>();

    /** Styles the overlays built for each feature and geometry. */
    public interface Styler {
        void onFeature(Overlay overlay, KmlFeature kmlFeature);
        void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint);
        void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString);
        void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon);
        void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack);
    }

    public String getExtendedData(String name) {
        return mExtendedData.get(name);
    }

    /** defaultStyle is not used (the app passes null); styler may be null. Returns null if nothing to draw. */
    public abstract Overlay buildOverlay(MapView map, Object defaultStyle, Styler styler, KmlDocument kmlDocument);
}

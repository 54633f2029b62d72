// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

/** Several geometries of one placemark (GeoJSON Multi* and GeometryCollection), drawn as a FolderOverlay. */
public class KmlMultiGeometry extends KmlGeometry {
    public ArrayList<KmlGeometry> mItems = new ArrayList<>();

    @Override
    public Overlay buildOverlay(MapView map, KmlFeature.Styler styler, KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        for (KmlGeometry item : mItems) folder.add(item.buildOverlay(map, styler, kmlPlacemark, kmlDocument));
        return folder;
    }

    /** Written as a GeometryCollection. */
    @Override
    public JsonObject asGeoJSON() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "GeometryCollection");
        JsonArray geometries = new JsonArray();
        for (KmlGeometry item : mItems) geometries.add(item.asGeoJSON());
        json.add("geometries", geometries);
        return json;
    }
}

/*
 * Gathers point placemarks into a list of DrawableGeoPoint instead of styling their markers. For
 * each point it reads the table number, object id and image path from the placemark's GeoJSON
 * properties and stores them with the marker position, prefixing the image path with a fixed base
 * address. The feature, line, polygon and track callbacks do nothing, so only points reach the
 * list. getResult hands out the live list, which keeps growing as onPoint runs.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.DrawableGeoPoint;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArrayList;

import org.osmdroid.bonuspack.kml.KmlFeature;
import org.osmdroid.bonuspack.kml.KmlLineString;
import org.osmdroid.bonuspack.kml.KmlPlacemark;
import org.osmdroid.bonuspack.kml.KmlPoint;
import org.osmdroid.bonuspack.kml.KmlPolygon;
import org.osmdroid.bonuspack.kml.KmlTrack;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public class PhotoStyler implements KmlFeature.Styler {
    /**
     * A copy-on-write list: each add copies the backing array, and a reader iterating it sees a
     * snapshot that later adds do not disturb.
     */
    private CopyOnWriteArrayList<DrawableGeoPoint> result;
    private MapToolsFragment fragment;


    @Override
    public void onFeature(Overlay overlay, KmlFeature kmlFeature) {
    }

    @Override
    public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint tmp) {
        // The properties must hold "table", "id" and "img"; Gson's get returns null for a missing
        // key, so the getAs call that follows throws.
        JsonObject properties = kmlPlacemark.asGeoJSON(true).getAsJsonObject("properties");
        int table = properties.get("table").getAsInt();
        String id = properties.get("id").getAsString();

        result.add(new DrawableGeoPoint(marker.getPosition(),
                "https://geoportal.example/"+properties.get("img").getAsString(), table, id));
    }

    @Override
    public void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString) {

    }

    @Override
    public void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon) {

    }

    @Override
    public void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack) {

    }

    public PhotoStyler(MapToolsFragment fragment) {
        this.fragment = fragment;
        // Starts empty; points are only ever appended, never removed here.
        result = new CopyOnWriteArrayList<>();
    }

    private void showObjectInfo(int table, String id) {
        ObjectViewFragment f = ObjectViewFragment.newInstance(table,id);
        fragment.getParentFragmentManager().beginTransaction()
                .replace(R.id.container, f)
                .addToBackStack(null)
                .commit();
    }

    public CopyOnWriteArrayList<DrawableGeoPoint> getResult() {
        return result;
    }
}

// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

/** A geometry of GeoPoints, read from and written to GeoJSON ([lon, lat(, alt)] positions). */
public abstract class KmlGeometry {
    public ArrayList<GeoPoint> mCoordinates = new ArrayList<>();

    public abstract Overlay buildOverlay(MapView map, KmlFeature.Styler styler, KmlPlacemark kmlPlacemark, KmlDocument kmlDocument);

    public abstract JsonObject asGeoJSON();

    /** Returns null for an unknown geometry type. */
    public static KmlGeometry parseGeoJSON(JsonObject json) {
        String type = json.get("type").getAsString();
        KmlMultiGeometry multi = new KmlMultiGeometry();
        switch (type) {
            case "Point": return new KmlPoint(toGeoPoint(json.getAsJsonArray("coordinates")));
            case "LineString": return new KmlLineString(toGeoPoints(json.getAsJsonArray("coordinates")));
            case "Polygon": return new KmlPolygon(json.getAsJsonArray("coordinates"));
            case "MultiPoint":
                for (JsonElement c : json.getAsJsonArray("coordinates")) multi.mItems.add(new KmlPoint(toGeoPoint(c.getAsJsonArray())));
                return multi;
            case "MultiLineString":
                for (JsonElement c : json.getAsJsonArray("coordinates")) multi.mItems.add(new KmlLineString(toGeoPoints(c.getAsJsonArray())));
                return multi;
            case "MultiPolygon":
                for (JsonElement c : json.getAsJsonArray("coordinates")) multi.mItems.add(new KmlPolygon(c.getAsJsonArray()));
                return multi;
            case "GeometryCollection":
                for (JsonElement g : json.getAsJsonArray("geometries")) {
                    KmlGeometry item = parseGeoJSON(g.getAsJsonObject());
                    if (item != null) multi.mItems.add(item);
                }
                return multi;
        }
        return null;
    }

    static GeoPoint toGeoPoint(JsonArray p) {
        double lon = p.get(0).getAsDouble(), lat = p.get(1).getAsDouble();
        return p.size() > 2 ? new GeoPoint(lat, lon, p.get(2).getAsDouble()) : new GeoPoint(lat, lon);
    }

    static ArrayList<GeoPoint> toGeoPoints(JsonArray a) {
        ArrayList<GeoPoint> points = new ArrayList<>(a.size());
        for (JsonElement p : a) points.add(toGeoPoint(p.getAsJsonArray()));
        return points;
    }

    static JsonArray toJson(GeoPoint p) {
        JsonArray a = new JsonArray();
        a.add(p.getLongitude());
        a.add(p.getLatitude());
        if (p.getAltitude() != 0) a.add(p.getAltitude());
        return a;
    }

    static JsonArray toJson(ArrayList<GeoPoint> points) {
        JsonArray a = new JsonArray();
        for (GeoPoint p : points) a.add(toJson(p));
        return a;
    }

    static JsonObject geoJSON(String type, JsonElement coordinates) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("coordinates", coordinates);
        return json;
    }
}

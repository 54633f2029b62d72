// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Holds GeoJSON features as a tree of Kml features under mKmlRoot. */
public class KmlDocument {
    public KmlFolder mKmlRoot = new KmlFolder();

    public boolean parseGeoJSON(String json) {
        try {
            return parseGeoJSON(JsonParser.parseString(json).getAsJsonObject());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A FeatureCollection adds one placemark per feature; a Feature or bare geometry adds one. */
    public boolean parseGeoJSON(JsonObject json) {
        String type = json.has("type") ? json.get("type").getAsString() : "";
        if ("FeatureCollection".equals(type)) {
            for (JsonElement f : json.getAsJsonArray("features")) mKmlRoot.mItems.add(new KmlPlacemark(f.getAsJsonObject()));
        } else if ("Feature".equals(type)) {
            mKmlRoot.mItems.add(new KmlPlacemark(json));
        } else {
            KmlGeometry g = KmlGeometry.parseGeoJSON(json);
            if (g == null) return false;
            KmlPlacemark p = new KmlPlacemark();
            p.mGeometry = g;
            mKmlRoot.mItems.add(p);
        }
        return true;
    }
}

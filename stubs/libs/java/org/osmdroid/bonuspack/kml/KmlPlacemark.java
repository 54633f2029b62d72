// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.util.Map;

/** A GeoJSON Feature: id, properties (as extended data; "name" also as mName) and one geometry. */
public class KmlPlacemark extends KmlFeature {
    public KmlGeometry mGeometry;

    public KmlPlacemark() {
    }

    public KmlPlacemark(JsonObject feature) {
        JsonElement id = feature.get("id");
        if (id != null && !id.isJsonNull()) mId = id.getAsString();
        JsonElement props = feature.get("properties");
        if (props != null && props.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : props.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) continue;
                mExtendedData.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        mName = mExtendedData.get("name");
        JsonElement geometry = feature.get("geometry");
        if (geometry != null && geometry.isJsonObject()) mGeometry = KmlGeometry.parseGeoJSON(geometry.getAsJsonObject());
    }

    @Override
    public Overlay buildOverlay(MapView map, Object defaultStyle, Styler styler, KmlDocument kmlDocument) {
        if (mGeometry == null) return null;
        Overlay o = mGeometry.buildOverlay(map, styler, this, kmlDocument);
        if (styler != null && mGeometry instanceof KmlMultiGeometry) styler.onFeature(o, this);
        return o;
    }

    /** Writes the placemark back as a GeoJSON Feature; properties are written as strings. */
    public JsonObject asGeoJSON(boolean isRoot) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "Feature");
        if (mId != null) json.addProperty("id", mId);
        json.add("geometry", mGeometry == null ? null : mGeometry.asGeoJSON());
        JsonObject props = new JsonObject();
        for (Map.Entry<String, String> e : mExtendedData.entrySet()) props.addProperty(e.getKey(), e.getValue());
        json.add("properties", props);
        return json;
    }
}

/*
 * Styles event placemarks as markers whose icon reflects the event's dates and whose tap opens the
 * event's details. onPoint picks a lookup key, preferring the id inside the JSON string stored
 * under properties.event and falling back to the feature's own id, then sets the icon and the
 * click listener. setIcon tries the placemark's date_start and date_end first and the start and
 * end fields of the event JSON second, using the icon at position 1 when both fail. Polygons,
 * lines, tracks and generic features are left unstyled.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.graphics.drawable.Drawable;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.google.gson.JsonObject;

import java.text.ParseException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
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

public class EventsStyler implements KmlFeature.Styler {
    @Inject
    public GisRoDataRepository repository;

    public EventsStyler() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint) {
        JsonObject jsonObject = kmlPlacemark.asGeoJSON(true);
        String id = jsonObject.get("id").getAsString();
        String key;
        // Any failure here, such as a missing "event" property or text that is not valid JSON,
        // falls back to the GeoJSON feature id as the key.
        try {
            JsonObject propObject = jsonObject.getAsJsonObject("properties");
            String string = propObject.get("event").getAsString();
            JSONObject event = new JSONObject(string);
            // toString turns a numeric event id into text, so numeric and string ids both give a
            // usable key.
            String eventId = event.get("id").toString();
            key = eventId;
        }catch (NullPointerException ex) {
            ex.printStackTrace();
            key = id;
        } catch (Exception ex) {
            ex.printStackTrace();
            key = id;
        }

        marker.setId(id);
        setIcon(marker, kmlPlacemark);
        // The lambda below needs an effectively final copy, because key is assigned in several
        // branches.
        String finalKey = key;
        // Returning true marks the tap as handled, so the marker's own info window does not open
        // and the repository shows the event details instead.
        marker.setOnMarkerClickListener((marker1, mapView) -> {
            repository.callShowEventDetails(finalKey);
            return true;
        });
    }

    private void setIcon(Marker marker, KmlPlacemark kmlPlacemark) {
        try {
            // The final true argument tells DatedIconIndexes this is an event; the news styler
            // passes false.
            int index = DatedIconIndexes.getIndex(Util.parseGeoJsonDate(kmlPlacemark.mExtendedData
                    .get("date_start")), Util.parseGeoJsonDate(kmlPlacemark.mExtendedData
                    .get("date_end")), true);
            Drawable drawable = repository.resourceCache.eventsIcons.get(index);
            marker.setIcon(drawable);
        } catch (NullPointerException | ParseException e) {
            // Fall back to the dates stored in the "event" JSON
            try {
                // The second attempt reads the dates from the event JSON in the Zulu format; a
                // JSONException is caught only here.
                JSONObject event = new JSONObject(kmlPlacemark.mExtendedData.get("event"));
                int index = DatedIconIndexes.getIndex(Util.parseZuluDate(event
                        .getString("start")), Util.parseZuluDate(event.getString("end")), true);
                Drawable drawable = repository.resourceCache.eventsIcons.get(index);
                marker.setIcon(drawable);
            } catch (ParseException | JSONException | NullPointerException e1) {
                marker.setIcon(repository.resourceCache.eventsIcons.get(1));
            }
        }
    }

    @Override
    public void onFeature(Overlay overlay, KmlFeature kmlFeature) {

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
}

/*
 * Styles point placemarks of places: the marker takes its title from the "name" property, its
 * snippet from "address", its id from the top-level GeoJSON id, and its icon and info window from
 * the repository. A tap is routed to the repository's place-info display. Line, polygon, track and
 * feature callbacks leave their overlays as built. The constructor needs dependency injection to
 * finish before it reads the icon.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.graphics.drawable.Drawable;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.google.gson.JsonObject;

import javax.inject.Inject;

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

public class PlacesStyler implements KmlFeature.Styler {

    private Drawable drawableIcon;

    @Override
    public void onFeature(Overlay overlay, KmlFeature kmlFeature) {

    }

    @Override
    public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint) {
        // "id" sits at the top level of the GeoJSON object while "name" and "address" sit under
        // "properties"; if any of them is missing, the getAs call throws.
        JsonObject uncutData = kmlPlacemark.asGeoJSON(true);
        JsonObject properties = uncutData.get("properties").getAsJsonObject();
        String title = properties.get("name").getAsString();
        String snippet = properties.get("address").getAsString();
        marker.setTitle(title);
        marker.setSnippet(snippet);
        String id = uncutData.get("id").getAsString();
        repository.setInfoWindowForPlaceMarker(marker);
        marker.setId(id);

        marker.setSubDescription("");

        // A listener replaces the marker's default tap handling; returning true reports the tap as
        // handled.
        marker.setOnMarkerClickListener((marker1, mapView) -> {
            repository.callShowPlaceInfo(marker1);
            return true;
        });

        // All markers share the one Drawable fetched in the constructor.
        marker.setIcon(drawableIcon);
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

    @Inject
    public GisRoDataRepository repository;

    public PlacesStyler () {
        // Must run first, because the next line reads the injected repository.
        MyApp.getNetComponent().inject(this);
        drawableIcon = repository.getIconForPlaceMaker();
    }
}

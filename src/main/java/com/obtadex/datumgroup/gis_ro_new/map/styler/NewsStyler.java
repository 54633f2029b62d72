/*
 * Styles news placemarks as markers whose icon depends on the item's dates and whose tap shows the
 * news item. onPoint sets the marker id from the GeoJSON id, sets the icon and installs a click
 * listener that calls the fragment's custom layers presenter with that id. setIcon parses the
 * date_start and date_end extended data in three formats in turn and uses the icon at position 1
 * when all fail. Polygons, lines, tracks and generic features are left unstyled.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.graphics.drawable.Drawable;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.google.gson.JsonObject;

import java.text.ParseException;

import javax.inject.Inject;

import org.osmdroid.bonuspack.kml.KmlFeature;
import org.osmdroid.bonuspack.kml.KmlLineString;
import org.osmdroid.bonuspack.kml.KmlPlacemark;
import org.osmdroid.bonuspack.kml.KmlPoint;
import org.osmdroid.bonuspack.kml.KmlPolygon;
import org.osmdroid.bonuspack.kml.KmlTrack;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public class NewsStyler implements KmlFeature.Styler {
    @Inject
    public GisRoDataRepository repository;

    /**
     * Holds the presenter that the click listener calls, so the fragment must outlive the markers
     * styled here.
     */
    private MapToolsFragment mapToolsFragment;

    public NewsStyler(MapToolsFragment mapToolsFragment) {
        MyApp.getNetComponent().inject(this);
        this.mapToolsFragment = mapToolsFragment;
    }

    @Override
    public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint) {
        JsonObject jsonObject = kmlPlacemark.asGeoJSON(true);
        String id = jsonObject.get("id").getAsString();
        marker.setId(id);
        setIcon(marker, kmlPlacemark);
        // Returning true consumes the tap, so the presenter's news view opens instead of the
        // marker's info window.
        marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                mapToolsFragment.customLayersPresenter.showNews(id);
                return true;
            }
        });
    }

    private void setIcon(Marker marker, KmlPlacemark kmlPlacemark) {
        try {
            // The false argument selects the news variant of the date-based icon index, unlike the
            // events styler.
            int index = DatedIconIndexes.getIndex(Util.parseGeoJsonDate(kmlPlacemark.mExtendedData
                    .get("date_start")), Util.parseGeoJsonDate(kmlPlacemark.mExtendedData
                    .get("date_end")), false);
            Drawable drawable = repository.resourceCache.newsIcons.get(index);
            marker.setIcon(drawable);
        } catch (NullPointerException | ParseException e) {
            // Same date_start and date_end values parsed again, now as Zulu dates.
            try {
                int index = DatedIconIndexes.getIndex(Util.parseZuluDate(kmlPlacemark.mExtendedData
                                .get("date_start")), Util.parseZuluDate(kmlPlacemark.mExtendedData
                                .get("date_end")), false);
                Drawable drawable = repository.resourceCache.newsIcons.get(index);
                marker.setIcon(drawable);
            } catch (NullPointerException | ParseException e2) {
            // Last format. Here a ParseException or a missing date falls back to the default icon.
            try {
                int index = DatedIconIndexes.getIndex(Util.parseOneMoreDate(kmlPlacemark.mExtendedData
                        .get("date_start")), Util.parseOneMoreDate(kmlPlacemark.mExtendedData
                        .get("date_end")), false);
                Drawable drawable = repository.resourceCache.newsIcons.get(index);
                marker.setIcon(drawable);
            } catch (NullPointerException | ParseException e3) {
                e3.printStackTrace();
                marker.setIcon(repository.resourceCache.newsIcons.get(1));
            }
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

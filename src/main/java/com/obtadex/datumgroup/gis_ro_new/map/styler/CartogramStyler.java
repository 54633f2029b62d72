/*
 * Colors cartogram region polygons from the statistics in a legend and gives each polygon a popup
 * that outlines it and shows its value in a toast. The constructor injects the repository first
 * and then takes the passed legend, or the repository's cached legend when none is passed.
 * onPolygon finds the region's StatData by its GeoJSON id, scales the value by the legend's
 * population mode and fills the polygon with the color of the range that holds it. Each info
 * window's onOpen and onClose share the line, highlightLine and toast fields, so opening one popup
 * removes the outline and cancels the toast left by the last one.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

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
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class CartogramStyler implements KmlFeature.Styler {
    @Inject
    public GisRoDataRepository repository;
    @Inject
    SharedPreferences preferences;

    /**
     * Supplies the map view whose cartogram folder receives the highlight outline and whose
     * context shows the toast.
     */
    private MapToolsFragment fragment;
    private CartogramLegend cartogramLegend;
    /**
     * Item of the most recently opened info window; onClose checks it to decide whether an outline
     * may be removed.
     */
    private Object line;
    /**
     * Blue outline currently added to the cartogram folder, or null before the first popup opens.
     */
    private Polyline highlightLine;
    /**
     * Last toast shown, kept so the next popup can cancel it before showing its own.
     */
    private Toast toast;

    public CartogramStyler(MapToolsFragment fragment, CartogramLegend legend) {
        // Must run before the legend fallback below, because the repository field is null until
        // injection assigns it.
        MyApp.getNetComponent().inject(this);

        this.fragment = fragment;
        // The cached legend may itself be null, and then onPolygon only sets the stroke width and
        // attaches no info window.
        if (legend == null) {
            cartogramLegend = repository.resourceCache.cartogramLegend;
        } else {
            cartogramLegend = legend;
        }
    }

    @Override
    public void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon) {
        polygon.setStrokeWidth(1f);
        if (cartogramLegend != null) {
            // The placemark's GeoJSON "id" is the key that is matched against each StatData id
            // here and again when the popup opens.
            String id = kmlPlacemark.asGeoJSON(true).get("id").getAsString();
            polygon.setInfoWindow(getInfoWindow(polygon, id));
            // Linear search; the break below stops at the first StatData whose id matches, so
            // later duplicates are ignored.
            for (StatData statData : cartogramLegend.statDatas) {
                if (statData.getId().equals(id)) {
                    int color;
                    // The raw value keeps only its integer part before any scaling.
                    double value = statData.getValue().intValue();
                    // Population mode 1000 gives objects per thousand people: a value of 50 with
                    // population 200000 becomes 50 / (200000 / 1000) = 0.25.
                    if (cartogramLegend.population == 1000) {
                        value = (value / (Double.valueOf(statData.getPopulation()) / cartogramLegend.population));
                    }
                    // Mode 1 gives objects per unit of area: 50 objects over an area of 25 becomes
                    // 2.
                    if (cartogramLegend.population == 1) {
                        value = (value / Double.valueOf(statData.getArea()));
                    }
                    // Both range ends are inclusive and every matching range sets the fill, so on
                    // a shared boundary the last range in the list wins; a value in no range
                    // leaves the fill unchanged.
                    for (CartogramRangeItem filterIntervalfo : cartogramLegend.ranges) {
                        if (value >= filterIntervalfo.getStart() &&
                                value <= filterIntervalfo.getEnd()) {
                            color = filterIntervalfo.getColor();
                            // Sets the alpha to 215 of 255, so the range color is drawn partly
                            // transparent.
                            polygon.setFillColor(ColorUtils.setAlphaComponent(color, 215));
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds a popup on the blank bubble layout that, when opened, outlines the tapped polygon and
     * shows the statistic for the captured id.
     */
    private InfoWindow getInfoWindow(Object feature, final String id) {
        return new InfoWindow(R.layout.bubble_blank, fragment.mapView) {
            @Override
            public void onOpen(Object item) {
                // Closes every other info window on the map first, so only this popup stays open.
                closeAllInfoWindowsOn(fragment.mapView);
                // Drops the outline left by the previous popup before a new one is made.
                if (highlightLine != null) fragment.mapView
                        .cartogramFolder.getItems().remove(highlightLine);

                line = item;

                // Only polygon items get the outline and the toast.
                if (line instanceof Polygon && fragment != null && fragment.mapView != null) {
                    // Traces the polygon's own points as a 6-pixel blue line and adds it to the
                    // cartogram folder; invalidate makes the map redraw with it.
                    highlightLine = new Polyline();
                    highlightLine.setPoints(((Polygon) line).getPoints());
                    highlightLine.setColor(Color.BLUE);
                    highlightLine.setWidth(6);
                    fragment.mapView.cartogramFolder.add(highlightLine);
                    fragment.mapView.invalidate();

                    if (cartogramLegend != null) {
                        for (StatData statData : cartogramLegend.statDatas) {
                            if (statData.getId().equals(id)) {

                                StringBuilder string = new StringBuilder();
                                double value = statData.getValue().intValue();
                                // Area mode labels the value per square kilometre; the other modes
                                // label it per the population number, and a population of zero or
                                // less shows the plain count with no "per people" part.
                                if (cartogramLegend.population == 1) {
                                    value = (value / Double.valueOf(statData.getArea()));
                                    string.append(statData.getName())
                                            .append("\nКоличество объектов на 1 кв. км ")
                                            .append(": ")
                                            .append(Constants.RANGE_FORMAT.format(value));
                                } else {
                                    if (cartogramLegend.population == 1000) {
                                        value = (value / (Double.valueOf(statData.getPopulation()) / cartogramLegend.population));
                                    }
                                    string.append(statData.getName())
                                            .append("\nКоличество объектов ");

                                    if (cartogramLegend.population > 0) {
                                        string.append(" на ")
                                                .append(cartogramLegend.population)
                                                .append(" человек");
                                    }
                                    string.append(": ")
                                            .append(Constants.RANGE_FORMAT.format(value));
                                }
                                // Cancelling the previous toast stops quick successive taps from
                                // queueing several messages.
                                if (toast != null) toast.cancel();
                                toast = Toast.makeText(fragment.getContext(), string, Toast.LENGTH_SHORT);
                                toast.show();
                                onDetach();
                            }
                        }
                    }
                }

            }

            @Override
            public void onClose() {
                // Removes the outline only when it exists and the map view and the folder with its
                // item list are all present.
                if (line instanceof Polygon && highlightLine != null &&
                        fragment != null && fragment.mapView != null &&
                        fragment.mapView.cartogramFolder != null &&
                        fragment.mapView.cartogramFolder.getItems() != null)

                    fragment.mapView.cartogramFolder.remove(highlightLine);
            }
        };
    }

    /**
     * Generic features, points, line strings and tracks are left with their default style.
     */
    @Override
    public void onFeature(Overlay overlay, KmlFeature kmlFeature) {

    }

    @Override
    public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint) {

    }

    @Override
    public void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString) {

    }

    @Override
    public void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack) {

    }
}

/*
 * Styles the KML placemarks of one table layer. For each point, line or polygon it stores the
 * object id in the overlay snippet, sets the title from the "label" data, attaches an info window
 * bound to that id and a click listener, and paints the overlay from the first display rule that
 * matches. Every click goes through onOverlayClick, which opens the detail fragment or asks the
 * presenter for short info. addBubble and removeThematicLayerBubble share line and oldColor, so
 * only one highlighted object is tracked at a time.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TableItemInfoWindow;
import com.obtadex.datumgroup.gis_ro_new.model.KmlExtendedData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.google.gson.JsonObject;

import java.util.List;

import org.osmdroid.bonuspack.kml.KmlFeature;
import org.osmdroid.bonuspack.kml.KmlLineString;
import org.osmdroid.bonuspack.kml.KmlPlacemark;
import org.osmdroid.bonuspack.kml.KmlPoint;
import org.osmdroid.bonuspack.kml.KmlPolygon;
import org.osmdroid.bonuspack.kml.KmlTrack;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class TableStyler implements KmlFeature.Styler {
    private MapToolsFragment fragment;
    private float density;
    private final int tableId;
    private final String tableName;
    private final VectorLayer style;
    private final List<VectorLayer.DisplayRule> rules;
    /**
     * When false, every click goes straight to the detail view.
     */
    private boolean showInfoWindow;
    /**
     * Color of the highlighted object before it turned cyan. Each new addBubble overwrites it
     * along with line.
     */
    private int oldColor;
    private Object line;

    public TableStyler(MapToolsFragment fragment, int id, String tableName,
                       float density, boolean showInfoWindow) {
        this.fragment = fragment;
        this.tableId = id;
        this.tableName = tableName;
        this.density = density;
        // Uses the first result of the cached style for this table id, so that entry must already
        // be in the cache, or the chained calls fail.
        style = (VectorLayer) fragment.repository.resourceCache.tableStyles.get(id).getResults().get(0);
        rules = style.getDisplayRules();
        this.showInfoWindow = showInfoWindow;
    }

    private String getObjectTitle(KmlPlacemark kmlPlacemark) {
        String label = kmlPlacemark.getExtendedData("label");
        String title;
        // "[]" counts as an empty label, the same as null, and gets the placeholder title.
        if (label==null || label.equals("[]")) {
            title = fragment.getString(R.string.name_is_empty);
        } else {
            title = KmlExtendedData.clearLabel(label);
        }
        return title;
    }

    @Override
    public void onFeature(Overlay overlay, KmlFeature kmlFeature) {

    }

    @Override
    public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint) {
        JsonObject uncutData = kmlPlacemark.asGeoJSON(true);
        String id = uncutData.get("id").getAsString();
        // The snippet carries the object id, which onOverlayClick reads back; the marker id
        // carries the table id instead.
        marker.setSnippet(id);
        marker.setId(String.valueOf(tableId));
        marker.setInfoWindow(buildTableInfoWindow(id));

        String title = getObjectTitle(kmlPlacemark);
        marker.setTitle(title);
        // Returning true marks the tap as handled; after onOverlayClick runs, the map is centered
        // on the marker.
        marker.setOnMarkerClickListener((marker1, mapView) -> {
            onOverlayClick(marker1);
            mapView.getController().animateTo(marker1.getPosition());
            return true;
        });

        VectorLayer.DisplayRule rule = Util.getDisplayRuleToUse(kmlPlacemark.mExtendedData, rules);
        // With no matching rule the marker keeps its default icon.
        if (rule != null) {
            Bitmap image = fragment.repository.resourceCache.tableBitmap.get(rule.getId());
            // Scaled to 40 density-independent pixels per side: at density 2.0 that is 80×80 px.
            // The rule id must have a cached bitmap.
            image = Bitmap.createScaledBitmap(image, (int) (40 * density), (int) (40 * density), false);
            marker.setIcon(new BitmapDrawable(fragment.getResources(), image));
            // Centers the icon on the point.
            marker.setAnchor(0.5f, 0.5f);
        }
    }

    @Override
    public void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString) {
        JsonObject uncutData = kmlPlacemark.asGeoJSON(true);
        String id = uncutData.get("id").getAsString();
        polyline.setSnippet(id);

        String title = getObjectTitle(kmlPlacemark);
        polyline.setTitle(title);
        polyline.setInfoWindow(buildTableInfoWindow(id));
        polyline.setOnClickListener((polyline1, mapView, eventPos) -> {
            onOverlayClick(polyline1);
            // A polyline has no single position, so the map animates to its info-window location.
            mapView.getController().animateTo(polyline1.getInfoWindowLocation());
            return true;
        });

        VectorLayer.DisplayRule rule = Util.getDisplayRuleToUse(kmlPlacemark.mExtendedData, rules);
        if (rule != null) {
            Paint paint = polyline.getOutlinePaint();
            // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
            paint.setColor(Color.parseColor(rule.getStyle().getColor()));
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Weight is in density-independent pixels: weight 3 at density 2.5 gives a 7.5 px
            // stroke.
            paint.setStrokeWidth(rule.getStyle().getWeight() * density);
        }
    }

    @Override
    public void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon) {
        JsonObject uncutData = kmlPlacemark.asGeoJSON(true);
        String id = uncutData.get("id").getAsString();
        polygon.setSnippet(id);
        polygon.setInfoWindow(buildTableInfoWindow(id));

        String title = getObjectTitle(kmlPlacemark);
        polygon.setTitle(title);
        polygon.setOnClickListener((polygon1, mapView, eventPos) -> {
            onOverlayClick(polygon1);
            mapView.getController().animateTo(polygon.getInfoWindowLocation());
            return true;
        });

        VectorLayer.DisplayRule rule = Util.getDisplayRuleToUse(kmlPlacemark.mExtendedData, rules);
        if (rule != null) {
            Paint outlinePaint = polygon.getOutlinePaint();
            outlinePaint.setColor(Color.parseColor(rule.getStyle().getColor()));
            outlinePaint.setStrokeWidth(rule.getStyle().getWeight() * density);

            Paint fillPaint = polygon.getFillPaint();
            fillPaint.setColor(Color.parseColor(rule.getStyle().getFillColor()));
            // Must follow setColor, which replaces the alpha with the parsed color's own. Opacity
            // runs from 0 to 1, so 0.4 gives (int) 102.0 = 102.
            fillPaint.setAlpha((int) ( 255*rule.getStyle().getFillOpacity()));
        }
    }

    @Override
    public void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack) {

    }

    /**
     * Opens the detail fragment under the "objectViewBackStack" name, so back navigation can
     * return to the map.
     */
    private void showObjectInfo(int table, String id) {
        ObjectViewFragment f = ObjectViewFragment.newInstance(table,id, "objectViewBackStack");
        NavigationUtil.replaceFragment(fragment.getParentFragmentManager(), f,
                "objectViewBackStack");
    }

    /**
     * Shows the bubble layout in the main activity, remembers the object in line and paints it
     * cyan. Both branches wire the same info and close buttons; only the scale button differs,
     * showing length for lines and area for polygons.
     */
    private void addBubble(Object line, String id) {
        this.line = line;
        View bubble = Util.addBubble(R.layout.bubble_thematic_layer_new,
                (MainActivity) fragment.getActivity());

        if (this.line instanceof Polyline) {
            // Saved before recoloring so the close button can restore it.
            oldColor = ((Polyline) this.line).getColor();
            ((Polyline) this.line).setColor(Color.CYAN);

            bubble.findViewById(R.id.scale).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the points from the field when clicked, so it measures whatever object
                    // line holds at that moment.
                    double length = Util.getLength(Util.getCoordinatesFromGeoPoint(((Polyline) TableStyler.this.line).getPoints()));
                    // The absolute value is formatted with the shared decimal format and a unit
                    // suffix, then shown as a short toast.
                    String text = Constants.DECIMAL_FORMAT.format(Math.abs(length)) + " \u043a\u043c";
                    Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });

            bubble.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showObjectInfo(tableId, id);
                }
            });

            bubble.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeThematicLayerBubble();
                }
            });
        }
        if (this.line instanceof Polygon) {
            oldColor = ((Polygon) this.line).getStrokeColor();
            ((Polygon) this.line).setStrokeColor(Color.CYAN);

            bubble.findViewById(R.id.scale).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double areaSquareMeters = SphericalMercator.calculateAreaOfGPSPolygonOnEarthInSquareMeters(((Polygon) TableStyler.this.line).getPoints());
                    // 1,000,000 m² make one km²: 2,500,000 m² gives 2.5.
                    double areaSquareKm = areaSquareMeters / 1000000;
                    String text = Constants.DECIMAL_FORMAT.format(Math.abs(areaSquareKm)) + " \u043a\u043c\u00b2";
                    Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });

            bubble.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showObjectInfo(tableId, id);
                }
            });

            bubble.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeThematicLayerBubble();
                }
            });
        }
    }

    private void addThematicLayerBubble(Polygon line, String id) {
        addBubble(line, id);
    }

    private void addThematicLayerBubble(Polyline line, String id) {
        addBubble(line, id);
    }

    /**
     * Puts the saved color back on whichever object line currently holds, then removes the bubble
     * from the activity.
     */
    private void removeThematicLayerBubble() {
        if (line instanceof Polyline) {
            ((Polyline) line).setColor(oldColor);
        }
        if (line instanceof Polygon) {
            ((Polygon) line).setStrokeColor(oldColor);
        }
        Util.removeBubble(((MainActivity) fragment.getActivity()));
    }

    // Untitled objects or disabled info windows go straight to the detail view;
    // otherwise the first click shows short info and a click on an open window shows details.
    private void onOverlayClick(OverlayWithIW overlay) {
        // The snippet holds the object id that the on* methods stored.
        String itemId = overlay.getSnippet();
        if (overlay.getTitle().isEmpty() || !showInfoWindow) {
            showDetailAndHideInfoWindow(tableId, itemId);
        } else if (overlay.isInfoWindowOpen()) {
            showObjectInfo(tableId, itemId);
        } else {
            showShortObjectInfo(itemId);
        }
    }

    /**
     * The detail view opens first, then every info window on the fragment's map is closed.
     */
    private void showDetailAndHideInfoWindow(int table, String id) {
        showObjectInfo(table, id);
        InfoWindow.closeAllInfoWindowsOn(fragment.mapView);
    }

    /**
     * Each overlay gets its own window bound to its item id: the first button opens the detail
     * view, and the second calls showShortObjectInfo with null.
     */
    private TableItemInfoWindow buildTableInfoWindow(String itemId) {
        return new TableItemInfoWindow(
                fragment.mapView,
                tableName,
                // Button for more info
                view -> showObjectInfo(tableId, itemId),
                view -> showShortObjectInfo(null));
    }

    /**
     * Hands the id, which may be null, to the fragment's presenter; what it does with it is up to
     * the presenter.
     */
    private void showShortObjectInfo(String id) {
        fragment.tableLayersPresenter.showShortItemInfo(id);
    }

}

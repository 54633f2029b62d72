package com.obtadex.datumgroup.gis_ro_new.fragment;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.DropDownToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.ToggledToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.BufferZoneToolsView;
import com.obtadex.datumgroup.gis_ro_new.view.ClickOnMapView;
import com.obtadex.datumgroup.gis_ro_new.view.CustomLayersView;
import com.obtadex.datumgroup.gis_ro_new.view.EventsView;
import com.obtadex.datumgroup.gis_ro_new.view.LocationSearchView;
import com.obtadex.datumgroup.gis_ro_new.view.MeasurementToolsView;
import com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView;
import com.obtadex.datumgroup.gis_ro_new.view.TableLayersView;
import com.obtadex.datumgroup.gis_ro_new.view.TilesView;
import com.obtadex.datumgroup.gis_ro_new.view.UpdateTransportLocationView;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayersListMapView;
import com.obtadex.datumgroup.gis_ro_new.view.UtilMapToolsView;
import java.util.List;

import javax.inject.Inject;
import org.locationtech.jts.geom.Envelope;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

/**
 * Fragment that drives the map tools (measurement line and area, buffer zones, location search) by
 * implementing the view interfaces the presenters call back into.
 */
public class MapToolsFragment extends MvpAppCompatFragment implements IMapManipulator, TableLayersView,
        CustomLayersView, ClickOnMapView, RoadToolsView, MeasurementToolsView, LocationSearchView,
        BufferZoneToolsView, TilesView, EventsView, MyMapView.OnTapListener, MapListener, MvpView,
        UpdateTransportLocationView, UserLayersListMapView, UtilMapToolsView {

    @Inject
    public GisRoDataRepository repository;

    @Inject
    public SharedPreferences preferences;

    public MyMapView mapView;

    private IMapController mapController;

    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;

    @InjectPresenter
    public RoadToolsPresenter roadToolsPresenter;

    @InjectPresenter
    public MeasurementToolsPresenter measurementToolsPresenter;

    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;

    @InjectPresenter
    public BufferZoneToolsPresenter bufferZoneToolsPresenter;

    public View bubble;


    /******************************** MAP TOOLS CONFIGURATION *****************************************/

    @Override
    public void addMeasurementMarker(int index, GeoPoint geoPoint) {
        Marker marker = new Marker(mapView);
        marker.setInfoWindow(null);
        marker.setDraggable(true);
        marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            // Set on drag start and reused by the later drag callbacks. If no vertex matches the
            // marker, index keeps its previous value (0 at first). If several match, the last one
            // wins.
            int index;
            List<GeoPoint> points;

            @Override
            public void onMarkerDragStart(Marker marker) {
                GeoPoint markerPoint = marker.getPosition();
                int type = getActiveIndexOfMeasurementTool();

                // Tool 0 is measured as a polyline and tool 1 as a polygon. For any other tool,
                // points stays as it was.
                switch (type) {
                    case 0: {
                        Polyline polyline = (Polyline) mapView.measurementFolder.getOverlay();
                        if (polyline != null) {
                            points = polyline.getPoints();
                        }
                        break;
                    }
                    case 1: {
                        Polygon polygon = (Polygon) mapView.measurementFolder.getOverlay();
                        if (polygon != null) {
                            points = polygon.getPoints();
                        }
                        break;
                    }
                }
                if (points != null) {
                    for (int i = 0; i < points.size(); i++) {
                        // Matching uses the integer microdegree values, so the marker and the
                        // vertex only have to agree to six decimal places.
                        if (points.get(i).getLatitudeE6() == markerPoint.getLatitudeE6()
                                && points.get(i).getLongitudeE6() == markerPoint.getLongitudeE6()) {
                            index = i;
                        }
                    }
                }
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                if (points != null && points.size() != 0) {
                    // The vertex is replaced at the same position so the order of vertices is
                    // kept. setPoints then pushes the edited list back to the overlay.
                    points.remove(index);
                    points.add(index, marker.getPosition());
                    int type = getActiveIndexOfMeasurementTool();
                    switch (type) {
                        case 0: {
                            Polyline polyline = (Polyline) mapView.measurementFolder.getOverlay();
                            if (polyline != null) {
                                polyline.setPoints(points);
                            }
                            break;
                        }
                        case 1: {
                            Polygon polygon = (Polygon) mapView.measurementFolder.getOverlay();
                            if (polygon != null) {
                                polygon.setPoints(points);
                            }
                            break;
                        }
                    }
                    mapView.invalidate();
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // The marker is recreated at the same index through the view state. Then the shape
                // is rebuilt and the existing bubble text is refreshed.
                measurementToolsPresenter.getViewState().removeMeasurementMarker(index);
                measurementToolsPresenter.getViewState().addMeasurementMarker(index, marker.getPosition());
                int type = getActiveIndexOfMeasurementTool();
                switch (type) {
                    case 0:
                        measurementToolsPresenter.getViewState().addToolLine();
                        break;
                    case 1:
                        measurementToolsPresenter.getViewState().addToolPolygon();
                        break;
                }
                addOldMeasurementBubble();
                mapView.invalidate();
            }
        });
        marker.setPosition(geoPoint);
        Drawable markerImage = ContextCompat.getDrawable(getContext(), R.drawable.tool_point);
        marker.setIcon(markerImage);
        marker.setAnchor(0.5f, 0.5f);
        // The marker is added before the bubble check, so the count seen by addMeasurementBubble
        // already includes it.
        mapView.measurementFolder.addPoint(index, marker);
        mapView.invalidate();
        addMeasurementBubble(getActiveIndexOfMeasurementTool());
    }

    @Override
    public void clearMeasurementToolsPresenter() {
        getMeasurementMenuItem().turnOff();
        clearMeasurementFolder();
    }

    private void setMeasurementData(View bubble) {
        if (bubble != null) {
            TextView userNameTextView = (TextView) bubble.findViewById(R.id.info);
            if(userNameTextView != null) {
                userNameTextView.setText(getMeasurementData());
            }
        }
    }

    private void addNewMeasurementBubble() {
        MainActivity activity = (MainActivity) getActivity();
        View bubble = Util.addBubble(R.layout.bubble_measurment_new, activity);
        setMeasurementData(bubble);

        View btClose = bubble.findViewById(R.id.close);
        if(btClose != null) {
            btClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    measurementToolsPresenter.closePresenter();
                }
            });
        }
    }

    private void addOldMeasurementBubble() {
        MainActivity activity = (MainActivity) getActivity();
        View bubble = Util.getBubble(activity);
        setMeasurementData(bubble);
    }

    /**
     * The bubble is created exactly when the marker count reaches the threshold and only updated
     * after that. Below the threshold nothing is shown. For a line (threshold 2), the 2nd point
     * creates the bubble and the 3rd updates it.
     */
    private void switchCreationMeasurementBubble(int pointsForAddBubble, int pointsForRecreateBubble) {
        if (pointsForAddBubble == pointsForRecreateBubble) {
            addNewMeasurementBubble();
        }
        if (pointsForAddBubble > pointsForRecreateBubble) {
            addOldMeasurementBubble();
        }
    }

    /**
     * A line needs 2 markers to show a measurement and an area needs 3. Other tool types get no
     * bubble.
     */
    private void addMeasurementBubble(int type) {
        int pointsForStart = mapView.measurementFolder.getMarkers().size();
        switch (type) {
            case 0: {
                switchCreationMeasurementBubble(pointsForStart, 2);
                break;
            }
            case 1: {
                switchCreationMeasurementBubble(pointsForStart, 3);
                break;
            }
        }
    }

    @Override
    public void removeMeasurementMarker(int index) {
        mapView.measurementFolder.removePoint(index);
        mapView.invalidate();
    }

    @Override
    public void checkMeasurementTool(int index, boolean fromDropMenu) {
        DropDownToolMenuItem dropDownToolMenuItem = getMeasurementMenuItem();
        if (fromDropMenu) {
            // The clicked drop-menu entry is made active. The other tools are closed so only one
            // tool works on the map at a time.
            ToggledToolMenuItem clickedToggleTool = (ToggledToolMenuItem) dropDownToolMenuItem.dropMenu.get(index);
            clickedToggleTool.setActive(true);

            // The what's-here view is closed only when it has items.
            if (!mapView.whatsHereOverlay.getItems().isEmpty())
                closeWhatsHereFragment(true);

            bufferZoneToolsPresenter.closePresenter();
            roadToolsPresenter.closePresenter();
        }
    }

    @Override
    public void clearMeasurementFolder() {
        MainActivity activity = (MainActivity) getActivity();
        Util.removeBubble(activity);
        mapView.measurementFolder.clear();
        mapView.invalidate();
    }

    @Override
    public void addToolLine() {
        mapView.measurementFolder.addLine();
        mapView.measurementFolder.addLine();
    }

    @Override
    public void addToolPolygon() {
        mapView.measurementFolder.addPolygon(this);
    }

    public void addScalePoint(GeoPoint geoPoint) {
        // Using the current count as the index appends the point at the end.
        measurementToolsPresenter.getViewState().addMeasurementMarker(mapView.measurementFolder.getGeoPoints().size(), geoPoint);
        if (mapView.measurementFolder.getGeoPoints().size() > 0)
            measurementToolsPresenter.getViewState().addToolLine();
    }

    public void addAreaPoint(GeoPoint geoPoint) {
        measurementToolsPresenter.getViewState().addMeasurementMarker(mapView.measurementFolder.getGeoPoints().size(), geoPoint);
        // A polygon is only built once there are at least three points.
        if (mapView.measurementFolder.getGeoPoints().size() > 2)
            measurementToolsPresenter.getViewState().addToolPolygon();
    }

    /**
     * Returns an empty string when there are too few points or the tool type is unknown.
     */
    public String getMeasurementData() {
        String height = "";
        int type = getActiveIndexOfMeasurementTool();

        switch (type) {
            case 0:
                if (mapView.measurementFolder.getGeoPoints().size() > 1) {
                    double d = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.measurementFolder.getGeoPoints()));

                    // The length is in kilometres. At 1 km or more it uses the decimal format.
                    // Below that it is truncated to whole metres, so 0.4567 becomes "456 м".
                    if (d >= 1) {
                        String k = Constants.DECIMAL_FORMAT.format(Math.abs(d));
                        height = k + " км";
                    } else {
                        double m = d * 1000;
                        int abs = (int) Math.abs(m);
                        String s = abs + " м";
                        height = s;
                    }
                }
                break;
            case 1:
                if ((mapView.measurementFolder.getGeoPoints().size() > 2)) {
                    double d = SphericalMercator.calculateAreaOfGPSPolygonOnEarthInSquareMeters(mapView.measurementFolder.getGeoPoints());

                    // Below 100000 m² the area is shown in whole square metres. Above that it is
                    // shown in km², so 250000 m² becomes 0.25 km². The hectare text is appended in
                    // both cases.
                    if (d < 100000) {
                        int abs = (int) Math.abs(d);
                        height = abs + " м²" + Util.getStrHectares(d);
                    } else {
                        double k = Math.abs(d / 1000000);
                        height = Constants.DECIMAL_FORMAT.format(k) + " км²" + Util.getStrHectares(d);
                    }
                }
                break;
        }
        // Turns a locale decimal comma into a dot.
        String result = height.replace(",", ".");
        return result;
    }

    /******************************** SEARCH TOOLS CONFIGURATION *****************************************/

    @Override
    public void useBZLocationSearchTool() {
        if (Util.isLocationSearchAvailable(getContext())) {
            // Only the first location permission is checked. When it is missing, this call only
            // requests it and does not fetch a location.
            if (ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
            } else {
                // Any running location search is stopped before the buffer zone asks for a
                // location.
                locationSearchPresenter.stopLocationSearch();
                bufferZoneToolsPresenter.getLocation(true);
            }
        } else {
            Util.buildAlertMessageNoGps(getContext());
        }
    }


    /******************************** BUFFER ZONE TOOLS CONFIGURATION *****************************************/

    @Override
    public void dropBufferZoneMenu(boolean fromSearchMenu) {
        DropDownToolMenuItem dropDownToolMenuItem = getBufferZoneMenuItem();
        dropDownToolMenuItem.dropMenu(fromSearchMenu);
    }

    @Override
    public void generateBufferZone() {
        // The radius comes from the "bz_radius" preference and defaults to 100 when it is unset.
        mapView.bufferZoneFolder.generateBufferZone(this, getActiveIndexOfBufferZoneTool(),
                preferences.getInt("bz_radius", 100));
        uploadBufferZone();
    }

    @Override
    public void addBufferZoneMarker(int index, final GeoPoint geoPoint, boolean buildGeometry) {
        // A one-element array lets the anonymous listener store the drag start position, because
        // captured locals must be effectively final.
        final GeoPoint[] oldGeoPoint = new GeoPoint[1];
        Marker marker = new Marker(mapView);
        marker.setInfoWindow(null);

        // Markers added with buildGeometry false, such as the my-location point, are not
        // draggable.
        if (buildGeometry) {
            marker.setDraggable(true);
            marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
                int index;
                List<GeoPoint> points;

                @Override
                public void onMarkerDragStart(Marker marker) {
                    oldGeoPoint[0] = marker.getPosition();

                    GeoPoint markerPoint = marker.getPosition();
                    points = mapView.bufferZoneFolder.getGeoPoints();
                    if (points != null) {
                        for (int i = 0; i < points.size(); i++) {
                            if (points.get(i).getLatitudeE6() == markerPoint.getLatitudeE6()
                                    && points.get(i).getLongitudeE6() == markerPoint.getLongitudeE6()) {
                                index = i;
                            }
                        }
                    }
                }

                @Override
                public void onMarkerDrag(Marker marker) {
                    // Live updates only happen while a bubble is present.
                    if (bubble != null && points != null) {
                        points.remove(index);
                        points.add(index, marker.getPosition());
                        mapView.bufferZoneFolder.generateBufferZone(MapToolsFragment.this, getActiveIndexOfBufferZoneTool(),
                                preferences.getInt("bz_radius", 100));
                        TextView tvLineLength = (TextView) bubble.findViewById(R.id.bz_circle_radius);
                        if (tvLineLength != null) {
                            // The radius label is updated only when there is more than one marker.
                            // Kilometres are converted to whole metres, so 0.25 becomes 250.
                            if (mapView.bufferZoneFolder.getMarkers().size() != 1) {
                                double d = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));
                                tvLineLength.setText(getString(R.string.radius_in_meters_format, (int) Math.abs(d * 1000)));
                            }
                        }
                        mapView.invalidate();
                    }
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    // a circle radius over the limit puts the marker back where the drag started
                    if (getActiveIndexOfBufferZoneTool() == 2) {
                        // Any exception from the length calculation is ignored, and the drop
                        // position is kept.
                        try {
                            double length = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));

                            // The length is in kilometres. The limit is the same 30 used when the
                            // circle is first placed.
                            if (length > 30) {
                                marker.setPosition(oldGeoPoint[0]);
                                Toast.makeText(getContext(), R.string.radius_limit_max, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The marker is re-added at the same index so the folder holds the final (or
                    // restored) position before the zone is regenerated.
                    bufferZoneToolsPresenter.getViewState().removeBufferZoneMarker(index);
                    bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(index, marker.getPosition(), true);
                    bufferZoneToolsPresenter.getViewState().generateBufferZone();
                    mapView.invalidate();
                }
            });
        }
        marker.setPosition(geoPoint);
        Drawable markerImage = ContextCompat.getDrawable(getContext(), R.drawable.tool_point);
        marker.setIcon(markerImage);
        marker.setAnchor(0.5f, 0.5f);
        mapView.bufferZoneFolder.addPoint(index, marker);
        addBufferZoneBubble((MainActivity) getActivity(), getActiveIndexOfBufferZoneTool());
        mapView.invalidate();
    }

    @Override
    public void removeBufferZoneMarker(int index) {
        mapView.bufferZoneFolder.removePoint(index);
        mapView.invalidate();
    }

    @Override
    public void clearBufferZoneFolder() {
        MainActivity activity = (MainActivity) getActivity();
        Util.removeBubble(activity);
        mapView.bufferZoneFolder.clear();
        // Clearing the zone also drops the cached layer data and the table layers before upload
        // runs.
        repository.layersManager.clearCache();
        tableLayersPresenter.getViewState().clearTableLayers();
        upload();
    }

    @Override
    public void checkBufferZoneTool(int index, boolean fromDropMenu) {
        DropDownToolMenuItem dropDownToolMenuItem = getBufferZoneMenuItem();
        if (fromDropMenu) {
            // The clicked drop-menu entry is made active. The measurement and road tools are
            // closed so they don't run alongside the buffer zone.
            ToggledToolMenuItem clickedToggleTool = (ToggledToolMenuItem) dropDownToolMenuItem.dropMenu.get(index);
            clickedToggleTool.setActive(true);

            if (!mapView.whatsHereOverlay.getItems().isEmpty())
                closeWhatsHereFragment(true);

            measurementToolsPresenter.closePresenter();
            roadToolsPresenter.closePresenter();
        }
        // Tool 0 starts from the device location, which goes through the permission and GPS
        // checks. The other tools call getLocation(false).
        if (index == 0) {
            useBZLocationSearchTool();
        } else {
            bufferZoneToolsPresenter.getLocation(false);
        }
    }

    @Override
    public void addBufferZoneMyLocationPoint(GeoPoint geoPoint) {
        bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(
                mapView.bufferZoneFolder.getGeoPoints().size(),
                geoPoint,
                false);
        bufferZoneToolsPresenter.getViewState().generateBufferZone();

        // The map is centred first, then zoomed to the zone bounds.
        mapController.setCenter(geoPoint);
        Envelope envelope = mapView.bufferZoneFolder.getZone().getEnvelopeInternal();
        // The margin is 10% of the envelope width and is applied on all four sides. For a width of
        // 0.02° the margin is 0.002°.
        float d = (float) ((envelope.getMaxX() - envelope.getMinX()) * 0.1);

        // The BoundingBox arguments are in the order north, east, south, west.
        BoundingBox bb = new BoundingBox(envelope.getMaxY() + d, envelope.getMaxX() + d, envelope.getMinY() - d, envelope.getMinX() - d);
        mapView.zoomToBoundingBox(bb, true);
    }

    @Override
    public void clearBufferZonePresenter() {
        getBufferZoneMenuItem().turnOff();
        clearBufferZoneFolder();
        mapView.bufferZoneFolder.clear();
    }

    private void addBufferZoneLinePoint(GeoPoint geoPoint) {
        bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
        // A line buffer needs at least two points before a zone is generated.
        if (mapView.bufferZoneFolder.getGeoPoints().size() > 1)
            bufferZoneToolsPresenter.getViewState().generateBufferZone();
    }

    private void addBufferZoneCirclePoint(GeoPoint geoPoint) {
        // A circle takes at most two points: the first one and a second that sets the radius.
        // Further taps are ignored.
        if (mapView.bufferZoneFolder.getGeoPoints().size() < 2) {
            bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
            if (mapView.bufferZoneFolder.getGeoPoints().size() > 1) {
                double d = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));
                int radius = 30;
                // When the radius exceeds 30, the second point stays but no zone is generated. The
                // circle tool entry is set active again and a warning is shown.
                if (d > radius) {
                    ToggledToolMenuItem clickedToggle = (ToggledToolMenuItem) getBufferZoneMenuItem().dropMenu.get(2);
                    clickedToggle.setActive(true);
                    Toast.makeText(getContext(), R.string.radius_limit_max, Toast.LENGTH_LONG).show();
                } else {
                    bufferZoneToolsPresenter.getViewState().generateBufferZone();
                }
            }
        }
    }

    private void addBufferZoneRectanglePoint(GeoPoint geoPoint) {
        // A rectangle takes at most two points, and the zone is generated once both exist.
        if (mapView.bufferZoneFolder.getGeoPoints().size() < 2) {
            bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
            if (mapView.bufferZoneFolder.getGeoPoints().size() > 1)
                bufferZoneToolsPresenter.getViewState().generateBufferZone();
        }
    }

    private void addBufferZonePolygonPoint(GeoPoint geoPoint) {
        bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
        // The polygon zone is regenerated after every added point.
        if (mapView.bufferZoneFolder.getGeoPoints().size() > 0)
            bufferZoneToolsPresenter.getViewState().generateBufferZone();
    }
}

/*
 * Builds and draws a zone from user-placed markers in one of five shapes chosen by an int: a
 * circle around the first point, a buffer along the path through all points, a circle through the
 * second point, a rectangle spanned by two points, or a polygon through all points. addPoint and
 * removePoint keep the markers, their positions and the overlay's items as parallel lists.
 * generateBufferZone resets the items to just the markers, fills the drawn osmdroid polygon and a
 * JTS geometry for getZone, and appends the polygon. For the free polygon it also adds draggable
 * edge handles; dropping one inserts a point and regenerates the zone through the fragment's
 * presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.io.WKTReader;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

public class BufferZoneFolderOverlay extends FolderOverlay {

    private MyMapView mapView;
    private Context context;
    /**
     * markers, geoPoints and the first markers.size() entries of getItems() stay index-aligned,
     * because every regeneration rebuilds the items with the markers first and the polygon and
     * handles after them.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Edge handles for the free polygon; they are held in getItems() but are not counted in
     * markers or geoPoints.
     */
    private ArrayList<Marker> editMarkers = new ArrayList<>();
    private List<GeoPoint> geoPoints = new ArrayList<>();
    /**
     * Drawn shape; after generateBufferZone it is never null, though it may have no points, and
     * clear() sets it back to null.
     */
    public Polygon generatedBufferZone;
    /**
     * The same zone as a JTS geometry with x as longitude and y as latitude; null when nothing
     * could be built.
     */
    private org.locationtech.jts.geom.Geometry zone = null;

    public BufferZoneFolderOverlay(MyMapView mapView) {
        this.mapView = mapView;
        context = mapView.getContext();
    }

    public org.locationtech.jts.geom.Geometry getZone() {
        return zone;
    }

    public List<GeoPoint> getGeoPoints() {
        return geoPoints;
    }

    public List<Marker> getMarkers(){ return markers; }

    /**
     * index must be from 0 to the current point count, or the list insert throws; inserting there
     * keeps the marker ahead of any polygon or handles in getItems().
     */
    public void addPoint(int index, Marker marker){
        markers.add(index, marker);
        geoPoints.add(index, marker.getPosition());
        this.getItems().add(index, marker);
    }

    public void clear(){
        markers.clear();
        geoPoints.clear();
        this.getItems().clear();
        generatedBufferZone = null;
        zone = null;
    }

    /**
     * Removes the same index from all three lists; an out-of-range index throws from the first
     * remove, before any list has changed.
     */
    public void removePoint(int index){
        markers.remove(index);
        geoPoints.remove(index);
        this.getItems().remove(index);
    }

    private Marker getLastAddedMarker(){
        return markers.get(markers.size() - 1);
    }

    /**
     * Drops the previous polygon and edit handles by rebuilding the items from the markers alone,
     * then starts a fresh empty Polygon for the cases below to fill.
     */
    private void clearBZ(){
        if (getItems() != null)
            getItems().clear();
        for (int i = 0; i < markers.size(); i++){
            getItems().add(i, markers.get(i));
        }
        generatedBufferZone = new Polygon();
        zone = null;
    }

    /**
     * Degrees of longitude for a distance at a latitude, at 111320 m per degree on the equator
     * scaled by cos(latitude); for example 1000 m at 60° gives 1000 / 55660 ≈ 0.018°.
     */
    double MetersToDecimalDegrees(double meters, double latitude)
    {
        return meters/(111320.0 * Math.cos(latitude * Math.PI / 180.0));
    }

    /**
     * bufferRange is read only by types 0 and 1. Any other type than 0 to 4 returns before
     * anything is added, so the items keep only the markers.
     */
    public void generateBufferZone(final MapToolsFragment mapToolsFragment, int bufferType, int bufferRange){
        clearBZ();
        generatedBufferZone.setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimaryTP));
        generatedBufferZone.setFillColor(ContextCompat.getColor(context, R.color.colorPrimaryTP));
        generatedBufferZone.setStrokeWidth(0f);
        switch (bufferType) {
            case 0:
                // circle of the given radius around the first point
                if (geoPoints != null && geoPoints.size() > 0) {
                    // pointsAsCircle takes the radius in meters. A JTS ring must be closed, so the
                    // first coordinate is repeated at the end, with x as longitude and y as
                    // latitude.
                    List<GeoPoint> points = Polygon.pointsAsCircle(geoPoints.get(0), bufferRange);
                    generatedBufferZone.setPoints(points);
                    Coordinate[] cp = new Coordinate[points.size() + 1];
                    for (int i = 0; i < points.size(); i++)
                        cp[i] = new Coordinate(points.get(i).getLongitude(), points.get(i).getLatitude());
                    cp[points.size()] = new Coordinate(cp[0]);
                    zone = Constants.GEOMETRY_FACTORY.createPolygon(cp);
                }
                break;
            case 1:
                // buffer around the polyline through all points
                if (geoPoints != null && geoPoints.size() > 1) {
                    List<Geometry> models = new ArrayList<>();
                    // Each consecutive pair of points becomes a two-point line in spherical
                    // Mercator x/y that is buffered there by bufferRange, so n points give n − 1
                    // buffers. Mercator lengths grow by 1 / cos(latitude), so at 60° a range of
                    // 100 spans about 50 m on the ground.
                    for (int i = 0; i < geoPoints.size() - 1; i++) {
                        Coordinate[] coords = new Coordinate[2];
                        for (int c = i; c < 2 + i; c++) {
                            coords[c-i] = new Coordinate(SphericalMercator.lon2x(geoPoints.get(c).getLongitude()), SphericalMercator.lat2y(geoPoints.get(c).getLatitude()));
                        }
                        Geometry geom = Constants.GEOMETRY_FACTORY.createLineString(coords).buffer(bufferRange);
                        // Converts each coordinate back from Mercator to longitude/latitude before
                        // the union, so zone uses the same units as the other cases.
                        for (Coordinate d : geom.getCoordinates()) {
                            d.y = SphericalMercator.y2lat(d.y);
                            d.x = SphericalMercator.x2lon(d.x);
                        }

                        models.add(geom);
                    }
                    try {
                        // Unions the segment buffers one by one, starting from an empty polygon.
                        // Consecutive buffers overlap around their shared point and the result is
                        // cast to a single Polygon; if the union or the cast throws, the exception
                        // is only printed and zone stays null from clearBZ.
                        Geometry unaryunion = new WKTReader().read("POLYGON EMPTY");
                        for (int i = 0; i < models.size(); i++) {
                            unaryunion = unaryunion.union(models.get(i));
                        }
                        org.locationtech.jts.geom.Polygon samplePolygon = (org.locationtech.jts.geom.Polygon) unaryunion;
                        MultiPolygon collectionPolygons = Constants.GEOMETRY_FACTORY.createMultiPolygon(new org.locationtech.jts.geom.Polygon[]{samplePolygon});
                        // The boundary's first ring is the outer shell and any further rings are
                        // holes, as when the path loops back and encloses an area; GeoPoint takes
                        // latitude (y) first.
                        Geometry boundary = collectionPolygons.getBoundary();
                        zone = collectionPolygons;

                        if (boundary.getNumGeometries() > 0) {
                            List<GeoPoint> points = new ArrayList<>();
                            for (int i = 0; i < boundary.getGeometryN(0).getCoordinates().length; i++) {
                                GeoPoint gp = new GeoPoint(boundary.getGeometryN(0).getCoordinates()[i].y, boundary.getGeometryN(0).getCoordinates()[i].x);
                                points.add(gp);
                            }
                            generatedBufferZone.setPoints(points);

                            if (boundary.getNumGeometries() > 1) {
                                List<List<GeoPoint>> holesGeoPoints = new ArrayList<>();
                                for (int j = 1; j < boundary.getNumGeometries(); j++) {
                                    List<GeoPoint> holeGeoPoints = new ArrayList<>();
                                    for (int i = 0; i < boundary.getGeometryN(j).getCoordinates().length; i++) {
                                        GeoPoint gp = new GeoPoint(boundary.getGeometryN(j).getCoordinates()[i].y, boundary.getGeometryN(j).getCoordinates()[i].x);
                                        holeGeoPoints.add(gp);
                                    }
                                    holesGeoPoints.add(holeGeoPoints);
                                }
                                generatedBufferZone.setHoles(holesGeoPoints);
                            }
                            generatedBufferZone.toString();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (geoPoints != null && geoPoints.size() == 1) {
                    Toast toast = Toast.makeText(mapToolsFragment.getContext(),
                            "Добавьте на карту еще маркеров, чтобы построить геометрию", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case 2:
                // circle centred on the first point, passing through the second
                if (geoPoints != null && geoPoints.size() > 1) {
                    // The radius is the distance in meters from the first point to the second, so
                    // a second point 500 m away gives a 500 m circle through it; any further
                    // points are ignored.
                    GeoPoint center = geoPoints.get(0);
                    List<GeoPoint> points = Polygon.pointsAsCircle(center, geoPoints.get(1).distanceToAsDouble(center));
                    generatedBufferZone.setPoints(points);
                    Coordinate[] coords = new Coordinate[points.size() + 1];
                    for (int i = 0; i < points.size(); i++) {
                        coords[i] = new Coordinate(points.get(i).getLongitude(), points.get(i).getLatitude());
                    }
                    coords[points.size()] = new Coordinate(coords[0]);
                    zone = Constants.GEOMETRY_FACTORY.createPolygon(coords);
                }
                break;
            case 3:
                // rectangle spanned by the first two points
                if (geoPoints != null && geoPoints.size() > 1) {
                    // Corners go around the box in order. Example: first point (10, 20) and second
                    // (11, 22) as latitude, longitude give (10, 20), (11, 20), (11, 22), (10, 22),
                    // a box aligned with latitude and longitude.
                    List<GeoPoint> points = new ArrayList<>();
                    points.add(geoPoints.get(0));
                    points.add(new GeoPoint(geoPoints.get(1).getLatitude(), geoPoints.get(0).getLongitude()));
                    points.add(geoPoints.get(1));
                    points.add(new GeoPoint(geoPoints.get(0).getLatitude(), geoPoints.get(1).getLongitude()));
                    generatedBufferZone.setPoints(points);
                    Coordinate[] coords = new Coordinate[points.size() + 1];
                    for (int indexM = 0; indexM < points.size(); indexM++) {
                        coords[indexM] = new Coordinate(points.get(indexM).getLongitude(),points.get(indexM).getLatitude());
                    }
                    coords[points.size()] = new Coordinate(coords[0]);
                    zone = Constants.GEOMETRY_FACTORY.createPolygon(coords);
                }
                break;
            case 4:
                // free-drawn polygon through all points
                if (geoPoints != null && geoPoints.size() > 2) {
                    // Needs three or more points; the handles are added to the items before the
                    // polygon is appended at the end.
                    addEditMarkers(mapToolsFragment);
                    // points refers to geoPoints itself, not a copy.
                    final List<GeoPoint> points = geoPoints;
                    generatedBufferZone.setPoints(points);
                    Coordinate[] coords = new Coordinate[points.size() + 1];
                    for (int indexM = 0; indexM < points.size(); indexM++) {
                        coords[indexM] = new Coordinate(points.get(indexM).getLongitude(),points.get(indexM).getLatitude());
                    }
                    coords[points.size()] = new Coordinate(coords[0]);
                    zone = Constants.GEOMETRY_FACTORY.createPolygon(coords);
                }
                break;
            default:
                return;
        }
        // Always true after clearBZ, so types 0 to 4 add the polygon even when too few points left
        // it empty.
        if (generatedBufferZone != null)
            getItems().add(generatedBufferZone);
    }

    /**
     * Replaces earlier handles with one per polygon edge, including the closing edge from the last
     * point back to the first, each placed at Util.center of the edge's two points.
     */
    private void addEditMarkers(final MapToolsFragment mapToolsFragment) {
        getItems().removeAll(editMarkers);
        editMarkers.clear();

        for (int i = 0; i < geoPoints.size(); i++) {
            final GeoPoint firstGeoPoint, lastGeoPoint;

            if (i == geoPoints.size() - 1) {
                firstGeoPoint = geoPoints.get(i); lastGeoPoint = geoPoints.get(0);
            }
            else {
                firstGeoPoint = geoPoints.get(i); lastGeoPoint = geoPoints.get(i + 1);
            }

            GeoPoint markerPos = Util.center(firstGeoPoint, lastGeoPoint);
            final Marker markerEditPointLine = new Marker(mapView);
            // With no info window, tapping a handle opens no bubble.
            markerEditPointLine.setInfoWindow(null);
            // The snippet stores the edge index i, which is also the index of the edge's first
            // point.
            markerEditPointLine.setSnippet(String.valueOf(i));
            markerEditPointLine.setDraggable(true);
            markerEditPointLine.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
                @Override
                public void onMarkerDrag(Marker marker) { }
                @Override
                public void onMarkerDragStart(Marker marker) { }

                @Override
                public void onMarkerDragEnd(final Marker marker) {
                    mapToolsFragment.bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(Integer.valueOf(marker.getSnippet()) + 1, marker.getPosition(), true);
                    mapToolsFragment.bufferZoneToolsPresenter.getViewState().generateBufferZone();
                    mapView.invalidate();
                }
            });

            markerEditPointLine.setPosition(markerPos);
            markerEditPointLine.setIcon(ContextCompat.getDrawable(mapView.getContext(), R.drawable.tool_edit_point));
            // Centres the icon on the position.
            markerEditPointLine.setAnchor(0.5f, 0.5f);
            editMarkers.add(markerEditPointLine);
        }
        getItems().addAll(editMarkers);
        mapView.invalidate();
    }
}

/*
 * Holds one editable route on the map: its waypoint markers, the road polyline between them and an
 * optional buffer polygon around the road. markers and geoPoints are parallel lists that addPoint
 * and removePoint keep index-aligned. The folder's item list is what is drawn; redrawMarkers and
 * clearBufferZone rebuild it. setOverlay must supply a road before clarifyPositionMarkers or
 * generateBufferZone can act, and generateBufferZone stores the buffer geometry in zone for
 * getZone.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.map.SimplifierCoordinateFilter;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;
import org.locationtech.jts.simplify.DouglasPeuckerSimplifier;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.bonuspack.routing.RoadManager;
import org.osmdroid.bonuspack.routing.RoadNode;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public class RouteFolderOverlay extends FolderOverlay {

    private Context context;

    /**
     * List order is route order: index 0 is the start and the last index is the end.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private ArrayList<GeoPoint> geoPoints = new ArrayList<>();
    private Road road;
    private Overlay overlay;
    /**
     * Starts invisible; generateBufferZone replaces it with a visible polygon when a road exists.
     */
    public Polygon generatedBufferZone;
    private Disposable disposable;
    private Geometry zone;

    public RouteFolderOverlay(Context context) {
        this.context = context;
        generatedBufferZone = new Polygon();
        generatedBufferZone.setVisible(false);
        zone = null;
    }

    public Geometry getZone() {
        return zone;
    }

    public Road getRoad() {
        return road;
    }

    public ArrayList<GeoPoint> getGeoPoints() {
        return geoPoints;
    }

    public ArrayList<Marker> getMarkers() {
        return markers;
    }

    public void addPoint(int position, Marker marker) {
        // If the drawn items fell below the marker count, the markers are put back first so that
        // position indexes line up.
        if (getItems().size() < markers.size())
            getItems().addAll(markers);
        markers.add(position, marker);
        geoPoints.add(position, marker.getPosition());
        getItems().add(position, marker);
    }

    public void clarifyPositionMarkers() {
        // Snaps the start marker to the first road node and the end marker to the last; road must
        // already be set, and with fewer than two markers nothing moves.
        if (getMarkers() != null && getMarkers().size() > 1 && road.mNodes != null && !road.mNodes.isEmpty()) {
            getMarkers().get(0).setPosition(road.mNodes.get(0).mLocation);
            getMarkers().get(getMarkers().size() - 1).setPosition(road.mNodes.get(road.mNodes.size() - 1).mLocation);
        }
    }

    public void redrawMarkers() {
        getItems().clear();
        // Re-adds the road polyline first, so the markers are drawn after it.
        setOverlay(road);
        if (markers.size() <= 2)
            getItems().addAll(markers);
        else {
            // With more than two markers, the middle ones are added before the start and end. For
            // example, four markers are added in the order 1, 2, 0, 3, so start and end are drawn
            // last.
            for (int j = 1; j <= markers.size() - 2; j++)
                getItems().add(markers.get(j));
            getItems().add(markers.get(0));
            getItems().add(markers.get(markers.size() - 1));
        }
    }

    /**
     * Resets the route, markers and buffer; the new buffer polygon is not added to the items.
     */
    public void clear() {
        road = null;
        markers.clear();
        geoPoints.clear();
        overlay = null;
        road = null;
        getItems().clear();
        if (generatedBufferZone != null) {
            getItems().remove(generatedBufferZone);
        }
        generatedBufferZone = new Polygon();
        zone = null;
    }

    public void clearBufferZone(){
        if(getItems() != null)
            getItems().clear();
        // Rebuilds the drawn items as markers then polyline, which leaves out the buffer polygon.
        for (int i = 0; i < markers.size(); i++) {
            getItems().add(i, markers.get(i));
        }
        if(overlay != null)
            getItems().add(overlay);

        generatedBufferZone = new Polygon();
        zone = null;
    }

    public void removePoint(int position) {
        // Removes by index from both parallel lists, and removes the marker object itself from the
        // drawn items.
        Marker removed = markers.remove(position);
        geoPoints.remove(position);
        getItems().remove(removed);
    }

    public void setOverlay(Road road) {
        this.road = road;
        // The polyline uses the primary colour at width 5 and replaces any earlier polyline
        // instead of stacking.
        Polyline polyline = RoadManager.buildRoadOverlay(road, ContextCompat.getColor(context, R.color.colorPrimary), 5);
        if (overlay != null)
            getItems().remove(overlay);
        overlay = polyline;
        getItems().add(overlay);
    }

    public void generateBufferZone(final int zoneRadius) {
        // Any earlier buffer polygon is taken off the map first; without a road the new polygon
        // stays empty and is not added.
        if(generatedBufferZone != null) {
            getItems().remove(generatedBufferZone);
            zone = null;
        }

        generatedBufferZone = new Polygon();

        if (road != null) {
            zone = null;
            generatedBufferZone.setVisible(true);
            generatedBufferZone.setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimaryTP));
            generatedBufferZone.setFillColor(ContextCompat.getColor(context, R.color.colorPrimaryTP));
            generatedBufferZone.setStrokeWidth(0);
            generatedBufferZone.setPoints(new ArrayList<GeoPoint>());

            List<Road> sectionsRoads = new ArrayList<>();
            List<GeoPoint> nodes = new ArrayList<>();

            for(RoadNode node: road.mNodes) {
                nodes.add(node.mLocation);
            }
            // The start node is dropped from the split points, so a section ends only at a later
            // node.
            if (!road.mNodes.isEmpty())
                nodes.remove(road.mNodes.get(0).mLocation);

            // With n nodes, n minus 1 sections are made: e.g. nodes A, B, C give sections A to B
            // and B to C.
            int sectionsCount = road.mNodes.size();

            if (sectionsCount > 1) {

                // splitting the route into sections at its nodes
                List<GeoPoint> wayPoints = new ArrayList<GeoPoint>();

                List<GeoPoint> actualPoints = RoadManager.buildRoadOverlay(road).getActualPoints();
                int section = 1;
                for (int i = 0; i < actualPoints.size(); i++) {
                    GeoPoint coordinate = actualPoints.get(i);
                    wayPoints.add(coordinate);
                    // Each section ends at a node point, and the next section starts with that
                    // same point so the sections join; after the last section no new list is
                    // started.
                    if (nodes.contains(coordinate)) {
                        sectionsRoads.add(new Road(wayPoints));
                        if (section != sectionsCount - 1) {
                            wayPoints = new ArrayList<GeoPoint>();
                            wayPoints.add(coordinate);
                            section++;
                        }
                    }
                }

                List<Geometry> geometryAtoms = new ArrayList<>();
                for (final Road road : sectionsRoads) {
                    // converting the section's points to spherical mercator coordinates
                    List<GeoPoint> points = RoadManager.buildRoadOverlay(road).getActualPoints();
                    // Projecting first means the buffer distance zoneRadius is applied in
                    // SphericalMercator units rather than in degrees.
                    final Coordinate[] coord = new Coordinate[points.size()];

                    for (int i = 0; i < points.size(); i++) {
                        coord[i] = new Coordinate(SphericalMercator.lon2x(points.get(i).getLongitude()), SphericalMercator.lat2y(points.get(i).getLatitude()));
                    }

                    LineString startLine = Constants.GEOMETRY_FACTORY.createLineString(coord);
                    Geometry pline = Constants.GEOMETRY_FACTORY.createGeometry(startLine);

                    // After buffering, the coordinates are converted back to longitude and
                    // latitude in place.
                    Geometry tempBuffer = pline.buffer(zoneRadius);
                    for (Coordinate c : tempBuffer.getCoordinates()) {
                        c.y = SphericalMercator.y2lat(c.y);
                        c.x = SphericalMercator.x2lon(c.x);
                    }

                    geometryAtoms.add(tempBuffer);
                }

                Geometry generalizedZone;
                WKTReader wktReader = new WKTReader();
                try {
                    // The union starts from an empty polygon, so with no sections the zone stays
                    // empty.
                    generalizedZone = wktReader.read("POLYGON EMPTY");
                } catch (ParseException pe) {
                    throw new IllegalArgumentException("Cannot read geometry (POLYGON EMPTY).");
                }

                if (!geometryAtoms.isEmpty()) {
                    for (int i = 0; i < geometryAtoms.size(); i++) {
                        generalizedZone = generalizedZone.union(geometryAtoms.get(i));
                    }
                }

                generalizedZone.apply(new SimplifierCoordinateFilter(6));
                // geometryChanged is needed after the filter edits coordinates in place, so JTS
                // drops cached data such as the envelope.
                generalizedZone.geometryChanged();
                Geometry polygon = generalizedZone;
                // The simplification tolerance 0.0002 is in degrees, since the coordinates are now
                // longitude and latitude.
                zone = DouglasPeuckerSimplifier.simplify(polygon, 0.0002);

                Geometry generalizedZoneBoundary = zone.getBoundary();

                if (generalizedZoneBoundary != null && generalizedZoneBoundary.getNumGeometries() > 0) {
                    List<GeoPoint> points = new ArrayList<>();

                    // The first boundary ring becomes the polygon's outline; GeoPoint takes
                    // latitude then longitude, hence y before x.
                    for (int i = 0; i < generalizedZoneBoundary.getGeometryN(0).getCoordinates().length; i++) {
                        points.add(new GeoPoint(generalizedZoneBoundary.getGeometryN(0).getCoordinates()[i].y, generalizedZoneBoundary.getGeometryN(0).getCoordinates()[i].x));
                    }
                    generatedBufferZone.setPoints(points);
                    // Every further boundary ring is set as a hole of the same polygon.
                    if (generalizedZoneBoundary.getNumGeometries() > 1) {
                        List<List<GeoPoint>> holes = new ArrayList<>();
                        for (int i = 1; i < generalizedZoneBoundary.getNumGeometries(); i++) {
                            List<GeoPoint> hole = new ArrayList<>();
                            for (int j = 0; j < generalizedZoneBoundary.getGeometryN(i).getCoordinates().length; j++) {
                                hole.add(new GeoPoint(generalizedZoneBoundary.getGeometryN(i).getCoordinates()[j].y, generalizedZoneBoundary.getGeometryN(i).getCoordinates()[j].x));
                            }
                            holes.add(hole);
                        }
                        generatedBufferZone.setHoles(holes);
                    }

                    // The polygon is added after the road and markers, so it is drawn over them.
                    getItems().add(generatedBufferZone);
                }
            }
        }

    }


}

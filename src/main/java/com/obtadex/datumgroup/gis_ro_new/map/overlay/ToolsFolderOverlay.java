/*
 * Holds the state of the map measurement tools. markers and geoPoints are parallel lists mirrored
 * at the start of the folder items, and the folder also holds one line or polygon shape and a set
 * of edge edit markers. addLine and addPolygon build the shape over geoPoints and replace any
 * previous shape. A polygon also gets draggable midpoint markers; dropping one calls the
 * fragment's presenter to insert a new vertex and rebuild the polygon.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public class ToolsFolderOverlay extends FolderOverlay {
	private ArrayList<Marker> markers = new ArrayList<>();

	private ArrayList<Marker> editMarkers = new ArrayList<>();

	private ArrayList<GeoPoint> geoPoints = new ArrayList<>();

	private MyMapView mapView;

	private Overlay overlay;

	private Context context;

	public ToolsFolderOverlay(MyMapView mapView) {
		super();
		this.mapView = mapView;
		this.context = mapView.getContext();
	}

	public ArrayList<GeoPoint> getGeoPoints() {
		return geoPoints;
	}

	public ArrayList<Marker> getMarkers() {
		return markers;
	}

	/**
	 * The same index i is used in the folder, so tool markers must stay the first folder items,
	 * with the shape and the edit markers after them.
	 */
	public void addPoint(int i, Marker marker) {
		markers.add(i, marker);
		geoPoints.add(i, marker.getPosition());
		getItems().add(i, marker);
	}

	public void clear() {
		markers.clear();
		geoPoints.clear();
		getItems().clear();
	}

	/**
	 * Removes folder item i, which is taken to be the tool marker at that same index.
	 */
	public void removePoint(int i) {
		markers.remove(i);
		geoPoints.remove(i);
		getItems().remove(i);
	}

	public void addLine() {
		Polyline line = new Polyline();
		line.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
		line.setWidth(5f);
		line.setPoints(geoPoints);
		setOverlay(line);
	}

	public void addPolygon(final MapToolsFragment mapToolsFragment) {
		Polygon polygon = new Polygon();
		polygon.setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimary));
		polygon.setFillColor(ContextCompat.getColor(context, R.color.colorPrimaryTP));
		polygon.setStrokeWidth(5f);
		polygon.setPoints(geoPoints);
		addEditMarkers(mapToolsFragment);
		setOverlay(polygon);
	}

	// draggable markers at the middle of each polygon edge; dragging one inserts a new vertex
	private void addEditMarkers(final MapToolsFragment mapToolsFragment) {
		// Removes the previous edit markers first, so calling this again does not stack
		// duplicates.
		getItems().removeAll(editMarkers);
		editMarkers.clear();
		for (int i = 0; i < geoPoints.size(); i++) {
			GeoPoint p1;
			GeoPoint p2;
			// The last edge wraps back to the first vertex, closing the ring; for example, 3
			// points give edges 0-1, 1-2 and 2-0, and so 3 edit markers.
			if (i == geoPoints.size() - 1) {
				p1 = geoPoints.get(i);
				p2 = geoPoints.get(0);
			} else {
				p1 = geoPoints.get(i);
				p2 = geoPoints.get(i + 1);
			}
			GeoPoint geoPoint = Util.center(p1, p2);

			Marker marker = new Marker(mapView);
			// The snippet holds the edge index; on drag end the new vertex goes in at index+1, so
			// dropping the marker of edge 2 inserts vertex 3 between the old vertices 2 and 3.
			marker.setSnippet(String.valueOf(i));
			marker.setDraggable(true);
			marker.setInfoWindow(null);
			marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
				@Override
				public void onMarkerDrag(Marker marker) {

				}

				@Override
				public void onMarkerDragEnd(Marker marker) {
					mapToolsFragment.measurementToolsPresenter.getViewState().addMeasurementMarker(Integer.valueOf(marker.getSnippet()) + 1, marker.getPosition());
					mapToolsFragment.measurementToolsPresenter.getViewState().addToolPolygon();
					mapView.invalidate();
				}

				@Override
				public void onMarkerDragStart(Marker marker) {

				}
			});
			marker.setPosition(geoPoint);
			marker.setIcon(ContextCompat.getDrawable(mapView.getContext(), R.drawable.tool_edit_point));
			marker.setAnchor(0.5f, 0.5f);
			editMarkers.add(marker);
		}
		getItems().addAll(editMarkers);
		mapView.invalidate();
	}

	/**
	 * Removes the current shape before adding the new one, so the folder holds at most one shape.
	 */
	private void setOverlay(Overlay o) {
		if (overlay != null)
			getItems().remove(overlay);
		overlay = o;
		getItems().add(overlay);
	}

	public Overlay getOverlay() {
		return overlay;
	}

	/**
	 * Throws if no marker has been added.
	 */
	public Marker getLastAddedMarker() {
		return markers.get(markers.size() - 1);
	}
}

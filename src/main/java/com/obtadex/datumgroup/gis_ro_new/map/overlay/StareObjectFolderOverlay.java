/*
 * Keeps the overlays for one selected map object, a route line and a list of user-placed markers
 * together in one osmdroid folder. addStareObject and addStareObjectUserLayer turn a JTS geometry
 * into a Marker, Polygon, Polyline or nested folder, styled from the repository's cached table
 * bitmaps and display rules. They then clear the folder and keep the result in placeMarker or, for
 * the kilometer table, kilometerPlaceMarker. setOverlay swaps the route line built from a Road,
 * and addPoint keeps markers, geoPoints and the folder items in step. redrawMarkers rebuilds the
 * folder in a fixed order: route, place marker, kilometer marker, then markers.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.bonuspack.routing.RoadManager;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public class StareObjectFolderOverlay extends FolderOverlay {

	// table whose point objects are shown as a kilometer place marker
	private static final int KILOMETERS_TABLE_ID = 19888;

	/**
	 * Supplies the tableStyles and tableBitmap caches that the handle methods read; it is assigned
	 * during the constructor, so it is set before any object is added.
	 */
	@Inject
	GisRoDataRepository repository;

	@Inject
	Application application;

	/**
	 * Parallel to markers: addPoint stores each marker's position at the same index.
	 */
	private ArrayList<GeoPoint> geoPoints = new ArrayList<>();
	private ArrayList<Marker> markers = new ArrayList<>();

	private Polyline x = new Polyline();

	/**
	 * Last object overlay from a table other than the kilometer table; redrawMarkers adds it back
	 * after the folder is cleared.
	 */
	private Overlay placeMarker;

	private Overlay kilometerPlaceMarker;

	/**
	 * Current route polyline, kept so that setOverlay can remove the previous route before adding
	 * the new one.
	 */
	private Overlay overlay;

	private Road road;

	public StareObjectFolderOverlay() {
		super();
		MyApp.getNetComponent().inject(this);
	}

	/**
	 * The markers occupy the tail of the folder items, after the route and the place markers.
	 */
	public void addPoint(int i, Marker marker) {
		// When the folder holds fewer items than markers (for example after addStareObject cleared
		// it), the stored markers are re-added and the given marker is not inserted.
		if (getItems().size() < markers.size()) {
			getItems().addAll(markers);
		} else {
			if (i == markers.size()) {
				markers.add(i, marker);
				geoPoints.add(i, marker.getPosition());
				getItems().add(marker);
			} else if (i < markers.size()) {
				markers.add(i, marker);
				getGeoPoints().add(i, marker.getPosition());
				// The folder index is items.size - markers.size + 1 + i, where +1 is needed
				// because markers has already grown. Example: items [route, place, m0, m1, m2],
				// insert at i=1 gives 5-4+1+1 = 3, right after m0.
				getItems().add(getItems().size() - markers.size() + 1 + i, marker);
			}
		}
	}

	public void clear() {
		if (markers != null) {
			markers.clear();
		}
		if (geoPoints != null) {
			geoPoints.clear();
		}
		if (placeMarker != null) {
			placeMarker = null;
		}
		if (kilometerPlaceMarker != null) {
			kilometerPlaceMarker = null;
		}
		// Dropping the route reference means the next setOverlay will not try to remove a route
		// that is no longer in the folder.
		overlay = null;
		if (getItems() != null)
			getItems().clear();

	}

	public void clearKilometerMarker() {
		if (kilometerPlaceMarker != null)
			remove(kilometerPlaceMarker);
		kilometerPlaceMarker = null;
	}

	public void redrawMarkers() {
		getItems().clear();
		// Re-adds the route built from the last Road passed to setOverlay, so the route ends up
		// first in the folder.
		setOverlay(road, 1);
		getItems().add(placeMarker);
		if (kilometerPlaceMarker != null) {
			getItems().add(kilometerPlaceMarker);
		}
		getItems().addAll(markers);

	}

	public void setOverlay(Road road, int remove) {
		this.road = road;
		// The route line is drawn 5 px wide in the primary color.
		Polyline overlay = RoadManager.buildRoadOverlay(road,
				ContextCompat.getColor(MyApp.getContext(), R.color.colorPrimary), 5f);
		if (this.overlay != null)
			getItems().remove(this.overlay);
		this.overlay = overlay;
		getItems().add(this.overlay);
	}

	public ArrayList<GeoPoint> getGeoPoints() {
		return geoPoints;
	}

	public ArrayList<Marker> getMarkers() {
		return markers;
	}

	public void addStareObject(MapView mapView, Integer tableId, Geometry wktParser, boolean isSearchDeatails) {
		String geometryType = wktParser.getGeometryType();
		Overlay overlay = null;
		// Geometry types other than these four leave overlay null.
		switch (geometryType) {
			case "Point":
				overlay = handlePoint(tableId, wktParser, mapView);
				// Kilometer points replace the highlighted table bitmap with a location icon
				// scaled by 2.
				if (tableId == KILOMETERS_TABLE_ID) {
					VectorDrawable vectorDrawable = (VectorDrawable) Util.getColoredDrawable(MyApp.getContext(), R.drawable.location, R.color.colorWhatsHereMarker);
					Bitmap scaledBitmap = Util.getScaledBitmapFromVectorDrawable(vectorDrawable, 2);
					((Marker) overlay).setIcon(new BitmapDrawable(MyApp.getContext().getResources(), scaledBitmap));
				}
				break;
			case "Polygon":
				overlay = handlePolygon(tableId, wktParser);
				// In search details the polygon uses a fixed blue stroke with a fill of alpha 50
				// of 255 instead of the table color.
				if (isSearchDeatails) {
					//highlight polygon
					Integer strokeColor = Color.parseColor("#006FFF");
					((Polygon) overlay).setFillColor(ColorUtils.setAlphaComponent(strokeColor, 50));
					((Polygon) overlay).setStrokeColor(strokeColor);
				}
				break;
			case "MultiPolygon":
				// Each part becomes its own polygon inside a nested folder, so the whole object is
				// kept and added as one overlay.
				FolderOverlay FolderOverlay = new FolderOverlay();
				for (int i = 0; i < wktParser.getNumGeometries(); i++) {
					Geometry geometryN = wktParser.getGeometryN(i);
					Overlay polygon = handlePolygon(tableId, geometryN);
					((FolderOverlay) FolderOverlay).add(polygon);
				}
				overlay = FolderOverlay;
				break;
			case "LineString":
				overlay = handlePolyline(tableId, wktParser);
				break;
		}
		// Clearing also removes the route and the user markers from the folder; only the field
		// references remain, and redrawMarkers restores them.
		if (getItems() != null)
			getItems().clear();
		if (overlay != null) {
			// Kilometer objects use their own slot, so they do not replace the current place
			// marker.
			if (tableId == KILOMETERS_TABLE_ID) {
				kilometerPlaceMarker = overlay;
			} else {
				placeMarker = overlay;
			}
		}
		add(overlay);
	}

	/**
	 * Works like the point branch of addStareObject but uses the caller's icon, so the geometry is
	 * handled as a point.
	 */
	public void addStareObjectUserLayer(MapView mapView, Integer tableId, Geometry wktParser, Drawable userLayerIcon) {
		Overlay overlay = null;
		overlay = handlePoint(tableId, wktParser, mapView);
		((Marker) overlay).setIcon(userLayerIcon);
		if (getItems() != null)
			getItems().clear();
		if (overlay != null) {
			if (tableId == KILOMETERS_TABLE_ID) {
				kilometerPlaceMarker = overlay;
			} else {
				placeMarker = overlay;
			}
		}
		add(overlay);
	}

	@NonNull
	private Overlay handlePolyline(Integer tableId, Geometry wktParser) {
		// The line color is the fill color of the main or first display rule of the table's first
		// cached style result.
		Integer strokeColor = Color.parseColor(Util.getMainOrFirstDisplayRule(
				((VectorLayer) repository.resourceCache.tableStyles.get(tableId).getResults().get(0)).getDisplayRules()).getStyle().getFillColor());
		List<GeoPoint> geopoints = new ArrayList<>();
		Polyline polyline = new Polyline();
		polyline.setColor(strokeColor);
		// JTS stores x as longitude and y as latitude, while GeoPoint takes latitude first, so the
		// two are swapped.
		for (Coordinate coordinate : wktParser.getCoordinates()) {
			geopoints.add(new GeoPoint(coordinate.y, coordinate.x));
		}
		polyline.setPoints(geopoints);
		return polyline;
	}

	@NonNull
	private Overlay handlePolygon(Integer tableId, Geometry wktParser) {
		Integer strokeColor = Color.parseColor(Util.getMainOrFirstDisplayRule(
				((VectorLayer) repository.resourceCache.tableStyles.get(tableId).getResults().get(0)).getDisplayRules()).getStyle().getFillColor());
		// The fill is the same color with alpha 80 of 255.
		Integer fillColor = ColorUtils.setAlphaComponent(strokeColor, 80);
		List<GeoPoint> geopoints = new ArrayList<>();
		Polygon polygon = new Polygon();
		polygon.setFillColor(fillColor);
		polygon.setStrokeColor(strokeColor);
		// The cast needs a single polygon; MultiPolygon parts are passed in here one at a time.
		org.locationtech.jts.geom.Polygon polygon2 = (org.locationtech.jts.geom.Polygon) wktParser;
		for (Coordinate coordinate : polygon2.getExteriorRing().getCoordinates()) //outer boundary of the polygon as a list of coordinates
		{
			geopoints.add(new GeoPoint(coordinate.y, coordinate.x));
		}
		polygon.setPoints(geopoints);
		List<List<GeoPoint>> holes = new ArrayList<>();

		// Each interior ring becomes a hole, converted with the same y/x swap.
		for (int i = 0; i < polygon2.getNumInteriorRing(); i++) {
			List<GeoPoint> hole = new ArrayList<>();
			LineString interiorRingN = polygon2.getInteriorRingN(i);
			for (Coordinate coordinate : interiorRingN.getCoordinates()) {
				hole.add(new GeoPoint(coordinate.y, coordinate.x));
			}
			holes.add(hole);
		}
		polygon.setHoles(holes);
		return polygon;
	}

	@NonNull
	private Overlay handlePoint(Integer tableId, Geometry wktParser, MapView mapView) {

		final Marker marker = new Marker(mapView);
		// Returning true consumes the tap, so the marker's default click handling does not run.
		marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker, MapView mapView) {
				return true;
			}
		});

		Bitmap bitmap = repository.resourceCache.tableBitmap.get(tableId);
		bitmap = Util.highlightBitmap(application, bitmap);
		marker.setIcon(new BitmapDrawable(application.getResources(), bitmap));
		marker.setAnchor(0.5f, 0.5f);
		// Kilometer markers are anchored at the bottom center so the pin's tip sits on the
		// location; other markers are centered.
		if (tableId == KILOMETERS_TABLE_ID) {
			marker.setAnchor(0.5f, 1f);
			marker.setPosition(new GeoPoint(wktParser.getCoordinate().y, wktParser.getCoordinate().x));
		} else {
			marker.setPosition(new GeoPoint(wktParser.getCoordinate().y, wktParser.getCoordinate().x));
		}
		return marker;
	}
}

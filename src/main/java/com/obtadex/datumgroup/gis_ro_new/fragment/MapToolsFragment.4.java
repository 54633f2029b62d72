package com.obtadex.datumgroup.gis_ro_new.fragment;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.BusStops;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClickOnMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.List;

import javax.inject.Inject;
import org.locationtech.jts.geom.Geometry;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

    /**
     * Hosts the map and implements the view interfaces of several presenters, so they can draw on
     * it and move its camera through this one fragment.
     */
    public class MapToolsFragment extends MvpAppCompatFragment implements IMapManipulator, TableLayersView,
        CustomLayersView, ClickOnMapView, RoadToolsView, MeasurementToolsView, LocationSearchView, BufferZoneToolsView, TilesView,
        EventsView, MyMapView.OnTapListener, MapListener, MvpView, UpdateTransportLocationView, UserLayersListMapView, UtilMapToolsView {

    @Inject
    public RxBus bus;
    @Inject
    public GisRoDataRepository repository;

    private IMapController mapController;
    public MyMapView mapView;

    @InjectPresenter
    public ClickOnMapPresenter clickOnMapPresenter;

    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;

    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;

    @Override
    public void zoomToRadiusCircle() {
        Polygon polygon = null;
        for (Overlay o: mapView.whatsHereOverlay.getItems()) {
            if (o instanceof Polygon) {
                polygon = (Polygon) o;
                break;
            }
        }

        if (polygon == null) return;

        List<GeoPoint> geoPointList = polygon.getPoints();
        GeoPoint topPoint = geoPointList.get(0);
        // Indexes 0, 15, 30 and 45 assume the ring from Polygon.pointsAsCircle, which places 60
        // points clockwise from north. They pick the north, east, south and west points. A polygon
        // with fewer than 46 points throws here.
        GeoPoint rightPoint = geoPointList.get(15);
        GeoPoint bottomPoint = geoPointList.get(30);
        GeoPoint leftPoint = geoPointList.get(45);

        // The box is padded by 5% of the circle's width on each side, and by half its height above
        // only. For example, a circle spanning 0.02° of longitude and 0.01° of latitude gets
        // 0.001° left and right, 0.005° on top, and nothing below.
        double longitudeGap = (rightPoint.getLongitude() - leftPoint.getLongitude()) * 5 / 100;
        double latitudeGap = (topPoint.getLatitude() - bottomPoint.getLatitude())/2;

        BoundingBox boundingBox = new BoundingBox(
                topPoint.getLatitude() + latitudeGap,
                rightPoint.getLongitude() + longitudeGap,
                bottomPoint.getLatitude(),
                leftPoint.getLongitude() - longitudeGap
        );

        mapView.zoomToBoundingBox(boundingBox, true);
    }

    @Override
    public void showWhatsHereFragment(String districtType) {
        Marker circlePoint = new Marker(mapView);
        circlePoint.setInfoWindow(null);
        GeoPoint centroid = null;

        try {
            for (Overlay overlay: mapView.whatsHereOverlay.getItems()) {
                if (overlay instanceof Polygon) {
                    // The radius handle goes on the polygon's first point, which is its
                    // northernmost point, not its centre. If several polygons exist, the last one
                    // wins.
                    centroid = ((Polygon)overlay).getPoints().get(0);
                }

                if (overlay instanceof Marker) {
                    // An earlier radius handle is dropped so that only one is ever added. Removing
                    // from the list while iterating it may throw, and the catch below then ends
                    // the scan silently with whatever centroid was found so far.
                    if (((Marker) overlay).getId().equals("radius_marker")) {
                        mapView.whatsHereOverlay.getItems().remove(overlay);
                    }
                }
            }


        } catch (Exception ignored) {

        }

        if (centroid != null) {
            setupWhRadiusMarker(districtType, circlePoint, centroid);

            mapView.whatsHereOverlay.add(circlePoint);
        }

        MainActivity mainActivity = (MainActivity)getActivity();
        if (mainActivity != null) mainActivity.syncLegendNavigation();

        WhatsHereFragment whatsHereFragment = (WhatsHereFragment) getParentFragmentManager()
                .findFragmentById(R.id.container_whats_here);

        // If the panel already exists, it is only told to reload through the bus. Otherwise it is
        // created with the radius the presenter currently holds.
        if (whatsHereFragment != null) {
            bus.send(new Events.WhatHereLoadedEvent());
        } else {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.container_whats_here, WhatsHereFragment.getFragment(clickOnMapPresenter.getRadius()))
                    .commit();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setupWhRadiusMarker(String districtType, Marker circlePoint, GeoPoint centroidPoint) {
        circlePoint.setPosition(centroidPoint);
        // This id is how showWhatsHereFragment finds and removes the previous handle before adding
        // a new one.
        circlePoint.setId("radius_marker");
        circlePoint.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        circlePoint.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        circlePoint.setIcon(getResources().getDrawable(R.drawable.tool_point));

        circlePoint.setDraggable(true);
        circlePoint.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                double radius = 0f;
                for (Overlay overlay : mapView.whatsHereOverlay.getItems()) {
                    if (overlay instanceof Marker) {
                        Marker centerMarker = (Marker) overlay;
                        if (centerMarker.getId().equals("center_marker")) {
                            // distanceToAsDouble returns metres, so the radius is in metres. If no
                            // marker has the id "center_marker", the radius stays 0 and 0 is still
                            // sent on.
                            radius = marker.getPosition().distanceToAsDouble(centerMarker.getPosition());

                            for (Overlay overlay1 : mapView.whatsHereOverlay.getItems()) {
                                if (overlay1 instanceof Polygon) {
                                    ((Polygon) overlay1).setPoints(Polygon.pointsAsCircle(centerMarker.getPosition(), radius));
                                    break;
                                }
                            }

                            break;
                        }
                    }
                }

                clickOnMapPresenter.setRadius(radius);
                // The int cast truncates, so 123.9 m is reported as 123.
                bus.send(new Events.DragMarkerWhatHereEvent((int) radius));

                mapView.invalidate();
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                double radius = 0f;
                double maxRadius = 0f;
                double minRadius = 30;

                // Any other districtType leaves maxRadius at 0, so every drop is clamped to 0
                // metres. A null districtType throws here.
                switch (districtType) {
                    case "settlement":
                        maxRadius = 1000d;
                        break;
                    case "intersettlement":
                        maxRadius = 3000d;
                        break;
                    case "no_data":
                        maxRadius = 500d;
                        break;
                }

                // only the first marker of the overlay is checked for being the center marker
                for (Overlay overlay : mapView.whatsHereOverlay.getItems()) {
                    if (overlay instanceof Marker) {
                        Marker centerMarker = (Marker) overlay;
                        if (centerMarker.getId().equals("center_marker")) {
                            radius = marker.getPosition().distanceToAsDouble(centerMarker.getPosition());

                            for (Overlay overlay1 : mapView.whatsHereOverlay.getItems()) {
                                if (overlay1 instanceof Polygon) {

                                    if (radius > maxRadius) {
                                        radius = maxRadius;
                                        Toast.makeText(getActivity(), "Радиус должен быть не больше " + Double.valueOf(maxRadius).intValue() + " метров", Toast.LENGTH_LONG).show();
                                        ((Polygon) overlay1)
                                                .setPoints(Polygon.pointsAsCircle(centerMarker.getPosition(), radius));

                                    } else if (radius < minRadius) {
                                        radius = minRadius;
                                        Toast.makeText(getActivity(), "Радиус должен быть не меньше " + Double.valueOf(minRadius).intValue() + " метров", Toast.LENGTH_LONG).show();
                                        ((Polygon) overlay1)
                                                .setPoints(Polygon.pointsAsCircle(centerMarker.getPosition(), radius));
                                    }

                                    // The handle is moved back to the circle's first
                                    // (northernmost) point. After clamping it then sits on the
                                    // redrawn edge, not where it was dropped.
                                    marker.setPosition(((Polygon) overlay1).getPoints().get(0));

                                    bus.send(new Events.DragMarkerEndWhatHereEvent());

                                    // Tables from the previous radius are removed before the info
                                    // is loaded again for the new one.
                                    for (TableSimpleModel table : repository.layersManager.whLegend) {
                                        removeWhTable(table.getId());
                                    }

                                    customLayersPresenter.loadWhatsHereInfo((int) Math.round(radius));

                                    break;
                                }
                            }
                        }
                        break;
                    }
                }

                clickOnMapPresenter.setRadius(radius);
                clickOnMapPresenter.zoomMapToRadiusCircle();

                bus.send(new Events.DragMarkerWhatHereEvent((int) radius));

                customLayersPresenter.loadWhatsHereInfo((int) radius);

                mapView.invalidate();
            }
        });
    }

    @Override
    public void closeWhatsHereFragment(boolean notify) {
        // Pending what's-here work is disposed first, so late results cannot refill the legend
        // while it is being torn down.
        customLayersPresenter.disposeWhatsHere(null);
        // The tables are removed while whLegend still lists them. Clearing the list first would
        // leave their overlays on the map.
        for (TableSimpleModel table : repository.layersManager.whLegend) {
            removeWhTable(table.getId());
        }
        repository.layersManager.whLegend.clear();
        repository.layersManager.removeCustomLayer(FolderType.WHATS_HERE);

        customLayersPresenter.removeBusStopsLayer();

        clickOnMapPresenter.setWhatsHereMarkerShown(false);

        customLayersPresenter.getViewState().loading(FolderType.WHATS_HERE, View.GONE);

        Fragment wrapperFragment = getParentFragmentManager()
                .findFragmentById(R.id.container_whats_here);

        if (wrapperFragment != null) {
            getParentFragmentManager().beginTransaction()
                    .remove(wrapperFragment)
                    .commit();
        }

        // With the cache emptied, a later setBusStopsLayer(true) finds no bus stops and only
        // clears that layer.
        repository.resourceCache.whatsHere = null;

        // notify only controls whether the activity's legend navigation is resynced. Everything
        // else is cleared either way.
        if (notify) {
            MainActivity activity = (MainActivity)getActivity();
            if (activity != null) activity.syncLegendNavigation();
        }

    }

    @Override
    public void setBusStopsLayer(boolean isVisible) {
        BusStops busStops = null;
        if (repository.resourceCache.whatsHere != null) {
            busStops = repository.resourceCache.whatsHere.getBusStops();
        }

        // If the layer is visible but the cache holds no bus stops, the else branch runs and the
        // layer is cleared.
        if (isVisible && busStops != null) {
            MyMapView.Util.getOverlayComputation(this, busStops.getTableId(), busStops.getGeoJson(),
                    getResources().getDisplayMetrics().density)
                    .subscribe(new SingleObserver<Pair<FolderOverlay, GeoPoint>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Progress is shown on subscribe and hidden on both success and error,
                            // so it cannot stay on after either outcome.
                            setHandlingProgressVisibility(true);
                        }

                        @Override
                        public void onSuccess(Pair<FolderOverlay, GeoPoint> folderOverlayGeoPointPair) {
                            setHandlingProgressVisibility(false);

                            FolderOverlay folderOverlay = folderOverlayGeoPointPair.first;
                            GeoPoint mapCenter = folderOverlayGeoPointPair.second;
                            mapView.busStopsOverlay.add(folderOverlay);

                            mapView.invalidate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            setHandlingProgressVisibility(false);
                            customLayersPresenter.getViewState().showError(Util.check(e));
                        }
                    });
        } else {
            mapView.busStopsOverlay.getItems().clear();
            mapView.invalidate();
        }
    }

    @Override
    public void showError(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * These values select which kind of overlay MyMapView.Util.createCustomOverlay builds from a
     * GeoJSON string.
     */
    public enum CustomOverlay {
        PICTURES, NEWS, EVENTS, PLACES, CARTOGRAM
    }

    @Override
    public void addStareObject(Integer layerId, Geometry geometry, BoundingBox boundingBox, Drawable marker, boolean feedback) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE, which show and hide progress
        // around the insertion.
        loading(0);
        if (mapView != null) {
            if (mapView.stareFolder != null) {

                // An explicit marker icon, or the user-layers id, selects the user-layer drawing
                // path even when feedback is set.
                if (marker != null || layerId == Constants.ID_USER_LAYERS) {
                    mapView.stareFolder.addStareObjectUserLayer(mapView, layerId, geometry, marker);
                } else
                mapView.stareFolder.addStareObject(mapView, layerId, geometry, feedback);

                // Points are centred at a fixed zoom using the date-line-aware centre. Any other
                // geometry gets zoom 9 on the plain box centre.
                if (geometry.getGeometryType().equals("Point")) {
                    if (mapView != null) {
                        if (mapController != null) {
                            if (layerId == 19888)
                                mapController.setZoom((double) getResources().getInteger(R.integer.medium_zoom_14));
                            else
                                mapController.setZoom((double) getResources().getInteger(R.integer.big_zoom));
                            mapController.setCenter(boundingBox.getCenterWithDateLine());
                        }
                    }
                } else {
                    if (mapView.stareFolder != null) { // zoom to data
                        if (mapView != null) {
                            if (mapController != null) {
                                mapController.setZoom(9.0);
                                mapController.setCenter(boundingBox.getCenter());
                            }
                        }
                    }
                }
                if (mapView != null) {
                    mapView.invalidate();
                }
            }
        }
        loading(8);
    }

    @Override
    public void showUserLayer(LayerFromServer item) {
        UserLayersFragment umf = UserLayersFragment.newInstance(item);
        customLayersPresenter.getViewState().showInfo(umf);
    }

    @Override
    public void showEventInfo(String eventId) { customLayersPresenter.showEvent(eventId); }

    @Override
    public void addYandexObject(double lat, double lon) {
        if (mapView != null) {
            if (mapView.yandexFolder != null) {
                Marker marker = new Marker(mapView);
                GeoPoint foundPoint = new GeoPoint(lat, lon);
                marker.setPosition(foundPoint);
                marker.setInfoWindow(null);
                marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_yandex_object));
                mapView.yandexFolder.add(marker);
                if (mapController != null) {
                    mapController.setZoom((double) getResources().getInteger(R.integer.medium_zoom));
                    mapController.setCenter(foundPoint);
                }
                mapView.invalidate();
            }
        }
    }

    @Override
    public void addRouteStareObject(Geometry geometry) {
        // The folder is cleared first, so only one route point is shown at a time.
        mapView.stareFolder.clear();
        Marker marker = new Marker(mapView, getContext());
        marker.setInfoWindow(null);
        marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_b));
        // JTS stores longitude in x and latitude in y, so they are swapped into GeoPoint's (lat,
        // lon) order.
        marker.setPosition(new GeoPoint(geometry.getCoordinate().y, geometry.getCoordinate().x));
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        mapView.stareFolder.addPoint(0, marker);

        if (mapView != null) {
            if (mapController != null) {
                mapController.setZoom(14.0);
                mapController.setCenter(marker.getPosition());
            }
        }
        if (locationSearchPresenter != null) {
            locationSearchPresenter.getViewState().useRouteStareLocationSearchTool();
        }
    }

    @Override
    public void cameraOnGeoJson(String geoJson) {
        JsonObject objectGeoJson = (JsonObject)new JsonParser().parse(geoJson);
        if (objectGeoJson != null) {
            JsonArray coordinates = objectGeoJson.getAsJsonArray("features");
            // With several features the map shows the home extent. With zero features the camera
            // is left unchanged.
            if (coordinates.size() > 1) {
                zoomToHomeExtent(); // если больше объектов чем 1 то зумим на весь экстэнт
            } else if (coordinates.size() == 1) { // если 1 объект то цетруемся на него
                coordinates = coordinates.get(0).getAsJsonObject().get("geometry").getAsJsonObject()
                        .getAsJsonArray("coordinates");
                if (mapController != null) {
                    mapController.setZoom((double) getResources().getInteger(R.integer.medium_zoom));
                    // GeoJSON coordinates are [longitude, latitude], so index 1 is passed as
                    // latitude. This reads a single position, so only a Point feature works. Other
                    // geometry types fail on getAsDouble.
                    mapController.setCenter(new GeoPoint(coordinates.get(1).getAsDouble(),
                            coordinates.get(0).getAsDouble()));
                }
            }
        }
    }

    @Override
    public void cameraOnGeoJsonList(String geoJson) {
        JsonObject objectGeoJson = (JsonObject)new JsonParser().parse(geoJson);
        if (objectGeoJson != null) {
            JsonArray coordinates = objectGeoJson.getAsJsonArray("features");
            if (coordinates.size() > 1) {
                BoundingBox box = Util.createBoundingBox(coordinates);
                // increaseByScale(2) doubles the box around its centre, leaving margin around the
                // features. The zoom is not animated.
                mapView.zoomToBoundingBox(box.increaseByScale(2), false); // если больше объектов чем 1 то зумим на изображенные объекты
                mapView.invalidate();
            } else { // если 1 объект то цетруемся на него
                // Zero features also come here, and cameraOnGeoJson leaves the camera alone in
                // that case.
                cameraOnGeoJson(geoJson);
            }
        }
    }

    @Override
    public void addNews(String geoJson, List<String> list) {
        // Nothing is drawn unless the news layer is switched on. The clustering setting is re-read
        // on every call.
        if (repository.layersManager.newsOnMap) {
            loading(FolderType.NEWS, 8);
            if (mapView != null) {
                mapView.newsContainer.checkSetting(new SettingsUtil(requireContext())
                        .getSettingValueByKey("clustering_news"));
                mapView.newsContainer.showNewsOnMap(MyMapView.Util.createCustomOverlay(this, CustomOverlay.NEWS,
                        geoJson, list));
                mapView.invalidate();
                // The legend count is the number of ids in list, not the number of features in
                // geoJson.
                repository.layersManager.addToLegend(FolderType.NEWS, Integer.valueOf(list.size()));
                ((MainActivity) getActivity()).syncLegendNavigation();
            }
        }
    }

    @Override
    public void addEvents(String geoJson, List<String> list) {
        // Nothing is drawn unless the events layer is switched on. The clustering setting is
        // re-read on every call.
        if (repository.layersManager.eventsOnMap) {
            loading(FolderType.EVENTS, 8);
            if (mapView != null) {
                mapView.eventsContainer.checkSetting(new SettingsUtil(requireContext())
                        .getSettingValueByKey("clustering_events"));
                mapView.eventsContainer.showEventsOnMap(MyMapView.Util.createCustomOverlay(this, CustomOverlay.EVENTS,
                        geoJson, list));
                mapView.invalidate();
                repository.layersManager.addToLegend(FolderType.EVENTS, Integer.valueOf(list.size()));
                ((MainActivity) getActivity()).syncLegendNavigation();
            }
        }
    }

}

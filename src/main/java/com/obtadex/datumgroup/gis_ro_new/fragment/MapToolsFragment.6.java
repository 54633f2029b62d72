package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.ToggledToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBinding;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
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
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * Map screen fragment that acts as the view for several Moxy presenters: routing, stored routes,
 * measurement, search and buffer zones. It draws their results into the folders of the map view.
 * Bubble views are looked up through Util on the hosting MainActivity, so bubble code expects that
 * activity.
 */
public class MapToolsFragment extends MvpAppCompatFragment implements IMapManipulator, TableLayersView,
        CustomLayersView, ClickOnMapView, RoadToolsView, MeasurementToolsView, LocationSearchView, BufferZoneToolsView, TilesView,
        EventsView, MyMapView.OnTapListener, MapListener, MvpView, UpdateTransportLocationView, UserLayersListMapView, UtilMapToolsView {
    // region VARS
    private FragmentMapToolsBinding binding;
    public MyMapView mapView;
    public View bubble;
    public View bufferRouteZoneList;
    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;
    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;
    @InjectPresenter
    public RoadToolsPresenter roadToolsPresenter;
    @InjectPresenter
    public MeasurementToolsPresenter measurementToolsPresenter;
    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;
    @InjectPresenter
    public BufferZoneToolsPresenter bufferZoneToolsPresenter;
    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;
    private IMapController mapController;
    // endregion

    @Override
    public void checkRouteTool(int index, boolean isEnabled) {
        // Only the enabling call does anything. Turning a route tool on closes the buffer-zone and
        // measurement presenters so they don't stay active alongside routing.
        if (isEnabled) {
            ToggledToolMenuItem toolMenuItem = (ToggledToolMenuItem) getRoutingMenuItem().dropMenu.get(index);
            toolMenuItem.setActive(true);
            bufferZoneToolsPresenter.closePresenter();
            measurementToolsPresenter.closePresenter();
        }
    }

    @Override
    public void showRoadToolDropMenu(boolean isOn) {
        getRoutingMenuItem().dropMenu(isOn);
    }

    @Override
    public void addWay(Road road) {
        // Only status 0 draws a route. Statuses -1 and 2 drop the bubble and the route and show
        // different messages. Any other status is ignored.
        switch (road.mStatus) {
            case 0:
                mapView.routeFolder.setOverlay(road);
                mapView.invalidate();
                addRouteBubble();

                // The zone is regenerated only when the route buffer-zone switch is on. The old
                // zone is cleared first so it is not shown against the new route.
                if (binding.RouteBufferZone.isChecked()) {
                    mapView.routeFolder.clearBufferZone();
                    showBZProgressBubble(true);
                    // The zone is generated on the computation scheduler and applied on the main
                    // thread. The radius defaults to 100 when "bz_radius" has never been saved.
                    Single.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            mapView.routeFolder.generateBufferZone(preferences.getInt("bz_radius", 100));
                            return true;
                        }
                    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // Push the new zone first, then refresh, then hide the
                                    // spinner. The spinner stays up until the refresh has been
                                    // requested.
                                    uploadBufferZone();
                                    upload();
                                    showBZProgressBubble(false);
                                }
                            });
                }

                mapView.routeFolder.clarifyPositionMarkers();
                mapView.routeFolder.redrawMarkers();
                break;
            case -1:
                Util.removeBubble((MainActivity) getActivity());
                roadToolsPresenter.getViewState().removeWay();
                Toast.makeText(getContext(), R.string.bad_road, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Util.removeBubble((MainActivity) getActivity());
                roadToolsPresenter.getViewState().removeWay();
                Toast.makeText(getContext(), R.string.error_none_internet_maybe, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void addStareWay(Road road) {
        mapView.stareFolder.clear();
        mapView.stareFolder.setOverlay(road, preferences.getInt("bz_radius", 100));
        locationSearchPresenter.getLocation(false);
        mapView.invalidate();
        // JTS coordinates are x = longitude, y = latitude. For nodes (lon 30, lat 50) and (lon 31,
        // lat 51), the envelope spans X 30..31 and Y 50..51.
        Coordinate[] coordinates = new Coordinate[road.mNodes.size()];
        for (int i = 0; i < road.mNodes.size(); i++)
            coordinates[i] = new Coordinate(road.mNodes.get(i).mLocation.getLongitude(),
                    road.mNodes.get(i).mLocation.getLatitude());
        LineString lineString = new GeometryFactory().createLineString(coordinates);
        Envelope envelope = lineString.getEnvelopeInternal();
        BoundingBox bb = new BoundingBox(envelope.getMinY(), envelope.getMinX(), envelope.getMaxY(), envelope.getMaxX());

            // Fit the route, then step out one zoom level for margin, e.g. 14.0 becomes 13.0. The
            // final fit to the road's own box with a 100 px border is applied after this.
            if (mapView != null && mapController != null) {
                mapView.zoomToBoundingBox(bb, false);
                mapController.zoomTo(mapView.getZoomLevelDouble() - 1.0);
            }
        // End markers are only placed when the road has at least two nodes. The marker at stare
        // index 0 sits on the first node and the one at index 1 on the last; showWay relies on
        // both indices.
        if (coordinates.length > 1) {
            Marker marker = new Marker(mapView);
            marker.setInfoWindow(null);
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_b));
            marker.setAnchor(0.5f, 1f);
            marker.setPosition(new GeoPoint(coordinates[0].y, coordinates[0].x));
            mapView.stareFolder.addPoint(0, marker);

            marker = new Marker(mapView);
            marker.setInfoWindow(null);
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_a));
            marker.setAnchor(0.5f, 1f);
            marker.setPosition(new GeoPoint(coordinates[coordinates.length - 1].y, coordinates[coordinates.length - 1].x));
            mapView.stareFolder.addPoint(1, marker);
        }
        mapView.stareFolder.redrawMarkers();
        mapView.zoomToBoundingBox(road.mBoundingBox, false, 100);
        mapView.invalidate();
    }

    @Override
    public void showWay(Road road) {
        // Only a stare route that already has its two end markers can be reshown. Otherwise the
        // call is silently ignored.
        if (mapView != null && mapView.stareFolder != null && mapView.stareFolder.getMarkers() != null && mapView.stareFolder.getMarkers().size() > 1) {
            mapView.stareFolder.setOverlay(road, preferences.getInt("bz_radius", 100));
            locationSearchPresenter.getLocation(false);
            customLayersPresenter.setRoad(road);
            Coordinate[] coordinates = new Coordinate[road.mNodes.size()];
            for (int i = 0; i < road.mNodes.size(); i++)
                coordinates[i] = new Coordinate(road.mNodes.get(i).mLocation.getLongitude(),
                        road.mNodes.get(i).mLocation.getLatitude());
            LineString lineString = new GeometryFactory().createLineString(coordinates);
            Envelope envelope = lineString.getEnvelopeInternal();
            BoundingBox bb = new BoundingBox(envelope.getMinY(), envelope.getMinX(), envelope.getMaxY(), envelope.getMaxX());

            mapView.zoomToBoundingBox(bb, false);
            if (mapController != null)
                mapController.zoomTo(mapView.getZoomLevelDouble() - 1.0);

            ((Marker) mapView.stareFolder.getMarkers().get(0)).setPosition(road.mNodes.get(0).mLocation);
            ((Marker) mapView.stareFolder.getMarkers().get(1)).setPosition(road.mNodes.get(road.mNodes.size() - 1).mLocation);

            mapView.stareFolder.redrawMarkers();
            mapView.zoomToBoundingBox(road.mBoundingBox, false, 100);
            mapView.invalidate();
        }
    }

    @Override
    public void addStareObjectWay(Road road) {
        switch (road.mStatus) {
            case 0:
                customLayersPresenter.getViewState().showWay(road);
                break;
            case -1:
                Util.removeBubble((MainActivity) getActivity());
                roadToolsPresenter.getViewState().removeWay();
                // On failure while an ObjectViewFragment holds the container: if it is hidden, go
                // back and show the error. If it is visible, only the bubble and route are
                // removed. With any other fragment, the stare folder is cleared.
                if (getParentFragmentManager().findFragmentById(R.id.container) != null &&
                        getParentFragmentManager().findFragmentById(R.id.container) instanceof ObjectViewFragment) {
                    if (!getParentFragmentManager().findFragmentById(R.id.container).isVisible()) {
                        getActivity().onBackPressed();
                        Toast.makeText(getContext(), R.string.bad_road, Toast.LENGTH_SHORT).show();
                    }
                }else clearFolder(FolderType.STARE);
                break;
            case 2:
                Util.removeBubble((MainActivity) getActivity());
                roadToolsPresenter.getViewState().removeWay();
                if (getParentFragmentManager().findFragmentById(R.id.container) != null &&
                        getParentFragmentManager().findFragmentById(R.id.container) instanceof ObjectViewFragment) {
                    if (!getParentFragmentManager().findFragmentById(R.id.container).isVisible()) {
                        getActivity().onBackPressed();
                        Toast.makeText(getContext(), R.string.error_road, Toast.LENGTH_SHORT).show();
                    }
                }else clearFolder(FolderType.STARE);
                break;
        }
    }

    @Override
    public void removeWay() {
        // Order matters. The cleared route is pushed to the buffer zone before the layer cache and
        // table layers are reset and the map refreshed.
        showRouteBubble(false);
        mapView.routeFolder.clear();
        uploadBufferZone();
        Util.removeBubble((MainActivity) getActivity());
        repository.layersManager.clearCache();
        tableLayersPresenter.getViewState().clearTableLayers();
        upload();
        // Unchecking the switch stops the next route from generating a buffer zone automatically.
        binding.RouteBufferZone.setChecked(false);
        mapView.invalidate();
    }

    @Override
    public void removeStareObjectWay() {
        mapView.stareFolder.clear();
        mapView.invalidate();
    }

    @Override
    public void addRouteMarker(final int index, GeoPoint geoPoint) {
        Marker marker = new Marker(mapView);
        marker.setDraggable(true);
        marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                GeoPoint startGeoPoint = marker.getPosition();

                if (mapView != null && mapView.routeFolder.getGeoPoints() != null)
                    for (int i = 0; i < mapView.routeFolder.getGeoPoints().size(); i++) {
                        GeoPoint geoPoint = mapView.routeFolder.getGeoPoints().get(i);
                        // Compares the stored points with the dragged marker's start position in
                        // integer E6 units, i.e. degrees × 1 000 000.
                        if (geoPoint.getLatitudeE6() == startGeoPoint.getLatitudeE6()) {
                            int longitude = geoPoint.getLongitudeE6();
                            int curLongitude = startGeoPoint.getLongitudeE6();
                        }
                    }
            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                if (mapView != null && mapView.routeFolder.getMarkers() != null) {
                    // A dragged marker is removed and re-inserted at the same index with its new
                    // position, then the route is requested again. The drop menu's active index
                    // selects the tool. For example, dragging the end marker of three (index 2)
                    // leaves two points, so re-adding at index 2 counts as appending and it keeps
                    // the end icon.
                    int indexMarker = mapView.routeFolder.getMarkers().indexOf(marker);
                    roadToolsPresenter.getViewState().removeRouteMarker(indexMarker);
                    roadToolsPresenter.getViewState().addRouteMarker(indexMarker, marker.getPosition());
                    roadToolsPresenter.getRoad(mapView.routeFolder.getGeoPoints(), getRoutingMenuItem().getActiveIndexOfDropMenu());
                }
            }
        });
        marker.setInfoWindow(null);
        marker.setPosition(geoPoint);
        // Index 0 is the start and gets a bottom-anchored icon. An index equal to the current
        // point count appends a new end. Any other index is an intermediate point with a centred
        // icon.
        if (index == 0) {
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_a));
            marker.setAnchor(0.5f, 1f);
        } else if (index == mapView.routeFolder.getGeoPoints().size()) {
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_b));
            marker.setAnchor(0.5f, 1f);
            List<Marker> markerList = mapView.routeFolder.getMarkers();
            // When a new end is appended, every marker but the first becomes an intermediate
            // point. This strips the end icon from the previous end.
            for (int i = 1; i < markerList.size(); i++) {
                markerList.get(i).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.tool_point));
                markerList.get(i).setAnchor(0.5f, 0.5f);
            }
        } else {
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.tool_point));
            marker.setAnchor(0.5f, 0.5f);
        }
        mapView.routeFolder.addPoint(index, marker);
        mapView.invalidate();
    }

    @Override
    public void removeRouteMarker(int numPoint) {
        mapView.routeFolder.removePoint(numPoint);
        mapView.invalidate();
    }

    @Override
    public void clearRoadToolsPresenter() {
        removeWay();
        getRoutingMenuItem().turnOff();
    }

    public void addRoutePoint(GeoPoint geoPoint) {
        // At most five route points. Each tap appends at the end. A route is requested only once
        // the folder holds two or more points, so the first tap just places the start.
        if (mapView.routeFolder.getGeoPoints().size() < 5) {
            roadToolsPresenter.getViewState().addRouteMarker(mapView.routeFolder.getGeoPoints().size(), geoPoint);
            if (mapView.routeFolder.getGeoPoints().size() > 1) {
                roadToolsPresenter.getRoad(mapView.routeFolder.getGeoPoints(), getRoutingMenuItem().getActiveIndexOfDropMenu());
            }
        } else {
            Toast.makeText(getContext(), R.string.point_limit, Toast.LENGTH_SHORT).show();
        }
    }

    private void setRouteData(View bubble) {
        if (bubble != null) {
            EditText routeRadius = bubble.findViewById(R.id.radius);
            if (routeRadius != null) {
                // Filled before the text watcher is attached, so setting the saved radius does not
                // trigger a buffer-zone rebuild.
                routeRadius.setText(String.valueOf(preferences.getInt("bz_radius", 100)));
            }
        }
    }

    private void showBZProgressBubble(boolean isShow) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            View bubble = Util.getBubble(activity);
            if (bubble != null) {
                ProgressBar bar = bubble.findViewById(R.id.bubble_bz_progress);
                ImageView image = bubble.findViewById(R.id.bubble_bz_image);
                if (bar != null && image != null) {
                    // The progress bar and the image swap visibility. Nothing happens when the
                    // fragment is detached or no bubble is shown.
                    bar.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    image.setVisibility(isShow ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    private void addNewRouteBubble() {
        View bubble = Util.addBubble(R.layout.bubble_temp, (MainActivity) getActivity());
        if (bubble == null) {
            // A new route bubble cannot work without its layout, so a missing bubble fails here at
            // once.
            throw new NullPointerException("Bubble is null for layout R.layout.bubble_temp");
        }
        setRouteData(bubble);
        View close = bubble.findViewById(R.id.close);
        close.setOnClickListener(view -> roadToolsPresenter.closePresenter());
        EditText radius = bubble.findViewById(R.id.radius);
        radius.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                radius.setError(null);
                disposeSearchMarkers();
                clearTableLayers();

                String temp = radius.getText().toString().trim();
                // An empty field counts as 100. Unparsable text keeps -1 and falls into the branch
                // below.
                int r = -1;
                try {
                    r = Integer.parseInt(temp.isEmpty() ? "100" : temp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    radius.setError(getString(R.string.int_error));
                }

                // Zero, negative or unparsable input is replaced by 1000, with an error shown for
                // 2.5 s. The setText call re-enters this watcher, but 1000 parses cleanly, so it
                // does not loop.
                if (r <= 0) {
                    r = 1000;
                    radius.setText(String.valueOf(r));
                    radius.setError(getString(R.string.radius_limit));
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> radius.setError(null), 2500);
                }

                // Every accepted value is saved as "bz_radius", which the rest of the fragment
                // reads with a default of 100.
                preferences.edit().putInt("bz_radius", r).apply();
                // Regenerates the zone with the new radius only while a buffer zone is in use, on
                // the same worker-then-main-thread path as addWay.
                if (repository.layersManager.isBufferZoneUsed()) {
                    mapView.routeFolder.clearBufferZone();
                    showBZProgressBubble(true);
                    int radiusValue = r;
                    Single.fromCallable(() -> {
                        mapView.routeFolder.generateBufferZone(radiusValue);
                        return true;
                    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                uploadBufferZone();
                                upload();
                                showBZProgressBubble(false);
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bubble.findViewById(R.id.list_layout).setOnClickListener(v -> showList());
        bubble.findViewById(R.id.bz_layout).setOnClickListener(view -> {
            View bub = Util.getBubble((MainActivity) requireActivity());
            if (bub != null) {
                // Tapping toggles the radius panel: it is shown when currently hidden and hidden
                // otherwise.
                boolean isShow = bub.findViewById(R.id.radius_layout).getVisibility() == View.GONE;
                roadToolsPresenter.onBufferZoneCheckedChanged(bub, isShow);
            }
        });
        bufferRouteZoneList = bubble.findViewById(R.id.show_list_buffer_zone);
        // The buffer-zone list button is hidden when the legend is empty.
        if (repository.layersManager.getLegend().size() == 0) {
            bufferRouteZoneList.setVisibility(View.GONE);
        }
        bufferRouteZoneList.setOnClickListener(v ->
                NavigationUtil.replaceFragment(this.getActivity().getSupportFragmentManager(), new BufferListTablesFragment()));
    }

    private void addOldRouteBubble() {
        Util.getBubble((MainActivity) getActivity());
    }

    private void addRouteBubble() {
        // With exactly two markers and no bubble, a new bubble is built. When a bubble already
        // exists and there are two or more markers, it is reused. More than two markers without a
        // bubble also build one. Fewer than two markers do nothing.
        int countPoints = mapView.routeFolder.getMarkers().size();
        if (countPoints == 2 && Util.getBubble((MainActivity) getActivity()) == null) {
            Util.showBubble((MainActivity) getActivity(), true);
            addNewRouteBubble();
        } else if (countPoints >= 2 && Util.getBubble((MainActivity) getActivity()) != null) {
            Util.showBubble((MainActivity) getActivity(), true);
            addOldRouteBubble();
        } else if (countPoints > 2) {
            Util.showBubble((MainActivity) getActivity(), true);
            addNewRouteBubble();
        }
    }

    public void showRouteBubble(boolean isShow) {
        View bubble = Util.getBubble((MainActivity) getActivity());
        if (bubble != null) {
            View radiusLayout = bubble.findViewById(R.id.radius_layout);
            if (radiusLayout != null) {
                radiusLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void dropMeasurementMenu(boolean isOn) {
        getMeasurementMenuItem().dropMenu(isOn);
    }

    @Override
    public void useMeasurementTool(boolean use) {
        // Enabling measurement closes the route drop menu. Disabling clears the measurement
        // drawing and closes its presenter.
        if (use) {
            getRoutingMenuItem().dropMenu(false);
        } else {
            measurementToolsPresenter.getViewState().clearMeasurementFolder();
            measurementToolsPresenter.closePresenter();
        }
    }
}

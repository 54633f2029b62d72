package com.obtadex.datumgroup.gis_ro_new.fragment;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBinding;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UpdateTransportLocationPresenter;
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
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * Hosts the map view and carries out the map work for the layer, table, buffer zone, routing,
 * search and measurement presenters.
 */
public class MapToolsFragment extends MvpAppCompatFragment implements
        IMapManipulator,
        CustomLayersView, TilesView, EventsView, UpdateTransportLocationView, UserLayersListMapView,
        TableLayersView, ClickOnMapView, UtilMapToolsView,
        MeasurementToolsView, BufferZoneToolsView, LocationSearchView, RoadToolsView,
        MyMapView.OnTapListener, MapListener, MvpView {

    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;

    private IMapController mapController;
    private FragmentMapToolsBinding binding;
    public MyMapView mapView;
    private MainActivity mainActivity;

    public View bufferRouteZoneList;
    public View bufferZoneList;

    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;
    @InjectPresenter
    public BufferZoneToolsPresenter bufferZoneToolsPresenter;
    @InjectPresenter
    public UpdateTransportLocationPresenter updateTransportLocationPresenter;
    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;
    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;
    @InjectPresenter
    public RoadToolsPresenter roadToolsPresenter;

    private boolean loadCustomOverlay;
    private boolean loadTable;

    @Override
    public void showPlacesOfEvents(String filter) {
        if (mapView == null) {
            return;
        }

        // A null or empty filter clears the event places layer instead of loading it.
        if (filter != null && !filter.isEmpty()) {
            loading(FolderType.EVENT_PLACES, View.VISIBLE);
            if (mapView != null) {
                mapView.placesClusterer.getItems().clear();
                mapView.placesClusterer.addAll(MyMapView.Util.createCustomOverlay(this, CustomOverlay.PLACES, filter, null));
                // The legend entry is added after the clusterer is refilled.
                repository.layersManager.addToLegend(FolderType.EVENT_PLACES);
            }
        } else {
            mapView.placesClusterer.getItems().clear();
            repository.layersManager.removeCustomLayer(FolderType.EVENT_PLACES);
            customLayersPresenter.getViewState().showInfoOfPlace(null);
            InfoWindow.closeAllInfoWindowsOn(mapView);
        }

        // Both the clusterer and the map are redrawn after either branch.
        mapView.placesClusterer.invalidate();
        mapView.invalidate();
        ((MainActivity) getActivity()).syncLegendNavigation();
    }

    @Override
    public void showInfoOfPlace(Marker marker) {
        if (mapView != null) {
            if (marker != null) {
                showInfoWindow(marker.getSnippet(), mapView.placesClusterer.getItems());
            } else {
                InfoWindow.closeAllInfoWindowsOn(mapView);
            }
        }
    }

    /**
     * A null id closes all info windows on the map.
     */
    @Override
    public void showShortItemInfo(String id) {
        if (mapView != null) {
            if (id != null) {
                // Only one level is flattened: the direct items of clusterers and folders found in
                // both table overlays. Top-level overlays of any other type are not searched.
                List<Overlay> overlaysWhereTheIdIsStored = new ArrayList<>();
                List<Overlay> tmpList;
                List<Overlay> all = new ArrayList<>();
                all.addAll(mapView.tablesOverlay.getItems());
                all.addAll(mapView.whTablesOverlay.getItems());
                for (Overlay ov : all) {
                    if (ov instanceof RadiusMarkerClusterer) {
                        // A raw cast lets the clusterer's marker list join the overlay list.
                        tmpList = (List) ((RadiusMarkerClusterer) ov).getItems();
                        overlaysWhereTheIdIsStored.addAll(tmpList);
                    } else if (ov instanceof FolderOverlay) {
                        tmpList = (List) ((FolderOverlay) ov).getItems();
                        overlaysWhereTheIdIsStored.addAll(tmpList);
                    }
                }
                showInfoWindow(id, overlaysWhereTheIdIsStored);
            } else {
                InfoWindow.closeAllInfoWindowsOn(mapView);
            }
        }
    }

    /**
     * Holds only the latest info-window lookup.
     */
    Disposable disposableInfoWindow;

    // Looks up the overlay whose snippet matches off the main thread, then opens its info window.
    private void showInfoWindow(String id, List<? extends Overlay> overlays) {
        // Disposing the previous lookup means only the most recent request can open a window. A
        // slower older search can no longer pop up after a newer one.
        Util.dispose(disposableInfoWindow);
        disposableInfoWindow = Single.create((SingleEmitter<Overlay> emitter) -> {
            for (Overlay ov : overlays) {
                OverlayWithIW m;
                if (ov instanceof OverlayWithIW) {
                    m = (OverlayWithIW) ov;
                } else if (ov instanceof FolderOverlay) {
                    // A folder stands in for its first item, and that item must itself carry an
                    // info window. An empty folder throws here, and Single.create routes the throw
                    // to the error consumer, so nothing opens and the failure is only logged.
                    m = ((OverlayWithIW) ((FolderOverlay) ov).getItems().get(0));
                } else {
                    throw new ClassCastException("Unexpected overlay type for showing the info window: " + ov);
                }
                String snip = m.getSnippet();
                // Every scanned overlay needs a non-null snippet. A null snippet throws, and the
                // search ends with a logged error even if a later overlay would have matched.
                if (snip.equals(id)) {
                    emitter.onSuccess(m);
                    return;
                }
            }
            // No overlay matched, so no info window opens and the lookup only writes a log line.
            emitter.onError(new NoSuchElementException());
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ov -> {
                    // Only markers, polygons and polylines open a window here. Any other
                    // OverlayWithIW that matches is passed over without effect.
                    if (ov instanceof Marker) {
                        ((Marker) ov).showInfoWindow();
                    } else if (ov instanceof Polygon) {
                        ((Polygon) ov).showInfoWindow();
                    } else if (ov instanceof Polyline) {
                        ((Polyline) ov).showInfoWindow();
                    }
                }, throwable -> Log.e("MapToolsFragment", "showInfoWindow: ", throwable));
    }

    @Override
    public void addUserLayers() {
        loading(View.VISIBLE);
        mainActivity.syncLegendNavigation();
        mapView.userLayersFolder.getItems().clear();
        Map<Group, List<LayerFromServer>> layers = repository.layersManager.getLegendUserLayers();
        // Icons are squares of 48 dp. On a screen with density 2.0 this gives 96 × 96 px.
        int px = Util.convertDpToPx(this.getContext(), 48);
        for (Group g : layers.keySet()) {
            List<LayerFromServer> data = layers.get(g);
            if (data == null || data.size() == 0) {
                continue;
            }

            for (LayerFromServer l : data) {
                Marker m = new Marker(mapView);
                m.setId(l.getId().toString());
                m.setTitle(l.getProperties().getTitle());
                // Without an info window, a tap goes only to the listener below. That listener
                // returns true to consume the tap and opens the layer's details fragment instead.
                m.setInfoWindow(null);
                m.setAnchor(0.5f, 0.5f);
                m.setOnMarkerClickListener((marker, mapView) -> {
                    Fragment fragment = new UserLayersFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("user_layer", l);
                    fragment.setArguments(args);
                    customLayersPresenter.getViewState().showInfo(fragment);
                    return true;
                });
                Drawable iconD = new BitmapDrawable(getResources(),
                        Bitmap.createScaledBitmap(l.getPhotoForMarker(), px, px, false));
                m.setIcon(iconD);
                List<Double> coords = l.getGeometry().getCoordinates();
                // Coordinates arrive longitude first, while GeoPoint takes latitude first. For
                // example, [37.6, 55.7] becomes GeoPoint(55.7, 37.6).
                m.setPosition(new GeoPoint(coords.get(1), coords.get(0)));
                mapView.userLayersFolder.add(m);
            }
        }

        mapView.userLayersFolder.invalidate();
        mapView.invalidate();
        loading(View.INVISIBLE);
    }

    @Override
    public void loading(FolderType layer, int state) {
        switch (layer) {
            case NEWS:
            case EVENTS:
            case PICTURES:
                // The shared progress indicator belongs to the table load while loadTable is true.
                // Finishing these layers then leaves it visible.
                loadCustomOverlay = View.VISIBLE == state;
                if (!loadTable) {
                    mainActivity.loadingProgress.setVisibility(state);
                }
                break;
            // Cadastre has its own progress view and does not touch loadCustomOverlay.
            case CADASTR:
                binding.cadastrProgress.setVisibility(state);
                break;
            case CARTOGRAM:
                loadCustomOverlay = View.VISIBLE == state;
                if (!loadTable) {
                    mainActivity.loadingProgress.setVisibility(state);
                }
                break;
            case WHATS_HERE:
                loadCustomOverlay = View.VISIBLE == state;
                if (!loadTable) {
                    mainActivity.loadingProgress.setVisibility(state);
                }
                break;
            // Other layers, EVENT_PLACES among them, change no indicator here.
            default:
                break;
        }
    }

    @Override
    public void addToLegend(FolderType layer) {
        repository.layersManager.addToLegend(layer);
    }

    @Override
    public void clearFolder(FolderType layer) {
        switch (layer) {
            case NEWS:
                repository.layersManager.removeCustomLayer(FolderType.NEWS);
                // The route buffer list is hidden only when both lists have been created.
                if (bufferZoneList != null && bufferRouteZoneList != null) {
                    bufferRouteZoneList.setVisibility(View.GONE);
                }

                if (mapView != null) {
                    mapView.newsContainer.removeNews();
                    mapView.invalidate();
                }
                ((MainActivity) getActivity()).syncLegendNavigation();

                break;
            case EVENTS:
                repository.layersManager.removeCustomLayer(FolderType.EVENTS);
                if (mapView != null) {
                    mapView.eventsContainer.removeEvents();
                    mapView.invalidate();
                }
                break;
            case STARE:
                mapView.stareFolder.clear();
                mapView.invalidate();
                break;
            case KILOMETER:
                mapView.stareFolder.clearKilometerMarker();
                mapView.invalidate();
                break;
            case CADASTR:
                if (mapView != null && mapView.cadastrFolder != null && mapView.cadastrFolder.getItems() != null) {
                    mapView.cadastrFolder.getItems().clear();
                }
                break;
            case CARTOGRAM:
                if (mapView != null && mapView.cartogramFolder != null && mapView.cartogramFolder.getItems() != null) {
                    mapView.cartogramFolder.getItems().clear();
                }
                break;
            case YANDEX:
                if (mapView.yandexFolder.getItems() != null && mapView.yandexFolder.getItems().size() > 0)
                    mapView.yandexFolder.getItems().clear();
                mapView.invalidate();
                break;
            case TRANSPORT:
                mapView.transportsOverlay.closeAllInfoWindows();
                mapView.transportsOverlay.getItems().clear();
                mapView.roadTransportOverlay.getItems().clear();
                updateTransportLocationPresenter.getViewState().removeAddTransportOnMapCommand();
                updateTransportLocationPresenter.getViewState().removeShowRoadCommand();
                updateTransportLocationPresenter.getViewState().closePresenter();
                // Every known route is reset to unchecked. The keys are kept, and replacing the
                // value of an existing key is not a structural change, so iterating keySet
                // meanwhile is allowed.
                if (repository.isNumberRoutesChecked != null) {
                    for (Transport transport : repository.isNumberRoutesChecked.keySet()) {
                        repository.isNumberRoutesChecked.put(transport, false);
                    }
                }
                break;
            case USER_LAYER:
                mapView.userLayersFolder.getItems().clear();
                mapView.invalidate();
                break;
            case PICTURES:
                if (mapView != null && mapView.fastPhotoCluster != null) {
                    mapView.fastPhotoCluster.clear();
                }
                break;
            default:
                break;
        }
        // These common steps run for every layer, so NEWS and EVENTS are removed from the layers
        // manager a second time. STARE, KILOMETER, YANDEX, TRANSPORT and USER_LAYER, like this
        // final invalidate, need mapView to be set.
        repository.layersManager.removeCustomLayer(layer);
        locationSearchPresenter.getLocation(false);
        bufferZoneToolsPresenter.getLocation(false);
        mapView.invalidate();
    }

    @Override
    public void showInfo(Fragment f) {
        NavigationUtil.replaceFragment(getParentFragmentManager(), f);
    }

    @Override
    public void updateFolder() {
        // The photo layer is checked first, and the cadastral map is requested only when its layer
        // is checked.
        isPhotoLayerChecked();

        if (isCadastralChecked()) {
            customLayersPresenter.getCadastrMap(mapView);
        }
    }

    public void showCadastrObject(String code, GeoPoint center, long distance) {
        // The code is stored before the cadastral item is switched on.
        customLayersPresenter.cadastrId = code;
        getCadastralMenuItem().setActive(true);
        mapController.setCenter(center);

        double zoom;
        // Zoom is picked from distance bands. A distance of 0 gives 17, 500 gives 20, 5 000 gives
        // 16, 2 000 000 gives 14, and 50 000 000 gives 12.
        if (distance == 0) {
            zoom = 17;
        } else if (distance < 1000) {
            zoom = 20;
        } else if (distance < 100000) {
            zoom = 16;
        } else if (distance < 1000000) {
            zoom = 14;
        } else if (distance < 10000000) {
            zoom = 13;
        } else {
            zoom = 12;
        }
        mapController.setZoom(zoom);
    }

    @Override
    public void showWayBufferZone(final boolean isChecked) {
        mapView.routeFolder.clearBufferZone();
        binding.RouteBufferZone.setChecked(isChecked);
        // The buffer zone is built on a computation thread with the radius from "bz_radius", which
        // defaults to 100. The progress bubble stays up until the result reaches the main thread.
        if (isChecked) {
            showBZProgressBubble(true);
            Single
                    .fromCallable(() -> {
                        int radius = preferences.getInt("bz_radius", 100);
                        mapView.routeFolder.generateBufferZone(radius);
                        return true;
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            tmp -> {
                                showRouteBubble(isChecked);
                                uploadBufferZone();
                                showBZProgressBubble(false);
                            });
        } else {
            // Unchecking drops the layer cache and the table layers built for the zone.
            showRouteBubble(isChecked);
            repository.layersManager.clearCache();
            tableLayersPresenter.getViewState().clearTableLayers();
            mapView.invalidate();
        }
        // These run right away in both branches. When checked, uploadBufferZone runs again once
        // the zone is ready.
        uploadBufferZone();
        upload();
    }

    /**
     * Follows the same steps as showWayBufferZone.
     */
    @Override
    public void showWayBufferZoneFromBubble(final boolean isChecked) {
        mapView.routeFolder.clearBufferZone();
        binding.RouteBufferZone.setChecked(isChecked);
        if (isChecked) {
            showBZProgressBubble(true);
            Single
                    .fromCallable(() -> {
                        int radius = preferences.getInt("bz_radius", 100);
                        mapView.routeFolder.generateBufferZone(radius);
                        return true;
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            tmp -> {
                                showRouteBubble(isChecked);
                                uploadBufferZone();
                                showBZProgressBubble(false);
                            });
        } else {
            showRouteBubble(isChecked);
            repository.layersManager.clearCache();
            tableLayersPresenter.getViewState().clearTableLayers();
            mapView.invalidate();
        }
        uploadBufferZone();
        upload();
    }

    @Override
    public void useWayTool(boolean flag) {
        if (flag) {
            binding.RouteBufferZone.setVisibility(View.VISIBLE);
            binding.showList.setVisibility(View.VISIBLE);
        } else {
            binding.RouteBufferZone.setVisibility(View.GONE);
            binding.showList.setVisibility(View.GONE);
        }
    }

    @Override
    public void useRouteTool(boolean flag) {
        if (flag) {
            uploadBufferZone();
            getRoutingMenuItem().dropMenu(true);
            // Opening the route tool closes the What's-here view, but only when it holds items.
            if (!mapView.whatsHereOverlay.getItems().isEmpty()) {
                closeWhatsHereFragment(true);
            }
        } else {
            // Closing clears the buffer zone and the way and collapses the menu. It calls upload,
            // and only then closes both presenters.
            bufferZoneToolsPresenter.getViewState().clearBufferZoneFolder();
            roadToolsPresenter.getViewState().removeWay();
            getRoutingMenuItem().dropMenu(false);
            upload();
            roadToolsPresenter.closePresenter();
            bufferZoneToolsPresenter.closePresenter();
        }
    }

    @Override
    public void showMeasurementToolName(int toolIndex) {
        StringBuilder sb = new StringBuilder(getString(R.string.tool_name));
        sb.append(' ');
        // An index outside 0–1 gives a toast with only the prefix.
        switch (toolIndex) {
            case 0:
                sb.append(getString(R.string.scale_tool));
                break;
            case 1:
                sb.append(getString(R.string.area_tool));
                break;
        }
        Toast.makeText(mainActivity, sb.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBZToolName(int toolIndex) {
        // No toast is shown unless the buffer zone tool has an active index.
        if (!isBufferZoneToolHasActiveIndex()) {
            return;
        }

        StringBuilder sb = new StringBuilder(getString(R.string.tool_name));
        sb.append(' ');
        // Indices 0–4 map to tool names. Any other value shows only the prefix.
        switch (toolIndex) {
            case 0:
                sb.append(getString(R.string.bz_my_location_tool));
                break;
            case 1:
                sb.append(getString(R.string.bz_line_tool));
                break;
            case 2:
                sb.append(getString(R.string.bz_circle_tool));
                break;
            case 3:
                sb.append(getString(R.string.bz_rectangle_tool));
                break;
            case 4:
                sb.append(getString(R.string.bz_polygon_tool));
                break;
        }
        Toast.makeText(mainActivity, sb.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRoadToolName(int toolIndex) {
        // No toast is shown unless the routing item has an active item.
        if (!isRoutingHasActiveItem()) {
            return;
        }

        StringBuilder sb = new StringBuilder(getString(R.string.tool_name));
        sb.append(' ');
        switch (toolIndex) {
            case 0:
                sb.append(getString(R.string.foot_tool));
                break;
            case 1:
                sb.append(getString(R.string.bike_tool));
                break;
            case 2:
                sb.append(getString(R.string.car_tool));
                break;
        }
        Toast.makeText(mainActivity, sb.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void selectRouteType() {
        // A road is requested only when at least one point exists. The active drop-menu index
        // selects the route type.
        if (mapView.routeFolder.getGeoPoints().size() > 0) {
            roadToolsPresenter.getRoad(mapView.routeFolder.getGeoPoints(),
                    getRoutingMenuItem().getActiveIndexOfDropMenu());
        }
    }

    @Override
    public void dropZoomOutTool(boolean drop) {
        getZoomOutMenuItem().dropMenu(drop);
    }

    @Override
    public void useCadastralTool(boolean flag) {
        getCadastralMenuItem().setActive(flag);
        // The zoom-out item is revalidated each time the cadastral state changes.
        getZoomOutMenuItem().validateActive();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Kinds of overlay built by MyMapView.Util.createCustomOverlay.
     */
    public enum CustomOverlay {
        PICTURES, NEWS, EVENTS, PLACES, CARTOGRAM
    }
}

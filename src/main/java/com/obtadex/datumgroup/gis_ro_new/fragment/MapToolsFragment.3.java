package com.obtadex.datumgroup.gis_ro_new.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBinding;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.DrawableGeoPoint;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.OnPointClickListener;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.GroundOverlay2;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * Map screen fragment that draws table, custom, cartogram, cadastral and statistic layers, built
 * off the main thread, as the presenters call back through the view interfaces it implements.
 */
public class MapToolsFragment extends MvpAppCompatFragment implements
        IMapManipulator,
        TableLayersView,
        CustomLayersView,
        ClickOnMapView,
        RoadToolsView,
        MeasurementToolsView,
        LocationSearchView,
        BufferZoneToolsView,
        TilesView,
        EventsView,
        MyMapView.OnTapListener,
        MapListener,
        MvpView,
        UpdateTransportLocationView,
        UserLayersListMapView,
        UtilMapToolsView {

    private MainActivity mainActivity;
    private FragmentMapToolsBinding binding;
    public MyMapView mapView;

    private boolean loadTable;
    private boolean loadCustomOverlay;
    /**
     * Count of handling tasks still running; the handling indicator hides only when it falls back
     * to zero.
     */
    private int handlingStatus;

    private IMapController mapController;

    public View bufferZoneList;
    public View bufferRouteZoneList;

    /**
     * Keeps only the latest buffer zone load; a new call replaces the reference to the previous
     * one.
     */
    Disposable disposableTablesOnBuff;

    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;

    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;

    @Inject
    public RxBus bus;

    @Inject
    public GisRoDataRepository repository;

    /**
     * The trailing numbers are the ordinals, so reordering the constants changes them.
     */
    public enum CustomOverlay {
        PICTURES, //0
        NEWS,     //1
        EVENTS,   //2
        PLACES,   //3
        CARTOGRAM   //4
    }

    @Override
    public void addTableByBufferZone(TableSimpleModel table, String geoJson, boolean useClasterer) {
        // Tables are only loaded into a buffer zone while the route buffer is checked or at least
        // one buffer zone marker exists.
        if (binding.RouteBufferZone.isChecked() || mapView.bufferZoneFolder.getMarkers().size() > 0) {
            mainActivity.handlingProgress.setVisibility(VISIBLE);
            disposableTablesOnBuff = Observable.fromCallable(new Callable<FolderOverlay>() {
                @Override
                public FolderOverlay call() throws Exception {
                    return MyMapView.Util.createTableOverlay(MapToolsFragment.this, table, geoJson, getContext().getResources().getDisplayMetrics().density);
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FolderOverlay>() {
                        @Override
                        public void accept(FolderOverlay folderOverlay) throws Exception {
                            // The table may have left the legend while its overlay was being
                            // built. In that case the result is dropped rather than drawn.
                            if (repository.layersManager.getLegend().contains(table)) {
                                mapView.handleTable(repository.resourceCache, folderOverlay, useClasterer);
                            }
                            mainActivity.handlingProgress.setVisibility(GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            mainActivity.handlingProgress.setVisibility(GONE);
                        }
                    });
        }
    }

    @Override
    public void clearTablesOnMap() {
        // Only empties the table overlay. clearTableLayers also closes info windows, hides
        // handling progress and drops the presenter cache.
        if (mapView != null && mapView.tablesOverlay != null) {
            mapView.tablesOverlay.getItems().clear();
            mapView.invalidate();
        }
    }

    @Override
    public void clearTableLayers() {
        if (mapView == null) return;
        mapView.closeAllInfoWindows(InfoWindow.class);
        mainActivity.handlingProgress.setVisibility(GONE);
        if (mapView.tablesOverlay != null) {
            mapView.tablesOverlay.getItems().clear();
        }
        tableLayersPresenter.removeAllCache();
        mapView.invalidate();
    }

    /**
     * Each call with true must be matched by exactly one call with false. For example, two tasks
     * start (count 2), the first ends (1, indicator stays) and the second ends (0, indicator
     * hides).
     */
    private void setHandlingProgressVisibility(boolean visible) {
        if (visible) {
            handlingStatus++;
            mainActivity.handlingProgress.setVisibility(VISIBLE);
        } else {
            handlingStatus--;
            if (handlingStatus == 0) {
                mainActivity.handlingProgress.setVisibility(GONE);
            }
        }
    }

    /**
     * Table loading toggles the loading indicator only while no custom overlay is loading, so it
     * cannot hide progress that a custom overlay still needs.
     */
    @Override
    public void loading(int visibility) {
        loadTable = visibility == VISIBLE;
        if (!loadCustomOverlay) {
            mainActivity.loadingProgress.setVisibility(visibility);
            if (bufferZoneList != null) {
                bufferZoneList.setVisibility(VISIBLE);
                // One event is sent for each buffer zone list that exists, so up to two can be
                // sent per call.
                bus.send(new Events.TableAddedEvent());
            }
            if (bufferRouteZoneList != null) {
                bufferRouteZoneList.setVisibility(VISIBLE);
                bus.send(new Events.TableAddedEvent());
            }
        }
        // The lists are first shown and then hidden again here. They end up hidden while tables
        // are loading or the legend is empty.
        if (loadTable || repository.layersManager.getLegend().size() == 0) {
            if (bufferZoneList != null) {
                bufferZoneList.setVisibility(GONE);
            }
        }
        if (loadTable || repository.layersManager.getLegend().size() == 0) {
            if (bufferRouteZoneList != null) {
                bufferRouteZoneList.setVisibility(GONE);
            }
        }
    }

    public void offline(TableSimpleModel tableSimpleModel) {
        tableLayersPresenter.offline(tableSimpleModel);
    }

    public void removeOffline(TableSimpleModel tableSimpleModel) {
        tableLayersPresenter.removeOffline(tableSimpleModel);
    }

    public void upload() {
        // While routing or a buffer zone is active, only the cadastral layer is refreshed; tables
        // are not reloaded for the viewport.
        if (isRoutingHasActiveItem() || isBufferZoneToolHasActiveIndex()) {
            if (isCadastralChecked()) {
                customLayersPresenter.getCadastrMap(mapView);
            }
        } else {
            if (mapView != null) {
                // Tables are requested for the area currently visible on the map.
                tableLayersPresenter.uploadTables(Util.getArea(mapView.getProjection()));
                mainActivity.mapToolsFragment.updateFolder();
            }
        }
    }

    public void applyFilter(TableSimpleModel tableSimpleModel) {
        tableLayersPresenter.getViewState().removeTable(tableSimpleModel.getId());//для обновления повторной загрузки убираем таблицу и ставим на повторную
        repository.layersManager.addToLegend(tableSimpleModel);
        // The reload goes through the buffer zone when one is in use, otherwise through the
        // visible area.
        if (repository.layersManager.isBufferZoneUsed()) {
            uploadBufferZone();
        } else {
            upload();
        }
        mainActivity.syncLegendNavigation();
    }


    /**
     * Only records the filter in the legend; nothing is reloaded here.
     */
    @Override
    public void addFilter(TableSimpleModel tableSimpleModel, FilterItem filterItem) {
        repository.layersManager.removeTable(tableSimpleModel.getId());//для обновления повторной загрузки убираем таблицу и ставим на повторную
        repository.layersManager.addToLegend(tableSimpleModel);
        repository.layersManager.addFilterToTable(tableSimpleModel, filterItem);
    }

    @Override
    public void showTableStatistic(TableLayersPresenter.TableStats tableStats, boolean moveCamera) {
        MyMapView.Util
                .getOverlayComputation(this, tableStats.getTableId(), tableStats.getGeoJson(), getResources().getDisplayMetrics().density)
                .subscribe(new SingleObserver<Pair<FolderOverlay, GeoPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setHandlingProgressVisibility(true);
                    }

                    @Override
                    public void onSuccess(Pair<FolderOverlay, GeoPoint> folderOverlayGeoPointPair) {
                        setHandlingProgressVisibility(false);
                        FolderOverlay overlay = folderOverlayGeoPointPair.first;
                        GeoPoint center = folderOverlayGeoPointPair.second;
                        // The overlay is named with the legend id so that
                        // removeTableStatistic(int) can find it later; the clusterer copies this
                        // name.
                        overlay.setName(String.valueOf(tableStats.getLegendId()));
                        // With no computed centre, the camera falls back to the centre of the home
                        // extent.
                        if (center == null) {
                            center = Constants.getHomeExtent().getCenterWithDateLine();
                        }
                        if (MyMapView.Util.useClastering(repository.resourceCache.tableStyles.get(tableStats.getTableId()))) {
                            TablesClusterer clastering = new TablesClusterer(repository.resourceCache.tableBitmap.get(tableStats.getTableId()), MyApp.getContext());
                            clastering.setName(overlay.getName());
                            clastering.setDescription(overlay.getDescription());
                            clastering.setDescription("11");
                            clastering.addAll(overlay);
                            mapView.tableStatisticOverlay.add(clastering);
                        } else {
                            mapView.tableStatisticOverlay.add(overlay);
                        }
                        // The camera only moves when the caller asks for it and the controller
                        // exists.
                        if (mapController != null && moveCamera) {
                            mapController.setZoom(8.0);
                            mapController.setCenter(center);
                        }
                        mapView.invalidate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setHandlingProgressVisibility(false);
                        customLayersPresenter.getViewState().showError(Util.check(e));
                    }
                });
    }

    /**
     * Removes only the first overlay whose name matches the legend id. Stopping right after the
     * removal avoids changing the list while it is being iterated.
     */
    @Override
    public void removeTableStatistic(int legendTableId) {
        List<Overlay> overlays = mapView.tableStatisticOverlay.getItems();
        for (Overlay overlay : overlays) {
            if (overlay instanceof FolderOverlay) {
                FolderOverlay folderOverlay = (FolderOverlay) overlay;
                if (folderOverlay.getName().equals(String.valueOf(legendTableId))) {
                    mapView.tableStatisticOverlay.getItems().remove(folderOverlay);
                    mapView.invalidate();
                    break;
                }
            }
            if (overlay instanceof TablesClusterer) {
                TablesClusterer tablesClusterer = (TablesClusterer) overlay;
                if (tablesClusterer.getName().equals(String.valueOf(legendTableId))) {
                    mapView.tableStatisticOverlay.getItems().remove(tablesClusterer);
                    mapView.invalidate();
                    break;
                }
            }
        }
    }
    @Override
    public void removeTableStatistic() {
        mapView.tableStatisticOverlay.getItems().clear();
        mapView.invalidate();
    }

    /**
     * Nothing happens unless the photo layer is checked. The old points are cleared before the new
     * load starts.
     */
    @Override
    public void addPictures(String query) {
        if (isPhotoLayerChecked()) {
            repository.layersManager.addToLegend(FolderType.PICTURES);
            mapView.fastPhotoCluster.clear();
            // The count goes up here rather than in onSubscribe; each of the result callbacks
            // lowers it once.
            setHandlingProgressVisibility(true);
            MyMapView.Util.createPicturesOverlay(this, query).subscribe(new SingleObserver<List<DrawableGeoPoint>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<DrawableGeoPoint> pointList) {
                    setHandlingProgressVisibility(false);
                    // Checked again because the photo layer may have been unchecked while the
                    // points were loading.
                    if (isPhotoLayerChecked()) {
                        OnPointClickListener onPointClickListener = new OnPointClickListener() {
                            @Override
                            public void onPointClick(DrawableGeoPoint point) {
                                ObjectViewFragment fragment = ObjectViewFragment.newInstance(point.getTableId(), point.getObjectId());
                                NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
                            }

                            @Override
                            public void showImageList(int tableId, ArrayList<String> contentAttr, ArrayList<String> content) {
                                ClusterPhotosListFragment fragment = new ClusterPhotosListFragment();
                                // These argument keys are what the photo list fragment receives.
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("attrs", contentAttr);
                                bundle.putStringArrayList("photo", content);
                                bundle.putInt("table_id", tableId);
                                fragment.setArguments(bundle);
                                customLayersPresenter.getViewState().showInfo(fragment);
                            }
                        };
                        mapView.fastPhotoCluster.addAll(pointList);
                        mapView.fastPhotoCluster.setOnPointClickListener(onPointClickListener);
                        mapView.invalidate();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    showError(getString(R.string.pictures_load_error));
                    setHandlingProgressVisibility(false);
                }
            });
        }
    }

    @Override
    public void cameraOnHome() {
        zoomToHomeExtent();
    }

    /**
     * Stretches the cadastral bitmap over the current visible bounds. The map must already be laid
     * out: a zero width or height makes the scale zero, and Bitmap.createScaledBitmap rejects a
     * zero size.
     */
    @Override
    public void addCadastr(Bitmap cadastrBitmap) {
        if (mapView.cadastrFolder.getItems() != null) {
            mapView.cadastrFolder.getItems().clear();
        }
        GroundOverlay2 groundOverlay = new GroundOverlay2();

        //Инициализируем размеры мапы
        int finalBitMapH = mapView.getHeight();
        int finalBitMapW = mapView.getWidth();

        //Инициализируем размеры картинки кадастра
        int cadastrW = cadastrBitmap.getWidth();
        float cadastrH = cadastrBitmap.getHeight();

        //Вычисляем коофициент размера загруженной картинки кадастра к размеру мапы
        float diffW = finalBitMapH / cadastrH;
        float diffH = finalBitMapW / (float) cadastrW;

        // Takes the larger ratio so the scaled image covers the whole map on both axes and can
        // then be cropped. For example, a 1080x1920 map and a 1000x1000 bitmap give 1.92 and 1.08,
        // so the bitmap is scaled by 1.92 to 1920x1920.
        float diff = Math.max(diffW, diffH);

        //Увеличиваем размер катинки кадастра пропорционально размеру мапы
        Bitmap resized = Bitmap.createScaledBitmap(cadastrBitmap, (int) (cadastrW * diff), (int) (cadastrH * diff), false);

        //Вычисляеи координаты от которых будет рисоваться картинка кадастра
        int x = 0;
        int y = 0;

        // The crop is centred along the width in portrait and along the height in landscape. In
        // the example, portrait gives x = 960 - 540 = 420 and y = 0.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            x = resized.getWidth() / 2 - (finalBitMapW / 2);
        } else {
            y = resized.getHeight() / 2 - (finalBitMapH / 2);
        }

        // Bitmap.createBitmap throws if x plus the map width, or y plus the map height, goes past
        // the scaled bitmap.
        cadastrBitmap = Bitmap.createBitmap(resized, x, y, finalBitMapW, finalBitMapH);

        groundOverlay.setImage(cadastrBitmap);
        // The first point is the north-west corner and the second the south-east corner of the
        // visible area, so the image lines up with the screen at the moment it was requested.
        groundOverlay.setPosition(
                new GeoPoint(mapView.getProjection().getNorthEast().getLatitude(), mapView.getProjection().getSouthWest().getLongitude()),
                new GeoPoint(mapView.getProjection().getSouthWest().getLatitude(), mapView.getProjection().getNorthEast().getLongitude()));

        mapView.cadastrFolder.add(groundOverlay);
        mapView.invalidate();
    }

    @Override
    public void addCartogram(String geoJson) {
        // The GeoJSON is cached even when the cartogram is not in the legend.
        repository.resourceCache.cartogramLegend.geoJson = geoJson;
        // cartogramLayerLoading is false only while a build is in progress. It becomes true again
        // on success, and also when nothing is built.
        repository.layersManager.cartogramLayerLoading = false;
        if (repository.layersManager.getLegendCustom().contains(FolderType.CARTOGRAM)) {
            setHandlingProgressVisibility(true);
            customLayersPresenter.cartogramCreateDisposable = MyMapView.Util
                    .createCustomOverlayInThread(this, CustomOverlay.CARTOGRAM, geoJson)
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            setHandlingProgressVisibility(false);
                        }
                    })
                    .subscribe(new Consumer<FolderOverlay>() {
                        @Override
                        public void accept(FolderOverlay overlay) throws Exception {
                            //упаковываем фолдер в легенду
                            repository.resourceCache.cartogramLegend.overlay = overlay;
                            repository.layersManager.cartogramLayerLoading = true;
                            loading(FolderType.CARTOGRAM, GONE);
                            setHandlingProgressVisibility(false);
                            // Drawn only if the cartogram is still in the legend and no loading is
                            // shown. Clearing the folder first keeps at most one cartogram on the
                            // map.
                            if (repository.layersManager.getLegendCustom().contains(FolderType.CARTOGRAM) && mainActivity.loadingProgress.getVisibility() == GONE) {
                                mapView.cartogramFolder.getItems().clear();
                                mapView.cartogramFolder.getItems().add(overlay);
                                mapView.invalidate();
                            }
                            mainActivity.handlingProgress.setVisibility(GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            showError(getString(R.string.cartogram_load_error));
                            setHandlingProgressVisibility(false);
                        }
                    });
        } else {
            repository.layersManager.cartogramLayerLoading = true;
        }
    }

    /**
     * Builds the saved cartograms only when their folder is empty, so repeated calls do not add
     * duplicates. The loading flag is set back to true on completion, on error, and when the build
     * is skipped.
     */
    @Override
    public void addSavedCartogram(List<CartogramLegend> legends) {
        repository.layersManager.savedCartogramLayersLoading = false;
        if (mapView.saveCartogramFolder.getItems().isEmpty()) {
            MyMapView.Util
                    .createCartogramOverlaysInThread(this, legends, repository.resourceCache.cartogramLegend)
                    .subscribe(new Observer<CartogramLegend>() {
                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                           this.disposable=d;
                           setHandlingProgressVisibility(true);
                        }

                        @Override
                        public void onNext(CartogramLegend cartogramLegend) {
                            // Each cartogram is drawn as soon as it is emitted, not after the
                            // whole list is built.
                            mapView.saveCartogramFolder.add(cartogramLegend.overlay);
                            mapView.invalidate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showError(getString(R.string.cartogram_load_error));
                            setHandlingProgressVisibility(false);
                            repository.layersManager.savedCartogramLayersLoading = true;
                        }

                        @Override
                        public void onComplete() {
                            setHandlingProgressVisibility(false);
                            repository.layersManager.savedCartogramLayersLoading = true;
                            Util.dispose(disposable);
                        }
                    });
        }else {
            repository.layersManager.savedCartogramLayersLoading = true;
        }
    }

    /**
     * Rebuilds the statistic layer from the cached table id and GeoJSON. With no cache, the layer
     * is cleared instead.
     */
    @Override
    public void setStatisticLayer() {
        Pair<Integer, String> statisticCache = repository.resourceCache.statisticCache;
        if (statisticCache != null) {
            int tableId = statisticCache.first;
            MyMapView.Util
                    .getOverlayComputation(this, tableId, statisticCache.second, getResources().getDisplayMetrics().density)
                    .subscribe(new SingleObserver<Pair<FolderOverlay, GeoPoint>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setHandlingProgressVisibility(true);
                        }

                        @Override
                        public void onSuccess(Pair<FolderOverlay, GeoPoint> folderOverlayGeoPointPair) {
                            setHandlingProgressVisibility(false);
                            Util.setOverlayAndMoveCameraToCenter(folderOverlayGeoPointPair, repository, mapController, mapView.statisticOverlay, tableId, 8.0);
                            mapView.invalidate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            setHandlingProgressVisibility(false);
                            customLayersPresenter.getViewState().showError(Util.check(e));
                        }
                    });
        } else {
            mapView.statisticOverlay.getItems().clear();
            mapView.invalidate();
        }
    }
}

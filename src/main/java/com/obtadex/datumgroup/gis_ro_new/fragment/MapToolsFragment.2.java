package com.obtadex.datumgroup.gis_ro_new.fragment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.BottomMenuController;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.DropDownToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBinding;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClickOnMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter;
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
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * One fragment holds the map and acts as the view for all injected presenters and the tool menus.
 */
public class MapToolsFragment extends MvpAppCompatFragment
        implements IMapManipulator,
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

    public MyMapView mapView;

    @InjectPresenter
    public TilesPresenter tilesPresenter;

    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;

    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;

    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;

    @InjectPresenter
    public ClickOnMapPresenter clickOnMapPresenter;

    @InjectPresenter
    public UpdateTransportLocationPresenter updateTransportLocationPresenter;

    private FragmentMapToolsBinding binding;

    private AlertDialog clickOnMapDialog;

    private IMapController mapController;

    private BottomMenuController bottomMenuController;

    private MainActivity mainActivity;

    @Inject
    public GisRoDataRepository repository;

    @Inject
    public SharedPreferences preferences;

    @Override
    public void useStartLocationSearchTool() {
        if (Util.isLocationSearchAvailable(getContext())) {
            // Below Android 6 location permissions are granted at install, so no runtime check is
            // needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[0])
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[1])
                        == PackageManager.PERMISSION_GRANTED) {
                    locationSearchPresenter.getStartLocation(true);
                } else {
                    // The answer arrives in the activity's permission callback under request code
                    // 7.
                    ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
                }
            } else {
                locationSearchPresenter.getStartLocation(true);
            }
        } else {
            // Without location search the map falls back to the home extent. The first run is
            // closed only when both location permissions are granted; otherwise the start view
            // stays.
            BoundingBox boundingBox = Constants.getHomeExtent();
            mapView.zoomToBoundingBox(boundingBox, false);
            if (ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[0])
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[1])
                    == PackageManager.PERMISSION_GRANTED) {
                preferences.edit().putBoolean("isFirstRun", false).apply();
                Util.buildAlertMessageNoGps(getContext());
                locationSearchPresenter.getViewState().hideStartView();
                locationSearchPresenter.getViewState().showTutorial();
            }
        }
    }

    Disposable disposableInfoWindow;

    @Override
    public void hideStartView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).hideStartView();
        }
    }

    //кнопка повтора загрузки тайлов
    @Override
    public void showRetryButton(boolean show) {
        View inflate = requireActivity().findViewById(R.id.startView);
        // The retry button is touched only while the start view is visible.
        if (inflate.getVisibility() == View.VISIBLE) {
            Button retry = inflate.findViewById(R.id.startRetry);
            if (show) {
                retry.setVisibility(View.VISIBLE);
                retry.setOnClickListener(view -> tilesPresenter.retryLoad());
            } else {
                retry.setVisibility(View.GONE);
            }
        }
    }

    //переход на фрагмент с туториалом при первом запуске, иначе снимаем ограничение ориентации экрана
    @Override
    public void showTutorial() {
        // The flag defaults to true, so the tutorial opens on the first run and then never again.
        if (preferences.getBoolean(MyApp.getContext()
                        .getResources()
                        .getString(R.string.is_run_tutorial),
                true)) {
            // commit writes the flag at once, before navigating away.
            preferences.edit()
                    .putBoolean(MyApp.getContext().getResources().getString(R.string.is_run_tutorial),
                            false)
                    .commit();
            NavigationUtil.replaceFragment(getParentFragmentManager(),
                    new TutorialFragment());
        } else {
            // Lifts the orientation lock that is in place until the start screen is done.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    //устанавливаем позицию пользователя
    @Override
    public void setUserPosition(GeoPoint location, float mapZoom) {
        mapView.getController().animateTo(location, (double) mapZoom, 0L);
    }

    //устанавливаем тип тайлов из настроек пользователя
    @Override
    public void setUserTileSystem(int id) {
        setTileSource(mapView, id);
    }

    //устанавливает тайлы по id
    public void setTileSource(MyMapView mapView, int id) {
        List<Tile> listTiles = repository.getTileSources();
        // Nothing changes when there is no tile list or no map view.
        if (listTiles == null || listTiles.size() <= 0 || mapView == null) {
            return;
        }
        List<ITileSource> tileSourcesNew = new ArrayList<>();
        for (Tile tileSystem : listTiles) {
            //находим тайлы по нужному id
            if (tileSystem.getId() != id) {
                continue;
            }
            //для тайлов росреестра добавляем все тайлы росреестра
            if (tileSystem.getName().contains(getString(R.string.rosreestr))) {
                for (Tile tileSystemReserve : listTiles) {
                    if (tileSystemReserve.getName().contains(getString(R.string.rosreestr))) {
                        tileSourcesNew.add(tileSystemReserve.getSource());
                    }
                }
                continue;
            }
            //для тайлов с id 12 сначала добавляем тайлы с id 1
            if (tileSystem.getId() == 12) {
                for (Tile tile2 : listTiles) {
                    if (tile2.getId() == 1) {
                        tileSourcesNew.add(tile2.getSource());
                        break;
                    }
                }
            }
            tileSourcesNew.add(tileSystem.getSource());
            break;
        }
        //если ничего не нашли, берем тайлы с id 12
        if (tileSourcesNew.isEmpty()) {
            for (Tile tile : listTiles) {
                if (tile.getId() == 12) {
                    tileSourcesNew.add(tile.getSource());
                    break;
                }
            }
        }
        ITileSource[] itiles = new ITileSource[tileSourcesNew.size()];
        tileSourcesNew.toArray(itiles);
        //устанавливаем тайлы на карту
        mapView.setTiles(itiles);
        //перерисовываем карту
        mapView.invalidate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bottomMenuController.saveState(outState);

        // The map center and zoom are stored as floats in preferences, so they outlive the saved
        // bundle with float precision.
        preferences.edit()
                .putFloat("latitude", (float) mapView.getMapCenter().getLatitude())
                .putFloat("longitude", (float) mapView.getMapCenter().getLongitude())
                .putFloat("map_zoom", (float) mapView.getZoomLevelDouble())
                .apply();
    }


    //показ фрагмента преобразования координат
    private void showTransformCoordFragment() {
        FragmentManager fm = requireFragmentManager();
        // The menu item is marked active even when the panel is already open; the tag check stops
        // a second copy.
        getTransformMenuItem().setActive(true);
        if (fm.findFragmentByTag("TransformCoordFragment") == null) {
            fm.beginTransaction()
                    .replace(R.id.container_transform_coord,
                            TransformCoordFragment.newInstance(),
                            "TransformCoordFragment")
                    .addToBackStack(null)
                    .commit();
        }
    }

    //если нажали на карту
    @Override
    public void onMapTapped(GeoPoint p) {
        //закрываем фрагмент преобразования координат, если он открыт
        if(getParentFragmentManager().findFragmentById(R.id.container_transform_coord) != null) {
            // Popping the back stack closes the coordinate panel, because it was added with
            // addToBackStack.
            getParentFragmentManager().popBackStack();
        }

        //закрываем информационные окна
        InfoWindow.closeAllInfoWindowsOn(mapView);
        customLayersPresenter.getViewState().showInfoOfPlace(null);

        //закрываем всё выплывающее
        tableLayersPresenter.showShortItemInfo(null);

        getParentFragmentManager().findFragmentById(R.id.container_whats_here);

        //если "что здесь" не показано, то проверяем активные инструменты
        if (mapView.whatsHereOverlay.getItems().isEmpty()) {
            //If Measurement Tools are use
            DropDownToolMenuItem measurementMenuItem = getMeasurementMenuItem();

            // Tap priority is measurement, then routing, then buffer zone, then cadastral info,
            // then the tap dialog. Only the first active tool gets the point.
            if (measurementMenuItem.hasActiveIndex()) {
                // Index 0 adds a scale point and 1 an area point; other indices ignore the tap.
                switch (measurementMenuItem.getActiveIndexOfDropMenu()) {
                    case 0:
                        addScalePoint(p);
                        break;
                    case 1:
                        addAreaPoint(p);
                        break;
                }
                //               If Routing tool is use
            } else if (isRoutingHasActiveItem()) {
                addRoutePoint(p);
                //               If BufferZone tools are use
            } else if (isBufferZoneToolHasActiveIndex()) {
                // Indices 1 to 4 pick the line, circle, rectangle or polygon zone; any other index
                // ignores the tap.
                switch (getActiveIndexOfBufferZoneTool()) {
                    case 1:
                        addBufferZoneLinePoint(p);
                        break;
                    case 2:
                        addBufferZoneCirclePoint(p);
                        break;
                    case 3:
                        addBufferZoneRectanglePoint(p);
                        break;
                    case 4:
                        addBufferZonePolygonPoint(p);
                        break;
                }
            } else if(isCadastralChecked()) {
                CadastrInfoFragment cadastrInfoFragment = new CadastrInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("tap_position", p);
                cadastrInfoFragment.setArguments(bundle);

                customLayersPresenter.getViewState().showInfo(cadastrInfoFragment);
            } else {
                //показываем диалог, если он ещё не создан или не отображается
                if ((clickOnMapDialog == null)
                        ^ (clickOnMapDialog != null && !clickOnMapDialog.isShowing())) {
                    clickOnMapPresenter.showClickOnMapDialog(true);
                    clickOnMapPresenter.setPoint(p);
                }
            }
        } else {
            // While "what's here" is shown, a tap moves it to the new point instead of reaching
            // the tools.
            closeWhatsHereFragment(false);
            clickOnMapPresenter.setPoint(p);
            showWhatsHere();
        }
    }
    //показ что здесь по нажатию на карту
    private void showWhatsHere() {
        // The point comes from the presenter, so callers must call setPoint before this.
        GeoPoint place = clickOnMapPresenter.getPoint();

        // The same radius of 500 goes to the presenter and to the info request, so the circle and
        // the loaded data match.
        clickOnMapPresenter.setRadius(500);
        clickOnMapPresenter.setWhatsHereMarkerShown(true);
        clickOnMapPresenter.zoomMapToRadiusCircle();

        customLayersPresenter.removeBusStopsLayer();

        customLayersPresenter.loadWhatsHereInfo(place, 500);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).syncLegendNavigation();
        }
    }


    //создание диалога по нажатию на карту
    private AlertDialog getClickOnMapDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View layout = getLayoutInflater().inflate(R.layout.dialog_click_on_map, null);
        dialogBuilder.setView(layout);

        // Reports the dismissal to the presenter so its state matches the closed dialog.
        dialogBuilder.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        clickOnMapPresenter.showClickOnMapDialog(false);
                    }
                });

        layout.findViewById(R.id.whats_here)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This reads the field, which showClickOnMapDialog sets right
                                // after create and before show, so it is never null when a button
                                // is clicked.
                                clickOnMapDialog.dismiss();
                                showWhatsHere();
                            }
                        });
        layout.findViewById(R.id.social_objects)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickOnMapDialog.dismiss();

                                GeoPoint geoPoint = clickOnMapPresenter.getPoint();
                                NavigationUtil.replaceFragment(getParentFragmentManager(),
                                        AreaOfDutyFragment.getFragment(geoPoint.getLatitude(),
                                                geoPoint.getLongitude()),
                                        "socialObjectsBackStack");
                            }
                        });

        return dialogBuilder.create();
    }

    //для показа всплываюго окна
    @Override
    public void showClickOnMapDialog(boolean isShown) {
        // A fresh dialog is built on every show; false does nothing here, because the dialog
        // closes itself.
        if (isShown) {
            clickOnMapDialog = getClickOnMapDialog();
            clickOnMapDialog.show();
        }
    }

    //показываем круг радиуса и маркер места "что здесь"
    @Override
    public void showWhatsHereMarker(GeoPoint geoPoint, double radius) {
        boolean isPolygonR = false;
        boolean isPosition = false;

        GeoPoint pointPolygon = null;

        //меняем радиус у уже добавленных объектов
        Iterator<Overlay> iterator = mapView.whatsHereOverlay.getItems().iterator();
        while (iterator.hasNext()) {
            //ищем контуры, которые нужно отрегулировать
            try {
                Overlay object = iterator.next();
                if(object instanceof Polygon) {
                    isPolygonR = true;
                    Polygon polygon = ((Polygon) object);
                    polygon.setPoints(Polygon.pointsAsCircle(geoPoint, radius));
                    // The first point of the circle outline anchors the radius marker added below;
                    // it stays null if no polygon was reached.
                    pointPolygon = polygon.getPoints().get(0);
                    isPolygonR = true;
                }

                if(object instanceof Marker) {
                    Marker marker = ((Marker) object);
                    if(marker.getId().equals("radius_marker")) {
                        mapView.whatsHereOverlay.getItems().remove(object);
                    } else {
                        //маркер местоположения уже есть, центрируем карту на точке
                        isPosition = true;
                        mapController.setCenter(geoPoint);
                        isPosition = true;
                    }
                }
            } catch (Exception e) {
                break;
            }
        }

        //если у нас нет контура, то добавляем
        if (!isPolygonR) {
            Polygon polygonR = new Polygon();
            polygonR.setStrokeColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryTP));
            polygonR.setFillColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryTP));
            polygonR.setStrokeWidth(0);
            polygonR.setPoints(Polygon.pointsAsCircle(geoPoint, radius));
            pointPolygon = polygonR.getPoints().get(0);
            mapView.whatsHereOverlay.add(polygonR);
        }

        //добавляем маркер радиуса
        Marker markerRadius = new Marker(mapView);
        markerRadius.setInfoWindow(null);
        // A radius marker is added only when "what's here" data is cached; the old one is removed
        // in the loop above.
        if(repository.resourceCache.whatsHere != null) {
            setupWhRadiusMarker(repository.resourceCache.whatsHere.getType(), markerRadius, pointPolygon);
            mapView.whatsHereOverlay.add(markerRadius);
        }

        //если маркера не нашлось, то добавляем
        if(!isPosition) {
            Marker markerPosition = new Marker(mapView);
            markerPosition.setInfoWindow(null);
            markerPosition.setPosition(geoPoint);
            markerPosition.setAnchor(0.5f, 1f);
            markerPosition.setId("center_marker");
            Drawable markerLocation =
                    Util.getColoredDrawable(getContext(),
                            R.drawable.location,
                            R.color.colorWhatsHereMarker);

            // The cast requires the location drawable to be a vector drawable; it is drawn at
            // twice its size.
            Bitmap bitmapofMarker = Util.getScaledBitmapFromVectorDrawable((VectorDrawable) markerLocation, 2);
            markerPosition.setIcon(new BitmapDrawable(getResources(), bitmapofMarker));
            mapView.whatsHereOverlay.add(markerPosition);
            mapController.setCenter(markerPosition.getPosition());
        }

        mapView.invalidate();
    }

    @Override
    public void removeWhatsHereMarker() {
        mapView.whatsHereOverlay.getItems().clear();
        mapView.invalidate();
    }

    //обработчик зума на карте
    @Override
    public boolean onZoom(ZoomEvent zoomEvent) {
        // Every zoom or scroll event triggers upload, and returning true marks the event handled.
        upload();
        return true;
    }

    //обработчик скролла на карте
    @Override
    public boolean onScroll(ScrollEvent scrollEvent) {
        upload();
        return true;
    }

    @Override
    public void onDestroyView() {
        Util.dispose(disposableInfoWindow);

        // The presenter outlives the view, so every geometry is marked invisible and the next view
        // starts with none shown.
        if(updateTransportLocationPresenter != null) {
            if(updateTransportLocationPresenter.listGeometryAndVisible != null) {
                for(InfoData data : updateTransportLocationPresenter.listGeometryAndVisible.keySet()) {
                    updateTransportLocationPresenter.listGeometryAndVisible.put(data, false);
                }
            }
        }
        super.onDestroyView();
        if(mapView != null) {
            // The map is detached only after the base class has destroyed the view; the references
            // are cleared last.
            mapView.onDetach();
        }
        customLayersPresenter.dispose();
        bottomMenuController.destroy();
        bottomMenuController = null;
        binding = null;
        mapView = null;
    }

    //удаляет таблицу с карты
    @Override
    public void removeTable(int tableId) {
        // Removes both the overlay and the presenter's cached data for the table.
        mapView.removeTable(tableId);
        tableLayersPresenter.removeCache(tableId);
    }

    public void removeWhTable(int tableId) {
        mapView.removeWhTable(tableId);
    }

    //отображаем таблицу слоя "что здесь"
    @Override
    public void showWhTable(final TableSimpleModel table) {
        try {
            mainActivity.handlingProgress.setVisibility(View.VISIBLE);
            int tableId = table.getId();
            // The geometry for this table is looked up by its id in the cached "what's here"
            // result, off the main thread.
            Disposable disposable = Observable.fromCallable(() -> MyMapView.Util.createTableOverlay(MapToolsFragment.this,
                    table,
                    ((JsonObject)repository.resourceCache.whatsHere.getGeom().get(tableId)).toString(),
                    getResources().getDisplayMetrics().density))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(folderOverlay -> {
                        // The overlay is applied only if the table is still in the legend, so a
                        // table removed during loading is discarded.
                        if (repository.layersManager.whLegend.contains(table)) {
                            MyMapView.Util.handleTableFolder(folderOverlay, mapView.whTablesOverlay);
                            mapView.invalidate();
                        }
                        // The progress view is hidden on both success and error.
                        mainActivity.handlingProgress.setVisibility(View.GONE);
                    }, e -> {
                        e.printStackTrace();
                        mainActivity.handlingProgress.setVisibility(View.GONE);
                    });
            // The subscription is stored by table id so the load can be cancelled later.
            repository.whTablesWithDisposable.put(tableId, disposable);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
    }

    //load table as overlay
    @Override
    public void addTable(final TableSimpleModel table, final String geometryStr, final boolean isWhatsHereShown) {
        // Tables are not drawn while routing or a buffer zone tool is active, or when the layers
        // manager does not hold the table.
        if (!repository.layersManager.contains(table) || this.isRoutingHasActiveItem() || this.isBufferZoneToolHasActiveIndex()) {
            return;
        }
        mainActivity.handlingProgress.setVisibility(View.VISIBLE);

        try {
            Disposable disposable = Observable.fromCallable(new Callable<FolderOverlay>() {
                @Override
                public FolderOverlay call() throws Exception {
                    return MyMapView.Util.createTableOverlay(MapToolsFragment.this,
                            table,
                            geometryStr,
                            getResources().getDisplayMetrics().density);
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FolderOverlay>() {
                        @Override
                        public void accept(FolderOverlay folderOverlay) throws Exception {
                            // The result is dropped if the table left the legend while loading,
                            // but the last item info is still shown.
                            if (repository.layersManager.getLegend().contains(table)) {
                                mapView.handleTable(repository.resourceCache, folderOverlay, isWhatsHereShown);
                            }
                            tableLayersPresenter.showLastItemInfo();
                            mainActivity.handlingProgress.setVisibility(View.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            e.printStackTrace();
                            mainActivity.handlingProgress.setVisibility(View.GONE);
                        }
                    });
            // The subscription is stored by table object so the load can be cancelled later.
            repository.tableWithDisposable.put(table, disposable);
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

}

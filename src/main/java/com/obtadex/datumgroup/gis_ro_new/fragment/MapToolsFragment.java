package com.obtadex.datumgroup.gis_ro_new.fragment;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.BottomMenuController;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.DropDownToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.SingleEventToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.ToggledToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.ToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBinding;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClickOnMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UpdateTransportLocationPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapListener;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * Hosts the map and its bottom tool menu, and serves as the view for every presenter injected
 * below. The map controller and tile source come from setTiles; the menu is built in
 * onViewCreated.
 */
public class MapToolsFragment extends MvpAppCompatFragment implements
        IMapManipulator, TableLayersView,
        CustomLayersView, ClickOnMapView, RoadToolsView,
        MeasurementToolsView, LocationSearchView,
        BufferZoneToolsView, TilesView,
        EventsView, MyMapView.OnTapListener,
        MapListener, MvpView, UpdateTransportLocationView,
        UserLayersListMapView, UtilMapToolsView {
    private static final String TAG = "MapToolsFragment";

    // positions of the bottom menu items
    private static final int TOOL_ITEM_MAP_BASE = 0;
    private static final int TOOL_ITEM_GO_HOME = 1;
    private static final int TOOL_ITEM_MY_LOCATION = 2;
    private static final int TOOL_ITEM_MEASUREMENT = 3;
    private static final int TOOL_ITEM_BUFFER_ZONE = 4;
    private static final int TOOL_ITEM_TRANSFORM = 5;
    private static final int TOOL_ITEM_ROUTING = 6;
    private static final int TOOL_ITEM_ZOOM_OUT = 7;

    // positions of the drop-down child items
    private static final int TOOL_ITEM_MEASUREMENT_LENGTH = 0;
    private static final int TOOL_ITEM_MEASUREMENT_AREA = 1;

    /**
     * These constants are passed as type codes to the buffer zone presenter. They also serve as
     * insertion indexes in setupMenu, so they must stay consecutive from zero.
     */
    public static final int TOOL_ITEM_BZ_LOCATION = 0;
    public static final int TOOL_ITEM_BZ_LINE = 1;
    public static final int TOOL_ITEM_BZ_CIRCLE = 2;
    public static final int TOOL_ITEM_BZ_RECTANGLE = 3;
    public static final int TOOL_ITEM_BZ_POLYGON = 4;

    public static final int TOOL_ITEM_ROUTING_FOOT = 0;
    public static final int TOOL_ITEM_ROUTING_BIKE = 1;
    public static final int TOOL_ITEM_ROUTING_CAR = 2;

    private static final int TOOL_ITEM_ZOOM_OUT_PHOTOS = 0;
    private static final int TOOL_ITEM_ZOOM_OUT_CADASTRAL = 1;

    private FragmentMapToolsBinding binding;
    private BottomMenuController bottomMenuController;
    private List<ToolMenuItem> menuItems = new ArrayList<>();

    public IMapController getMapController() {
        return mapController;
    }

    /**
     * Assigned only in setTiles, and only when at least one tile arrives. The zoom buttons call it
     * directly.
     */
    private IMapController mapController;
    /**
     * Holds the bundle from onCreateView. setTiles uses it to tell a fresh start (null) from a
     * recreation.
     */
    private Bundle state;
    private int handlingStatus;

    public View bufferRouteZoneList;
    public View bufferZoneList;
    public View bubble;

    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;
    @InjectPresenter
    public TilesPresenter tilesPresenter;
    @InjectPresenter
    public ClickOnMapPresenter clickOnMapPresenter;
    @InjectPresenter
    public EventsPresenter eventsPresenter;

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
    @InjectPresenter
    public UpdateTransportLocationPresenter updateTransportLocationPresenter;
    @InjectPresenter
    public UserLayersListMapPresenter userLayersListMapPresenter;
    @InjectPresenter
    public UtilMapToolsPresenter utilMapToolsPresenter;

    @Inject
    public RxBus bus;
    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;

    public MyMapView mapView;

    private MainActivity mainActivity;

    private boolean loadTable, loadCustomOverlay;

    private AlertDialog locationDialog, clickOnMapDialog, routeDialog, routeStareDialog;

    /**
     * ConcurrentHashMap rejects null keys and values. Lookups rely on how TransportDataFromSocket
     * defines equals and hashCode.
     */
    public Map<TransportDataFromSocket, Marker> transportMarkers = new ConcurrentHashMap<>();
    public Map<String, Polyline> transportRoads = new ConcurrentHashMap<>();

    Disposable disposableTables, disposableInfoWindow, disposableTablesOnBuff;

    @ProvidePresenter
    EventsPresenter provideEventsPresenter() {
        // Moxy calls this factory instead of the default constructor, so the events presenter
        // always gets the true argument.
        return new EventsPresenter(true);
    }


    /**
     * Toggles the pictures folder. Membership of PICTURES in the custom legend decides the
     * direction. The picturesOnMap flag and the photo menu item are set to match it in both
     * branches. When offline, only the toast is shown and nothing changes.
     */
    public void clickOnImages() {
        if(!Util.isOnline()){
            Toast.makeText(getContext(), getActivity().getString(R.string.error_none_internet), Toast.LENGTH_SHORT).show();
        }else {
            if (repository.layersManager.getLegendCustom().contains(FolderType.PICTURES)) {
                customLayersPresenter.getViewState().removeAddPicturesCommands();
                mainActivity.mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.PICTURES);
                repository.layersManager.picturesOnMap = false;
                getPhotoLayerMenuItem().setActive(false);
            } else {
                repository.layersManager.addToLegend(FolderType.PICTURES);
                getPhotoLayerMenuItem().setActive(true);
                repository.layersManager.picturesOnMap = true;
            }
            // Runs after either branch so the drawer and legend reflect the new pictures state.
            mainActivity.updateNavigationDrawer();
            mainActivity.syncLegendNavigation();
        }
    }
    public void changeMapStyle() {
        NavigationUtil.replaceFragment(getParentFragmentManager(), new TileLayerSelectFragment());
    }


    /**
     * Does nothing until a route exists on the map.
     */
    public void showList() {
        if (mapView != null && mapView.routeFolder != null) {
            RoadFragment roadFragment = RoadFragment.newInstance(mapView.routeFolder.getRoad(), false);
            customLayersPresenter.getViewState().showInfo(roadFragment);
        }
    }

    public void zoomIn() {
        mapController.zoomIn();
    }

    public void zoomOut() {
        mapController.zoomOut();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Injection must come first, because repository, preferences and bus are read in later
        // callbacks.
        MyApp.getNetComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_tools, container, false);

        // binding variable ids of the generated BR class
        binding.setVariable(2, customLayersPresenter);
        binding.setVariable(11, roadToolsPresenter);
        binding.setVariable(7, measurementToolsPresenter);
        binding.setVariable(6, locationSearchPresenter);
        binding.setVariable(1, bufferZoneToolsPresenter);

        binding.showList.setOnClickListener(v -> showList());

        binding.zoomIn.setOnClickListener(v -> zoomIn());

        binding.zoomOut.setOnClickListener(v -> zoomOut());

        mapView = binding.map;
        this.mainActivity = (MainActivity) getActivity();

        this.state = state;
        handlingStatus = 0;

        updateTools();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu needs the binding, which exists only once onCreateView has returned.
        setupMenu();

        // Restoring must follow setupMenu, because setupMenu creates the controller.
        if (savedInstanceState != null) {
            bottomMenuController.restoreState(savedInstanceState);
        }
    }

    private void setupMenu() {
        // Items go in through ArrayList.add(index, item). Each call must use the next free index,
        // in ascending order, or add throws IndexOutOfBoundsException. The constants above fix
        // each item's position.
        menuItems.add(TOOL_ITEM_MAP_BASE, new SingleEventToolMenuItem(R.drawable.toggle_bg_map_base, (v, i) -> {
            showMapTilesDialog();
        }));
        menuItems.add(TOOL_ITEM_GO_HOME, new SingleEventToolMenuItem(R.drawable.toggle_bg_home, (v, i) -> {
            zoomToHomeExtent();
        }));
        menuItems.add(TOOL_ITEM_MY_LOCATION, new ToggledToolMenuItem(R.drawable.toggle_bg_marker, (v, i) -> {
            locationSearchPresenter.onCheckedChanged(((ToggledToolMenuItem) i).stateActive);
        }));

        List<ToolMenuItem> measureItems = new ArrayList<>();
        // Child indexes start again at zero inside each drop-down list. The same constant doubles
        // as the type code sent to the presenter.
        measureItems.add(TOOL_ITEM_MEASUREMENT_LENGTH, new ToggledToolMenuItem(R.drawable.toggle_bg_ruler_child, (v1, i1) -> {
            measurementToolsPresenter.changeMeasurementType(TOOL_ITEM_MEASUREMENT_LENGTH, ((ToggledToolMenuItem) i1).stateActive);
        }));
        measureItems.add(TOOL_ITEM_MEASUREMENT_AREA, new ToggledToolMenuItem(R.drawable.toggle_bg_measure_area, (v1, i1) -> {
            measurementToolsPresenter.changeMeasurementType(TOOL_ITEM_MEASUREMENT_AREA, ((ToggledToolMenuItem) i1).stateActive);
        }));
        menuItems.add(TOOL_ITEM_MEASUREMENT, new DropDownToolMenuItem(R.drawable.toggle_bg_ruler, (v, i) -> {
            measurementToolsPresenter.showMeasurementDropMenu(((DropDownToolMenuItem) i).stateDropped);
        }, measureItems, true));

        List<ToolMenuItem> bufferItems = new ArrayList<>();
        bufferItems.add(TOOL_ITEM_BZ_LOCATION, new ToggledToolMenuItem(R.drawable.toggle_bg_marker_child, (v1, i1) -> {
            bufferZoneToolsPresenter.changeBufferType(TOOL_ITEM_BZ_LOCATION, ((ToggledToolMenuItem) i1).stateActive);
        }));
        bufferItems.add(TOOL_ITEM_BZ_LINE, new ToggledToolMenuItem(R.drawable.toggle_bg_branch, (v1, i1) -> {
            bufferZoneToolsPresenter.changeBufferType(TOOL_ITEM_BZ_LINE, ((ToggledToolMenuItem) i1).stateActive);
        }));
        bufferItems.add(TOOL_ITEM_BZ_CIRCLE, new ToggledToolMenuItem(R.drawable.toggle_bg_circle, (v1, i1) -> {
            bufferZoneToolsPresenter.changeBufferType(TOOL_ITEM_BZ_CIRCLE, ((ToggledToolMenuItem) i1).stateActive);
        }));
        bufferItems.add(TOOL_ITEM_BZ_RECTANGLE, new ToggledToolMenuItem(R.drawable.toggle_bg_square, (v1, i1) -> {
            bufferZoneToolsPresenter.changeBufferType(TOOL_ITEM_BZ_RECTANGLE, ((ToggledToolMenuItem) i1).stateActive);
        }));
        bufferItems.add(TOOL_ITEM_BZ_POLYGON, new ToggledToolMenuItem(R.drawable.toggle_bg_polygon, (v1, i1) -> {
            bufferZoneToolsPresenter.changeBufferType(TOOL_ITEM_BZ_POLYGON, ((ToggledToolMenuItem) i1).stateActive);
        }));
        menuItems.add(TOOL_ITEM_BUFFER_ZONE, new DropDownToolMenuItem(R.drawable.toggle_bg_ic_terrain, (v, i) -> {
            bufferZoneToolsPresenter.showBufferZoneDropMenu(((DropDownToolMenuItem) i).stateDropped);
        }, bufferItems, true));

        menuItems.add(TOOL_ITEM_TRANSFORM, new ToggledToolMenuItem(R.drawable.toggle_bg_ic_compass, (v, i) -> {
            showTransformCoordFragment();
        }));

        List<ToolMenuItem> routingItems = new ArrayList<>();
        routingItems.add(TOOL_ITEM_ROUTING_FOOT, new ToggledToolMenuItem(R.drawable.toggle_bg_foot, (v1, i1) -> {
            roadToolsPresenter.changeRoutingType(TOOL_ITEM_ROUTING_FOOT, ((ToggledToolMenuItem) i1).stateActive);
        }));
        routingItems.add(TOOL_ITEM_ROUTING_BIKE, new ToggledToolMenuItem(R.drawable.toggle_bg_bike, (v1, i1) -> {
            roadToolsPresenter.changeRoutingType(TOOL_ITEM_ROUTING_BIKE, ((ToggledToolMenuItem) i1).stateActive);
        }));
        routingItems.add(TOOL_ITEM_ROUTING_CAR, new ToggledToolMenuItem(R.drawable.toggle_bg_car, (v1, i1) -> {
            roadToolsPresenter.changeRoutingType(TOOL_ITEM_ROUTING_CAR, ((ToggledToolMenuItem) i1).stateActive);
        }));
        menuItems.add(TOOL_ITEM_ROUTING, new DropDownToolMenuItem(R.drawable.toggle_bg_routing, (v, i) -> {
            roadToolsPresenter.showRoutingDropMenu(((DropDownToolMenuItem) i).stateDropped);
        }, routingItems, true));

        List<ToolMenuItem> zoomOutItems = new ArrayList<>();

        zoomOutItems.add(TOOL_ITEM_ZOOM_OUT_PHOTOS, new ToggledToolMenuItem(R.drawable.toggle_bg_photo, (v1, i1) -> {
            ToggledToolMenuItem item = (ToggledToolMenuItem) i1;
            customLayersPresenter.togglePhotoLayer(item.stateActive);
        }));
        zoomOutItems.add(TOOL_ITEM_ZOOM_OUT_CADASTRAL, new ToggledToolMenuItem(R.drawable.toggle_bg_rosreestr, (v1, i1) -> {
            customLayersPresenter.toggleCadastralMap(((ToggledToolMenuItem) i1).stateActive);
        }));


        menuItems.add(TOOL_ITEM_ZOOM_OUT, new DropDownToolMenuItem(R.drawable.toggle_bg_zoom_out_map, (v, i) -> {
            customLayersPresenter.showZoomOutDropDown(((DropDownToolMenuItem) i).stateDropped);
        }, zoomOutItems, false));

        // If the transform fragment is still attached, for example after recreation, the item is
        // marked active so it matches the screen. The tag must equal the one used when that
        // fragment is added.
        if (requireFragmentManager().findFragmentByTag("TransformCoordFragment") != null) {
            getTransformMenuItem().setActive(true);
        }

        // Built last, so the controller receives the complete list, including the transform item's
        // active state.
        bottomMenuController = new BottomMenuController(binding, menuItems);
    }


    // click listeners callbacks

    private void onMenuItemChildClick(View v, ToolMenuItem i) {
        Log.i(TAG, "onMenuItemChildClick: ");
    }



    @Override
    public void setTiles(List<Tile> tiles) {
        // An empty list leaves the map uninitialised and mapController null.
        if (tiles.size() > 0) {
            SparseArray<ITileSource> tileSources = new SparseArray<>();
            for (Tile tile : tiles) {
                // Tiles that share an id overwrite one another; the last one wins.
                tileSources.put(tile.getId(), tile.getSource());
            }

            // A fresh start always uses tile id 12 and stores it. A recreation reads the stored
            // id, falling back to 12.
            if (state == null) {
                mapView.init(this, tileSources);
                setTileSource(mapView, 12);
                preferences.edit().putInt("tiles", 12).apply();
            } else {
                mapView.init(this, tileSources);
                setTileSource(mapView, preferences.getInt("tiles", 12));
            }

            // Only valid after init has been given the tile sources.
            mapController = mapView.getController();

            // A fresh start saves the home extent centre and the current zoom so that a later
            // recreation can restore them. Coordinates are saved as float. Near 47 degrees the
            // float step is 2^-18, about 3.8e-6 degrees, which is under half a metre of latitude.
            if (state == null) {
                GeoPoint homeExtent = Constants.getHomeExtent().getCenterWithDateLine();
                preferences.edit().putFloat("latitude", (float) homeExtent.getLatitude()).apply();
                preferences.edit().putFloat("longitude", (float) homeExtent.getLongitude()).apply();
                preferences.edit().putFloat("map_zoom", (float) mapView.getZoomLevelDouble()).apply();
            } else {
                // Zoom is set before the centre. The defaults apply only when nothing was stored.
                mapController.setZoom(preferences.getFloat("map_zoom", 10.0F));
                mapController.setCenter(new GeoPoint(preferences.getFloat("latitude", 47.229336F),
                        preferences.getFloat("longitude", 39.69343F)));
            }
        }
    }

    @Override
    public void searchOnAppStart() {
        locationSearchPresenter.getViewState().useStartLocationSearchTool();
    }

    @Override
    public void requestOfflineLoad(boolean requested) {
        if (requested) {
            // The dialog cannot be cancelled, so the user must pick one of the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(R.string.request_load);
            builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                dialog.dismiss();
                // Both buttons send false through the view state, and this method ignores false.
                // That way the latest recorded command is false, and reattaching the view does not
                // show the dialog again.
                tilesPresenter.getViewState().requestOfflineLoad(false);
            });
            builder.setPositiveButton(R.string.load, (dialog, id) -> {
                dialog.dismiss();
                tilesPresenter.getViewState().requestOfflineLoad(false);
                tableLayersPresenter.onOfflineLoad();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void requestOfflineUpdate(boolean requested) {
        if (requested) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(R.string.request_update);
            // Cancel postpones the table update instead of dropping it. Both buttons still reset
            // the request to false.
            builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                dialog.dismiss();
                tilesPresenter.getViewState().requestOfflineUpdate(false);
                tableLayersPresenter.delayTablesUpdate();
            });
            builder.setPositiveButton(R.string.update, (dialog, id) -> {
                dialog.dismiss();
                tilesPresenter.getViewState().requestOfflineUpdate(false);
                tableLayersPresenter.onOfflineUpdate();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void addTransformMarker(Marker marker) {
        // Ignored when the view does not exist.
        if(mapView == null){
            return;
        }
        // Replaces any earlier marker, so at most one transform marker sits on the overlays.
        if (mapView.transformMarker != null) {
            mapView.getOverlays().remove(mapView.transformMarker);
        }

        mapView.transformMarker = marker;
        mapView.getOverlays().add(mapView.transformMarker);
        mapView.invalidate();

    }

    @Override
    public void removeTransformMarker() {
        if(mapView == null){
            return;
        }
        // Redraws only when there was a marker to remove. The menu item is deactivated in every
        // case once the view exists.
        if (mapView.transformMarker != null) {
            mapView.getOverlays().remove(mapView.transformMarker);
            mapView.invalidate();
        }
        getTransformMenuItem().setActive(false);
    }

    @Override
    public void animateTo(IGeoPoint point) {
        if(mapView == null){
            return;
        }
        // Uses the map view's own controller, so this works before mapController is assigned.
        mapView.getController().animateTo(point);
    }

    @Override
    public MapView provideMap() {
        return mapView;
    }

    @Override
    public void setDefaultSearch() {
        FragmentActivity activity = getActivity();
        // Skipped when the fragment is detached and has no activity.
        if(activity != null){
            ((MainActivity) activity).setDefaultSearch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code ends up here. The result arrays are not read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentActivity activity = getActivity();
        if(activity != null){
            // The start location lookup repeats only while the activity still reports its start
            // state.
            if(((MainActivity) activity).isStart()){
                locationSearchPresenter.getStartLocation(true);
            }
        }
    }
}

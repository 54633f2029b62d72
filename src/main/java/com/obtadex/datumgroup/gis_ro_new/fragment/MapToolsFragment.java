/*
 * Runs the map screen: it owns the MyMapView, builds the bottom tool menu, and is the Moxy view
 * for the twelve injected presenters, which call its methods to draw tables, custom layers,
 * routes, measurements, buffer zones, transport and location markers into the map view's folders.
 * Map taps enter through onMapTapped, which reads the active tool from the menu items and sends
 * the point to the measurement, routing, buffer zone, cadastral or what's-here path. Heavy overlay
 * building runs on RxJava background schedulers, and each result is attached on the main thread
 * only after checking that its layer is still wanted. State is shared through the injected
 * repository (legend, caches, disposables), SharedPreferences (tile id, camera, buffer radius) and
 * the bubble views held by MainActivity. setTiles must run before any camera work because it
 * assigns mapController, and setupMenu must run before any menu getter because they index
 * menuItems by position.
 */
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
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.DrawableGeoPoint;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.OnPointClickListener;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.InfoWindowPlace;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;
import com.obtadex.datumgroup.gis_ro_new.model.BusStops;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportLocation;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.GroundOverlay2;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Hosts the map and its bottom tool menu, and serves as the view for every presenter injected
 * below. The map controller and tile source come from setTiles; the menu is built in
 * onViewCreated.
 * <p>
 * One fragment holds the map and acts as the view for all injected presenters and the tool menus.
 * <p>
 * Map screen fragment that draws table, custom, cartogram, cadastral and statistic layers, built
 * off the main thread, as the presenters call back through the view interfaces it implements.
 * <p>
 * Hosts the map and implements the view interfaces of several presenters, so they can draw on
 * it and move its camera through this one fragment.
 * <p>
 * Hosts the map view and carries out the map work for the layer, table, buffer zone, routing,
 * search and measurement presenters.
 * <p>
 * Map screen fragment that acts as the view for several Moxy presenters: routing, stored routes,
 * measurement, search and buffer zones. It draws their results into the folders of the map view.
 * Bubble views are looked up through Util on the hosting MainActivity, so bubble code expects that
 * activity.
 * <p>
 * Fragment that drives the map tools (measurement line and area, buffer zones, location search) by
 * implementing the view interfaces the presenters call back into.
 * <p>
 * The map screen's fragment. It carries out the view callbacks of the map presenters on the shared
 * MyMapView overlays and keeps transport markers and routes in step with socket updates.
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
    /**
     * Index of the area child in measureItems; onMapTapped and getMeasurementData switch on the
     * literals 0 and 1 for these two children, so those literals must stay in step with these
     * constants.
     */
    private static final int TOOL_ITEM_MEASUREMENT_AREA = 1;

    /**
     * Positions inside bufferItems. onMapTapped, setBufferZoneData, addBufferZoneBubble and
     * checkBufferZoneTool test the same positions as literals: 0 starts a location search, 1 to 4
     * take map taps, and 2 is the circle tool whose radius is capped.
     */
    public static final int TOOL_ITEM_BZ_LOCATION = 0;
    public static final int TOOL_ITEM_BZ_LINE = 1;
    public static final int TOOL_ITEM_BZ_CIRCLE = 2;
    public static final int TOOL_ITEM_BZ_RECTANGLE = 3;
    public static final int TOOL_ITEM_BZ_POLYGON = 4;

    /**
     * Positions inside routingItems; selectRouteType, addRoutePoint and the route marker drag
     * handler pass the active position straight to roadToolsPresenter.getRoad as the routing type.
     */
    public static final int TOOL_ITEM_ROUTING_FOOT = 0;
    public static final int TOOL_ITEM_ROUTING_BIKE = 1;
    public static final int TOOL_ITEM_ROUTING_CAR = 2;

    /**
     * Positions inside zoomOutItems; getPhotoLayerMenuItem reads position 0 and
     * getCadastralMenuItem reads position 1 as literals, so these values and those getters must
     * agree.
     */
    private static final int TOOL_ITEM_ZOOM_OUT_PHOTOS = 0;
    private static final int TOOL_ITEM_ZOOM_OUT_CADASTRAL = 1;

    /**
     * Set in onCreateView and cleared in onDestroyView; methods that read it, such as the ones
     * toggling the RouteBufferZone switch, expect the view to exist when they run.
     */
    private FragmentMapToolsBinding binding;
    /**
     * Built at the end of setupMenu and destroyed in onDestroyView; onSaveInstanceState checks it
     * for null because the state can be saved when no view was ever created.
     */
    private BottomMenuController bottomMenuController;
    /**
     * Top-level menu entries in bar order. setupMenu inserts each with add(index, item) in
     * ascending order, and the private getters near the end read them back with the literal
     * positions 2 to 7, so the TOOL_ITEM_ constants, the insert order and the getters must all
     * agree.
     */
    private List<ToolMenuItem> menuItems = new ArrayList<>();

    /**
     * Exposed for other classes; returns null until setTiles has received at least one tile, so
     * callers must check for null.
     */
    public IMapController getMapController() {
        return mapController;
    }

    /**
     * Assigned only in setTiles, and only when at least one tile arrives. The zoom buttons do
     * nothing while it is null.
     */
    private IMapController mapController;
    /**
     * The savedInstanceState passed to onCreateView. setTiles uses it only as a flag: null means a
     * fresh start that resets tile choice and camera values to defaults, non-null means a
     * recreation that restores them from preferences.
     */
    private Bundle state;
    /**
     * Number of background overlay jobs started through setHandlingProgressVisibility(true) that
     * have not yet ended; reset to 0 in onCreateView.
     */
    private int handlingStatus;

    /**
     * The layer-list buttons inside the route and buffer zone bubbles, assigned when those bubbles
     * are built. loading and clearFolder show or hide them and must tolerate null while no bubble
     * has been built.
     */
    public View bufferRouteZoneList;
    public View bufferZoneList;
    /**
     * Last buffer zone bubble built by addNewBufferZoneBubble; the buffer marker drag handler
     * writes the live circle radius into it and skips its live work while this is null.
     */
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

    /**
     * Filled by MyApp.getNetComponent().inject(this) at the start of onCreateView, so bus,
     * repository and preferences are null before that call.
     */
    @Inject
    public RxBus bus;
    @Inject
    public GisRoDataRepository repository;
    /**
     * Shared store for the chosen tile id (tiles), the camera (latitude, longitude, map_zoom), the
     * buffer radius (bz_radius, read with a default of 100 everywhere in this class) and the
     * first-run flags.
     */
    @Inject
    public SharedPreferences preferences;

    /**
     * Taken from the binding in onCreateView and set to null in onDestroyView; the many methods
     * here without a null check assume the view is still alive when a presenter calls them.
     */
    public MyMapView mapView;

    /**
     * Cached cast of the host activity; every use assumes the fragment is hosted by MainActivity.
     */
    private MainActivity mainActivity;

    /**
     * loadTable tracks table loading and loadCustomOverlay tracks news, events, pictures,
     * cartogram and what's-here loading, so the shared loadingProgress is only changed by one kind
     * while the other kind is not loading.
     */
    private boolean loadTable, loadCustomOverlay;

    /**
     * locationDialog is shared by the plain and buffer zone location searches, so starting one
     * replaces the reference to the other's dialog; onDestroy dismisses whichever of the four are
     * set.
     */
    private AlertDialog locationDialog, clickOnMapDialog, routeDialog, routeStareDialog;

    /**
     * ConcurrentHashMap rejects null keys and values. Lookups rely on how TransportDataFromSocket
     * defines equals and hashCode.
     * <p>
     * Concurrent maps let updateMarker iterate the keys off the UI thread while markers are added,
     * without ConcurrentModificationException. Neither keys nor values may be null. Markers are
     * keyed by the transport object, so id lookups scan the keys.
     */
    public Map<TransportDataFromSocket, Marker> transportMarkers = new ConcurrentHashMap<>();
    /**
     * Route polylines added by showRoad, keyed by the id string showRoad receives; a later put
     * with the same key replaces the stored polyline.
     */
    public Map<String, Polyline> transportRoads = new ConcurrentHashMap<>();

    /**
     * disposableInfoWindow:
     * Holds only the latest info-window lookup.
     * <p>
     * disposableTablesOnBuff:
     * Keeps only the latest buffer zone load; a new call replaces the reference to the previous
     * one.
     */
    Disposable disposableTables, disposableInfoWindow, disposableTablesOnBuff;

    /**
     * Moxy calls this to build eventsPresenter instead of using a no-argument constructor, so the
     * presenter is always created with true.
     */
    @ProvidePresenter
    EventsPresenter provideEventsPresenter() {
        return new EventsPresenter(true);
    }


    /**
     * Toggles the pictures layer. Offline it only shows a toast. If the custom legend already has
     * PICTURES, it asks the view state to drop queued addPictures commands, clears the folder,
     * lowers picturesOnMap and unchecks the photo item; otherwise it adds PICTURES to the legend,
     * checks the item and raises the flag. Both branches resync the drawer and the legend
     * afterwards.
     */
    public void clickOnImages() {
        if(!Util.isOnline()){
            Toast.makeText(getContext(), getActivity().getString(R.string.error_none_internet), Toast.LENGTH_SHORT).show();
        }else {
            if (repository.layersManager.getLegendCustom().contains(FolderType.PICTURES)) {
                customLayersPresenter.getViewState().removeAddPicturesCommands();
                // Goes through mainActivity.mapToolsFragment rather than this, so it reaches
                // whichever fragment instance the activity currently holds.
                mainActivity.mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.PICTURES);
                repository.layersManager.picturesOnMap = false;
                getPhotoLayerMenuItem().setActive(false);
            } else {
                repository.layersManager.addToLegend(FolderType.PICTURES);
                getPhotoLayerMenuItem().setActive(true);
                repository.layersManager.picturesOnMap = true;
            }
            mainActivity.updateNavigationDrawer();
            mainActivity.syncLegendNavigation();
        }
    }
    /**
     * Opens TileLayerSelectFragment in the parent fragment manager; showMapTilesDialog is the
     * caller that first checks it is not already open.
     */
    public void changeMapStyle() {
        NavigationUtil.replaceFragment(getParentFragmentManager(), new TileLayerSelectFragment());
    }


    /**
     * Shows the current route as a list screen; does nothing until both the map view and its route
     * folder exist.
     */
    public void showList() {
        if (mapView != null && mapView.routeFolder != null) {
            RoadFragment roadFragment = RoadFragment.newInstance(mapView.routeFolder.getRoad(), false);
            customLayersPresenter.getViewState().showInfo(roadFragment);
        }
    }

    /**
     * Both zoom buttons are no-ops until setTiles has assigned mapController.
     */
    public void zoomIn() {
        if (mapController != null) {
            mapController.zoomIn();
        }
    }

    public void zoomOut() {
        if (mapController != null) {
            mapController.zoomOut();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Injection comes first because bus, repository and preferences are read by later
        // lifecycle calls and by presenter callbacks.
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

        // mapView is set here so that it exists before any presenter callback tries to draw into
        // it.
        mapView = binding.map;
        // Every later cast of getActivity() to MainActivity relies on the fragment being hosted by
        // that activity.
        this.mainActivity = (MainActivity) getActivity();

        // Kept only so setTiles can tell a fresh start from a recreation.
        this.state = state;
        // Resets the job counter for the new view, so a count left from a destroyed view cannot
        // keep the progress bar up.
        handlingStatus = 0;

        updateTools();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds menuItems and the controller now that the binding exists; every menu getter fails
        // with an index error before this has run.
        setupMenu();

        // On recreation the controller restores the toggle and drop-down state that
        // onSaveInstanceState saved.
        if (savedInstanceState != null) {
            bottomMenuController.restoreState(savedInstanceState);
        }
    }

    /**
     * Builds the eight top-level items and their children. Single-event items only fire a
     * callback, toggled items report their new stateActive, and drop-down items report
     * stateDropped and own a child list whose toggles report which child changed. The handlers
     * only forward to presenters, which then call back into this fragment to change the map.
     */
    private void setupMenu() {
        menuItems.add(TOOL_ITEM_MAP_BASE, new SingleEventToolMenuItem(R.drawable.toggle_bg_map_base, (v, i) -> {
            showMapTilesDialog();
        }));
        menuItems.add(TOOL_ITEM_GO_HOME, new SingleEventToolMenuItem(R.drawable.toggle_bg_home, (v, i) -> {
            zoomToHomeExtent();
        }));
        // The location toggle passes its new checked state to
        // locationSearchPresenter.onCheckedChanged.
        menuItems.add(TOOL_ITEM_MY_LOCATION, new ToggledToolMenuItem(R.drawable.toggle_bg_marker, (v, i) -> {
            locationSearchPresenter.onCheckedChanged(((ToggledToolMenuItem) i).stateActive);
        }));

        // Children are added at indices 0 and 1 of an empty list, so each add appends and each
        // index equals its TOOL_ITEM_MEASUREMENT_ constant.
        List<ToolMenuItem> measureItems = new ArrayList<>();
        measureItems.add(TOOL_ITEM_MEASUREMENT_LENGTH, new ToggledToolMenuItem(R.drawable.toggle_bg_ruler_child, (v1, i1) -> {
            measurementToolsPresenter.changeMeasurementType(TOOL_ITEM_MEASUREMENT_LENGTH, ((ToggledToolMenuItem) i1).stateActive);
        }));
        measureItems.add(TOOL_ITEM_MEASUREMENT_AREA, new ToggledToolMenuItem(R.drawable.toggle_bg_measure_area, (v1, i1) -> {
            measurementToolsPresenter.changeMeasurementType(TOOL_ITEM_MEASUREMENT_AREA, ((ToggledToolMenuItem) i1).stateActive);
        }));
        // The drop-down handler only tells the presenter whether the child list is open; choosing
        // a child goes through changeMeasurementType with that child's index and new state.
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
        // The buffer zone group works the same way: the parent reports its drop state and each of
        // its five children reports its index to changeBufferType.
        menuItems.add(TOOL_ITEM_BUFFER_ZONE, new DropDownToolMenuItem(R.drawable.toggle_bg_ic_terrain, (v, i) -> {
            bufferZoneToolsPresenter.showBufferZoneDropMenu(((DropDownToolMenuItem) i).stateDropped);
        }, bufferItems, true));

        // The transform item is a toggle, but its handler ignores the new state and always calls
        // showTransformCoordFragment; removeTransformMarker is what unchecks it.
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

        // The zoom-out group holds the photo and cadastral layer toggles; togglePhotoLayer and
        // toggleCadastralMap receive the new checked state.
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

        // After recreation the transform fragment may still be on screen, so its toggle is checked
        // again to match it.
        if (requireFragmentManager().findFragmentByTag("TransformCoordFragment") != null) {
            getTransformMenuItem().setActive(true);
        }

        // Created last, after every item exists, because the controller is handed the finished
        // list.
        bottomMenuController = new BottomMenuController(binding, menuItems);
    }


    // click listeners callbacks

    private void onMenuItemChildClick(View v, ToolMenuItem i) {
        Log.i(TAG, "onMenuItemChildClick: ");
    }



    /**
     * Receives the tile list through TilesView. It builds an id-to-source SparseArray, initialises
     * the map with it, picks the tile source, assigns mapController and then writes default camera
     * values on a fresh start or restores them from preferences on recreation. An empty list
     * returns at once and leaves mapController null.
     */
    @Override
    public void setTiles(List<Tile> tiles) {
        if (tiles.size() > 0) {
            // Duplicate tile ids keep the last tile's source, because SparseArray.put overwrites
            // the earlier entry.
            SparseArray<ITileSource> tileSources = new SparseArray<>();
            for (Tile tile : tiles) {
                tileSources.put(tile.getId(), tile.getSource());
            }

            // Fresh start: tile id 12 is applied and saved, so any choice stored earlier in
            // preferences is reset.
            if (state == null) {
                mapView.init(this, tileSources);
                setTileSource(mapView, 12);
                preferences.edit().putInt("tiles", 12).apply();
            } else {
                mapView.init(this, tileSources);
                // Recreation: the tile id saved in preferences is reused, with 12 when none is
                // stored.
                setTileSource(mapView, preferences.getInt("tiles", 12));
            }

            // Assigned only after mapView.init, so zoom buttons and camera calls stay inert until
            // tiles arrive.
            mapController = mapView.getController();

            // Fresh start only stores the home extent center and the map's current zoom, so a
            // later restore has values; the camera itself is not moved here.
            if (state == null) {
                GeoPoint homeExtent = Constants.getHomeExtent().getCenterWithDateLine();
                preferences.edit().putFloat("latitude", (float) homeExtent.getLatitude()).apply();
                preferences.edit().putFloat("longitude", (float) homeExtent.getLongitude()).apply();
                preferences.edit().putFloat("map_zoom", (float) mapView.getZoomLevelDouble()).apply();
            } else {
                // On restore, the zoom 10 and the fixed coordinates apply only when preferences
                // hold no saved camera values.
                mapController.setZoom(preferences.getFloat("map_zoom", 10.0F));
                mapController.setCenter(new GeoPoint(preferences.getFloat("latitude", 47.229336F),
                        preferences.getFloat("longitude", 39.69343F)));
            }
        }
    }

    @Override
    public void searchOnAppStart() {
        // Goes through the location search view state, which calls useStartLocationSearchTool on
        // this fragment.
        locationSearchPresenter.getViewState().useStartLocationSearchTool();
    }

    /**
     * Only true shows the dialog. Both buttons first send false through the tiles view state and
     * then either skip or start the offline load. The dialog cannot be cancelled, so one of the
     * two buttons has to be chosen.
     */
    @Override
    public void requestOfflineLoad(boolean requested) {
        if (requested) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(R.string.request_load);
            builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                dialog.dismiss();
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

    /**
     * Same pattern as requestOfflineLoad; cancelling also asks tableLayersPresenter to delay the
     * tables update, while the positive button starts the offline update.
     */
    @Override
    public void requestOfflineUpdate(boolean requested) {
        if (requested) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(R.string.request_update);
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

    /**
     * Keeps one transform marker at a time: the previous one is removed from the overlays before
     * the new one is stored and added.
     */
    @Override
    public void addTransformMarker(Marker marker) {
        if(mapView == null){
            return;
        }
        if (mapView.transformMarker != null) {
            mapView.getOverlays().remove(mapView.transformMarker);
        }

        mapView.transformMarker = marker;
        mapView.getOverlays().add(mapView.transformMarker);
        mapView.invalidate();

    }

    /**
     * Besides removing the marker from the overlays, this unchecks the transform toggle, since
     * that menu item does not reset itself.
     */
    @Override
    public void removeTransformMarker() {
        if(mapView == null){
            return;
        }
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
        mapView.getController().animateTo(point);
    }

    /**
     * Gives presenters the live MapView; returns null after onDestroyView.
     */
    @Override
    public MapView provideMap() {
        return mapView;
    }

    @Override
    public void setDefaultSearch() {
        FragmentActivity activity = getActivity();
        if(activity != null){
            ((MainActivity) activity).setDefaultSearch();
        }
    }

    /**
     * The request code and grant results are not inspected: whenever the activity reports isStart,
     * getStartLocation(true) is requested again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentActivity activity = getActivity();
        if(activity != null){
            if(((MainActivity) activity).isStart()){
                locationSearchPresenter.getStartLocation(true);
            }
        }
    }


    /**
     * Start-up location flow. When location search is available, on API 23 and later both location
     * permissions must be granted before the start location is requested, otherwise they are asked
     * for with request code 7; older versions need no runtime check. When it is not available the
     * map jumps to the home extent, and only if both permissions are already granted does it mark
     * the first run done, show the no-GPS alert, hide the start view and continue to the tutorial.
     */
    @Override
    public void useStartLocationSearchTool() {
        if (Util.isLocationSearchAvailable(getContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[0])
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[1])
                        == PackageManager.PERMISSION_GRANTED) {
                    locationSearchPresenter.getStartLocation(true);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
                }
            } else {
                locationSearchPresenter.getStartLocation(true);
            }
        } else {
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
        // Acts only while the start view is visible, wiring the retry button to
        // tilesPresenter.retryLoad; requireActivity throws if the fragment is no longer attached.
        View inflate = requireActivity().findViewById(R.id.startView);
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
        // The tutorial flag defaults to true, so a missing key means the tutorial has not run yet.
        if (preferences.getBoolean(MyApp.getContext()
                        .getResources()
                        .getString(R.string.is_run_tutorial),
                true)) {
            // commit writes the flag synchronously, so it is stored before the tutorial fragment
            // replaces this screen.
            preferences.edit()
                    .putBoolean(MyApp.getContext().getResources().getString(R.string.is_run_tutorial),
                            false)
                    .commit();
            NavigationUtil.replaceFragment(getParentFragmentManager(),
                    new TutorialFragment());
        } else {
            // Later runs only release the orientation lock by setting it back to unspecified.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    //устанавливаем позицию пользователя
    @Override
    public void setUserPosition(GeoPoint location, float mapZoom) {
        // Moves the camera to the location with the given zoom, passing 0L as the animation speed.
        mapView.getController().animateTo(location, (double) mapZoom, 0L);
    }

    //устанавливаем тип тайлов из настроек пользователя
    @Override
    public void setUserTileSystem(int id) {
        setTileSource(mapView, id);
    }

    //устанавливает тайлы по id
    public void setTileSource(MyMapView mapView, int id) {
        // Picks which tile sources to stack for id and hands them to the map. A tile whose name
        // contains the R.string.rosreestr text brings in every tile with that text; id 12 is put
        // on top of tile id 1 when that exists; any other id is used alone. If nothing matched,
        // tile 12 alone is used, and if that is missing too, an empty array is set. Example: tiles
        // {1, 5, 12} with id 12 give [source 1, source 12]; id 7 gives [source 12].
        List<Tile> listTiles = repository.getTileSources();
        // Returns without touching the map when the repository has no tile list or the view is
        // gone.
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
                // For this match the loop collects every tile whose name contains the same text,
                // in list order, including the matched tile itself.
                for (Tile tileSystemReserve : listTiles) {
                    if (tileSystemReserve.getName().contains(getString(R.string.rosreestr))) {
                        tileSourcesNew.add(tileSystemReserve.getSource());
                    }
                }
                continue;
            }
            //для тайлов с id 12 сначала добавляем тайлы с id 1
            if (tileSystem.getId() == 12) {
                // The source with id 1 goes first, so it sits underneath the id 12 source in the
                // array passed to the map.
                for (Tile tile2 : listTiles) {
                    if (tile2.getId() == 1) {
                        tileSourcesNew.add(tile2.getSource());
                        break;
                    }
                }
            }
            // In this branch the first match ends the search, so one id yields at most two
            // sources.
            tileSourcesNew.add(tileSystem.getSource());
            break;
        }
        //если ничего не нашли, берем тайлы с id 12
        if (tileSourcesNew.isEmpty()) {
            // Fallback when no tile has the requested id.
            for (Tile tile : listTiles) {
                if (tile.getId() == 12) {
                    tileSourcesNew.add(tile.getSource());
                    break;
                }
            }
        }
        // toArray fills the pre-sized array in list order, which is the order the sources are
        // handed to setTiles.
        ITileSource[] itiles = new ITileSource[tileSourcesNew.size()];
        tileSourcesNew.toArray(itiles);
        //устанавливаем тайлы на карту
        mapView.setTiles(itiles);
        //перерисовываем карту
        mapView.invalidate();
    }

    /**
     * Saves menu state into the bundle, while the camera center and zoom go to preferences rather
     * than the bundle; setTiles reads them back when it sees a non-null saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bottomMenuController != null) {
            bottomMenuController.saveState(outState);
        }
        if (mapView == null) {
            return;
        }

        preferences.edit()
                .putFloat("latitude", (float) mapView.getMapCenter().getLatitude())
                .putFloat("longitude", (float) mapView.getMapCenter().getLongitude())
                .putFloat("map_zoom", (float) mapView.getZoomLevelDouble())
                .apply();
    }

    //показ фрагмента преобразования координат
    private void showTransformCoordFragment() {
        // Checks the toggle first, then adds the fragment only if none with that tag exists, so
        // repeated taps do not stack copies. The transaction goes on the back stack, which is what
        // onMapTapped pops to close it.
        FragmentManager fm = requireFragmentManager();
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
            // A tap closes an open transform fragment by popping the back stack entry that
            // showTransformCoordFragment added.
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

            // Tool priority for a tap: measurement, then routing, then buffer zone, then the
            // cadastral layer, and only with none of them active the click-on-map dialog.
            // Measurement child 0 adds a length point and child 1 an area point; buffer child 0
            // (my location) has no tap action.
            if (measurementMenuItem.hasActiveIndex()) {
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
                // With the cadastral layer on, the tap point is passed to CadastrInfoFragment as a
                // Parcelable under tap_position.
                CadastrInfoFragment cadastrInfoFragment = new CadastrInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("tap_position", p);
                cadastrInfoFragment.setArguments(bundle);

                customLayersPresenter.getViewState().showInfo(cadastrInfoFragment);
            } else {
                //показываем диалог, если он ещё не создан или не отображается
                if ((clickOnMapDialog == null)
                        ^ (clickOnMapDialog != null && !clickOnMapDialog.isShowing())) {
                    // The two sides of the XOR above cannot both be true, so it works as an OR:
                    // the dialog is requested when none has been built yet or the last one is no
                    // longer showing, which keeps repeated taps from stacking dialogs. The point
                    // is stored for the dialog's buttons to read.
                    clickOnMapPresenter.showClickOnMapDialog(true);
                    clickOnMapPresenter.setPoint(p);
                }
            }
        } else {
            // With what's-here already shown, a tap moves it: the old result is closed without a
            // legend sync, the new point is stored and showWhatsHere reloads around it.
            closeWhatsHereFragment(false);
            clickOnMapPresenter.setPoint(p);
            showWhatsHere();
        }
    }

    //показ что здесь по нажатию на карту
    private void showWhatsHere() {
        // Reads the point stored by clickOnMapPresenter, so setPoint must run before this.
        GeoPoint place = clickOnMapPresenter.getPoint();

        // The radius restarts at 500 meters on every call; the marker flag is set and the camera
        // fitted to the circle before loading.
        clickOnMapPresenter.setRadius(500);
        clickOnMapPresenter.setWhatsHereMarkerShown(true);
        clickOnMapPresenter.zoomMapToRadiusCircle();

        // The bus stops layer belongs to the previous result, so it is removed before the new info
        // is loaded for the same 500 radius.
        customLayersPresenter.removeBusStopsLayer();

        customLayersPresenter.loadWhatsHereInfo(place, 500);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).syncLegendNavigation();
        }
    }

    //создание диалога по нажатию на карту
    private AlertDialog getClickOnMapDialog() {
        // Builds a new dialog on each call; its buttons dismiss through the clickOnMapDialog
        // field, so the caller must store the result there before a button can be pressed.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View layout = getLayoutInflater().inflate(R.layout.dialog_click_on_map, null);
        dialogBuilder.setView(layout);

        // Any dismissal, including the ones the buttons trigger, tells the presenter the dialog is
        // closed; onDestroy removes this listener first so destroying the fragment does not report
        // a dismissal.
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

                                // The point from the last tap sets the position for the social
                                // objects screen, which is opened under the socialObjectsBackStack
                                // name.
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
        // false does nothing here; the dialog is closed only by its own buttons, by the user or by
        // onDestroy.
        if (isShown) {
            clickOnMapDialog = getClickOnMapDialog();
            clickOnMapDialog.show();
        }
    }

    //показываем круг радиуса и маркер места "что здесь"
    @Override
    public void showWhatsHereMarker(GeoPoint geoPoint, double radius) {
        // Updates or builds the what's-here graphics. An existing circle polygon is reshaped
        // around geoPoint, an old radius marker is taken out, and an existing center marker only
        // recentres the camera. Missing pieces are added: a tinted circle if none existed, a
        // radius marker on the circle's first outline point when a whatsHere result is cached, and
        // a center marker with a location icon.
        boolean isPolygonR = false;
        boolean isPosition = false;

        GeoPoint pointPolygon = null;

        //меняем радиус у уже добавленных объектов
        Iterator<Overlay> iterator = mapView.whatsHereOverlay.getItems().iterator();
        // Any exception thrown during the scan ends it, and the two flags keep whatever was found
        // before it.
        while (iterator.hasNext()) {
            //ищем контуры, которые нужно отрегулировать
            try {
                Overlay object = iterator.next();
                if(object instanceof Polygon) {
                    isPolygonR = true;
                    Polygon polygon = ((Polygon) object);
                    // pointsAsCircle builds the outline from geoPoint and a radius in meters; the
                    // first outline point is remembered as the place for the radius marker.
                    polygon.setPoints(Polygon.pointsAsCircle(geoPoint, radius));
                    pointPolygon = polygon.getPoints().get(0);
                    isPolygonR = true;
                }

                if(object instanceof Marker) {
                    Marker marker = ((Marker) object);
                    // Any marker whose id is not radius_marker is taken as the center marker.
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
        // The radius marker needs the district type of the cached whatsHere result, so without a
        // cached result no radius marker is added.
        if(repository.resourceCache.whatsHere != null) {
            setupWhRadiusMarker(repository.resourceCache.whatsHere.getType(), markerRadius, pointPolygon);
            mapView.whatsHereOverlay.add(markerRadius);
        }

        //если маркера не нашлось, то добавляем
        if(!isPosition) {
            // center_marker is the id the radius marker's drag handlers search for when they
            // measure the radius.
            Marker markerPosition = new Marker(mapView);
            markerPosition.setInfoWindow(null);
            markerPosition.setPosition(geoPoint);
            markerPosition.setAnchor(0.5f, 1f);
            markerPosition.setId("center_marker");
            Drawable markerLocation =
                    Util.getColoredDrawable(getContext(),
                            R.drawable.location,
                            R.color.colorWhatsHereMarker);

            // The cast requires the tinted location drawable to be a VectorDrawable; any other
            // drawable type throws ClassCastException here.
            Bitmap bitmapofMarker = Util.getScaledBitmapFromVectorDrawable((VectorDrawable) markerLocation, 2);
            markerPosition.setIcon(new BitmapDrawable(getResources(), bitmapofMarker));
            mapView.whatsHereOverlay.add(markerPosition);
            mapController.setCenter(markerPosition.getPosition());
        }

        mapView.invalidate();
    }

    @Override
    public void removeWhatsHereMarker() {
        // Clears the circle and both markers together; callers that also need the what's-here
        // tables and fragment gone use closeWhatsHereFragment.
        mapView.whatsHereOverlay.getItems().clear();
        mapView.invalidate();
    }

    //обработчик зума на карте
    @Override
    public boolean onZoom(ZoomEvent zoomEvent) {
        // Every zoom or scroll goes through upload, which reloads viewport tables unless a routing
        // or buffer zone tool is active.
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
        // Cancels a pending info-window lookup first, since its result would try to open a window
        // on this map view.
        Util.dispose(disposableInfoWindow);

        // Marks every transport route geometry as not shown, so after the view is rebuilt showRoad
        // takes its drawing branch for them.
        if(updateTransportLocationPresenter != null) {
            if(updateTransportLocationPresenter.listGeometryAndVisible != null) {
                for(InfoData data : updateTransportLocationPresenter.listGeometryAndVisible.keySet()) {
                    updateTransportLocationPresenter.listGeometryAndVisible.put(data, false);
                }
            }
        }
        // super runs before the map detach; then the map view is detached and binding, menu
        // controller and map view are dropped, so nothing here keeps the old view tree.
        super.onDestroyView();
        if(mapView != null) {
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
        // Also drops the presenter's cache entry for the table, besides removing its overlay from
        // the map.
        mapView.removeTable(tableId);
        tableLayersPresenter.removeCache(tableId);
    }

    public void removeWhTable(int tableId) {
        // Only the map overlay is removed; whLegend and repository entries are left to the caller,
        // as closeWhatsHereFragment handles them.
        mapView.removeWhTable(tableId);
    }

    //отображаем таблицу слоя "что здесь"
    @Override
    public void showWhTable(final TableSimpleModel table) {
        // Builds the overlay for one what's-here table on the computation scheduler and attaches
        // it on the main thread only if the table is still in whLegend. The disposable is stored
        // in the repository under the table id so the load can be cancelled. The OutOfMemoryError
        // catch covers only the synchronous setup of the chain; failures in the background call go
        // to the error handler.
        try {
            mainActivity.handlingProgress.setVisibility(View.VISIBLE);
            int tableId = table.getId();
            // The cast expects whatsHere.getGeom() to hold a JsonObject for tableId; a missing
            // entry fails inside the background call and lands in the error handler.
            Disposable disposable = Observable.fromCallable(() -> MyMapView.Util.createTableOverlay(MapToolsFragment.this,
                    table,
                    ((JsonObject)repository.resourceCache.whatsHere.getGeom().get(tableId)).toString(),
                    getResources().getDisplayMetrics().density))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(folderOverlay -> {
                        if (repository.layersManager.whLegend.contains(table)) {
                            MyMapView.Util.handleTableFolder(folderOverlay, mapView.whTablesOverlay);
                            mapView.invalidate();
                        }
                        mainActivity.handlingProgress.setVisibility(View.GONE);
                    }, e -> {
                        e.printStackTrace();
                        mainActivity.handlingProgress.setVisibility(View.GONE);
                    });
            repository.whTablesWithDisposable.put(tableId, disposable);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
    }

    //load table as overlay
    @Override
    public void addTable(final TableSimpleModel table, final String geometryStr, final boolean isWhatsHereShown) {
        // Skips tables no longer in the legend, and skips every table while a routing or buffer
        // zone tool is active.
        if (!repository.layersManager.contains(table) || this.isRoutingHasActiveItem() || this.isBufferZoneToolHasActiveIndex()) {
            return;
        }
        mainActivity.handlingProgress.setVisibility(View.VISIBLE);

        try {
            // Overlay building runs on the computation scheduler; only the attach step returns to
            // the main thread.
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
                            // The legend is checked again on arrival because the table may have
                            // been removed while its overlay was being built; the last item info
                            // and the progress hide run either way.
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
            // Kept in the repository map keyed by the table object, so the running load can be
            // found and cancelled later.
            repository.tableWithDisposable.put(table, disposable);
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    /**
     * These values select which kind of overlay MyMapView.Util.createCustomOverlay builds from a
     * GeoJSON string.
     * Kinds of overlay built by MyMapView.Util.createCustomOverlay.
     * <p>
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
        // Runs only while the route buffer switch is on or the buffer zone has at least one
        // marker. Unlike addTable it subscribes on a new thread and passes useClasterer to
        // handleTable in place of isWhatsHereShown.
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
        // Only empties the table folder; clearTableLayers also closes info windows, hides the
        // progress bar and drops the presenter cache.
        if (mapView != null && mapView.tablesOverlay != null) {
            mapView.tablesOverlay.getItems().clear();
            mapView.invalidate();
        }
    }

    @Override
    public void clearTableLayers() {
        // May be called after the view is gone, in which case it returns at once.
        if (mapView == null) return;
        // Closes info windows of every kind first, and hides handlingProgress directly without
        // touching handlingStatus.
        mapView.closeAllInfoWindows(InfoWindow.class);
        mainActivity.handlingProgress.setVisibility(GONE);
        if (mapView.tablesOverlay != null) {
            mapView.tablesOverlay.getItems().clear();
        }
        tableLayersPresenter.removeAllCache();
        mapView.invalidate();
    }

    /**
     * Counts overlapping jobs: each true adds one and shows the bar, each false subtracts one and
     * hides it only at zero. Example: two jobs start (count 2), one ends (1, bar stays), the other
     * ends (0, bar hidden). Each true must be paired with exactly one false or the bar sticks or
     * hides early; some methods also set handlingProgress directly without the count.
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

    @Override
    public void loading(int visibility) {
        // Any value other than VISIBLE counts as not loading. While custom overlays are not
        // loading, the table state drives loadingProgress, the two bubble list buttons are shown
        // and a TableAddedEvent is sent for each; then, while tables load or the legend is empty,
        // those buttons are hidden again. Example: loading(GONE) with two tables in the legend
        // leaves both buttons visible.
        loadTable = visibility == VISIBLE;
        if (!loadCustomOverlay) {
            mainActivity.loadingProgress.setVisibility(visibility);
            if (bufferZoneList != null) {
                bufferZoneList.setVisibility(VISIBLE);
                bus.send(new Events.TableAddedEvent());
            }
            if (bufferRouteZoneList != null) {
                bufferRouteZoneList.setVisibility(VISIBLE);
                bus.send(new Events.TableAddedEvent());
            }
        }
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

    /**
     * With a routing or buffer zone tool active, tables are loaded for the zone by
     * uploadBufferZone, so only the cadastral image is refreshed here. Otherwise tables are
     * reloaded for the visible area and the folders refreshed through the fragment the activity
     * currently holds.
     */
    public void upload() {
        if (isRoutingHasActiveItem() || isBufferZoneToolHasActiveIndex()) {
            if (isCadastralChecked()) {
                customLayersPresenter.getCadastrMap(mapView);
            }
        } else {
            if (mapView != null) {
                tableLayersPresenter.uploadTables(Util.getArea(mapView.getProjection()));
                mainActivity.mapToolsFragment.updateFolder();
            }
        }
    }

    /**
     * Uses uploadBufferZone when a buffer zone is in use, because upload skips tables while those
     * tools are active; the legend drawer is resynced afterwards.
     */
    public void applyFilter(TableSimpleModel tableSimpleModel) {
        tableLayersPresenter.getViewState().removeTable(tableSimpleModel.getId());//для обновления повторной загрузки убираем таблицу и ставим на повторную
        repository.layersManager.addToLegend(tableSimpleModel);
        if (repository.layersManager.isBufferZoneUsed()) {
            uploadBufferZone();
        } else {
            upload();
        }
        mainActivity.syncLegendNavigation();
    }

    @Override
    public void addFilter(TableSimpleModel tableSimpleModel, FilterItem filterItem) {
        repository.layersManager.removeTable(tableSimpleModel.getId());//для обновления повторной загрузки убираем таблицу и ставим на повторную
        repository.layersManager.addToLegend(tableSimpleModel);
        // The filter is attached after the table is re-added to the legend; nothing is reloaded in
        // this method.
        repository.layersManager.addFilterToTable(tableSimpleModel, filterItem);
    }

    @Override
    public void showTableStatistic(TableLayersPresenter.TableStats tableStats, boolean moveCamera) {
        // Builds the statistic table overlay off the main thread. The folder is named with the
        // legend id so removeTableStatistic can find it, and a table whose cached style asks for
        // clustering is wrapped in a TablesClusterer with the cached table bitmap. With moveCamera
        // the map goes to zoom 8 at the returned center, or the home extent center when none comes
        // back.
        MyMapView.Util
                .getOverlayComputation(this, tableStats.getTableId(), tableStats.getGeoJson(), getResources().getDisplayMetrics().density)
                .subscribe(new SingleObserver<Pair<FolderOverlay, GeoPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Counts this job in handlingStatus; onSuccess and onError each release it
                        // once.
                        setHandlingProgressVisibility(true);
                    }

                    @Override
                    public void onSuccess(Pair<FolderOverlay, GeoPoint> folderOverlayGeoPointPair) {
                        setHandlingProgressVisibility(false);
                        FolderOverlay overlay = folderOverlayGeoPointPair.first;
                        GeoPoint center = folderOverlayGeoPointPair.second;
                        overlay.setName(String.valueOf(tableStats.getLegendId()));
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

    @Override
    public void removeTableStatistic(int legendTableId) {
        // Removes only the first folder or clusterer whose name equals the legend id; the break
        // right after each removal also ends the for-each, which would otherwise go on over a list
        // that has just changed.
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
        // Removes every table statistic overlay at once.
        mapView.tableStatisticOverlay.getItems().clear();
        mapView.invalidate();
    }

    @Override
    public void addPictures(String query) {
        // Does nothing while the photo toggle is off. The cluster is emptied before loading, and
        // the result is added only if the toggle is still on when it arrives. Tapping one point
        // opens its object view; tapping a group opens a photo list built from the attribute
        // names, photo values and table id.
        if (isPhotoLayerChecked()) {
            repository.layersManager.addToLegend(FolderType.PICTURES);
            mapView.fastPhotoCluster.clear();
            setHandlingProgressVisibility(true);
            MyMapView.Util.createPicturesOverlay(this, query).subscribe(new SingleObserver<List<DrawableGeoPoint>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<DrawableGeoPoint> pointList) {
                    setHandlingProgressVisibility(false);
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

    @Override
    public void addCadastr(Bitmap cadastrBitmap) {
        // Keeps one cadastral image: the previous ground overlay is removed before the new one is
        // built.
        if (mapView.cadastrFolder.getItems() != null) {
            mapView.cadastrFolder.getItems().clear();
        }
        GroundOverlay2 groundOverlay = new GroundOverlay2();

        //Инициализируем размеры мапы
        int finalBitMapH = mapView.getHeight();
        // The image is scaled so it covers the whole map view, then the map-sized middle is cut
        // out. Example: map 1080x1920 and image 512x512: 1920/512 = 3.75 and 1080/512 ≈ 2.11, the
        // larger 3.75 gives 1920x1920; in portrait x = 960 - 540 = 420 and y = 0, so a 1080x1920
        // crop starts at column 420.
        int finalBitMapW = mapView.getWidth();

        //Инициализируем размеры картинки кадастра
        int cadastrW = cadastrBitmap.getWidth();
        float cadastrH = cadastrBitmap.getHeight();

        //Вычисляем коофициент размера загруженной картинки кадастра к размеру мапы
        float diffW = finalBitMapH / cadastrH;
        float diffH = finalBitMapW / (float) cadastrW;

        float diff = Math.max(diffW, diffH);

        //Увеличиваем размер катинки кадастра пропорционально размеру мапы
        Bitmap resized = Bitmap.createScaledBitmap(cadastrBitmap, (int) (cadastrW * diff), (int) (cadastrH * diff), false);

        //Вычисляеи координаты от которых будет рисоваться картинка кадастра
        int x = 0;
        int y = 0;

        // Portrait cuts only horizontally and landscape only vertically; the other offset stays 0.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            x = resized.getWidth() / 2 - (finalBitMapW / 2);
        } else {
            y = resized.getHeight() / 2 - (finalBitMapH / 2);
        }

        cadastrBitmap = Bitmap.createBitmap(resized, x, y, finalBitMapW, finalBitMapH);

        groundOverlay.setImage(cadastrBitmap);
        // The image is pinned to the current view: the first corner takes the north-east latitude
        // with the south-west longitude (top-left) and the second the south-west latitude with the
        // north-east longitude (bottom-right). A new image is requested on zoom and scroll through
        // upload and updateFolder.
        groundOverlay.setPosition(
                new GeoPoint(mapView.getProjection().getNorthEast().getLatitude(), mapView.getProjection().getSouthWest().getLongitude()),
                new GeoPoint(mapView.getProjection().getSouthWest().getLatitude(), mapView.getProjection().getNorthEast().getLongitude()));

        mapView.cadastrFolder.add(groundOverlay);
        mapView.invalidate();
    }

    @Override
    public void addCartogram(String geoJson) {
        // Caches the GeoJSON in the cartogram legend first, so it is kept even while the layer is
        // off. cartogramLayerLoading is false while the overlay builds and goes back to true when
        // it finishes, or right away when the cartogram is not in the legend.
        repository.resourceCache.cartogramLegend.geoJson = geoJson;
        repository.layersManager.cartogramLayerLoading = false;
        if (repository.layersManager.getLegendCustom().contains(FolderType.CARTOGRAM)) {
            setHandlingProgressVisibility(true);
            // The disposable is handed to customLayersPresenter so the build can be cancelled;
            // doOnDispose releases the progress count in that case, because neither success nor
            // error runs then.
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
                            // The folder is replaced only if the cartogram is still in the legend
                            // and loadingProgress is not shown; otherwise the overlay waits in the
                            // legend cache.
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

    @Override
    public void addSavedCartogram(List<CartogramLegend> legends) {
        // Builds saved cartograms only when the saved folder is empty, so a repeated call does not
        // add them twice. Overlays arrive one by one and are added as each comes in;
        // savedCartogramLayersLoading is false while building and true again on completion, on
        // error, or when the build is skipped.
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

    @Override
    public void setStatisticLayer() {
        // statisticCache pairs a table id with its GeoJSON; null means no statistic layer, which
        // clears the overlay. Otherwise Util.setOverlayAndMoveCameraToCenter puts the built folder
        // into statisticOverlay and moves the camera using zoom 8.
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

    @Override
    public void zoomToRadiusCircle() {
        // Fits the camera to the first polygon in the what's-here folder; without one it returns.
        Polygon polygon = null;
        for (Overlay o: mapView.whatsHereOverlay.getItems()) {
            if (o instanceof Polygon) {
                polygon = (Polygon) o;
                break;
            }
        }

        if (polygon == null) return;

        // Indices 0, 15, 30 and 45 are read as the top, right, bottom and left of the circle
        // outline, so the polygon needs at least 46 points. A 5 percent longitude gap is added on
        // both sides and half the circle's height only above it. Example: left 39.70 and right
        // 39.72 give a gap of 0.001; top 47.23 and bottom 47.22 give 0.005, so the box spans 47.22
        // to 47.235 in latitude.
        List<GeoPoint> geoPointList = polygon.getPoints();
        GeoPoint topPoint = geoPointList.get(0);
        GeoPoint rightPoint = geoPointList.get(15);
        GeoPoint bottomPoint = geoPointList.get(30);
        GeoPoint leftPoint = geoPointList.get(45);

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
        // Puts a draggable radius marker on the circle outline for districtType, syncs the legend,
        // and either tells an existing WhatsHereFragment through the bus that data has loaded or
        // creates one with the current radius. The marker position is the first outline point of
        // the circle, not its center.
        Marker circlePoint = new Marker(mapView);
        circlePoint.setInfoWindow(null);
        GeoPoint centroid = null;

        // Any exception in the scan is swallowed; a centroid found before it is still used.
        try {
            for (Overlay overlay: mapView.whatsHereOverlay.getItems()) {
                if (overlay instanceof Polygon) {
                    centroid = ((Polygon)overlay).getPoints().get(0);
                }

                if (overlay instanceof Marker) {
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

        // The cast assumes the container, when filled, holds a WhatsHereFragment.
        WhatsHereFragment whatsHereFragment = (WhatsHereFragment) getParentFragmentManager()
                .findFragmentById(R.id.container_whats_here);

        if (whatsHereFragment != null) {
            bus.send(new Events.WhatHereLoadedEvent());
        } else {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.container_whats_here, WhatsHereFragment.getFragment(clickOnMapPresenter.getRadius()))
                    .commit();
        }
    }

    /**
     * Sets up the draggable radius marker. While dragging, the radius is the distance from the
     * center_marker to the dragged marker and the circle is redrawn and broadcast live. At drag
     * end the radius is clamped between 30 meters and the district's maximum, the marker is
     * snapped back onto the circle, what's-here tables are removed and the info is reloaded for
     * the new radius.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setupWhRadiusMarker(String districtType, Marker circlePoint, GeoPoint centroidPoint) {
        circlePoint.setPosition(centroidPoint);
        circlePoint.setId("radius_marker");
        circlePoint.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        circlePoint.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        circlePoint.setIcon(getResources().getDrawable(R.drawable.tool_point));

        circlePoint.setDraggable(true);
        circlePoint.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                // distanceToAsDouble returns meters, so the radius and the DragMarkerWhatHereEvent
                // value are meters, the event's value truncated to an int.
                double radius = 0f;
                for (Overlay overlay : mapView.whatsHereOverlay.getItems()) {
                    if (overlay instanceof Marker) {
                        Marker centerMarker = (Marker) overlay;
                        if (centerMarker.getId().equals("center_marker")) {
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

                // The switch supplies the upper bound per district type, while the lower bound of
                // 30 meters is shared. Example: a settlement drag of 1500 m is cut to 1000 with a
                // toast; a 20 m drag becomes 30.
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

                                    // Snaps the marker to the circle's first outline point, so
                                    // after clamping it sits on the edge of the adjusted circle.
                                    marker.setPosition(((Polygon) overlay1).getPoints().get(0));

                                    bus.send(new Events.DragMarkerEndWhatHereEvent());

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

                // Runs after the scan whether or not a center marker was found; with none found,
                // radius is still 0 here.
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
        // Tear-down order: cancel what's-here loads, remove each what's-here table from the map,
        // then clear whLegend, so the loop still sees the tables. After that the custom layer, bus
        // stops, marker flag and loading state are reset, the fragment removed and the cached
        // result dropped; notify controls only the legend sync.
        customLayersPresenter.disposeWhatsHere(null);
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

        // With whatsHere null, showWhatsHereMarker adds no radius marker and setBusStopsLayer
        // clears the bus stops instead of loading them.
        repository.resourceCache.whatsHere = null;

        if (notify) {
            MainActivity activity = (MainActivity)getActivity();
            if (activity != null) activity.syncLegendNavigation();
        }

    }

    @Override
    public void setBusStopsLayer(boolean isVisible) {
        // Loads bus stops only when asked to show them and the cached what's-here result has some;
        // every other case empties the bus stop folder. The center returned with the overlay is
        // not used.
        BusStops busStops = null;
        if (repository.resourceCache.whatsHere != null) {
            busStops = repository.resourceCache.whatsHere.getBusStops();
        }

        if (isVisible && busStops != null) {
            MyMapView.Util.getOverlayComputation(this, busStops.getTableId(), busStops.getGeoJson(),
                    getResources().getDisplayMetrics().density)
                    .subscribe(new SingleObserver<Pair<FolderOverlay, GeoPoint>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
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

    @Override
    public void addStareObject(Integer layerId, Geometry geometry, BoundingBox boundingBox, Drawable marker, boolean feedback) {
        // loading(0) and loading(8) are View.VISIBLE and View.GONE, so the table loading flag
        // brackets the drawing.
        loading(0);
        if (mapView != null) {
            if (mapView.stareFolder != null) {

                // A supplied marker icon or the user-layers layer id goes to the user-layer
                // drawing path; anything else uses addStareObject with the feedback flag.
                if (marker != null || layerId == Constants.ID_USER_LAYERS) {
                    mapView.stareFolder.addStareObjectUserLayer(mapView, layerId, geometry, marker);
                } else
                mapView.stareFolder.addStareObject(mapView, layerId, geometry, feedback);

                // Points get a close zoom from resources, with one layer id using medium_zoom_14
                // instead of big_zoom, centred with getCenterWithDateLine; other geometries use
                // zoom 9 centred with getCenter.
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
        // Shows the user layer's details fragment through the view state's showInfo.
        UserLayersFragment umf = UserLayersFragment.newInstance(item);
        customLayersPresenter.getViewState().showInfo(umf);
    }

    @Override
    public void showEventInfo(String eventId) { customLayersPresenter.showEvent(eventId); }

    @Override
    public void addYandexObject(double lat, double lon) {
        // Each call adds another marker without removing earlier ones; clearFolder(YANDEX) is what
        // empties this folder.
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
        // Replaces whatever was observed with one B marker at the geometry's first coordinate (JTS
        // x is longitude, y latitude), zooms to 14 there, then starts the route-stare location
        // search whose result becomes the route's other end.
        mapView.stareFolder.clear();
        Marker marker = new Marker(mapView, getContext());
        marker.setInfoWindow(null);
        marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_b));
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
        // Parses text expected to be a GeoJSON FeatureCollection. More than one feature zooms to
        // the home extent; exactly one centres at medium zoom on its coordinates, read as a
        // point's [longitude, latitude]; zero features do nothing. The cast throws if the text is
        // not a JSON object.
        JsonObject objectGeoJson = (JsonObject)new JsonParser().parse(geoJson);
        if (objectGeoJson != null) {
            JsonArray coordinates = objectGeoJson.getAsJsonArray("features");
            if (coordinates.size() > 1) {
                zoomToHomeExtent(); // если больше объектов чем 1 то зумим на весь экстэнт
            } else if (coordinates.size() == 1) { // если 1 объект то цетруемся на него
                coordinates = coordinates.get(0).getAsJsonObject().get("geometry").getAsJsonObject()
                        .getAsJsonArray("coordinates");
                if (mapController != null) {
                    mapController.setZoom((double) getResources().getInteger(R.integer.medium_zoom));
                    mapController.setCenter(new GeoPoint(coordinates.get(1).getAsDouble(),
                            coordinates.get(0).getAsDouble()));
                }
            }
        }
    }

    @Override
    public void cameraOnGeoJsonList(String geoJson) {
        // More than one feature fits the map to their bounding box enlarged by increaseByScale(2);
        // otherwise it falls back to cameraOnGeoJson, which handles one or zero features.
        JsonObject objectGeoJson = (JsonObject)new JsonParser().parse(geoJson);
        if (objectGeoJson != null) {
            JsonArray coordinates = objectGeoJson.getAsJsonArray("features");
            if (coordinates.size() > 1) {
                BoundingBox box = Util.createBoundingBox(coordinates);
                mapView.zoomToBoundingBox(box.increaseByScale(2), false); // если больше объектов чем 1 то зумим на изображенные объекты
                mapView.invalidate();
            } else { // если 1 объект то цетруемся на него
                cameraOnGeoJson(geoJson);
            }
        }
    }

    @Override
    public void addNews(String geoJson, List<String> list) {
        // Only draws while newsOnMap is set. The clustering setting is read before the overlay is
        // built, the legend count is the list size, and the legend drawer is resynced.
        if (repository.layersManager.newsOnMap) {
            // 8 is View.GONE, so the custom overlay loading flag is cleared before drawing.
            loading(FolderType.NEWS, 8);
            if (mapView != null) {
                mapView.newsContainer.checkSetting(new SettingsUtil(requireContext())
                        .getSettingValueByKey("clustering_news"));
                mapView.newsContainer.showNewsOnMap(MyMapView.Util.createCustomOverlay(this, CustomOverlay.NEWS,
                        geoJson, list));
                mapView.invalidate();
                repository.layersManager.addToLegend(FolderType.NEWS, Integer.valueOf(list.size()));
                ((MainActivity) getActivity()).syncLegendNavigation();
            }
        }
    }

    @Override
    public void addEvents(String geoJson, List<String> list) {
        // Same steps as addNews for events, gated by eventsOnMap and using the clustering_events
        // setting.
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

    @Override
    public void showPlacesOfEvents(String filter) {
        if (mapView == null) {
            return;
        }

        // A non-empty filter replaces the places with a new overlay and adds the EVENT_PLACES
        // legend entry; null or empty clears the places, removes the legend entry and closes place
        // info and info windows. The clusterer, the map and the legend drawer are refreshed in
        // both cases.
        if (filter != null && !filter.isEmpty()) {
            loading(FolderType.EVENT_PLACES, View.VISIBLE);
            if (mapView != null) {
                mapView.placesClusterer.getItems().clear();
                mapView.placesClusterer.addAll(MyMapView.Util.createCustomOverlay(this, CustomOverlay.PLACES, filter, null));
                repository.layersManager.addToLegend(FolderType.EVENT_PLACES);
            }
        } else {
            mapView.placesClusterer.getItems().clear();
            repository.layersManager.removeCustomLayer(FolderType.EVENT_PLACES);
            customLayersPresenter.getViewState().showInfoOfPlace(null);
            InfoWindow.closeAllInfoWindowsOn(mapView);
        }

        mapView.placesClusterer.invalidate();
        mapView.invalidate();
        ((MainActivity) getActivity()).syncLegendNavigation();
    }

    @Override
    public void showInfoOfPlace(Marker marker) {
        if (mapView != null) {
            if (marker != null) {
                // The marker's snippet is used as the id to look up among the place clusterer's
                // items.
                showInfoWindow(marker.getSnippet(), mapView.placesClusterer.getItems());
            } else {
                InfoWindow.closeAllInfoWindowsOn(mapView);
            }
        }
    }

    @Override
    public void showShortItemInfo(String id) {
        if (mapView != null) {
            if (id != null) {
                // Gathers candidates from the table and what's-here folders one level down: the
                // items of each clusterer or folder, while other overlay types at the top level
                // are skipped.
                List<Overlay> overlaysWhereTheIdIsStored = new ArrayList<>();
                List<Overlay> tmpList;
                List<Overlay> all = new ArrayList<>();
                all.addAll(mapView.tablesOverlay.getItems());
                all.addAll(mapView.whTablesOverlay.getItems());
                for (Overlay ov : all) {
                    if (ov instanceof RadiusMarkerClusterer) {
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

    // Looks up the overlay whose snippet matches off the main thread, then opens its info window.
    private void showInfoWindow(String id, List<? extends Overlay> overlays) {
        // Cancels the previous lookup so only the latest request can open a window.
        Util.dispose(disposableInfoWindow);
        disposableInfoWindow = Single.create((SingleEmitter<Overlay> emitter) -> {
            for (Overlay ov : overlays) {
                OverlayWithIW m;
                // An overlay with an info window is checked directly; a folder stands for its
                // first item, so it must not be empty and that item must have an info window. Any
                // other type makes the lookup fail with ClassCastException, which is only logged.
                if (ov instanceof OverlayWithIW) {
                    m = (OverlayWithIW) ov;
                } else if (ov instanceof FolderOverlay) {
                    m = ((OverlayWithIW) ((FolderOverlay) ov).getItems().get(0));
                } else {
                    throw new ClassCastException("Unexpected overlay type for showing the info window: " + ov);
                }
                String snip = m.getSnippet();
                // getSnippet must not return null for an overlay scanned before the match, or the
                // lookup fails.
                if (snip.equals(id)) {
                    emitter.onSuccess(m);
                    return;
                }
            }
            // No match ends in NoSuchElementException, which the error handler below only logs.
            emitter.onError(new NoSuchElementException());
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ov -> {
                    // Only markers, polygons and polylines open a window; other OverlayWithIW
                    // subtypes can be found but nothing is shown.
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
        // Rebuilds the user layer folder from the legend on each call: it is cleared, then every
        // layer becomes a 48 dp marker with its photo as icon, whose tap opens the layer's details
        // instead of an info window. loading(VISIBLE) and loading(INVISIBLE) bracket the work, and
        // INVISIBLE counts as not loading.
        loading(View.VISIBLE);
        mainActivity.syncLegendNavigation();
        mapView.userLayersFolder.getItems().clear();
        Map<Group, List<LayerFromServer>> layers = repository.layersManager.getLegendUserLayers();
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
                m.setInfoWindow(null);
                m.setAnchor(0.5f, 0.5f);
                // The listener captures the layer itself, which is passed to the details fragment
                // as user_layer; returning true marks the tap as handled.
                m.setOnMarkerClickListener((marker, mapView) -> {
                    Fragment fragment = new UserLayersFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("user_layer", l);
                    fragment.setArguments(args);
                    customLayersPresenter.getViewState().showInfo(fragment);
                    return true;
                });
                // getPhotoForMarker must return a bitmap; it is scaled to a px by px square
                // without keeping its aspect ratio.
                Drawable iconD = new BitmapDrawable(getResources(),
                        Bitmap.createScaledBitmap(l.getPhotoForMarker(), px, px, false));
                m.setIcon(iconD);
                // The coordinate list is read as [longitude, latitude], so index 1 becomes the
                // latitude.
                List<Double> coords = l.getGeometry().getCoordinates();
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
        // News, events, pictures, cartogram and what's-here share loadingProgress with tables:
        // they set loadCustomOverlay and leave the bar alone while tables load. CADASTR drives its
        // own progress view, and every other type is ignored.
        switch (layer) {
            case NEWS:
            case EVENTS:
            case PICTURES:
                loadCustomOverlay = View.VISIBLE == state;
                if (!loadTable) {
                    mainActivity.loadingProgress.setVisibility(state);
                }
                break;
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
        // Clears the folder for the given layer, then for every type removes the layer from the
        // legend, stops both location searches and redraws.
        switch (layer) {
            case NEWS:
                repository.layersManager.removeCustomLayer(FolderType.NEWS);
                // The route list button is hidden only when both bubble list buttons exist.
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
            // Transport clean-up: info windows closed, markers and route lines removed, queued
            // view-state commands for adding transport and showing roads dropped, the presenter
            // closed and every route selection unchecked. transportMarkers and transportRoads keep
            // their entries.
            case TRANSPORT:
                mapView.transportsOverlay.closeAllInfoWindows();
                mapView.transportsOverlay.getItems().clear();
                mapView.roadTransportOverlay.getItems().clear();
                updateTransportLocationPresenter.getViewState().removeAddTransportOnMapCommand();
                updateTransportLocationPresenter.getViewState().removeShowRoadCommand();
                updateTransportLocationPresenter.getViewState().closePresenter();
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
        isPhotoLayerChecked();

        // Refreshes the cadastral image for the current view when that layer is on.
        if (isCadastralChecked()) {
            customLayersPresenter.getCadastrMap(mapView);
        }
    }

    public void showCadastrObject(String code, GeoPoint center, long distance) {
        // Stores the code for the cadastral request, checks the cadastral toggle and centres the
        // map, then picks a zoom from distance. Example: 0 gives 17, 500 gives 20, 50000 gives 16,
        // 500000 gives 14, 5000000 gives 13, and 10000000 or more gives 12. mapController must
        // already be set.
        customLayersPresenter.cadastrId = code;
        getCadastralMenuItem().setActive(true);
        mapController.setCenter(center);

        double zoom;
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
        // Clears the old route buffer and mirrors the switch. Turning on shows the bubble progress
        // and generates the zone for the saved radius on the computation scheduler, then shows the
        // radius field, reloads zone tables and hides the progress. Turning off hides the radius
        // field and drops cached and drawn tables. In both cases uploadBufferZone and upload also
        // run at once, before the background zone is ready.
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
                            },
                            e -> {
                                e.printStackTrace();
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
    public void showWayBufferZoneFromBubble(final boolean isChecked) {
        // Same steps as showWayBufferZone, as a separate view method for calls that come from the
        // bubble.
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
                            },
                            e -> {
                                e.printStackTrace();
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
        // Shows or hides the route buffer switch and the route list button together.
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
        // Turning routing on reloads tables for the zone, opens the routing drop-down and closes
        // any what's-here result. Turning it off clears the buffer zone and route, closes the
        // drop-down, reloads tables for the viewport and closes the routing and buffer presenters.
        if (flag) {
            uploadBufferZone();
            getRoutingMenuItem().dropMenu(true);
            if (!mapView.whatsHereOverlay.getItems().isEmpty()) {
                closeWhatsHereFragment(true);
            }
        } else {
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
        // Toasts the tool name for index 0 or 1; any other index shows only the prefix.
        StringBuilder sb = new StringBuilder(getString(R.string.tool_name));
        sb.append(' ');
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
        // Nothing is shown unless a buffer zone child is active.
        if (!isBufferZoneToolHasActiveIndex()) {
            return;
        }

        StringBuilder sb = new StringBuilder(getString(R.string.tool_name));
        sb.append(' ');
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
        // Nothing is shown unless a routing child is active; other indices show only the prefix.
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
        // Requests the route again with the newly active routing type, but only when route points
        // exist.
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
        // Sets the cadastral child, then lets the zoom-out group recompute its own active state
        // from its children.
        getCadastralMenuItem().setActive(flag);
        getZoomOutMenuItem().validateActive();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkRouteTool(int index, boolean isEnabled) {
        // Enabling a routing type checks its child and closes the buffer zone and measurement
        // tools, so only one tool acts on taps; false does nothing.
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
        // Road status 0 draws the route, shows or refreshes the bubble and, with the buffer switch
        // on, regenerates the zone in the background before reloading tables. Statuses -1 and 2
        // remove the bubble and route and toast the bad-route or possibly-offline message. Any
        // other status is ignored.
        switch (road.mStatus) {
            case 0:
                mapView.routeFolder.setOverlay(road);
                mapView.invalidate();
                addRouteBubble();

                if (binding.RouteBufferZone.isChecked()) {
                    mapView.routeFolder.clearBufferZone();
                    showBZProgressBubble(true);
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
                                    uploadBufferZone();
                                    upload();
                                    showBZProgressBubble(false);
                                }
                            }, e -> {
                                e.printStackTrace();
                                showBZProgressBubble(false);
                            });
                }

                // Markers are adjusted and redrawn after the route is set, while the buffer zone
                // may still be generating.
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
        // Draws a route to the observed object: the stare folder is reset, the road drawn with the
        // saved buffer radius, the location search stopped, and the camera fitted first to the
        // node envelope one zoom level out and then to the road's own box with a 100 pixel border.
        // With at least two nodes, B goes on the first node and A on the last.
        mapView.stareFolder.clear();
        mapView.stareFolder.setOverlay(road, preferences.getInt("bz_radius", 100));
        locationSearchPresenter.getLocation(false);
        mapView.invalidate();
        // JTS coordinates take x as longitude and y as latitude. createLineString rejects exactly
        // one coordinate, so the road must have zero or at least two nodes.
        Coordinate[] coordinates = new Coordinate[road.mNodes.size()];
        for (int i = 0; i < road.mNodes.size(); i++)
            coordinates[i] = new Coordinate(road.mNodes.get(i).mLocation.getLongitude(),
                    road.mNodes.get(i).mLocation.getLatitude());
        LineString lineString = new GeometryFactory().createLineString(coordinates);
        Envelope envelope = lineString.getEnvelopeInternal();
        BoundingBox bb = new BoundingBox(envelope.getMinY(), envelope.getMinX(), envelope.getMaxY(), envelope.getMaxX());

            if (mapView != null && mapController != null) {
                mapView.zoomToBoundingBox(bb, false);
                mapController.zoomTo(mapView.getZoomLevelDouble() - 1.0);
            }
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
        // Acts only when the stare folder already has two markers, which it moves to the road's
        // first and last node; unlike addStareWay it also hands the road to customLayersPresenter.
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
        // Status 0 draws through the view state's showWay. For -1 and 2 the route and bubble go
        // away; if the container holds an ObjectViewFragment that is not visible, back is pressed
        // and a toast shown, otherwise the stare folder is cleared.
        switch (road.mStatus) {
            case 0:
                customLayersPresenter.getViewState().showWay(road);
                break;
            case -1:
                Util.removeBubble((MainActivity) getActivity());
                roadToolsPresenter.getViewState().removeWay();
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
        // Clears the route and bubble, reloads zone tables, drops cached and drawn tables, reloads
        // for the viewport, and resets the buffer switch last.
        showRouteBubble(false);
        mapView.routeFolder.clear();
        uploadBufferZone();
        Util.removeBubble((MainActivity) getActivity());
        repository.layersManager.clearCache();
        tableLayersPresenter.getViewState().clearTableLayers();
        upload();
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
        // Creates a draggable route point. After a drag the marker is removed and added again at
        // its current index through the view state, and the whole route is requested again with
        // the active routing type.
        Marker marker = new Marker(mapView);
        marker.setDraggable(true);
        marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                GeoPoint startGeoPoint = marker.getPosition();

                if (mapView != null && mapView.routeFolder.getGeoPoints() != null)
                    for (int i = 0; i < mapView.routeFolder.getGeoPoints().size(); i++) {
                        GeoPoint geoPoint = mapView.routeFolder.getGeoPoints().get(i);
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
                    // indexOf expects the dragged marker to still be in the route folder;
                    // otherwise -1 is passed on.
                    int indexMarker = mapView.routeFolder.getMarkers().indexOf(marker);
                    roadToolsPresenter.getViewState().removeRouteMarker(indexMarker);
                    roadToolsPresenter.getViewState().addRouteMarker(indexMarker, marker.getPosition());
                    roadToolsPresenter.getRoad(mapView.routeFolder.getGeoPoints(), getRoutingMenuItem().getActiveIndexOfDropMenu());
                }
            }
        });
        marker.setInfoWindow(null);
        marker.setPosition(geoPoint);
        // Icon choice: index 0 is the start A; appending at the end makes the new marker B and
        // turns every earlier marker except the first into a plain point. Example: the third point
        // at index 2 gets B and the old B at index 1 becomes a point. Inserting in the middle
        // gives a plain point.
        if (index == 0) {
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_a));
            marker.setAnchor(0.5f, 1f);
        } else if (index == mapView.routeFolder.getGeoPoints().size()) {
            marker.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_b));
            marker.setAnchor(0.5f, 1f);
            List<Marker> markerList = mapView.routeFolder.getMarkers();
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
        // Removes the route point at that position and redraws.
        mapView.routeFolder.removePoint(numPoint);
        mapView.invalidate();
    }

    @Override
    public void clearRoadToolsPresenter() {
        // Clears the route and then switches the routing menu item off.
        removeWay();
        getRoutingMenuItem().turnOff();
    }

    public void addRoutePoint(GeoPoint geoPoint) {
        // At most five route points. The marker is appended at the current count, and because the
        // view state calls back into addRouteMarker, the count has grown when it is read again.
        // Example: the second tap makes the count 2, so a route is requested; a sixth tap only
        // shows the limit toast.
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
        // Fills the bubble's radius field with the saved radius, or 100 when none is stored.
        if (bubble != null) {
            EditText routeRadius = bubble.findViewById(R.id.radius);
            if (routeRadius != null) {
                routeRadius.setText(String.valueOf(preferences.getInt("bz_radius", 100)));
            }
        }
    }

    private void showBZProgressBubble(boolean isShow) {
        // Swaps the bubble's buffer image for a progress bar while a buffer zone is generated; if
        // either view is missing nothing changes.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            View bubble = Util.getBubble(activity);
            if (bubble != null) {
                ProgressBar bar = bubble.findViewById(R.id.bubble_bz_progress);
                ImageView image = bubble.findViewById(R.id.bubble_bz_image);
                if (bar != null && image != null) {
                    bar.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    image.setVisibility(isShow ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    private void addNewRouteBubble() {
        // Builds the route bubble. A null bubble from Util.addBubble becomes an explicit
        // NullPointerException naming the layout. The close button closes the routing presenter,
        // the radius field applies a new buffer radius on every edit, and the list and buffer
        // areas open the route list or toggle the radius field.
        View bubble = Util.addBubble(R.layout.bubble_temp, (MainActivity) getActivity());
        if (bubble == null) {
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
                // Each edit cancels running table loads and clears drawn tables before the new
                // radius is applied.
                radius.setError(null);
                disposeSearchMarkers();
                clearTableLayers();

                // Empty text counts as 100. Text that is not a number shows an error and leaves r
                // at -1, which the next check turns into 1000. setText re-enters this watcher with
                // 1000, which is then stored. Example: 0 becomes 1000 with an error that clears
                // after 2.5 seconds.
                String temp = radius.getText().toString().trim();
                int r = -1;
                try {
                    r = Integer.parseInt(temp.isEmpty() ? "100" : temp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    radius.setError(getString(R.string.int_error));
                }

                if (r <= 0) {
                    r = 1000;
                    radius.setText(String.valueOf(r));
                    radius.setError(getString(R.string.radius_limit));
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> radius.setError(null), 2500);
                }

                // The value is saved before any zone is rebuilt, so later reads of bz_radius see
                // it.
                preferences.edit().putInt("bz_radius", r).apply();
                // The route zone is regenerated in the background only when a buffer zone is in
                // use, then tables reload and the progress hides.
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
        // Reads the bubble again from the activity instead of the captured one, and opens the
        // radius field when it is currently hidden.
        bubble.findViewById(R.id.bz_layout).setOnClickListener(view -> {
            View bub = Util.getBubble((MainActivity) requireActivity());
            if (bub != null) {
                boolean isShow = bub.findViewById(R.id.radius_layout).getVisibility() == View.GONE;
                roadToolsPresenter.onBufferZoneCheckedChanged(bub, isShow);
            }
        });
        // Kept in the field so loading and clearFolder can show or hide it later; hidden at once
        // while the legend is empty.
        bufferRouteZoneList = bubble.findViewById(R.id.show_list_buffer_zone);
        if (repository.layersManager.getLegend().size() == 0) {
            bufferRouteZoneList.setVisibility(View.GONE);
        }
        bufferRouteZoneList.setOnClickListener(v ->
                NavigationUtil.replaceFragment(this.getActivity().getSupportFragmentManager(), new BufferListTablesFragment()));
    }

    private void addOldRouteBubble() {
        // Only looks the bubble up; the existing route bubble is left as it is.
        Util.getBubble((MainActivity) getActivity());
    }

    private void addRouteBubble() {
        // Bubble choice by route marker count: exactly 2 with no bubble builds one; 2 or more with
        // a bubble just shows it; more than 2 with no bubble builds one. Fewer than 2 leaves the
        // bubble alone.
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
        // Shows or hides the radius field of whatever bubble the activity currently holds.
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
        // Turning measurement on closes the routing drop-down; turning it off clears the folder
        // and bubble and closes the presenter.
        if (use) {
            getRoutingMenuItem().dropMenu(false);
        } else {
            measurementToolsPresenter.getViewState().clearMeasurementFolder();
            measurementToolsPresenter.closePresenter();
        }
    }

    /******************************** MAP TOOLS CONFIGURATION *****************************************/

    @Override
    public void addMeasurementMarker(int index, GeoPoint geoPoint) {
        // Adds a draggable measurement point. The listener finds the dragged point's position in
        // the current line or polygon by comparing microdegree coordinates, moves that vertex live
        // during the drag, and at drag end re-adds the marker at that position and rebuilds the
        // shape and the bubble text.
        Marker marker = new Marker(mapView);
        marker.setInfoWindow(null);
        marker.setDraggable(true);
        marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            // These listener fields shadow the method's index parameter; they are filled in
            // onMarkerDragStart and read by the other two callbacks.
            int index;
            List<GeoPoint> points;

            @Override
            public void onMarkerDragStart(Marker marker) {
                GeoPoint markerPoint = marker.getPosition();
                int type = getActiveIndexOfMeasurementTool();

                switch (type) {
                    case 0: {
                        Polyline polyline = (Polyline) mapView.measurementFolder.getOverlay();
                        if (polyline != null) {
                            points = polyline.getPoints();
                        }
                        break;
                    }
                    case 1: {
                        Polygon polygon = (Polygon) mapView.measurementFolder.getOverlay();
                        if (polygon != null) {
                            points = polygon.getPoints();
                        }
                        break;
                    }
                }
                if (points != null) {
                    for (int i = 0; i < points.size(); i++) {
                        // The last vertex with exactly the marker's E6 coordinates wins; if none
                        // matches, index keeps its previous value, 0 at first.
                        if (points.get(i).getLatitudeE6() == markerPoint.getLatitudeE6()
                                && points.get(i).getLongitudeE6() == markerPoint.getLongitudeE6()) {
                            index = i;
                        }
                    }
                }
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                // points is the shape's own list, edited in place and then passed back through
                // setPoints.
                if (points != null && points.size() != 0) {
                    points.remove(index);
                    points.add(index, marker.getPosition());
                    int type = getActiveIndexOfMeasurementTool();
                    switch (type) {
                        case 0: {
                            Polyline polyline = (Polyline) mapView.measurementFolder.getOverlay();
                            if (polyline != null) {
                                polyline.setPoints(points);
                            }
                            break;
                        }
                        case 1: {
                            Polygon polygon = (Polygon) mapView.measurementFolder.getOverlay();
                            if (polygon != null) {
                                polygon.setPoints(points);
                            }
                            break;
                        }
                    }
                    mapView.invalidate();
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                measurementToolsPresenter.getViewState().removeMeasurementMarker(index);
                measurementToolsPresenter.getViewState().addMeasurementMarker(index, marker.getPosition());
                int type = getActiveIndexOfMeasurementTool();
                switch (type) {
                    case 0:
                        measurementToolsPresenter.getViewState().addToolLine();
                        break;
                    case 1:
                        measurementToolsPresenter.getViewState().addToolPolygon();
                        break;
                }
                addOldMeasurementBubble();
                mapView.invalidate();
            }
        });
        marker.setPosition(geoPoint);
        Drawable markerImage = ContextCompat.getDrawable(getContext(), R.drawable.tool_point);
        marker.setIcon(markerImage);
        marker.setAnchor(0.5f, 0.5f);
        mapView.measurementFolder.addPoint(index, marker);
        mapView.invalidate();
        // The bubble is built or refreshed by point count only after the marker is in the folder.
        addMeasurementBubble(getActiveIndexOfMeasurementTool());
    }

    @Override
    public void clearMeasurementToolsPresenter() {
        // Turns the menu item off before clearing the folder and bubble.
        getMeasurementMenuItem().turnOff();
        clearMeasurementFolder();
    }

    private void setMeasurementData(View bubble) {
        if (bubble != null) {
            TextView userNameTextView = (TextView) bubble.findViewById(R.id.info);
            if(userNameTextView != null) {
                userNameTextView.setText(getMeasurementData());
            }
        }
    }

    private void addNewMeasurementBubble() {
        MainActivity activity = (MainActivity) getActivity();
        // Expects Util.addBubble to return a view; its close button closes the measurement
        // presenter.
        View bubble = Util.addBubble(R.layout.bubble_measurment_new, activity);
        setMeasurementData(bubble);

        View btClose = bubble.findViewById(R.id.close);
        if(btClose != null) {
            btClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    measurementToolsPresenter.closePresenter();
                }
            });
        }
    }

    private void addOldMeasurementBubble() {
        MainActivity activity = (MainActivity) getActivity();
        View bubble = Util.getBubble(activity);
        setMeasurementData(bubble);
    }

    private void switchCreationMeasurementBubble(int pointsForAddBubble, int pointsForRecreateBubble) {
        // Equal counts build a new bubble, larger counts refresh it, and smaller counts do
        // nothing. Example for length with threshold 2: the first point does nothing, the second
        // builds, the third refreshes.
        if (pointsForAddBubble == pointsForRecreateBubble) {
            addNewMeasurementBubble();
        }
        if (pointsForAddBubble > pointsForRecreateBubble) {
            addOldMeasurementBubble();
        }
    }

    private void addMeasurementBubble(int type) {
        // Length needs 2 markers before a bubble appears and area needs 3.
        int pointsForStart = mapView.measurementFolder.getMarkers().size();
        switch (type) {
            case 0: {
                switchCreationMeasurementBubble(pointsForStart, 2);
                break;
            }
            case 1: {
                switchCreationMeasurementBubble(pointsForStart, 3);
                break;
            }
        }
    }

    @Override
    public void removeMeasurementMarker(int index) {
        mapView.measurementFolder.removePoint(index);
        mapView.invalidate();
    }

    @Override
    public void checkMeasurementTool(int index, boolean fromDropMenu) {
        DropDownToolMenuItem dropDownToolMenuItem = getMeasurementMenuItem();
        // Only a choice from the drop-down checks the child, closes any what's-here result and
        // closes the buffer and routing tools; other calls do nothing.
        if (fromDropMenu) {
            ToggledToolMenuItem clickedToggleTool = (ToggledToolMenuItem) dropDownToolMenuItem.dropMenu.get(index);
            clickedToggleTool.setActive(true);

            if (!mapView.whatsHereOverlay.getItems().isEmpty())
                closeWhatsHereFragment(true);

            bufferZoneToolsPresenter.closePresenter();
            roadToolsPresenter.closePresenter();
        }
    }

    @Override
    public void clearMeasurementFolder() {
        MainActivity activity = (MainActivity) getActivity();
        Util.removeBubble(activity);
        mapView.measurementFolder.clear();
        mapView.invalidate();
    }

    @Override
    public void addToolLine() {
        mapView.measurementFolder.addLine();
        mapView.measurementFolder.addLine();
    }

    @Override
    public void addToolPolygon() {
        mapView.measurementFolder.addPolygon(this);
    }

    public void addScalePoint(GeoPoint geoPoint) {
        // New points are appended at the current count, and the line is rebuilt after each point.
        measurementToolsPresenter.getViewState().addMeasurementMarker(mapView.measurementFolder.getGeoPoints().size(), geoPoint);
        if (mapView.measurementFolder.getGeoPoints().size() > 0)
            measurementToolsPresenter.getViewState().addToolLine();
    }

    public void addAreaPoint(GeoPoint geoPoint) {
        // The polygon is built once there are at least three points. Example: the third tap is the
        // first that produces an area.
        measurementToolsPresenter.getViewState().addMeasurementMarker(mapView.measurementFolder.getGeoPoints().size(), geoPoint);
        if (mapView.measurementFolder.getGeoPoints().size() > 2)
            measurementToolsPresenter.getViewState().addToolPolygon();
    }

    public String getMeasurementData() {
        String height = "";
        // Builds the bubble text for the active measurement. Length needs two points;
        // Util.getLength is shown in km from 1 upward and as whole meters below, so 0.4567 gives
        // 456 м. Area needs three points; below 100000 m² it is whole square meters, otherwise km²
        // through DECIMAL_FORMAT, each followed by the hectare text. Fewer points give an empty
        // string.
        int type = getActiveIndexOfMeasurementTool();

        switch (type) {
            case 0:
                if (mapView.measurementFolder.getGeoPoints().size() > 1) {
                    double d = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.measurementFolder.getGeoPoints()));

                    if (d >= 1) {
                        String k = Constants.DECIMAL_FORMAT.format(Math.abs(d));
                        height = k + " км";
                    } else {
                        double m = d * 1000;
                        int abs = (int) Math.abs(m);
                        String s = abs + " м";
                        height = s;
                    }
                }
                break;
            case 1:
                if ((mapView.measurementFolder.getGeoPoints().size() > 2)) {
                    double d = SphericalMercator.calculateAreaOfGPSPolygonOnEarthInSquareMeters(mapView.measurementFolder.getGeoPoints());

                    if (d < 100000) {
                        int abs = (int) Math.abs(d);
                        height = abs + " м²" + Util.getStrHectares(d);
                    } else {
                        double k = Math.abs(d / 1000000);
                        height = Constants.DECIMAL_FORMAT.format(k) + " км²" + Util.getStrHectares(d);
                    }
                }
                break;
        }
        // Commas become dots, so the result does not depend on the locale's decimal separator.
        String result = height.replace(",", ".");
        return result;
    }

    /******************************** SEARCH TOOLS CONFIGURATION *****************************************/

    @Override
    public void useBZLocationSearchTool() {
        // Buffer zone location mode checks only the first location permission. With permission,
        // the main location search is stopped before the buffer zone one starts, so both do not
        // run together.
        if (Util.isLocationSearchAvailable(getContext())) {
            if (ContextCompat.checkSelfPermission(getContext(), Constants.PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
            } else {
                locationSearchPresenter.stopLocationSearch();
                bufferZoneToolsPresenter.getLocation(true);
            }
        } else {
            Util.buildAlertMessageNoGps(getContext());
        }
    }

    /******************************** BUFFER ZONE TOOLS CONFIGURATION *****************************************/

    @Override
    public void dropBufferZoneMenu(boolean fromSearchMenu) {
        DropDownToolMenuItem dropDownToolMenuItem = getBufferZoneMenuItem();
        dropDownToolMenuItem.dropMenu(fromSearchMenu);
    }

    @Override
    public void generateBufferZone() {
        // Rebuilds the zone for the active tool and the saved radius, then reloads tables inside
        // it.
        mapView.bufferZoneFolder.generateBufferZone(this, getActiveIndexOfBufferZoneTool(),
                preferences.getInt("bz_radius", 100));
        uploadBufferZone();
    }

    @Override
    public void addBufferZoneMarker(int index, final GeoPoint geoPoint, boolean buildGeometry) {
        // A one-element array lets the anonymous listener record the start position, since
        // captured locals must be effectively final.
        final GeoPoint[] oldGeoPoint = new GeoPoint[1];
        Marker marker = new Marker(mapView);
        marker.setInfoWindow(null);

        // Only markers that build geometry can be dragged; the my-location point is fixed.
        if (buildGeometry) {
            marker.setDraggable(true);
            marker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
                int index;
                List<GeoPoint> points;

                @Override
                public void onMarkerDragStart(Marker marker) {
                    oldGeoPoint[0] = marker.getPosition();

                    GeoPoint markerPoint = marker.getPosition();
                    points = mapView.bufferZoneFolder.getGeoPoints();
                    if (points != null) {
                        for (int i = 0; i < points.size(); i++) {
                            if (points.get(i).getLatitudeE6() == markerPoint.getLatitudeE6()
                                    && points.get(i).getLongitudeE6() == markerPoint.getLongitudeE6()) {
                                index = i;
                            }
                        }
                    }
                }

                @Override
                public void onMarkerDrag(Marker marker) {
                    // Live drag runs only once a buffer bubble exists. It replaces the dragged
                    // vertex in the folder's own point list and regenerates the zone; unless
                    // exactly one marker exists, the circle label shows the length between the
                    // points times 1000 as meters.
                    if (bubble != null && points != null) {
                        points.remove(index);
                        points.add(index, marker.getPosition());
                        mapView.bufferZoneFolder.generateBufferZone(MapToolsFragment.this, getActiveIndexOfBufferZoneTool(),
                                preferences.getInt("bz_radius", 100));
                        TextView tvLineLength = (TextView) bubble.findViewById(R.id.bz_circle_radius);
                        if (tvLineLength != null) {
                            if (mapView.bufferZoneFolder.getMarkers().size() != 1) {
                                double d = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));
                                tvLineLength.setText(getString(R.string.radius_in_meters_format, (int) Math.abs(d * 1000)));
                            }
                        }
                        mapView.invalidate();
                    }
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    // a circle radius over the limit puts the marker back where the drag started
                    if (getActiveIndexOfBufferZoneTool() == 2) {
                        // The 30 is in the same units that are shown multiplied by 1000 as meters,
                        // matching the 30000 cap of the radius field; exceptions from the length
                        // calculation are ignored.
                        try {
                            double length = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));

                            if (length > 30) {
                                marker.setPosition(oldGeoPoint[0]);
                                Toast.makeText(getContext(), R.string.radius_limit_max, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The marker is removed and re-added at its index through the view state and
                    // the zone regenerated, so the folder rebuilds from the final position.
                    bufferZoneToolsPresenter.getViewState().removeBufferZoneMarker(index);
                    bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(index, marker.getPosition(), true);
                    bufferZoneToolsPresenter.getViewState().generateBufferZone();
                    mapView.invalidate();
                }
            });
        }
        marker.setPosition(geoPoint);
        Drawable markerImage = ContextCompat.getDrawable(getContext(), R.drawable.tool_point);
        marker.setIcon(markerImage);
        marker.setAnchor(0.5f, 0.5f);
        mapView.bufferZoneFolder.addPoint(index, marker);
        addBufferZoneBubble((MainActivity) getActivity(), getActiveIndexOfBufferZoneTool());
        mapView.invalidate();
    }

    @Override
    public void removeBufferZoneMarker(int index) {
        // Removes the buffer point at that position and redraws.
        mapView.bufferZoneFolder.removePoint(index);
        mapView.invalidate();
    }

    @Override
    public void clearBufferZoneFolder() {
        // Removes the bubble and zone, drops cached and drawn tables and reloads tables for the
        // viewport.
        MainActivity activity = (MainActivity) getActivity();
        Util.removeBubble(activity);
        mapView.bufferZoneFolder.clear();
        repository.layersManager.clearCache();
        tableLayersPresenter.getViewState().clearTableLayers();
        upload();
    }

    @Override
    public void checkBufferZoneTool(int index, boolean fromDropMenu) {
        DropDownToolMenuItem dropDownToolMenuItem = getBufferZoneMenuItem();
        if (fromDropMenu) {
            ToggledToolMenuItem clickedToggleTool = (ToggledToolMenuItem) dropDownToolMenuItem.dropMenu.get(index);
            clickedToggleTool.setActive(true);

            if (!mapView.whatsHereOverlay.getItems().isEmpty())
                closeWhatsHereFragment(true);

            measurementToolsPresenter.closePresenter();
            roadToolsPresenter.closePresenter();
        }
        // Child 0 starts a location search for the zone; any other child stops the buffer zone
        // location search.
        if (index == 0) {
            useBZLocationSearchTool();
        } else {
            bufferZoneToolsPresenter.getLocation(false);
        }
    }

    @Override
    public void addBufferZoneMyLocationPoint(GeoPoint geoPoint) {
        // The location point is fixed (buildGeometry false) and the zone generated around it
        // before the camera moves. The zone envelope is padded by 10 percent of its width on every
        // side, e.g. a width of 0.02 gives 0.002. getZone must not be null here.
        bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(
                mapView.bufferZoneFolder.getGeoPoints().size(),
                geoPoint,
                false);
        bufferZoneToolsPresenter.getViewState().generateBufferZone();

        mapController.setCenter(geoPoint);
        Envelope envelope = mapView.bufferZoneFolder.getZone().getEnvelopeInternal();
        float d = (float) ((envelope.getMaxX() - envelope.getMinX()) * 0.1);

        BoundingBox bb = new BoundingBox(envelope.getMaxY() + d, envelope.getMaxX() + d, envelope.getMinY() - d, envelope.getMinX() - d);
        mapView.zoomToBoundingBox(bb, true);
    }

    @Override
    public void clearBufferZonePresenter() {
        // Turns the menu item off, then clears bubble, zone and tables.
        getBufferZoneMenuItem().turnOff();
        clearBufferZoneFolder();
        mapView.bufferZoneFolder.clear();
    }

    private void addBufferZoneLinePoint(GeoPoint geoPoint) {
        // Line tool: any number of points; the zone appears from the second point on.
        bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
        if (mapView.bufferZoneFolder.getGeoPoints().size() > 1)
            bufferZoneToolsPresenter.getViewState().generateBufferZone();
    }

    private void addBufferZoneCirclePoint(GeoPoint geoPoint) {
        // Circle tool: two points at most. Once both exist, a distance over 30 keeps the tool
        // checked and toasts the limit instead of building the zone.
        if (mapView.bufferZoneFolder.getGeoPoints().size() < 2) {
            bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
            if (mapView.bufferZoneFolder.getGeoPoints().size() > 1) {
                double d = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));
                int radius = 30;
                if (d > radius) {
                    ToggledToolMenuItem clickedToggle = (ToggledToolMenuItem) getBufferZoneMenuItem().dropMenu.get(2);
                    clickedToggle.setActive(true);
                    Toast.makeText(getContext(), R.string.radius_limit_max, Toast.LENGTH_LONG).show();
                } else {
                    bufferZoneToolsPresenter.getViewState().generateBufferZone();
                }
            }
        }
    }

    private void addBufferZoneRectanglePoint(GeoPoint geoPoint) {
        // Rectangle tool: two corner points at most, and the zone is built once both exist.
        if (mapView.bufferZoneFolder.getGeoPoints().size() < 2) {
            bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
            if (mapView.bufferZoneFolder.getGeoPoints().size() > 1)
                bufferZoneToolsPresenter.getViewState().generateBufferZone();
        }
    }

    private void addBufferZonePolygonPoint(GeoPoint geoPoint) {
        // Polygon tool: the zone is regenerated after every point, including the first.
        bufferZoneToolsPresenter.getViewState().addBufferZoneMarker(mapView.bufferZoneFolder.getGeoPoints().size(), geoPoint, true);
        if (mapView.bufferZoneFolder.getGeoPoints().size() > 0)
            bufferZoneToolsPresenter.getViewState().generateBufferZone();
    }

    private void setBufferZoneData(View bubbleView) {
        // Adapts the bubble to the active tool: the radius field shows for tools 0 and 1, the
        // circle label for tool 2, and the bubble spans the full width when either is visible,
        // otherwise it wraps its content. Missing views are skipped.
        if (bubbleView != null) {
            @Nullable final EditText bubbleRadius = bubbleView.findViewById(R.id.radius);
            @Nullable TextInputLayout bubbleRadiusLayout = bubbleView.findViewById(R.id.radius_layout);
            @Nullable TextView bubbleCircleRadius = bubbleView.findViewById(R.id.bz_circle_radius);
            int bufferZoneToolIndex = getActiveIndexOfBufferZoneTool();
            if (bubbleRadiusLayout != null) {
                bubbleRadiusLayout.setVisibility(bufferZoneToolIndex == 0 || bufferZoneToolIndex == 1 ? View.VISIBLE : View.GONE);
            }
            if (bubbleRadius != null) {
                // The field starts at the saved radius, or 100 if none has been stored.
                bubbleRadius.setText(String.valueOf(preferences.getInt("bz_radius", 100)));
            }
            if (bubbleCircleRadius != null) {
                bubbleCircleRadius.setVisibility(bufferZoneToolIndex == 2 ? View.VISIBLE : View.GONE);
            }
            LinearLayout.LayoutParams lp;

            if ((bubbleRadiusLayout != null && bubbleRadiusLayout.getVisibility() == View.VISIBLE) || (bubbleCircleRadius != null && bubbleCircleRadius.getVisibility() == View.VISIBLE)) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.medium_space);
            lp.setMargins(margin, margin, margin, margin);
            bubbleView.setLayoutParams(lp);
        }
    }

    private void addNewBufferZoneBubble() {
        // Stores the new bubble in the bubble field, which the drag handler reads; Util.addBubble
        // must not return null here.
        bubble = Util.addBubble(R.layout.bubble_bz_my_location_new, (MainActivity) getActivity());
        setBufferZoneData(bubble);
        final EditText radius = bubble.findViewById(R.id.radius);
        if (radius != null) {
            radius.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                int before, int count) {
                    try {
                        disposeSearchMarkers();
                        clearTableLayers();
                        radius.setError(null);
                        // Empty text counts as 1000, values at or below 0 become 1000 and values
                        // above 30000 become 30000, each with an error that clears after 2.5
                        // seconds. Non-numbers show an error and store nothing. Example: 45000 is
                        // stored as 30000. The zone is rebuilt at once, but tables reload only for
                        // tools 0 and 1.
                        String radiusText = radius.getText().toString().trim();
                        int r = radiusText.isEmpty() ? 1000 : Integer.parseInt(radiusText);
                        if (r <= 0) {
                            r = 1000;
                            radius.setText(String.valueOf(r));
                            radius.setError(getString(R.string.radius_limit));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (radius != null) {
                                        radius.setError(null);
                                    }
                                }
                            }, 2500);
                        }
                        if (r > 30000) {
                            r = 30000;
                            radius.setText(String.valueOf(r));
                            radius.setError(getString(R.string.radius_limit_max));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (radius != null) {
                                        radius.setError(null);
                                    }
                                }
                            }, 2500);
                        }
                        preferences.edit().putInt("bz_radius", r).apply();
                        int index = getActiveIndexOfBufferZoneTool();
                        mapView.bufferZoneFolder.generateBufferZone(MapToolsFragment.this, index, r);
                        if (index == 0 || index == 1) {
                            uploadBufferZone();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        radius.setError(getString(R.string.int_error));
                    }
                }
            });
        }
        // Opens the layer groups screen from the bubble.
        View showListView = bubble.findViewById(R.id.layers_list);
        if (showListView != null) {
            showListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), new GroupTabsFragment());
                }
            });
        }
        // Kept in the field so loading can show or hide it later.
        bufferZoneList = bubble.findViewById(R.id.show_list_bz);
        if (bufferZoneList != null) {
            bufferZoneList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), new BufferListTablesFragment());
                }
            });
        }
        TextView bubbleCircleRadius = bubble.findViewById(R.id.bz_circle_radius);
        // The circle label gets the distance between the points in meters unless exactly one
        // marker exists.
        if (bubbleCircleRadius != null && mapView.bufferZoneFolder.getMarkers().size() != 1) {
            double l = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));
            bubbleCircleRadius.setText(getString(R.string.radius_in_meters_format, (int) Math.abs(l * 1000.0)));
        }
        View closeView = bubble.findViewById(R.id.close);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bufferZoneToolsPresenter.closePresenter();
                }
            });
        }
    }

    private void addOldBufferZoneBubble() {
        // Refreshes the existing bubble's fields for the active tool without rebuilding it.
        View view = Util.getBubble((MainActivity) getActivity());
        setBufferZoneData(view);
    }

    // Creates a new bubble when the marker count reaches the threshold, refreshes the existing one beyond it
    private void switchCreationBufferZoneBubble(int markersCount, int toolIndexToChange) {
        if (markersCount == toolIndexToChange) addNewBufferZoneBubble();
        if (markersCount > toolIndexToChange) addOldBufferZoneBubble();
    }

    private void addBufferZoneBubble(MainActivity activity, int toolIndex) {
        // Bubble by tool: my location always builds a new one; line builds at 2 markers and
        // refreshes after; circle and rectangle build only at exactly 2; polygon builds at 3 and
        // refreshes after.
        int markersCount = mapView.bufferZoneFolder.getMarkers().size();
        switch (toolIndex) {
            case 0: {
                addNewBufferZoneBubble();
                break;
            }
            case 1: {
                switchCreationBufferZoneBubble(markersCount, 2);
                break;
            }
            case 2: {
                if (markersCount == 2) addNewBufferZoneBubble();
                break;
            }
            case 3: {
                if (markersCount == 2) addNewBufferZoneBubble();
                break;
            }
            case 4: {
                switchCreationBufferZoneBubble(markersCount, 3);
                break;
            }
        }
    }

    public void uploadBufferZone() {
        Log.d("tagx", "uploadBufferZone: ");
        // Cancels every start-up table load and asks the repository to remove each legend table's
        // disposable before clearing, so old results do not land after the reload starts.
        for (Disposable dis : repository.tableStartDisposables) {
            Util.dispose(dis);
        }
        repository.tableStartDisposables.clear();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            for (TableSimpleModel table : repository.layersManager.getLegend()) {
                repository.removeDisposable(table, activity);
            }
        }
        repository.layersManager.clearCache();
        tableLayersPresenter.getViewState().clearTableLayers();
        // getBufferZoneArea can return null when no zone is ready, and the presenter then receives
        // null as the area.
        tableLayersPresenter.uploadTables(getBufferZoneArea());
    }

    public Geometry getBufferZoneArea() {
        Geometry geometry;
        // The buffer zone tool is checked before routing, so it wins when both report active.
        if (isBufferZoneToolHasActiveIndex()) {
            geometry = mapView.bufferZoneFolder.getZone();
        } else if (isRoutingHasActiveItem()) {
            geometry = mapView.routeFolder.getZone();
        } else {
            return null;
        }
        // Fewer than four coordinates counts as no zone; a closed triangle ring is the smallest
        // shape with four.
        if (geometry != null && geometry.getCoordinates().length >= 4) {
            return geometry;
        } else {
            return null;
        }
    }

    @Override
    public void disposeSearchMarkers() {
        // Cancels the presenter's table loads and the latest buffer zone table load.
        tableLayersPresenter.dispose();
        Util.dispose(disposableTablesOnBuff);
    }

    @Override
    public void useLocationSearchTool() {
        // Main location tool: with permission it checks the toggle and stops both location
        // searches before starting a new one; without location service it unchecks the toggle and
        // shows the no-GPS alert.
        if (Util.isLocationSearchAvailable(getContext())) {
            if (ContextCompat.checkSelfPermission
                    (getContext(), Constants.PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
            } else {
                getLocationToolMenuItem().setActive(true);
                bufferZoneToolsPresenter.stopLocationSearch();
                locationSearchPresenter.stopLocationSearch();
                locationSearchPresenter.getLocation(true);
            }
        } else {
            getLocationToolMenuItem().setActive(false);
            Util.buildAlertMessageNoGps(getContext());
        }
    }

    @Override
    public void useRouteStareLocationSearchTool() {
        // Same permission flow as the main tool, but requests the route-stare location without
        // touching the toggle.
        if (Util.isLocationSearchAvailable(getContext())) {
            if (ContextCompat.checkSelfPermission
                    (getContext(), Constants.PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
            } else {
                bufferZoneToolsPresenter.stopLocationSearch();
                locationSearchPresenter.stopLocationSearch();
                locationSearchPresenter.getRouteStareLocation(true);
            }
        } else {
            Util.buildAlertMessageNoGps(getContext());
        }
    }

    @Override
    public void stopLocationSearch() {
        // When the presenter's stopLocationSearch returns true, the drawer is unlocked and a
        // failure toast shown.
        if (locationSearchPresenter.stopLocationSearch()) {
            locationSearchPresenter.getViewState().setupMenuDrawer();
            Toast.makeText(getContext(), R.string.location_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setupMenuDrawer() {
        mainActivity.menuNavigation.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void lockMenuDrawer() {
        mainActivity.menuNavigation.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void stopRouteStareLocationSearch() {
        // When a search was stopped, back is pressed before the failure toast is shown.
        if (locationSearchPresenter.stopLocationSearch()) {
            getActivity().onBackPressed();
            Toast.makeText(getContext(), R.string.location_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRouteProgress(boolean start) {
        // true builds and shows a non-cancellable route progress dialog; false dismisses it and
        // drops the reference.
        if (start) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
            TextView dialogText = dialogView.findViewById(R.id.dialog_text);
            if (dialogText != null) {
                dialogText.setText(getString(R.string.progress_route_text));
            }
            builder.setView(dialogView);
            routeDialog = builder.create();
            routeDialog.setCanceledOnTouchOutside(false);
            routeDialog.setCancelable(false);
            if (routeDialog != null) {
                routeDialog.show();
            }
        } else {
            if (routeDialog != null) {
                routeDialog.dismiss();
                routeDialog = null;
            }
        }
    }

    @Override
    public void routeStareLocationSearchProgress(int timerDelay) {
        // Timer 0 opens the route-stare location dialog and any other value closes it; cancelling
        // stops the search and closes it.
        if (timerDelay == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
            builder.setView(dialogView);
            routeStareDialog = builder.create();
            routeStareDialog.setCanceledOnTouchOutside(false);
            routeStareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopRouteStareLocationSearch();
                    if (routeStareDialog != null) {
                        routeStareDialog.dismiss();
                        routeStareDialog = null;
                    }
                }
            });
            if (routeStareDialog != null) {
                routeStareDialog.show();
            }
        } else {
            if (routeStareDialog != null) {
                routeStareDialog.dismiss();
                routeStareDialog = null;
            }
        }
    }

    @Override
    public void setTimerText(int timerDelay) {
        // Updates locationDialog only, which either location search may own at that moment.
        if (locationDialog != null && locationDialog.findViewById(R.id.timer) != null) {
            TextView view = locationDialog.findViewById(R.id.timer);
            view.setText(String.valueOf(timerDelay));
        }
    }

    @Override
    public void setStartTimerText(int timerDelay){
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).setStartTimerText(timerDelay);
        }
    }

    @Override
    public void setStartMessage(){
        // Shows the start progress and the location search message on the activity.
        MainActivity activity = ((MainActivity) getActivity());
        if (activity != null) {
            activity.showStartProgressTimer(true);
            activity.setStartMessage(getString(R.string.location_search));
        }
    }

    @Override
    public void showStartProgressTimer(boolean visibility) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).showStartProgressTimer(visibility);
        }
    }

    @Override
    public void showStartMessage(String message) {
        MainActivity activity= ((MainActivity) getActivity());
        // Marks the start as failed on the activity before showing the message.
        if (activity != null) {
            activity.isStartProgrammError = true;
            activity.setStartMessage(message);
        }
    }

    @Override
    public void setRouteStareTimerText(int timerDelay) {
        if (routeStareDialog != null && routeStareDialog.findViewById(R.id.timer) != null) {
            TextView view = routeStareDialog.findViewById(R.id.timer);
            view.setText(String.valueOf(timerDelay));
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed so they do not outlive the fragment.
        super.onDestroy();
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        if (routeStareDialog != null) {
            routeStareDialog.dismiss();
        }
        if (routeDialog != null) {
            routeDialog.dismiss();
        }
        if (clickOnMapDialog != null) {
            clickOnMapDialog.setOnDismissListener(null);
            clickOnMapDialog.dismiss();
        }
        clickOnMapDialog = null;
    }

    @Override
    public void locationSearchProgress(int timerDelay) {
        // Timer 0 opens the main location dialog; any other value hides the start view and closes
        // it.
        if (timerDelay == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
            builder.setView(dialogView);
            locationDialog = builder.create();
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopLocationSearch();
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                        locationDialog = null;
                    }
                }
            });
            if (locationDialog != null) {
                locationDialog.show();
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((MainActivity) activity).hideStartView();
            }
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
            }
        }
    }

    @Override
    public void stopBZLocationSearch() {
        if (bufferZoneToolsPresenter.stopLocationSearch()) {
            Toast.makeText(getContext(), R.string.location_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bzLocationSearchProgress(int timerDelay) {
        // Same as locationSearchProgress, except that cancel stops the buffer zone search and the
        // start view is left alone.
        if (timerDelay == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
            builder.setView(dialogView);
            locationDialog = builder.create();
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopBZLocationSearch();
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                        locationDialog = null;
                    }
                }
            });
            if (locationDialog != null) {
                locationDialog.show();
            }
        } else {
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
            }
        }
    }

    @Override
    public void addLocation(GeoPoint point) {
        // Keeps a single position marker: the folder is cleared before the new one goes in, the
        // camera moves there at big zoom, and the location toggle is unchecked afterwards.
        if (mapView != null && mapView.locationFolder != null) {
            if (mapView.locationFolder.getItems() != null && mapView.locationFolder.getItems().size() > 0) {
                mapView.locationFolder.getItems().clear();
            }
            if (mapView.locationFolder != null) {
                Marker locationMarker = new Marker(mapView);
                locationMarker.setInfoWindow(null);
                locationMarker.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_location));
                locationMarker.setPosition(point);
                locationMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                mapView.locationFolder.add(locationMarker);
                if (mapController != null) {
                    mapController.setZoom(getResources().getInteger(R.integer.big_zoom));
                    mapController.setCenter(locationMarker.getPosition());
                }
            }
            mapView.invalidate();
        }
        getLocationToolMenuItem().setActive(false);
    }

    @Override
    public void addRouteStareLocation(GeoPoint point) {
        // Forwards through the view state to addStareLocation on this fragment.
        customLayersPresenter.getViewState().addStareLocation(point);
    }

    @Override
    public void showLocation(GeoPoint geopoint) {
        // Adds the user's position as A at index 0, only while the stare folder already holds the
        // object.
        if (mapView.stareFolder.getItems().size() > 0) {
            Marker point = new Marker(mapView);
            point.setInfoWindow(null);
            point.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_a));
            point.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            point.setPosition(geopoint);
            mapView.stareFolder.addPoint(0, point);
        }
    }

    /**
     * Custom layers kept in the legend, each with a display name, a negative id, an icon resource
     * or -1, and a count. count is a mutable field on each enum constant, so a value set anywhere
     * is shared by the whole app.
     */
    public enum FolderType {
        PICTURES("Изображения", -1, R.drawable.ic_image, null),
        CADASTR("Кадастр", -2, -1, null),
        STARE("Наблюдаемый", -3, -1, null),
        NEWS("Новости", -4, R.drawable.ic_rounded_news, null),
        CARTOGRAM("Картограммы", -5, R.drawable.ic_earth, null),
        YANDEX("Яндекс", -6, -1, null),
        STATISTIC("Статистика", -20, R.drawable.ic_stats, null),
        WHATS_HERE("Что здесь?", -21, R.drawable.location, null),
        TRANSPORT("Транспорт", -22, R.drawable.ic_transport, null),
        KILOMETER("Километр", -23, R.drawable.ic_search_road_section, null),
        USER_LAYER("Пользовательский слой", -24, R.drawable.ic_user_layer, null),
        EVENTS("Афиша", -25, R.drawable.ic_rounded_event, null),
        EVENT_PLACES("Места проведения", -26, R.drawable.ic_place_of_event_black, null);
        /**
         * This field holds the display text and is separate from Enum.name(), which still returns
         * the constant's identifier.
         */
        public final String name;
        /**
         * Starts null for every constant; addToLegend calls with a number are the ones that pass a
         * count.
         */
        public Integer count;
        public final int id;
        public final int icon;

        FolderType(String name, int id,  int icon, Integer count) {
            this.name = name;
            this.icon = icon;
            this.id = id;
            this.count = count;
        }

        /**
         * Inverse of the id field; an id not listed returns null, which callers must handle.
         */
        public static FolderType byId(int id) {
            switch(id) {
                case -1: {
                    return PICTURES;
                }
                case -2: {
                    return CADASTR;
                }
                case -3: {
                    return STARE;
                }
                case -4: {
                    return NEWS;
                }
                case -5: {
                    return CARTOGRAM;
                }
                case -6: {
                    return YANDEX;
                }
                case -20: {
                    return STATISTIC;
                }
                case -21: {
                    return WHATS_HERE;
                }
                case -22: {
                    return TRANSPORT;
                }
                case -23: {
                    return KILOMETER;
                }
                case -25: {
                    return EVENTS;
                }
                case -24: {
                    return USER_LAYER;
                }
                case -26: {
                    return EVENT_PLACES;
                }
                default: {
                    return null;
                }
            }
        }
    }

    @Override
    public void addStareLocation(GeoPoint geoPoint) {
        // Only with an observed object present: adds the user's A marker, fits both points and
        // asks the road presenter for the road between them.
        if (mapView.stareFolder.getItems().size() > 0){
            customLayersPresenter.getViewState().showLocation(geoPoint);
            BoundingBox boundingBox = BoundingBox.fromGeoPoints(mapView.stareFolder.getGeoPoints());
            mapView.zoomToBoundingBox(boundingBox, false);
            mapView.invalidate();
            roadToolsPresenter.getStareObjectRoad(mapView.stareFolder.getGeoPoints(), 2);
        }
    }

    @Override
    public void updateMarker(TransportLocation transportLocation) {
        // Marker keys are matched by comparing their string id with the location's numeric id
        // turned into a string. The speed is updated on the key object in place; the marker move
        // and the redraw are posted to the UI thread through the activity. An id with no marker
        // only triggers a redraw.
        for (TransportDataFromSocket transport : transportMarkers.keySet()) {
            if(transport.getId().equals(String.valueOf(transportLocation.getId()))) {
                // Coordinates are read as [longitude, latitude].
                GeoPoint geoPoint = new GeoPoint(transportLocation.getGeom().getCoordinates().get(1), transportLocation.getGeom().getCoordinates().get(0));
                transport.getProperties().setSpeed(transportLocation.getSpeed());
                Marker marker =  transportMarkers.get(transport);
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        marker.setPosition(geoPoint);
                    }
                });
                break;
            }
        }

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mapView.invalidate();
            }
        });

    }

    @Override
    public void addTransportOnMap(List<TransportDataFromSocket> transportDataFromSockets) {

        // Builds one marker per transport: the icon is tinted with the color of each display rule
        // whose type matches, the route number is drawn onto a copy of it, then rotation, info
        // window and tap handler are set before the marker is stored and added.
        for (TransportDataFromSocket transport : transportDataFromSockets) {
            FolderOverlay folderOverlay = new FolderOverlay();
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_transport_marker);

            for (VectorLayer.DisplayRule displayRule : repository.transportStyles.getDisplayRules()) {
                // The type is read from the rule expression by dropping its first 15 characters
                // and its last one, so an expression shorter than 16 characters throws.
                String filterTransportType = displayRule.getExpression().substring(15, displayRule.getExpression().length() - 1);
                if(filterTransportType.equals(transport.getProperties().getTransportType())) {
                    drawable.setColorFilter(Color.parseColor(displayRule.getStyle().getColor()), PorterDuff.Mode.SRC_IN);
                }
            }

            // The cast requires the transport marker drawable to be a VectorDrawable.
            Bitmap bitmap = Util.getScaledBitmapFromVectorDrawable((VectorDrawable) drawable, 2);


            // new antialised Paint
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // text size in pixels
            paint.setTextSize(14 * MyApp.getContext().getResources().getDisplayMetrics().density);
            // bold text
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);

            // A blank bitmap of the same size and config receives the icon, giving a mutable
            // canvas to draw the text on.
            Bitmap workingBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), bitmap.getConfig());
            Bitmap bmpMutable = workingBitmap;

            Canvas canvas = new Canvas(bmpMutable);
            canvas.drawBitmap(bitmap, 0, 0, null);

            String text = transport.getProperties().getRoute() + "";

            // draw the route number horizontally centered on the icon
            int textOffset = (int) (paint.descent() + paint.ascent());
            float xPos = bmpMutable.getWidth() * 0.5f;
            // The text is centred horizontally and its middle put near 65 percent of the height:
            // ascent is negative, so descent plus ascent is negative and subtracting half of it
            // moves the baseline down by half the text height. Example: height 96 and offset -20
            // give a baseline at 62.4 + 10 = 72.4.
            float yPos = bmpMutable.getHeight() * 0.65f - textOffset / 2;

            canvas.drawText(text, xPos, yPos, paint);

            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(transport.getGeometry().getCoordinates().get(1), transport.getGeometry().getCoordinates().get(0)));
            marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), bmpMutable));
            // The direction rotates the whole marker, drawn route number included.
            marker.setRotation(transport.getProperties().getDirection());
            marker.setInfoWindow(createInfoWindowForTransport(transport.getId()));

            // Taps go through the presenter, whose showInfoWindow call closes every transport
            // window before opening this one; a tap on an open window closes it.
            marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    if (!marker.isInfoWindowShown()) {
                        updateTransportLocationPresenter.showInfoWindow(transport.getId());
                    } else {
                        // Скрываем InfoWindow
                        marker.closeInfoWindow();
                    }
                    return true; // Предотвращаем стандартное отображение/скрытие InfoWindow
                }
            });

            transportMarkers.put(transport, marker);
            mapView.transportsOverlay.add(marker);
        }
        mapView.invalidate();

    }

    @Override
    public void showRoad(String platon, String rampage) {
        // Toggles the route line for the transport whose first info value equals platon: if its
        // flag is true every drawn route is cleared, otherwise its geometry is drawn. The color
        // ends as the last display rule's color, or 0 when there are none. The flag itself is not
        // changed here.
        for (InfoData infoData : updateTransportLocationPresenter.listGeometryAndVisible.keySet()) {
            if(infoData.list.get(0).value.equals(platon)) {
                if(updateTransportLocationPresenter.listGeometryAndVisible.get(infoData)) {
                    mapView.roadTransportOverlay.getItems().clear();
                } else {
                    Geometry geometry = Util.getGeom(infoData.getGeom());

                    List<GeoPoint> geoPoints = new ArrayList<>();
                    Polyline polyline = new Polyline();
                    for (Coordinate c : geometry.getCoordinates()) {
                        geoPoints.add(new GeoPoint(c.y, c.x));
                    }
                    polyline.setPoints(geoPoints);
                    int color = 0;
                    for (VectorLayer.DisplayRule displayRule : repository.transportStyles.getDisplayRules()) {
                        color = Color.parseColor(displayRule.getStyle().getColor());
                    }

                    polyline.setColor(color);
                    transportRoads.put(platon, polyline);
                    mapView.roadTransportOverlay.add(polyline);
                }
            }
        }
        mapView.invalidate();
    }

    /**
     * Builds an info window that, when opened, writes the registration number of the transport
     * with id platon into its view. The empty click listener makes the view clickable, so taps on
     * the window are consumed by it.
     */
    private InfoWindow createInfoWindowForTransport(String platon) {
        InfoWindow infoWindow = new InfoWindow(R.layout.info_window_transport, mapView) {
            @Override
            public void onOpen(Object item) {
                for (TransportDataFromSocket transport : transportMarkers.keySet()) {
                    if(transport.getId().equals(platon)) {
                        TextView textView = getView().findViewById(R.id.registration_number_textView);
                        for (TransportDataFromSocket transportMarker : transportMarkers.keySet()) {
                            if (transportMarker.getId().equals(platon)) {
                                textView.setText(getString(R.string.reg_number) + transportMarker.getProperties().getRegistrationNumber());

                                getView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        }
                    }
                }

            }

            @Override
            public void onClose() {

            }
        };
        infoWindow.onClose();
        return infoWindow;

    }

    @Override
    public void showInfoWindow(String platon) {
        // Closes every transport window, then opens only the first marker whose transport id
        // equals platon.
        for (Marker marker : transportMarkers.values()) {
            mapView.closeAllInfoWindows(InfoWindow.class);
            marker.closeInfoWindow();
        }

        for (TransportDataFromSocket transport : transportMarkers.keySet()) {
            if(transport.getId().equals(platon)) {
                transportMarkers.get(transport).showInfoWindow();
                break;
            }
        }
    }

    @Override
    public void closePresenter() {
        // Removes the drawn transport routes only; the markers stay.
        mapView.roadTransportOverlay.getItems().clear();
    }

    @Override
    public void clearFolder() {
        // Stops both location searches and redraws; no folder is cleared.
        locationSearchPresenter.getLocation(false);
        bufferZoneToolsPresenter.getLocation(false);
        mapView.invalidate();
    }

    @Override
    public void showTables(List<TableSimpleModel> tables) {
        // Refuses to add tables when the system reports low memory. Otherwise each table joins the
        // legend and tables are loaded for the buffer zone when one is used, else for the
        // viewport.
        ActivityManager actManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        if (memInfo.lowMemory) {
            Toast.makeText(getActivity(), R.string.low_memory, Toast.LENGTH_SHORT).show();
            return;
        }
        for(TableSimpleModel table : tables) {
            repository.layersManager.addToLegend(table);
        }

        if (repository.layersManager.isBufferZoneUsed()) {
            uploadBufferZone();
        } else {
            upload();
        }

        ((MainActivity) getActivity()).syncLegendNavigation();
    }

    @Override
    public void removeFilter(TableSimpleModel table) {

    }

    @Override
    public void showEventsOnMap(boolean isVisible) {
        // Resets the events layer before requesting events: clears the folder, sets the loading
        // flag (0 is View.VISIBLE), adds the legend entry and resyncs the drawer.
        customLayersPresenter.getViewState().clearFolder(FolderType.EVENTS);
        customLayersPresenter.getViewState().loading(FolderType.EVENTS, 0);
        repository.layersManager.addToLegend(FolderType.EVENTS);
        ((MainActivity) getActivity()).syncLegendNavigation();
        customLayersPresenter.showAllEvents(null, isVisible);
    }

    @Override
    public void showPlacesOnMap() {
        MainActivity catalogActivity = (MainActivity) getActivity();
        // Sets loading before clearing; for EVENT_PLACES clearFolder reaches only its shared
        // clean-up steps.
        customLayersPresenter.getViewState().loading(FolderType.EVENT_PLACES, 0);
        customLayersPresenter.getViewState().clearFolder(FolderType.EVENT_PLACES);
        catalogActivity.syncLegendNavigation();
        customLayersPresenter.showEventPlaces();
    }

    @Override
    public void showSingleEventOnMap(Event event) {
        customLayersPresenter.showSingleEvent(event);
    }

    @Override
    public void showEventDetails(String eventId) {
        customLayersPresenter.showEvent(eventId);
    }

    @Override
    public void showPlaceInfo(Marker marker) {
        customLayersPresenter.showPlaceInfo(marker);
    }

    @Override
    public void setPlaceInfoWindow(Marker marker) {
        // Places use their own InfoWindowPlace bound to this map view.
        marker.setInfoWindow(new InfoWindowPlace(mapView));
    }

    @Override
    public void changeMapExtent(BoundingBox boundingBox) {
        // Fits without animation.
        mapView.zoomToBoundingBox(boundingBox, false);
    }

    @Override
    public void showLayerOnMap(LayerFromServer layerFromServer) {
        // Rebuilds the user layer markers, then centres on this layer's [longitude, latitude]
        // point without changing the zoom.
        customLayersPresenter.addUserLayers();

        List<Double> coordinates = layerFromServer.getGeometry().getCoordinates();
        GeoPoint geoPoint = new GeoPoint(coordinates.get(1), coordinates.get(0));
        mapView.getController().setCenter(geoPoint);
        mapView.invalidate();
    }

    @Override
    public void removeLayerFromMap(LayerFromServer layerFromServer) {
        List<Overlay> overlays = mapView.userLayersFolder.getItems();
        for (int i = 0; i < overlays.size(); i++) {
            // Every folder item is cast to Marker and matched by the id addUserLayers set; only
            // the first match is removed.
            Marker markerToRemove = (Marker) overlays.get(i);

            if (markerToRemove.getId().equals(String.valueOf(layerFromServer.getId()))) {
                mapView.userLayersFolder.getItems().remove(markerToRemove);
                break;
            }
        }
        mapView.userLayersFolder.invalidate();
        mapView.invalidate();
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.syncLegendNavigation();
    }

    @Override
    public void removeShowRoadCommand() {

    }

    @Override
    public void addUserLayersOnMap(Integer id, Geometry geometry, BoundingBox boundingBox, Drawable drawable) {

    }

    @Override
    public void removeAddTransportOnMapCommand() {

    }

    @Override
    public void removeAddPicturesCommands() {

    }

    @Override
    public void setWhatsHereTablesLayer(boolean enabled) {

    }

    public void updateTools() {

    }

    @Override
    public void showFragment(Fragment fragment) {
        // Same as showInfo: replaces the screen in the parent fragment manager.
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }

    /**
     * These getters index menuItems with literals matching the TOOL_ITEM_ constants and throw
     * before setupMenu has run.
     */
    private ToggledToolMenuItem getLocationToolMenuItem() {
        return (ToggledToolMenuItem)menuItems.get(2);
    }

    private DropDownToolMenuItem getMeasurementMenuItem() {
        return (DropDownToolMenuItem)menuItems.get(3);
    }

    private int getActiveIndexOfMeasurementTool() {
        return getMeasurementMenuItem().getActiveIndexOfDropMenu();
    }

    private DropDownToolMenuItem getBufferZoneMenuItem() {
        return (DropDownToolMenuItem)menuItems.get(4);
    }

    private boolean isBufferZoneToolHasActiveIndex() {
        return getBufferZoneMenuItem().hasActiveIndex();
    }

    private int getActiveIndexOfBufferZoneTool() {
        return getBufferZoneMenuItem().getActiveIndexOfDropMenu();
    }

    private ToggledToolMenuItem getTransformMenuItem() {
        return (ToggledToolMenuItem)menuItems.get(5);
    }

    private DropDownToolMenuItem getRoutingMenuItem() {
        return (DropDownToolMenuItem)menuItems.get(6);
    }

    private DropDownToolMenuItem getZoomOutMenuItem() {
        return (DropDownToolMenuItem)menuItems.get(7);
    }

    /**
     * Children of the zoom-out group: position 1 is cadastral and position 0 is photos.
     */
    private ToggledToolMenuItem getCadastralMenuItem() {
        return (ToggledToolMenuItem)getZoomOutMenuItem().dropMenu.get(1);
    }

    private ToggledToolMenuItem getPhotoLayerMenuItem() {
        return (ToggledToolMenuItem)getZoomOutMenuItem().dropMenu.get(0);
    }

    /**
     * Both read the toggles' current stateActive, which the menu items keep themselves.
     */
    public boolean isCadastralChecked() {
        return getCadastralMenuItem().stateActive;
    }

    public boolean isPhotoLayerChecked() {
        return getPhotoLayerMenuItem().stateActive;
    }

    private boolean isRoutingHasActiveItem() {
        return getRoutingMenuItem().hasActiveIndex();
    }

    /**
     * Sets the photo toggle without calling its handler's presenter path here.
     */
    public void checkPhotoLayer(boolean checked) {
        getPhotoLayerMenuItem().setActive(checked);
    }

    @Override
    public void zoomToHomeExtent() {
        // Fits the map to the home extent without animation; does nothing once the view is gone.
        if (mapView != null) {
            mapView.zoomToBoundingBox(Constants.getHomeExtent(), false);
        }
    }

    private void showMapTilesDialog() {
        // Opens tile selection only when TileLayerSelectFragment is not already in the container,
        // so repeated taps do not stack it.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm != null && !Util.isFragmentAddedToContainer(fm, R.id.container, TileLayerSelectFragment.class)) {
            changeMapStyle();
        }
    }
}

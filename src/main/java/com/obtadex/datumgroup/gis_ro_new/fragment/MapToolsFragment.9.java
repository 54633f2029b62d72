package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.DropDownToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.ToggledToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.bottommenu.ToolMenuItem;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.InfoWindowPlace;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportLocation;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * The map screen's fragment. It carries out the view callbacks of the map presenters on the shared
 * MyMapView overlays and keeps transport markers and routes in step with socket updates.
 */
public class MapToolsFragment extends MvpAppCompatFragment implements IMapManipulator, TableLayersView, CustomLayersView, ClickOnMapView, RoadToolsView, MeasurementToolsView, LocationSearchView, BufferZoneToolsView, TilesView, EventsView, MyMapView.OnTapListener, MapListener, MvpView, UpdateTransportLocationView, UserLayersListMapView, UtilMapToolsView {

    @Inject
    public GisRoDataRepository repository;
    public MyMapView mapView;


    private MainActivity mainActivity;

    @InjectPresenter
    public BufferZoneToolsPresenter bufferZoneToolsPresenter;
    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;
    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;
    @InjectPresenter
    public RoadToolsPresenter roadToolsPresenter;
    @InjectPresenter
    public UpdateTransportLocationPresenter updateTransportLocationPresenter;


    private List<ToolMenuItem> menuItems = new ArrayList<>();

    /**
     * Concurrent maps let updateMarker iterate the keys off the UI thread while markers are added,
     * without ConcurrentModificationException. Neither keys nor values may be null. Markers are
     * keyed by the transport object, so id lookups scan the keys.
     */
    public Map<TransportDataFromSocket, Marker> transportMarkers = new ConcurrentHashMap<>();
    public Map<String, Polyline> transportRoads = new ConcurrentHashMap<>();


    public enum CustomOverlay {
        PICTURES,
        NEWS,
        EVENTS,
        PLACES,
        CARTOGRAM
    }

    public enum FolderType {
        /**
         * icon is -1 for entries with no drawable. Ids are negative and must stay unique for byId.
         */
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
        public final String name;
        /**
         * count is mutable state on an enum constant, so one value is shared by every user of that
         * folder type.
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
         * Unknown ids return null, so callers must handle null. Each id is listed explicitly, so a
         * new constant is not found here until it gets its own case.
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
        // BoundingBox.fromGeoPoints needs at least one point, hence the size check. With an empty
        // stare folder, nothing happens.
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
        // The socket id is a String and the location id is not, so it is converted with
        // String.valueOf before comparing. Only the first matching marker moves. An unknown id
        // only triggers a redraw.
        for (TransportDataFromSocket transport : transportMarkers.keySet()) {
            if(transport.getId().equals(String.valueOf(transportLocation.getId()))) {
                GeoPoint geoPoint = new GeoPoint(transportLocation.getGeom().getCoordinates().get(1), transportLocation.getGeom().getCoordinates().get(0));
                transport.getProperties().setSpeed(transportLocation.getSpeed());
                Marker marker =  transportMarkers.get(transport);
                // Marker moves and redraws are posted to the UI thread. runOnUiThread either
                // queues them in call order or runs them at once, so the invalidate below always
                // follows the position change.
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

        for (TransportDataFromSocket transport : transportDataFromSockets) {
            FolderOverlay folderOverlay = new FolderOverlay();
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_transport_marker);

            for (VectorLayer.DisplayRule displayRule : repository.transportStyles.getDisplayRules()) {
                // Takes the expression from index 15 up to, but not including, its last character,
                // and compares that with the transport type. An expression shorter than 16
                // characters throws StringIndexOutOfBoundsException. Every matching rule
                // re-applies the filter, so the last match sets the colour.
                String filterTransportType = displayRule.getExpression().substring(15, displayRule.getExpression().length() - 1);
                if(filterTransportType.equals(transport.getProperties().getTransportType())) {
                    drawable.setColorFilter(Color.parseColor(displayRule.getStyle().getColor()), PorterDuff.Mode.SRC_IN);
                }
            }

            // The cast only works if ic_transport_marker inflates to a VectorDrawable. Any other
            // drawable type throws ClassCastException here.
            Bitmap bitmap = Util.getScaledBitmapFromVectorDrawable((VectorDrawable) drawable, 2);


            // new antialised Paint
            Paint paint = new Paint();
            // The text size below scales with screen density: at density 2.0 it is 28 px.
            paint.setColor(Color.BLACK);
            // text size in pixels
            paint.setTextSize(14 * MyApp.getContext().getResources().getDisplayMetrics().density);
            // bold text
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);

            // Canvas needs a mutable bitmap. createBitmap(width, height, config) always returns
            // one, so the scaled icon is copied onto it before the route number is drawn.
            Bitmap workingBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), bitmap.getConfig());
            Bitmap bmpMutable = workingBitmap;

            Canvas canvas = new Canvas(bmpMutable);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Concatenating with "" turns the route into text, so a null route object shows as
            // "null".
            String text = transport.getProperties().getRoute() + "";

            // draw the route number horizontally centered on the icon
            int textOffset = (int) (paint.descent() + paint.ascent());
            // Paint.Align.CENTER makes this x the middle of the text, so half the width centres it
            // horizontally.
            float xPos = bmpMutable.getWidth() * 0.5f;
            float yPos = bmpMutable.getHeight() * 0.65f - textOffset / 2;

            canvas.drawText(text, xPos, yPos, paint);

            Marker marker = new Marker(mapView);
            // The coordinate list is in [longitude, latitude] order, so index 1 is the latitude
            // GeoPoint expects first. An empty or one-element list throws.
            marker.setPosition(new GeoPoint(transport.getGeometry().getCoordinates().get(1), transport.getGeometry().getCoordinates().get(0)));
            marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), bmpMutable));
            // The icon turns by the reported direction.
            marker.setRotation(transport.getProperties().getDirection());
            // The info window is bound to this transport's id and looks up its data when opened.
            marker.setInfoWindow(createInfoWindowForTransport(transport.getId()));

            marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    if (!marker.isInfoWindowShown()) {
                        updateTransportLocationPresenter.showInfoWindow(transport.getId());
                    } else {
                        // Скрываем InfoWindow
                        marker.closeInfoWindow();
                    }
                    // Consuming the click stops the default toggle, so the window opens only
                    // through the presenter.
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
        // Each entry is matched by the value of its first info item. The Boolean flag is unboxed,
        // so a missing flag throws NullPointerException. When the flag is true, all road polylines
        // are cleared, not only this transport's.
        for (InfoData infoData : updateTransportLocationPresenter.listGeometryAndVisible.keySet()) {
            if(infoData.list.get(0).value.equals(platon)) {
                if(updateTransportLocationPresenter.listGeometryAndVisible.get(infoData)) {
                    mapView.roadTransportOverlay.getItems().clear();
                } else {
                    Geometry geometry = Util.getGeom(infoData.getGeom());

                    List<GeoPoint> geoPoints = new ArrayList<>();
                    Polyline polyline = new Polyline();
                    // JTS Coordinate keeps longitude in x and latitude in y.
                    for (Coordinate c : geometry.getCoordinates()) {
                        geoPoints.add(new GeoPoint(c.y, c.x));
                    }
                    polyline.setPoints(geoPoints);
                    int color = 0;
                    // The colour ends up as the last display rule's colour. With no rules it stays
                    // 0, which is fully transparent.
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




    private InfoWindow createInfoWindowForTransport(String platon) {
        InfoWindow infoWindow = new InfoWindow(R.layout.info_window_transport, mapView) {
            @Override
            public void onOpen(Object item) {
                for (TransportDataFromSocket transport : transportMarkers.keySet()) {
                    if(transport.getId().equals(platon)) {
                        TextView textView = getView().findViewById(R.id.registration_number_textView);
                        for (TransportDataFromSocket transportMarker : transportMarkers.keySet()) {
                            if (transportMarker.getId().equals(platon)) {
                                // The registration number is read when the window opens, so it
                                // shows the latest data in transportMarkers.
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
        // Closes every InfoWindow on the map, which leaves at most one transport window open. With
        // no markers, nothing is closed.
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
        mapView.roadTransportOverlay.getItems().clear();
    }


    @Override
    public void clearFolder() {
        locationSearchPresenter.getLocation(false);
        bufferZoneToolsPresenter.getLocation(false);
        mapView.invalidate();
    }

    @Override
    public void showTables(List<TableSimpleModel> tables) {
        // Under low memory the tables are dropped before reaching the legend, and the legend is
        // not synced.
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

        // Once the tables are in the legend, the buffer-zone or plain upload path is chosen.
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
        // The folder is cleared and shown as loading before events are requested, so the legend
        // entry exists when the results arrive.
        customLayersPresenter.getViewState().clearFolder(FolderType.EVENTS);
        customLayersPresenter.getViewState().loading(FolderType.EVENTS, 0);
        repository.layersManager.addToLegend(FolderType.EVENTS);
        ((MainActivity) getActivity()).syncLegendNavigation();
        customLayersPresenter.showAllEvents(null, isVisible);
    }

    @Override
    public void showPlacesOnMap() {
        MainActivity catalogActivity = (MainActivity) getActivity();
        // Unlike events, places are not added to the legend here.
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
        marker.setInfoWindow(new InfoWindowPlace(mapView));
    }

    @Override
    public void changeMapExtent(BoundingBox boundingBox) {
        mapView.zoomToBoundingBox(boundingBox, false);
    }

    @Override
    public void showLayerOnMap(LayerFromServer layerFromServer) {
        customLayersPresenter.addUserLayers();

        List<Double> coordinates = layerFromServer.getGeometry().getCoordinates();
        // The map is centred on the layer's point, which is in [longitude, latitude] order.
        GeoPoint geoPoint = new GeoPoint(coordinates.get(1), coordinates.get(0));
        mapView.getController().setCenter(geoPoint);
        mapView.invalidate();
    }

    @Override
    public void removeLayerFromMap(LayerFromServer layerFromServer) {
        List<Overlay> overlays = mapView.userLayersFolder.getItems();
        for (int i = 0; i < overlays.size(); i++) {
            // Every item in userLayersFolder is cast to Marker, so any other overlay type throws.
            // Only the first marker whose id matches the layer id string is removed. The loop
            // stops right after removal, so the shifted indices are never read.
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
        // The replacement goes through the parent fragment manager, so the new fragment takes the
        // place of this one's container content.
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }


    /**
     * The menu getters rely on menuItems holding at least eight items in a fixed order. Index 2 is
     * the location toggle, 3 measurement, 4 buffer zone, 5 transform, 6 routing and 7 the dropdown
     * with the photo and cadastral toggles. A shorter list throws IndexOutOfBoundsException, and a
     * different item type throws ClassCastException.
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
     * Inside the dropdown at index 7, position 1 is the cadastral toggle and position 0 the photo
     * layer toggle.
     */
    private ToggledToolMenuItem getCadastralMenuItem() {
        return (ToggledToolMenuItem)getZoomOutMenuItem().dropMenu.get(1);
    }

    private ToggledToolMenuItem getPhotoLayerMenuItem() {
        return (ToggledToolMenuItem)getZoomOutMenuItem().dropMenu.get(0);
    }

    public boolean isCadastralChecked() {
        return getCadastralMenuItem().stateActive;
    }

    public boolean isPhotoLayerChecked() {
        return getPhotoLayerMenuItem().stateActive;
    }

    private boolean isRoutingHasActiveItem() {
        return getRoutingMenuItem().hasActiveIndex();
    }

    public void checkPhotoLayer(boolean checked) {
        getPhotoLayerMenuItem().setActive(checked);
    }




    @Override
    public void zoomToHomeExtent() {
        // mapView can be null before the map is set up. This is the only method here that checks
        // for that.
        if (mapView != null) {
            mapView.zoomToBoundingBox(Constants.getHomeExtent(), false);
        }
    }

    private void showMapTilesDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The tile dialog opens only if TileLayerSelectFragment is not already in the container,
        // which keeps duplicates off the stack.
        if (fm != null && !Util.isFragmentAddedToContainer(fm, R.id.container, TileLayerSelectFragment.class)) {
            changeMapStyle();
        }
    }

}

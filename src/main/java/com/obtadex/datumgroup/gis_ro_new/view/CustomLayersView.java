/*
 * Declares the calls a presenter can make on the map-layers screen, from camera moves and layer
 * toggles to info panels. Each method also carries the Moxy strategy that decides whether and how
 * the call is kept for replay to a view attached later. The generated state class in this package
 * implements the interface and queues or skips each call according to these annotations. Methods
 * left unannotated are queued there with AddToEndStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddPicturesStrategy;

import java.util.List;

import org.locationtech.jts.geom.Geometry;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public interface CustomLayersView extends MvpView {

    /**
     * SkipStrategy calls, here and below, are never replayed, so they suit one-off effects such as
     * camera moves, errors and panels.
     */
    @StateStrategyType(SkipStrategy.class)
    void showInfo(Fragment fragment);

    @StateStrategyType(AddToEndStrategy.class)
    void clearFolder(MapToolsFragment.FolderType type);

    @StateStrategyType(SkipStrategy.class)
    void addStareLocation(GeoPoint geoPoint);

    @StateStrategyType(AddToEndStrategy.class)
    void showLocation(GeoPoint geoPoint);

    @StateStrategyType(AddToEndStrategy.class)
    void showWay(Road way);

    /**
     * No annotation: the state class records this with AddToEndStrategy, so every call is
     * replayed.
     */
    void addNews(String geoJson, List<String> properties);

    void addEvents(String geoJson, List<String> properties);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPlacesOfEvents(String geoJson);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showInfoOfPlace(Marker marker);

    /**
     * AddToEndSingleStrategy keeps only the newest call of a method, whatever its arguments.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void addUserLayers();

    @StateStrategyType(SkipStrategy.class)
    void cameraOnGeoJson(String geoJson);

    @StateStrategyType(SkipStrategy.class)
    void cameraOnGeoJsonList(String geoJson);

    @StateStrategyType(AddToEndStrategy.class)
    void addPictures(String geoJson);

    /**
     * Uses the project's own strategy class rather than one from the library.
     */
    @StateStrategyType(RemoveAddPicturesStrategy.class)
    void removeAddPicturesCommands();

    @StateStrategyType(SkipStrategy.class)
    void cameraOnHome();

    @StateStrategyType(SkipStrategy.class)
    void dropZoomOutTool(boolean isDropped);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void useCadastralTool(boolean b);

    @StateStrategyType(SkipStrategy.class)
    void addCadastr(Bitmap bitmap);

    void addCartogram(String geoJson);

    @StateStrategyType(SkipStrategy.class)
    void addSavedCartogram(List<CartogramLegend> models);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void removeStareObjectWay();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addStareObject(Integer objectId, Geometry geometry, BoundingBox boundingBox, Drawable drawable,
                        boolean b);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addUserLayersOnMap(Integer objectId, Geometry geometry, BoundingBox boundingBox,
                            Drawable drawable);

    void addRouteStareObject(Geometry geometry);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addStareWay(Road road);

    /**
     * The second parameter is named id here but visibility in the state command; both carry the
     * same int.
     */
    void loading(MapToolsFragment.FolderType loadType, int id);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addToLegend(MapToolsFragment.FolderType folderType);

    @StateStrategyType(SkipStrategy.class)
    void showError(String error);

    @StateStrategyType(SkipStrategy.class)
    void updateFolder();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addYandexObject(double latitude, double longtitude);

    void setStatisticLayer();

    void setBusStopsLayer(boolean b);

    void setWhatsHereTablesLayer(boolean b);

    /**
     * The only method with OneExecutionStateStrategy: a call made with no view attached is held
     * and delivered once on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWhatsHereFragment(String districtType);

    /**
     * The argument is removeSelectedTable here and is stored as syncLegend in the state command.
     */
    @StateStrategyType(SkipStrategy.class)
    void closeWhatsHereFragment(boolean removeSelectedTable);

    @StateStrategyType(SkipStrategy.class)
    void showWhTable(TableSimpleModel name);

    @StateStrategyType(SkipStrategy.class)
    void showUserLayer(LayerFromServer model);

    @StateStrategyType(SkipStrategy.class)
    void showEventInfo(String info);

    @StateStrategyType(SkipStrategy.class)
    void showTables(List<TableSimpleModel> tables);

    @StateStrategyType(SkipStrategy.class)
    void setUserTileSystem(int home);

    @StateStrategyType(SkipStrategy.class)
    void setUserPosition(GeoPoint toGeoPoint, float zoom);
}

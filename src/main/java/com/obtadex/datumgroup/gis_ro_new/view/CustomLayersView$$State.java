/*
 * Records each call made on the map-layers view in the Moxy view-state command queue and forwards
 * it to the views attached at that moment. A view attached later is then brought up to date by
 * replaying the queue. Each method wraps its arguments in a command and hands it to
 * mViewCommands.beforeApply, where the command's strategy adds, replaces or drops queue entries.
 * It returns early if no view is attached, and otherwise calls every view in mViews before
 * afterApply. Each command's strategy matches the interface annotation, and AddToEndStrategy is
 * used where the method has none.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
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

/**
 * Implements CustomLayersView itself so a presenter can treat this object as its view. mViews and
 * mViewCommands come from MvpViewState and are shared by every method below.
 */
public class CustomLayersView$$State extends MvpViewState<CustomLayersView> implements CustomLayersView {
    /**
     * The command is queued before the attached-view check, so the queue sees the call even when
     * no view exists. With SkipStrategy beforeApply stores nothing, so a showInfo made while
     * detached is lost and not replayed.
     */
    @Override
    public void showInfo(Fragment info) {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(info);
        mViewCommands.beforeApply(showInfoCommand);
        // Returning here also skips afterApply. That matters only for strategies that act after
        // execution, such as the one-execution strategy used by showWhatsHereFragment.
        if(hasNotView()) return;

        // Attached views get the call directly. The command's apply is used only when the queue is
        // replayed to a newly attached view.
        for(CustomLayersView view : mViews) {
            view.showInfo(info);
        }

        // Runs only after every attached view has been updated, so the strategy can remove or
        // adjust the entry that was just executed.
        mViewCommands.afterApply(showInfoCommand);
    }


    /**
     * Carries one showInfo call's arguments so the call can be re-run on a view. As a non-static
     * inner class, each instance also holds a reference to this state object.
     */
    public class ShowInfoCommand extends ViewCommand<CustomLayersView> {
        public final Fragment fragment;

        ShowInfoCommand(Fragment fragment) {
            // The first argument is the command tag, which is the method name, and the second
            // selects the queue strategy. Both should agree with the interface annotation, or
            // replay stops matching what the interface declares.
            super("showInfo", SkipStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showInfo(fragment);
        }
    }

    /**
     * AddToEndStrategy appends every clearFolder call. A reattached view therefore replays each
     * one in call order, interleaved with other queued commands, and repeated calls make the queue
     * grow.
     */
    @Override
    public void clearFolder(MapToolsFragment.FolderType type) {
        ClearFolderCommand clearFolderCommand = new ClearFolderCommand(type);
        mViewCommands.beforeApply(clearFolderCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.clearFolder(type);
        }

        mViewCommands.afterApply(clearFolderCommand);
    }

    public class ClearFolderCommand extends ViewCommand<CustomLayersView> {
        /**
         * Keeps the folder type this clear applied to, so replay clears that same folder.
         */
        public final MapToolsFragment.FolderType type;

        ClearFolderCommand(MapToolsFragment.FolderType type) {
            super("clearFolder", AddToEndStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.clearFolder(type);
        }
    }

    /**
     * addStareLocation uses SkipStrategy, so only views attached at call time ever see it.
     */
    @Override
    public void addStareLocation(GeoPoint geoPoint) {
        AddStareLocationCommand addStareLocationCommand = new AddStareLocationCommand(geoPoint);
        mViewCommands.beforeApply(addStareLocationCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addStareLocation(geoPoint);
        }

        mViewCommands.afterApply(addStareLocationCommand);
    }

    public class AddStareLocationCommand extends ViewCommand<CustomLayersView> {
        public final GeoPoint position;

        AddStareLocationCommand(GeoPoint position) {
            super("addStareLocation", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addStareLocation(position);
        }
    }

    /**
     * Each showLocation call is appended. After three calls, a view that reattaches is moved
     * through all three positions in order and ends at the last one.
     */
    @Override
    public void showLocation(GeoPoint geoPoint) {
        ShowLocationCommand showLocationCommand = new ShowLocationCommand(geoPoint);
        mViewCommands.beforeApply(showLocationCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showLocation(geoPoint);
        }

        mViewCommands.afterApply(showLocationCommand);
    }

    public class ShowLocationCommand extends ViewCommand<CustomLayersView> {
        public final GeoPoint position;

        ShowLocationCommand(GeoPoint position) {
            super("showLocation", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showLocation(position);
        }
    }

    /**
     * Each Road passed to showWay stays referenced by its queued command so it can be re-sent on
     * replay.
     */
    @Override
    public void showWay(Road way) {
        ShowWayCommand showWayCommand = new ShowWayCommand(way);
        mViewCommands.beforeApply(showWayCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showWay(way);
        }

        mViewCommands.afterApply(showWayCommand);
    }

    public class ShowWayCommand extends ViewCommand<CustomLayersView> {
        public final Road road;

        ShowWayCommand(Road road) {
            super("showWay", AddToEndStrategy.class);
            this.road = road;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showWay(road);
        }
    }

    /**
     * addNews has no annotation on the interface, so it is queued with AddToEndStrategy. The
     * command holds the caller's List object itself, not a copy, so later changes to that list are
     * seen on replay.
     */
    @Override
    public void addNews(String geoJson, List<String> properties) {
        AddNewsCommand addNewsCommand = new AddNewsCommand(geoJson, properties);
        mViewCommands.beforeApply(addNewsCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addNews(geoJson, properties);
        }

        mViewCommands.afterApply(addNewsCommand);
    }

    public class AddNewsCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;
        /**
         * Receives the method's properties argument under the name ids.
         */
        public final List<String> ids;

        AddNewsCommand(String geoJson, List<String> ids) {
            super("addNews", AddToEndStrategy.class);
            this.geoJson = geoJson;
            this.ids = ids;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addNews(geoJson, ids);
        }
    }

    /**
     * Handled like addNews: appended on every call, with the list reference stored unchanged as
     * ids.
     */
    @Override
    public void addEvents(String geoJson, List<String> properties) {
        AddEventsCommand addEventsCommand = new AddEventsCommand(geoJson, properties);
        mViewCommands.beforeApply(addEventsCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addEvents(geoJson, properties);
        }

        mViewCommands.afterApply(addEventsCommand);
    }

    public class AddEventsCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;
        public final List<String> ids;

        AddEventsCommand(String geoJson, List<String> ids) {
            super("addEvents", AddToEndStrategy.class);
            this.geoJson = geoJson;
            this.ids = ids;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addEvents(geoJson, ids);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest showPlacesOfEvents. Calling it with geoJson A
     * and then B leaves one queued command holding B, so a reattached view draws B once.
     */
    @Override
    public void showPlacesOfEvents(String geoJson) {
        ShowPlacesOfEventsCommand showPlacesOfEventsCommand = new ShowPlacesOfEventsCommand(geoJson);
        mViewCommands.beforeApply(showPlacesOfEventsCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showPlacesOfEvents(geoJson);
        }

        mViewCommands.afterApply(showPlacesOfEventsCommand);
    }

    public class ShowPlacesOfEventsCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;

        ShowPlacesOfEventsCommand(String geoJson) {
            super("showPlacesOfEvents", AddToEndSingleStrategy.class);
            this.geoJson = geoJson;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showPlacesOfEvents(geoJson);
        }
    }

    /**
     * Only the latest marker is kept for replay; it replaces any earlier queued showInfoOfPlace.
     */
    @Override
    public void showInfoOfPlace(Marker marker) {
        ShowInfoOfPlaceCommand showInfoOfPlaceCommand = new ShowInfoOfPlaceCommand(marker);
        mViewCommands.beforeApply(showInfoOfPlaceCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showInfoOfPlace(marker);
        }

        mViewCommands.afterApply(showInfoOfPlaceCommand);
    }

    public class ShowInfoOfPlaceCommand extends ViewCommand<CustomLayersView> {
        public final Marker marker;

        ShowInfoOfPlaceCommand(Marker marker) {
            super("showInfoOfPlace", AddToEndSingleStrategy.class);
            this.marker = marker;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showInfoOfPlace(marker);
        }
    }

    /**
     * With no arguments and AddToEndSingleStrategy, at most one addUserLayers stays queued.
     * However many times it is called, a reattached view gets it once, at the queue position of
     * the latest call.
     */
    @Override
    public void addUserLayers() {
        AddUserLayersCommand addUserLayersCommand = new AddUserLayersCommand();
        mViewCommands.beforeApply(addUserLayersCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addUserLayers();
        }

        mViewCommands.afterApply(addUserLayersCommand);
    }

    public class AddUserLayersCommand extends ViewCommand<CustomLayersView> {
        AddUserLayersCommand() {
            super("addUserLayers", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addUserLayers();
        }
    }

    /**
     * Camera moves use SkipStrategy and are never replayed, so a view attached after this call
     * does not receive it.
     */
    @Override
    public void cameraOnGeoJson(String geoJson) {
        CameraOnGeoJsonCommand cameraOnGeoJsonCommand = new CameraOnGeoJsonCommand(geoJson);
        mViewCommands.beforeApply(cameraOnGeoJsonCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.cameraOnGeoJson(geoJson);
        }

        mViewCommands.afterApply(cameraOnGeoJsonCommand);
    }

    public class CameraOnGeoJsonCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;

        CameraOnGeoJsonCommand(String geoJson) {
            super("cameraOnGeoJson", SkipStrategy.class);
            this.geoJson = geoJson;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.cameraOnGeoJson(geoJson);
        }
    }

    /**
     * Same handling as cameraOnGeoJson: delivered only to views attached now, under its own tag.
     */
    @Override
    public void cameraOnGeoJsonList(String geoJson) {
        CameraOnGeoJsonListCommand cameraOnGeoJsonListCommand = new CameraOnGeoJsonListCommand(geoJson);
        mViewCommands.beforeApply(cameraOnGeoJsonListCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.cameraOnGeoJsonList(geoJson);
        }

        mViewCommands.afterApply(cameraOnGeoJsonListCommand);
    }

    public class CameraOnGeoJsonListCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;

        CameraOnGeoJsonListCommand(String geoJson) {
            super("cameraOnGeoJsonList", SkipStrategy.class);
            this.geoJson = geoJson;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.cameraOnGeoJsonList(geoJson);
        }
    }

    /**
     * Every addPictures call is appended with its geoJson string, so the queue holds one entry per
     * call until something removes them.
     */
    @Override
    public void addPictures(String geoJson) {
        AddPicturesCommand addPicturesCommand = new AddPicturesCommand(geoJson);
        mViewCommands.beforeApply(addPicturesCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addPictures(geoJson);
        }

        mViewCommands.afterApply(addPicturesCommand);
    }

    public class AddPicturesCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;

        AddPicturesCommand(String geoJson) {
            super("addPictures", AddToEndStrategy.class);
            this.geoJson = geoJson;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addPictures(geoJson);
        }
    }

    /**
     * The queue effect of this call is decided by the project's RemoveAddPicturesStrategy, not a
     * library strategy. This method only builds the command and runs the usual beforeApply,
     * forward and afterApply sequence.
     */
    @Override
    public void removeAddPicturesCommands() {
        RemoveAddPicturesCommandsCommand removeAddPicturesCommandsCommand = new RemoveAddPicturesCommandsCommand();
        mViewCommands.beforeApply(removeAddPicturesCommandsCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.removeAddPicturesCommands();
        }

        mViewCommands.afterApply(removeAddPicturesCommandsCommand);
    }

    public class RemoveAddPicturesCommandsCommand extends ViewCommand<CustomLayersView> {
        RemoveAddPicturesCommandsCommand() {
            super("removeAddPicturesCommands", RemoveAddPicturesStrategy.class);
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.removeAddPicturesCommands();
        }
    }

    /**
     * cameraOnHome is not recorded, so it reaches only views attached at the moment of the call.
     */
    @Override
    public void cameraOnHome() {
        CameraOnHomeCommand cameraOnHomeCommand = new CameraOnHomeCommand();
        mViewCommands.beforeApply(cameraOnHomeCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.cameraOnHome();
        }

        mViewCommands.afterApply(cameraOnHomeCommand);
    }

    public class CameraOnHomeCommand extends ViewCommand<CustomLayersView> {
        CameraOnHomeCommand() {
            super("cameraOnHome", SkipStrategy.class);
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.cameraOnHome();
        }
    }

    /**
     * dropZoomOutTool is a one-shot call with no replay; isDropped reaches only the current views.
     */
    @Override
    public void dropZoomOutTool(boolean isDropped) {
        DropZoomOutToolCommand dropZoomOutToolCommand = new DropZoomOutToolCommand(isDropped);
        mViewCommands.beforeApply(dropZoomOutToolCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.dropZoomOutTool(isDropped);
        }

        mViewCommands.afterApply(dropZoomOutToolCommand);
    }

    public class DropZoomOutToolCommand extends ViewCommand<CustomLayersView> {
        public final boolean isDropped;

        DropZoomOutToolCommand(boolean isDropped) {
            super("dropZoomOutTool", SkipStrategy.class);
            this.isDropped = isDropped;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.dropZoomOutTool(isDropped);
        }
    }

    /**
     * Only the last toggle is kept. useCadastralTool(true) followed by useCadastralTool(false)
     * leaves one queued command holding false, so a reattached view ends with false without first
     * seeing true.
     */
    @Override
    public void useCadastralTool(boolean isChecked) {
        UseCadastralToolCommand useCadastralToolCommand = new UseCadastralToolCommand(isChecked);
        mViewCommands.beforeApply(useCadastralToolCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.useCadastralTool(isChecked);
        }

        mViewCommands.afterApply(useCadastralToolCommand);
    }

    public class UseCadastralToolCommand extends ViewCommand<CustomLayersView> {
        public final boolean isChecked;

        UseCadastralToolCommand(boolean isChecked) {
            super("useCadastralTool", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.useCadastralTool(isChecked);
        }
    }

    /**
     * The bitmap is handed to each attached view by reference. It is not kept in the queue,
     * because SkipStrategy records nothing.
     */
    @Override
    public void addCadastr(Bitmap bitmap) {
        AddCadastrCommand addCadastrCommand = new AddCadastrCommand(bitmap);
        mViewCommands.beforeApply(addCadastrCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addCadastr(bitmap);
        }

        mViewCommands.afterApply(addCadastrCommand);
    }

    public class AddCadastrCommand extends ViewCommand<CustomLayersView> {
        public final Bitmap bitmap;

        AddCadastrCommand(Bitmap bitmap) {
            super("addCadastr", SkipStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addCadastr(bitmap);
        }
    }

    /**
     * addCartogram has no interface annotation, so it is appended on every call and each entry
     * keeps its own geoJson string for replay.
     */
    @Override
    public void addCartogram(String geoJson) {
        AddCartogramCommand addCartogramCommand = new AddCartogramCommand(geoJson);
        mViewCommands.beforeApply(addCartogramCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addCartogram(geoJson);
        }

        mViewCommands.afterApply(addCartogramCommand);
    }

    public class AddCartogramCommand extends ViewCommand<CustomLayersView> {
        public final String geoJson;

        AddCartogramCommand(String geoJson) {
            super("addCartogram", AddToEndStrategy.class);
            this.geoJson = geoJson;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addCartogram(geoJson);
        }
    }

    /**
     * Saved cartogram legends go only to views attached now; the list is not replayed.
     */
    @Override
    public void addSavedCartogram(List<CartogramLegend> models) {
        AddSavedCartogramCommand addSavedCartogramCommand = new AddSavedCartogramCommand(models);
        mViewCommands.beforeApply(addSavedCartogramCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addSavedCartogram(models);
        }

        mViewCommands.afterApply(addSavedCartogramCommand);
    }

    public class AddSavedCartogramCommand extends ViewCommand<CustomLayersView> {
        public final List<CartogramLegend> legendList;

        AddSavedCartogramCommand(List<CartogramLegend> legendList) {
            super("addSavedCartogram", SkipStrategy.class);
            this.legendList = legendList;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addSavedCartogram(legendList);
        }
    }

    /**
     * At most one removeStareObjectWay stays queued. AddToEndSingleStrategy matches by command
     * class, so it does not remove queued addStareWay or addStareObject entries.
     */
    @Override
    public void removeStareObjectWay() {
        RemoveStareObjectWayCommand removeStareObjectWayCommand = new RemoveStareObjectWayCommand();
        mViewCommands.beforeApply(removeStareObjectWayCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.removeStareObjectWay();
        }

        mViewCommands.afterApply(removeStareObjectWayCommand);
    }

    public class RemoveStareObjectWayCommand extends ViewCommand<CustomLayersView> {
        RemoveStareObjectWayCommand() {
            super("removeStareObjectWay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.removeStareObjectWay();
        }
    }

    /**
     * Only the latest addStareObject survives in the queue. Replay therefore shows one object, the
     * last one passed, with its geometry, box, drawable and flag.
     */
    @Override
    public void addStareObject(Integer objectId, Geometry geometry, BoundingBox boundingBox,
                               Drawable drawable, boolean b) {
        AddStareObjectCommand addStareObjectCommand = new AddStareObjectCommand(objectId, geometry,
                boundingBox, drawable, b);
        mViewCommands.beforeApply(addStareObjectCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addStareObject(objectId, geometry, boundingBox, drawable, b);
        }

        mViewCommands.afterApply(addStareObjectCommand);
    }

    public class AddStareObjectCommand extends ViewCommand<CustomLayersView> {
        /**
         * The objectId argument is stored under this name and passed back in the same position on
         * replay.
         */
        public final Integer tableId;
        public final Geometry geometry;
        public final BoundingBox box;
        public final Drawable drawable;
        /**
         * Holds the method's boolean argument b.
         */
        public final boolean isAreaOfDuty;

        AddStareObjectCommand(Integer tableId, Geometry geometry, BoundingBox box, Drawable drawable,
                              boolean isAreaOfDuty) {
            super("addStareObject", AddToEndSingleStrategy.class);
            this.tableId = tableId;
            this.geometry = geometry;
            this.box = box;
            this.drawable = drawable;
            this.isAreaOfDuty = isAreaOfDuty;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addStareObject(tableId, geometry, box, drawable, isAreaOfDuty);
        }
    }

    /**
     * Like addStareObject, at most one entry is kept. A second call replaces the first, so a
     * reattached view gets only the last objectId, geometry, box and drawable.
     */
    @Override
    public void addUserLayersOnMap(Integer objectId, Geometry geometry, BoundingBox boundingBox,
                                   Drawable drawable) {
        AddUserLayersOnMapCommand addUserLayersOnMapCommand = new AddUserLayersOnMapCommand(objectId,
                geometry, boundingBox, drawable);
        mViewCommands.beforeApply(addUserLayersOnMapCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addUserLayersOnMap(objectId, geometry, boundingBox, drawable);
        }

        mViewCommands.afterApply(addUserLayersOnMapCommand);
    }

    public class AddUserLayersOnMapCommand extends ViewCommand<CustomLayersView> {
        public final Integer tableId;
        public final Geometry geometry;
        public final BoundingBox box;
        public final Drawable drawable;

        AddUserLayersOnMapCommand(Integer tableId, Geometry geometry, BoundingBox box,
                                  Drawable drawable) {
            super("addUserLayersOnMap", AddToEndSingleStrategy.class);
            this.tableId = tableId;
            this.geometry = geometry;
            this.box = box;
            this.drawable = drawable;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addUserLayersOnMap(tableId, geometry, box, drawable);
        }
    }

    /**
     * No interface annotation, so every route geometry is appended and all of them are replayed in
     * call order.
     */
    @Override
    public void addRouteStareObject(Geometry geometry) {
        AddRouteStareObjectCommand addRouteStareObjectCommand = new AddRouteStareObjectCommand(geometry);
        mViewCommands.beforeApply(addRouteStareObjectCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addRouteStareObject(geometry);
        }

        mViewCommands.afterApply(addRouteStareObjectCommand);
    }

    public class AddRouteStareObjectCommand extends ViewCommand<CustomLayersView> {
        public final Geometry geometry;

        AddRouteStareObjectCommand(Geometry geometry) {
            super("addRouteStareObject", AddToEndStrategy.class);
            this.geometry = geometry;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addRouteStareObject(geometry);
        }
    }

    /**
     * Only the latest Road given to addStareWay is kept for replay.
     */
    @Override
    public void addStareWay(Road road) {
        AddStareWayCommand addStareWayCommand = new AddStareWayCommand(road);
        mViewCommands.beforeApply(addStareWayCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addStareWay(road);
        }

        mViewCommands.afterApply(addStareWayCommand);
    }

    public class AddStareWayCommand extends ViewCommand<CustomLayersView> {
        public final Road road;

        AddStareWayCommand(Road road) {
            super("addStareWay", AddToEndSingleStrategy.class);
            this.road = road;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addStareWay(road);
        }
    }

    /**
     * loading is appended on each call, so a reattached view replays every visibility change for
     * every folder type in order. Two calls for the same type with values v1 and then v2 both run,
     * leaving v2.
     */
    @Override
    public void loading(MapToolsFragment.FolderType loadType, int visibility) {
        LoadingCommand loadingCommand = new LoadingCommand(loadType, visibility);
        mViewCommands.beforeApply(loadingCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.loading(loadType, visibility);
        }

        mViewCommands.afterApply(loadingCommand);
    }

    public class LoadingCommand extends ViewCommand<CustomLayersView> {
        public final MapToolsFragment.FolderType loadType;
        /**
         * The interface names this parameter id; here it is kept as visibility and passed through
         * unchanged.
         */
        public final int visibility;

        LoadingCommand(MapToolsFragment.FolderType loadType, int visibility) {
            super("loading", AddToEndStrategy.class);
            this.loadType = loadType;
            this.visibility = visibility;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.loading(loadType, visibility);
        }
    }

    /**
     * Only the latest addToLegend is kept, whatever its folder type. addToLegend(A) followed by
     * addToLegend(B) leaves only B queued, because matching is by command class, not by argument.
     */
    @Override
    public void addToLegend(MapToolsFragment.FolderType folderType) {
        AddToLegendCommand addToLegendCommand = new AddToLegendCommand(folderType);
        mViewCommands.beforeApply(addToLegendCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addToLegend(folderType);
        }

        mViewCommands.afterApply(addToLegendCommand);
    }

    public class AddToLegendCommand extends ViewCommand<CustomLayersView> {
        public final MapToolsFragment.FolderType loadType;

        AddToLegendCommand(MapToolsFragment.FolderType loadType) {
            super("addToLegend", AddToEndSingleStrategy.class);
            this.loadType = loadType;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addToLegend(loadType);
        }
    }

    /**
     * Errors are shown only to views attached at call time, so an error raised while detached is
     * never displayed.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<CustomLayersView> {
        public final String errorInfo;

        ShowErrorCommand(String errorInfo) {
            super("showError", SkipStrategy.class);
            this.errorInfo = errorInfo;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showError(errorInfo);
        }
    }

    /**
     * updateFolder is not queued and reaches only current views.
     */
    @Override
    public void updateFolder() {
        UpdateFolderCommand updateFolderCommand = new UpdateFolderCommand();
        mViewCommands.beforeApply(updateFolderCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.updateFolder();
        }

        mViewCommands.afterApply(updateFolderCommand);
    }

    public class UpdateFolderCommand extends ViewCommand<CustomLayersView> {
        UpdateFolderCommand() {
            super("updateFolder", SkipStrategy.class);
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.updateFolder();
        }
    }

    /**
     * Keeps only the latest coordinate pair. The longtitude argument is stored in the command as
     * longitude.
     */
    @Override
    public void addYandexObject(double latitude, double longtitude) {
        AddYandexObjectCommand addYandexObjectCommand = new AddYandexObjectCommand(latitude,
                longtitude);
        mViewCommands.beforeApply(addYandexObjectCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.addYandexObject(latitude, longtitude);
        }

        mViewCommands.afterApply(addYandexObjectCommand);
    }

    public class AddYandexObjectCommand extends ViewCommand<CustomLayersView> {
        public final double latitude;
        public final double longitude;

        AddYandexObjectCommand(double latitude, double longitude) {
            super("addYandexObject", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.addYandexObject(latitude, longitude);
        }
    }

    /**
     * setStatisticLayer has no annotation and no arguments. Each call adds another identical
     * entry, so a reattached view runs it once per earlier call.
     */
    @Override
    public void setStatisticLayer() {
        SetStatisticLayerCommand setStatisticLayerCommand = new SetStatisticLayerCommand();
        mViewCommands.beforeApply(setStatisticLayerCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.setStatisticLayer();
        }

        mViewCommands.afterApply(setStatisticLayerCommand);
    }

    public class SetStatisticLayerCommand extends ViewCommand<CustomLayersView> {
        SetStatisticLayerCommand() {
            super("setStatisticLayer", AddToEndStrategy.class);
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.setStatisticLayer();
        }
    }

    /**
     * setBusStopsLayer(true) followed by setBusStopsLayer(false) queues two entries. Replay
     * applies true and then false, ending with false.
     */
    @Override
    public void setBusStopsLayer(boolean b) {
        SetBusStopsLayerCommand setBusStopsLayerCommand = new SetBusStopsLayerCommand(b);
        mViewCommands.beforeApply(setBusStopsLayerCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.setBusStopsLayer(b);
        }

        mViewCommands.afterApply(setBusStopsLayerCommand);
    }

    public class SetBusStopsLayerCommand extends ViewCommand<CustomLayersView> {
        public final boolean visible;

        SetBusStopsLayerCommand(boolean visible) {
            super("setBusStopsLayer", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.setBusStopsLayer(visible);
        }
    }

    /**
     * Handled like setBusStopsLayer: every toggle is appended and replayed in order, and the last
     * value wins.
     */
    @Override
    public void setWhatsHereTablesLayer(boolean visible) {
        SetWhatsHereTablesLayerCommand setWhatsHereTablesLayerCommand = new SetWhatsHereTablesLayerCommand(visible);
        mViewCommands.beforeApply(setWhatsHereTablesLayerCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.setWhatsHereTablesLayer(visible);
        }

        mViewCommands.afterApply(setWhatsHereTablesLayerCommand);
    }

    public class SetWhatsHereTablesLayerCommand extends ViewCommand<CustomLayersView> {
        public final boolean visible;

        SetWhatsHereTablesLayerCommand(boolean visible) {
            super("setWhatsHereTablesLayer", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.setWhatsHereTablesLayer(visible);
        }
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply. The
     * early return skips afterApply when no view is attached, so a call made while detached stays
     * queued, runs once on the next attach, and is then dropped.
     */
    @Override
    public void showWhatsHereFragment(String districtType) {
        ShowWhatsHereFragmentCommand showWhatsHereFragmentCommand = new ShowWhatsHereFragmentCommand(districtType);
        mViewCommands.beforeApply(showWhatsHereFragmentCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showWhatsHereFragment(districtType);
        }

        mViewCommands.afterApply(showWhatsHereFragmentCommand);
    }

    public class ShowWhatsHereFragmentCommand extends ViewCommand<CustomLayersView> {
        public final String typeDistrict;

        ShowWhatsHereFragmentCommand(String typeDistrict) {
            super("showWhatsHereFragment", OneExecutionStateStrategy.class);
            this.typeDistrict = typeDistrict;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showWhatsHereFragment(typeDistrict);
        }
    }

    /**
     * Not queued. If this is called while detached, a showWhatsHereFragment still waiting in the
     * queue will run on the next attach.
     */
    @Override
    public void closeWhatsHereFragment(boolean removeSelectedTable) {
        CloseWhatsHereFragmentCommand closeWhatsHereFragmentCommand = new CloseWhatsHereFragmentCommand(removeSelectedTable);
        mViewCommands.beforeApply(closeWhatsHereFragmentCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.closeWhatsHereFragment(removeSelectedTable);
        }

        mViewCommands.afterApply(closeWhatsHereFragmentCommand);
    }

    public class CloseWhatsHereFragmentCommand extends ViewCommand<CustomLayersView> {
        /**
         * Stores the removeSelectedTable argument under the name syncLegend.
         */
        public final boolean syncLegend;

        CloseWhatsHereFragmentCommand(boolean syncLegend) {
            super("closeWhatsHereFragment", SkipStrategy.class);
            this.syncLegend = syncLegend;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.closeWhatsHereFragment(syncLegend);
        }
    }

    /**
     * showWhTable is not queued; the table model reaches only views attached now.
     */
    @Override
    public void showWhTable(TableSimpleModel name) {
        ShowWhTableCommand showWhTableCommand = new ShowWhTableCommand(name);
        mViewCommands.beforeApply(showWhTableCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showWhTable(name);
        }

        mViewCommands.afterApply(showWhTableCommand);
    }

    public class ShowWhTableCommand extends ViewCommand<CustomLayersView> {
        public final TableSimpleModel table;

        ShowWhTableCommand(TableSimpleModel table) {
            super("showWhTable", SkipStrategy.class);
            this.table = table;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showWhTable(table);
        }
    }

    /**
     * showUserLayer is not queued, so the layer model is never replayed.
     */
    @Override
    public void showUserLayer(LayerFromServer model) {
        ShowUserLayerCommand showUserLayerCommand = new ShowUserLayerCommand(model);
        mViewCommands.beforeApply(showUserLayerCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showUserLayer(model);
        }

        mViewCommands.afterApply(showUserLayerCommand);
    }

    public class ShowUserLayerCommand extends ViewCommand<CustomLayersView> {
        public final LayerFromServer layer;

        ShowUserLayerCommand(LayerFromServer layer) {
            super("showUserLayer", SkipStrategy.class);
            this.layer = layer;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showUserLayer(layer);
        }
    }

    /**
     * showEventInfo is not queued; the info string is stored in the command as id.
     */
    @Override
    public void showEventInfo(String info) {
        ShowEventInfoCommand showEventInfoCommand = new ShowEventInfoCommand(info);
        mViewCommands.beforeApply(showEventInfoCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showEventInfo(info);
        }

        mViewCommands.afterApply(showEventInfoCommand);
    }

    public class ShowEventInfoCommand extends ViewCommand<CustomLayersView> {
        public final String id;

        ShowEventInfoCommand(String id) {
            super("showEventInfo", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showEventInfo(id);
        }
    }

    /**
     * The table list goes only to current views and is not kept for replay.
     */
    @Override
    public void showTables(List<TableSimpleModel> tables) {
        ShowTablesCommand showTablesCommand = new ShowTablesCommand(tables);
        mViewCommands.beforeApply(showTablesCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.showTables(tables);
        }

        mViewCommands.afterApply(showTablesCommand);
    }

    public class ShowTablesCommand extends ViewCommand<CustomLayersView> {
        public final List<TableSimpleModel> tables;

        ShowTablesCommand(List<TableSimpleModel> tables) {
            super("showTables", SkipStrategy.class);
            this.tables = tables;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.showTables(tables);
        }
    }

    /**
     * setUserTileSystem is not recorded, so a view attached later does not get the id.
     */
    @Override
    public void setUserTileSystem(int id) {
        SetUserTileSystemCommand setUserTileSystemCommand = new SetUserTileSystemCommand(id);
        mViewCommands.beforeApply(setUserTileSystemCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.setUserTileSystem(id);
        }

        mViewCommands.afterApply(setUserTileSystemCommand);
    }

    public class SetUserTileSystemCommand extends ViewCommand<CustomLayersView> {
        public final int id;

        SetUserTileSystemCommand(int id) {
            super("setUserTileSystem", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.setUserTileSystem(id);
        }
    }

    /**
     * The position and zoom go only to current views; nothing is replayed for setUserPosition.
     */
    @Override
    public void setUserPosition(GeoPoint geoPoint, float zoom) {
        SetUserPositionCommand setUserPositionCommand = new SetUserPositionCommand(geoPoint, zoom);
        mViewCommands.beforeApply(setUserPositionCommand);
        if(hasNotView()) return;

        for(CustomLayersView view : mViews) {
            view.setUserPosition(geoPoint, zoom);
        }

        mViewCommands.afterApply(setUserPositionCommand);
    }

    public class SetUserPositionCommand extends ViewCommand<CustomLayersView> {
        public final GeoPoint geoPoint;
        public final float zoom;

        SetUserPositionCommand(GeoPoint geoPoint, float zoom) {
            super("setUserPosition", SkipStrategy.class);
            this.geoPoint = geoPoint;
            this.zoom = zoom;
        }

        @Override
        public void apply(CustomLayersView mvpView) {
            mvpView.setUserPosition(geoPoint, zoom);
        }
    }
}

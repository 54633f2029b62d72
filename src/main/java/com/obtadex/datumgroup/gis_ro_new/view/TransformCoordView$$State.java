/*
 * Records the calls a presenter makes on TransformCoordView and forwards them to attached views.
 * Each method wraps its arguments in a command and passes it through the queue's strategy with
 * beforeApply. It stops when no view is attached, and otherwise calls the same method on each view
 * in mViews before afterApply. Commands under AddToEndSingleStrategy are kept and replayed when a
 * view attaches, the latest per kind: the coordinate-system lists, the selected WGS type and MSK
 * zone, the transformed coordinate, progress, the window state and the marker. Both showError
 * overloads and animateTo use SkipStrategy, so they reach only views attached at the moment of the
 * call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.TransformCoordType;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class TransformCoordView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView>
        implements com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView {

    /**
     * Both lists travel in one command, so a view attaching later receives them together in a
     * single initCoordinateSystems call. A newer pair replaces any earlier pair in the queue.
     */
    @Override
    public void initCoordinateSystems(List<TransformCoordType> listWgs,
                                      List<TransformCoordType> listMsk) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.InitCoordinateSystemsCommand
                initCoordinateSystemsCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.InitCoordinateSystemsCommand(
                        listWgs,
                        listMsk);
        mViewCommands.beforeApply(initCoordinateSystemsCommand);

        // Returning here skips afterApply, but the command stays queued, and the lists reach the
        // first view that attaches.
        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.initCoordinateSystems(listWgs, listMsk);
        }

        mViewCommands.afterApply(initCoordinateSystemsCommand);
    }

    /**
     * Each kept command is moved to the end of the queue when its method is called again, so
     * replay follows the order of the last calls. For example, initCoordinateSystems followed by
     * setWgsType(2) replays the lists first and then position 2.
     */
    @Override
    public void setWgsType(int position) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.SetWgsTypeCommand
                setWgsTypeCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.SetWgsTypeCommand(
                        position);
        mViewCommands.beforeApply(setWgsTypeCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.setWgsType(position);
        }

        mViewCommands.afterApply(setWgsTypeCommand);
    }

    /**
     * setMskZone keeps its own latest position. If initCoordinateSystems is called again after
     * setMskZone, the lists move behind the zone in the queue and are replayed after it.
     */
    @Override
    public void setMskZone(int position) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.SetMskZoneCommand
                setMskZoneCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.SetMskZoneCommand(
                        position);
        mViewCommands.beforeApply(setMskZoneCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.setMskZone(position);
        }

        mViewCommands.afterApply(setMskZoneCommand);
    }

    /**
     * x, y and reverseTransform are stored as the command's latitude, longitude and toMsk fields
     * and passed back in the same order. The replayed call therefore receives the same three
     * values.
     */
    @Override
    public void setTransformedCoord(double x, double y, boolean reverseTransform) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.SetTransformedCoordCommand
                setTransformedCoordCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.SetTransformedCoordCommand(
                        x,
                        y,
                        reverseTransform);
        mViewCommands.beforeApply(setTransformedCoordCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.setTransformedCoord(x, y, reverseTransform);
        }

        mViewCommands.afterApply(setTransformedCoordCommand);
    }

    /**
     * Only the last progress flag is replayed. For example, calls with true and then false leave
     * only the false command queued.
     */
    @Override
    public void showProgress(boolean show) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowProgressCommand
                showProgressCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowProgressCommand(
                        show);
        mViewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Under SkipStrategy an error raised while no view is attached is dropped, so a view that
     * attaches later never shows a stale error.
     */
    @Override
    public void showError(String error) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowErrorCommand
                showErrorCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowErrorCommand(
                        error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * This overload uses the same "showError" tag as the String version. Since both are skipped by
     * their strategy and neither is queued, the shared tag never makes one replace the other.
     */
    @Override
    public void showError(int stringRes) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowError1Command
                showError1Command =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowError1Command(
                        stringRes);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.showError(stringRes);
        }

        mViewCommands.afterApply(showError1Command);
    }

    /**
     * The last minimize flag is queued, so a view that attaches later is given the same window
     * state.
     */
    @Override
    public void minimizeWindow(boolean show) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.MinimizeWindowCommand
                minimizeWindowCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.MinimizeWindowCommand(
                        show);
        mViewCommands.beforeApply(minimizeWindowCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.minimizeWindow(show);
        }

        mViewCommands.afterApply(minimizeWindowCommand);
    }

    /**
     * The last marker point is kept, so a reattached view receives showMarker again with the same
     * GeoPoint.
     */
    @Override
    public void showMarker(GeoPoint geoPoint) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowMarkerCommand
                showMarkerCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.ShowMarkerCommand(
                        geoPoint);
        mViewCommands.beforeApply(showMarkerCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.showMarker(geoPoint);
        }

        mViewCommands.afterApply(showMarkerCommand);
    }

    /**
     * animateTo is not replayed. A view attaching later gets the marker position through
     * showMarker but no animation call.
     */
    @Override
    public void animateTo(GeoPoint geoPoint) {
        com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.AnimateToCommand
                animateToCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State.AnimateToCommand(
                        geoPoint);
        mViewCommands.beforeApply(animateToCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView view
                : mViews
                ) {
            view.animateTo(geoPoint);
        }

        mViewCommands.afterApply(animateToCommand);
    }

    /**
     * Queued form of initCoordinateSystems. wgsTypes and mskZones hold the two lists in the same
     * order as the method's parameters.
     */
    public class InitCoordinateSystemsCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final List<TransformCoordType> wgsTypes;
        public final List<TransformCoordType> mskZones;

        InitCoordinateSystemsCommand(List<TransformCoordType> wgsTypes,
                                     List<TransformCoordType> mskZones) {
            super("initCoordinateSystems", AddToEndSingleStrategy.class);
            this.wgsTypes = wgsTypes;
            this.mskZones = mskZones;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.initCoordinateSystems(wgsTypes, mskZones);
        }
    }


    /**
     * Holds the selected WGS list position for replay through setWgsType.
     */
    public class SetWgsTypeCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final int position;

        SetWgsTypeCommand(int position) {
            super("setWgsType", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.setWgsType(position);
        }
    }


    /**
     * Holds the selected MSK zone position for replay through setMskZone.
     */
    public class SetMskZoneCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final int position;

        SetMskZoneCommand(int position) {
            super("setMskZone", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.setMskZone(position);
        }
    }


    /**
     * latitude, longitude and toMsk hold the x, y and reverseTransform arguments of
     * setTransformedCoord.
     */
    public class SetTransformedCoordCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final double latitude;
        public final double longitude;
        public final boolean toMsk;

        SetTransformedCoordCommand(double latitude, double longitude, boolean toMsk) {
            super("setTransformedCoord", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.toMsk = toMsk;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.setTransformedCoord(latitude, longitude, toMsk);
        }
    }


    /**
     * Holds the progress flag from showProgress.
     */
    public class ShowProgressCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final boolean shown;

        ShowProgressCommand(boolean shown) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.showProgress(shown);
        }
    }


    /**
     * Command for the String showError overload. Because of SkipStrategy it is never stored for
     * replay.
     */
    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.showError(error);
        }
    }


    /**
     * Command for the resource-id showError overload. It shares the "showError" tag but is a
     * separate command type holding an int.
     */
    public class ShowError1Command extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final int resId;

        ShowError1Command(int resId) {
            super("showError", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.showError(resId);
        }
    }


    /**
     * The field minimize holds the show argument of minimizeWindow.
     */
    public class MinimizeWindowCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final boolean minimize;

        MinimizeWindowCommand(boolean minimize) {
            super("minimizeWindow", AddToEndSingleStrategy.class);
            this.minimize = minimize;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.minimizeWindow(minimize);
        }
    }


    /**
     * Holds the point whose marker is replayed to views that attach later.
     */
    public class ShowMarkerCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final GeoPoint geoPoint;

        ShowMarkerCommand(GeoPoint geoPoint) {
            super("showMarker", AddToEndSingleStrategy.class);
            this.geoPoint = geoPoint;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.showMarker(geoPoint);
        }
    }


    /**
     * Holds the target point of animateTo. With SkipStrategy this command is only delivered to
     * views attached when the call is made.
     */
    public class AnimateToCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView> {
        public final GeoPoint geoPoint;

        AnimateToCommand(GeoPoint geoPoint) {
            super("animateTo", SkipStrategy.class);
            this.geoPoint = geoPoint;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView mvpView) {
            mvpView.animateTo(geoPoint);
        }
    }
}

/*
 * Queues and forwards the map-click screen's view calls. Only the dialog visibility is stored and
 * replayed to views that attach later. The marker, marker-removal and zoom calls use SkipStrategy.
 * These calls reach only the views attached at the moment of the call and are lost if none is
 * attached.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import org.osmdroid.util.GeoPoint;

public class ClickOnMapView$$State extends MvpViewState<ClickOnMapView> implements ClickOnMapView {

    /**
     * The dialog visibility command is stored, so a recreated view reopens or keeps closed the
     * dialog according to the last boolean passed.
     */
    @Override
    public void showClickOnMapDialog(boolean visibility) {
        ShowClickOnMapDialogCommand showClickOnMapDialogCommand = new ShowClickOnMapDialogCommand(visibility);
        mViewCommands.beforeApply(showClickOnMapDialogCommand);

        if (hasNotView()) return;
        for (ClickOnMapView view : mViews) {
            view.showClickOnMapDialog(visibility);
        }
        mViewCommands.afterApply(showClickOnMapDialogCommand);
    }

    /**
     * SkipStrategy leaves the queue untouched, so this marker is drawn only on views attached now
     * and is not redrawn after reattachment.
     */
    @Override
    public void showWhatsHereMarker(GeoPoint geoPoint, double radius) {
        ShowWhatsHereMarkerCommand showWhatsHereMarkerCommand = new ShowWhatsHereMarkerCommand(geoPoint, radius);
        mViewCommands.beforeApply(showWhatsHereMarkerCommand);

        // For the three skip-strategy calls, returning here drops the call entirely, because
        // nothing was queued.
        if (hasNotView()) return;
        for (ClickOnMapView view : mViews) {
            view.showWhatsHereMarker(geoPoint, radius);
        }
        mViewCommands.afterApply(showWhatsHereMarkerCommand);
    }

    @Override
    public void removeWhatsHereMarker() {
        RemoveWhatsHereMarkerCommand removeWhatsHereMarkerCommand = new RemoveWhatsHereMarkerCommand();
        mViewCommands.beforeApply(removeWhatsHereMarkerCommand);

        if (hasNotView()) return;
        for (ClickOnMapView view : mViews) {
            view.removeWhatsHereMarker();
        }
        mViewCommands.afterApply(removeWhatsHereMarkerCommand);
    }

    @Override
    public void zoomToRadiusCircle() {
        ZoomToRadiusCircleCommand zoomToRadiusCircleCommand = new ZoomToRadiusCircleCommand();
        mViewCommands.beforeApply(zoomToRadiusCircleCommand);

        if (hasNotView()) return;
        for (ClickOnMapView view : mViews) {
            view.zoomToRadiusCircle();
        }
        mViewCommands.afterApply(zoomToRadiusCircleCommand);
    }


    /**
     * Tagged showClickOnMapDialog with AddToEndSingleStrategy, so a newer visibility value
     * replaces an older one in the queue.
     */
    public class ShowClickOnMapDialogCommand extends ViewCommand<ClickOnMapView> {
        public final boolean visibility;

        ShowClickOnMapDialogCommand(boolean visibility) {
            super("showClickOnMapDialog", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(ClickOnMapView mvpView) {
            mvpView.showClickOnMapDialog(visibility);
        }
    }

    public class ShowWhatsHereMarkerCommand extends ViewCommand<ClickOnMapView> {
        /**
         * The point and radius are held only so that apply can repeat the same call. Under
         * SkipStrategy the command is not queued, so apply is not reached through replay.
         */
        public final GeoPoint point;
        public final double radius;

        ShowWhatsHereMarkerCommand(GeoPoint point, double radius) {
            super("showWhatsHereMarker", SkipStrategy.class);
            this.point = point;
            this.radius = radius;
        }

        @Override
        public void apply(ClickOnMapView mvpView) {
            mvpView.showWhatsHereMarker(point, radius);
        }
    }

    /**
     * Carries no data. Its only role is to route removeWhatsHereMarker through the same queue path
     * as the other calls.
     */
    public class RemoveWhatsHereMarkerCommand extends ViewCommand<ClickOnMapView> {
        RemoveWhatsHereMarkerCommand() {
            super("removeWhatsHereMarker", SkipStrategy.class);
        }

        @Override
        public void apply(ClickOnMapView mvpView) {
            mvpView.removeWhatsHereMarker();
        }
    }

    public class ZoomToRadiusCircleCommand extends ViewCommand<ClickOnMapView> {
        ZoomToRadiusCircleCommand() {
            super("zoomToRadiusCircle", SkipStrategy.class);
        }

        @Override
        public void apply(ClickOnMapView mvpView) {
            mvpView.zoomToRadiusCircle();
        }
    }
}

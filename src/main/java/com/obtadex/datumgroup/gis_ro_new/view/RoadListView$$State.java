/*
 * Fans each RoadListView call out to every attached view and records it in the shared
 * mViewCommands queue, so a view that attaches later is brought up to date by replaying the queued
 * commands through apply. Every method runs the same steps in the same order: build the command,
 * let its strategy update the queue, stop if no view is attached, deliver to each view, then call
 * afterApply. Views receive the very objects the presenter passed in.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer;

import java.util.HashMap;
import java.util.List;

public class RoadListView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.RoadListView> implements com.obtadex.datumgroup.gis_ro_new.view.RoadListView {


    /**
     * AddToEndSingleStrategy keeps only the latest map in the queue. Calling addRoads(m1) and then
     * addRoads(m2) with no view attached leaves one AddRoadsCommand holding m2, and each newly
     * attached view receives that one.
     */
    @Override
    public void addRoads(HashMap<String, List<RoadKilometer>> list) {
        AddRoadsCommand addRoadsCommand = new AddRoadsCommand(list);
        mViewCommands.beforeApply(addRoadsCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadListView view : mViews) {
            view.addRoads(list);
        }

        mViewCommands.afterApply(addRoadsCommand);
    }

    public class AddRoadsCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadListView> {
        /**
         * Named list, but it holds a map keyed by String. The map is kept by reference, so later
         * edits to it by the caller change what a replay delivers.
         */
        public final HashMap<String, List<RoadKilometer>> list;

        AddRoadsCommand(HashMap<String, List<RoadKilometer>> list) {
            super("addRoads", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadListView view) {
            view.addRoads(list);
        }
    }

    /**
     * The last error stays queued, so a view attached after an error still gets showError with
     * that message. A later showError replaces it, but showLoading and hideLoading do not remove
     * it, because each call kind has its own command class.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadListView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadListView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadListView view) {
            view.showError(message);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadListView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadListView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadListView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadListView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadListView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadListView view) {
            view.hideLoading();
        }
    }

    /**
     * SkipStrategy hands the point only to the views attached right now and never queues it. It is
     * not repeated when a view reattaches, and it is dropped when no view is attached.
     */
    @Override
    public void showOnMap(RoadKilometer roadKilometer) {
        ShowOnMapCommand showOnMapCommand = new ShowOnMapCommand(roadKilometer);
        mViewCommands.beforeApply(showOnMapCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadListView view : mViews) {
            view.showOnMap(roadKilometer);
        }

        mViewCommands.afterApply(showOnMapCommand);
    }

    public class ShowOnMapCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadListView> {
        public final RoadKilometer roadKilometer;

        ShowOnMapCommand(RoadKilometer roadKilometer) {
            super("showOnMap", SkipStrategy.class);
            this.roadKilometer = roadKilometer;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadListView view) {
            view.showOnMap(roadKilometer);
        }
    }
}

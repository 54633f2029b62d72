/*
 * Stands between a presenter and any number of attached RoadDistrictListView instances. Each
 * interface call is wrapped in a command object, offered to the shared command queue
 * mViewCommands, and then forwarded to every view in mViews. A view that attaches later is brought
 * up to date by replaying the queued commands through their apply methods, so the order of
 * presenter calls decides what a fresh view sees. Each command's strategy class decides whether it
 * stays in the queue, and how.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class RoadDistrictListView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView> implements com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView {


    /**
     * beforeApply runs first so the command is recorded even when no view is attached; the early
     * return then leaves it queued for replay. With AddToEndSingleStrategy a second call drops the
     * earlier queued list. After addRoadDistrict(a) and then addRoadDistrict(b), a newly attached
     * view receives only b.
     */
    @Override
    public void addRoadDistrict(List<String> list) {
        AddRoadDistrictCommand addRoadDistrictCommand = new AddRoadDistrictCommand(list);
        mViewCommands.beforeApply(addRoadDistrictCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view : mViews) {
            view.addRoadDistrict(list);
        }

        // afterApply is reached only when at least one view has received the call; with no view
        // attached the method returned above.
        mViewCommands.afterApply(addRoadDistrictCommand);
    }

    public class AddRoadDistrictCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView> {
        /**
         * Holds the caller's list reference, not a copy, so later changes the caller makes to that
         * list show up when the command is replayed.
         */
        public final List<String> list;

        AddRoadDistrictCommand(List<String> list) {
            super("addRoadDistrict", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view) {
            view.addRoadDistrict(list);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view) {
            view.showError(message);
        }
    }

    /**
     * showLoading and hideLoading use separate command classes, so both stay queued. After
     * showLoading and then hideLoading, a reattached view replays showLoading and then
     * hideLoading, in that order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view) {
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

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view) {
            view.hideLoading();
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue. It reaches only the views attached at the
     * moment of the call and is lost if none are, so a view that attaches later never receives it.
     */
    @Override
    public void showRoads(String districtName) {
        ShowRoadsCommand showRoadsCommand = new ShowRoadsCommand(districtName);
        mViewCommands.beforeApply(showRoadsCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view : mViews) {
            view.showRoads(districtName);
        }

        mViewCommands.afterApply(showRoadsCommand);
    }

    public class ShowRoadsCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView> {
        public final String district;

        ShowRoadsCommand(String district) {
            super("showRoads", SkipStrategy.class);
            this.district = district;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView view) {
            view.showRoads(district);
        }
    }
}

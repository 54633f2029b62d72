/*
 * Queues and forwards each ClusterUserLayersListView call on behalf of a presenter. Each override
 * wraps its arguments in a command and passes it through mViewCommands.beforeApply. It then calls
 * every attached view and ends with afterApply. The error, loading flag and layer list keep only
 * their latest call for replay to views that attach later, while openLayer runs under SkipStrategy
 * and is never kept.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class ClusterUserLayersListView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView> implements com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView {
    @Override
    public void addLayers(List<Pair<Integer, String>> layersList) {
        AddLayersCommand addLayersCommand = new AddLayersCommand(layersList);
        // Queueing happens before the view check, so a layer list given while detached is replayed
        // when a view attaches.
        mViewCommands.beforeApply(addLayersCommand);

        // With no attached view the method returns before afterApply, since nothing was delivered.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView view : mViews) {
            view.addLayers(layersList);
        }

        mViewCommands.afterApply(addLayersCommand);
    }

    @Override
    public void showError(String ex) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(ex);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView view : mViews) {
            view.showError(ex);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoading(Boolean withOverlay) {
        // The Boolean flag is passed through unchanged, null included, both now and on replay.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(withOverlay);
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView view : mViews) {
            view.showLoading(withOverlay);
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void openLayer(Integer tableId) {
        OpenLayerCommand openLayerCommand = new OpenLayerCommand(tableId);
        mViewCommands.beforeApply(openLayerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView view : mViews) {
            view.openLayer(tableId);
        }

        mViewCommands.afterApply(openLayerCommand);
    }

    /**
     * A new addLayers call replaces the queued AddLayersCommand, so a reattached view receives
     * only the latest list of Integer-String pairs, held by reference.
     */
    public class AddLayersCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView> {
        public final List<Pair<Integer, String>> list;
        AddLayersCommand(List<Pair<Integer, String>> list) {
            super("addLayers", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView mvpView) {
            mvpView.addLayers(list);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView> {
        public final String message;
        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Every showLoading call shares this one class and so one queue slot. Calling
     * showLoading(true) and then showLoading(false) keeps only the false command, and a reattached
     * view replays just that one.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView> {
        public final Boolean shown;
        ShowLoadingCommand(Boolean shown) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView mvpView) {
            mvpView.showLoading(shown);
        }
    }

    /**
     * SkipStrategy keeps nothing, so an openLayer call made while no view is attached never
     * reaches a view.
     */
    public class OpenLayerCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView> {
        public final Integer id;
        OpenLayerCommand(Integer id) {
            super("openLayer", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView mvpView) {
            mvpView.openLayer(id);
        }
    }
}

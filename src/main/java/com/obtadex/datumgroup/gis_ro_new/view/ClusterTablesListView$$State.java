/*
 * Queues and forwards each ClusterTablesListView call on behalf of a presenter. Each override
 * builds a command, lets its strategy queue it through mViewCommands.beforeApply, then calls every
 * attached view and finishes with afterApply. Under AddToEndSingleStrategy the table list, error
 * and loading calls keep their latest instance, and a view attaching later gets them replayed.
 * openObject runs under SkipStrategy and reaches only views attached at call time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class ClusterTablesListView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView> implements com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView {
    @Override
    public void addObjects(List<android.util.Pair<java.lang.String, java.lang.String>> tables) {
        AddObjectsCommand addObjectsCommand = new AddObjectsCommand(tables);
        // The command is queued before the view check, so a table list passed while no view is
        // attached is still delivered once a view attaches.
        mViewCommands.beforeApply(addObjectsCommand);

        // An empty or null view set ends the call here, so afterApply runs only after a real
        // delivery.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView view : mViews) {
            view.addObjects(tables);
        }

        // afterApply follows delivery to every attached view, letting the strategy act on a
        // command that has already been shown.
        mViewCommands.afterApply(addObjectsCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void openObject(String tableName, Integer tableId) {
        // With SkipStrategy, beforeApply keeps nothing, so if no view is attached this openObject
        // call has no effect at all.
        OpenObjectCommand openObjectCommand = new OpenObjectCommand(tableName, tableId);
        mViewCommands.beforeApply(openObjectCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView view : mViews) {
            view.openObject(tableName, tableId);
        }

        mViewCommands.afterApply(openObjectCommand);
    }

    /**
     * The list reference is stored as given, and a later addObjects replaces this command in the
     * queue. A reattached view receives only the most recent list of String pairs.
     */
    public class AddObjectsCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView> {
        public final List<Pair<String, String>> list;
        AddObjectsCommand(List<Pair<String, String>> list) {
            // The strategy class handed to super governs queueing, so it has to match the
            // annotation on ClusterTablesListView.addObjects.
            super("addObjects", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView mvpView) {
            mvpView.addObjects(list);
        }
    }

    /**
     * Only an earlier ShowErrorCommand is removed when a new one is queued. After showError then
     * addObjects, both remain, and a reattached view replays the error before the list.
     */
    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView> {
        public final String message;
        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Show and hide are different command classes, each holding its own single queue slot. The
     * order show, hide, show leaves [hide, show], so a reattached view ends in the loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The id field carries the tableName argument of openObject unchanged, and apply passes it
     * back in that position.
     */
    public class OpenObjectCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView> {
        public final String id;
        public final Integer tableId;
        OpenObjectCommand(String id, Integer tableId) {
            super("openObject", SkipStrategy.class);
            this.id = id;
            this.tableId = tableId;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView mvpView) {
            mvpView.openObject(id, tableId);
        }
    }
}

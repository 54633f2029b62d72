/*
 * Forwards calls on the table list screen to every attached view and decides, per command
 * strategy, which calls are queued for views that attach later. setTables keeps only the latest
 * list, while the other five calls use OneExecutionStateStrategy: beforeApply queues the command
 * and afterApply removes it once delivered. A call made while no view is attached therefore waits
 * in the queue and runs once when a view next attaches.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.List;

public class TableListView$$State extends MvpViewState<TableListView> implements TableListView {

    @Override
    public void setTables( List<TableSimpleModel> list) {
        SetTablesCommand setTablesCommand = new SetTablesCommand(list);
        // For the one-execution commands this is where they enter the queue, so they survive a
        // period with no attached view.
        this.mViewCommands.beforeApply(setTablesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableListView view : this.mViews) {
                view.setTables(list);
            }
            // For the one-execution commands this removes them from the queue after delivery; it
            // is skipped when no view is attached, so they stay queued.
            this.mViewCommands.afterApply(setTablesCommand);
        }
    }
    @Override
    public void offline( TableSimpleModel table, boolean isChecked) {
        OfflineCommand offlineCommand = new OfflineCommand(table, isChecked);
        this.mViewCommands.beforeApply(offlineCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableListView view : this.mViews) {
                view.offline(table, isChecked);
            }
            this.mViewCommands.afterApply(offlineCommand);
        }
    }
    @Override
    public void filter( TableSimpleModel table) {
        FilterCommand filterCommand = new FilterCommand(table);
        this.mViewCommands.beforeApply(filterCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableListView view : this.mViews) {
                view.filter(table);
            }
            this.mViewCommands.afterApply(filterCommand);
        }
    }
    @Override
    public void actionOnMap( TableSimpleModel table, boolean isChecked) {
        ActionOnMapCommand actionOnMapCommand = new ActionOnMapCommand(table, isChecked);
        // Reads the same inherited fields as the other methods, written without this.
        mViewCommands.beforeApply(actionOnMapCommand);
        if (mViews != null && !mViews.isEmpty()) {
            for (TableListView view : mViews) {
                view.actionOnMap(table, isChecked);
            }
            mViewCommands.afterApply(actionOnMapCommand);
        }
    }
    @Override
    public void showMessage( int i) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(i);
        mViewCommands.beforeApply(showMessageCommand);
        if (mViews != null && !mViews.isEmpty()) {
            for (TableListView view : mViews) {
                view.showMessage( i);
            }
            mViewCommands.afterApply(showMessageCommand);
        }
    }
    @Override
    public void showObjects( TableSimpleModel tableSimpleModel) {
        ShowObjectsCommand showObjectsCommand = new ShowObjectsCommand(tableSimpleModel);
        mViewCommands.beforeApply(showObjectsCommand);
        if (mViews != null && !mViews.isEmpty()) {
            for (TableListView view : mViews) {
                view.showObjects(tableSimpleModel);
            }
            mViewCommands.afterApply(showObjectsCommand);
        }
    }
    

    public class SetTablesCommand extends ViewCommand<TableListView> {
        public final List<TableSimpleModel> tables;
        SetTablesCommand(List<TableSimpleModel> tables) {
            // AddToEndSingleStrategy drops any earlier SetTablesCommand; after setTables(L1) and
            // setTables(L2) only L2 is stored and replayed.
            super("setTables", AddToEndSingleStrategy.class);
            this.tables = tables;
        }

        public void apply( TableListView mvpView) {
            mvpView.setTables(this.tables);
        }
    }
    public class OfflineCommand extends ViewCommand<TableListView> {
        public final TableSimpleModel table;
        public final boolean isChecked;
        OfflineCommand(TableSimpleModel table, boolean isChecked) {
            // OneExecutionStateStrategy delivers the toggle once, either right away or on the next
            // attach, and never again after that.
            super("offline", OneExecutionStateStrategy.class);
            this.table = table;
            this.isChecked = isChecked;
        }

        public void apply( TableListView mvpView) {
            mvpView.offline(table, isChecked);
        }
    }
    public class FilterCommand extends ViewCommand<TableListView> {
        public final TableSimpleModel table;
        FilterCommand(TableSimpleModel table) {
            super("filter", OneExecutionStateStrategy.class);
            this.table = table;
        }

        public void apply( TableListView mvpView) {
            mvpView.filter(table);
        }
    }
    public class ActionOnMapCommand extends ViewCommand<TableListView> {
        public final TableSimpleModel table;
        public final boolean isChecked;
        ActionOnMapCommand( TableSimpleModel table, boolean isChecked) {
            super("actionOnMap", OneExecutionStateStrategy.class);
            this.table = table;
            this.isChecked = isChecked;
        }

        public void apply( TableListView mvpView) {
            mvpView.actionOnMap(table, isChecked);
        }
    }
    public class ShowMessageCommand extends ViewCommand<TableListView> {
        /**
         * The int passed to showMessage is kept unchanged and delivered once.
         */
        public final int msg;
        ShowMessageCommand(int msg) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply( TableListView mvpView) {
            mvpView.showMessage( msg);
        }
    }
    public class ShowObjectsCommand extends ViewCommand<TableListView> {
        public final TableSimpleModel table;
        ShowObjectsCommand(TableSimpleModel table) {
            super("showObjects", OneExecutionStateStrategy.class);
            this.table = table;
        }

        public void apply( TableListView mvpView) {
            mvpView.showObjects(table);
        }
    }
}

/*
 * Records each call made on the table-layers screen as a command object, passes it to every
 * attached view, and keeps or drops it in the shared command queue according to the strategy the
 * command names, so a view attached later can be brought up to date by replaying that queue. Every
 * public method follows the same order: build the command, call beforeApply so the strategy edits
 * mViewCommands, forward the call to each view in mViews, then call afterApply only if at least
 * one view received it. The nested command classes hold the call's arguments and repeat the call
 * through apply when the queue is replayed. Twelve of the fourteen commands use SkipStrategy,
 * which stores nothing, so only the loading status and the filter calls reach views that attach
 * afterwards.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;

import org.osmdroid.util.BoundingBox;

/**
 * Stands in for the concrete view: callers talk to this object, and it reads the inherited mViews
 * and mViewCommands without owning the views themselves.
 */
public class TableLayersView$$State extends MvpViewState<TableLayersView> implements TableLayersView {

    @Override
    public void removeTable(int id) {
        RemoveTableCommand removeTableCommand = new RemoveTableCommand(id);
        // SkipStrategy leaves the queue untouched here, so a removal made while no view is
        // attached is lost rather than deferred, and a view attached later never hears of it.
        this.mViewCommands.beforeApply(removeTableCommand);
        // Both checks guard the forward loop and afterApply; beforeApply has already run, so a
        // strategy that stores commands still records this one even when no view is present.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.removeTable(id);
            }
            // Runs only after every view has been called, so a strategy that discards commands
            // once delivered sees the command after delivery, not before.
            this.mViewCommands.afterApply(removeTableCommand);
        }
    }
    @Override
    public void addTable( TableSimpleModel model,  String s,  boolean b) {
        // The String and boolean are stored as geoJson and cluster and passed back in the same
        // order when the command is replayed.
        AddTableCommand addTableCommand = new AddTableCommand(model, s, b);
        this.mViewCommands.beforeApply(addTableCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.addTable( model,  s,  b);
            }
            this.mViewCommands.afterApply(addTableCommand);
        }
    }
    @Override
    public void addTableByBufferZone( TableSimpleModel model, String s, boolean b) {
        // Same shape as addTable but a separate command class and tag, so the two calls are never
        // merged or confused in the queue; it is skipped as well.
        AddTableByBufferZoneCommand addTableByBufferZoneCommand = new AddTableByBufferZoneCommand(model, s, b);
        this.mViewCommands.beforeApply(addTableByBufferZoneCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.addTableByBufferZone( model,  s,  b);
            }
            this.mViewCommands.afterApply(addTableByBufferZoneCommand);
        }
    }
    @Override
    public void disposeSearchMarkers() {
        // Carries no arguments; the command exists only so the strategy can decide, and with
        // SkipStrategy nothing is kept.
        DisposeSearchMarkersCommand disposeSearchMarkersCommand = new DisposeSearchMarkersCommand();
        this.mViewCommands.beforeApply(disposeSearchMarkersCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.disposeSearchMarkers();
            }
            this.mViewCommands.afterApply(disposeSearchMarkersCommand);
        }
    }
    @Override
    public void clearTableLayers() {
        // A different command from clearTablesOnMap below, though both are skipped and neither is
        // remembered for later views.
        ClearTableLayersCommand clearTableLayersCommand = new ClearTableLayersCommand();
        this.mViewCommands.beforeApply(clearTableLayersCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.clearTableLayers();
            }
            this.mViewCommands.afterApply(clearTableLayersCommand);
        }
    }
    @Override
    public void loading(int status) {
        // AddToEndSingleStrategy removes any earlier LoadingCommand from the queue before adding
        // this one; for example loading(1) followed by loading(2) leaves a single command holding
        // 2, which is what a newly attached view receives.
        LoadingCommand loadingCommand = new LoadingCommand(status);
        this.mViewCommands.beforeApply(loadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.loading(status);
            }
            this.mViewCommands.afterApply(loadingCommand);
        }
    }
    @Override
    public void addFilter( TableSimpleModel model, FilterItem filterItem) {
        // AddToEndStrategy appends on every call without removing anything, so addFilter(A, f1),
        // addFilter(A, f2), removeFilter(A) leaves three commands that a new view receives in that
        // exact order.
        AddFilterCommand addFilterCommand = new AddFilterCommand(model, filterItem);
        this.mViewCommands.beforeApply(addFilterCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.addFilter( model,  filterItem);
            }
            this.mViewCommands.afterApply(addFilterCommand);
        }
    }
    @Override
    public void removeFilter( TableSimpleModel model) {
        // Appended after the matching addFilter rather than cancelling it, so the queue grows by
        // one entry for each add and each remove.
        RemoveFilterCommand removeFilterCommand = new RemoveFilterCommand(model);
        this.mViewCommands.beforeApply(removeFilterCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.removeFilter( model);
            }
            this.mViewCommands.afterApply(removeFilterCommand);
        }
    }
    @Override
    public void clearTablesOnMap() {
        ClearTablesOnMapCommand clearTablesOnMapCommand = new ClearTablesOnMapCommand();
        this.mViewCommands.beforeApply(clearTablesOnMapCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.clearTablesOnMap();
            }
            this.mViewCommands.afterApply(clearTablesOnMapCommand);
        }
    }
    @Override
    public void showMessage( String s) {
        // A message sent while no view is attached is dropped, since SkipStrategy keeps no copy
        // for later.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(s);
        this.mViewCommands.beforeApply(showMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.showMessage( s);
            }
            this.mViewCommands.afterApply(showMessageCommand);
        }
    }
    @Override
    public void showTableStatistic(TableLayersPresenter.TableStats tableStats, boolean b) {
        // The boolean travels as the command's moveCamera field and is handed back unchanged to
        // each view.
        ShowTableStatisticCommand showTableStatisticCommand = new ShowTableStatisticCommand(tableStats, b);
        this.mViewCommands.beforeApply(showTableStatisticCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.showTableStatistic(tableStats,  b);
            }
            this.mViewCommands.afterApply(showTableStatisticCommand);
        }
    }
    @Override
    public void removeTableStatistic(int legendId) {
        // Removal by legend id; the command is not stored, so a view attached later keeps whatever
        // statistics it was built with.
        RemoveTableStatisticCommand removeTableStatisticCommand = new RemoveTableStatisticCommand(legendId);
        this.mViewCommands.beforeApply(removeTableStatisticCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.removeTableStatistic(legendId);
            }
            this.mViewCommands.afterApply(removeTableStatisticCommand);
        }
    }
    @Override
    public void removeTableStatistic() {
        // The no-argument overload needs its own command class, RemoveTableStatistic1Command,
        // because the class for the id version expects an int.
        RemoveTableStatistic1Command removeTableStatistic1Command = new RemoveTableStatistic1Command();
        this.mViewCommands.beforeApply(removeTableStatistic1Command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.removeTableStatistic();
            }
            this.mViewCommands.afterApply(removeTableStatistic1Command);
        }
    }
    @Override
    public void showShortItemInfo( String s) {
        ShowShortItemInfoCommand showShortItemInfoCommand = new ShowShortItemInfoCommand(s);
        this.mViewCommands.beforeApply(showShortItemInfoCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.showShortItemInfo( s);
            }
            this.mViewCommands.afterApply(showShortItemInfoCommand);
        }
    }
    @Override
    public void changeMapExtent( BoundingBox boundingBox) {
        // The same BoundingBox reference is passed to every attached view and stored in the
        // command.
        ChangeMapExtentCommand changeMapExtentCommand = new ChangeMapExtentCommand(boundingBox);
        this.mViewCommands.beforeApply(changeMapExtentCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TableLayersView view : this.mViews) {
                view.changeMapExtent(boundingBox);
            }
            this.mViewCommands.afterApply(changeMapExtentCommand);
        }
    }
    

    /**
     * Each command passes ViewCommand a tag string and a strategy class; the strategy decides
     * whether the queue keeps it. Its final fields let a replay repeat the original arguments
     * exactly.
     */
    public class RemoveTableCommand extends ViewCommand<TableLayersView> {
        public final int tableId;
        RemoveTableCommand(int tableId) {
            super("removeTable", SkipStrategy.class);
            this.tableId = tableId;
        }

        /**
         * Called when the queue is replayed for a view; because this command is skipped it is
         * never stored, so in practice only direct forwarding reaches views.
         */
        public void apply( TableLayersView mvpView) {
            mvpView.removeTable(this.tableId);
        }
    }
    public class AddTableCommand extends ViewCommand<TableLayersView> {
        public final TableSimpleModel table;
        public final String geoJson;
        public final boolean cluster;
        AddTableCommand(TableSimpleModel table, String geoJson,  boolean cluster) {
            // Tag and strategy match the SkipStrategy annotation on addTable in the view
            // interface.
            super("addTable", SkipStrategy.class);
            this.table = table;
            this.geoJson = geoJson;
            this.cluster = cluster;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.addTable( table,  geoJson,  cluster);
        }
    }
    public class AddTableByBufferZoneCommand extends ViewCommand<TableLayersView> {
        public final TableSimpleModel table;
        public final String geoJson;
        public final boolean cluster;
        AddTableByBufferZoneCommand( TableSimpleModel table, String geoJson, boolean cluster) {
            // Uses its own tag, addTableByBufferZone, distinct from addTable.
            super("addTableByBufferZone", SkipStrategy.class);
            this.table = table;
            this.geoJson = geoJson;
            this.cluster = cluster;
        }



        public void apply( TableLayersView mvpView) {
            mvpView.addTableByBufferZone( table,  geoJson,  cluster);
        }
    }
    public class DisposeSearchMarkersCommand extends ViewCommand<TableLayersView> {
        DisposeSearchMarkersCommand() {
            super("disposeSearchMarkers", SkipStrategy.class);
        }

        public void apply( TableLayersView mvpView) {
            mvpView.disposeSearchMarkers();
        }
    }
    public class ClearTableLayersCommand extends ViewCommand<TableLayersView> {
        ClearTableLayersCommand() {
            super("clearTableLayers", SkipStrategy.class);
        }

        public void apply( TableLayersView mvpView) {
            mvpView.clearTableLayers();
        }
    }
    /**
     * The status passed to loading is kept in the field named visibility and handed back on
     * replay.
     */
    public class LoadingCommand extends ViewCommand<TableLayersView> {
        public final int visibility;
        LoadingCommand(int visibility) {
            // The only command here that a later view receives as a single latest value, because
            // AddToEndSingleStrategy replaces the older LoadingCommand.
            super("loading", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.loading(this.visibility);
        }
    }
    public class AddFilterCommand extends ViewCommand<TableLayersView> {
        public final TableSimpleModel table;
        public final FilterItem filterItem;
        AddFilterCommand(TableSimpleModel table, FilterItem filterItem) {
            // AddToEndStrategy keeps every AddFilterCommand, so replay order equals call order.
            super("addFilter", AddToEndStrategy.class);
            this.table = table;
            this.filterItem = filterItem;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.addFilter( table,  filterItem);
        }
    }
    public class RemoveFilterCommand extends ViewCommand<TableLayersView> {
        public final TableSimpleModel table;
        RemoveFilterCommand(TableSimpleModel table) {
            // Shares the append-only strategy with AddFilterCommand, which keeps adds and removes
            // interleaved in the order they were made.
            super("removeFilter", AddToEndStrategy.class);
            this.table = table;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.removeFilter( table);
        }
    }
    public class ClearTablesOnMapCommand extends ViewCommand<TableLayersView> {
        ClearTablesOnMapCommand() {
            super("clearTablesOnMap", SkipStrategy.class);
        }

        public void apply( TableLayersView mvpView) {
            mvpView.clearTablesOnMap();
        }
    }
    public class ShowMessageCommand extends ViewCommand<TableLayersView> {
        public final String s;
        ShowMessageCommand(String s) {
            super("showMessage", SkipStrategy.class);
            this.s = s;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.showMessage( s);
        }
    }
    public class ShowTableStatisticCommand extends ViewCommand<TableLayersView> {
        public final TableLayersPresenter.TableStats stats;
        public final boolean moveCamera;
        ShowTableStatisticCommand(TableLayersPresenter.TableStats stats, boolean moveCamera) {
            super("showTableStatistic", SkipStrategy.class);
            this.stats = stats;
            this.moveCamera = moveCamera;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.showTableStatistic(stats,  moveCamera);
        }
    }
    public class RemoveTableStatisticCommand extends ViewCommand<TableLayersView> {
        public final int legendId;
        RemoveTableStatisticCommand(int legendId) {
            // Shares the tag removeTableStatistic with RemoveTableStatistic1Command; both are
            // skipped, so the shared tag has no effect on the queue.
            super("removeTableStatistic", SkipStrategy.class);
            this.legendId = legendId;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.removeTableStatistic(this.legendId);
        }
    }
    public class RemoveTableStatistic1Command extends ViewCommand<TableLayersView> {
        RemoveTableStatistic1Command() {
            // Carries no field because the no-argument removeTableStatistic takes none.
            super("removeTableStatistic", SkipStrategy.class);
        }

        public void apply( TableLayersView mvpView) {
            mvpView.removeTableStatistic();
        }
    }
    public class ShowShortItemInfoCommand extends ViewCommand<TableLayersView> {
        public final String snippet;
        ShowShortItemInfoCommand(String snippet) {
            // The String given to showShortItemInfo is kept here as snippet.
            super("showShortItemInfo", SkipStrategy.class);
            this.snippet = snippet;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.showShortItemInfo( snippet);
        }
    }
    public class ChangeMapExtentCommand extends ViewCommand<TableLayersView> {
        public final BoundingBox box;
        ChangeMapExtentCommand( BoundingBox box) {
            super("changeMapExtent", SkipStrategy.class);
            this.box = box;
        }

        public void apply( TableLayersView mvpView) {
            mvpView.changeMapExtent(box);
        }
    }
}

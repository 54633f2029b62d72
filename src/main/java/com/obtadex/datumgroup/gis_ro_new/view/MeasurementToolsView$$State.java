/*
 * Records each call made on the measurement tools screen as a command and forwards it to every
 * attached view, so a view that attaches later can be brought up to date from the kept commands.
 * Each public method builds its command and passes it to beforeApply, which lets the command's
 * strategy edit the shared mViewCommands queue. It then returns early if no view is attached,
 * otherwise calls each view in mViews and ends with afterApply. The strategy class named in each
 * command's constructor decides what survives in the queue for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import org.osmdroid.util.GeoPoint;

public class MeasurementToolsView$$State extends MvpViewState<MeasurementToolsView> implements MeasurementToolsView {

    @Override
    public void dropMeasurementMenu(boolean isDropped) {
        DropMeasurementMenuCommand command = new DropMeasurementMenuCommand(isDropped);
        // The command is offered to the queue before the detached check, so its strategy runs even
        // with no view attached. SkipStrategy keeps nothing, so a menu change made while detached
        // is lost and not shown on reattach.
        mViewCommands.beforeApply(command);

        // When hasNotView reports an empty mViews this returns without afterApply. Any command its
        // strategy kept is already queued and is replayed when a view attaches.
        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.dropMeasurementMenu(isDropped);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void checkMeasurementTool(int position, boolean isChecked) {
        CheckMeasurementToolCommand command = new CheckMeasurementToolCommand(position, isChecked);
        // AddToEndSingleStrategy drops the earlier check command and appends this one, so only the
        // latest position and flag survive. For example, calls (2, true) then (0, true) leave only
        // (0, true) for replay.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.checkMeasurementTool(position, isChecked);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMeasurementToolName(int position) {
        ShowMeasurementToolNameCommand command = new ShowMeasurementToolNameCommand(position);
        // Skipped by the queue: only views attached at call time get the name, and it is never
        // replayed.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.showMeasurementToolName(position);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void useMeasurementTool(boolean start_engine) {
        UseMeasurementToolCommand command = new UseMeasurementToolCommand(start_engine);
        // Only the latest flag is kept, so a view attaching later receives a single
        // useMeasurementTool call with the last value.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.useMeasurementTool(start_engine);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void clearMeasurementToolsPresenter() {
        ClearMeasurementToolsPresenterCommand command = new ClearMeasurementToolsPresenterCommand();
        // SingleStateStrategy empties the whole queue before adding this command. A view attaching
        // afterwards gets this call first, then whatever followed it; all earlier markers, lines,
        // polygons and tool states drop out of replay.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.clearMeasurementToolsPresenter();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addMeasurementMarker(int index, GeoPoint point) {
        AddMeasurementMarkerCommand command = new AddMeasurementMarkerCommand(index, point);
        // Every marker command is appended and kept. Adds at indexes 0, 1 and 2 followed by
        // removeMeasurementMarker(1) replay as four calls in that same order.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.addMeasurementMarker(index, point);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void removeMeasurementMarker(int index) {
        RemoveMeasurementMarkerCommand command = new RemoveMeasurementMarkerCommand(index);
        // A removal is kept in order and does not cancel the matching add, so on replay the view
        // sees the same add and remove sequence it saw live.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.removeMeasurementMarker(index);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addToolLine() {
        AddToolLineCommand command = new AddToolLineCommand();
        // Only one addToolLine command stays queued; a repeat call moves it to the end, after any
        // markers added since.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.addToolLine();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addToolPolygon() {
        AddToolPolygonCommand command = new AddToolPolygonCommand();
        // Follows the same single-entry rule as addToolLine but is tracked separately, so a line
        // command and a polygon command can both sit in the queue.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.addToolPolygon();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void clearMeasurementFolder() {
        ClearMeasurementFolderCommand command = new ClearMeasurementFolderCommand();
        // Clearing does not remove queued markers. Replay runs the markers queued before the
        // clear, then the clear, then later ones, unless a second clear moves this command past
        // them.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeasurementToolsView view : mViews) {
            view.clearMeasurementFolder();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the call's arguments so the base class can repeat the same call on a newly attached
     * view through apply.
     */
    public class DropMeasurementMenuCommand extends ViewCommand<MeasurementToolsView> {
        public final boolean isDropped;

        DropMeasurementMenuCommand(boolean isDropped) {
            super("dropMeasurementMenu", SkipStrategy.class);
            this.isDropped = isDropped;
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.dropMeasurementMenu(isDropped);
        }
    }

    public class CheckMeasurementToolCommand extends ViewCommand<MeasurementToolsView> {
        public final int position;
        public final boolean isChecked;

        CheckMeasurementToolCommand(int position, boolean isChecked) {
            super("checkMeasurementTool", AddToEndSingleStrategy.class);
            this.position = position;
            this.isChecked = isChecked;
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.checkMeasurementTool(position, isChecked);
        }
    }

    public class ShowMeasurementToolNameCommand extends ViewCommand<MeasurementToolsView> {
        public final int position;

        ShowMeasurementToolNameCommand(int position) {
            super("showMeasurementToolName", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.showMeasurementToolName(position);
        }
    }

    public class UseMeasurementToolCommand extends ViewCommand<MeasurementToolsView> {
        public final boolean isUsed;

        UseMeasurementToolCommand(boolean isUsed) {
            super("useMeasurementTool", AddToEndSingleStrategy.class);
            this.isUsed = isUsed;
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.useMeasurementTool(isUsed);
        }
    }

    /**
     * Takes no arguments; its SingleStateStrategy is what wipes the queue.
     */
    public class ClearMeasurementToolsPresenterCommand extends ViewCommand<MeasurementToolsView> {
        ClearMeasurementToolsPresenterCommand() {
            super("clearMeasurementToolsPresenter", SingleStateStrategy.class);
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.clearMeasurementToolsPresenter();
        }
    }

    /**
     * geoPoint is stored by reference, so changes made to that GeoPoint after the call show up in
     * a later replay.
     */
    public class AddMeasurementMarkerCommand extends ViewCommand<MeasurementToolsView> {
        public final int index;
        public final GeoPoint geoPoint;

        AddMeasurementMarkerCommand(int index, GeoPoint geoPoint) {
            super("addMeasurementMarker", AddToEndStrategy.class);
            this.index = index;
            this.geoPoint = geoPoint;
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.addMeasurementMarker(index, geoPoint);
        }
    }

    public class RemoveMeasurementMarkerCommand extends ViewCommand<MeasurementToolsView> {
        public final int index;

        RemoveMeasurementMarkerCommand(int index) {
            super("removeMeasurementMarker", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.removeMeasurementMarker(index);
        }
    }

    public class AddToolLineCommand extends ViewCommand<MeasurementToolsView> {
        AddToolLineCommand() {
            super("addToolLine", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.addToolLine();
        }
    }

    public class AddToolPolygonCommand extends ViewCommand<MeasurementToolsView> {
        AddToolPolygonCommand() {
            super("addToolPolygon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.addToolPolygon();
        }
    }

    public class ClearMeasurementFolderCommand extends ViewCommand<MeasurementToolsView> {
        ClearMeasurementFolderCommand() {
            super("clearMeasurementFolder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeasurementToolsView mvpView) {
            mvpView.clearMeasurementFolder();
        }
    }
}

/*
 * Routes the presenter's buffer-zone tool calls on a map to every attached view, while keeping a
 * command queue that is replayed to views attaching later. Each public method builds a command
 * holding its arguments and passes it to mViewCommands.beforeApply so its strategy can update the
 * queue. It returns early if no view is attached; otherwise it calls the same method on each view
 * and then afterApply. Marker additions and removals are kept in call order, and
 * clearBufferZonePresenter resets the whole queue. Skipped commands, among them setTimerText,
 * useBZLocationSearchTool and stopBZLocationSearch, reach only views present at the time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import org.osmdroid.util.GeoPoint;

/**
 * Shares mViews and mViewCommands with MvpViewState. Every public method here follows the same
 * beforeApply, hasNotView, deliver, afterApply order; changing that order would lose commands made
 * while no view is attached or skip the strategy's bookkeeping.
 */
public class BufferZoneToolsView$$State extends MvpViewState<BufferZoneToolsView> implements BufferZoneToolsView {

    @Override
    public void generateBufferZone() {
        GenerateBufferZoneCommand generateBufferZoneCommand = new GenerateBufferZoneCommand();
        mViewCommands.beforeApply(generateBufferZoneCommand);

        // Returning here leaves any queued command in place for the next attach but never calls
        // afterApply for it.
        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.generateBufferZone();
        }

        mViewCommands.afterApply(generateBufferZoneCommand);
    }

    @Override
    public void dropBufferZoneMenu(boolean dropDown) {
        // Under SkipStrategy beforeApply stores nothing, so a menu toggle made while no view is
        // attached is lost, not deferred.
        DropBufferZoneMenuCommand dropBufferZoneMenuCommand = new DropBufferZoneMenuCommand(dropDown);
        mViewCommands.beforeApply(dropBufferZoneMenuCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.dropBufferZoneMenu(dropDown);
        }

        mViewCommands.afterApply(dropBufferZoneMenuCommand);
    }

    @Override
    public void addBufferZoneMarker(int id, GeoPoint geoPoint, boolean showButton) {
        // The showButton argument ends up in the command field named draggable and is handed back
        // unchanged on replay. AddToEndStrategy keeps every marker command, so markers 1, 2 and 3
        // added with no view attached are all replayed in that order.
        AddBufferZoneMarkerCommand addBufferZoneMarkerCommand = new AddBufferZoneMarkerCommand(id, geoPoint, showButton);
        mViewCommands.beforeApply(addBufferZoneMarkerCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.addBufferZoneMarker(id, geoPoint, showButton);
        }

        mViewCommands.afterApply(addBufferZoneMarkerCommand);
    }

    @Override
    public void addBufferZoneMyLocationPoint(GeoPoint myLocation) {
        AddBufferZoneMyLocationPointCommand addBufferZoneMyLocationPointCommand = new AddBufferZoneMyLocationPointCommand(myLocation);
        mViewCommands.beforeApply(addBufferZoneMyLocationPointCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.addBufferZoneMyLocationPoint(myLocation);
        }

        mViewCommands.afterApply(addBufferZoneMyLocationPointCommand);
    }

    @Override
    public void removeBufferZoneMarker(int id) {
        // Also AddToEndStrategy, so a removal is queued after the addition it undoes: after
        // addBufferZoneMarker(5, ...) then removeBufferZoneMarker(5), both replay, and a newly
        // attached view draws marker 5 and then removes it.
        RemoveBufferZoneMarkerCommand removeBufferZoneMarkerCommand = new RemoveBufferZoneMarkerCommand(id);
        mViewCommands.beforeApply(removeBufferZoneMarkerCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.removeBufferZoneMarker(id);
        }

        mViewCommands.afterApply(removeBufferZoneMarkerCommand);
    }

    @Override
    public void clearBufferZonePresenter() {
        // SingleStateStrategy empties the queue before adding this command. After
        // addBufferZoneMarker(1, ...), addBufferZoneMarker(2, ...) and clearBufferZonePresenter, a
        // view attaching later receives only clearBufferZonePresenter plus whatever was queued
        // after it.
        ClearBufferZonePresenterCommand clearBufferZonePresenterCommand = new ClearBufferZonePresenterCommand();
        mViewCommands.beforeApply(clearBufferZonePresenterCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.clearBufferZonePresenter();
        }

        mViewCommands.afterApply(clearBufferZonePresenterCommand);
    }

    @Override
    public void clearBufferZoneFolder() {
        ClearBufferZoneFolderCommand clearBufferZoneFolderCommand = new ClearBufferZoneFolderCommand();
        mViewCommands.beforeApply(clearBufferZoneFolderCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.clearBufferZoneFolder();
        }

        mViewCommands.afterApply(clearBufferZoneFolderCommand);
    }

    @Override
    public void checkBufferZoneTool(int id, boolean status) {
        // AddToEndSingleStrategy matches on the tag only, not on the arguments: after
        // checkBufferZoneTool(0, true) and then checkBufferZoneTool(2, true), only the second
        // stays queued, so a view attaching later is told about position 2 alone.
        CheckBufferZoneToolCommand checkBufferZoneToolCommand = new CheckBufferZoneToolCommand(id, status);
        mViewCommands.beforeApply(checkBufferZoneToolCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.checkBufferZoneTool(id, status);
        }

        mViewCommands.afterApply(checkBufferZoneToolCommand);
    }

    @Override
    public void useBZLocationSearchTool() {
        UseBZLocationSearchToolCommand useBZLocationSearchToolCommand = new UseBZLocationSearchToolCommand();
        mViewCommands.beforeApply(useBZLocationSearchToolCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.useBZLocationSearchTool();
        }

        mViewCommands.afterApply(useBZLocationSearchToolCommand);
    }

    @Override
    public void bzLocationSearchProgress(int visibility) {
        BzLocationSearchProgressCommand bzLocationSearchProgressCommand = new BzLocationSearchProgressCommand(visibility);
        mViewCommands.beforeApply(bzLocationSearchProgressCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.bzLocationSearchProgress(visibility);
        }

        mViewCommands.afterApply(bzLocationSearchProgressCommand);
    }

    @Override
    public void stopBZLocationSearch() {
        // Skipped like useBZLocationSearchTool, so a view that attaches between the two sees
        // neither the start nor the stop, only the last bzLocationSearchProgress value, which
        // AddToEndSingleStrategy keeps.
        StopBZLocationSearchCommand stopBZLocationSearchCommand = new StopBZLocationSearchCommand();
        mViewCommands.beforeApply(stopBZLocationSearchCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.stopBZLocationSearch();
        }

        mViewCommands.afterApply(stopBZLocationSearchCommand);
    }

    @Override
    public void setTimerText(int sec) {
        // Skipped, so each call goes only to the current views; a view that attaches partway
        // through gets nothing until the next setTimerText call.
        SetTimerTextCommand setTimerTextCommand = new SetTimerTextCommand(sec);
        mViewCommands.beforeApply(setTimerTextCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.setTimerText(sec);
        }

        mViewCommands.afterApply(setTimerTextCommand);
    }

    @Override
    public void showBZToolName(int id) {
        ShowBZToolNameCommand showBZToolNameCommand = new ShowBZToolNameCommand(id);
        mViewCommands.beforeApply(showBZToolNameCommand);

        if (hasNotView()) return;

        for (BufferZoneToolsView im : mViews) {
            im.showBZToolName(id);
        }

        mViewCommands.afterApply(showBZToolNameCommand);
    }

    /**
     * AddToEndSingleStrategy moves a repeated generateBufferZone to the end of the queue instead
     * of stacking copies, so replay runs it once, after the commands queued before its latest
     * call.
     */
    public class GenerateBufferZoneCommand extends ViewCommand<BufferZoneToolsView> {

        GenerateBufferZoneCommand() {
            super("generateBufferZone", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.generateBufferZone();
        }
    }

    public class DropBufferZoneMenuCommand extends ViewCommand<BufferZoneToolsView> {

        public final boolean isDropped;

        DropBufferZoneMenuCommand(boolean isDropped) {
            super("dropBufferZoneMenu", SkipStrategy.class);
            this.isDropped = isDropped;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.dropBufferZoneMenu(isDropped);
        }
    }

    public class AddBufferZoneMarkerCommand extends ViewCommand<BufferZoneToolsView> {

        public final int index;
        public final GeoPoint geoPoint;
        public final boolean draggable;

        AddBufferZoneMarkerCommand(int index, GeoPoint geoPoint, boolean draggable) {
            super("addBufferZoneMarker", AddToEndStrategy.class);
            this.index = index;
            this.geoPoint = geoPoint;
            this.draggable = draggable;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.addBufferZoneMarker(index, geoPoint, draggable);
        }
    }

    public class AddBufferZoneMyLocationPointCommand extends ViewCommand<BufferZoneToolsView> {

        public final GeoPoint geoPoint;

        AddBufferZoneMyLocationPointCommand(GeoPoint geoPoint) {
            super("addBufferZoneMyLocationPoint", SkipStrategy.class);
            this.geoPoint = geoPoint;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.addBufferZoneMyLocationPoint(geoPoint);
        }
    }

    public class RemoveBufferZoneMarkerCommand extends ViewCommand<BufferZoneToolsView> {

        public final int index;

        RemoveBufferZoneMarkerCommand(int index) {
            super("removeBufferZoneMarker", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.removeBufferZoneMarker(index);
        }
    }

    public class ClearBufferZonePresenterCommand extends ViewCommand<BufferZoneToolsView> {

        ClearBufferZonePresenterCommand() {
            super("clearBufferZonePresenter", SingleStateStrategy.class);
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.clearBufferZonePresenter();
        }
    }

    public class ClearBufferZoneFolderCommand extends ViewCommand<BufferZoneToolsView> {

        ClearBufferZoneFolderCommand() {
            super("clearBufferZoneFolder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.clearBufferZoneFolder();
        }
    }

    public class CheckBufferZoneToolCommand extends ViewCommand<BufferZoneToolsView> {

        public final int position;
        public final boolean isChecked;

        CheckBufferZoneToolCommand(int position, boolean isChecked) {
            super("checkBufferZoneTool", AddToEndSingleStrategy.class);
            this.position = position;
            this.isChecked = isChecked;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.checkBufferZoneTool(position, isChecked);
        }
    }

    public class UseBZLocationSearchToolCommand extends ViewCommand<BufferZoneToolsView> {

        UseBZLocationSearchToolCommand() {
            super("useBZLocationSearchTool", SkipStrategy.class);
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.useBZLocationSearchTool();
        }
    }

    /**
     * Only the latest visibility value survives: two calls with different values leave just the
     * second queued for replay.
     */
    public class BzLocationSearchProgressCommand extends ViewCommand<BufferZoneToolsView> {

        public final int visibility;

        BzLocationSearchProgressCommand(int visibility) {
            super("bzLocationSearchProgress", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.bzLocationSearchProgress(visibility);
        }
    }

    public class StopBZLocationSearchCommand extends ViewCommand<BufferZoneToolsView> {

        StopBZLocationSearchCommand() {
            super("stopBZLocationSearch", SkipStrategy.class);
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.stopBZLocationSearch();
        }
    }

    public class SetTimerTextCommand extends ViewCommand<BufferZoneToolsView> {

        public final int x;

        SetTimerTextCommand(int x) {
            super("setTimerText", SkipStrategy.class);
            this.x = x;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.setTimerText(x);
        }
    }

    public class ShowBZToolNameCommand extends ViewCommand<BufferZoneToolsView> {

        public final int id;

        ShowBZToolNameCommand(int id) {
            super("showBZToolName", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(BufferZoneToolsView view) {
            view.showBZToolName(id);
        }
    }
}

/*
 * Relays every RoadToolsView call from a presenter to all views in mViews and keeps a replayable
 * history in mViewCommands, so a map tools screen that attaches later is rebuilt by applying the
 * queued commands in order. Four strategies shape that history: SkipStrategy calls reach only the
 * current views, AddToEndSingleStrategy keeps the latest command per call kind, AddToEndStrategy
 * keeps every marker add and remove in sequence, and SingleStateStrategy wipes the history. Each
 * method follows the same order: create the command, call beforeApply, return when no view is
 * attached, deliver, then call afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.util.GeoPoint;

public class RoadToolsView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> implements com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView {


    /**
     * The flag passed in as isExpanded is stored as isDropped. Because this call uses
     * SkipStrategy, opening or closing the menu is never replayed, so a view attached later does
     * not receive it.
     */
    @Override
    public void showRoadToolDropMenu(boolean isExpanded) {
        ShowRoadToolDropMenuCommand showRoadToolDropMenuCommand = new ShowRoadToolDropMenuCommand(isExpanded);
        mViewCommands.beforeApply(showRoadToolDropMenuCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call with the same argument, in mViews iteration order.
        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.showRoadToolDropMenu(isExpanded);
        }

        mViewCommands.afterApply(showRoadToolDropMenuCommand);
    }

    public class ShowRoadToolDropMenuCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final boolean isDropped;

        ShowRoadToolDropMenuCommand(boolean isDropped) {
            super("showRoadToolDropMenu", SkipStrategy.class);
            this.isDropped = isDropped;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.showRoadToolDropMenu(isDropped);
        }
    }

    /**
     * AddToEndStrategy appends without dropping earlier entries, so every marker call is kept in
     * sequence. For example, addRouteMarker(0, a), addRouteMarker(1, b), removeRouteMarker(0)
     * leaves three commands, and a newly attached view replays all three in that order. What it
     * ends up showing therefore depends on the view handling each index the same way on replay as
     * it did live.
     */
    @Override
    public void addRouteMarker(int position, GeoPoint marker) {
        AddRouteMarkerCommand addRouteMarkerCommand = new AddRouteMarkerCommand(position, marker);
        mViewCommands.beforeApply(addRouteMarkerCommand);

        // Returning here skips afterApply, and the command stays in the queue as beforeApply left
        // it.
        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.addRouteMarker(position, marker);
        }

        mViewCommands.afterApply(addRouteMarkerCommand);
    }

    public class AddRouteMarkerCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        /**
         * Holds the position argument under another name; it is passed back unchanged on apply.
         */
        public final int index;
        public final GeoPoint geoPoint;

        AddRouteMarkerCommand(int index, GeoPoint geoPoint) {
            super("addRouteMarker", AddToEndStrategy.class);
            this.index = index;
            this.geoPoint = geoPoint;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.addRouteMarker(index, geoPoint);
        }
    }

    /**
     * Queued by AddToEndStrategy like addRouteMarker, so removals are interleaved with additions
     * in the replay. Among the calls shown here, only clearRoadToolsPresenter empties this growing
     * marker history.
     */
    @Override
    public void removeRouteMarker(int geopointNumber) {
        RemoveRouteMarkerCommand removeRouteMarkerCommand = new RemoveRouteMarkerCommand(geopointNumber);
        mViewCommands.beforeApply(removeRouteMarkerCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.removeRouteMarker(geopointNumber);
        }

        mViewCommands.afterApply(removeRouteMarkerCommand);
    }

    public class RemoveRouteMarkerCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final int index;

        RemoveRouteMarkerCommand(int index) {
            super("removeRouteMarker", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.removeRouteMarker(index);
        }
    }

    /**
     * SingleStateStrategy clears the whole queue before adding this command, so every earlier
     * marker, way and tool command is dropped from replay. A view attached afterwards replays the
     * clear first and then only the commands sent after it. For example, clear followed by
     * addWay(r) replays as clearRoadToolsPresenter and then addWay(r).
     */
    @Override
    public void clearRoadToolsPresenter() {
        ClearRoadToolsPresenterCommand clearRoadToolsPresenterCommand = new ClearRoadToolsPresenterCommand();
        mViewCommands.beforeApply(clearRoadToolsPresenterCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.clearRoadToolsPresenter();
        }

        mViewCommands.afterApply(clearRoadToolsPresenterCommand);
    }

    /**
     * Carries no data; its effect on replay comes entirely from its strategy.
     */
    public class ClearRoadToolsPresenterCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        ClearRoadToolsPresenterCommand() {
            super("clearRoadToolsPresenter", SingleStateStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.clearRoadToolsPresenter();
        }
    }

    /**
     * addWay, addStareObjectWay and removeWay are separate command classes, so
     * AddToEndSingleStrategy keeps one of each. After addWay(r1), removeWay(), addWay(r2), the
     * queue holds removeWay followed by addWay(r2), because the second addWay removed r1 and was
     * appended at the end.
     */
    @Override
    public void addWay(Road road) {
        AddWayCommand addWayCommand = new AddWayCommand(road);
        mViewCommands.beforeApply(addWayCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.addWay(road);
        }

        mViewCommands.afterApply(addWayCommand);
    }

    public class AddWayCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        /**
         * The Road object is kept by reference and handed to views as it is on every replay.
         */
        public final Road road;

        AddWayCommand(Road road) {
            super("addWay", AddToEndSingleStrategy.class);
            this.road = road;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.addWay(road);
        }
    }

    /**
     * Kept apart from addWay, so one queued road of each kind can be replayed. A new
     * addStareObjectWay replaces only the earlier command of its own kind.
     */
    @Override
    public void addStareObjectWay(Road road) {
        AddStareObjectWayCommand addStareObjectWayCommand = new AddStareObjectWayCommand(road);
        mViewCommands.beforeApply(addStareObjectWayCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.addStareObjectWay(road);
        }

        mViewCommands.afterApply(addStareObjectWayCommand);
    }

    public class AddStareObjectWayCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final Road road;

        AddStareObjectWayCommand(Road road) {
            super("addStareObjectWay", AddToEndSingleStrategy.class);
            this.road = road;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.addStareObjectWay(road);
        }
    }

    /**
     * Calling it leaves any queued addWay in place and adds itself after it, so the replay order
     * carries the removal. A later addWay then moves behind it, as traced above addWay.
     */
    @Override
    public void removeWay() {
        RemoveWayCommand removeWayCommand = new RemoveWayCommand();
        mViewCommands.beforeApply(removeWayCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.removeWay();
        }

        mViewCommands.afterApply(removeWayCommand);
    }

    public class RemoveWayCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        RemoveWayCommand() {
            super("removeWay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.removeWay();
        }
    }

    /**
     * useRouteTool, useWayTool, showWayBufferZone and showWayBufferZoneFromBubble each keep only
     * their latest flag in the queue, independently of one another. After useRouteTool(true) and
     * then useRouteTool(false), a reattached view gets just useRouteTool(false).
     */
    @Override
    public void useRouteTool(boolean useTool) {
        UseRouteToolCommand useRouteToolCommand = new UseRouteToolCommand(useTool);
        mViewCommands.beforeApply(useRouteToolCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.useRouteTool(useTool);
        }

        mViewCommands.afterApply(useRouteToolCommand);
    }

    public class UseRouteToolCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final boolean isChecked;

        UseRouteToolCommand(boolean isChecked) {
            super("useRouteTool", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.useRouteTool(isChecked);
        }
    }

    @Override
    public void showWayBufferZone(boolean useTool) {
        ShowWayBufferZoneCommand showWayBufferZoneCommand = new ShowWayBufferZoneCommand(useTool);
        mViewCommands.beforeApply(showWayBufferZoneCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.showWayBufferZone(useTool);
        }

        mViewCommands.afterApply(showWayBufferZoneCommand);
    }

    public class ShowWayBufferZoneCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final boolean isChecked;

        ShowWayBufferZoneCommand(boolean isChecked) {
            super("showWayBufferZone", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.showWayBufferZone(isChecked);
        }
    }

    /**
     * Uses a different command class from showWayBufferZone, so both flags can be queued at once.
     * They are replayed in the order in which each was last set.
     */
    @Override
    public void showWayBufferZoneFromBubble(boolean useTool) {
        ShowWayBufferZoneFromBubbleCommand showWayBufferZoneFromBubbleCommand = new ShowWayBufferZoneFromBubbleCommand(useTool);
        mViewCommands.beforeApply(showWayBufferZoneFromBubbleCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.showWayBufferZoneFromBubble(useTool);
        }

        mViewCommands.afterApply(showWayBufferZoneFromBubbleCommand);
    }

    public class ShowWayBufferZoneFromBubbleCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final boolean isChecked;

        ShowWayBufferZoneFromBubbleCommand(boolean isChecked) {
            super("showWayBufferZoneFromBubble", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.showWayBufferZoneFromBubble(isChecked);
        }
    }

    @Override
    public void useWayTool(boolean useTool) {
        UseWayToolCommand useWayToolCommand = new UseWayToolCommand(useTool);
        mViewCommands.beforeApply(useWayToolCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.useWayTool(useTool);
        }

        mViewCommands.afterApply(useWayToolCommand);
    }

    public class UseWayToolCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final boolean isChecked;

        UseWayToolCommand(boolean isChecked) {
            super("useWayTool", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.useWayTool(isChecked);
        }
    }

    /**
     * Carries no data and uses SkipStrategy, so it acts only on the views attached when it is
     * called and is not replayed.
     */
    @Override
    public void selectRouteType() {
        SelectRouteTypeCommand selectRouteTypeCommand = new SelectRouteTypeCommand();
        mViewCommands.beforeApply(selectRouteTypeCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.selectRouteType();
        }

        mViewCommands.afterApply(selectRouteTypeCommand);
    }

    public class SelectRouteTypeCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        SelectRouteTypeCommand() {
            super("selectRouteType", SkipStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.selectRouteType();
        }
    }

    /**
     * SkipStrategy keeps one-off messages from being shown again when a view reattaches. A message
     * sent while no view is attached is dropped.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.showMessage(message);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest call, whatever its position. checkRouteTool(0,
     * true) followed by checkRouteTool(2, true) leaves only the position 2 command for replay, and
     * the earlier position is not restored.
     */
    @Override
    public void checkRouteTool(int position, boolean isChecked) {
        CheckRouteToolCommand checkRouteToolCommand = new CheckRouteToolCommand(position, isChecked);
        mViewCommands.beforeApply(checkRouteToolCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.checkRouteTool(position, isChecked);
        }

        mViewCommands.afterApply(checkRouteToolCommand);
    }

    /**
     * position and isChecked are replayed together exactly as last passed.
     */
    public class CheckRouteToolCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final int position;
        public final boolean isChecked;

        CheckRouteToolCommand(int position, boolean isChecked) {
            super("checkRouteTool", AddToEndSingleStrategy.class);
            this.position = position;
            this.isChecked = isChecked;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.checkRouteTool(position, isChecked);
        }
    }

    /**
     * The latest visibility flag is queued, so a view attached while routing is in progress still
     * gets showRouteProgress(true). After a false call, only the false is kept.
     */
    @Override
    public void showRouteProgress(boolean show) {
        ShowRouteProgressCommand showRouteProgressCommand = new ShowRouteProgressCommand(show);
        mViewCommands.beforeApply(showRouteProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.showRouteProgress(show);
        }

        mViewCommands.afterApply(showRouteProgressCommand);
    }

    public class ShowRouteProgressCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final boolean visible;

        ShowRouteProgressCommand(boolean visible) {
            super("showRouteProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.showRouteProgress(visible);
        }
    }

    /**
     * stringId is passed through as an int and stored as id. With SkipStrategy the name is shown
     * only on the views attached at the time of the call and is not replayed.
     */
    @Override
    public void showRoadToolName(int stringId) {
        ShowRoadToolNameCommand showRoadToolNameCommand = new ShowRoadToolNameCommand(stringId);
        mViewCommands.beforeApply(showRoadToolNameCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view : mViews) {
            view.showRoadToolName(stringId);
        }

        mViewCommands.afterApply(showRoadToolNameCommand);
    }

    public class ShowRoadToolNameCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView> {
        public final int id;

        ShowRoadToolNameCommand(int id) {
            super("showRoadToolName", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView view) {
            view.showRoadToolName(id);
        }
    }
}

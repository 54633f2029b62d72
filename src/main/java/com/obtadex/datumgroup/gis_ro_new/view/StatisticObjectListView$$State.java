/*
 * Records every call made on a statistics object list screen and passes it on to each attached
 * view, so a view that attaches later can be brought back to the right state. Each interface
 * method builds a command object and lets the command queue apply that command's strategy with
 * beforeApply. It then returns if no view is attached, or calls the same method on every view in
 * mViews and finishes with afterApply. The command classes at the end carry the arguments and a
 * tag, and their apply method replays the call on one view. The tag and strategy class decide
 * whether and how a command stays in the queue.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;

import java.util.List;

public class StatisticObjectListView$$State extends MvpViewState<StatisticObjectListView> implements StatisticObjectListView {

    @Override
    public void setProgressVisibility(boolean visibility) {
        // The command is built before any view is checked, so the call is recorded even when
        // nothing is attached to receive it.
        SetProgressVisibilityCommand command = new SetProgressVisibilityCommand(visibility);
        // beforeApply runs the strategy against the queue first. Under AddToEndSingleStrategy, any
        // earlier command with the tag "setProgressVisibility" is dropped and this one goes to the
        // end. Calling true and then false leaves only false to replay.
        this.mViewCommands.beforeApply(command);

        // With no view attached the call stops here and afterApply is never reached. Only what
        // beforeApply left in the queue survives, and it is replayed when a view attaches.
        if(this.hasNotView()) {
            return;
        }

        // Every attached view gets the same arguments, in the order mViews yields them.
        for(StatisticObjectListView view : this.mViews) {
            view.setProgressVisibility(visibility);
        }

        // afterApply lets the strategy adjust the queue once the views have handled the call.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setSaveProgressVisibility(boolean visibility) {
        SetSaveProgressVisibilityCommand command = new SetSaveProgressVisibilityCommand(visibility);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.setSaveProgressVisibility(visibility);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setShowProgressVisibility(boolean visibility) {
        SetShowProgressVisibilityCommand command = new SetShowProgressVisibilityCommand(visibility);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.setShowProgressVisibility(visibility);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndStrategy, so each call is appended and none replaces another. Three page loads
     * leave three commands, and a view that attaches later gets all three lists in order, each
     * with its own firstAdd flag.
     */
    @Override
    public void setObjectList(List<Record> recordList, boolean firstAdd) {
        SetObjectListCommand command = new SetObjectListCommand(recordList, firstAdd);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.setObjectList(recordList, firstAdd);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * allCount is a boxed Integer and is passed through unchanged, so a null reaches the views and
     * the stored command as null.
     */
    @Override
    public void setRecordsCount(Integer allCount) {
        SetRecordsCountCommand command = new SetRecordsCountCommand(allCount);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.setRecordsCount(allCount);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy, so the call is not kept for replay. If no view is attached at the time,
     * the request is lost.
     */
    @Override
    public void showObjectInfo(int layerType, String objectId) {
        ShowObjectInfoCommand command = new ShowObjectInfoCommand(layerType, objectId);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.showObjectInfo(layerType, objectId);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.showErrorMessage(message);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Also uses SkipStrategy: the map request reaches only views attached at this moment.
     */
    @Override
    public void showOnMap(int layerType, String geoJson) {
        ShowOnMapCommand command = new ShowOnMapCommand(layerType, geoJson);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticObjectListView view : this.mViews) {
            view.showOnMap(layerType, geoJson);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The layerType argument is stored under the name tableId. apply passes it back to showOnMap
     * in the same position, so the value is unchanged on replay.
     */
    public class ShowOnMapCommand extends ViewCommand<StatisticObjectListView> {
        public final int tableId;
        public final String geoJson;

        ShowOnMapCommand(int tableId, String geoJson) {
            super("showOnMap", SkipStrategy.class);
            this.tableId = tableId;
            this.geoJson = geoJson;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.showOnMap(this.tableId, this.geoJson);
        }
    }

    /**
     * Tagged with SkipStrategy, so an error message shown while views are attached is not shown
     * again when a view attaches later.
     */
    public class ShowErrorMessageCommand extends ViewCommand<StatisticObjectListView> {
        public final String msg;

        ShowErrorMessageCommand(String msg) {
            super("showErrorMessage", SkipStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.showErrorMessage(this.msg);
        }
    }

    public class ShowObjectInfoCommand extends ViewCommand<StatisticObjectListView> {
        public final int tableId;
        public final String objectId;

        ShowObjectInfoCommand(int tableId, String objectId) {
            super("showObjectInfo", SkipStrategy.class);
            this.tableId = tableId;
            this.objectId = objectId;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.showObjectInfo(this.tableId, this.objectId);
        }
    }

    /**
     * Under AddToEndSingleStrategy only the latest count stays queued, so a reattached view sees
     * only the most recent total.
     */
    public class SetRecordsCountCommand extends ViewCommand<StatisticObjectListView> {
        public final Integer count;

        SetRecordsCountCommand(Integer count) {
            super("setRecordsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.setRecordsCount(this.count);
        }
    }

    /**
     * Holds the list reference given to setObjectList rather than its contents at call time. If
     * the list changes later, a replay shows the changed list.
     */
    public class SetObjectListCommand extends ViewCommand<StatisticObjectListView> {
        public final List<Record> list;
        public final boolean firstAdd;

        SetObjectListCommand(List<Record> list, boolean firstAdd) {
            super("setObjectList", AddToEndStrategy.class);
            this.list = list;
            this.firstAdd = firstAdd;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.setObjectList(this.list, this.firstAdd);
        }
    }

    /**
     * The three visibility commands use different tags, so each keeps its own latest value in the
     * queue and none replaces another.
     */
    public class SetShowProgressVisibilityCommand extends ViewCommand<StatisticObjectListView> {
        public final boolean visibility;

        SetShowProgressVisibilityCommand(boolean visibility) {
            super("setShowProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.setShowProgressVisibility(this.visibility);
        }
    }

    public class SetSaveProgressVisibilityCommand extends ViewCommand<StatisticObjectListView> {
        public final boolean visibility;

        SetSaveProgressVisibilityCommand(boolean visibility) {
            super("setSaveProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.setSaveProgressVisibility(this.visibility);
        }
    }

    /**
     * The tag "setProgressVisibility" is what AddToEndSingleStrategy matches on, so it must stay
     * the same as the method name that other calls use.
     */
    public class SetProgressVisibilityCommand extends ViewCommand<StatisticObjectListView> {
        public final boolean visibility;

        SetProgressVisibilityCommand(boolean visibility) {
            super("setProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(StatisticObjectListView mvpView) {
            mvpView.setProgressVisibility(this.visibility);
        }
    }
}

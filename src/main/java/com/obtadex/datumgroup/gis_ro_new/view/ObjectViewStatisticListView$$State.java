/*
 * Records each call a presenter makes on ObjectViewStatisticListView as a ViewCommand, forwards
 * the call to every attached view, and keeps a command queue so that a view attached later can be
 * brought to the same state. Each public method follows the same order: build the command, let
 * mViewCommands.beforeApply apply that command's strategy to the queue, return early when no view
 * is attached, call the same method on each view in mViews, then call afterApply. The strategy
 * class passed to each command's constructor decides what stays queued. AddToEndSingle keeps only
 * the latest call with a given tag, AddToEnd keeps every call, and Skip keeps none.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Stands between presenter and views: the presenter calls this object as if it were the view, and
 * the MvpViewState base owns mViews and mViewCommands, which all methods below share.
 */
public class ObjectViewStatisticListView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> implements com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView {

    @Override
    public void setProgressVisibility(boolean visibility) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetProgressVisibilityCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetProgressVisibilityCommand(visibility);
        // The queue is updated before the early return, so a call made while no view is attached
        // is still kept for replay, as far as its strategy allows.
        mViewCommands.beforeApply(command);

        // With no view attached nothing is forwarded now. A queued command reaches a view only
        // when one attaches and the queue is replayed to it.
        if(hasNotView()) return;

        // Every attached view receives the same argument, one after another in mViews order.
        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.setProgressVisibility(visibility);
        }

        // Lets the strategy act after the views have run the command. The early return above skips
        // this step, so it never runs for a call made with no view attached.
        mViewCommands.afterApply(command);

    }

    /**
     * Holds the flag so that setProgressVisibility can be replayed. The tag
     * "setProgressVisibility" with AddToEndSingle keeps only the newest value: calls with true and
     * then false leave just false in the queue.
     */
    public class SetProgressVisibilityCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final boolean visibility;

        SetProgressVisibilityCommand(boolean visibility) {
            super("setProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.setProgressVisibility(visibility);

        }
    }


    /**
     * Same flow as setProgressVisibility, but under its own tag, so replacing one of the two flags
     * in the queue never removes the other.
     */
    @Override
    public void setShowProgressVisibility(boolean visibility) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetShowProgressVisibilityCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetShowProgressVisibilityCommand(visibility);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.setShowProgressVisibility(visibility);
        }

        mViewCommands.afterApply(command);

    }

    public class SetShowProgressVisibilityCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final boolean visibility;

        SetShowProgressVisibilityCommand(boolean visibility) {
            super("setShowProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.setShowProgressVisibility(visibility);

        }
    }


    @Override
    public void showPrintProgress(boolean show) {
        // The argument show is stored in the command field shown and passed back unchanged on
        // replay.
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowPrintProgressCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowPrintProgressCommand(show);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.showPrintProgress(show);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * AddToEndSingle under "showPrintProgress": a view attached later sees only the last requested
     * state.
     */
    public class ShowPrintProgressCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final boolean shown;

        ShowPrintProgressCommand(boolean shown) {
            super("showPrintProgress", AddToEndSingleStrategy.class);
            this.shown = shown;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.showPrintProgress(shown);

        }
    }


    /**
     * AddToEnd keeps every batch. After three calls, a newly attached view receives all three in
     * call order, each with its own firstAdd flag, so it can rebuild the list the same way.
     */
    @Override
    public void addObjectList(java.util.List<Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result>> features, boolean firstAdd) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.AddObjectListCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.AddObjectListCommand(features, firstAdd);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.addObjectList(features, firstAdd);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * The list is stored by reference, not copied, so changes made to it after the call are
     * visible when the command is replayed.
     */
    public class AddObjectListCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final java.util.List<Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result>> list;
        public final boolean firstAdd;

        AddObjectListCommand(java.util.List<Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result>> list, boolean firstAdd) {
            super("addObjectList", AddToEndStrategy.class);
            this.list = list;
            this.firstAdd = firstAdd;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.addObjectList(list, firstAdd);

        }
    }


    /**
     * Only the newest count is replayed. For example, setObjectsCount(10) followed by
     * setObjectsCount(25) leaves a single command with 25.
     */
    @Override
    public void setObjectsCount(int count) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetObjectsCountCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetObjectsCountCommand(count);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.setObjectsCount(count);
        }

        mViewCommands.afterApply(command);

    }

    public class SetObjectsCountCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final int count;

        SetObjectsCountCommand(int count) {
            super("setObjectsCount", AddToEndSingleStrategy.class);
            this.count = count;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.setObjectsCount(count);

        }
    }


    /**
     * SkipStrategy never queues this call, so when no view is attached the request is lost and is
     * not shown after a later attach.
     */
    @Override
    public void showObjectInfo(int layerIndex, java.lang.String objectId) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowObjectInfoCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowObjectInfoCommand(layerIndex, objectId);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.showObjectInfo(layerIndex, objectId);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Field tableId receives the layerIndex argument and passes it back unchanged in apply.
     */
    public class ShowObjectInfoCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final int tableId;
        public final java.lang.String objectId;

        ShowObjectInfoCommand(int tableId, java.lang.String objectId) {
            super("showObjectInfo", SkipStrategy.class);
            this.tableId = tableId;
            this.objectId = objectId;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.showObjectInfo(tableId, objectId);

        }
    }


    /**
     * Also SkipStrategy: an error raised while no view is attached is dropped, and a re-attached
     * view does not show old errors again.
     */
    @Override
    public void showErrorMessage(java.lang.String error) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowErrorMessageCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowErrorMessageCommand(error);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.showErrorMessage(error);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowErrorMessageCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final java.lang.String msg;

        ShowErrorMessageCommand(java.lang.String msg) {
            super("showErrorMessage", SkipStrategy.class);
            this.msg = msg;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.showErrorMessage(msg);

        }
    }


    /**
     * SkipStrategy: the map request goes only to views attached at call time and is never
     * replayed.
     */
    @Override
    public void showOnMap(int layerIndex, java.lang.String tableId, java.lang.String downloadUrl, int type, java.lang.String tableName, java.lang.String districtName, java.lang.String mode) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowOnMapCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowOnMapCommand(layerIndex, tableId, downloadUrl, type, tableName, districtName, mode);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.showOnMap(layerIndex, tableId, downloadUrl, type, tableName, districtName, mode);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Fields keep the seven arguments in call order: tableId holds layerIndex, objectId the
     * tableId, geoJson the downloadUrl, count the type, tableName and districtName their own
     * values, and spatialType the mode. apply passes them back in the same order, so the view gets
     * exactly what was passed.
     */
    public class ShowOnMapCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final int tableId;
        public final java.lang.String objectId;
        public final java.lang.String geoJson;
        public final int count;
        public final java.lang.String tableName;
        public final java.lang.String districtName;
        public final java.lang.String spatialType;

        ShowOnMapCommand(int tableId, java.lang.String objectId, java.lang.String geoJson, int count, java.lang.String tableName, java.lang.String districtName, java.lang.String spatialType) {
            super("showOnMap", SkipStrategy.class);
            this.tableId = tableId;
            this.objectId = objectId;
            this.geoJson = geoJson;
            this.count = count;
            this.tableName = tableName;
            this.districtName = districtName;
            this.spatialType = spatialType;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.showOnMap(tableId, objectId, geoJson, count, tableName, districtName, spatialType);

        }
    }


    /**
     * AddToEnd keeps every toggle. For example, true, false, true all replay in order and leave
     * the button visible, and the queue grows by one command per call.
     */
    @Override
    public void showOnMapButtonVisibility(boolean visibility) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowOnMapButtonVisibilityCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.ShowOnMapButtonVisibilityCommand(visibility);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.showOnMapButtonVisibility(visibility);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowOnMapButtonVisibilityCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final boolean visibility;

        ShowOnMapButtonVisibilityCommand(boolean visibility) {
            super("showOnMapButtonVisibility", AddToEndStrategy.class);
            this.visibility = visibility;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.showOnMapButtonVisibility(visibility);

        }
    }


    /**
     * AddToEndSingle: after a re-attach, only the last requested dialog state is restored.
     */
    @Override
    public void setSaveDialogVisibility(boolean visibility) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetSaveDialogVisibilityCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetSaveDialogVisibilityCommand(visibility);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.setSaveDialogVisibility(visibility);
        }

        mViewCommands.afterApply(command);

    }

    public class SetSaveDialogVisibilityCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final boolean visibility;

        SetSaveDialogVisibilityCommand(boolean visibility) {
            super("setSaveDialogVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.setSaveDialogVisibility(visibility);

        }
    }


    /**
     * Same pattern as setSaveDialogVisibility, under its own tag, so the dialog flag and the
     * progress flag are each replaced independently.
     */
    @Override
    public void setSaveProgressVisibility(boolean visibility) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetSaveProgressVisibilityCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State.SetSaveProgressVisibilityCommand(visibility);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView view : mViews) {
            view.setSaveProgressVisibility(visibility);
        }

        mViewCommands.afterApply(command);

    }

    public class SetSaveProgressVisibilityCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView> {
        public final boolean visibility;

        SetSaveProgressVisibilityCommand(boolean visibility) {
            super("setSaveProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView mvpView) {
            mvpView.setSaveProgressVisibility(visibility);

        }
    }

}

/*
 * Queues AreaOfDutyView calls as commands and forwards them to attached views, so a view that
 * attaches later is rebuilt from the queue. Progress visibility, error message and item list each
 * keep only their latest call. That limits the queue to one command of each of those kinds,
 * ordered by when each kind was last called. Object info is not stored and reaches only views that
 * are attached when it is called.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class AreaOfDutyView$$State extends MvpViewState<AreaOfDutyView> implements AreaOfDutyView
{
    @Override
    public void setLoadingProgressVisibility(boolean visibility) {
        SetLoadingProgressVisibilityCommand setLoadingProgressVisibilityCommand = new SetLoadingProgressVisibilityCommand(visibility);
        // The command is queued before the view check. For calls with true and then false, only
        // the false command remains, so an attaching view receives just false.
        mViewCommands.beforeApply(setLoadingProgressVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (AreaOfDutyView areaOfDutyView : mViews) {
            areaOfDutyView.setLoadingProgressVisibility(visibility);
        }

        mViewCommands.afterApply(setLoadingProgressVisibilityCommand);
    }

    @Override
    public void showErrorMessage(String error) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(error);
        // Only the latest error stays queued, and later calls of other kinds do not remove it. An
        // attaching view therefore receives this message until another showErrorMessage call
        // replaces it.
        mViewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AreaOfDutyView areaOfDutyView : mViews) {
            areaOfDutyView.showErrorMessage(error);
        }

        mViewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void setItems(List<String> data) {
        SetItemsCommand setItemsCommand = new SetItemsCommand(data);
        // A new list replaces the queued list instead of adding to it, so replay sends one list.
        mViewCommands.beforeApply(setItemsCommand);

        if (hasNotView()) {
            return;
        }

        for (AreaOfDutyView areaOfDutyView : mViews) {
            areaOfDutyView.setItems(data);
        }

        mViewCommands.afterApply(setItemsCommand);
    }

    @Override
    public void showObjectInfo(int tableId, String objectId) {
        ShowObjectInfoCommand showObjectInfoCommand = new ShowObjectInfoCommand(tableId, objectId);
        // Under SkipStrategy a request made with no attached view is dropped, and a later attach
        // does not repeat it.
        mViewCommands.beforeApply(showObjectInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (AreaOfDutyView areaOfDutyView : mViews) {
            areaOfDutyView.showObjectInfo(tableId, objectId);
        }

        mViewCommands.afterApply(showObjectInfoCommand);
    }

    public class SetLoadingProgressVisibilityCommand extends ViewCommand<AreaOfDutyView> {
        public final boolean visibility;

        SetLoadingProgressVisibilityCommand(boolean visibility)
        {
            super("setLoadingProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(AreaOfDutyView mvpView)
        {
            mvpView.setLoadingProgressVisibility(visibility);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<AreaOfDutyView> {
        public final String msg;

        ShowErrorMessageCommand(String msg)
        {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(AreaOfDutyView mvpView)
        {
            mvpView.showErrorMessage(msg);
        }
    }

    public class SetItemsCommand extends ViewCommand<AreaOfDutyView> {
        public final List<String> list;

        SetItemsCommand(List<String> list)
        {
            super("setItems", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(AreaOfDutyView mvpView)
        {
            mvpView.setItems(list);
        }
    }

    /**
     * Holds both arguments so that apply can repeat the two-argument call; under SkipStrategy,
     * apply runs only through the live loop above.
     */
    public class ShowObjectInfoCommand extends ViewCommand<AreaOfDutyView> {
        public final int tableId;
        public final String objectId;

        ShowObjectInfoCommand(int tableId, String objectId)
        {
            super("showObjectInfo", SkipStrategy.class);
            this.tableId = tableId;
            this.objectId = objectId;
        }

        @Override
        public void apply(AreaOfDutyView mvpView)
        {
            mvpView.showObjectInfo(tableId, objectId);
        }
    }
}

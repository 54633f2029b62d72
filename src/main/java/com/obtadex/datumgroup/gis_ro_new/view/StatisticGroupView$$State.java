/*
 * Queues statistic-group screen calls and forwards each one to every attached view. Loading, hide,
 * group headers and errors are each kept as the latest of their kind and replayed when a view
 * attaches. showList is only delivered live.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.ArrayList;

public class StatisticGroupView$$State extends MvpViewState<StatisticGroupView> implements StatisticGroupView {

    @Override
    public void showLoading() {
        // AddToEndSingle replaces only an earlier show-loading command; any hide-loading command
        // stays in the queue, so the order of the last show and hide decides the replayed state.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if ( hasNotView() ) return;

        for (StatisticGroupView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if ( hasNotView() ) return;

        for (StatisticGroupView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void addGroups(ArrayList<Group> headers) {
        // The headers list is kept by reference, so a reattached view gets the most recent list
        // object, including any later changes to it.
        AddGroupsCommand addGroupsCommand = new AddGroupsCommand(headers);
        mViewCommands.beforeApply(addGroupsCommand);

        if ( hasNotView() ) return;

        for (StatisticGroupView view : mViews) {
            view.addGroups(headers);
        }

        mViewCommands.afterApply(addGroupsCommand);
    }

    @Override
    public void showError(String msg) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(msg);
        mViewCommands.beforeApply(showErrorCommand);

        if ( hasNotView() ) return;

        for (StatisticGroupView view : mViews) {
            view.showError(msg);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showList(String title, ArrayList<TableSimpleModel> data) {
        // Both title and data go into one command; with SkipStrategy it is not stored, so a
        // detached screen misses this list.
        ShowListCommand showListCommand = new ShowListCommand(title, data);
        mViewCommands.beforeApply(showListCommand);

        if ( hasNotView() ) return;

        for (StatisticGroupView view : mViews) {
            view.showList(title, data);
        }

        mViewCommands.afterApply(showListCommand);
    }

    /**
     * Every command here except showList uses AddToEndSingleStrategy, in line with the annotation
     * on the StatisticGroupView interface.
     */
    public class ShowLoadingCommand extends ViewCommand<StatisticGroupView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StatisticGroupView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<StatisticGroupView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StatisticGroupView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class AddGroupsCommand extends ViewCommand<StatisticGroupView> {
        public final ArrayList<Group> headers;

        AddGroupsCommand(ArrayList<Group> headers) {
            super("addGroups", AddToEndSingleStrategy.class);
            this.headers = headers;
        }

        @Override
        public void apply(StatisticGroupView mvpView) {
            mvpView.addGroups(headers);
        }
    }

    public class ShowErrorCommand extends ViewCommand<StatisticGroupView> {
        public final String msg;

        ShowErrorCommand(String msg) {
            super("showError", AddToEndSingleStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(StatisticGroupView mvpView) {
            mvpView.showError(msg);
        }
    }

    public class ShowListCommand extends ViewCommand<StatisticGroupView> {
        public final String name;
        /**
         * Stores the title under the name field; apply passes it back as the title argument.
         */
        public final ArrayList<TableSimpleModel> list;

        ShowListCommand(String name, ArrayList<TableSimpleModel> list) {
            // The skip strategy follows the method-level annotation, which overrides the
            // interface-wide default.
            super("showList", SkipStrategy.class);
            this.name = name;
            this.list = list;
        }

        @Override
        public void apply(StatisticGroupView mvpView) {
            mvpView.showList(name, list);
        }
    }
}

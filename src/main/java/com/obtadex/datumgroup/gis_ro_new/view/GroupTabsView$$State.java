/*
 * Wraps each GroupTabsView call in a command, passes it through Moxy's command queue, and forwards
 * it to all attached views. addGroups, showError, showLoading and hideLoading are stored one per
 * tag and replayed when a view attaches. showList and showUserLayers use SkipStrategy and reach
 * only views attached at the time of the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupTabsView$$State extends MvpViewState<GroupTabsView> implements GroupTabsView {
    @Override
    public void addGroups(List<Group> groupList) {
        GroupTabsView$$State.AddGroupsCommand command = new GroupTabsView$$State.AddGroupsCommand(groupList);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((GroupTabsView)iterator.next()).addGroups(groupList)) {
                ;
            }

            // afterApply runs only when a view is attached; with AddToEndSingleStrategy the
            // command was already stored by beforeApply, so it stays queued either way.
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String msg) {
        GroupTabsView$$State.ShowErrorCommand command = new GroupTabsView$$State.ShowErrorCommand(msg);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((GroupTabsView)iterator.next()).showError(msg)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        GroupTabsView$$State.ShowLoadingCommand command = new GroupTabsView$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((GroupTabsView)iterator.next()).showLoading()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        GroupTabsView$$State.HideLoadingCommand command = new GroupTabsView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((GroupTabsView)iterator.next()).hideLoading()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showList(String table, ArrayList<TableSimpleModel> simpleItemList) {
        GroupTabsView$$State.ShowListCommand command = new GroupTabsView$$State.ShowListCommand(table, simpleItemList);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((GroupTabsView)iterator.next()).showList(table, simpleItemList)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showUserLayers() {
        GroupTabsView$$State.ShowUserLayersCommand command = new GroupTabsView$$State.ShowUserLayersCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((GroupTabsView)iterator.next()).showUserLayers()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public class ShowUserLayersCommand extends ViewCommand<GroupTabsView> {
        ShowUserLayersCommand() {
            super("showUserLayers", SkipStrategy.class);
        }

        public void apply(GroupTabsView mvpView) {
            mvpView.showUserLayers();
        }
    }

    /**
     * The constructor takes the arguments as name and items, and apply passes them back in the
     * same order as showList(table, simpleItemList).
     */
    public class ShowListCommand extends ViewCommand<GroupTabsView> {
        public final String name;
        public final ArrayList<TableSimpleModel> items;

        ShowListCommand(String name, ArrayList<TableSimpleModel> items) {
            super("showList", SkipStrategy.class);
            this.name = name;
            this.items = items;
        }

        public void apply(GroupTabsView mvpView) {
            mvpView.showList(this.name, this.items);
        }
    }

    /**
     * This command and ShowLoadingCommand carry no data, so the strategy tells them apart only by
     * their tag strings.
     */
    public class HideLoadingCommand extends ViewCommand<GroupTabsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(GroupTabsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GroupTabsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(GroupTabsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand<GroupTabsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void apply(GroupTabsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * apply hands the stored group list to any view attaching after addGroups, so that view still
     * receives the groups.
     */
    public class AddGroupsCommand extends ViewCommand<GroupTabsView> {
        public final List<Group> groups;

        AddGroupsCommand(List<Group> groups) {
            super("addGroups", AddToEndSingleStrategy.class);
            this.groups = groups;
        }

        public void apply(GroupTabsView mvpView) {
            mvpView.addGroups(this.groups);
        }
    }
}

/*
 * Forwards presenter calls to attached FilterView screens, routing each through Moxy's command
 * queue first. Only setAttributes and showError are kept: AddToEndSingleStrategy stores the latest
 * command per tag. A screen that attaches later therefore gets the most recent attribute list and
 * error message, in the order they were last issued. The update, apply, loading and addFilterMenu
 * calls use SkipStrategy and reach only views attached at the moment of the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;

import java.util.Iterator;
import java.util.List;

public class FilterView$$State extends MvpViewState<FilterView> implements FilterView {
    @Override
    public void setAttributes(List<FilterItem> list) {
        FilterView$$State.SetAttributesCommand command = new FilterView$$State.SetAttributesCommand(list);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            // Each attached view gets the same list reference; the loop body is empty because the
            // call is made in the update clause.
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).setAttributes(list)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String msg) {
        FilterView$$State.ShowErrorCommand command = new FilterView$$State.ShowErrorCommand(msg);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).showError(msg)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void loading(int visibility) {
        FilterView$$State.LoadingCommand command = new FilterView$$State.LoadingCommand(visibility);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).loading(visibility)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void update(int position) {
        FilterView$$State.UpdateCommand command = new FilterView$$State.UpdateCommand(position);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).update(position)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void update() {
        FilterView$$State.Update1Command command = new FilterView$$State.Update1Command();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).update()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void apply() {
        FilterView$$State.ApplyCommand command = new FilterView$$State.ApplyCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).apply()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void addFilterMenu() {
        FilterView$$State.AddFilterMenuCommand command = new FilterView$$State.AddFilterMenuCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((FilterView)iterator.next()).addFilterMenu()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public class AddFilterMenuCommand extends ViewCommand<FilterView> {
        AddFilterMenuCommand() {
            super("addFilterMenu", SkipStrategy.class);
        }

        public void apply(FilterView mvpView) {
            mvpView.addFilterMenu();
        }
    }

    public class ApplyCommand extends ViewCommand<FilterView> {
        ApplyCommand() {
            super("apply", SkipStrategy.class);
        }

        public void apply(FilterView mvpView) {
            mvpView.apply();
        }
    }

    /**
     * Separate command class for the no-argument update overload; its apply calls that overload
     * without a position.
     */
    public class Update1Command extends ViewCommand<FilterView> {
        Update1Command() {
            super("update", SkipStrategy.class);
        }

        public void apply(FilterView mvpView) {
            mvpView.update();
        }
    }

    public class UpdateCommand extends ViewCommand<FilterView> {
        public final int position;

        UpdateCommand(int position) {
            super("update", SkipStrategy.class);
            this.position = position;
        }

        public void apply(FilterView mvpView) {
            mvpView.update(this.position);
        }
    }

    public class LoadingCommand extends ViewCommand<FilterView> {
        public final int visibility;

        LoadingCommand(int visibility) {
            super("loading", SkipStrategy.class);
            this.visibility = visibility;
        }

        public void apply(FilterView mvpView) {
            mvpView.loading(this.visibility);
        }
    }

    /**
     * The message field keeps the showError argument so that a replay on a new view repeats the
     * same text.
     */
    public class ShowErrorCommand extends ViewCommand<FilterView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void apply(FilterView mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * apply replays the stored list on a newly attached view; this class and ShowErrorCommand are
     * the only commands here the queue can hold.
     */
    public class SetAttributesCommand extends ViewCommand<FilterView> {
        public final List<FilterItem> list;

        SetAttributesCommand(List<FilterItem> list) {
            super("setAttributes", AddToEndSingleStrategy.class);
            this.list = list;
        }

        public void apply(FilterView mvpView) {
            mvpView.setAttributes(this.list);
        }
    }
}

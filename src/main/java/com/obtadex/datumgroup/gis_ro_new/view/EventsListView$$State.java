/*
 * Queues and forwards EventsListView calls on behalf of a presenter. Each override builds a
 * command, queues it through mViewCommands.beforeApply, calls every attached view and ends with
 * afterApply. addEventsList uses AddToEndStrategy, so every call is kept, and the other state
 * calls keep only their latest one. showEvent uses SkipStrategy, so it reaches only views attached
 * at call time. A view attaching later is replayed the queue in call order.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;

import java.util.List;

public class EventsListView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> implements com.obtadex.datumgroup.gis_ro_new.view.EventsListView {
    @Override
    public void addEventsList(List<Event> events) {
        AddEventsListCommand addEventsListCommand = new AddEventsListCommand(events);
        // The command is queued before the view check, so pages of events added while no view is
        // attached still reach a view that attaches later.
        mViewCommands.beforeApply(addEventsListCommand);

        // When there is no view to call, the method returns early and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsListView view : mViews) {
            view.addEventsList(events);
        }

        // afterApply follows delivery to all attached views, so a strategy can treat the command
        // as applied.
        mViewCommands.afterApply(addEventsListCommand);
    }

    @Override
    public void showEvent(Event event) {
        ShowEventCommand showEventCommand = new ShowEventCommand(event);
        mViewCommands.beforeApply(showEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsListView view : mViews) {
            view.showEvent(event);
        }

        mViewCommands.afterApply(showEventCommand);
    }

    @Override
    public void showLoading(boolean shown) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(shown);
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsListView view : mViews) {
            view.showLoading(shown);
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsListView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void setFullSize(int size) {
        SetFullSizeCommand setFullSizeCommand = new SetFullSizeCommand(size);
        mViewCommands.beforeApply(setFullSizeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsListView view : mViews) {
            view.setFullSize(size);
        }

        mViewCommands.afterApply(setFullSizeCommand);
    }

    @Override
    public void setCurrentPageItemsCount(int itemsCountForPage) {
        SetCurrentPageItemsCountCommand setCurrentPageItemsCountCommand = new SetCurrentPageItemsCountCommand(itemsCountForPage);
        mViewCommands.beforeApply(setCurrentPageItemsCountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsListView view : mViews) {
            view.setCurrentPageItemsCount(itemsCountForPage);
        }

        mViewCommands.afterApply(setCurrentPageItemsCountCommand);
    }

    /**
     * AddToEndStrategy appends every call without removing earlier ones. Three calls with 20, 20
     * and 5 events replay as three addEventsList calls of 20, 20 and 5 events, in that order, each
     * list held by reference.
     */
    public class AddEventsListCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> {
        public final List<Event> events;
        AddEventsListCommand(List<Event> events) {
            super("addEventsList", AddToEndStrategy.class);
            this.events = events;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsListView mvpView) {
            mvpView.addEventsList(events);
        }
    }

    /**
     * SkipStrategy means a showEvent call made while no view is attached is lost.
     */
    public class ShowEventCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> {
        public final Event event;
        ShowEventCommand(Event event) {
            super("showEvent", SkipStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsListView mvpView) {
            mvpView.showEvent(event);
        }
    }

    /**
     * All showLoading calls share one slot. After showLoading(true) then showLoading(false), only
     * showLoading(false) is replayed to a reattached view.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> {
        public final boolean shown;
        ShowLoadingCommand(boolean shown) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsListView mvpView) {
            mvpView.showLoading(shown);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> {
        public final String message;
        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsListView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Only the most recent size is replayed. After setFullSize(40) and then setFullSize(45), a
     * reattached view receives just 45.
     */
    public class SetFullSizeCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> {
        public final int size;
        SetFullSizeCommand(int size) {
            super("setFullSize", AddToEndSingleStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsListView mvpView) {
            mvpView.setFullSize(size);
        }
    }

    /**
     * This command has its own class, separate from SetFullSizeCommand, so both values are kept
     * side by side and each call replaces only its own earlier value.
     */
    public class SetCurrentPageItemsCountCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsListView> {
        public final int itemsCountForPage;
        SetCurrentPageItemsCountCommand(int itemsCountForPage) {
            super("setCurrentPageItemsCount", AddToEndSingleStrategy.class);
            this.itemsCountForPage = itemsCountForPage;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsListView mvpView) {
            mvpView.setCurrentPageItemsCount(itemsCountForPage);
        }
    }
}

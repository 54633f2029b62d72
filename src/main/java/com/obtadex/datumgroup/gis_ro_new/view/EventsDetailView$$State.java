/*
 * Queues and forwards EventsDetailView calls on behalf of a presenter. showDetail is kept under
 * AddToEndSingleStrategy, so a view attaching later is shown the latest event. showOnMap runs
 * under SkipStrategy and reaches only views attached at call time. Both overrides queue through
 * beforeApply, call every attached view, then call afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;

public class EventsDetailView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView> implements com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView {
    @Override
    public void showDetail(Event event) {
        ShowDetailCommand showDetailCommand = new ShowDetailCommand(event);
        // Queueing before the view check lets a detached presenter's event still reach a view that
        // attaches later.
        mViewCommands.beforeApply(showDetailCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView view : mViews) {
            view.showDetail(event);
        }

        mViewCommands.afterApply(showDetailCommand);
    }

    @Override
    public void showOnMap() {
        // beforeApply keeps nothing under SkipStrategy, so a showOnMap call made with no view
        // attached has no effect.
        ShowOnMapCommand showOnMapCommand = new ShowOnMapCommand();
        mViewCommands.beforeApply(showOnMapCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView view : mViews) {
            view.showOnMap();
        }

        mViewCommands.afterApply(showOnMapCommand);
    }

    /**
     * A new showDetail call replaces the queued one, so only the latest event, held by reference,
     * is replayed.
     */
    public class ShowDetailCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView> {
        public final Event event;
        ShowDetailCommand(Event event) {
            super("showDetail", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView mvpView) {
            mvpView.showDetail(event);
        }
    }

    public class ShowOnMapCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView> {
        ShowOnMapCommand() {
            super("showOnMap", SkipStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView mvpView) {
            mvpView.showOnMap();
        }
    }
}

/*
 * Passes the presenter's bus stop list and detail requests to each attached view, queuing each one
 * first through mViewCommands. Only the latest stop list is kept for replay, while a detail
 * request reaches only the views present at the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class BusStopsView$$State extends MvpViewState<BusStopsView> implements BusStopsView {

    @Override
    public void setBusStops(List<Pair<String, String>> busStops) {
        SetBusStopsCommand setBusStopsCommand = new SetBusStopsCommand(busStops);
        mViewCommands.beforeApply(setBusStopsCommand);

        // With no view attached the stop list stays queued and is replayed on attach, but a
        // showDetail call made now is dropped, since SkipStrategy kept nothing.
        if (hasNotView()) return;

        for (BusStopsView im : mViews) {
            im.setBusStops(busStops);
        }

        mViewCommands.afterApply(setBusStopsCommand);
    }

    @Override
    public void showDetail(int tableId, String id) {
        ShowDetailCommand showDetailCommand = new ShowDetailCommand(tableId, id);
        mViewCommands.beforeApply(showDetailCommand);

        if (hasNotView()) return;

        for (BusStopsView im : mViews) {
            im.showDetail(tableId, id);
        }

        mViewCommands.afterApply(showDetailCommand);
    }

    public class SetBusStopsCommand extends ViewCommand<BusStopsView> {

        public final List<Pair<String, String>> busStops;

        SetBusStopsCommand(List<Pair<String, String>> busStops) {
            super("setBusStops", AddToEndSingleStrategy.class);
            this.busStops = busStops;
        }

        @Override
        public void apply(BusStopsView view) {
            view.setBusStops(busStops);
        }
    }

    public class ShowDetailCommand extends ViewCommand<BusStopsView> {

        /**
         * bustStopsTableId and busStopId carry the tableId and id arguments unchanged to
         * showDetail.
         */
        public final int bustStopsTableId;
        public final String busStopId;

        ShowDetailCommand(int bustStopsTableId, String busStopId) {
            super("showDetail", SkipStrategy.class);
            this.bustStopsTableId = bustStopsTableId;
            this.busStopId = busStopId;
        }

        @Override
        public void apply(BusStopsView view) {
            view.showDetail(bustStopsTableId, busStopId);
        }
    }
}

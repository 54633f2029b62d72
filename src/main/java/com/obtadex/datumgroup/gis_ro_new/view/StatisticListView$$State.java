/*
 * Forwards a request to show the statistics for a type and id to the attached views. The request
 * is never queued, so it is lost when no view is attached.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class StatisticListView$$State extends MvpViewState<StatisticListView> implements StatisticListView {

    @Override
    public void showStats(String type, int id) {
        // Both the type string and the int id are captured, though the queue does not keep this
        // command.
        ShowStatsCommand showStatsCommand = new ShowStatsCommand(type, id);
        mViewCommands.beforeApply(showStatsCommand);

        if ( hasNotView() ) return;

        for (StatisticListView view : mViews) {
            view.showStats(type, id);
        }

        mViewCommands.afterApply(showStatsCommand);
    }

    public class ShowStatsCommand extends ViewCommand<StatisticListView> {
        public final String name;
        public final int id;

        ShowStatsCommand(String name, int id) {
            // The type argument is stored as name; apply passes it back in the same position, so
            // the order of the arguments is kept.
            super("showStats", SkipStrategy.class);
            this.name = name;
            this.id = id;
        }

        @Override
        public void apply(StatisticListView mvpView) {
            mvpView.showStats(name, id);
        }
    }
}

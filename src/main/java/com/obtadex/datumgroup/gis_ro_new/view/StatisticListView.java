/*
 * Contract for a list screen that opens statistics for a given type and id, delivered only live.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface StatisticListView extends MvpView {

    @StateStrategyType(value = SkipStrategy.class)
    void showStats(String type, int id);
}

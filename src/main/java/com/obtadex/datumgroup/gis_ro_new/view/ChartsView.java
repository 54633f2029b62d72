/*
 * Declares the calls a presenter can make on the charts screen, with a queueing strategy on each
 * one. These annotations must agree with the strategy classes hard-wired in ChartsView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface ChartsView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showTables(List<String> tables);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAttributes(List<String> attributes);

    /**
     * One-shot: a message is shown once and never replayed after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessage(String message);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(int visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showCharts(List<Pair<String, Integer>> chartData);
}

/*
 * Declares the bus stop screen's view calls and how each one is kept for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * This interface-level strategy covers setBusStops; showDetail overrides it with SkipStrategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface BusStopsView extends MvpView {

    void setBusStops (List<Pair<String, String>> busStops);

    @StateStrategyType(value = SkipStrategy.class)
    void showDetail (int tableId, String id);

}

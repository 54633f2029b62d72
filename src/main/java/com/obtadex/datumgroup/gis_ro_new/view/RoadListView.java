/*
 * Declares the view calls of the road list screen. The road map, error and loading calls are kept
 * for replay with one entry per call kind. showOnMap uses SkipStrategy, so it reaches only the
 * views attached when it is called.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer;

import java.util.HashMap;
import java.util.List;

public interface RoadListView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addRoads(HashMap<String, List<RoadKilometer>> list);


    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);


    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();


    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();


    @StateStrategyType(SkipStrategy.class)
    void showOnMap(RoadKilometer roadKilometer);
}

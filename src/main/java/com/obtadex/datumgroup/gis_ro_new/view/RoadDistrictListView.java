/*
 * Declares what a presenter can tell the road district list screen. Each annotation picks how the
 * matching command is kept in RoadDistrictListView$$State for replay, and showRoads is the only
 * call that is not replayed to a view attached later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface RoadDistrictListView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addRoadDistrict(List<String> list);


    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);


    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();


    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();


    @StateStrategyType(SkipStrategy.class)
    void showRoads(String districtName);
}

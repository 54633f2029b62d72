/*
 * Declares the calls a statistics screen accepts. Every method replays its latest call under the
 * type-level AddToEndSingleStrategy, except showObjectList, which is skipped and not replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.District;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface StatisticView extends MvpView {

    void setDistrictsName(List<String> districts);
    void setDistricts(List<District> districts);
    void setTypes(List<String> layers);
    void showCharts(List<Pair<String, Float>> valueList);

    void hideType();
    void setLoadingProgress(boolean visibility);
    /**
     * Falls under the type-level default, so the last error stays queued and is replayed.
     */
    void showError(String error);
    void changeChartsView();

    void updateAttributes();

    /**
     * The fragment is handed over only to views attached at call time.
     */
    @StateStrategyType(SkipStrategy.class)
    void showObjectList(StatisticObjectListFragment fragment);
}

/*
 * Declares the calls a statistics object list screen accepts. The type-level
 * AddToEndSingleStrategy applies to every method that has no annotation of its own.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface StatisticObjectListView extends MvpView {

    void setProgressVisibility(boolean visibility);
    void setSaveProgressVisibility(boolean visibility);
    void setShowProgressVisibility(boolean visibility);
    /**
     * Overrides the default so that every page of records is kept and replayed, not just the last
     * one.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void setObjectList(List<Record> recordList, boolean firstAdd);
    void setRecordsCount(Integer allCount);

    /**
     * Navigation to object details is a one-time action and is not replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showObjectInfo(int layerType, String objectId);
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(String message);
    @StateStrategyType(SkipStrategy.class)
    void showOnMap(int layerType, String geoJson);

}

/*
 * Declares what a presenter can ask the statistic list screen to do, and through StateStrategyType
 * decides which calls are kept for replay. The type-level AddToEndSingle covers the methods that
 * carry no annotation of their own, AddToEnd keeps every call, and Skip keeps none.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ObjectViewStatisticListView extends MvpView {

    void setProgressVisibility(boolean visibility);

    void setShowProgressVisibility(boolean visibility);

    void showPrintProgress(boolean show);

    /**
     * Every batch is kept so that a re-attached view can rebuild the whole list.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void addObjectList(List<Pair<String, TableFeatures.Result>> features, boolean firstAdd);

    void setObjectsCount(int count);

    /**
     * One-off navigation actions like this are not replayed after a re-attach.
     */
    @StateStrategyType(SkipStrategy.class)
    void showObjectInfo(int layerIndex, String objectId);

    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(String error);

    @StateStrategyType(AddToEndStrategy.class)
    void showOnMapButtonVisibility(boolean visibility);

    @StateStrategyType(SkipStrategy.class)
    void showOnMap(int layerIndex, String tableId, String downloadUrl, int type, String tableName, String districtName, String mode);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSaveDialogVisibility(boolean visibility);

    void setSaveProgressVisibility(boolean visibility);

}

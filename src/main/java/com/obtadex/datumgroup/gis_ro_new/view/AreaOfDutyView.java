/*
 * Declares the area of duty screen calls. The annotation on the interface makes each call keep
 * only its latest instance for replay, and showObjectInfo overrides it so that call is never
 * stored.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AreaOfDutyView extends MvpView {

    void setLoadingProgressVisibility(boolean visibility);

    void showErrorMessage(String error);

    void setItems(List<String> data);

    @StateStrategyType(SkipStrategy.class)
    void showObjectInfo(int tableId, String objectId);
}

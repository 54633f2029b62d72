/*
 * Declares the group-list view's calls. The annotation on the interface makes
 * AddToEndSingleStrategy the default, so addGroups, showLoading and showError each keep only their
 * latest call for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface UserLayerGroupView extends MvpView {
    void addGroups(List<Group> groups);

    void showLoading(boolean showLoading);

    void showError(String error);

    /**
     * These three calls override the default with SkipStrategy and are never queued.
     */
    @StateStrategyType(SkipStrategy.class)
    void showList(Integer layerId, String layerName);

    @StateStrategyType(SkipStrategy.class)
    void showGroupOnMap(boolean isShow);

    @StateStrategyType(SkipStrategy.class)
    void syncGroupsState();
}

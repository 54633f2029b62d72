/*
 * Declares a tab screen's calls for loading state, tab groups and errors; each is marked
 * AddToEndSingleStrategy, so only the latest call per method is kept and replayed to a view that
 * attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;

import java.util.List;

public interface GridTabsView extends MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading(boolean show);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void addTabs(List<Group> list);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showError(String msg);
}

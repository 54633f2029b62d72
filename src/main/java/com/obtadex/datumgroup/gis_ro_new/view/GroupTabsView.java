/*
 * Declares the calls a presenter makes on the group tabs screen, with a strategy set on each
 * method since the type sets none. The list, error and loading-state calls keep their latest
 * instance per method for replay to a view that attaches later. showList and showUserLayers are
 * one-off actions that are dropped when no view is attached.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.ArrayList;
import java.util.List;

public interface GroupTabsView extends MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void addGroups(List<Group> groupList);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showError(String msg);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading();
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideLoading();
    @StateStrategyType(value = SkipStrategy.class)
    void showList(String table, ArrayList<TableSimpleModel> simpleItemList);
    @StateStrategyType(value = SkipStrategy.class)
    void showUserLayers();
}

/*
 * Contract for a screen that loads statistic groups and can open a titled list of table rows.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.ArrayList;

/**
 * The annotation on the interface applies AddToEndSingle to every method that does not declare its
 * own strategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface StatisticGroupView extends MvpView {

    void showLoading();

    void hideLoading();

    void addGroups(ArrayList<Group> headers);

    void showError(String msg);

    /**
     * Overrides the interface default, so opening a list is not replayed on reattach.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showList(String title, ArrayList<TableSimpleModel> data);
}

/*
 * Declares the filter screen calls; the type-level AddToEndSingleStrategy covers showError and
 * setAttributes, which have no annotation of their own, so the latest of each is replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;

import java.util.List;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface FilterView extends MvpView {
    void showError(String msg);
    void setAttributes(List<FilterItem> list);

    /**
     * These and the methods below override the type default with SkipStrategy, so they reach only
     * views present when called.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void update(int position);
    @StateStrategyType(value = SkipStrategy.class)
    void update();
    @StateStrategyType(value = SkipStrategy.class)
    void apply();
    @StateStrategyType(value = SkipStrategy.class)
    void loading(int visibility);
    @StateStrategyType(value = SkipStrategy.class)
    void addFilterMenu();
}

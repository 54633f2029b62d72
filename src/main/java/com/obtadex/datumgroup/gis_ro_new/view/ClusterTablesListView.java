/*
 * Declares the table-list view contract, and each method's annotation picks its replay rule. The
 * list, error and loading calls keep their latest call for replay, while openObject is delivered
 * only to views attached at call time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface ClusterTablesListView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addObjects(List<Pair<String, String>> tables);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();

    /**
     * SkipStrategy means an openObject call made while no view is attached is dropped, not
     * replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void openObject(String tableName, Integer tableId);
}

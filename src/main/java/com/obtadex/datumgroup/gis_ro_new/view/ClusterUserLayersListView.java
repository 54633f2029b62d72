/*
 * Declares the user-layer list view contract. The type-level AddToEndSingleStrategy covers every
 * method without its own annotation, and openLayer overrides it with SkipStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ClusterUserLayersListView extends MvpView {
    void showError(String ex);

    void showLoading(Boolean withOverlay);

    void addLayers(List<Pair<Integer, String>> layersList);

    @StateStrategyType(SkipStrategy.class)
    void openLayer(Integer tableId);
}

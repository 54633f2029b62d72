/*
 * Declares the calls a user-layer list view takes. The annotations split them into calls that are
 * kept for replay and calls that only reach views attached at call time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public interface UserLayerListView extends MvpView {
    /**
     * These three calls use SkipStrategy, so no view that attaches later receives them.
     */
    @StateStrategyType(SkipStrategy.class)
    void showFragment(LayerFromServer layer);

    @StateStrategyType(SkipStrategy.class)
    void createNewLayer(GeoPoint location);

    @StateStrategyType(SkipStrategy.class)
    void closeView();

    /**
     * These three calls use AddToEndSingleStrategy, so only the latest call of each method is
     * replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void addUserLayers(List<LayerFromServer> layers);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean showLoading);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);
}

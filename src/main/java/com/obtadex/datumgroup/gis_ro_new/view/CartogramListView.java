/*
 * Declares what a cartogram list screen can be told to do by its presenter. The type-level
 * AddToEndSingleStrategy applies to every method without its own annotation, so list, error and
 * progress calls are kept for replay, while messages, layer changes and getMapView are delivered
 * once.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartogramListView extends MvpView {
    void setCartogramList(List<CartogramLegend> cartograms);
    void showError(String msg);
    @StateStrategyType(SkipStrategy.class)
    void showMessage(String msg);
    void setProgressVisibility(boolean empty);
    @StateStrategyType(SkipStrategy.class)
    void showSingleLayer(FolderOverlay overlay);
    @StateStrategyType(SkipStrategy.class)
    void showAllLayers();
    @StateStrategyType(SkipStrategy.class)
    void getMapView(CartogramLegend cartogramLegend);
}

/*
 * Declares the calls a map view takes for transport markers, routes, info windows and closing.
 * Each call is annotated with the state strategy that decides how
 * UpdateTransportLocationView$$State queues it for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportLocation;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddTransportonMapCommandStrategy;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveShowRoadCommandStrategy;

import java.util.List;

public interface UpdateTransportLocationView extends MvpView {
    /**
     * Skipped calls reach only the views attached at call time.
     */
    @StateStrategyType(SkipStrategy.class)
    void updateMarker(TransportLocation transportLocation);

    /**
     * Appended calls pile up, and each one is replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void addTransportOnMap(List<TransportDataFromSocket> transports);

    @StateStrategyType(AddToEndStrategy.class)
    void showRoad(String marker, String type);

    /**
     * These two calls name strategy classes defined in the app's own strategy package instead of
     * the library ones.
     */
    @StateStrategyType(RemoveAddTransportonMapCommandStrategy.class)
    void removeAddTransportOnMapCommand();

    @StateStrategyType(RemoveShowRoadCommandStrategy.class)
    void removeShowRoadCommand();

    /**
     * Clears every queued call, so only closePresenter is replayed.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void closePresenter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showInfoWindow(String markerId);
}

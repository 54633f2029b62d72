/*
 * Declares what the route-transport screen must be able to do: show transport grouped by number,
 * draw and clear markers and a road, open a link, and show errors and loading. The strategy
 * annotations set how each call is kept for a view that attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;

import java.util.HashMap;
import java.util.List;

public interface RouteTransportView extends MvpView {
    /**
     * AddToEndSingle: only the last grouped-transport map is replayed when a view comes back.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void addTransportWithNumbers(HashMap<String, List<Transport>> list);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showError(String error);

    /**
     * Without an annotation this method gets the default strategy, which the state class uses as
     * AddToEndStrategy, so every toast is replayed.
     */
    void showErrorToast(String error);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideLoading();

    /**
     * Skip: marker creation reaches only views attached at call time.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void createMarkers(List<TransportDataFromSocket> transport);

    @StateStrategyType(value = SkipStrategy.class)
    void createRoad(String route);

    /**
     * No annotation, so the state class queues every removal with AddToEndStrategy.
     */
    void removeMarkers(Transport transport);

    @StateStrategyType(value = SkipStrategy.class)
    void startLink(String link);

    @StateStrategyType(value = SkipStrategy.class)
    void removeRoad();

    @StateStrategyType(value = SkipStrategy.class)
    void updatesMarkerOff();

    @StateStrategyType(value = SkipStrategy.class)
    void removeCommands();
}

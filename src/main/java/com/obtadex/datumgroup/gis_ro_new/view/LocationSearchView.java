/*
 * Declares the location-search actions a presenter can send, and each annotation picks how
 * LocationSearchView$$State keeps the call. AddToEndSingle is used for progress, points, the start
 * view and the start message; Skip is used for tool switches, timers, stops, the tutorial and the
 * drawer lock.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.osmdroid.util.GeoPoint;

public interface LocationSearchView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void locationSearchProgress(int visibility);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void routeStareLocationSearchProgress(int visibility);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void addLocation(GeoPoint geoPoint);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void addRouteStareLocation(GeoPoint geoPoint);
    @StateStrategyType(SkipStrategy.class)
    void useLocationSearchTool();
    @StateStrategyType(SkipStrategy.class)
    void useStartLocationSearchTool();
    @StateStrategyType(SkipStrategy.class)
    void useRouteStareLocationSearchTool();
    @StateStrategyType(SkipStrategy.class)
    void showTutorial();
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideStartView();
    /**
     * With no annotation here, the default AddToEndStrategy applies, and every call is kept for
     * replay.
     */
    void clearFolder();
    @StateStrategyType(SkipStrategy.class)
    void stopLocationSearch();
    @StateStrategyType(SkipStrategy.class)
    void stopRouteStareLocationSearch();
    @StateStrategyType(SkipStrategy.class)
    void setTimerText(int min);
    @StateStrategyType(SkipStrategy.class)
    void setRouteStareTimerText(int min);
    @StateStrategyType(SkipStrategy.class)
    void setStartTimerText(int min);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setStartMessage();
    /**
     * This is also unannotated and kept on every call, unlike lockMenuDrawer below, which is never
     * replayed.
     */
    void setupMenuDrawer();
    @StateStrategyType(SkipStrategy.class)
    void lockMenuDrawer();

}

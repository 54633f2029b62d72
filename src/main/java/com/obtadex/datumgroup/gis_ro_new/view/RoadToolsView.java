/*
 * Lists the calls a presenter makes on the road tools map screen, from marker and route drawing to
 * tool toggles and messages, and uses annotations to fix how each call is kept for replay in
 * RoadToolsView$$State. addRouteMarker and removeRouteMarker carry no annotation and are queued
 * with AddToEndStrategy, so every marker change is replayed in order. clearRoadToolsPresenter
 * empties the whole history, and the SkipStrategy calls are delivered once, to current views only.
 * The remaining calls keep their latest call per kind.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.util.GeoPoint;

public interface RoadToolsView extends MvpView{
    @StateStrategyType(SkipStrategy.class)
    void showRoadToolDropMenu(boolean isExpanded);

    void addRouteMarker(int position, GeoPoint marker);
    void removeRouteMarker(int geopointNumber);

    @StateStrategyType(SingleStateStrategy.class)
    void clearRoadToolsPresenter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addWay(Road road);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addStareObjectWay(Road road);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void removeWay();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void useRouteTool(boolean useTool);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showWayBufferZone(boolean useTool);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showWayBufferZoneFromBubble(boolean useTool);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void useWayTool(boolean useTool);

    @StateStrategyType(SkipStrategy.class)
    void selectRouteType();

    @StateStrategyType(SkipStrategy.class)
    void showMessage(String message);

    @StateStrategyType(SkipStrategy.class)
    void showRoadToolName(int stringId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void checkRouteTool(int position, boolean isChecked);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRouteProgress(boolean show);


}

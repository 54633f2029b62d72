/*
 * Lists the map buffer-zone tool calls a presenter makes on its view; each StateStrategyType sets
 * the strategy that BufferZoneToolsView$$State uses when queuing that call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.osmdroid.util.GeoPoint;

public interface BufferZoneToolsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void generateBufferZone ();

    @StateStrategyType(SkipStrategy.class)
    void dropBufferZoneMenu (boolean dropDown);

    /**
     * Left unannotated, like removeBufferZoneMarker, so both get AddToEndStrategy, and every add
     * and remove is replayed in call order.
     */
    void addBufferZoneMarker (int id, GeoPoint geoPoint, boolean showButton);

    @StateStrategyType(SkipStrategy.class)
    void addBufferZoneMyLocationPoint (GeoPoint myLocation);

    void removeBufferZoneMarker (int id);

    /**
     * When called, this resets the whole replay queue to just this one command.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void clearBufferZonePresenter ();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void clearBufferZoneFolder ();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void checkBufferZoneTool (int id, boolean status);

    @StateStrategyType(SkipStrategy.class)
    void useBZLocationSearchTool ();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void bzLocationSearchProgress (int visibility);

    @StateStrategyType(SkipStrategy.class)
    void stopBZLocationSearch ();

    @StateStrategyType(SkipStrategy.class)
    void setTimerText (int sec);

    @StateStrategyType(SkipStrategy.class)
    void showBZToolName (int id);
}

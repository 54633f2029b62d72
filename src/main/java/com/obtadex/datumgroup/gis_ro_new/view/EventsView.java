/*
 * Declares the calls a presenter makes on the events map screen; the type-level SkipStrategy keeps
 * none of them for replay except setPlaceInfoWindow, whose own AddToEndStrategy annotation
 * overrides it.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;

import org.osmdroid.views.overlay.Marker;

@StateStrategyType(value = SkipStrategy.class)
public interface EventsView extends MvpView {
    void showEventsOnMap(boolean showList);
    void showPlacesOnMap();
    void showSingleEventOnMap(Event event);
    void showEventDetails(String eventId);
    @StateStrategyType(value = AddToEndStrategy.class)
    void setPlaceInfoWindow(Marker marker);
    void showPlaceInfo(Marker marker);
}

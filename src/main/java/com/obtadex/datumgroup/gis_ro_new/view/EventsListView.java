/*
 * Declares the events list view contract. The type-level AddToEndSingleStrategy keeps the latest
 * loading flag, error, full size and page item count for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface EventsListView extends MvpView{
    /**
     * AddToEndStrategy overrides the type default so that every page is kept and replayed in
     * order.
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void addEventsList(List<Event> events);

    /**
     * SkipStrategy overrides the type default, so showEvent is delivered only to views attached at
     * call time.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showEvent(Event event);

    void showLoading(boolean shown);

    void showError(String message);

    void setFullSize(int size);

    void setCurrentPageItemsCount(int itemsCountForPage);
}

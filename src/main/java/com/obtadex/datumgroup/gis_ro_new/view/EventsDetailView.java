/*
 * Declares the event-detail view contract. The type-level strategy keeps the latest showDetail for
 * replay, while showOnMap overrides it so that it is delivered only to views attached at call
 * time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface EventsDetailView extends MvpView{

    public void showDetail(Event event);
    @StateStrategyType(value = SkipStrategy.class)
    public void showOnMap();

}

/*
 * Shows one event. The event given to the constructor is handed to the view on first attach.
 * showOnMap adds a marker for that event to the repository and then asks the view to show the map.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView;

import javax.inject.Inject;

@InjectViewState
public class EventsDetailPresenter extends MvpPresenter<EventsDetailView> {
    @Inject
    GisRoDataRepository repository;

    private Event event;

    public EventsDetailPresenter(Event event) {
        this.event = event;

        // Injection runs in the constructor, so repository is already set whenever showOnMap is
        // called.
        MyApp.getNetComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().showDetail(event);
    }

    public void showOnMap() {
        repository.addEventMarker(event);

        getViewState().showOnMap();
    }
}

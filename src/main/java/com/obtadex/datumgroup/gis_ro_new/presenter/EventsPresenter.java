/*
 * Drives the map display of events and places in one of two roles fixed at construction. As an
 * observer, it registers with the repository on first attach and unregisters on destroy, turning
 * each EventsAction notification into one view call. Otherwise, onShowEventsOnMap and
 * onShowPlacesOnMap first tell the repository to add events or places and then update the view. In
 * observer mode those two methods do nothing. The repository is injected on first attach, so both
 * roles need a view to have attached before any other call.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.EventsAction;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.EventsView;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.osmdroid.views.overlay.Marker;

@InjectViewState
public class EventsPresenter extends MvpPresenter<EventsView> implements Observer {
    @Inject
    GisRoDataRepository repository;

    private boolean isObserver;

    public EventsPresenter(boolean isObserver) {
        this.isObserver = isObserver;
    }

    @Override
    protected void onFirstViewAttach() {
        MyApp.getNetComponent().inject(this);

        if (isObserver) {
            // Registration happens only in observer mode and is undone in onDestroy, so the
            // repository stops notifying this presenter once it is destroyed.
            repository.addObserver(this);
        }

        super.onFirstViewAttach();
    }

    @Override
    public void onDestroy() {
        if (isObserver) {
            repository.deleteObserver(this);
        }

        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications whose data is not an EventsAction are dropped.
        if (data instanceof EventsAction) {
            EventsAction action = (EventsAction) data;

            boolean isActual = false;
            Marker placeMarker = null;
            Event event = null;
            String eventId = null;

            // Action types not listed here lead to no view call. The same holds for listed types
            // other than SHOW_PLACES whose params map is null. Parameters are cast to the expected
            // type, so a value of another type throws ClassCastException.
            switch (action.type) {
                case SHOW_EVENT:
                    if (action.params != null) {
                        event = (Event) action.params.get(EventsAction.Parameter.EVENT);

                        getViewState().showSingleEventOnMap(event);
                    }
                    break;
                case SHOW_EVENTS:
                    if (action.params != null) {
                        // A missing ACTUAL entry counts as false; for example, params holding only
                        // EVENT still show events with isActual false.
                        isActual = action.params.get(EventsAction.Parameter.ACTUAL) != null
                                ? (boolean) action.params.get(EventsAction.Parameter.ACTUAL) : false;
                        getViewState().showEventsOnMap(isActual);
                    }
                    break;
                case SHOW_PLACES:
                    getViewState().showPlacesOnMap();
                    break;
                case SET_PLACE_INFO_WINDOW:
                    if (action.params != null) {
                        placeMarker = (Marker) action.params.get(EventsAction.Parameter.PLACE_MARKER);

                        getViewState().setPlaceInfoWindow(placeMarker);
                    }
                    break;
                case SHOW_PLACE_INFO:
                    if (action.params != null) {
                        placeMarker = (Marker) action.params.get(EventsAction.Parameter.PLACE_MARKER);

                        getViewState().showPlaceInfo(placeMarker);
                    }
                    break;
                case SHOW_EVENT_DETAILS:
                    if (action.params != null) {
                        eventId = (String) action.params.get(EventsAction.Parameter.EVENT_ID);

                        getViewState().showEventDetails(eventId);
                    }
                    break;
            }
        }
    }

    public void onShowEventsOnMap(boolean isActual) {
        if (!isObserver) {
            repository.addEventsOnMap(isActual);

            getViewState().showEventsOnMap(isActual);
        }
    }

    public void onShowPlacesOnMap() {
        if (!isObserver) {
            repository.addPlacesOnMap();

            getViewState().showPlacesOnMap();
        }
    }
}

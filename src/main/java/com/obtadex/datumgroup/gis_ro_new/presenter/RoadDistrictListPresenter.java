/*
 * Lists road districts and narrows them by search text sent over the app's RxBus. The constructor
 * injects dependencies, then subscribes to bus events. It keeps only those that
 * Util.isCorrectSearchEvent accepts, given the preferences, the value 7 and the last search text,
 * and passes each event's text to searchByText, which stores it and reloads. The first attach
 * loads with null text, and onDestroy disposes the bus subscription. readyToSearch announces the
 * attached view over the bus and flags only the first call as the first attach.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@InjectViewState
public class RoadDistrictListPresenter extends MvpPresenter<RoadDistrictListView> implements Searchable {

    @Inject public GisRoDataRepository repository;
    @Inject public SharedPreferences preferences;
    @Inject RxBus bus;

    /**
     * Passed to the filter, so each incoming search event is checked against the text most
     * recently searched.
     */
    private String lastSearch = "";
    private Disposable disposableSearch;
    /**
     * True until readyToSearch has run once, then false for the rest of this presenter's life.
     */
    private boolean firstViewAttach = true;

    public RoadDistrictListPresenter() {
        // Injection must come first, because the bus and preferences used just below are null
        // until it runs.
        MyApp.getNetComponent().inject(this);
        // The filter lambda reads lastSearch at each event, not at subscription time. The cast in
        // map assumes only SearchEvent instances get past the filter; any other type would throw
        // there and end the subscription.
        disposableSearch = bus
                .getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 7, lastSearch))
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The initial load passes null rather than lastSearch.
        loadDistrict(null);
    }

    @Override
    public void onDestroy() {
        // Disposes the bus subscription before the base teardown, so no search can reach this
        // presenter afterwards.
        Util.dispose(disposableSearch);
        super.onDestroy();
    }

    private void loadDistrict(String text) {
        getViewState().showLoading();
        // The map unwraps the response down to its districts list, which becomes the value handed
        // to addRoadDistrict.
        repository.getRoadDistricts(text)
                .map(roadDistrictsResultWrapper -> roadDistrictsResultWrapper.getResults().getDistricts())
                .subscribe(
                        strings -> {
                            getViewState().hideLoading();
                            getViewState().addRoadDistrict(strings);
                        },
                        throwable -> {
                            getViewState().hideLoading();
                            getViewState().showError(Util.check(throwable));
                        }
                );
    }

    @Override
    public void searchByText(String text) {
        // Stored before the load starts, so later events are filtered against this text even while
        // the request is still running.
        lastSearch = text;
        loadDistrict(text);
    }

    @Override
    public void readyToSearch() {
        // The event carries true only on the first call for this presenter, and false on every
        // later call.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }
}

/*
 * Loads the roads of one district with the kilometer records of each road, fetched twice, once for
 * direction 1 and once for direction -1, and hands one of the two maps to RoadListView depending
 * on the "road_direction" preference. The constructor injects dependencies and subscribes to
 * search events on the bus. A passing event stores its text in lastSearch and restarts the load
 * with that filter. The first view attach starts the first load. The direction -1 pass starts only
 * from the direction 1 pass's onComplete, and both passes share loadDisposables, so starting a new
 * load cancels every request of the earlier one.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadsInDistrict;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.KilometerWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.RoadsWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.RoadListView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RoadListPresenter extends MvpPresenter<RoadListView> implements Searchable {

    @Inject
    public SharedPreferences preferences;
    @Inject
    public GisRoDataRepository repository;
    @Inject
    RxBus bus;
    /**
     * Road name to its direction 1 kilometer records; a new map is made at the start of every
     * load.
     */
    public HashMap<String, List<RoadKilometer>> roadsWithKilometers;
    /**
     * Road name to its direction -1 kilometer records; stays null until a direction 1 pass
     * completes for the first time.
     */
    public HashMap<String, List<RoadKilometer>> reversRoadsWithKilometers;
    public List<Boolean> isExpandParentViews;
    /**
     * Fixed at construction; every road and kilometer request uses it.
     */
    private String district;
    /**
     * Filter text passed to every getRoads call and to the search-event check; each accepted
     * search replaces it.
     */
    private String lastSearch = "";
    /**
     * Subscription to bus search events, disposed in onDestroy.
     */
    private Disposable disposableEvents;
    /**
     * The requests of the running load. A new load clears them, so an earlier search cannot write
     * its roads into the new maps.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();
    /**
     * True until the first readyToSearch call, which sends it on the bus and then clears it.
     */
    private boolean firstViewAttach = true;

    public RoadListPresenter(String district) {
        // Injection must come first, because the next statement reads the injected bus and
        // preferences fields, which are null before it.
        MyApp.getNetComponent().inject(this);
        this.district = district;
        // Only events that Util.isCorrectSearchEvent accepts for these preferences, the value 8
        // and the current lastSearch get through; the map step casts each one to
        // Events.SearchEvent, so the check must let through nothing else, or the cast throws
        // ClassCastException.
        disposableEvents = bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 8, lastSearch))
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The first load starts here, with whatever lastSearch holds at that moment.
        loadRoads(district);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableEvents);
        super.onDestroy();
    }

    /**
     * This method loads roads in this district
     *
     * @param district - search district
     */
    private void loadRoads(String district) {
        // clear disposes both passes of any running load and, unlike dispose, leaves the composite
        // open for the new requests added below.
        loadDisposables.clear();
        // A new map, not a cleared one, so the map last handed to the view is left as it was.
        roadsWithKilometers = new HashMap<>();
        // Loading is hidden again by showLoadError or after the direction -1 pass completes.
        getViewState().showLoading();
        // No schedulers are set on this outer request, so the thread accept runs on is decided by
        // what getRoads returns.
        loadDisposables.add(repository.getRoads(district, lastSearch).
                map(new Function<RoadsWrapper, RoadsInDistrict>() {
                    @Override
                    public RoadsInDistrict apply(RoadsWrapper roadsWrapper) throws Exception {
                        return roadsWrapper.getResults();
                    }
                }).
                subscribe(new Consumer<RoadsInDistrict>() {
                    @Override
                    public void accept(RoadsInDistrict roadsInDistrict) throws Exception {
                        // One kilometer request per road name, merged by flatMap, so onNext order
                        // follows the order responses arrive in, not the order of the road list.
                        Observable.fromIterable(roadsInDistrict.getRoads()).
                                flatMap(new Function<String, ObservableSource<KilometerWrapper>>() {
                                    @Override
                                    public ObservableSource<KilometerWrapper> apply(String s) throws Exception {
                                        return repository.getKilometers(district, s, 1);
                                    }
                                }).
                                subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new Observer<KilometerWrapper>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // The inner subscription joins loadDisposables so that a
                                        // new load cancels it as well.
                                        loadDisposables.add(d);
                                    }

                                    @Override
                                    public void onNext(KilometerWrapper kilometerWrapper) {
                                        List<Integer> kilometers = new ArrayList<>();
                                        for (RoadKilometer rk : kilometerWrapper.getResults()) {
                                            rk.setIdentificator_id(19888);
                                            kilometers.add(Integer.valueOf(rk.getNum_km()));
                                        }
                                        // The road name comes from the first record, so a road
                                        // without records is left out. A road name seen twice
                                        // overwrites the earlier entry.
                                        if (!kilometerWrapper.getResults().isEmpty())
                                            roadsWithKilometers.put(kilometerWrapper.getResults().get(0).getName(), kilometerWrapper.getResults());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An error from any single road's request ends the merged
                                        // stream, so onComplete never runs and the direction -1
                                        // pass is not started.
                                        showLoadError(e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Starting here means the direction -1 pass begins only
                                        // after every direction 1 response has been stored.
                                        loadRoadsReverse();
                                    }
                                });
                    }
                }, this::showLoadError));
    }

    /**
     * Asks for the road list a second time with the same district and lastSearch instead of
     * reusing the earlier list, then fetches each road's kilometers for direction -1.
     */
    private void loadRoadsReverse() {
        reversRoadsWithKilometers = new HashMap<>();
        loadDisposables.add(repository.getRoads(district, lastSearch).
                map(new Function<RoadsWrapper, RoadsInDistrict>() {
                    @Override
                    public RoadsInDistrict apply(RoadsWrapper roadsWrapper) throws Exception {
                        return roadsWrapper.getResults();
                    }
                }).
                subscribe(new Consumer<RoadsInDistrict>() {
                    @Override
                    public void accept(RoadsInDistrict roadsInDistrict) throws Exception {
                        Observable.fromIterable(roadsInDistrict.getRoads()).
                                flatMap(new Function<String, ObservableSource<KilometerWrapper>>() {
                                    @Override
                                    public ObservableSource<KilometerWrapper> apply(String s) throws Exception {
                                        // Same request as in loadRoads but with direction -1.
                                        return repository.getKilometers(district, s, -1);
                                    }
                                }).
                                subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new Observer<KilometerWrapper>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        loadDisposables.add(d);
                                    }

                                    @Override
                                    public void onNext(KilometerWrapper kilometerWrapper) {
                                        List<Integer> kilometers = new ArrayList<>();
                                        for (RoadKilometer rk : kilometerWrapper.getResults()) {
                                            rk.setIdentificator_id(19888);
                                            kilometers.add(Integer.valueOf(rk.getNum_km()));
                                        }
                                        if (!kilometerWrapper.getResults().isEmpty())
                                            reversRoadsWithKilometers.put(kilometerWrapper.getResults().get(0).getName(), kilometerWrapper.getResults());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showLoadError(e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Runs only when every direction -1 request has succeeded,
                                        // so by now both maps are filled.
                                        getViewState().hideLoading();
                                        // As in RoadListFragment: true (the default) sends the
                                        // direction -1 map and false sends the direction 1 map.
                                        if (preferences.getBoolean("road_direction", true))
                                            getViewState().addRoads(reversRoadsWithKilometers);
                                        else
                                            getViewState().addRoads(roadsWithKilometers);
                                    }
                                });
                    }
                }, this::showLoadError));
    }

    /**
     * Ends a failed road or kilometer request: the loading stops and the error is shown.
     */
    private void showLoadError(Throwable e) {
        // Used for the road-list failure and any kilometer failure in either pass; Util.check
        // turns the throwable into what showError displays.
        getViewState().hideLoading();
        getViewState().showError(Util.check(e));
    }

    /**
     * This is the method for implementing Searchable interface.
     * The method to be performed by the event bus when entering the text for search.
     *
     * @param text - enter search text
     */
    @Override
    public void searchByText(String text) {
        // Must be set before loadRoads, because both passes read lastSearch when they build their
        // getRoads request.
        lastSearch = text;
        loadRoads(district);
    }

    /**
     * This is the method for implementing Searchable interface.
     * The method that is performed when creating or recreating the search set
     */
    @Override
    public void readyToSearch() {
        // Sends true on the first call only; every later call sends false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) firstViewAttach = false;
    }
}

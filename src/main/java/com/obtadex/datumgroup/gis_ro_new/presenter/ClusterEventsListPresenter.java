/*
 * Lists the events for a given set of ids. On first attach it fetches each id from the repository
 * through flatMap, collects id and name pairs into titles, and hands the whole list to the view
 * once every fetch finishes. It then listens on the RxBus for search text and filters titles
 * locally on a computation thread. A click turns the clicked id back into an Integer for the view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterEventsListView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ClusterEventsListPresenter extends MvpPresenter<ClusterEventsListView> implements Searchable {

    @Inject
    public SharedPreferences preferences;
    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;
    /**
     * disposableLoad is set in onSubscribe, disposableEvent in onFirstViewAttach, and
     * disposableSearch by each non-empty search. All three are released in onDestroy.
     */
    private Disposable disposableLoad, disposableEvent, disposableSearch;
    private String lastSearch = "";
    private boolean firstViewAttach = true;

    private List<String> ids;

    /**
     * Loaded events as id and name pairs. flatMap does not keep the order of ids. The list is
     * never filtered in place, so every search starts from the full set.
     */
    private List<Pair<Integer, String>> titles;

    public ClusterEventsListPresenter(List<String> ids) {
        MyApp.getNetComponent().inject(this);
        this.ids = ids;
        titles = new ArrayList<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadEvents(ids);
        // Bus events are seen only from first attach on. The 21 and lastSearch are passed to
        // isCorrectSearchEvent as they are.
        disposableEvent = bus.getEvent()
                .filter(o -> Util.isCorrectSearchEvent(o, preferences, 21, lastSearch))
                .map(o -> ((Events.SearchEvent) o).getText())
                .subscribe(this::searchByText);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableLoad);
        Util.dispose(disposableEvent);
        Util.dispose(disposableSearch);
        super.onDestroy();
    }

    private void loadEvents(List<String> ids) {
        getViewState().showLoading(true);
        // Each id becomes its own repository request, merged into one stream that is subscribed on
        // the io scheduler and delivered on the main thread.
        Observable.fromIterable(ids)
                .flatMap(id -> repository.getEventById(id).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Event>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableLoad = d;
                    }

                    @Override
                    public void onNext(Event event) {
                        Pair<Integer, String> pair = new Pair<>(event.getId(), event.getName());
                        titles.add(pair);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().showLoading(false);
                        // A single failed fetch ends the whole load. No events are shown, not even
                        // those already collected.
                        getViewState().showError(R.string.error_try_later);
                    }

                    @Override
                    public void onComplete() {
                        getViewState().showLoading(false);
                        getViewState().addEvents(titles);
                    }
                });

    }

    public void openEvent(Object eventId) {
        // The string form of eventId must parse as an integer, for example the Integer 42 or the
        // String "42". Anything else throws NumberFormatException.
        Integer id = Integer.valueOf(eventId.toString());
        getViewState().openEvent(id);
    }

    @Override
    public void searchByText(String s) {
        this.lastSearch = s;
        // Cancels a filter still running so that an older query's result cannot overwrite the
        // newer one.
        Util.dispose(disposableSearch);
        // Empty text restores the full list at once, without starting a background filter.
        if (s.isEmpty()) {
            getViewState().addEvents(titles);
            return;
        }

        // Copies titles on the main thread so the background filter works on a fixed list.
        List<Pair<Integer, String>> snapshot = new ArrayList<>(titles);
        disposableSearch = Single.fromCallable(() -> {
            List<Pair<Integer, String>> filteredTitles = new ArrayList<>(snapshot);
            Iterator<Pair<Integer, String>> iterator = filteredTitles.iterator();
            while (iterator.hasNext()) {
                String title = iterator.next().second;
                // Only the title is lowercased, not s. So "park" matches a title "Central Park",
                // but "Park" matches nothing.
                if (!title.toLowerCase().contains(s)) {
                    iterator.remove();
                }
            }
            return filteredTitles;
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A successful filter clears any error shown earlier, then shows the matching
                    // events.
                    getViewState().showError(null);
                    getViewState().addEvents(list);
                }, throwable -> getViewState().showError(R.string.error_try_later));
    }

    @Override
    public void readyToSearch() {
        // Same first-attach handshake as the tables presenter: only the first call sends true.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if(firstViewAttach)
            firstViewAttach = false;
    }
}

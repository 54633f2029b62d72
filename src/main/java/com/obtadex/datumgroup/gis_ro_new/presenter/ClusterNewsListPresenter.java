/*
 * Shows news titles for a fixed set of news ids and filters them by search text that arrives on an
 * RxBus. On the first view attach, every id is fetched through the repository on the io scheduler,
 * each result is turned into an (id, title) pair in titles, and the view receives the pairs when
 * the stream ends. Bus events accepted by Util.isCorrectSearchEvent are reduced to their text and
 * passed to searchByText, which filters a copy so titles keeps every pair. The bus subscription is
 * opened in the constructor and disposed in onDestroy.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterNewsListView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class ClusterNewsListPresenter extends MvpPresenter<ClusterNewsListView> implements Searchable {
    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;
    @Inject
    RxBus bus;
    private List<String> ids;
    /**
     * Collects pairs across the whole load and is never cleared, so a second loadNews call appends
     * to the pairs already held.
     */
    private List<Pair<Integer, String>> titles;

    /**
     * Last text given to searchByText, read by the bus filter when the next event arrives.
     */
    private String lastSearch = "";

    private boolean firstViewAttach = true;

    private Disposable disposableEvents;

    public ClusterNewsListPresenter(List<String> ids) {
        this.ids = ids;
        // Must run before the bus subscription below, because bus is an injected field and is
        // still null until this call.
        MyApp.getNetComponent().inject(this);
        titles = new ArrayList<>();

        // The constant 15 is passed unchanged to Util.isCorrectSearchEvent, together with the
        // preferences and lastSearch; only events it accepts reach searchByText.
        disposableEvents = bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 15, lastSearch))
                .map(event -> ((Events.SearchEvent)event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadNews(ids);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableEvents);
        super.onDestroy();
    }

    public void loadNews(List<String> ids) {
        getViewState().showLoading();
        // flatMap subscribes to all per-id requests at once, so pairs arrive in completion order,
        // not in ids order.
        Observable.fromIterable(ids)
                .flatMap(new Function<String, ObservableSource<NewsList>>() {
                    @Override
                    public ObservableSource<NewsList> apply(String id) throws Exception {
                        return repository.getNewsById(id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsList>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(NewsList list) {
                        // Takes the id and title from the first result only, so each response must
                        // carry at least one result.
                        Pair<Integer,String> pair = new Pair<>(list.getResults().get(0).getId(),
                                list.getResults().get(0).getUnicode());
                        titles.add(pair);
                    }

                    // A single failed request ends the whole flatMap stream and cancels the
                    // requests still pending. Pairs received before the failure are still shown,
                    // followed by the message from Util.check.
                    @Override
                    public void onError(Throwable throwable) {
                        getViewState().hideLoading();
                        getViewState().addNews(titles);
                        getViewState().showError(Util.check(throwable));
                    }

                    @Override
                    public void onComplete() {
                        getViewState().hideLoading();
                        getViewState().addNews(titles);
                    }
                });
    }


    /**
     * Items that are not Integer are ignored.
     */
    public void openNews(Object item) {
        if(item instanceof Integer) {
            getViewState().openNews((Integer) item);
        }
    }

    @Override
    public void searchByText(String text) {
        // Recorded even for empty text, so the bus filter compares the next event against this
        // value.
        lastSearch = text;
        if(text.isEmpty()) {
            // Empty text restores the full, unfiltered list.
            getViewState().addNews(titles);
            return;
        }
        // Filters a copy, so titles keeps every pair for later searches.
        List<Pair<Integer, String>> searchTitles = new ArrayList<>(titles);
        Iterator<Pair<Integer, String>> iterator = searchTitles.iterator();
        while (iterator.hasNext()) {
            // Only the title is lowercased, not text. For example, "park" matches "Park Day", but
            // "Park" matches nothing.
            if(!iterator.next().second.toLowerCase().contains(text)) {
                iterator.remove();
            }
        }
        getViewState().addNews(searchTitles);
    }

    @Override
    public void readyToSearch() {
        // Sends true on the first call for this presenter and false on every later call.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if(firstViewAttach)
            firstViewAttach = false;
    }


}

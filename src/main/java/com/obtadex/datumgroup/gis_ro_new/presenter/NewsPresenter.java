/*
 * Backs the news screen around the list. It keeps the last search text from bus search events and
 * asks the repository how many news items match the current filter and search, passing that count
 * to the view. A search event only updates lastSearch here; nothing is fetched until
 * checkCountNews is called.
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
import com.obtadex.datumgroup.gis_ro_new.view.NewsView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@InjectViewState
public class NewsPresenter extends MvpPresenter<NewsView> implements Searchable {

    @Inject
    GisRoDataRepository repository;
    @Inject
    SharedPreferences preferences;
    @Inject
    RxBus bus;

    /**
     * Passed to both the search-event check and the count request.
     */
    private String lastSearch = "";
    private boolean firstViewAttach = true;
    private CompositeDisposable disposables = new CompositeDisposable();

    public NewsPresenter() {
        MyApp.getNetComponent().inject(this);

        // The cast in map relies on the filter before it, which passes only events that
        // Util.isCorrectSearchEvent accepts.
        disposables.add(bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 19, lastSearch))
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText));
    }

    @Override
    public void attachView(NewsView view) {
        super.attachView(view);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposables);
        super.onDestroy();
    }

    /**
     * The caller supplies today on each call, whereas NewsListPresenter fixes it at construction.
     */
    public void checkCountNews(boolean today) {
        disposables.add(repository.getNewsCount(today, repository.newsFilter, lastSearch).subscribe(jsonResponse -> {
            int count = jsonResponse.get("count").getAsInt();
            getViewState().setVisibleShowOnMapButton(count);
        }, e -> getViewState().showError(Util.check(e))));
    }

    public String getLastSearch() {
        return lastSearch;
    }

    public void openFilter() {
        getViewState().openFilter();
    }

    @Override
    public void searchByText(String text) {
        lastSearch = text;
    }

    /**
     * The first call sends true and every later call sends false.
     */
    @Override
    public void readyToSearch() {
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) firstViewAttach = false;
    }
}

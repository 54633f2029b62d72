/*
 * Loads the news list in pages of 25, either today's news or all news, using the repository's
 * current filter and the last search text. The constructor subscribes to the bus: a filter-apply
 * event or an accepted search event restarts loading from offset 0. Scroll positions are rounded
 * up to whole pages and passed to the view as the number of items reached.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.NewsListView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@InjectViewState
public class NewsListPresenter extends MvpPresenter<NewsListView> implements Searchable {

    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;
    @Inject
    SharedPreferences preferences;

    private String lastSearch = "";
    private boolean firstViewAttach = true;
    private boolean today;
    private CompositeDisposable disposables = new CompositeDisposable();

    private int totalItemsCount = 0;
    /**
     * The number of items counted as reached, in steps of 25. It starts at one page.
     */
    private int scrolledPosition = 25;

    public NewsListPresenter(boolean today) {
        MyApp.getNetComponent().inject(this);
        this.today = today;

        disposables.add(bus.getEvent()
                .subscribe(event -> {

                    if (event instanceof Events.NewsFilterApplyEvent)
                        loadNews(0);
                    else if (Util.isCorrectSearchEvent(event, preferences, 19, lastSearch))
                        searchByText(((Events.SearchEvent) event).getText());
                }));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadNews(0);
        getViewState().setCurrentPageItemsCount(scrolledPosition);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposables);
        super.onDestroy();
    }

    public void loadNews(int offset) {
        getViewState().loading(View.VISIBLE);
        disposables.add(repository.getNews(today, repository.newsFilter, lastSearch, offset, 25).subscribe(newsList -> {
            totalItemsCount = newsList.getCount();
            getViewState().setFullSize(totalItemsCount);
            // The flag is true only for offset 0, which is the fresh load after attach, a filter
            // apply or a search.
            getViewState().addNewsList(newsList, offset == 0);
            getViewState().loading(View.GONE);
        }, e -> {
            getViewState().showError(Util.check(e));
            getViewState().loading(View.GONE);
        }));
    }

    @Override
    public void searchByText(String text) {
        lastSearch = text;
        loadNews(0);
    }

    public void onScrollPositionChanged(int pos) {
        // Rounds up to the end of the current page and caps the result at the total. For example,
        // pos 30 gives (30+25)/25 = 2 pages, or 50 items; with 40 items in total the view gets 40.
        // Before any load the total is 0, so the view gets 0.
        int scrolledPageNumber = (pos + 25) / 25;
        int newScrolledPosition = scrolledPageNumber * 25;
        scrolledPosition = newScrolledPosition == 0 ? 25 : newScrolledPosition > totalItemsCount ? totalItemsCount : newScrolledPosition;
        getViewState().setCurrentPageItemsCount(scrolledPosition);
    }

    @Override
    public void readyToSearch() {
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) firstViewAttach = false;
    }
}

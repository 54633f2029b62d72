/*
 * Loads events in pages of 20 for the isActual flag given at construction and tracks how many
 * items the view should show. The first attach injects the repository, requests offset 0 and sets
 * the page size to 20. Later loadEvents calls append further pages. Each reply also updates the
 * full count, which caps the size derived from scrolling.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Photo;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.EventsListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class EventsListPresenter extends MvpPresenter<EventsListView> {
    @Inject
    GisRoDataRepository repository;

    private boolean isActual;
    /**
     * Full count from the last successful load; 0 until one arrives.
     */
    private int totalItemsCount = 0;
    private int scrolledPosition = 20;
    private Disposable disposableLoadEvents;
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    public EventsListPresenter(boolean actual) {
        isActual = actual;
    }

    @Override
    protected void onFirstViewAttach() {
        // The repository is injected here, not in the constructor, so loadEvents can only run
        // after the first attach.
        MyApp.getNetComponent().inject(this);

        super.onFirstViewAttach();

        loadEvents(0);

        getViewState().setCurrentPageItemsCount(scrolledPosition);
    }

    public void loadEvents(int offset) {
        getViewState().showLoading(true);

        // Each call replaces the stored disposable, but every request is also kept in
        // loadDisposables so onDestroy disposes all of them.
        disposableLoadEvents = repository.getEvents(isActual, offset, 20)
                .subscribe(wrapper -> {
                    getViewState().showLoading(false);
                    // A successful load clears any earlier error by passing null.
                    getViewState().showError(null);
                    getViewState().addEventsList(wrapper.getResults());

                    totalItemsCount = wrapper.getFullCount();

                    getViewState().setFullSize(totalItemsCount);
                }, e -> {
                    getViewState().showLoading(false);
                    getViewState().showError(e.getLocalizedMessage());

                    e.printStackTrace();
                });
        loadDisposables.add(disposableLoadEvents);
    }

    // Rounds up to the next page of 20 items, capped by the total count
    public void onScrollPositionChanged(int firstVisibleItem) {
        // For example, firstVisibleItem 25 gives 45 / 20 = 2, times 20 = 40; with a full count of
        // 35 this is capped to 35. Before any load sets totalItemsCount it is 0, so any positive
        // position becomes 0.
        int position = (firstVisibleItem + 20) / 20 * 20;

        position = position == 0 ? 20 : (position > totalItemsCount ? totalItemsCount : position);

        scrolledPosition = position;

        getViewState().setCurrentPageItemsCount(scrolledPosition);
    }

    public Photo getMainPhoto(Event event) {
        Photo mainPhoto = null;
        List<Photo> photos = event.getPhotos();

        // Result: the first photo flagged main, else the first photo, else null when the list is
        // empty.
        if (!photos.isEmpty()) {
            for (Photo photo : photos) {
                if (photo.isMain()) {
                    mainPhoto = photo;
                    break;
                }
            }

            if (mainPhoto == null) {
                mainPhoto = photos.get(0);
            }
        }

        return mainPhoto;
    }

    public Date getStartDate(Event event) {
        return event.getStart();
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableLoadEvents);
        loadDisposables.dispose();

        super.onDestroy();
    }
}

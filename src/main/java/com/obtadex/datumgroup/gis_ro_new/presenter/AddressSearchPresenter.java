/*
 * Loads paged address search results for one fixed word and opens a chosen result on the view. The
 * first attach requests start 0. That request zips two repository calls for the same word and
 * start, one with flag true and one with false. It keeps the count of the first in totalCount and
 * sends the results of the second to the view. Later pages call only the false variant, so they
 * reuse the last stored count. Every request shows loading first and hides it on success or error.
 * Its subscription joins the composite that onDestroy disposes.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.NewArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AddressSearchView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddressSearchPresenter extends MvpPresenter<AddressSearchView> {

    @Inject
    GisRoDataRepository repository;

    private String word; //искомое слово
    /**
     * Written only by the start-0 zip and sent to setFullSize on every successful page; it stays 0
     * until the first zip succeeds.
     */
    private int totalCount = 0;

    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Injection runs in the constructor, so repository is set before onFirstViewAttach uses it.
     */
    public AddressSearchPresenter(String word) {
        MyApp.getNetComponent().inject(this);
        this.word = word;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls onFirstViewAttach once per presenter, so the first page loads once and not on
        // every view reattach.
        getSearchResult(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        disposables.dispose();
    }

    /**
     * start is passed to the repository as given; only the value 0 adds the count request.
     */
    public void getSearchResult(int start) {
        getViewState().showLoading();
        Single<NewArrayWrapper<AddressSearch>> single;
        if (start == 0) {
            // zip waits for both calls to succeed, and a failure in either goes to the error
            // handler with totalCount left unchanged.
            single = Single.zip(repository.searchAddress(word, start, true),
                    repository.searchAddress(word, start, false),
                    (r, r2) -> {
                        // The true-flag response adds only its count, and its results are dropped.
                        totalCount = r.getCount();
                        return r2;
                    });
        } else {
            // For example, start 20 makes one call, and setFullSize receives the count stored by
            // the earlier start-0 request.
            single = repository.searchAddress(word, start, false);
        }
        // Each subscription is also kept in disposables, so onDestroy disposes all of them.
        disposable = single.subscribe(r2 -> {
            getViewState().hideLoading();
            getViewState().setFullSize(totalCount);
            getViewState().setSearchResult(r2.getResults());
        }, error -> {
            getViewState().hideLoading();
            getViewState().showError(Util.check(error));
        });
        disposables.add(disposable);
    }

    /**
     * Requests the feature by the item's model and id and shows only the first element of the
     * returned features.
     */
    public void showAddress(AddressSearch item) {
        getViewState().showLoading();
        disposable = repository.getAddressFeature(item.getModel(), item.getId())
                .subscribe(r->{
                    getViewState().hideLoading();
                    getViewState().showObject(r.getFeatures().get(0));
                }, error->{
                    getViewState().hideLoading();
                    getViewState().showError(Util.check(error));
                } );
        disposables.add(disposable);
    }
}

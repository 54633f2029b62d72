/*
 * Drives a paged search over one search word. On the first view attach it asks the repository for
 * the total match count, then for the page at offset 0. Later pages come from the view calling
 * getSearchResult with other offsets. Each page request shows a loading indicator and hides it
 * again on success or on failure, and a failure is turned into a message by Util.check before
 * showError.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView;

import javax.inject.Inject;

@InjectViewState
public class ObjectsSearchPresenter extends MvpPresenter<ObjectsSearchView> {
    @Inject GisRoDataRepository repository;
    /**
     * Fixed at construction and reused for every page and count request.
     */
    private String word;

    public ObjectsSearchPresenter(String word) {
        // Fills the injected repository field, so this must run before any request is made.
        MyApp.getNetComponent().inject(this);
        this.word = word;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getFullSize();
        getSearchResult(0);
    }

    public void getSearchResult(int offset) {
        getViewState().showLoading();
        repository.getObjectsSearch(word, offset)
                .subscribe(
                        objectsSearch -> {
                            getViewState().hideLoading();
                            getViewState().setSearchResult(objectsSearch);
                        },
                        e -> {
                            getViewState().hideLoading();
                            getViewState().showError(Util.check(e));
                        }
                );
    }

    private void getFullSize() {
        // A failed count is only printed, so in that case the view gets no setFullSize call.
        repository.getSearchObjectCount(word).subscribe(
            objectsSearch -> getViewState().setFullSize(objectsSearch.getCount()),
                Throwable::printStackTrace);
    }
}

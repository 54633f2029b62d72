/*
 * Pages through the objects related to one RelatedTable. On first attach it requests the page at
 * offset 0 and then the total object count. Further pages come from the view calling loadObjects
 * with other offsets. Page results are moved to the Android main thread before reaching the view
 * and are passed to add with false. Failures reach showError through Util.check, and the loading
 * indicator is hidden in both outcomes.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@InjectViewState
public class RelationsListPresenter extends MvpPresenter<ObjectListView>  {

    @Inject GisRoDataRepository repository;
    /**
     * Set once in the constructor and reused for every page and for the count request.
     */
    private RelatedTable relatedTable;

    public RelationsListPresenter(RelatedTable relatedTable) {
        MyApp.getNetComponent().inject(this);
        this.relatedTable = relatedTable;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The first page is requested before the count, and the two requests run independently.
        loadObjects(0);
        loadSize();
    }

    private void loadSize() {
        // Unlike page results, the count is delivered without observeOn; a failure is only
        // printed, and setFullSize is then never called.
        repository.getRelatedObjectCount(relatedTable).subscribe(
                tableFeatures -> getViewState().setFullSize(tableFeatures.getCount()),
                Throwable::printStackTrace);

    }

    public void loadObjects(int offset) {
        getViewState().showLoading();
        // observeOn moves only the delivery of results, so the view methods below run on the main
        // thread.
        repository.getRelatedTableObjects(relatedTable, offset)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        objectPreviews -> {
                            getViewState().add(objectPreviews, false);
                            getViewState().hideLoading();
                        },
                        throwable -> {
                            getViewState().showError(Util.check(throwable));
                            getViewState().hideLoading();
                        });
    }

}

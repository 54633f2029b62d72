/*
 * Pages and searches the features of one table. Plain paging asks the repository with no search
 * text, the count uses the base class's last search, and searchByText fetches matches and hands
 * them to the list view. Only one text search runs at a time, and onDestroy disposes it.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers;

import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ObjectListPresenter extends BaseObjectListPresenter {
    private Disposable disposableSearch;

    public ObjectListPresenter(TableSimpleModel table) {
        super(table);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableSearch);
        super.onDestroy();
    }

    @Override
    protected Observable<List<ObjectPreview>> getTableFeatures(List<Attribute> attributes, TableSimpleModel table, int offset) {
        return repository.getTableFeatures(table, attributes, offset, null);
    }

    @Override
    protected Observable<Integer> getTableFeaturesCount(TableSimpleModel table) {
        return repository.getTableFeaturesCount(table, getLastSearch());
    }

    @Override
    public void searchByText(TableSimpleModel table, List<Attribute> attributes, int offset, int limit, String textSearch) {
        getViewState().showLoading();

        // Dropping the previous search first keeps a slow earlier response from arriving after a
        // newer one.
        Util.dispose(disposableSearch);
        // The flag passed to addSearchResults is true only for offset 0, the first page. On error
        // the spinner is still hidden and the stack trace is printed.
        disposableSearch = repository.getTableFeatures(table, attributes, offset, textSearch).subscribe(newFeatures -> {

            ((ObjectListView) getViewState()).hideLoading();
            ((ObjectListView) getViewState()).addSearchResults(newFeatures, offset == 0);

        }, e -> {
            ((ObjectListView) getViewState()).hideLoading();
            e.printStackTrace();
        });
    }

    @Override
    protected int getSearchType() {
        return 3;
    }
}

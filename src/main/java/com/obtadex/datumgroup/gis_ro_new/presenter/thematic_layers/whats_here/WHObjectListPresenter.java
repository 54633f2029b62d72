/*
 * Serves the object list for one table entirely from the repository's whatsHere cache.
 * getTableFeatures copies the table's cached results, drops those whose lowercased fields text
 * lacks the last search string, and slices a page of up to 50 before the repository maps it to
 * previews. getTableFeaturesCount applies the same filter to get the total. searchByText reuses
 * getTableFeatures, so search and plain paging share one filtering path driven by getLastSearch.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here;

import com.arellomobile.mvp.InjectViewState;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@InjectViewState
public class WHObjectListPresenter extends BaseObjectListPresenter {

    /**
     * Kept apart from the base class disposables so onDestroy can dispose the latest search
     * subscription.
     */
    private Disposable disposableSearch;

    public WHObjectListPresenter(TableSimpleModel table) {
        super(table);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableSearch);
        super.onDestroy();
    }

    @Override
    protected Observable<List<ObjectPreview>> getTableFeatures(List<Attribute> attributes, TableSimpleModel table, int offset) {
        // fromCallable defers the cache lookup until subscription, so the page reflects the cache
        // at that time.
        return repository.mapObjectFeaturesToPreview(Observable.fromCallable(() ->
                repository.resourceCache.whatsHere.getTableFeatures().get(table.getId()))
                .map(tableFeatures -> {
                    TableFeatures filteredTableFeatures = new TableFeatures();
                    // Filtering works on a copy, so removing items never changes the cached result
                    // list.
                    filteredTableFeatures.setResults(new ArrayList<>(tableFeatures.getResults()));

                    if (!getLastSearch().isEmpty()) {
                        Iterator<TableFeatures.Result> iterator = filteredTableFeatures.getResults().iterator();
                        String text;
                        while (iterator.hasNext()) {
                            text = iterator.next().getFields().toString().toLowerCase();
                            if (!text.contains(getLastSearch())) {
                                iterator.remove();
                            }
                        }
                    }

                    TableFeatures filteredResult = new TableFeatures();
                    filteredResult.setStatus("success");

                    // Clamps the page end: with 120 matches, offset 50 gives 50..100, and offset
                    // 100 gives end 150, cut to 120, so 20 items.
                    int end = offset + 50;
                    if (end >= filteredTableFeatures.getResults().size()) {
                        end = filteredTableFeatures.getResults().size();
                    }
                    filteredResult.setResults(filteredTableFeatures.getResults().subList(offset, end));
                    // The count is the page size, not the total; the total comes from
                    // getTableFeaturesCount.
                    filteredResult.setCount(filteredResult.getResults().size());
                    return filteredResult;
                }), attributes);
    }

    @Override
    protected Observable<Integer> getTableFeaturesCount(TableSimpleModel table) {
        // Repeats the getTableFeatures filter so the full size shown matches the filtered list.
        if (!getLastSearch().isEmpty()) {
            List<TableFeatures.Result> list = new ArrayList<>(repository.resourceCache.whatsHere.getTableFeatures().get(table.getId()).getResults());

            Iterator<TableFeatures.Result> iterator = list.iterator();
            String text;
            while (iterator.hasNext()) {
                text = iterator.next().getFields().toString().toLowerCase();
                if (!text.contains(getLastSearch())) {
                    iterator.remove();
                }
            }

            return Observable.just(list.size());
        } else {
            return Observable.just(repository.resourceCache.whatsHere.getTableFeatures().get(table.getId()).getResults().size());
        }

    }

    @Override
    protected void searchByText(TableSimpleModel table, List<Attribute> attributes, int offset, int limit, String text) {
        getViewState().showLoading();

        disposableSearch = getTableFeatures(attributes, table, offset)
                .subscribe(previews -> {
                    getViewState().hideLoading();
                    // The second argument is true only for the first page, at offset 0.
                    getViewState().addSearchResults(previews, offset == 0);
                }, e -> {
                    getViewState().hideLoading();
                    e.printStackTrace();
                });
    }

    @Override
    protected int getSearchType() {
        // Passed by the base class to Util.isCorrectSearchEvent to select which bus search events
        // reach this presenter.
        return 10;
    }
}

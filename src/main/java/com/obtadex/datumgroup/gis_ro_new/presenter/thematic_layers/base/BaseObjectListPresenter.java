/*
 * Drives a paged list of map objects for one table. After the first view attach it loads the
 * table's attributes, then the first page of previews, and separately the total count, pushing
 * each into the ObjectListView state. Search text arrives either from RxBus search events or from
 * direct searchByText calls and is kept in lastSearch; while it is non-empty, page requests go to
 * the subclass search instead of plain feature loading. Subclasses supply the feature, count and
 * search sources plus the search type used to filter bus events, and onDestroy disposes the held
 * subscriptions.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseObjectListPresenter extends MvpPresenter<ObjectListView> implements Searchable {

    @Inject
    public GisRoDataRepository repository;
    @Inject
    RxBus bus;
    @Inject
    public SharedPreferences preferences;

    /**
     * Starts empty so the first pages load unfiltered; it is also passed to
     * Util.isCorrectSearchEvent when bus events are filtered.
     */
    private String lastSearch = "";
    private boolean firstViewAttach = true;

    private Disposable busDisposable, attrDisposable, countDisposable, featuresDisposable;
    private List<Attribute> attributes;
    private TableSimpleModel table;

    public BaseObjectListPresenter(TableSimpleModel table) {
        // Injection must come before the bus subscription below, since bus and preferences are
        // null until this call fills them.
        MyApp.getNetComponent().inject(this);
        this.table = table;
        busDisposable = bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, getSearchType(), lastSearch))
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadAttributes();
        loadSize();
    }

    private void loadAttributes() {
        attrDisposable = repository.getTableAttributes(table)
                .subscribe(attrs -> {
                    attributes = attrs;
                    // Objects are loaded only once attributes exist, because both getTableFeatures
                    // and searchByText receive them.
                    loadObjects(0);
                }, e -> getViewState().showError(Util.check(e)));
    }

    public void loadObjects(int offset) {
        getViewState().showLoading();
        if (lastSearch.isEmpty()) {
            featuresDisposable = getTableFeatures(attributes, table, offset)
                    .subscribe(previews -> {
                        // The second argument to add is true only for the repository's district
                        // table.
                        if (table.getId() == repository.districtTableId){
                            getViewState().add(previews, true);
                        } else {
                            getViewState().add(previews, false);
                        }
                        getViewState().hideLoading();
                    }, e -> {
                        getViewState().showError(Util.check(e));
                        getViewState().hideLoading();
                    });
        } else {
            // Uses a fixed page size of 50 and the current offset, so scrolling through search
            // results continues the search rather than the unfiltered list.
            searchByText(table, attributes, offset, 50, lastSearch);
        }
        // Only the first page refreshes the total, so later pages such as offset 50 or 100 do not
        // repeat the count request.
        if (offset == 0) {
            loadSize();
        }
    }

    private void loadSize() {
        countDisposable = getTableFeaturesCount(table)
                .subscribe(integer -> getViewState().setFullSize(integer), Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        Util.dispose(busDisposable);
        Util.dispose(attrDisposable);
        Util.dispose(countDisposable);
        Util.dispose(featuresDisposable);
        super.onDestroy();
    }

    @Override
    public void searchByText(String text) {
        lastSearch = text;
        // A new search restarts at offset 0 and recounts, so the shown total matches the filtered
        // set.
        loadSize();
        searchByText(table, attributes, 0, 50, text);
    }

    @Override
    public void readyToSearch() {
        // The event carries true only on the first call; firstViewAttach is cleared afterwards, so
        // later calls send false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }

    protected String getLastSearch() {
        return lastSearch;
    }

    protected abstract Observable<List<ObjectPreview>> getTableFeatures(List<Attribute> attributes, TableSimpleModel table, int offset);

    protected abstract Observable<Integer> getTableFeaturesCount(TableSimpleModel table);

    protected abstract void searchByText(TableSimpleModel table, List<Attribute> attributes, int offset, int limit, String text);

    protected abstract int getSearchType();
}

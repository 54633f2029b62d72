/*
 * Edits the filters of one table. On first attach it loads the table's attributes and turns each
 * into a FilterItem. Items of type CHOICES form the editable filter list, and all others form the
 * attribute list sent to the view. Filters saved earlier in the layers manager are then merged
 * into the filter list. clear, addItem, remove and check change this state in place. apply
 * replaces the table's filters in the layers manager with the current list.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.FilterView;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class FilterPresenter extends MvpPresenter<FilterView> {
    @Inject
    GisRoDataRepository repository;

    private TableSimpleModel table;
    private List<FilterItem> attributes;
    /**
     * Live list returned by getFilters, so the view and this presenter share it.
     */
    private List<FilterItem> filters;
    private Disposable disposable;

    public FilterPresenter(TableSimpleModel table) {
        MyApp.getNetComponent().inject(this);

        this.table = table;

        attributes = new ArrayList<>();
        filters = new ArrayList<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadAttributes();
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposable);
        super.onDestroy();
    }

    private void loadAttributes() {
        getViewState().loading(View.VISIBLE);

        disposable = repository.getTableAttributes(table).map(new Function<List<Attribute>, List<FilterItem>>() {
            @Override
            public List<FilterItem> apply(List<Attribute> attributes) throws Exception {
                List<FilterItem> items = new ArrayList<>();

                for (Attribute attribute: attributes) {
                    FilterItem item = new FilterItem(attribute);

                    items.add(item);
                }

                return items;
            }
        }).subscribe(new Consumer<List<FilterItem>>() {
            @Override
            public void accept(List<FilterItem> items) throws Exception {
                for (FilterItem item: items) {
                    // For example, attributes typed CHOICES, CHOICES and another type give two
                    // filters and one attribute.
                    if (item.filterType == FilterItem.FilterType.CHOICES) {
                        filters.add(item);
                    } else {
                        attributes.add(item);
                    }
                }

                // Saved filters replace the matching choice filters or are appended
                if (repository.layersManager.containsFilter(table)) {
                    // This local list shadows the field, hence the FilterPresenter.this.filters
                    // calls below.
                    List<FilterItem> filters = repository.layersManager.getFilterItems(table);

                    for (FilterItem item: filters) {
                        // The default position is the end. Only a CHOICES item whose attribute id
                        // matches an existing filter takes that filter's place. For example,
                        // filters A(id 1), B(id 2) with saved B'(id 2) and C (not CHOICES) give A,
                        // B', C.
                        int index = FilterPresenter.this.filters.size();

                        if (item.filterType == FilterItem.FilterType.CHOICES) {
                            for (int i = 0; i < FilterPresenter.this.filters.size(); i++) {
                                if (FilterPresenter.this.filters.get(i).attribute.getId().equals(item.attribute.getId())) {
                                    index = i;

                                    FilterPresenter.this.filters.remove(index);

                                    break;
                                }
                            }
                        }

                        // A new FilterItem is built from the saved one before it enters the list.
                        FilterPresenter.this.filters.add(index, new FilterItem(item));
                    }
                }

                getViewState().loading(View.GONE);
                getViewState().setAttributes(attributes);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the loading indicator is hidden, setAttributes is not called, and the
                // lists keep whatever was already added.
                getViewState().loading(View.GONE);
                throwable.printStackTrace();
            }
        });
    }

    public void clear() {
        // Keeps only the CHOICES filters, with every choice unchecked, and drops the other
        // filters. On an empty list nothing happens, not even a view update.
        if (filters.size() > 0) {
            List<FilterItem> filterItems = new ArrayList<>();

            for (FilterItem item: filters) {
                if (item.filterType == FilterItem.FilterType.CHOICES) {
                    for (FilterItem.Choice choice: item.choices) {
                        choice.condition = false;
                    }

                    filterItems.add(item);
                }
            }

            filters.clear();
            filters.addAll(filterItems);

            getViewState().update();
        }
    }

    public void add() {
        getViewState().addFilterMenu();
    }

    public void addItem(FilterItem item) {
        filters.add(item);

        getViewState().update();
    }

    public void remove(FilterItem item) {
        filters.remove(item);

        getViewState().update();
    }

    public void check(FilterItem.Choice choice, boolean checked) {
        // Only the choice object changes; the view is not told to update.
        choice.condition = checked;
    }

    public List<FilterItem> getFilters() {
        return filters;
    }

    public void apply() {
        repository.layersManager.removeArea(table);
        repository.layersManager.offTableFilter(table);

        // A new list holding the same items is handed over, so later adds and removes here do not
        // change it.
        List<FilterItem> items = new ArrayList<>(filters);

        repository.layersManager.addAllFiltersToTable(table, items);

        getViewState().apply();
    }
}

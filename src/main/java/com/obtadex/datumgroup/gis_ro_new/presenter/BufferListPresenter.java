/*
 * Builds the list of map objects found in a buffer zone, grouped by table, and filters it by text
 * for BufferListTabblesView. On first attach it requests attribute definitions for every cached
 * table. It then parses each table's last cached JSON string into ObjectBufferZone rows, whose
 * display text joins the template-field values in attribute order. tablesWithObject drives what is
 * shown. allExpandBoolean holds one expand flag per key of it, and isExpandParentViews mirrors
 * those flags for the visible subset. Bus events drop tables that left the legend, load tables
 * that were added, and start searches.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.BufferListTabblesView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BufferListPresenter extends MvpPresenter<BufferListTabblesView> implements Searchable {
    /**
     * Expand flags for the tables in visibleTables, index for index. It is public so the view can
     * change entries before setupActualExpendParents copies them back into allExpandBoolean.
     */
    public List<Boolean> isExpandParentViews = new ArrayList<>();
    @Inject
    GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;
    @Inject
    RxBus bus;
    /**
     * One flag per key of tablesWithObject, aligned by index with getTablesAsArray(). Every add or
     * remove of a key must keep that alignment, or flags attach to the wrong table.
     */
    private List<Boolean> allExpandBoolean = new ArrayList<>();
    private List<TableSimpleModel> visibleTables = new ArrayList<>();
    /**
     * Last text passed to searchByText. It is handed to Util.isCorrectSearchEvent with every bus
     * event.
     */
    private String lastSearch = "";
    /**
     * True until readyToSearch runs for the first time.
     */
    private boolean firstViewAttach = true;
    /**
     * A LinkedHashMap keeps insertion order, which the index-based expand flags and
     * getTablesAsArray depend on.
     */
    public HashMap<TableSimpleModel, List<ObjectBufferZone>> tablesWithObject = new LinkedHashMap<>();
    /**
     * Attribute definitions keyed by table id, taken from the first attribute of each response.
     */
    private HashMap<Integer, List<Attribute>> tablesWithAttributes = new HashMap<>();
    private Disposable disposableSearch;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Passing the whole cache requests attributes for every cached table before the list is
        // built.
        loadAttributes(repository.layersManager.cache);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableSearch);
        Util.dispose(disposableEvents);
        super.onDestroy();
    }

    private Disposable disposableEvents;

    public BufferListPresenter() {
        // Injection must come before the subscription, because bus is an injected field.
        MyApp.getNetComponent().inject(this);

        disposableEvents = bus.getEvent().subscribe(event -> {

            if (event instanceof Events.TableRemovedEvent) {
                // Keys are iterated over a copy, so removing entries from tablesWithObject inside
                // the loop does not throw ConcurrentModificationException.
                HashMap<TableSimpleModel, List<ObjectBufferZone>>  map = new HashMap<>();
                for (TableSimpleModel simpleModel: tablesWithObject.keySet()) {
                    map.put(simpleModel, tablesWithObject.get(simpleModel));
                }
                for (TableSimpleModel simpleModel: map.keySet()) {
                    if (!repository.layersManager.getLegend().contains(simpleModel)) {
                        // The position is read before the key is removed, so the flag removed is
                        // the one aligned with that key.
                        int position = new ArrayList<>(tablesWithObject.keySet()).indexOf(simpleModel);
                        if (position >= 0 && position < allExpandBoolean.size()) {
                            allExpandBoolean.remove(position);
                        }
                        tablesWithObject.remove(simpleModel);
                        repository.layersManager.cache.remove(simpleModel);
                    }
                }
                // When no table is left the fragment is closed instead of showing an empty list.
                if (tablesWithObject != null && tablesWithObject.size() > 0) {
                    getViewState().showBufferZoneList(tablesWithObject);
                } else {
                    getViewState().closeFragment();
                }

            }
            if (event instanceof Events.TableAddedEvent ) {
                // A table is picked only if it is in the legend, not yet in tablesWithObject, and
                // its cached list has more than 40 entries. It gets an empty placeholder list
                // until createList fills it.
                if (tablesWithObject.size() != repository.layersManager.getLegend().size()) {
                    HashMap<TableSimpleModel, List<String>>  map = new HashMap<>();
                    for (TableSimpleModel simpleModel: repository.layersManager.getLegend()) {
                        if (!tablesWithObject.keySet().contains(simpleModel)) {
                            if (repository.layersManager.cache.get(simpleModel).size() > 40) {
                                map.put(simpleModel, repository.layersManager.cache.get(simpleModel));
                                tablesWithObject.put(simpleModel, new ArrayList<>());
                            }
                        }
                    }
                    // Attributes are requested only for the picked tables, but loadInObservable
                    // then rebuilds rows from the whole cache.
                    loadAttributes(map);
                }
            }
            // The cast requires every event accepted by Util.isCorrectSearchEvent to be an
            // Events.SearchEvent.
            if (Util.isCorrectSearchEvent(event,preferences,4, lastSearch)){
                searchByText(((Events.SearchEvent)event).getText());
            }

        });
    }

    public HashMap<TableSimpleModel, List<ObjectBufferZone>> getList() {
        return tablesWithObject;
    }

    /**
     * flatMap issues one attribute request per table on the io scheduler, so responses can arrive
     * in any order. Each is stored under its own table id. Completion and error both end in
     * loadInObservable, so the list is built even after a failed request, using whatever
     * attributes arrived.
     */
    void loadAttributes(HashMap<TableSimpleModel, List<String>> tablesAtributes) {
        getViewState().showLoading();
        Observable.fromIterable(tablesAtributes.keySet())
                .flatMap(new Function<TableSimpleModel, ObservableSource<List<Attribute>>>() {
                    @Override
                    public ObservableSource<List<Attribute>> apply(TableSimpleModel tableSimpleModel) throws Exception {
                        return repository.getTableAttributes(tableSimpleModel);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Attribute>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Attribute> attributes) {
                        tablesWithAttributes.put(attributes.get(0).getTable(), attributes);

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadInObservable();
                    }

                    @Override
                    public void onComplete() {
                        loadInObservable();
                    }
                });

    }

    /**
     * Runs on the main thread after attributes load. It hides loading, fills tablesWithObject from
     * the cache, appends one true (expanded) flag per table, records all tables as visible, then
     * shows the list and toolbar.
     */
    void loadInObservable() {
        getViewState().hideLoading();
        createList();
        for (int i = 0; i < tablesWithObject.size(); i++) {
            allExpandBoolean.add(true);
        }
        visibleTables.addAll(tablesWithObject.keySet());
        getViewState().showBufferZoneList(tablesWithObject);
        getViewState().showToolBar();
    }

    /**
     * Copies the view's current flags back to allExpandBoolean, matching the i-th flag with the
     * i-th table of the old visibleTables by id. It then swaps in the new visible set and rebuilds
     * isExpandParentViews from the global flags. isExpandParentViews must not be longer than
     * visibleTables.
     */
    public void setupActualExpendParents(List<TableSimpleModel> actualVisible) {
        if (!isExpandParentViews.isEmpty() && !visibleTables.isEmpty()) {
            int i = 0;
            for (boolean isExpandParent : isExpandParentViews) {
                TableSimpleModel table = visibleTables.get(i);
                updateInGlobalCollection(table.getId(), isExpandParent);
                i++;
            }
        }
        visibleTables.clear();
        visibleTables.addAll(actualVisible);
        updateVisibleExpands();
    }

    /**
     * For each visible table, finds its index among the global keys by id and copies that flag.
     * Tables not found add nothing. Example: keys [A,B,C], flags [true,false,true], visible [C,A]
     * gives [true,true].
     */
    private void updateVisibleExpands() {
        TableSimpleModel[] globalArray = getTablesAsArray();
        isExpandParentViews.clear();

        for (TableSimpleModel table : visibleTables) {
            for (int i = 0; i < globalArray.length; i++) {
                if (table.getId() == globalArray[i].getId()) {
                    isExpandParentViews.add(allExpandBoolean.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Sets the flag of the first key with this id. An id not found changes nothing.
     */
    private void updateInGlobalCollection(int id, boolean isExpandParent) {
        TableSimpleModel[] globalArray = getTablesAsArray();
        for (int j = 0; j < globalArray.length; j++) {
            if (id == globalArray[j].getId()) {
                allExpandBoolean.set(j, isExpandParent);
                return;
            }
        }
    }

    private TableSimpleModel[] getTablesAsArray() {
        return tablesWithObject.keySet().toArray(new TableSimpleModel[0]);
    }

    /**
     * For each cached table, only the last cached string is parsed. Ids and texts come from the
     * same features array, so entry i of each refers to the same feature. Any exception, such as
     * missing attributes or bad JSON, is printed, leaves ids empty and adds no rows for that
     * table. A table with no rows keeps whatever entry it already had.
     */
    private void createList() {
        int index;


        for (TableSimpleModel tableSimpleModel : repository.layersManager.cache.keySet()) {
            List<ObjectBufferZone> models = new ArrayList<>();

            List<String> texts = new ArrayList<>();
            List<String> showingAttributes = new ArrayList<>();
            List<String> ids = new ArrayList<>();

            // For an empty cached list the index is -1, so get throws inside the try and the table
            // is skipped.
            index = repository.layersManager.cache.get(tableSimpleModel).size() - 1;
            try {
                showingAttributes.addAll(getAttributesForShow(tablesWithAttributes.get(tableSimpleModel.getId())));
                texts = parseJsonAttributes(showingAttributes, repository.layersManager.cache.get(tableSimpleModel).get(index));
                ids = getIdFromJson(repository.layersManager.cache.get(tableSimpleModel).get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; i < ids.size(); i++) {
                // texts and ids have equal length here, because both are filled from the same
                // features array or both stay empty on failure.
                models.add(new ObjectBufferZone(tableSimpleModel.getId(), ids.get(i), texts.get(i)));
            }
            if (models.size() > 0) {
                tablesWithObject.put(tableSimpleModel, models);
            }

        }


    }

    /**
     * Reads features[i].id for every feature. A missing features array or id throws JSONException,
     * which createList catches.
     */
    private List<String> getIdFromJson(String jsonString) throws JSONException {
        List<String> ids = new ArrayList<>();
        JSONObject rootObject = new JSONObject(jsonString);
        JSONArray features = rootObject.getJSONArray("features");

        for (int i = 0; i < features.length(); i++) {
            JSONObject featureObject = features.getJSONObject(i);
            String id = featureObject.getString("id");

            ids.add(id);
        }
        return ids;
    }

    /**
     * For each feature, joins the non-empty values of the named properties with newlines, in the
     * given name order. Example: names [name, street] and properties {name:"School", street:""}
     * give "School". A feature with none of them gives "". A feature without properties throws.
     */
    private List<String> parseJsonAttributes(List<String> attributesNames, String jsonString) throws JSONException {
        List<String> attributesValues = new ArrayList<>();

        JSONObject rootObject = new JSONObject(jsonString);
        JSONArray features = rootObject.getJSONArray("features");

        for (int i = 0; i < features.length(); i++) {
            JSONObject featureObject = features.getJSONObject(i);
            JSONObject propertiesObject = featureObject.getJSONObject("properties");

            StringBuilder attributeBuilder = new StringBuilder("");

            for (String attributeName : attributesNames) {
                if (propertiesObject.has(attributeName)) {
                    String attributeValue = propertiesObject.getString(attributeName);
                    if (attributeValue != null && !attributeValue.isEmpty()) {
                        if (attributeBuilder.length() > 0) {
                            attributeBuilder.append("\n");
                        }
                        attributeBuilder.append(attributeValue);
                    }
                }
            }
            attributesValues.add(attributeBuilder.toString());
        }

        return attributesValues;
    }

    /**
     * Keeps only template-field attributes, keyed by their order in a TreeMap, so the names come
     * out in ascending order. Example: 3→"b", 1→"a" gives [a, b]. Equal orders keep the last name
     * seen. A null list throws, and createList catches it.
     */
    private List<String> getAttributesForShow(List<Attribute> attributes) {
        List<String> counts = new ArrayList<>();

        TreeMap<Integer, String> order = new TreeMap<>();
        for (Attribute attribute : attributes) {
            if (attribute.getTemplateField()) {
                order.put(attribute.getOrder(), attribute.getName());
            }
        }
        for (Map.Entry<Integer, String> entry : order.entrySet()) {
            counts.add(entry.getValue());
        }

        return counts;
    }

    @Override
    public void searchByText(String text) {
        lastSearch = text;
        // A search still running is cancelled, and so is the loading it showed.
        boolean searching = disposableSearch != null && !disposableSearch.isDisposed();
        Util.dispose(disposableSearch);
        if (text.isEmpty()) {
            if (searching) {
                getViewState().hideLoading();
            }
            getViewState().showBufferZoneList(tablesWithObject);
            return;
        }
        getViewState().showLoading();
        // The background filter reads this copy, not the live map that main-thread events may
        // change.
        final HashMap<TableSimpleModel, List<ObjectBufferZone>> snapshot = new LinkedHashMap<>(tablesWithObject);
        disposableSearch = Single.create(emitter -> {
            // The result is a plain HashMap, so filtered tables may not keep the order of
            // tablesWithObject.
            HashMap<TableSimpleModel, List<ObjectBufferZone>> result = new HashMap<>();

            for (Map.Entry<TableSimpleModel, List<ObjectBufferZone>> entry : snapshot.entrySet()) {
                List<ObjectBufferZone> filteredModels = new ArrayList<>();

                List<ObjectBufferZone> keyModels = entry.getValue();
                for (ObjectBufferZone model : keyModels) {
                    // Substring test against the lower-cased display text. text itself is compared
                    // exactly as passed.
                    if (model.getStringShow().toLowerCase().contains(text)) {
                        filteredModels.add(model);
                    }
                }

                if (!filteredModels.isEmpty()) {
                    result.put(entry.getKey(), filteredModels);
                }
            }
            emitter.onSuccess(result);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getViewState().hideLoading();
                    getViewState().showBufferZoneList((HashMap<TableSimpleModel, List<ObjectBufferZone>>) result);
                }, error -> {
                    // On error only the spinner is hidden. The list on screen stays as it was.
                    getViewState().hideLoading();
                });
    }

    @Override
    public void readyToSearch() {
        // Tells listeners whether this is the first view attach. Later calls send false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }
}

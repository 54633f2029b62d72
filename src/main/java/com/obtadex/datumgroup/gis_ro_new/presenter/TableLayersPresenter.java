/*
 * Runs the map's table layers. uploadTables requests GeoJSON for each legend table inside a
 * geometry, draws each result and caches it per table, and attachView clears the map and replays
 * that cache and the statistic layers kept in repository.layersManager. Counts per table of
 * running requests drive the loading indicator, and the per-table disposables let removeTable
 * cancel just that table. The same presenter starts and removes offline copies through the
 * repository and, as a registered Observer of the repository, passes extent changes on to the
 * view. Part of its state, such as the legend, the statistic layers and a copy of the cache, lives
 * in repository.layersManager.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.UtilMapActions;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ImageTableWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.TableLayersView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.locationtech.jts.geom.Geometry;
import org.osmdroid.util.BoundingBox;

public class TableLayersPresenter extends MvpPresenter<TableLayersView> implements Observer {

    private static final String TAG = "TableLayersPresenter";
    @Inject
    GisRoDataRepository repository;
    @Inject
    Application mApplication;

    /**
     * Entries exist only while a table has requests between subscribe and finish; the loading
     * indicator hides when the map becomes empty.
     */
    private Map<Integer, Integer> tableRequestsInProgress = new ConcurrentHashMap<>(); // count of requests for each table
    /**
     * Disposables of every request made per table id, so removeTable can cancel one table's
     * requests.
     */
    private Map<Integer, List<Disposable>> tableRequests = new ConcurrentHashMap<>();
    /**
     * GeoJSON strings received per table, replayed onto the map on each attach; concurrent so
     * removeCache can remove keys while iterating.
     */
    private Map<TableSimpleModel, List<String>> cache;
    /**
     * Last snippet shown, kept so showLastItemInfo can show it again.
     */
    private String snippet;


    CompositeDisposable tableDisposable;
    CompositeDisposable removeOfflineDisposable;

    public TableLayersPresenter() {
        // The repository must be injected before addObserver; onDestroy removes the observer
        // again.
        MyApp.getNetComponent().inject(this);
        cache = new ConcurrentHashMap<>();
        tableDisposable = new CompositeDisposable();
        removeOfflineDisposable = new CompositeDisposable();
        repository.addObserver(this);
    }


    @Override
    public void onDestroy() {
        Util.dispose(tableDisposable);
        Util.dispose(removeOfflineDisposable);
        repository.deleteObserver(this);
        super.onDestroy();
    }

    /**
     * The map is cleared before the cache and the statistic layers are drawn again, so it ends up
     * showing exactly what the presenter holds.
     */
    @Override
    public void attachView(TableLayersView view) {
        super.attachView(view);
        loadImageTable();
        getViewState().clearTablesOnMap();
        // show cache to mapView
        for (TableSimpleModel key : this.cache.keySet()) {
            for (String geojson : this.cache.get(key)) {
                handleGeometry(key, geojson);
            }
        }
        // draw table statistic layer
        for (TableLayersPresenter.TableStats tableStats : repository.layersManager.getTableStatisticCache()) {
            showTableStatistic(tableStats, false);
        }
    }

    /**
     * The image table list is stored in layersManager inside the map step; the subscriber does
     * nothing and errors are ignored.
     */
    void loadImageTable() {
        repository.getImageTable()
                .map(new Function<ImageTableWrapper, List<ImageTable>>() {
                    @Override
                    public List<ImageTable> apply(ImageTableWrapper imageTableWrapper) throws Exception {
                        repository.layersManager.createImageTablesList(imageTableWrapper.getResult());
                        return imageTableWrapper.getResult();
                    }
                })
                .subscribe(new Consumer<List<ImageTable>>() {
                    @Override
                    public void accept(List<ImageTable> tables) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * clear disposes the running table requests but leaves tableDisposable usable for later
     * uploads.
     */
    public void dispose() {
        tableDisposable.clear();
    }

    /**
     * Starts an offline load for each offline table whose stored entry passes Util.isNeedLoad.
     */
    public void onOfflineLoad() {
        for (TableSimpleModel table : repository.getOfflineTables()) {
            if (Util.isNeedLoad(repository.offlineTables.get(table.getId()))) {
                offline(table);
            }
        }
    }

    /**
     * Reloads each offline table that Util.isNeedUpdate selects, then calls Util.rejectUpdates
     * with false on the preferences.
     */
    public void onOfflineUpdate() {
        for (TableSimpleModel table : repository.getOfflineTables()) {
            if (Util.isNeedUpdate(repository.preferences, repository.offlineTables.get(table.getId())))
                offline(table);
        }
        Util.rejectUpdates(repository.preferences, false);
    }

    public void delayTablesUpdate() {
        repository.delayTablesUpdate();
    }

    /**
     * Shows loading, runs the repository's offline load on the io scheduler with results on the
     * main thread, and stores the subscription in repository.offlineTableWithDisposable under the
     * table. Loading is hidden on success or on error, and a message is shown as soon as the
     * subscription starts.
     */
    public void offline(TableSimpleModel table) {
        getViewState().loading(View.VISIBLE);
        repository.offlineTableWithDisposable.put(table,
                repository.loadOffline(table)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            getViewState().loading(View.GONE);
                            getViewState().showMessage("Слой загружен");
                            Log.d("tagx", "accept: offline loaded");
                        }, error -> {
                            Log.d("tagx", "accept: offline error");
                            error.printStackTrace();
                            getViewState().showMessage("Ошибка загрузки");
                            getViewState().loading(View.GONE);
                        }, () -> {

                        }, subscription -> {
                            getViewState().showMessage("Слой загружается");

                        }));
    }

    /**
     * Removes the offline copy in the background; the outcome is only logged.
     */
    public void removeOffline(TableSimpleModel table) {
        getViewState().loading(View.GONE);
        removeOfflineDisposable.add(repository.removeOffline(table)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object ignored) throws Exception {
                                Log.d("tagx", "accept: offline removed");
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d("tagx", "accept: offline remove error");
                                throwable.printStackTrace();

                            }
                        }));
    }

    /**
     * A null geometry only clears the table layers. Otherwise one request starts for each legend
     * table, run on io with results on the main thread.
     */
    public void uploadTables(Geometry geometry) {
        if (geometry == null) {
            getViewState().clearTableLayers();
            return;
        }
        try {
            for (TableSimpleModel model : repository.layersManager.getLegend()) {

                Disposable disposableTable = repository

                        .getTableObservable(model, geometry)
                        .map(t -> new Pair<>(model, t.toString()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> addRequestToProgress(model.getId()))
                        .doFinally(() -> removeRequestFromProgress(model.getId()))
                        .subscribe(result -> {
                            TableSimpleModel tableModelRequired = result.first;

                            String geoJSONString = result.second;

                            if (tableModelRequired == null)
                                throw new NullPointerException("The required TableSimpleModel is null.");

                            // Results add to the table's list. A first result starts a list, which
                            // is cached only while the table is still in the legend, so a table
                            // removed meanwhile is drawn but not cached.
                            List<String> stringList = cache.get(tableModelRequired);

                            if (stringList != null) {
                                stringList.add(geoJSONString);
                            } else {
                                stringList = new ArrayList<>();
                                stringList.add(geoJSONString);
                                if (repository.layersManager.getLegend().contains(tableModelRequired))
                                    cache.put(tableModelRequired, stringList);
                            }

                            // layersManager gets a new HashMap copy of the cache after each
                            // result; the copy shares the same lists.
                            repository.layersManager.cache = new HashMap<>(cache);
                            handleGeometry(tableModelRequired, geoJSONString);
                        }, throwable -> {
                            // A CompositeException shows the message of its second cause; any
                            // other error shows its own message.
                            String message = throwable instanceof CompositeException
                                    ? ((CompositeException) throwable).getExceptions().get(1).getMessage()
                                    : throwable.getMessage();
                            getViewState().showMessage(message);
                            Log.e(TAG, "uploadTables: error", throwable);
                        });
                // Each disposable is tracked three ways: per table for removeTable, in the
                // repository's tableStartDisposables, and in tableDisposable for dispose and
                // onDestroy.
                List<Disposable> disposables = tableRequests.get(model.getId());
                if (disposables == null) disposables = new ArrayList<>();
                disposables.add(disposableTable);
                tableRequests.put(model.getId(), disposables);
                repository.tableStartDisposables.add(disposableTable);
                tableDisposable.add(disposableTable);
            }


        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    /**
     * Disposing the table's requests runs their doFinally, so their progress counts are released
     * before the layer and its cache are dropped.
     */
    public void removeTable(int tableId) {

        List<Disposable> disposables = tableRequests.get(tableId);
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                Util.dispose(disposable);
            }
            disposables.clear();
        }

        getViewState().removeTable(tableId);
        removeCache(tableId);
    }

    public void showShortItemInfo(String snippet) {
        this.snippet = snippet;
        getViewState().showShortItemInfo(snippet);
    }

    public void showLastItemInfo() {
        if (snippet != null)
            showShortItemInfo(snippet);
    }

    /**
     * Clustering depends on the table's style in the resource cache, and buffer-zone mode chooses
     * which view method draws the layer.
     */
    private void handleGeometry(TableSimpleModel tableModelRequired, String geoJSONString) {
        boolean isUsingClusterer = MyMapView.Util.useClastering(repository.resourceCache.tableStyles.get(tableModelRequired.getId()));
        if (repository.layersManager.isBufferZoneUsed()) {
            getViewState().addTableByBufferZone(tableModelRequired, geoJSONString, isUsingClusterer);
        } else {
            getViewState().addTable(tableModelRequired, geoJSONString, isUsingClusterer);
        }
    }

    public void removeCache(int tableId) {
        // Removing keys while iterating is allowed here because the cache is a ConcurrentHashMap
        // with a weakly consistent key set.
        for (TableSimpleModel item : cache.keySet()) {
            if (item.getId() == tableId) {
                cache.remove(item);
            }
        }
    }

    public void removeAllCache() {
        this.cache.clear();
    }


    /**
     * Adds a statistic layer for one object of a table; the same object of the same table is
     * refused with a message.
     */
    public void addTableStatistic(int idTable, String idObject, String geoJSONString, int count, String layerName, String nameObject, String geometryType) {
        // Legend id is tableId * 1000 plus one more than the highest suffix among this table's
        // existing statistic layers. For example, table 7 with layers 7001 and 7002 gives 7003.
        int idLegend = 1;
        List<TableStats> tableStatsList = repository.layersManager.getTableStatisticCache();
        for (TableLayersPresenter.TableStats item : tableStatsList) {
            if (item.getTableId() == idTable) {
                if (item.getObjectId().equals(idObject)) {
                    getViewState().showMessage(MyApp.getContext().getString(R.string.table_stats_exist));
                    return;
                }
                idLegend = Math.max(idLegend, item.getLegendId() - idTable * 1000 + 1);
            }
        }
        idLegend = idTable * 1000 + idLegend;
        TableStats newTableStats = new TableStats(idTable, idLegend, idObject, geoJSONString, layerName, nameObject, count, geometryType);
        // Stored in the shared statistic cache, so attachView draws it again later.
        tableStatsList.add(newTableStats);
        showTableStatistic(newTableStats, true);
    }

    /**
     * isNewObject is true for a layer added just now and false when attachView replays the cached
     * ones.
     */
    private void showTableStatistic(TableStats tableStats, boolean isNewObject) {
        getViewState().showTableStatistic(tableStats, isNewObject);
    }

    /**
     * Removes every cached layer with this legend id, then removes it from the view.
     */
    public void removeTableStatistic(int idLegend) {
        Iterator<TableLayersPresenter.TableStats> iter = repository.layersManager.getTableStatisticCache().iterator();

        while (iter.hasNext()) {
            TableLayersPresenter.TableStats tableStats = iter.next();
            if (tableStats.getLegendId() == idLegend) {
                iter.remove();
            }
        }
        getViewState().removeTableStatistic(idLegend);
    }

    public void removeTableStatistic() {
        repository.layersManager.getTableStatisticCache().clear();
        getViewState().removeTableStatistic();
    }

    /**
     * Only EXTENT_CHANGED actions are passed on, with their bounding box, to the view; other
     * notifications are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UtilMapActions) {
            UtilMapActions actions = (UtilMapActions) arg;
            if (actions.type == UtilMapActions.Type.EXTENT_CHANGED) {
                BoundingBox boundingBox = (BoundingBox) actions.params.get(UtilMapActions.Parameter.BOUNDING_BOX);
                getViewState().changeMapExtent(boundingBox);
            }
        }
    }

    /**
     * Counts a request for this table and shows loading; for example, two requests for table 3
     * leave {3=2}.
     */
    private void addRequestToProgress(int tableId) {
        Integer count = tableRequestsInProgress.get(tableId);
        if (count == null) {
            tableRequestsInProgress.put(tableId, 1);
        } else {
            tableRequestsInProgress.put(tableId, ++count);
        }
        getViewState().loading(View.VISIBLE);
    }

    /**
     * Lowers the table's count; at zero the entry is removed, and once no table has any request
     * left the loading indicator is hidden.
     */
    private void removeRequestFromProgress(int tableId) {
        Integer count = tableRequestsInProgress.get(tableId);
        if (count != null) {
            --count;
            if (count < 1) {
                tableRequestsInProgress.remove(tableId);
                if (tableRequestsInProgress.size() < 1) {
                    getViewState().loading(View.GONE);
                }
            } else {
                tableRequestsInProgress.put(tableId, count);
            }
        }
    }

    /**
     * Data for one statistic layer on the map. It is an inner class, so each instance belongs to a
     * presenter, and getCount returns the count as a String.
     */
    public class TableStats {
        private int tableId;
        private int legendId;
        private String objectId;
        private String geoJson;
        private String tableName;
        private String districtName;
        private int count;
        private String spatialType;

        public TableStats(int tableId, int legendId, String objectId, String geoJson,
                          String tableName, String districtName, int count, String spatialType) {
            this.tableId = tableId;
            this.legendId = legendId;
            this.objectId = objectId;
            this.geoJson = geoJson;
            this.tableName = tableName;
            this.districtName = districtName;
            this.count = count;
            this.spatialType = spatialType;
        }

        public int getTableId() {
            return tableId;
        }

        public int getLegendId() {
            return legendId;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getGeoJson() {
            return geoJson;
        }

        public String getTableName() {
            return tableName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getCount() {
            return String.valueOf(count);
        }

        public String getSpatialType() {
            return spatialType;
        }
    }

}

/*
 * Lists the features of a statistics table that lie within one thematic object, with text search,
 * paging, export to XLS or PDF, and display on a map. On the first attach a chain of requests runs
 * in order: table attributes, then the thematic table's style to learn its vector layer id, then
 * the object's geometry, then the first page of features. Each step starts from the previous
 * step's completion callback, so a failure stops the rest and shows an error. Search text comes
 * from the RxBus and restarts paging at offset 0. Pages collected in pairs feed the exports.
 * loadTableStyle and then loadTableGeoJson send the features found within the stored wkt to the
 * map.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.AttributeWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.PrintPdf;
import com.obtadex.datumgroup.gis_ro_new.util.PrintXls;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

@InjectViewState
public class ObjectViewStatisticListPresenter extends MvpPresenter<ObjectViewStatisticListView> implements Searchable {

    private final String TAG = getClass().getSimpleName();

    /**
     * Set in loadTableStyle's onComplete and read by loadTableGeoJson.
     */
    private int statsVectorId;
    /**
     * Set in loadVectorLayerStyle's onComplete and read by getObjectGeometry.
     */
    private int thematicVectorId;
    /**
     * Empty until a search arrives. It goes into both the feature query and the count query, and
     * is also passed to the bus filter.
     */
    private String lastSearch = "";
    /**
     * True until the first readyToSearch call; the value at the time of each call is what the
     * event carries.
     */
    private boolean firstViewAttach = true;
    private String objectId;
    /**
     * The constructor's count. It is shown on attach and later passed to showOnMap, and stays
     * unchanged after the count query returns.
     */
    private int count;
    @Inject
    GisRoDataRepository repository;
    /**
     * Holds the feature-page and count subscriptions. A search clears it, so results of an older
     * query can't reach the view afterwards.
     */
    private CompositeDisposable disposableFeatures;
    private int thematicTableId;
    private int statsTableId;
    /**
     * Null until getObjectGeometry succeeds. It is the polygon that loadTableGeoJson queries with.
     */
    private String wkt;
    private String tableName;
    /**
     * Only the attributes marked as template fields; this list is sent with each feature query.
     */
    private List<Attribute> attributesToDisplay;
    /**
     * Every pair loaded across pages. It is reset when offset is 0, and the exports read only each
     * pair's second element.
     */
    private List<Pair<String, TableFeatures.Result>> pairs;
    private List<Attribute> allAttributes;
    /**
     * Taken from the first item of the latest non-empty page.
     */
    private String districtName;
    /**
     * Export subscriptions. It is cleared whenever a new export starts, which cancels any export
     * still running.
     */
    private CompositeDisposable disposablePrint;
    @Inject
    protected Application appContext;
    @Inject
    public SharedPreferences preferences;
    @Inject
    RxBus bus;
    private Disposable disposableEvent;

    public ObjectViewStatisticListPresenter(int statsTableId, int thematicTableId, String objectId, int count, String tableName) {
        MyApp.getNetComponent().inject(this);
        disposableFeatures = new CompositeDisposable();
        disposablePrint = new CompositeDisposable();
        this.count = count;
        this.objectId = objectId;
        this.thematicTableId = thematicTableId;
        this.statsTableId = statsTableId;
        this.tableName = tableName;
        attributesToDisplay = new ArrayList<>();
        pairs = new ArrayList<>();
        // The bus subscription lasts from construction until onDestroy, so searches are handled
        // even before the view attaches.
        disposableEvent = bus.getEvent()
                .filter(event -> {
                    return Util.isCorrectSearchEvent(event, preferences, 13, lastSearch);
                })
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Shows the count given to the constructor until the real count query returns.
        getViewState().setObjectsCount(count);
        // The map button stays hidden until the object's geometry has loaded.
        getViewState().showOnMapButtonVisibility(false);
        loadAttributes(); // sequence call of requests
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableEvent);
        Util.dispose(disposableFeatures);
        Util.dispose(disposablePrint);
        super.onDestroy();
    }

    public void onItemClick(TableFeatures.Result item) {
        getViewState().showObjectInfo(item.getTable(), item.getPk());
    }

    private void loadAttributes() {
        repository.getTableAttributes(statsTableId)
                .subscribe(new Observer<AttributeWrapper>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getViewState().setProgressVisibility(true);
                    }

                    @Override
                    public void onNext(AttributeWrapper attributeWrapper) {
                        allAttributes = attributeWrapper.getAttributes();
                        // Each onNext appends to attributesToDisplay without clearing it first.
                        for (Attribute attribute : allAttributes) {
                            if(attribute.getTemplateField()){
                                attributesToDisplay.add(attribute);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().setProgressVisibility(false);
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The next step runs only on completion, so onError ends the chain here.
                        loadVectorLayerStyle();
                    }
                });
    }

    private void loadVectorLayerStyle() {
        final int id = thematicTableId;
        repository.getTableStyle(id).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                getViewState().setProgressVisibility(false);
                showError(e);
            }

            @Override
            public void onComplete() {
                // Reads the style that the repository cached under this table id and takes the
                // first result's VectorLayer id.
                thematicVectorId = ((VectorLayer) repository.resourceCache.tableStyles.get(id).getResults().get(0)).getId();
                getObjectGeometry();
            }
        });
    }

    private void getObjectGeometry() {
        repository.getObjectGeometryById(thematicVectorId, objectId).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String wkt) {
                // The qualifier is needed because the parameter wkt shadows the field.
                ObjectViewStatisticListPresenter.this.wkt = wkt;

                getViewState().showOnMapButtonVisibility(true);
                loadTableFeatures(0);
                // Search is announced only after geometry is known, because feature queries depend
                // on the loaded chain.
                readyToSearch();
            }

            @Override
            public void onError(Throwable e) {
                getViewState().setProgressVisibility(false);
                showError(e);
            }
        });
    }

    /**
     * Hides the save dialog, cancels any earlier export, and copies pairs so that pages loaded
     * later don't change the list being exported. It maps pairs to results on the computation
     * scheduler and delivers them on the main thread.
     */
    private Single<List<TableFeatures.Result>> preparePrinter() {
        getViewState().showPrintProgress(true);
        getViewState().setSaveDialogVisibility(false);
        disposablePrint.clear();
        return Observable.fromIterable(new ArrayList<>(pairs))
                .map(pair -> pair.second)
                .toList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onPrintToXls(boolean all) {
        Disposable disposable = preparePrinter()
                .flatMap(results -> PrintXls.printStatisticObjects(appContext, tableName, allAttributes, results, all))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPrintSuccess,
                        this::onPrintError
                );
        // Added to disposablePrint, so the next export or onDestroy cancels it.
        disposablePrint.add(disposable);
    }

    public void onPrintToPdf() {
        Disposable disposable = preparePrinter()
                .flatMap(results -> PrintPdf.printStatisticObjectList(appContext, tableName, allAttributes, results))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPrintSuccess,
                        this::onPrintError
                );
        disposablePrint.add(disposable);
    }

    /**
     * Offset 0 replaces both the view list and pairs, then queries the total count, whose callback
     * hides the progress. Any other offset appends and hides the progress at once. For example, a
     * first page of 3 items gives pairs 3, and a later page of 2 makes it 5.
     */
    public void loadTableFeatures(int offset) {
        getViewState().setProgressVisibility(true);
        disposableFeatures.add(
                repository.getTableFeaturesByGeometry(statsTableId, offset, attributesToDisplay, objectId, lastSearch)
                        .subscribe((List<Pair<String, TableFeatures.Result>> objects) -> {
                            boolean clear = offset == 0;
                            getViewState().addObjectList(objects, clear);
                            if (clear) {
                                pairs.clear();
                                pairs.addAll(objects);
                                disposableFeatures.add(
                                        repository.getTableFeaturesByGeometryCount(statsTableId, objectId, lastSearch)
                                                .subscribe(count -> {
                                                    getViewState().setObjectsCount(count);
                                                    getViewState().setProgressVisibility(false);
                                                }, throwable -> {
                                                    throwable.printStackTrace();
                                                    getViewState().setProgressVisibility(false);
                                                })
                                );
                            } else {
                                pairs.addAll(objects);
                                getViewState().setProgressVisibility(false);
                            }
                            if (!objects.isEmpty()) {
                                // A page with no items leaves the previous districtName in place.
                                districtName = objects.get(0).second.getFields().get("district").getAsString();
                            }
                        }, (Throwable throwable) -> {
                            getViewState().setProgressVisibility(false);
                            showError(throwable);
                        }));
    }

    /**
     * Opens the list on the map. It uses the separate show-progress indicator, not the list
     * progress.
     */
    public void loadTableStyle() {
        final int id = statsTableId;
        repository.getTableStyle(id).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                getViewState().setShowProgressVisibility(true);
            }

            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                getViewState().setShowProgressVisibility(false);
                showError(e);
            }

            @Override
            public void onComplete() {
                // Same cached-style lookup as loadVectorLayerStyle, done here for the statistics
                // table.
                statsVectorId = ((VectorLayer) repository.resourceCache.tableStyles.get(id).getResults().get(0)).getId();
                loadTableGeoJson();
            }
        });
    }

    private void loadTableGeoJson() {
        repository.getTableGeometryByPolygon(statsVectorId, wkt).subscribe(new SingleObserver<Pair<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Pair<String, String> objects) {
                getViewState().setShowProgressVisibility(false);
                // Passes the constructor count and the last districtName, not the count returned
                // by the latest query.
                getViewState().showOnMap(statsTableId, objectId, objects.first, count, tableName, districtName, objects.second);
            }

            @Override
            public void onError(Throwable e) {
                getViewState().setShowProgressVisibility(false);
                showError(e);
            }
        });
    }

    /**
     * A 404 shows the try-later text; any other error goes through
     * Util.check.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 404) {
                getViewState().showErrorMessage(MyApp.getContext().getString(R.string.error_try_later));
            } else {
                getViewState().showErrorMessage(Util.check(e));
            }
        } else {
            getViewState().showErrorMessage(Util.check(e));
        }
    }

    @Override
    public void searchByText(String query) {
        // clear disposes the pending page and count queries but keeps the composite usable for the
        // new query.
        disposableFeatures.clear();
        lastSearch = query;
        loadTableFeatures(0);
    }

    @Override
    public void readyToSearch() {
        // Only the first call sends true; every later call sends false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if(firstViewAttach) {
            firstViewAttach = false;
        }
    }

    private void onPrintError(Throwable e) {
        getViewState().showPrintProgress(false);
        // Export errors show the raw exception message instead of going through showError.
        getViewState().showErrorMessage(e.getMessage());
        e.printStackTrace();
    }

    private void onPrintSuccess(Uri path) {
        // Opens the exported file and then hides the export progress.
        UtilFileKt.viewFile(appContext, path);
        getViewState().showPrintProgress(false);
    }
}

/*
 * Pages through the statistic records of one table, keeps the record count current and reacts to
 * search text from the shared event bus. The constructor reads the table from the options map. The
 * first view attach starts the count and attribute loads, and the attribute load then requests the
 * first page, because record queries take the filtered attribute list. A new search cancels
 * pending loads and restarts them with the new text. Separate entry points print all records to a
 * PDF, and load the table style followed by GeoJSON for display on a map.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.PrintPdf;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticObjectListView;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StatisticObjectListPresenter extends MvpPresenter<StatisticObjectListView> implements Searchable {
    /**
     * Holds only attributes flagged as template fields; it is passed to every page query and to
     * the print query.
     */
    private List<Attribute> attributes = new ArrayList<>();
    /**
     * The current search text, sent with count and page requests; it starts empty.
     */
    private String lastSearch = "";
    private boolean firstViewAttach = true;
    private boolean attributesLoaded = false;

    private int tableId;

    /**
     * Holds the count, attribute and page subscriptions together, so a new search can cancel them
     * all at once.
     */
    private CompositeDisposable disposableLoad = new CompositeDisposable();
    private Disposable disposableEvents;
    private Disposable disposablePrint;

    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;
    @Inject
    SharedPreferences preferences;
    @Inject
    protected Application appContext;

    private Map<String, String> options;
    private String objectId;

    public StatisticObjectListPresenter(Map<String, String> options) {
        MyApp.getNetComponent().inject(this);

        this.options = options;
        this.objectId = options.get("district_id");
        // Throws NumberFormatException if "table_id" is missing or is not a whole number, so
        // options must carry it.
        tableId = Integer.parseInt(options.get("table_id"));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadObjectCount();
        loadAttributes();

        // Search text from the bus reaches searchByText only after Util.isCorrectSearchEvent
        // passes. The cast assumes that every event passing the filter is a SearchEvent.
        disposableEvents = bus.getEvent()
                .filter(e -> Util.isCorrectSearchEvent(e, preferences, 14, lastSearch))
                .map(e -> ((Events.SearchEvent) e).getText())
                .subscribe(this::searchByText);
    }

    @Override
    public void onDestroy() {
        // Releases the bus subscription, any print job and any pending loads before Moxy's own
        // teardown.
        Util.dispose(disposableEvents);
        Util.dispose(disposablePrint);
        disposableLoad.dispose();
        super.onDestroy();
    }

    @Override
    public void attachView(StatisticObjectListView view) {
        super.attachView(view);
    }

    public void onItemClick(Record item) {
        getViewState().showObjectInfo(tableId, item.getId());
    }

    private void loadObjectCount() {
        // Reads lastSearch at call time, so the count reflects the same filter as the pages loaded
        // with it.
        disposableLoad.add(repository.getStatisticRecordsCount(options, lastSearch)
                .subscribe(integer -> getViewState().setRecordsCount(integer),
                        e -> getViewState().showErrorMessage(Util.check(e))));
    }

    private void loadAttributes() {
        disposableLoad.add(repository.getTableAttributes(tableId).subscribe(wrp -> {
            for (Attribute attr : wrp.getAttributes()) {
                if (attr.getTemplateField()) {
                    attributes.add(attr);
                }
            }

            // Set before loadObjects, so a later search reloads only pages rather than attributes.
            // The first page is requested only once the attributes are known.
            attributesLoaded = true;
            loadObjects(0);
        }, e -> getViewState().showErrorMessage(Util.check(e))));
    }

    public void loadObjects(int offset) {
        getViewState().setProgressVisibility(true);

        disposableLoad.add(repository.getStatisticRecords(options, attributes, lastSearch, offset)
                .subscribe(list -> {
                    getViewState().setProgressVisibility(false);
                    // The flag is true only for offset 0; for example, offset 0 gives true and
                    // offset 20 gives false. It marks whether this result is the first page of the
                    // current query.
                    getViewState().setObjectList(list, offset == 0);
                }, e -> {
                    getViewState().setProgressVisibility(false);
                    getViewState().showErrorMessage(Util.check(e));
                }));
    }

    public void loadAllDataForPrint(String tableName, String districtName) {
        // Sends no search text, so the printout covers all records for these options whatever the
        // current search is.
        repository.getAllStatisticRecords(options, attributes)
                .subscribe(new SingleObserver<List<Record>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getViewState().setSaveProgressVisibility(true);
                    }

                    @Override
                    public void onSuccess(List<Record> list) {
                        // Save progress stays visible here until the PDF step below finishes or
                        // fails.
                        printStatisticObjectList(list, tableName, districtName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().setSaveProgressVisibility(false);
                        getViewState().showErrorMessage(Util.check(e));
                    }
                });
    }

    private void printStatisticObjectList(List<Record> records, String tableTitle, String districtTitle)  {
        // Builds the PDF on the io scheduler and handles the result on the main thread, where the
        // view calls and the file viewing take place.
        disposablePrint = PrintPdf.printStatisticObjectList(appContext, records, tableTitle, districtTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePath -> {
                    getViewState().setSaveProgressVisibility(false);
                    UtilFileKt.viewFile(appContext, filePath);
                }, e -> {
                    getViewState().setSaveProgressVisibility(false);
                    getViewState().showErrorMessage(Util.check(e));
                });
    }

    public void loadTableStyle() {
        // Progress is shown on subscribe and stays on until the GeoJSON step ends. Emitted bitmaps
        // are ignored, and only completion moves on to loadGeoJson.
        repository.getTableStyle(tableId).subscribe(new Observer<Bitmap>() {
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
                getViewState().showErrorMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                loadGeoJson();
            }
        });
    }

    private void loadGeoJson() {
        repository.getStatisticGeoJson(options).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String json) {
                getViewState().setShowProgressVisibility(false);
                getViewState().showOnMap(tableId, json);
            }

            @Override
            public void onError(Throwable e) {
                getViewState().setShowProgressVisibility(false);
                getViewState().showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void searchByText(String text) {
        // Stored first, so the count and page reloads below use the new text.
        lastSearch = text;

        // Unlike dispose, clear cancels the pending loads but leaves the container usable for the
        // new loads added right after. Results for the previous text are therefore dropped.
        disposableLoad.clear();

        loadObjectCount();
        if (attributesLoaded) {
            loadObjects(0);
        } else {
            // Attributes are not loaded yet, possibly because clear just cancelled their request.
            // loadAttributes then requests page 0 itself.
            loadAttributes();
        }
    }

    @Override
    public void readyToSearch() {
        // Reports true only on the first call and false on every call after it.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));

        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }
}

/*
 * Drives the cartogram table picker. On first view attach it loads related cartogram tables, the
 * table list and the default legends from GisRoDataRepository, and passes each result to
 * CartogramTablesView. Search text arrives through an RxBus subscription opened in the
 * constructor. A search reloads only the table list, passing the text to
 * repository.getCartogramTables. Item clicks turn a table or related entry into a
 * CartogramFragment for the view to show. readyToSearch announces each attach on the bus and flags
 * only the first one.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.view.View;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramConditionStepFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.DefaultCartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ResultWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramTablesView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CartogramTablesPresenter extends MvpPresenter<CartogramTablesView> implements Searchable {

    @Inject
    SharedPreferences preferences;
    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;
    /**
     * Holds the text of the last search, or empty before any search. It is handed to
     * Util.isCorrectSearchEvent together with each incoming bus event.
     */
    private String lastSearch = "";
    /**
     * Stays true until the first readyToSearch call. As a result, only the first
     * SearchableViewAttachedEvent carries true.
     */
    private boolean firstViewAttach = true;
    private Disposable disposableSearch;
    /**
     * Reset to false on each first view attach.
     */
    public boolean isTypeRelatedTables;

    public CartogramTablesPresenter() {
        // Must run before the bus subscription below, because bus and preferences stay null until
        // inject assigns them.
        MyApp.getNetComponent().inject(this);
        // The subscription lives from construction until onDestroy. Only events passing
        // Util.isCorrectSearchEvent, given the constant 6 and lastSearch, are cast to SearchEvent,
        // and their text goes to searchByText.
        disposableSearch = bus.getEvent()
                .filter(o -> Util.isCorrectSearchEvent(o, preferences, 6, lastSearch))
                .map(o -> ((Events.SearchEvent) o).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        isTypeRelatedTables = false;
        loadInfo();
    }

    @Override
    public void onDestroy() {
        // Ends the bus search subscription before the presenter is destroyed.
        Util.dispose(disposableSearch);
        super.onDestroy();
    }

    private void loadInfo() {
        // The spinner shown here is hidden either by the table result in loadTables or by
        // onComplete below, whichever runs first.
        getViewState().loading(View.VISIBLE);

        // concat subscribes to the three observables one at a time, starting each only after the
        // previous one completes. Emitted items are ignored here because each load method's own
        // subscriber already handles its data. If any source errors, onComplete never runs and
        // refreshList is skipped.
        Observable.concat(
                loadRelatedTables(),
                loadTables(null),
                loadCartogramLegends()
        ).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs only after all three sources have completed. It then asks the view to
                // refresh its list.
                getViewState().loading(View.GONE);
                getViewState().refreshList();
            }
        });

    }

    /**
     * Requests tables for searchText, which is null on the unfiltered first load, and subscribes
     * here to deliver them to the view. The same observable is returned so loadInfo can chain it.
     * On error, the spinner is hidden and the message from Util.check is shown.
     */
    private Observable<ArrayWrapper<TableSimpleModel>> loadTables(String searchText){
        Observable<ArrayWrapper<TableSimpleModel>> cartogramTables = repository.getCartogramTables(searchText);
        cartogramTables
                .subscribe(new Consumer<ArrayWrapper<TableSimpleModel>>() {
                    // The news entry is added only when there is no search text or when the
                    // lowercased label contains searchText as received. searchText itself is never
                    // lowercased, so text with capitals drops the entry.
                    @Override
                    public void accept(ArrayWrapper<TableSimpleModel> observableResult) throws Exception {
                        // The news pseudo-table with id 0 is appended locally
                        if(searchText == null || "Новости".toLowerCase().contains(searchText))
                            observableResult.getResults().add(new TableSimpleModel(0, "Новости"));

                        CartogramTablesPresenter.this.getViewState().loading(View.GONE);
                        getViewState().setTableList(observableResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CartogramTablesPresenter.this.getViewState().loading(View.GONE);
                        CartogramTablesPresenter.this.getViewState().error(Util.check(throwable));
                    }
                });

        return cartogramTables;
    }

    /**
     * Fetches related-table cartogram entries and passes the results list to the view. Failures
     * are swallowed by this subscriber. The observable is returned so loadInfo can concat it.
     */
    private Observable<ResultWrapper<List<RelatedTablesTypeCartogram>>> loadRelatedTables(){
        Observable<ResultWrapper<List<RelatedTablesTypeCartogram>>> relatedTypeCartogram = repository.getRelatedTypeCartogram();
        relatedTypeCartogram
                .subscribe(new Consumer<ResultWrapper<List<RelatedTablesTypeCartogram>>>() {
                    @Override
                    public void accept(ResultWrapper<List<RelatedTablesTypeCartogram>> listResult) throws Exception {
                        getViewState().setRelatedTableList(listResult.getResults());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        return relatedTypeCartogram;
    }

    /**
     * Stores the default legends on the repository only while repository.defaultCartogramLegends
     * is null. Once it is set, later results are dropped, so the stored list is the first
     * successful load.
     */
    private Observable<ArrayWrapper<DefaultCartogramLegend>> loadCartogramLegends(){
        Observable<ArrayWrapper<DefaultCartogramLegend>> defaultCartogramLegend = repository.getDefaultCartogramLegend();
        defaultCartogramLegend
                .subscribe(new Consumer<ArrayWrapper<DefaultCartogramLegend>>() {
                    @Override
                    public void accept(ArrayWrapper<DefaultCartogramLegend> defaultCartogramLegendArrayWrapper) throws Exception {
                        if(repository.defaultCartogramLegends == null) {
                            repository.defaultCartogramLegends = new ArrayList<>();
                            repository.defaultCartogramLegends.addAll(defaultCartogramLegendArrayWrapper.getResults());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        return defaultCartogramLegend;
    }

    public void onItemClickTable(TableSimpleModel tableSimpleModel){
        // Id 0 marks the locally added news entry, which opens the legend editor directly with the
        // news key. Every other table goes to the condition step.
        CartogramFragment cartogramFragment = tableSimpleModel.getId() == 0 ?
                CartogramLegendEditFragment.newInstance(tableSimpleModel.getId(), "news") :
                CartogramConditionStepFragment.newInstance(tableSimpleModel);

        getViewState().show(cartogramFragment);
    }

    /**
     * Related entries always start at the condition step, built from the related model itself.
     */
    public void onItemClickRelated(RelatedTablesTypeCartogram relatedTablesTypeCartogram){
        getViewState().show(CartogramConditionStepFragment.newInstance(relatedTablesTypeCartogram));
    }

    @Override
    public void searchByText(String s) {
        this.lastSearch = s;
        loadTables(s);
    }

    @Override
    public void readyToSearch() {
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));

        if(firstViewAttach)
            firstViewAttach = false;
    }
}

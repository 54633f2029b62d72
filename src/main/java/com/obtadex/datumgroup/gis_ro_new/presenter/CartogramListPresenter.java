/*
 * Presents saved cartograms for the current population mode, lets the user search them by name and
 * compares one with the active cartogram in a PDF. On first attach it injects its dependencies,
 * keeps only saved legends whose population equals the cached legend's, sends that list to the
 * view and subscribes to bus search events, which end in searchByText. onItemClick shows progress
 * and passes the chosen legend to the view's getMapView. saveCompareToPdf, which takes a map view
 * and a legend, hides that progress when it finishes or fails. readyToSearch announces the view on
 * the bus and flags only the first announcement.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.PrintPdf;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramListView;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Jpeg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CartogramListPresenter extends MvpPresenter<CartogramListView> implements Searchable {
    @Inject
    RxBus bus;
    @Inject
    SharedPreferences preferences;
    @Inject
    GisRoDataRepository repository;
    @Inject
    protected Application appContext;

    private Disposable disposableEvents;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The full filtered list built once on first attach; searchByText always filters from it,
     * never from an earlier search result.
     */
    private List<CartogramLegend> cartogramList;

    /**
     * Last search text, passed to Util.isCorrectSearchEvent so incoming events are judged against
     * it.
     */
    private String lastSearch = "";
    /**
     * True until the first readyToSearch call.
     */
    private boolean firstViewAttach = true;

    public void onItemClick(CartogramLegend cartogramDataResource) {

        if(repository.layersManager.isCartogramLayersLoading()) {
            getViewState().setProgressVisibility(true);
            getViewState().getMapView(cartogramDataResource);
        } else getViewState().showMessage(MyApp.getContext().getString(R.string.cartogram_wait_load));

    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        MyApp.getNetComponent().inject(this);

        // Get saved cartogram list
        List<CartogramLegend> cartogramLegends = repository.layersManager.getSavedCartogram();
        cartogramList = new ArrayList<>();
        // Only legends whose population equals the cached legend's are listed; with a cached value
        // of 1000, saved legends at 0 or 1 are dropped.
        for (CartogramLegend cartogramLegend : cartogramLegends)
            if(cartogramLegend.population == repository.resourceCache.cartogramLegend.population)
                cartogramList.add(cartogramLegend);

        // set data to view
        getViewState().setCartogramList(cartogramList);

        // The filter also gets 12 and lastSearch; the cast in map relies on the filter passing
        // only SearchEvent instances.
        disposableEvents = bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 12, lastSearch))
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText);
    }


    @Override
    public void onDestroy() {
        // Both subscriptions are released before the superclass teardown runs.
        Util.dispose(disposableEvents);
        Util.dispose(disposables);
        super.onDestroy();
    }

    public void saveCompareToPdf(MyMapView mapView, CartogramLegend cartogramLegend) {

        // Save map picture
        mapView.zoomToBoundingBox(Constants.getHomeExtent(), false);

        try {
            // Captures the active cartogram alone, restores all layers, then captures the selected
            // legend alone; the two pictures go to the PDF in that order.
            getViewState().showSingleLayer(repository.resourceCache.cartogramLegend.overlay);
            Jpeg jpeg1 = PrintPdf.getMapPictureForCartogram(mapView);
            getViewState().showAllLayers();
            getViewState().showSingleLayer(cartogramLegend.overlay);
            Jpeg jpeg2 = PrintPdf.getMapPictureForCartogram(mapView);
            getViewState().showAllLayers();

            // Create pdf file
            Disposable disposable = PrintPdf.printCartogramCompare(appContext, repository.resourceCache.cartogramLegend, jpeg1, cartogramLegend, jpeg2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> getViewState().setProgressVisibility(false))
                    .subscribe(uri -> UtilFileKt.viewFile(appContext, uri),
                            e -> {
                                // A failure while building the PDF is reported here, and doFinally
                                // hides progress on both success and failure.
                                e.printStackTrace();
                                getViewState().showMessage(appContext.getString(R.string.cartogram_save_error));
                            });

            disposables.add(disposable);

        } catch (BadElementException | IOException e) {
            // Reached only when a map capture throws, before any PDF subscription exists, so
            // progress has to be hidden here.
            e.printStackTrace();
            getViewState().showMessage(appContext.getString(R.string.cartogram_save_error));
            getViewState().setProgressVisibility(false);
        }
    }

    @Override
    public void searchByText(String s) {
        // Stored before filtering so the bus filter can compare the next event with it.
        lastSearch = s;

        // An empty query restores the full list.
        if (s.isEmpty()) {
            getViewState().setCartogramList(cartogramList);
        } else {
            // A copy is filtered with an iterator so cartogramList stays intact.
            List<CartogramLegend> newList = new ArrayList<>(cartogramList);
            for (Iterator<CartogramLegend> iterator = newList.iterator(); iterator.hasNext(); ) {
                CartogramLegend cartogramLegend = iterator.next();
                // Only the layer name is lowercased, not s, so "Roads" matches "road" but not
                // "Road".
                if (!cartogramLegend.layerName.toLowerCase().contains(s)) {
                    iterator.remove();
                }
            }
            getViewState().setCartogramList(newList);
        }
    }

    @Override
    public void readyToSearch() {
        // Sends true only on the first call after construction and false on every later one.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }

}

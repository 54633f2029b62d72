/*
 * Drives the cartogram legend screen: on first attach it injects its dependencies and hands the
 * cached legend's ranges to the view, then answers two save actions. saveCartogramToPDF zooms the
 * map to the home extent and shows only the current overlay. It then builds a PDF on the io
 * scheduler and, back on the main thread, restores all layers, hides progress and either opens the
 * file or reports an error. clickOnSaveLayer and saveCartogramLayer form a two-step flow: the
 * first checks that the overlay is not already saved and opens a name dialog, and the second
 * validates the name and appends a legend copy. All data comes from
 * repository.resourceCache.cartogramLegend and repository.layersManager, and PDF subscriptions are
 * collected in disposables and disposed in onDestroy.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.PrintPdf;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramLegendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CartogramLegendPresenter extends MvpPresenter<CartogramLegendView> {

    @Inject
    protected Application appContext;
    @Inject
    public GisRoDataRepository repository;
    /**
     * Collects the PDF subscriptions so onDestroy can dispose them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CartogramLegendPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Injection must come before the next line, because repository is still null until the
        // component fills it and the constructor injects nothing.
        MyApp.getNetComponent().inject(this);
        getViewState().setCartogramRanges(repository.resourceCache.cartogramLegend.ranges);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void saveCartogramToPDF(MyMapView mapView) {

        // Work proceeds only when isCartogramLayersLoading returns true; otherwise the view gets
        // the wait-for-load message and no PDF is started.
        if(repository.layersManager.isCartogramLayersLoading()) {

            CartogramLegend cartogramLegend = repository.resourceCache.cartogramLegend;
            getViewState().setSaveProgressVisibility(true);

            // Zoom map to home extent
            mapView.zoomToBoundingBox(Constants.getHomeExtent(), false);
            // Hides every overlay except the current legend's, so the printed map shows only that
            // layer; both subscribe callbacks undo this with showAllLayers.
            getViewState().showSingleLayer(cartogramLegend.overlay);

            // Create pdf file
            Disposable disposable = PrintPdf.printCartogram(mapView, cartogramLegend)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( file -> {
                        getViewState().showAllLayers();
                        getViewState().setSaveProgressVisibility(false);
                        UtilFileKt.viewFile(appContext, file);
                    }, e -> {
                        getViewState().showAllLayers();
                        e.printStackTrace();
                        getViewState().setSaveProgressVisibility(false);
                        getViewState().showMessage(appContext.getString(R.string.cartogram_save_error));
                    });

            // Tracked here so a PDF still being built when the presenter is destroyed is disposed
            // with the rest.
            disposables.add(disposable);

        } else getViewState().showMessage(appContext.getString(R.string.cartogram_wait_load));

    }

    public void clickOnSaveLayer() {

        if(repository.layersManager.isCartogramLayersLoading()) {

            CartogramLegend cartogramLegend = repository.resourceCache.cartogramLegend;
            // The check is by reference equality of the overlay object, not by name, so an equal
            // but distinct overlay object counts as not yet saved.
            boolean isExits = false;
            //check if current cartogram layer already exits
            for (CartogramLegend legend : repository.layersManager.getSavedCartogram()) {
                if(cartogramLegend.overlay == legend.overlay) isExits = true;
            }

            if(!isExits) {
                // Swaps the save dialog for the name-input dialog; nothing is stored until a name
                // is given to saveCartogramLayer.
                getViewState().setSaveDialogVisibility(false);
                getViewState().setInputNameDialogVisibility(true);
            } else getViewState().showMessage(appContext.getString(R.string.cartogram_exist));

        } else getViewState().showMessage(appContext.getString(R.string.cartogram_wait_load));

    }

    public void saveCartogramLayer(String layerName) {

        // A copy of the cached legend is taken; it is stored under the new name only if the checks
        // below pass.
        CartogramLegend cartogramLegend = repository.resourceCache.cartogramLegend.copy();
        List<CartogramLegend> cartogramLegends = repository.layersManager.getSavedCartogram();

        // An empty name stops here, but a name of only spaces is not empty and passes.
        if(layerName.isEmpty()) {
            getViewState().showMessage(appContext.getString(R.string.input_layer_name_error));
            return;
        }

        // Name comparison is exact and case-sensitive, so with "Roads" saved, "roads" is accepted
        // as new.
        for(CartogramLegend cartogramLegend1 : cartogramLegends)
            if(layerName.equals(cartogramLegend1.layerName)) {
                getViewState().showMessage(appContext.getString(R.string.cartogram_name_exists));
                return;
            }

        cartogramLegend.layerName = layerName;
        cartogramLegends.add(cartogramLegend);
        // The overlay is handed to the view for saving before the dialog closes and the
        // confirmation is shown.
        getViewState().saveCartogramOverlay(cartogramLegend.overlay);
        getViewState().setInputNameDialogVisibility(false);
        getViewState().showMessage(appContext.getString(R.string.cartogram_added));

    }

}

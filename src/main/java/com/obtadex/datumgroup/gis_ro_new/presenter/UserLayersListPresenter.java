/*
 * Lists the user layers of one table, narrows them by search text, and shows or hides a chosen
 * layer on the map. The tableId constructor injects its dependencies through the no-argument
 * constructor and then subscribes to the RxBus, so search events accepted by
 * Util.isCorrectSearchEvent reach searchByText. That method cancels the running query, stores the
 * text and reloads. Showing a layer records it in repository.layersManager and draws it, first
 * downloading its marker logo when it has none. One-shot subscriptions go into
 * compositeDisposable, which onDestroy disposes.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.osmdroid.util.GeoPoint;

@InjectViewState
public class UserLayersListPresenter extends MvpPresenter<UserLayerListView> implements Searchable {
    /**
     * Holds the current layer query so that a new search can cancel it before starting another.
     */
    private Disposable disposableSearch;
    private CompositeDisposable compositeDisposable = new CompositeDisposable(); //накапливаются дисп для разовых операций
    @Inject
    public SharedPreferences preferences;
    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;

    /**
     * Null when the no-argument constructor is used, and loadUserLayers then sends no query.
     */
    private Integer tableId;
    /**
     * Starts empty and is passed both to the repository query and to the bus filter.
     */
    private String lastSearch = "";
    /**
     * True only until the first readyToSearch call, so only that call reports a first attach.
     */
    private boolean firstViewAttach = true;

    public UserLayersListPresenter(Integer tableId) {
        // Must run first: it injects bus and preferences, and the subscription below uses both of
        // them.
        this();
        this.tableId = tableId;
        // Kept in compositeDisposable so that onDestroy ends it along with the other one-shot
        // work.
        compositeDisposable.add(bus.getEvent()
                .filter(e -> Util.isCorrectSearchEvent(e, preferences, 18, lastSearch))
                .map(e -> ((Events.SearchEvent) e).getText())
                .subscribe(this::searchByText));
    }

    public UserLayersListPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public void onFirstViewAttach() {
        loadUserLayers();
    }

    /**
     * Results go to addUserLayers and hide the spinner, while an error hides the spinner and is
     * only logged.
     */
    private void loadUserLayers() {
        getViewState().showLoading(true);
        if (tableId != null) {
            disposableSearch = repository.getUserLayersByTable(tableId, lastSearch)
                    .subscribe(layersWrapper -> {
                                getViewState().addUserLayers(layersWrapper.getFeatures());
                                getViewState().showLoading(false);
                            }, e -> {
                                getViewState().showLoading(false);
                                Log.e("UserLayersListPresenter", "Error", e);
                            }
                    );
        }
    }

    /**
     * isShow must not be null, because unboxing it in the if throws.
     */
    public void onShow(LayerFromServer layer, Boolean isShow) {
        if (isShow) {
            showLayerOnMap(layer);
        } else {
            removeLayerFromMap(layer);
        }
    }

    public boolean isContains(LayerFromServer layer) {
        return repository.layersManager.containsUserLayer(layer);
    }

    @Override
    public void onDestroy() {
        Util.dispose(compositeDisposable);
        super.onDestroy();
    }

    @Override
    public void searchByText(String text) {
        // Disposing first stops an older query from adding its results after the new one has
        // started.
        Util.dispose(disposableSearch);
        lastSearch = text;
        loadUserLayers();
    }

    // скрывает пользовательский слой с карты
    private void removeLayerFromMap(LayerFromServer layer) {
        // The layer leaves the legend kept by layersManager before it is taken off the map itself.
        repository.layersManager.removeUserLayer(layer.getId());
        repository.removeUserLayerFromMap(layer);
    }

    public void createNewLayer() {
        GeoPoint point = repository.getLocationPoint();
        getViewState().createNewLayer(point);
    }

    // помечает пользовательский слой чекбоксом на карте
    private void showLayerOnMap(LayerFromServer layer) {
        repository.layersManager.addToLegend(layer); // запоминаем показываемый слой
        if (layer.getPhotoForMarker() == null) { // проверяем логотип слоя
            downloadPhotoForMarker(layer);
        } else {
            // A layer that already has a logo is drawn at once and the view closes without any
            // download.
            repository.addUserLayerOnMap(layer);
            getViewState().closeView();
        }
    }

    // закачка логотипа пользовательского слоя
    private void downloadPhotoForMarker(LayerFromServer layer) {
        getViewState().showLoading(true);
        // Only this layer's logo is missing, so only it is downloaded, once.
        compositeDisposable.add(repository.getUserLayerImage(layer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(
                        list -> {
                            // toList waits until the image stream completes, so this branch runs
                            // once even if the stream emits nothing.
                            getViewState().showLoading(false);
                            repository.addUserLayerOnMap(layer);
                            getViewState().closeView();
                        },
                        e -> {
                            getViewState().showLoading(false);
                            removeLayerFromMap(layer); // при ошибке скрываем слой
                            getViewState().showError(Util.check(e));
                        }));
    }

    public void clickOnItem(LayerFromServer layer) {
        getViewState().showFragment(layer);
    }

    @Override
    public void readyToSearch() {
        // Sends the current flag and then clears it, so every later attach reports false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) firstViewAttach = false;
    }
}

/*
 * Lists the user's tables (groups), lets each one be switched onto or off the map, and reacts to
 * search and table-removal events from the app bus. Group data is shared through the repository's
 * LayersManager. loadTables reuses the groups already held there unless a search is active, and
 * addGroupOnMap adds a table's layers to that legend or removes them. After layers are added,
 * addImageForMarkers fetches marker images for every table in the legend before telling the view
 * to show groups on the map. Each subscription is kept so that onDestroy can dispose it.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.manager.LayersManager;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerGroupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@InjectViewState
public class UserLayersGroupPresenter extends MvpPresenter<UserLayerGroupView> implements Searchable {

    /**
     * The group request in flight. searchByText disposes it so that an older, slower search cannot
     * overwrite newer results.
     */
    private Disposable disposableGetTableGroups;
    private Disposable disposableGetTableLayers;
    /**
     * Holds every marker-image load started by addImageForMarkers until onDestroy.
     */
    private final CompositeDisposable markerImageDisposables = new CompositeDisposable();

    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;
    @Inject
    RxBus bus;

    private List<Group> tablesList;
    /**
     * The current search text. Empty means no filter, which lets loadTables reuse cached groups.
     */
    private String lastSearch = "";
    /**
     * True until readyToSearch has run once.
     */
    private boolean firstViewAttach = true;
    private Disposable disposableEvents;

    public UserLayersGroupPresenter() {
        super();
        // Injection has to come first, because the bus and preferences used by the subscription
        // below are null until it runs.
        MyApp.getNetComponent().inject(this);
        // An event counts as a search only if Util.isCorrectSearchEvent accepts it for this
        // screen's value and the current text. The cast to SearchEvent relies on that check.
        disposableEvents = bus.getEvent().subscribe(stackEvent -> {
           if (stackEvent instanceof Events.TableRemovedEvent) {
               getViewState().syncGroupsState();
           } else if (Util.isCorrectSearchEvent(stackEvent, preferences, 17, lastSearch)) {
               String text = ((Events.SearchEvent) stackEvent).getText();
               searchByText(text);
           }
        });
    }

    @Override
    protected void onFirstViewAttach() {
        loadTables();
    }

    /**
     * Вывод на экран список объектов пользователя
     * @param group - выбранная текущая группа(таблица)
     */
    public void showList(Group group) {
        getViewState().showList(group.getId(), group.getName());
    }

    /**
     * Получаем таблицы пользователя и загружаем на экран
     */
    private void loadTables() {
        // The map's key set is the set of groups already in the legend. Groups fetched below are
        // put into this same map with empty layer lists.
        Map<Group, List<LayerFromServer>> map = repository.layersManager.getLegendUserLayers();
        Set<Group> list = map.keySet();
        // e.g. a first open with an empty legend requests groups. A later open with groups held
        // and no search shows them without a request. Any non-empty search always requests.
        if (list.size() > 0 && lastSearch.isEmpty()) {
            getViewState().addGroups(new ArrayList<>(list));
        } else {
            getViewState().showLoading(true);
            disposableGetTableGroups = repository.getUserTableGroups(lastSearch)
                    .subscribe(group -> {
                                tablesList = group.getResults();
                                getViewState().addGroups(tablesList);
                                for (Group item : tablesList) {
                                    map.put(item, new ArrayList<>());
                                }
                                getViewState().showLoading(false);
                            },
                            throwable -> {
                                getViewState().showLoading(false);
                                getViewState().showError(throwable.getMessage());
                            });
        }
    }

    /**
     * Проверка таблица в списке выбраных таблиц
     * @param group - текущая группа
     * @return - если повтор true
     */
    public Boolean isContains(Group group) {
        return repository.layersManager.containsUserGroup(group);
    }

    /**
     * Добавление иконок маркеров UserLayers
     */
    private void addImageForMarkers() {
        Map<Group, List<LayerFromServer>> layerHashMap = repository.layersManager.getLegendUserLayers();
        List<LayerFromServer> layer;
        // Runs over every group in the legend, not only the one just added, and skips groups with
        // no layers.
        for (Group item : layerHashMap.keySet()) {
            layer = layerHashMap.get(item);
            if (layer == null || layer.size() == 0) {
                continue;
            }

            // flatMap starts the image requests on the io scheduler without waiting for each
            // other, so they can finish out of order. toList waits for all of them before the
            // main-thread callback.
            markerImageDisposables.add(Observable.fromIterable(layer)
                    .subscribeOn(Schedulers.io())
                    .flatMap(layerFromServer -> repository.getUserLayerImage(layerFromServer))
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageList -> {
                        getViewState().showGroupOnMap(true);
            }, throwable -> getViewState().showError(Util.check(throwable))));
        }
    }

    /**
     * Добавление объектов из таблици на карту
     * Удаление объектов при разпалке группы(таблици)
     * @param group - текущая группа (таблица)
     * @param isChecked - true - добавить, false - удалить
     */
    public void addGroupOnMap(Group group, Boolean isChecked) {
        LayersManager layersManager = repository.layersManager;

        if (isChecked) {
            disposableGetTableLayers = repository.getUserLayersByTable(group.getId(), null)
                    .subscribe(response -> {
                        List<LayerFromServer> list = response.getFeatures();
                        // The fetched features are stored in the legend first, because
                        // addImageForMarkers reads them from there.
                        layersManager.addToLegend(group, list);

                        addImageForMarkers();
                    }, throwable -> getViewState().showError(Util.check(throwable)));
        } else {
            List<LayerFromServer> layers = layersManager.getLegendUserLayers().get(group);
            // The list is taken before the group is removed, then cleared, so any holder of the
            // same list object sees it empty. The view is told to hide groups only when the group
            // had a list.
            layersManager.removeUserGroup(group);

            if (layers != null) {
                layers.clear();
                getViewState().showGroupOnMap(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableGetTableGroups);
        Util.dispose(disposableGetTableLayers);
        markerImageDisposables.dispose();
        Util.dispose(disposableEvents);
        super.onDestroy();
    }

    @Override
    public void searchByText(String text) {
        // The older request is disposed before the new text is stored and loaded.
        Util.dispose(disposableGetTableGroups);
        lastSearch = text;
        loadTables();
    }

    @Override
    public void readyToSearch() {
        // The event carries true only on the first call; later calls send false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }
}

/*
 * Shows the list of (Integer id, String) layer pairs given to the constructor and keeps it in step
 * with the layers manager. On first attach the whole list goes to the view. Afterwards each
 * TableRemovedEvent on the bus drops the pairs whose id no longer has a user layer, and the pruned
 * list is sent again. Opening a layer passes its id to the view as an Integer.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.util.Log;
import android.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class ClusterUserLayersListPresenter extends MvpPresenter<ClusterUserLayersListView> implements Searchable {
    @Inject
    GisRoDataRepository repository;

    @Inject
    RxBus bus;

    private List<Pair<Integer, String>> layers;

    private Disposable busSubscription;


    public ClusterUserLayersListPresenter(List<Pair<Integer, String>> layers) {
        // The bus read below comes from injection, so inject has to run before the subscription is
        // made.
        MyApp.getNetComponent().inject(this);
        this.layers = layers;

        // The subscription lasts until onDestroy. Only TableRemovedEvent is acted on, and every
        // other event is ignored.
        busSubscription = bus.getEvent().subscribe(event -> {
            if (event instanceof Events.TableRemovedEvent) {
                syncListItems();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.dispose(busSubscription);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadLayers();
    }

    private void loadLayers() {
        getViewState().addLayers(layers);
    }

    /**
     * layerId must be an Integer or a String holding a decimal integer; non-numeric text throws
     * NumberFormatException.
     */
    public void onOpenLayer(Object layerId) {
        Integer tableId = Integer.valueOf(String.valueOf(layerId));

        getViewState().openLayer(tableId);
    }

    // Drops layers that no longer exist in the layers manager
    private void syncListItems() {
        Iterator<Pair<Integer, String>> iterator = layers.iterator();

        while(iterator.hasNext()) {
            // first is boxed, so it is turned to text and parsed back. A null id becomes "null"
            // and throws NumberFormatException.
            int tableId = Integer.parseInt(String.valueOf(iterator.next().first));

            if (repository.layersManager.getUserLayerById(tableId) == null) {
                // Removes from the caller's own list, so that list must support Iterator.remove.
                // For example, with ids 3, 5 and 8 and no layer left for 5, the list becomes 3, 8.
                iterator.remove();
            }
        }

        getViewState().addLayers(layers);
    }

    @Override
    public void searchByText(String searchString) {
        // Only logs this class name under the tag "search"; the list is not filtered.
        Log.i("search", getClass().getName());
    }

    @Override
    public void readyToSearch() {

    }
}

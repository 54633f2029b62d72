/*
 * Lists the whatsHere tables and filters them by description as search text arrives over RxBus.
 * The constructor stores the table list, injects dependencies, then subscribes to search events
 * that pass Util.isCorrectSearchEvent with type 20 and the last search. Each match replaces the
 * view's tables with a filtered copy. Map checkbox changes are forwarded to the view with their
 * checked state.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here;

import android.view.View;
import android.widget.CheckBox;

import com.arellomobile.mvp.InjectViewState;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class WHTableListPresenter extends BaseTableListPresenter implements Searchable {

    @Inject
    RxBus bus;

    private String lastSearch = "";
    private boolean firstViewAttach = true;

    private List<TableSimpleModel> tables;
    private Disposable disposableEvents;

    public WHTableListPresenter(ArrayList<TableSimpleModel> tables) {
        this.tables = tables;
        // Injection precedes the subscription because bus and preferences are read in it.
        MyApp.getNetComponent().inject(this);
        disposableEvents = bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 20, lastSearch))
                .map(event -> ((Events.SearchEvent) event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableEvents);
        super.onDestroy();
    }

    @Override
    public boolean isContains(TableSimpleModel table) {
        // A table counts as present when the layers manager's whLegend contains it.
        return repository.layersManager.whLegend.contains(table);
    }

    @Override
    public void actionOnMap(View view, TableSimpleModel table) {
        boolean isChecked = ((CheckBox) view).isChecked();
        getViewState().actionOnMap(table, isChecked);
    }

    @Override
    public void searchByText(String text) {
        lastSearch = text;
        // Filters a copy, so the full list stays available: for text "river" only tables whose
        // lowercased description includes "river" remain, and an empty text keeps all.
        List<TableSimpleModel> list = new ArrayList<>(tables);
        Iterator<TableSimpleModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().getDescription().toLowerCase().contains(text)) {
                iterator.remove();
            }
        }
        getViewState().setTables(list);
    }

    @Override
    public void readyToSearch() {
        // Only the first call announces a first attach; later calls send false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) {
            firstViewAttach = false;
        }
    }
}

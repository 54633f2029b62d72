/*
 * Lists the headers of objects found for a fixed coordinate and filters them by text from the
 * event bus. The constructor injects dependencies and subscribes to the bus at once. It keeps
 * search events that Util.isCorrectSearchEvent accepts for the constant 11 and the last search,
 * and passes their text to searchByText. On first attach, loading fetches a map from header to an
 * int and string pair, keeps it, and shows its keys sorted. Clicks look up the pair in that map.
 * Filtering runs on the computation scheduler, and onDestroy disposes all three subscriptions.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AreaOfDutyView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AreaOfDutyPresenter extends MvpPresenter<AreaOfDutyView>
        implements Searchable {

    @Inject GisRoDataRepository repository;
    @Inject RxBus bus;
    @Inject
    public SharedPreferences preferences;

    /**
     * Null until the first non-empty load; searchByText treats null as an empty header list.
     */
    private HashMap<String, Pair<Integer, String>> map;

    private Disposable disposableEvents;
    private Disposable disposableSearch;
    private Disposable disposableLoading;

    private final double lat;
    private final double lng;

    /**
     * Written inside the computation-scheduler task and read by the bus filter, so volatile makes
     * the latest value visible across threads.
     */
    private volatile String lastSearch = "";

    /**
     * True until the first readyToSearch call, so only that first call sends true on the bus.
     */
    private boolean firstViewAttach = true;

    public AreaOfDutyPresenter(double lat, double lng) {
        // Injection must come first, because the bus subscription below reads bus and preferences.
        MyApp.getNetComponent().inject(this);
        this.lat = lat;
        this.lng = lng;

        disposableEvents = bus.getEvent()
                .filter(o -> Util.isCorrectSearchEvent(o, preferences, 11, lastSearch))
                .map(o -> ((Events.SearchEvent) o).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loading();
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableEvents);
        Util.dispose(disposableSearch);
        Util.dispose(disposableLoading);
        super.onDestroy();
    }

    public void onItemClick(String header) {
        // header must be one of the keys shown through setItems, so that the lookup finds a pair.
        Pair<Integer, String> p = map.get(header);
        getViewState().showObjectInfo(p.first, p.second);
    }

    public void loading() {
        // Passes lng before lat, the reverse of the constructor's argument order.
        repository.getAreaOfDuty(lng, lat)
                .subscribe(new SingleObserver<HashMap<String, Pair<Integer, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any result arrives. It stores the disposable so
                        // that onDestroy can cancel the load, and it shows progress.
                        disposableLoading = d;
                        getViewState().setLoadingProgressVisibility(true);
                    }

                    @Override
                    public void onSuccess(HashMap<String, Pair<Integer, String>> map) {
                        // An empty result leaves the stored map untouched, which may still be
                        // null, and shows the list_empty string.
                        if(!map.isEmpty()){
                            AreaOfDutyPresenter.this.map = map;
                            ArrayList<String> l = new ArrayList<>(map.keySet());
                            // The sort ignores case, so for example "Zeta", "alpha", "Beta" are
                            // shown as alpha, Beta, Zeta.
                            Collections.sort(l, new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    return o1.compareToIgnoreCase(o2);
                                }
                            });
                            getViewState().setItems(l);
                        } else {
                            getViewState().showErrorMessage(MyApp.getContext().getString(R.string.list_empty));
                        }
                        getViewState().setLoadingProgressVisibility(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().setLoadingProgressVisibility(false);
                        getViewState().showErrorMessage(Util.check(e));
                    }
                });
    }

    @Override
    public void searchByText(String text) {
        // The previous search is disposed first, so an older filter result cannot replace the list
        // from a newer one.
        Util.dispose(disposableSearch);
        disposableSearch = Single.create(emitter -> {
            // The keys are copied into a new list, so removing entries below does not change the
            // map.
            List<String> l = map == null ? new ArrayList<>() : new ArrayList<>(map.keySet());
            lastSearch = text;
            if (text.isEmpty()) emitter.onSuccess(l);
            else {
                Iterator<String> iterator = l.iterator();
                while (iterator.hasNext()) {
                    // Keys are lowercased before the contains check, and text is used as given.
                    // For example, key "North Gate" is kept for text "gate".
                    if (!iterator.next().toLowerCase().contains(text)) iterator.remove();
                }
                emitter.onSuccess(l);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getViewState().setItems((List<String>) list);
                });
    }

    @Override
    public void readyToSearch() {
        // Sends the current flag and then clears it, so later attaches send false.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if (firstViewAttach) firstViewAttach = false;
    }
}

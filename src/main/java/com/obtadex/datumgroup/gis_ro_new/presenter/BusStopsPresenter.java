/*
 * Shows the bus stops held in the repository's cached whatsHere data and narrows that list by
 * search text. On the first view attach the presenter injects its dependencies, pushes the full
 * list to the view and subscribes to search events from the bus. Those events pass through
 * Util.isCorrectSearchEvent along with the preferences, the number 9 and the last search text.
 * searchByText then filters a fresh copy of the list off the main thread. The busStops field
 * always holds the list the view was last given, so onItemClick can map a clicked position back to
 * a stop. onDestroy disposes both subscriptions.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.BusStopsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class BusStopsPresenter extends MvpPresenter<BusStopsView> implements Searchable {

	@Inject
	GisRoDataRepository     repository;
	@Inject
	public SharedPreferences preferences;
	@Inject
	RxBus                   bus;

	/**
	 * Last text passed to searchByText; the event filter reads it, so each new search must store
	 * it before filtering.
	 */
	private String                    lastSearch           = "";
	private List<Pair<String, String>> busStops;
	private Disposable                disposableSearchEvent;
	private Disposable                disposableSearch;
	private int                       busStopsTableId;

	private boolean firstViewAttach = true;

	@Override
	protected void onFirstViewAttach () {
		super.onFirstViewAttach();

		// Injection happens here rather than in a constructor, so repository, preferences and bus
		// stay null until the first view attaches.
		MyApp.getNetComponent().inject(this);

		busStopsTableId = repository.resourceCache.whatsHere.getBusStops().getTableId();
		busStops = repository.resourceCache.whatsHere.getBusStops().getObjects();

		getViewState().setBusStops(busStops);

		disposableSearchEvent = bus.getEvent()
								   .filter(o -> Util.isCorrectSearchEvent(o, preferences, 9, lastSearch))
								   .map(o -> ((Events.SearchEvent)o).getText())
								   .subscribe(this::searchByText);

	}

	@Override
	public void onDestroy () {
		Util.dispose(disposableSearchEvent);
		Util.dispose(disposableSearch);
		super.onDestroy();
	}

	@Override
	public void searchByText (String text) {

		// The text is stored first, so that later events are checked against this search even if
		// the filtering below is still running.
		lastSearch = text;

		// Cancels any filter still running, so an older, slower result cannot replace this one in
		// the view.
		Util.dispose(disposableSearch);

		// Each search starts from a new copy of the cached list, not from the last filtered
		// result. Otherwise a search for "ab" followed by "a" could never bring back stops that
		// "ab" removed.
		busStops = new ArrayList<>(repository.resourceCache.whatsHere.getBusStops().getObjects());

		// Empty text shows the whole copied list at once and starts no reactive chain.
		if (text.isEmpty()) {
			getViewState().setBusStops(busStops);
			return;
		}

		// Keeps non-null pairs whose lowercased second value contains the text. The matching runs
		// on the computation scheduler, and the result is delivered on the main thread.
		disposableSearch = Observable.fromIterable(busStops)
								   .filter(pair -> pair != null && pair.second.toLowerCase().contains(text))
								   .toList()
								   .subscribeOn(Schedulers.computation())
								   .observeOn(AndroidSchedulers.mainThread())
								   .subscribe(busStops -> {
									   if (busStops != null) {
										   this.busStops = busStops;
										   getViewState().setBusStops(busStops);
									   }
								   });
	}

	@Override
	public void readyToSearch () {
		// Sends true only on the first call and false on every later call, because the flag is
		// cleared right after the first send.
		bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
		if (firstViewAttach) {
			firstViewAttach = false;
		}
	}

	public void onItemClick (int position) {
		// The position indexes the current, possibly filtered, busStops list. The pair's first
		// value goes to showDetail together with the table id read at first attach.
		getViewState().showDetail(busStopsTableId, busStops.get(position).first);
	}

}

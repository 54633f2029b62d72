/*
 * Fills the panel that describes a picked map point from the WhatsHere record cached in the
 * repository, and shows the bus-stop and tables buttons only when those lists have entries. A bus
 * subscription opened in the constructor drives the loading spinner and reloads the record when a
 * new one arrives. onDestroy closes the view and disposes that subscription.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.WhatsHereView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WhatsHerePresenter extends MvpPresenter<WhatsHereView>
{
    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;
    private WhatsHere whatsHere;
    private Disposable busDisposable;

    public WhatsHerePresenter()
    {
        // Injection has to run first, because the next two lines read repository and bus, which
        // are null until it does.
        MyApp.getNetComponent().inject(this);
        whatsHere = repository.resourceCache.whatsHere;
        // Events are handled on the main thread because they touch the view. A finished marker
        // drag shows the spinner; a loaded event hides it, refetches the cached record and
        // redraws.
        busDisposable = bus.getEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(event ->
        {
            if(event instanceof Events.DragMarkerEndWhatHereEvent)
                setLoading(true);

            if (event instanceof Events.WhatHereLoadedEvent)
            {
                setLoading(false);
                whatsHere = repository.resourceCache.whatsHere;
                update();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        getViewState().closeView();
        Util.dispose(busDisposable);
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        update();
    }

    private void update()
    {
        // With no record there is nothing to show, so the presenter closes the view and drops its
        // bus subscription.
        if (whatsHere == null)
            onDestroy();
        else
        {
            setTextInfo();
            //make button visible only if init array not empty
            getViewState().showBusStopsBtn(whatsHere.getBusStops() != null && !whatsHere.getBusStops().getObjects().isEmpty());

            getViewState().showTablesBtn(whatsHere.getTables() != null &&
                    whatsHere.getTables().getResults() != null &&
                    !whatsHere.getTables().getResults().isEmpty()
            );
        }
    }

    public void setRadius(double radius)
    {
        // This changes the held object in place, so the cached record sees the change while both
        // still refer to the same object.
        this.whatsHere.radius = radius;
    }

    public void setWhatsHere(WhatsHere whatsHere)
    {
        this.whatsHere = whatsHere;
        // Button visibility is not refreshed here; only update sets it.
        setTextInfo();
    }

    public void onMinimizeClick(boolean minimized)
    {
        getViewState().minimizeWindow(minimized);
    }

    private void setTextInfo()
    {
        String type = whatsHere.getType();

        getViewState().refreshWhatsHereItem(whatsHere);

        // Types other than these two get only refreshWhatsHereItem. For a settlement, area must be
        // a numeric string, because it is parsed as a double before it is formatted.
        if (type.equals("intersettlement"))
        {
            getViewState().setInterSettlementInfo(whatsHere.getName(), whatsHere.getDistrict(), whatsHere.getMunicCent());
        } else if (type.equals("settlement"))
        {
            getViewState().setSettlementInfo(whatsHere.getName(), whatsHere.getDistrict(),
                    Constants.DECIMAL_FORMAT.format(Double.parseDouble(whatsHere.getArea())), whatsHere.getAddress(), whatsHere.getPopulation());
        }
    }

    public void setLoading(boolean isLoading)
    {
        getViewState().setLoadingProgressVisibility(isLoading);
    }
}

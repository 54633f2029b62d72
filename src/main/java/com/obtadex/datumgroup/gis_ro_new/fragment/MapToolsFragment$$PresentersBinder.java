/*
 * Tells the MVP library how to create and assign the twelve presenters held by MapToolsFragment.
 * getPresenterFields returns one descriptor per presenter field. Each descriptor pairs the field
 * name with the presenter class, supplies a presenter through providePresenter, and stores the one
 * it is handed through bind. Eleven descriptors construct their presenter directly; the events
 * descriptor asks the fragment instead. The fields are written directly, so they must stay
 * package-private in this package.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClickOnMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UpdateTransportLocationPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MapToolsFragment$$PresentersBinder extends PresenterBinder<MapToolsFragment> {
    /**
     * Each binder below follows the same shape: the constructor passes the field name and
     * presenter class to PresenterField, bind casts and stores, and providePresenter supplies the
     * instance.
     */
    public class locationSearchPresenterBinder extends PresenterField<MapToolsFragment> {
        public locationSearchPresenterBinder() {
            super("locationSearchPresenter", null, LocationSearchPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.locationSearchPresenter = (LocationSearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new LocationSearchPresenter();
        }
    }

    /**
     * Fills tilesPresenter with a newly built TilesPresenter.
     */
    public class tilesPresenterBinder extends PresenterField<MapToolsFragment> {
        public tilesPresenterBinder() {
            super("tilesPresenter", null, TilesPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.tilesPresenter = (TilesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new TilesPresenter();
        }
    }

    /**
     * Fills clickOnMapPresenter with a newly built ClickOnMapPresenter.
     */
    public class clickOnMapPresenterBinder extends PresenterField<MapToolsFragment> {
        public clickOnMapPresenterBinder() {
            super("clickOnMapPresenter", null, ClickOnMapPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.clickOnMapPresenter = (ClickOnMapPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new ClickOnMapPresenter();
        }
    }

    /**
     * Fills tableLayersPresenter with a newly built TableLayersPresenter.
     */
    public class tableLayersPresenterBinder extends PresenterField<MapToolsFragment> {
        public tableLayersPresenterBinder() {
            super("tableLayersPresenter", null, TableLayersPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.tableLayersPresenter = (TableLayersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new TableLayersPresenter();
        }
    }

    /**
     * Fills customLayersPresenter with a newly built CustomLayersPresenter.
     */
    public class customLayersPresenterBinder extends PresenterField<MapToolsFragment> {
        public customLayersPresenterBinder() {
            super("customLayersPresenter", null, CustomLayersPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.customLayersPresenter = (CustomLayersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new CustomLayersPresenter();
        }
    }

    /**
     * Fills eventsPresenter, the only field here whose presenter comes from the fragment rather
     * than a plain constructor.
     */
    public class eventsPresenterBinder extends PresenterField<MapToolsFragment> {
        public eventsPresenterBinder() {
            super("eventsPresenter", null, EventsPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.eventsPresenter = (EventsPresenter) presenter;
        }

        /**
         * Delegating to provideEventsPresenter lets the fragment build the presenter from its own
         * state, so that method must be callable at the point the library asks for the presenter.
         */
        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return target.provideEventsPresenter();
        }
    }

    /**
     * Fills measurementToolsPresenter with a newly built MeasurementToolsPresenter.
     */
    public class measurementToolsPresenterBinder extends PresenterField<MapToolsFragment> {
        public measurementToolsPresenterBinder() {
            super("measurementToolsPresenter", null, MeasurementToolsPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.measurementToolsPresenter = (MeasurementToolsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new MeasurementToolsPresenter();
        }
    }

    /**
     * Fills roadToolsPresenter with a newly built RoadToolsPresenter.
     */
    public class roadToolsPresenterBinder extends PresenterField<MapToolsFragment> {
        public roadToolsPresenterBinder() {
            super("roadToolsPresenter", null, RoadToolsPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.roadToolsPresenter = (RoadToolsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new RoadToolsPresenter();
        }
    }

    /**
     * Fills bufferZoneToolsPresenter with a newly built BufferZoneToolsPresenter.
     */
    public class bufferZoneToolsPresenterBinder extends PresenterField<MapToolsFragment> {
        public bufferZoneToolsPresenterBinder() {
            super("bufferZoneToolsPresenter", null, BufferZoneToolsPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.bufferZoneToolsPresenter = (BufferZoneToolsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new BufferZoneToolsPresenter();
        }
    }

    /**
     * Fills updateTransportLocationPresenter with a newly built UpdateTransportLocationPresenter.
     */
    public class updateTransportLocationPresenterBinder extends PresenterField<MapToolsFragment> {
        public updateTransportLocationPresenterBinder() {
            super("updateTransportLocationPresenter", null, UpdateTransportLocationPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.updateTransportLocationPresenter = (UpdateTransportLocationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new UpdateTransportLocationPresenter();
        }
    }

    /**
     * Fills userLayersListMapPresenter with a newly built UserLayersListMapPresenter.
     */
    public class userLayersListMapPresenterBinder extends PresenterField<MapToolsFragment> {
        public userLayersListMapPresenterBinder() {
            super("userLayersListMapPresenter", null, UserLayersListMapPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.userLayersListMapPresenter = (UserLayersListMapPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new UserLayersListMapPresenter();
        }
    }

    /**
     * Fills utilMapToolsPresenter with a newly built UtilMapToolsPresenter.
     */
    public class utilMapToolsPresenterBinder extends PresenterField<MapToolsFragment> {
        public utilMapToolsPresenterBinder() {
            super("utilMapToolsPresenter", null, UtilMapToolsPresenter.class);
        }

        @Override
        public void bind(MapToolsFragment target, MvpPresenter presenter) {
            target.utilMapToolsPresenter = (UtilMapToolsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapToolsFragment target) {
            return new UtilMapToolsPresenter();
        }
    }

    @Override
    public List<PresenterField<MapToolsFragment>> getPresenterFields() {
        // The capacity of 12 matches the twelve descriptors added below. A new list is returned on
        // each call, in the fixed order shown, so adding a presenter field means adding its binder
        // here too.
        ArrayList<PresenterField<MapToolsFragment>> presenterFields = new ArrayList<>(12);
        presenterFields.add(new locationSearchPresenterBinder());
        presenterFields.add(new tilesPresenterBinder());
        presenterFields.add(new clickOnMapPresenterBinder());
        presenterFields.add(new tableLayersPresenterBinder());
        presenterFields.add(new customLayersPresenterBinder());
        presenterFields.add(new eventsPresenterBinder());
        presenterFields.add(new measurementToolsPresenterBinder());
        presenterFields.add(new roadToolsPresenterBinder());
        presenterFields.add(new bufferZoneToolsPresenterBinder());
        presenterFields.add(new updateTransportLocationPresenterBinder());
        presenterFields.add(new userLayersListMapPresenterBinder());
        presenterFields.add(new utilMapToolsPresenterBinder());
        return presenterFields;
    }
}

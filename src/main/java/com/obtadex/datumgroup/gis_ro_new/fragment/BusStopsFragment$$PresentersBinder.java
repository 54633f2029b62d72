/*
 * Lets the MVP library supply and attach BusStopsFragment's presenter. getPresenterFields gives
 * one field descriptor keyed by "presenter". providePresenter builds a new BusStopsPresenter with
 * no arguments, and bind stores the instance the library passes back in the fragment's presenter
 * field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter;

import java.util.ArrayList;
import java.util.List;

public class BusStopsFragment$$PresentersBinder extends PresenterBinder<BusStopsFragment> {
    @Override
    public List<PresenterField<BusStopsFragment>> getPresenterFields() {
        List<PresenterField<BusStopsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());
        return presenters;
    }


    public class presenterBinder extends PresenterField<BusStopsFragment> {
        public presenterBinder() {
            super(
                    "presenter",
                    null,
                    BusStopsPresenter.class
            );
        }

        @Override
        public void bind(BusStopsFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException for any presenter type other than
            // BusStopsPresenter.
            target.presenter = (BusStopsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BusStopsFragment delegated) {
            return new BusStopsPresenter();

        }
    }
}

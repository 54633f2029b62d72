/*
 * Wires RouteTransportFragment's single presenter into the MVP library. getPresenterFields returns
 * one PresenterField labelled "routeTransportPresenter". Its providePresenter calls the fragment's
 * getPresenter for a fresh RouteTransportPresenter. Its bind casts the instance it receives and
 * stores it in the fragment's routeTransportPresenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;

import java.util.ArrayList;
import java.util.List;

public class RouteTransportFragment$$PresentersBinder extends PresenterBinder<RouteTransportFragment> {
    @NonNull
    @Override
    public List<PresenterField<RouteTransportFragment>> getPresenterFields() {
        List<PresenterField<RouteTransportFragment>> presenters = new ArrayList<>(1);

        PresenterField<RouteTransportFragment> presenterBinder = new routeTransportPresenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }

    public class routeTransportPresenterBinder extends PresenterField<RouteTransportFragment> {
        public routeTransportPresenterBinder() {
            super("routeTransportPresenter", null, RouteTransportPresenter.class);
        }

        @Override
        public void bind(@NonNull RouteTransportFragment target, @NonNull MvpPresenter presenter) {
            // The cast relies on the field being declared for RouteTransportPresenter.class in the
            // constructor above.
            target.routeTransportPresenter = (RouteTransportPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull RouteTransportFragment delegated) {
            return delegated.getPresenter();
        }
    }
}

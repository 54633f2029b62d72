/*
 * Presenter binder for MainActivity. getPresenterFields returns a single field descriptor, tagged
 * "presenter", which creates a LegendPresenter on request and writes it into the activity's
 * presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {
    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        ArrayList<PresenterField<MainActivity>> list = new ArrayList(1);
        presenterBinder presenterbinder = new presenterBinder();
        list.add(presenterbinder);
        return list;
    }

    public class presenterBinder extends PresenterField<MainActivity> {
        public presenterBinder() {
            super("presenter", null, LegendPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            // A new LegendPresenter is built each time the library asks for one.
            return new LegendPresenter();
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // The unchecked cast relies on the presenter having come from providePresenter above,
            // and the field must stay non-private for this direct write.
            target.presenter = (LegendPresenter) presenter;
        }
    }

}

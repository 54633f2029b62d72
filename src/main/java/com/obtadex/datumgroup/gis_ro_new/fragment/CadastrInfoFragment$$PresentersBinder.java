/*
 * Links CadastrInfoFragment to the MVP library through one presenter field. The library gets a
 * presenter from providePresenter, which asks the fragment to build it, and then passes that
 * presenter to bind, which stores it in the fragment's field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class CadastrInfoFragment$$PresentersBinder extends PresenterBinder<CadastrInfoFragment> {

    @Override
    public List<PresenterField<CadastrInfoFragment>> getPresenterFields() {
        // The capacity is 1 because the fragment declares exactly one injected presenter.
        List<PresenterField<CadastrInfoFragment>> list = new ArrayList<PresenterField<CadastrInfoFragment>>(1);
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<com.obtadex.datumgroup.gis_ro_new.fragment.CadastrInfoFragment> {

        public presenterBinder() {
            // The name "presenter" matches the fragment's field name, and the class argument tells
            // the library which presenter type this field holds.
            super("presenter", null, com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter.class);
        }

        @Override
        public void bind(CadastrInfoFragment target, MvpPresenter presenter) {
            // The cast is sound because providePresenter below always returns a
            // CadastrInfoPresenter built by the fragment.
            target.presenter = (CadastrInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CadastrInfoFragment target) {
            // Delegates to the fragment's @ProvidePresenter method, so the presenter is built from
            // the fragment's arguments and not from a no-argument constructor.
            return target.getPresenter();
        }

    }
}

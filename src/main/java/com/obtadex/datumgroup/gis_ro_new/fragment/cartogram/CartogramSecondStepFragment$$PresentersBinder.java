/*
 * Connects CartogramSecondStepFragment's presenter field to a CartogramFieldsPresenter through one
 * accessor in the list from getPresenterFields. Its providePresenter asks the fragment itself to
 * build the presenter, so the constructor arguments come from the fragment's Bundle.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartogramSecondStepFragment$$PresentersBinder extends PresenterBinder<CartogramSecondStepFragment> {

    @Override
    public List<PresenterField<CartogramSecondStepFragment>> getPresenterFields() {
        List<PresenterField<CartogramSecondStepFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    /**
     * Accessor for CartogramFieldsPresenter
     */
    public class presenterBinder extends PresenterField<CartogramSecondStepFragment> {

        public presenterBinder() {
            super("presenter", null, CartogramFieldsPresenter.class);
        }

        @Override
        public void bind(CartogramSecondStepFragment target, MvpPresenter presenter) {
            target.presenter = (CartogramFieldsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartogramSecondStepFragment delegated) {
            // Delegates to the fragment's providePresenter, which reads the fragment's arguments,
            // so these must be set when this runs.
            return delegated.providePresenter();
        }

    }
}

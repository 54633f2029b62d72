/*
 * Supplies the MVP library with the one presenter field of CartogramLegendEditFragment.
 * getPresenterFields returns a list holding a single binder, which gets a new presenter from the
 * fragment's getPresenter and writes it back into the fragment's package-private presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter;

import java.util.ArrayList;
import java.util.List;

public class CartogramLegendEditFragment$$PresentersBinder extends PresenterBinder<CartogramLegendEditFragment> {

    @Override
    public List<PresenterField<CartogramLegendEditFragment>> getPresenterFields() {
        List<PresenterField<CartogramLegendEditFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<CartogramLegendEditFragment> {

        public presenterBinder() {
            // "presenter" matches the fragment field that bind assigns, and the class argument
            // fixes the presenter type to CartogramRangePresenter.
            super("presenter", null, CartogramRangePresenter.class);
        }

        @Override
        public void bind(CartogramLegendEditFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter hands out the CartogramRangePresenter built
            // by getPresenter.
            target.presenter = (CartogramRangePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartogramLegendEditFragment target) {
            return target.getPresenter();
        }

    }
}

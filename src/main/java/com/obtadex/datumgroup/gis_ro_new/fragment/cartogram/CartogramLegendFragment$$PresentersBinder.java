/*
 * Connects the fragment's public presenter field to a CartogramLegendPresenter. getPresenterFields
 * returns a one-element list holding the field accessor. That accessor's providePresenter builds a
 * new presenter with no arguments, and its bind casts the supplied presenter and stores it in
 * target.presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartogramLegendFragment$$PresentersBinder extends PresenterBinder<CartogramLegendFragment> {

    @Override
    public List<PresenterField<CartogramLegendFragment>> getPresenterFields() {
        List<PresenterField<CartogramLegendFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    /**
     * Accessor for CartogramLegendPresenter
     */
    public class presenterBinder extends PresenterField<CartogramLegendFragment> {

        public presenterBinder() {
            // The field is registered under the name "presenter" with a null tag. The class given
            // here is the type that bind casts to, so the two must stay in step.
            super("presenter", null, CartogramLegendPresenter.class);
        }

        @Override
        public void bind(CartogramLegendFragment target, MvpPresenter presenter) {
            target.presenter = (CartogramLegendPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartogramLegendFragment delegated) {
            return new CartogramLegendPresenter();
        }

    }
}

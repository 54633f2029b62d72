/*
 * Connects CartogramListFragment's presenter field to a CartogramListPresenter. getPresenterFields
 * returns a single accessor. Its providePresenter builds a fresh presenter with no arguments, and
 * its bind casts the given presenter into target.presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartogramListFragment$$PresentersBinder extends PresenterBinder<CartogramListFragment> {

    @Override
    public List<PresenterField<CartogramListFragment>> getPresenterFields() {
        List<PresenterField<CartogramListFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    /**
     * Accessor for CartogramListPresenter
     */
    public class presenterBinder extends PresenterField<CartogramListFragment> {

        public presenterBinder() {
            // Registered under the name "presenter" with a null tag. The class given here is the
            // type bind casts to, so the two must stay in step.
            super("presenter", null, CartogramListPresenter.class);
        }

        @Override
        public void bind(CartogramListFragment target, MvpPresenter presenter) {
            target.presenter = (CartogramListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartogramListFragment delegated) {
            return new CartogramListPresenter();
        }

    }
}

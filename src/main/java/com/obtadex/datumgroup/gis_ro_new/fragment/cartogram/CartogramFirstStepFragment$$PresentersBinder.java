/*
 * Lets Moxy fill CartogramFirstStepFragment's presenter field. The single PresenterField casts the
 * presenter and assigns it to the fragment's package-private field. New presenters are built with
 * new CartogramTablesPresenter rather than through a method on the fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartogramFirstStepFragment$$PresentersBinder extends PresenterBinder<CartogramFirstStepFragment> {


    @Override
    public List<PresenterField<CartogramFirstStepFragment>> getPresenterFields() {
        List<PresenterField<CartogramFirstStepFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    /**
     * Registers the field under the name "presenter" with CartogramTablesPresenter as its class;
     * null is passed as the second argument.
     */
    public class presenterBinder extends PresenterField<CartogramFirstStepFragment> {
        public presenterBinder() {
            super("presenter", null, CartogramTablesPresenter.class);
        }

        @Override
        public void bind(CartogramFirstStepFragment target, MvpPresenter presenter) {
            target.presenter = (CartogramTablesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartogramFirstStepFragment delegated) {
            // The delegated fragment is not consulted; each call builds a new presenter.
            return new CartogramTablesPresenter();
        }
    }

}

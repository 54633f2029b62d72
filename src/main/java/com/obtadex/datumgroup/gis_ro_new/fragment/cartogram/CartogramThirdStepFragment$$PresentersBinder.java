/*
 * Tells the Moxy MVP library how to create and attach the presenter of CartogramThirdStepFragment.
 * getPresenterFields returns a single field descriptor. Its providePresenter asks the fragment's
 * getPresenter for an instance, and its bind writes that instance into the fragment's presenter
 * field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartogramThirdStepFragment$$PresentersBinder extends PresenterBinder<CartogramThirdStepFragment> {
    public CartogramThirdStepFragment$$PresentersBinder() {
        super();
    }

    @NonNull
    @Override
    public List<PresenterField<CartogramThirdStepFragment>> getPresenterFields() {
        List<PresenterField<CartogramThirdStepFragment>> _presenters = new ArrayList<>(1);

        PresenterField<CartogramThirdStepFragment> presenter = new presenterBinder();
        _presenters.add(presenter);
        return _presenters;
    }

    public class presenterBinder extends PresenterField<CartogramThirdStepFragment> {
        public presenterBinder() {
            // Registers the field under the name "presenter" with a null tag and
            // CartogramTypesPresenter as the presenter class.
            super("presenter", null, CartogramTypesPresenter.class);
        }

        @Override
        public void bind(CartogramThirdStepFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns the fragment's
            // CartogramTypesPresenter. The field is package-private, so this write only compiles
            // from the fragment's own package.
            target.presenter = (CartogramTypesPresenter) presenter;
        }

        @Nullable
        @Override
        public MvpPresenter<?> providePresenter(@NonNull CartogramThirdStepFragment target) {
            return target.getPresenter();
        }
    }
}

/*
 * Tells the MVP library how to create and attach the one presenter of a BaseObjectListFragment. A
 * single field entry tagged "presenter" creates the instance through the fragment's
 * getObjectListPresenter and writes it into the public presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;

import java.util.ArrayList;
import java.util.List;

public class BaseObjectListFragment$$PresentersBinder extends PresenterBinder<BaseObjectListFragment> {

    @Override
    public List<PresenterField<BaseObjectListFragment>> getPresenterFields() {
        List<PresenterField<BaseObjectListFragment>> presenters = new ArrayList<PresenterField<BaseObjectListFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<BaseObjectListFragment> {

        public presenterBinder() {
            super("presenter", null, BaseObjectListPresenter.class);
        }

        @Override
        public void bind(BaseObjectListFragment target, MvpPresenter presenter) {
            // The cast relies on the instance being of the BaseObjectListPresenter class
            // registered in the constructor.
            target.presenter = (BaseObjectListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseObjectListFragment target) {
            // Creation is delegated to getObjectListPresenter, not a method named
            // providePresenter, because that is the method the fragment marks with
            // @ProvidePresenter.
            return target.getObjectListPresenter();
        }
    }
}

/*
 * Tells the MVP library how to create and attach the one presenter of a BaseTableListFragment. A
 * single field entry tagged "presenter" creates the instance through the fragment's
 * providePresenter and writes it into the public presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter;

import java.util.ArrayList;
import java.util.List;

public class BaseTableListFragment$$PresentersBinder extends PresenterBinder<BaseTableListFragment> {

    @Override
    public List<PresenterField<BaseTableListFragment>> getPresenterFields() {
        List<PresenterField<BaseTableListFragment>> presenters = new ArrayList<PresenterField<BaseTableListFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<BaseTableListFragment> {

        public presenterBinder() {
            super("presenter", null, BaseTableListPresenter.class);
        }

        @Override
        public void bind(BaseTableListFragment target, MvpPresenter presenter) {
            // The cast relies on the instance being of the BaseTableListPresenter class registered
            // in the constructor.
            target.presenter = (BaseTableListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseTableListFragment target) {
            // providePresenter is abstract, so the concrete subclass picks the presenter.
            return target.providePresenter();
        }
    }
}

/*
 * Supplies the MVP library with the single presenter field of ObjectViewStatisticListFragment,
 * named "presenter" and typed ObjectViewStatisticListPresenter. New instances come from the
 * fragment's providePresenter, and bind stores the instance the library keeps.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ObjectViewStatisticListFragment$$PresentersBinder extends PresenterBinder<ObjectViewStatisticListFragment> {

    @Override
    public List<PresenterField<ObjectViewStatisticListFragment>> getPresenterFields() {
        // Capacity 1: only one presenter field is bound.
        ArrayList<PresenterField<ObjectViewStatisticListFragment>> list = new ArrayList<PresenterField<ObjectViewStatisticListFragment>>(1);
        list.add(new presenterBinder());
        return list;
    }


    public class presenterBinder extends PresenterField<ObjectViewStatisticListFragment> {
        public presenterBinder() {
            super("presenter", null, ObjectViewStatisticListPresenter.class);
        }

        @Override
        public void bind(ObjectViewStatisticListFragment target, MvpPresenter presenter) {
            target.presenter = (ObjectViewStatisticListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ObjectViewStatisticListFragment target) {
            // The fragment's providePresenter reads "table", "table_id", "object_id", "count" and
            // "name" from its arguments, so the fragment must be created by getFragment.
            return target.providePresenter();
        }

    }
}

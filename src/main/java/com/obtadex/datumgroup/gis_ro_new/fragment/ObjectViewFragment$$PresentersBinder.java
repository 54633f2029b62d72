/*
 * Supplies the MVP library with the single presenter field of ObjectViewFragment, registered under
 * the name "presenter" with the class ObjectViewPresenter. The library asks providePresenter for a
 * new instance, which the fragment builds itself, and later hands the instance back through bind.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class ObjectViewFragment$$PresentersBinder extends PresenterBinder<ObjectViewFragment> {

    @Override
    public List<PresenterField<ObjectViewFragment>> getPresenterFields() {
        // Capacity 1 because the fragment has exactly one injected presenter field.
        ArrayList<PresenterField<ObjectViewFragment>> list = new ArrayList<PresenterField<ObjectViewFragment>>(1);
        list.add(new presenterBinder());
        return list;
    }


    public class presenterBinder extends PresenterField<ObjectViewFragment> {
        public presenterBinder() {
            super("presenter", null, ObjectViewPresenter.class);
        }

        @Override
        public void bind(ObjectViewFragment target, MvpPresenter presenter) {
            target.presenter = (ObjectViewPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ObjectViewFragment target) {
            // Delegates to the fragment's getPresenter, which reads tableId and objectId, so
            // onCreate must have filled them before the presenter is created.
            return target.getPresenter();
        }

    }
}

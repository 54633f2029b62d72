/*
 * Wires ObjectsSearchFragment's single presenter into the MVP library. getPresenterFields returns
 * one PresenterField labelled "presenter" for ObjectsSearchPresenter.class. Its providePresenter
 * asks the fragment's getPresenter for a new instance. Its bind casts the instance it is given and
 * stores it in the fragment's package-visible presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class ObjectsSearchFragment$$PresentersBinder extends PresenterBinder<ObjectsSearchFragment> {
    @NonNull
    @Override
    public List<PresenterField<ObjectsSearchFragment>> getPresenterFields() {
        // Sized for exactly one entry, because the fragment declares one injected presenter.
        List<PresenterField<ObjectsSearchFragment>> presenters = new ArrayList<>(1);

        PresenterField<ObjectsSearchFragment> presenterBinder = new presenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }

    public class presenterBinder extends PresenterField<ObjectsSearchFragment> {
        public presenterBinder() {
            super("presenter", null, ObjectsSearchPresenter.class);
        }

        @Override
        public void bind(@NonNull ObjectsSearchFragment target, @NonNull MvpPresenter presenter) {
            target.presenter = (ObjectsSearchPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ObjectsSearchFragment delegated) {
            return delegated.getPresenter();
        }
    }
}

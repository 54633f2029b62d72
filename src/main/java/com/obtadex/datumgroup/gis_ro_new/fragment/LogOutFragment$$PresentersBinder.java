/*
 * Tells the MVP library how to fill LogOutFragment's presenter field. getPresenterFields returns
 * one descriptor. Its providePresenter builds a fresh LogOutPresenter, and its bind writes the
 * presenter it is given into the fragment's package-private field, so this class must stay in the
 * fragment's package.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter;

import java.util.ArrayList;
import java.util.List;

public class LogOutFragment$$PresentersBinder extends PresenterBinder<LogOutFragment> {
    public class presenterBinder extends PresenterField<LogOutFragment> {
        public presenterBinder() {
            super("presenter", null, LogOutPresenter.class);
        }

        @Override
        public void bind(LogOutFragment target, MvpPresenter presenter) {
            target.presenter = (LogOutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LogOutFragment target) {
            return new LogOutPresenter();
        }
    }

    @Override
    public List<PresenterField<LogOutFragment>> getPresenterFields() {
        // A new list is built on each call, and its capacity of 1 matches the single descriptor
        // added.
        ArrayList<PresenterField<LogOutFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new presenterBinder());
        return presenterFields;
    }
}

/*
 * Lets the MVP library supply and attach AuthorizationFragment's presenter. getPresenterFields
 * gives the library a single field descriptor keyed by the tag "presenter". The library asks that
 * descriptor for an instance through providePresenter, and then passes the instance back to bind,
 * which stores it in the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationFragment$$PresentersBinder extends PresenterBinder<AuthorizationFragment> {
    @Override
    public List<PresenterField<AuthorizationFragment>> getPresenterFields() {
        List<PresenterField<AuthorizationFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());
        return presenters;
    }


    public class presenterBinder extends PresenterField<AuthorizationFragment> {
        public presenterBinder() {
            super(
                    "presenter",
                    null,
                    AuthorizationPresenter.class
            );
        }

        @Override
        public void bind(AuthorizationFragment target, MvpPresenter presenter) {
            // The cast holds only while the library hands back the instance built by
            // providePresenter; any other presenter type throws ClassCastException here.
            target.presenter = (AuthorizationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthorizationFragment delegated) {
            return new AuthorizationPresenter();

        }
    }
}

/*
 * Connects UserLayersListFragment to its UserLayersListPresenter for the MVP library. One field
 * named presenter is declared and bound by cast. Its instance comes from the fragment's own
 * providePresenter, so the group's table id can reach the presenter constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class UserLayersListFragment$$PresentersBinder extends PresenterBinder<UserLayersListFragment> {
    public UserLayersListFragment$$PresentersBinder() {
        super();
    }

    @Override
    public java.util.List<PresenterField<? super UserLayersListFragment>> getPresenterFields() {
        java.util.List<PresenterField<? super UserLayersListFragment>> presenters = new java.util.ArrayList<PresenterField<? super UserLayersListFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
    
    public class presenterBinder extends PresenterField<UserLayersListFragment> {
        public presenterBinder() {
            super(
                    "presenter",
                     null,
                    com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter.class);
        }
        
        @Override
        public void bind(UserLayersListFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast must match the presenter class registered in the constructor.
            target.presenter = (com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter) presenter;
        }
        
        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(UserLayersListFragment delegated) {
            // Delegating lets the fragment read its arguments, which newInstance set before the
            // fragment was attached.
            return delegated.providePresenter();
        }
    }
}

/*
 * Connects UserSettingsFragment to UserSettingsPresenter for the MVP library. One presenter field
 * is declared and filled by cast. Its instance comes from the fragment's providePresenter, which
 * seeds the presenter with the map's current center and zoom.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class UserSettingsFragment$$PresentersBinder extends PresenterBinder<UserSettingsFragment> {
    public UserSettingsFragment$$PresentersBinder() {
        super();
    }

    @Override
    public java.util.List<PresenterField<? super UserSettingsFragment>> getPresenterFields() {
        java.util.List<PresenterField<? super UserSettingsFragment>> presenters = new java.util.ArrayList<PresenterField<? super UserSettingsFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
    
    public class presenterBinder extends PresenterField<UserSettingsFragment> {
        public presenterBinder() {
            super(
                    "presenter",
                     null,
                    com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter.class);
        }
        
        @Override
        public void bind(UserSettingsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter) presenter;
        }
        
        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(UserSettingsFragment delegated) {
            // The fragment returns null here when there is no activity or no map tools fragment.
            return delegated.providePresenter();
        }
    }
}

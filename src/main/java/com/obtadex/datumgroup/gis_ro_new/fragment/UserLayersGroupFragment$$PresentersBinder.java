/*
 * Connects UserLayersGroupFragment to its presenter for the MVP library. It declares one presenter
 * field named presenter and creates a fresh UserLayersGroupPresenter for it. It then writes the
 * instance the library hands back into the fragment's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter;

public class UserLayersGroupFragment$$PresentersBinder extends PresenterBinder<UserLayersGroupFragment> {
    public UserLayersGroupFragment$$PresentersBinder() {
        super();
    }

    @Override
    public java.util.List<PresenterField<? super UserLayersGroupFragment>> getPresenterFields() {
        // The list has exactly one entry because the fragment has a single injected presenter
        // field, so capacity 1 matches.
        java.util.List<PresenterField<? super UserLayersGroupFragment>> presenters = new java.util.ArrayList<PresenterField<? super UserLayersGroupFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
    
    public class presenterBinder extends PresenterField<UserLayersGroupFragment> {
        public presenterBinder() {
            // Registers the field name and the UserLayersGroupPresenter class with the base field
            // descriptor; the middle argument is left null.
            super(
                    "presenter",
                     null,
                    com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter.class);
        }
        
        @Override
        public void bind(UserLayersGroupFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast matches the class registered in the constructor, so a presenter of any
            // other type would throw ClassCastException here.
            target.presenter = (com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter) presenter;
        }
        
        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(UserLayersGroupFragment delegated) {
            // Builds the presenter without reading the fragment, unlike the list and settings
            // binders, which ask the fragment for it.
            return new UserLayersGroupPresenter();
        }
    }
}

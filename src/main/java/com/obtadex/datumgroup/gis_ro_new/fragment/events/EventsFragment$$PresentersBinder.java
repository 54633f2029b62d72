/*
 * Connects EventsFragment to its EventsPresenter for the MVP library. getPresenterFields returns
 * one field descriptor. Its bind writes the presenter into the fragment's package-private field,
 * and its providePresenter asks the fragment to create one.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment$$PresentersBinder extends PresenterBinder<com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment> {
    
    // Introspect presenters
    public List<PresenterField<? super com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment>> getPresenterFields() {
        // Each call makes a new list and a new descriptor. The list holds exactly one entry
        // because the fragment has one injected presenter.
        List<PresenterField<? super com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
    
    // Binders for presenter fields of com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment
    public class presenterBinder extends PresenterField<com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment> {
        public presenterBinder() {
            super("presenter", null, com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter.class);
        }
        
        public void bind(com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library passes a presenter of another
            // type.
            target.presenter = (com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter) presenter;
        }
        
        public MvpPresenter<?> providePresenter(com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment target) {
            return target.providePresenter();
        }
    }
}

/*
 * Connects EventsListFragment to its EventsListPresenter through a single field descriptor. Its
 * bind stores the presenter in the fragment's package-private field. Its providePresenter defers
 * to the fragment, which builds the presenter from its is_actual argument.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class EventsListFragment$$PresentersBinder extends PresenterBinder<com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment> {
    
    // Introspect presenters
    public List<PresenterField<? super com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment>> getPresenterFields() {
        List<PresenterField<? super com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
    
    // Binders for presenter fields of com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment
    public class presenterBinder extends PresenterField<com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment> {
        public presenterBinder() {
            // The tag "presenter" matches the field name, and the class gives the presenter type
            // this field holds.
            super("presenter", null, com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter.class);
        }
        
        public void bind(com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment target, MvpPresenter presenter) {
            target.presenter = (com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter) presenter;
        }
        
        public MvpPresenter<?> providePresenter(com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment target) {
            // Delegating here lets each page's arguments decide the flag the presenter is created
            // with.
            return target.providePresenter();
        }
    }
}

/*
 * Tells the MVP framework how to create and attach the presenter of RelationsListFragment.
 * getPresenterFields hands back one field descriptor; the framework gets a presenter from its
 * providePresenter, which calls the fragment's own getPresenter, and then passes that presenter to
 * bind, which stores it in the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter;

import java.util.ArrayList;
import java.util.List;

// Binder class
public class RelationsFragment$RelationsListFragment$$PresentersBinder extends PresenterBinder<RelationsFragment.RelationsListFragment> {

    @Override
    public List<PresenterField<RelationsFragment.RelationsListFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this fragment declares.
        List<PresenterField<RelationsFragment.RelationsListFragment>> list = new ArrayList<>(1);
        
    list.add(new presenterBinder());
    
        return list;
    }

    // Presenter binder class
    public class presenterBinder extends PresenterField<RelationsFragment.RelationsListFragment> {
        public presenterBinder() {
            super("presenter", null, RelationsListPresenter.class);
        }

        @Override
        public void bind(RelationsFragment.RelationsListFragment target, MvpPresenter presenter){
            // The cast holds because the presenter passed here is the one made by providePresenter
            // below, which always builds a RelationsListPresenter.
            target.presenter = (RelationsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RelationsFragment.RelationsListFragment target){
            return target.getPresenter();
        }
    }
}

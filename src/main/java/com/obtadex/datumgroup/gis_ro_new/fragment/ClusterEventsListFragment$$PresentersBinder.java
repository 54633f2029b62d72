/*
 * Links ClusterEventsListFragment to the MVP library through one presenter field. providePresenter
 * asks the fragment to build the presenter from its arguments, and bind stores the presenter the
 * library hands back in the fragment's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClusterEventsListFragment$$PresentersBinder extends PresenterBinder<ClusterEventsListFragment> {

    @Override
    public List<PresenterField<ClusterEventsListFragment>> getPresenterFields() {
        // Sized for the single injected presenter that the fragment declares.
        List<PresenterField<ClusterEventsListFragment>> list = new ArrayList<PresenterField<ClusterEventsListFragment>>(1);
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<ClusterEventsListFragment> {

        public presenterBinder() {
            // "presenter" is the target field name, and the class argument fixes the presenter
            // type the library creates and caches for it.
            super("presenter", null, ClusterEventsListPresenter.class);
        }

        @Override
        public void bind(ClusterEventsListFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's providePresenter always returns a
            // ClusterEventsListPresenter.
            target.presenter = (ClusterEventsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClusterEventsListFragment target) {
            // Calls the fragment's public provider, which builds the presenter from the stored
            // event ids.
            return target.providePresenter();
        }

    }
}

/*
 * Links ClusterNewsListFragment to the MVP library through its single presenter field,
 * clusterNewsListPresenter. The library obtains the presenter through the fragment's provider
 * method and then passes it to bind, which assigns the field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClusterNewsListFragment$$PresentersBinder extends PresenterBinder<ClusterNewsListFragment> {

    @Override
    public List<PresenterField<ClusterNewsListFragment>> getPresenterFields() {
        // Capacity 1 matches the fragment's one injected presenter.
        List<PresenterField<ClusterNewsListFragment>> list = new ArrayList<PresenterField<ClusterNewsListFragment>>(1);
        list.add(new clusterNewsListPresenterBinder());
        return list;
    }

    public class clusterNewsListPresenterBinder extends PresenterField<ClusterNewsListFragment> {

        public clusterNewsListPresenterBinder() {
            // The first argument repeats the fragment's field name, and the class argument names
            // the presenter type the library creates and caches for it.
            super("clusterNewsListPresenter", null, ClusterNewsListPresenter.class);
        }

        @Override
        public void bind(ClusterNewsListFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's provider method returns a
            // ClusterNewsListPresenter.
            target.clusterNewsListPresenter = (ClusterNewsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClusterNewsListFragment target) {
            // Uses the fragment's own provider, so the presenter is built with the news ids stored
            // in the fragment's arguments.
            return target.getClusterNewsListPresenter();
        }

    }
}

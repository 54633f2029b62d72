/*
 * Links ClusterPhotosListFragment to the MVP library through the single field
 * clusterPhotosListPresenter. The library gets the presenter from the fragment's provider method,
 * which builds it from the fragment arguments, and then calls bind to store it in that field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClusterPhotosListFragment$$PresentersBinder extends PresenterBinder<ClusterPhotosListFragment> {

    @Override
    public List<PresenterField<ClusterPhotosListFragment>> getPresenterFields() {
        // Capacity 1, matching the fragment's one injected presenter.
        List<PresenterField<ClusterPhotosListFragment>> list = new ArrayList<PresenterField<ClusterPhotosListFragment>>(1);
        list.add(new clusterPhotosListPresenterBinder());
        return list;
    }

    public class clusterPhotosListPresenterBinder extends PresenterField<ClusterPhotosListFragment> {

        public clusterPhotosListPresenterBinder() {
            // The name repeats the fragment's field name, and the class argument tells the library
            // which presenter type it creates and caches for this field.
            super("clusterPhotosListPresenter", null, ClusterPhotosListPresenter.class);
        }

        @Override
        public void bind(ClusterPhotosListFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's provider method returns a
            // ClusterPhotosListPresenter.
            target.clusterPhotosListPresenter = (ClusterPhotosListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClusterPhotosListFragment target) {
            // Delegates to the fragment's provider, so the presenter gets the attrs, table id and
            // photo lists from the arguments.
            return target.getClusterPhotosListPresenter();
        }

    }
}

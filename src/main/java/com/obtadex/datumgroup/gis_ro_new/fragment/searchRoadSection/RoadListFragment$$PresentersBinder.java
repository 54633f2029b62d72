/*
 * Moxy binder for RoadListFragment's single presenter field. Creation is delegated to the
 * fragment's getPresenter, so the presenter gets the district name from the fragment's arguments.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoadListFragment$$PresentersBinder extends PresenterBinder<RoadListFragment> {
    @Override
    public List<PresenterField<RoadListFragment>> getPresenterFields() {
        ArrayList<PresenterField<RoadListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new roadListPresenterBinder());
        return presenters;
    }

    public class roadListPresenterBinder extends PresenterField<RoadListFragment> {
        public roadListPresenterBinder() {
            // Registered under the field name "roadListPresenter".
            super("roadListPresenter", null, RoadListPresenter.class);
        }

        @Override
        public void bind(RoadListFragment target, MvpPresenter presenter) {
            // Writes into the package-visible roadListPresenter field.
            target.roadListPresenter = (RoadListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoadListFragment target) {
            // getPresenter throws NullPointerException if the fragment was not made through
            // newInstance.
            return target.getPresenter();
        }
    }
}

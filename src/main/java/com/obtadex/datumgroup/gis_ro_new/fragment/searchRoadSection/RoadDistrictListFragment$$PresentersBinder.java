/*
 * Moxy binder for RoadDistrictListFragment with one presenter field. Moxy asks it for the field
 * list, calls providePresenter when a presenter must be created, and calls bind to write the
 * presenter into the fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoadDistrictListFragment$$PresentersBinder extends PresenterBinder<RoadDistrictListFragment> {
    @Override
    public List<PresenterField<RoadDistrictListFragment>> getPresenterFields() {
        List<PresenterField<RoadDistrictListFragment>> presenters =  new ArrayList<>(1);
        presenterBinder presenterBinder = new presenterBinder();
        presenters.add(presenterBinder);
        return presenters;
    }

    public class presenterBinder extends PresenterField<RoadDistrictListFragment> {
        public presenterBinder() {
            // Registers the field under the name "presenter" with the RoadDistrictListPresenter
            // class and no explicit second argument.
            super("presenter", null, RoadDistrictListPresenter.class);
        }

        @Override
        public void bind(RoadDistrictListFragment target, MvpPresenter presenter) {
            // Casts to RoadDistrictListPresenter; the field is package-visible so this class can
            // assign it.
            target.presenter = (RoadDistrictListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoadDistrictListFragment target) {
            // Builds a presenter with no arguments, unlike the road list binder, which asks the
            // fragment.
            return new RoadDistrictListPresenter();
        }
    }
}

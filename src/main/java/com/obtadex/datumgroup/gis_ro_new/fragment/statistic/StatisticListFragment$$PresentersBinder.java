/*
 * Tells the MVP library how to fill StatisticListFragment's presenter field. It returns one entry,
 * which names the field "presenter" with a null tag and the StatisticListPresenter type, and it
 * assigns the created presenter back through a cast.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticListPresenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticListFragment$$PresentersBinder extends PresenterBinder<StatisticListFragment> {

    @Override
    public List<PresenterField<StatisticListFragment>> getPresenterFields() {
        List<PresenterField<StatisticListFragment>> presenters = new ArrayList<PresenterField<StatisticListFragment>>(1);
        presenters.add(new StatisticListFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<StatisticListFragment> {
        public presenterBinder() {
            super("presenter", null, StatisticListPresenter.class);
        }

        @Override
        public void bind(StatisticListFragment target, MvpPresenter presenter) {
            target.presenter = (StatisticListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StatisticListFragment delegated) {
            // Creates the presenter with no arguments; the group's tables reach the screen through
            // the fragment's arguments instead.
            return new StatisticListPresenter();
        }
    }
}

/*
 * Tells the MVP library how to fill StatisticFragment's presenter field. getPresenterFields
 * returns a one-entry list, and that entry names the field "presenter" with a null tag. The
 * presenter is built by calling the fragment's own providePresenter, then assigned back to the
 * field through a cast to StatisticPresenter.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticFragment$$PresentersBinder extends PresenterBinder<StatisticFragment> {

    @Override
    public List<PresenterField<StatisticFragment>> getPresenterFields() {
        List<PresenterField<StatisticFragment>> presenters = new ArrayList<PresenterField<StatisticFragment>>(1);
        presenters.add(new StatisticFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<StatisticFragment> {
        public presenterBinder() {
            super("presenter", null, StatisticPresenter.class);
        }

        @Override
        public void bind(StatisticFragment target, MvpPresenter presenter) {
            target.presenter = (StatisticPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StatisticFragment delegated) {
            // Delegating to the fragment lets the presenter be built from the table name and id in
            // the fragment's arguments.
            return delegated.providePresenter();
        }
    }
}

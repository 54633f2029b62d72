/*
 * Tells the MVP library how to fill StatisticGroupFragment's presenter field. It returns one
 * entry, which names the field "presenter" with a null tag and the StatisticGroupPresenter type,
 * and it assigns the created presenter back through a cast.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticGroupFragment$$PresentersBinder extends PresenterBinder<StatisticGroupFragment> {

    @Override
    public List<PresenterField<StatisticGroupFragment>> getPresenterFields() {
        List<PresenterField<StatisticGroupFragment>> presenters = new ArrayList<PresenterField<StatisticGroupFragment>>(1);
        presenters.add(new StatisticGroupFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<StatisticGroupFragment> {
        public presenterBinder() {
            super("presenter", null, StatisticGroupPresenter.class);
        }

        @Override
        public void bind(StatisticGroupFragment target, MvpPresenter presenter) {
            target.presenter = (StatisticGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StatisticGroupFragment delegated) {
            // Creates the presenter with no arguments, so nothing from the fragment or its
            // arguments is used to build it.
            return new StatisticGroupPresenter();
        }
    }
}

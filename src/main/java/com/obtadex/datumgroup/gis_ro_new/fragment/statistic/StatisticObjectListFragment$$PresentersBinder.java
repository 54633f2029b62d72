/*
 * Registers one presenter field with Moxy for StatisticObjectListFragment. getPresenterFields
 * returns a one-element list. Its entry gets a presenter from the fragment's own providePresenter
 * and then writes the result into the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter;

import java.util.ArrayList;
import java.util.List;

// Injected by Moxy
public class StatisticObjectListFragment$$PresentersBinder extends PresenterBinder<StatisticObjectListFragment> {

    @Override
    public List<PresenterField<StatisticObjectListFragment>> getPresenterFields() {
        List<PresenterField<StatisticObjectListFragment>> presenters =
                new ArrayList<>(1);

        // The list holds exactly one entry because the fragment has a single @InjectPresenter
        // field.
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends
            PresenterField<StatisticObjectListFragment> {
        public presenterBinder() {
            super("presenter", null, StatisticObjectListPresenter.class);
        }

        @Override
        public void bind(StatisticObjectListFragment target, MvpPresenter presenter) {
            target.presenter = (StatisticObjectListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StatisticObjectListFragment target) {
            // Delegates to the fragment, whose providePresenter reads the fragment arguments. The
            // arguments must therefore be set before Moxy asks for the presenter.
            return target.providePresenter();
        }
    }
}

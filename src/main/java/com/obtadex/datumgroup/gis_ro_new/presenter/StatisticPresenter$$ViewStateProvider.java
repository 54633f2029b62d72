/*
 * Supplies the view state for StatisticPresenter: every getViewState call returns a new
 * StatisticView$$State, which the MVP library then uses as that presenter's view state.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticView$$State;

public class StatisticPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StatisticView$$State();
    }
}

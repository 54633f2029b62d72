/*
 * Supplies Moxy with the view state for StatisticListPresenter, returning a new
 * StatisticListView$$State instance on every getViewState call.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticListView$$State;

public class StatisticListPresenter$$ViewStateProvider extends ViewStateProvider {
    public MvpViewState<? extends MvpView> getViewState() {
        return new StatisticListView$$State();
    }
}

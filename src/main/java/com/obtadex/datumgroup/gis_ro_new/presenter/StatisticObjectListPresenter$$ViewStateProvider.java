/*
 * Supplies Moxy with the view state for StatisticObjectListPresenter, returning a new
 * StatisticObjectListView$$State instance each time getViewState is called.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticObjectListView$$State;

public class StatisticObjectListPresenter$$ViewStateProvider extends ViewStateProvider {
    public MvpViewState<? extends MvpView> getViewState() {
        return new StatisticObjectListView$$State();
    }
}

/*
 * Supplies the Moxy view state for ClusterEventsListPresenter. Each call returns a new
 * ClusterEventsListView$$State that records commands sent to the view and replays them to attached
 * views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterEventsListView$$State;

public class ClusterEventsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClusterEventsListView$$State();
    }
}

/*
 * Gives ClusterNewsListPresenter its view state: each call builds a new
 * ClusterNewsListView$$State, through which the presenter's commands reach attached views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterNewsListView$$State;

public class ClusterNewsListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClusterNewsListView$$State();
    }
}

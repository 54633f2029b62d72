/*
 * Gives ClusterTablesListPresenter its view state: each call builds a new
 * ClusterTablesListView$$State, through which the presenter's commands reach attached views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView$$State;

public class ClusterTablesListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClusterTablesListView$$State();
    }
}

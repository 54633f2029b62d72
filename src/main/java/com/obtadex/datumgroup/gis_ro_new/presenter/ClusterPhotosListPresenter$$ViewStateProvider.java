/*
 * Gives ClusterPhotosListPresenter its view state: each call builds a new
 * ClusterPhotosListView$$State, through which the presenter's commands reach attached views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView$$State;

public class ClusterPhotosListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClusterPhotosListView$$State();
    }
}

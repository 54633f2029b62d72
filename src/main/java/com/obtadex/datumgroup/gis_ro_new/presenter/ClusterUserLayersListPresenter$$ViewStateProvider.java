/*
 * Supplies the view state for ClusterUserLayersListPresenter: each call builds a new
 * ClusterUserLayersListView$$State, which carries the presenter's view commands.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView$$State;

public class ClusterUserLayersListPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ClusterUserLayersListView$$State();
  }

}

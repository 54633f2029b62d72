/*
 * Gives the MVP library the view-state object for RoadToolsPresenter: each call to getViewState
 * builds a new RoadToolsView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView$$State;

public class RoadToolsPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RoadToolsView$$State();
  }
}

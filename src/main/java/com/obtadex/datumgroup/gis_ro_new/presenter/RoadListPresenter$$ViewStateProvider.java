/*
 * Gives the MVP library the view-state object for RoadListPresenter: each call to getViewState
 * builds a new RoadListView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.RoadListView$$State;

public class RoadListPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RoadListView$$State();
  }
}

/*
 * Tells the MVP library which view state GroupTabsPresenter uses; each getViewState call creates a
 * new GroupTabsView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.GroupTabsView$$State;

public class GroupTabsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GroupTabsView$$State();
  }
}

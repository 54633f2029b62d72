/*
 * Gives Moxy the view state for UserSettingsPresenter, building a new UserSettingsView$$State on
 * each getViewState call so view commands can be recorded and replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.UserSettingsView$$State;

public class UserSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new UserSettingsView$$State();
  }
}

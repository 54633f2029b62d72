/*
 * Tells the MVP library which view state WhatsHerePresenter uses; each getViewState call creates a
 * new WhatsHereView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.WhatsHereView$$State;

public class WhatsHerePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new WhatsHereView$$State();
  }
}

/*
 * Supplies the view-state object that the MVP library pairs with the print presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State;

public class PrintPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    // Each call builds a fresh PrintView$$State rather than reusing one.
    return new PrintView$$State();
  }
}

/*
 * Declares what a news screen can be told to do, with annotations choosing how each call is kept
 * for replay; setVisibleShowOnMapButton has no annotation, and its state class records it with
 * AddToEndStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface NewsView extends MvpView {
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showError(String errMsg);

  @StateStrategyType(SkipStrategy.class)
  void openFilter();

  void setVisibleShowOnMapButton(int visible);
}

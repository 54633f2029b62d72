/*
 * Lists what an object list screen can be told: show or hide loading, show an error, receive
 * batches of previews through add and addSearchResults, receive a size value, and open a single
 * object. The state class records the unannotated methods with AddToEndStrategy, so each of their
 * calls is replayed to a view that attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;

import java.util.List;

public interface ObjectListView extends MvpView {

  @StateStrategyType(SkipStrategy.class)
  void showObject(ObjectPreview obj);

  void setFullSize(int size);

  @StateStrategyType(AddToEndSingleStrategy.class)
  void showError(String msg);

  @StateStrategyType(AddToEndSingleStrategy.class)
  void showLoading();

  @StateStrategyType(AddToEndSingleStrategy.class)
  void hideLoading();

  void addSearchResults(List<ObjectPreview> objects, boolean firstAdd);

  void add(List<ObjectPreview> objects, boolean firstAdd);
}

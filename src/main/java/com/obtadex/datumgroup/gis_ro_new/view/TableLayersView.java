/*
 * Declares the calls that can be made on the table-layers map screen and, through
 * @StateStrategyType, tells the view-state how each call is kept for views that attach later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;

import org.osmdroid.util.BoundingBox;

/**
 * Applies to any method without its own annotation, which here is only loading, so just its latest
 * status is kept and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface TableLayersView extends MvpView {
  /**
   * SkipStrategy makes these one-off map actions reach only the views attached at the moment of
   * the call.
   */
  @StateStrategyType(SkipStrategy.class)
  void addTable(TableSimpleModel table, String data, boolean isCommon);

  @StateStrategyType(SkipStrategy.class)
  void addTableByBufferZone(TableSimpleModel table, String data, boolean isCommon);

  @StateStrategyType(SkipStrategy.class)
  void removeTable(int id);

  @StateStrategyType(SkipStrategy.class)
  void disposeSearchMarkers();

  @StateStrategyType(SkipStrategy.class)
  void clearTableLayers();

  void loading(int status);

  /**
   * AddToEndStrategy keeps every filter add and remove in call order, so a new view receives the
   * same sequence of filter calls.
   */
  @StateStrategyType(AddToEndStrategy.class)
  void addFilter(TableSimpleModel table, FilterItem item);

  @StateStrategyType(AddToEndStrategy.class)
  void removeFilter(TableSimpleModel table);

  @StateStrategyType(SkipStrategy.class)
  void clearTablesOnMap();

  @StateStrategyType(SkipStrategy.class)
  void showMessage(String message);

  @StateStrategyType(SkipStrategy.class)
  void showTableStatistic(TableLayersPresenter.TableStats stats, boolean moveCamera);

  /**
   * Overloaded with the no-argument form below; each has its own command class in the view-state.
   */
  @StateStrategyType(SkipStrategy.class)
  void removeTableStatistic(int id);

  @StateStrategyType(SkipStrategy.class)
  void removeTableStatistic();

  @StateStrategyType(SkipStrategy.class)
  void showShortItemInfo(String info);

  @StateStrategyType(SkipStrategy.class)
  void changeMapExtent(BoundingBox boundingBox);

}

/*
 * Declares the calls a single-object screen accepts: data for relations, charts tables, stats and
 * info; a signal to show the data; loading and error state; and opening a related object.
 * Annotations choose how each call is kept for replay, and the five unannotated methods are
 * appended on every call by the state class.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;

import java.util.List;

public interface ObjectView extends MvpView {
  void setRelationsData(List<RelatedTable> objects);

  void setChartsTables(List<TableChartsModel> tables);

  /**
   * The state class stores these three arguments in fields named infoData, id and pk, and on
   * replay passes them back in this same order.
   */
  void setInfoData(InfoData data, int status, String megainfo);

  @StateStrategyType(AddToEndSingleStrategy.class)
  void showLoading();

  @StateStrategyType(AddToEndSingleStrategy.class)
  void hideLoading();

  @StateStrategyType(AddToEndSingleStrategy.class)
  void showError(String errMsg);

  void setStatsData(List<ObjectStates.Stat> stats);

  void showData();

  /**
   * Skipped by the state queue, so a related object opens only on views attached when the call is
   * made.
   */
  @StateStrategyType(SkipStrategy.class)
  void showRelatedObject(ObjectPreview obj);
}

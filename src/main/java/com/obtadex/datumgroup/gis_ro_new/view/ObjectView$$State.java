/*
 * Wraps every ObjectView call in a command for the inherited queue, then forwards it to each
 * attached object screen, so a screen that attaches later can be brought up to date by replay.
 * Relations, charts tables, stats, info and showData are appended on every call. Loading,
 * hide-loading and error keep only their latest instance. showRelatedObject is never stored and
 * reaches only the views attached at the time. Each method records first, returns early when no
 * view is attached, forwards to all views, then calls afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;

import java.util.Iterator;
import java.util.List;

public class ObjectView$$State extends MvpViewState<ObjectView> implements ObjectView {
  public class ShowRelatedObjectCommand extends ViewCommand<ObjectView> {
    public final ObjectPreview preview;

    ShowRelatedObjectCommand(ObjectPreview preview) {
      // SkipStrategy keeps no copy, so a related object opened while no view is attached is never
      // shown later.
      super("showRelatedObject", SkipStrategy.class);
      this.preview = preview;
    }

    public void apply(ObjectView view) {
      view.showRelatedObject(this.preview);
    }
  }

  public class HideLoadingCommand extends ViewCommand<ObjectView> {
    HideLoadingCommand() {
      // A new hideLoading removes an earlier hideLoading from the queue but leaves showLoading in
      // place, so replay still reflects the order of the latest call of each.
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    public void apply(ObjectView view) {
      view.hideLoading();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<ObjectView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    public void apply(ObjectView view) {
      view.showLoading();
    }
  }

  public class ShowErrorCommand extends ViewCommand<ObjectView> {
    public final String message;

    ShowErrorCommand(String message) {
      // Only the latest error stays queued, so a reattached view sees that one message rather than
      // every earlier one.
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    public void apply(ObjectView view) {
      view.showError(this.message);
    }
  }

  public class SetRelationsDataCommand extends ViewCommand<ObjectView> {
    public final List<RelatedTable> list;

    SetRelationsDataCommand(List<RelatedTable> list) {
      // Appended on every call, so replay gives a later view each relations list in call order,
      // ending with the newest.
      super("setRelationsData", AddToEndStrategy.class);
      this.list = list;
    }

    public void apply(ObjectView view) {
      view.setRelationsData(this.list);
    }
  }

  public class SetInfoDataCommand extends ViewCommand<ObjectView> {
    public final InfoData infoData;
    public final int id;
    public final String pk;

    SetInfoDataCommand(InfoData infoData, int id, String pk) {
      // Stores the three setInfoData arguments in declaration order; apply passes them back
      // unchanged, so id and pk land in the interface's second and third parameters.
      super("setInfoData", AddToEndStrategy.class);
      this.infoData = infoData;
      this.id = id;
      this.pk = pk;
    }

    public void apply(ObjectView view) {
      view.setInfoData(this.infoData, this.id, this.pk);
    }
  }

  public class SetStatsDataCommand extends ViewCommand<ObjectView> {
    public final List<ObjectStates.Stat> list;

    SetStatsDataCommand(List<ObjectStates.Stat> list) {
      super("setStatsData", AddToEndStrategy.class);
      this.list = list;
    }

    public void apply(ObjectView view) {
      view.setStatsData(this.list);
    }
  }

  public class ShowDataCommand extends ViewCommand<ObjectView> {
    ShowDataCommand() {
      // Carries no data and is appended each time, so replay repeats it once per call, after
      // whichever data commands were queued before it.
      super("showData", AddToEndStrategy.class);
    }

    public void apply(ObjectView view) {
      view.showData();
    }
  }

  public class SetChartsTablesCommand extends ViewCommand<ObjectView> {
    public final List<TableChartsModel> tables;
    SetChartsTablesCommand(List<TableChartsModel> tables) {
      // Appended per call, keeping the forwarded list reference so that live and replayed views
      // get the same tables.
      super("setChartsTables", AddToEndStrategy.class);
      this.tables = tables;
    }

    public void apply(ObjectView view) {
      view.setChartsTables(this.tables);
    }
  }

  @Override
  public void showRelatedObject(ObjectPreview obj) {
    ObjectView$$State.ShowRelatedObjectCommand command = new ObjectView$$State.ShowRelatedObjectCommand(obj);
    this.mViewCommands.beforeApply(command);
    // After an early return, only what beforeApply recorded remains, and for this Skip command
    // nothing is kept.
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.showRelatedObject(obj);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showData() {
    ObjectView$$State.ShowDataCommand command = new ObjectView$$State.ShowDataCommand();
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.showData();
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void setChartsTables(List<TableChartsModel> tables) {
    ObjectView$$State.SetChartsTablesCommand command = new ObjectView$$State.SetChartsTablesCommand(tables);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.setChartsTables(tables);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void setStatsData(List<ObjectStates.Stat> stats) {
    ObjectView$$State.SetStatsDataCommand command = new ObjectView$$State.SetStatsDataCommand(stats);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.setStatsData(stats);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void setInfoData(InfoData infoData, int id, String pk) {
    // Built from the same three values that are forwarded below, so live views and replayed views
    // receive identical arguments.
    ObjectView$$State.SetInfoDataCommand command = new ObjectView$$State.SetInfoDataCommand(infoData, id, pk);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.setInfoData(infoData, id, pk);
    }

    // Runs only after every attached view has received the info, so the queue is notified once per
    // call.
    this.mViewCommands.afterApply(command);
  }

  @Override
  public void setRelationsData(List<RelatedTable> relations) {
    ObjectView$$State.SetRelationsDataCommand command = new ObjectView$$State.SetRelationsDataCommand(relations);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.setRelationsData(relations);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showError(String msg) {
    ObjectView$$State.ShowErrorCommand command = new ObjectView$$State.ShowErrorCommand(msg);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.showError(msg);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ObjectView$$State.ShowLoadingCommand command = new ObjectView$$State.ShowLoadingCommand();
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.showLoading();
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    ObjectView$$State.HideLoadingCommand command = new ObjectView$$State.HideLoadingCommand();
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectView view = iterator.next();
      view.hideLoading();
    }

    this.mViewCommands.afterApply(command);
  }
}

/*
 * Sits between a presenter and its attached ObjectListView screens. Each call becomes a tagged
 * command that is recorded in the inherited queue and forwarded to every attached view. Loading,
 * hide-loading and error calls keep only their newest instance. add, addSearchResults and
 * setFullSize are appended, so a view that attaches later rebuilds its list by replaying them in
 * order. showObject is never stored. Every forwarding method records first, returns early if no
 * view is attached, forwards to each view, then calls afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;

import java.util.Iterator;
import java.util.List;

public class ObjectListView$$State extends MvpViewState<ObjectListView> implements ObjectListView {
  /**
   * Holds the same list reference and flag that were forwarded, so replay hands identical data to
   * a later view; because the command is appended, each batch of search results is replayed in
   * turn.
   */
  public class AddSearchResultsCommand extends ViewCommand<ObjectListView> {
    public final List<ObjectPreview> objects;
    public final boolean firstAdd;

    AddSearchResultsCommand(List<ObjectPreview> objects, boolean firstAdd) {
      super("addSearchResults", AddToEndStrategy.class);
      this.objects = objects;
      this.firstAdd = firstAdd;
    }

    public void apply(ObjectListView view) {
      view.addSearchResults(this.objects, this.firstAdd);
    }
  }

  public class HideLoadingCommand extends ViewCommand<ObjectListView> {
    HideLoadingCommand() {
      // A new hideLoading drops an earlier hideLoading from the queue but leaves any showLoading
      // entry in place, so replay follows the order in which the two were last called.
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    public void apply(ObjectListView view) {
      view.hideLoading();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<ObjectListView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    public void apply(ObjectListView view) {
      view.showLoading();
    }
  }

  public class ShowErrorCommand extends ViewCommand<ObjectListView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    public void apply(ObjectListView view) {
      view.showError(this.message);
    }
  }

  public class SetFullSizeCommand extends ViewCommand<ObjectListView> {
    public final int size;

    SetFullSizeCommand(int size) {
      // Appended on every call, so a reattached view receives each size value in turn and finishes
      // on the most recent one.
      super("setFullSize", AddToEndStrategy.class);
      this.size = size;
    }

    public void apply(ObjectListView view) {
      view.setFullSize(this.size);
    }
  }

  public class ShowObjectCommand extends ViewCommand<ObjectListView> {
    public final ObjectPreview preview;

    ShowObjectCommand(ObjectPreview preview) {
      // Not stored, so an object opens only on views attached at the time of the call; with no
      // view attached, the call is dropped.
      super("showObject", SkipStrategy.class);
      this.preview = preview;
    }

    public void apply(ObjectListView view) {
      view.showObject(this.preview);
    }
  }

  public class AddCommand extends ViewCommand<ObjectListView> {
    public final List<ObjectPreview> list;
    /**
     * The second argument of add is stored here and passed back to add unchanged on replay.
     */
    public final boolean sortDistricts;

    AddCommand(List<ObjectPreview> list, boolean sortDistricts) {
      // Appended, so every add call is replayed in its original order and the queue grows by one
      // entry per call.
      super("add", AddToEndStrategy.class);
      this.list = list;
      this.sortDistricts = sortDistricts;
    }

    public void apply(ObjectListView view) {
      view.add(this.list, this.sortDistricts);
    }
  }

  @Override
  public void add(List<ObjectPreview> objects, boolean firstAdd) {
    ObjectListView$$State.AddCommand command = new ObjectListView$$State.AddCommand(objects, firstAdd);
    this.mViewCommands.beforeApply(command);
    // With no view attached, the command stays only in the queue; the early return also skips
    // afterApply.
    if (hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.add(objects, firstAdd);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showObject(ObjectPreview obj) {
    // A SkipStrategy command: beforeApply keeps nothing, so the object is shown only if a view is
    // attached right now.
    ObjectListView$$State.ShowObjectCommand command = new ObjectListView$$State.ShowObjectCommand(obj);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.showObject(obj);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void setFullSize(int size) {
    ObjectListView$$State.SetFullSizeCommand command = new ObjectListView$$State.SetFullSizeCommand(size);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.setFullSize(size);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showError(String msg) {
    ObjectListView$$State.ShowErrorCommand command = new ObjectListView$$State.ShowErrorCommand(msg);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.showError(msg);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ObjectListView$$State.ShowLoadingCommand command = new ObjectListView$$State.ShowLoadingCommand();
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.showLoading();
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    ObjectListView$$State.HideLoadingCommand command = new ObjectListView$$State.HideLoadingCommand();
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.hideLoading();
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void addSearchResults(List<ObjectPreview> objects, boolean firstAdd) {
    ObjectListView$$State.AddSearchResultsCommand command = new ObjectListView$$State.AddSearchResultsCommand(objects, firstAdd);
    this.mViewCommands.beforeApply(command);
    // Same order as the other methods: the results are queued first, so a view that attaches after
    // an early return still receives them on replay.
    if(hasNotView()) { return; }

    Iterator<ObjectListView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      ObjectListView view = iterator.next();
      view.addSearchResults(objects, firstAdd);
    }

    this.mViewCommands.afterApply(command);
  }
}

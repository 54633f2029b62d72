/*
 * Records each UserLayerGroupView call as a command and passes it on to every attached view. A
 * view that attaches later receives the queued commands again through their apply methods. Each
 * method hands its command to mViewCommands.beforeApply before checking for views, so the queue is
 * updated even with no view present. afterApply runs only after the views have been called. The
 * group list, loading flag and last error are kept by AddToEndSingleStrategy. The list, map and
 * sync calls use SkipStrategy and reach only views attached at the moment of the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;

import java.util.List;

public class UserLayerGroupView$$State extends MvpViewState<UserLayerGroupView> implements UserLayerGroupView {
  @Override
  public void addGroups(List<Group> groups) {AddGroupsCommand addGroupsCommand = new AddGroupsCommand(groups);

    // The command enters the queue before the view check. With no view attached, the latest
    // groups, loading flag and error still reach a view that attaches later.
    this.mViewCommands.beforeApply(addGroupsCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerGroupView v : this.mViews) {
        v.addGroups(groups);
    }

    this.mViewCommands.afterApply(addGroupsCommand);
  }

  /**
   * Only the latest flag is replayed. For example, showLoading(true) followed by
   * showLoading(false) replays false only.
   */
  @Override
  public void showLoading(boolean showLoading) {ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(showLoading);

    this.mViewCommands.beforeApply(showLoadingCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerGroupView v : this.mViews) {
        v.showLoading(showLoading);
    }

    this.mViewCommands.afterApply(showLoadingCommand);
  }

  /**
   * The last error stays queued and is shown again to each newly attached view until another
   * showError call replaces it.
   */
  @Override
  public void showError(String error) {ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);

    this.mViewCommands.beforeApply(showErrorCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerGroupView v : this.mViews) {
        v.showError(error);
    }

    this.mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * Skipped, so a showList call made with no view attached has no effect. layerId and layerName
   * are stored as tableId and tableName.
   */
  @Override
  public void showList(Integer layerId, String layerName) {ShowListCommand showListCommand = new ShowListCommand(layerId, layerName);

    this.mViewCommands.beforeApply(showListCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerGroupView v : this.mViews) {
        v.showList(layerId, layerName);
    }

    this.mViewCommands.afterApply(showListCommand);
  }

  /**
   * Skipped like showList, so only the views attached now see the change.
   */
  @Override
  public void showGroupOnMap(boolean isShow) {ShowGroupOnMapCommand showGroupOnMapCommand = new ShowGroupOnMapCommand(isShow);

    this.mViewCommands.beforeApply(showGroupOnMapCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerGroupView v : this.mViews) {
        v.showGroupOnMap(isShow);
    }

    this.mViewCommands.afterApply(showGroupOnMapCommand);
  }

  /**
   * Has no arguments and is never queued, so a view that attaches later is not told to sync.
   */
  @Override
  public void syncGroupsState() {SyncGroupsStateCommand syncGroupsStateCommand = new SyncGroupsStateCommand();

    this.mViewCommands.beforeApply(syncGroupsStateCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerGroupView v : this.mViews) {
        v.syncGroupsState();
    }

    this.mViewCommands.afterApply(syncGroupsStateCommand);
  }

  /**
   * Keeps the caller's list reference as given. A replay hands that same list object to the new
   * view.
   */
  public class AddGroupsCommand extends ViewCommand<UserLayerGroupView> {
    public final List<Group> groupList;

    AddGroupsCommand(List<Group> groupList) {
      super("addGroups", AddToEndSingleStrategy.class);
      this.groupList = groupList;
    }

    @Override
    public void apply(UserLayerGroupView mvpView) {
      mvpView.addGroups(groupList);
    }
  }

  /**
   * isLoading holds the showLoading argument for replay.
   */
  public class ShowLoadingCommand extends ViewCommand<UserLayerGroupView> {
    public final boolean isLoading;

    ShowLoadingCommand(boolean isLoading) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.isLoading = isLoading;
    }

    @Override
    public void apply(UserLayerGroupView mvpView) {
      mvpView.showLoading(isLoading);
    }
  }

  public class ShowErrorCommand extends ViewCommand<UserLayerGroupView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(UserLayerGroupView mvpView) {
      mvpView.showError(message);
    }
  }

  /**
   * apply passes tableId and tableName back as showList's layerId and layerName, in that order.
   */
  public class ShowListCommand extends ViewCommand<UserLayerGroupView> {
    public final Integer tableId;
    public final String tableName;

    ShowListCommand(Integer tableId, String tableName) {
      super("showList", SkipStrategy.class);
      this.tableId = tableId;
      this.tableName = tableName;
    }

    @Override
    public void apply(UserLayerGroupView mvpView) {
      mvpView.showList(tableId, tableName);
    }
  }

  public class ShowGroupOnMapCommand extends ViewCommand<UserLayerGroupView> {
    public final boolean shown;

    ShowGroupOnMapCommand(boolean shown) {
      super("showGroupOnMap", SkipStrategy.class);
      this.shown = shown;
    }

    @Override
    public void apply(UserLayerGroupView mvpView) {
      mvpView.showGroupOnMap(shown);
    }
  }

  public class SyncGroupsStateCommand extends ViewCommand<UserLayerGroupView> {
    SyncGroupsStateCommand() {
      super("syncGroupsState", SkipStrategy.class);
    }

    @Override
    public void apply(UserLayerGroupView mvpView) {
      mvpView.syncGroupsState();
    }
  }
}

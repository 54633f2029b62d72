/*
 * Records each UserLayerListView call as a command and passes it on to every attached view. Queued
 * commands are replayed to a view that attaches later. Each method passes its command to
 * mViewCommands.beforeApply, returns if no view is attached, calls the same method on every view
 * in mViews and then calls afterApply. The layer list, loading flag and last error use
 * AddToEndSingleStrategy, so the latest of each survives. Opening a fragment, closing the view and
 * creating a layer use SkipStrategy. Those three act only on views attached at call time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class UserLayerListView$$State extends MvpViewState<UserLayerListView> implements UserLayerListView {
  /**
   * Only the most recent layer list is replayed, because a new call removes the earlier queued
   * AddUserLayersCommand.
   */
  @Override
  public void addUserLayers(List<LayerFromServer> layers) {AddUserLayersCommand addUserLayersCommand = new AddUserLayersCommand(layers);

    this.mViewCommands.beforeApply(addUserLayersCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerListView v : this.mViews) {
        v.addUserLayers(layers);
    }

    this.mViewCommands.afterApply(addUserLayersCommand);
  }

  /**
   * Skipped: if no view is attached the layer is never shown, and a later view does not reopen it.
   */
  @Override
  public void showFragment(LayerFromServer layer) {ShowFragmentCommand showFragmentCommand = new ShowFragmentCommand(layer);

    this.mViewCommands.beforeApply(showFragmentCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerListView v : this.mViews) {
        v.showFragment(layer);
    }

    this.mViewCommands.afterApply(showFragmentCommand);
  }

  /**
   * A queued error is shown again to every view that attaches later, until a newer showError call
   * replaces it.
   */
  @Override
  public void showError(String error) {ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);

    this.mViewCommands.beforeApply(showErrorCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerListView v : this.mViews) {
        v.showError(error);
    }

    this.mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * Only the newest flag is replayed. For example, true followed by false makes an attaching view
   * receive false alone.
   */
  @Override
  public void showLoading(boolean showLoading) {ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(showLoading);

    this.mViewCommands.beforeApply(showLoadingCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerListView v : this.mViews) {
        v.showLoading(showLoading);
    }

    this.mViewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Not queued, so a view attaching after this call is not closed by a replay.
   */
  @Override
  public void closeView() {CloseViewCommand closeViewCommand = new CloseViewCommand();

    this.mViewCommands.beforeApply(closeViewCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerListView v : this.mViews) {
        v.closeView();
    }

    this.mViewCommands.afterApply(closeViewCommand);
  }

  /**
   * Skipped like closeView: the location reaches only the views attached now.
   */
  @Override
  public void createNewLayer(GeoPoint location) {CreateNewLayerCommand createNewLayerCommand = new CreateNewLayerCommand(location);

    this.mViewCommands.beforeApply(createNewLayerCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerListView v : this.mViews) {
        v.createNewLayer(location);
    }

    this.mViewCommands.afterApply(createNewLayerCommand);
  }

  /**
   * Keeps the caller's list reference as given rather than a copy.
   */
  public class AddUserLayersCommand extends ViewCommand<UserLayerListView> {
    public final List<LayerFromServer> layers;

    AddUserLayersCommand(List<LayerFromServer> layers) {
      super("addUserLayers", AddToEndSingleStrategy.class);
      this.layers = layers;
    }

    @Override
    public void apply(UserLayerListView mvpView) {
      mvpView.addUserLayers(layers);
    }
  }

  public class ShowFragmentCommand extends ViewCommand<UserLayerListView> {
    public final LayerFromServer layer;

    ShowFragmentCommand(LayerFromServer layer) {
      super("showFragment", SkipStrategy.class);
      this.layer = layer;
    }

    @Override
    public void apply(UserLayerListView mvpView) {
      mvpView.showFragment(layer);
    }
  }

  public class ShowErrorCommand extends ViewCommand<UserLayerListView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(UserLayerListView mvpView) {
      mvpView.showError(message);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<UserLayerListView> {
    /**
     * shown holds the showLoading argument for replay.
     */
    public final boolean shown;

    ShowLoadingCommand(boolean shown) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.shown = shown;
    }

    @Override
    public void apply(UserLayerListView mvpView) {
      mvpView.showLoading(shown);
    }
  }

  public class CloseViewCommand extends ViewCommand<UserLayerListView> {
    CloseViewCommand() {
      super("closeView", SkipStrategy.class);
    }

    @Override
    public void apply(UserLayerListView mvpView) {
      mvpView.closeView();
    }
  }

  public class CreateNewLayerCommand extends ViewCommand<UserLayerListView> {
    /**
     * geoPoint holds the createNewLayer location argument.
     */
    public final GeoPoint geoPoint;

    CreateNewLayerCommand(GeoPoint geoPoint) {
      super("createNewLayer", SkipStrategy.class);
      this.geoPoint = geoPoint;
    }

    @Override
    public void apply(UserLayerListView mvpView) {
      mvpView.createNewLayer(geoPoint);
    }
  }
}

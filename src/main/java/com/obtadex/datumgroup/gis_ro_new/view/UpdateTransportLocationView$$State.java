/*
 * Records each call made on UpdateTransportLocationView as a ViewCommand and passes it on to every
 * attached view, so a view that attaches later can be brought up to date. Each method builds its
 * command and passes it to mViewCommands.beforeApply, so the command's strategy can change the
 * saved queue. It then returns if no view is attached, calls the same method on each view in
 * mViews, and finishes with afterApply. The nested command classes keep the call arguments and
 * repeat the call through apply. The strategy class each one passes to super decides whether the
 * command stays queued and how.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportLocation;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddTransportonMapCommandStrategy;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveShowRoadCommandStrategy;

import java.util.List;

public class UpdateTransportLocationView$$State extends MvpViewState<UpdateTransportLocationView> implements UpdateTransportLocationView {
  /**
   * SkipStrategy keeps this command out of the queue. A marker update made while no view is
   * attached is therefore lost rather than replayed, and only the views present at call time see
   * it.
   */
  @Override
  public void updateMarker(TransportLocation transportLocation) {UpdateMarkerCommand updateMarkerCommand = new UpdateMarkerCommand(transportLocation);

    // beforeApply comes before the view check so the strategy can save or drop the command even
    // when nothing is attached. Moving it below the return would lose the state to replay.
    this.mViewCommands.beforeApply(updateMarkerCommand);

    // When hasNotView is true, afterApply is skipped as well as the view calls.
    if (this.hasNotView()) {
      return;
    }

    // Each attached view gets the method directly with the original argument, not through the
    // command's apply.
    for(UpdateTransportLocationView v : this.mViews) {
        v.updateMarker(transportLocation);
    }

    this.mViewCommands.afterApply(updateMarkerCommand);
  }

  /**
   * AddToEndStrategy appends every call, so each list passed here stays queued. Calling this three
   * times makes a newly attached view receive three addTransportOnMap calls in the same order.
   */
  @Override
  public void addTransportOnMap(List<TransportDataFromSocket> transports) {AddTransportOnMapCommand addTransportOnMapCommand = new AddTransportOnMapCommand(transports);

    this.mViewCommands.beforeApply(addTransportOnMapCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UpdateTransportLocationView v : this.mViews) {
        v.addTransportOnMap(transports);
    }

    this.mViewCommands.afterApply(addTransportOnMapCommand);
  }

  /**
   * This call is also appended each time. The marker and type arguments are stored in
   * ShowRoadCommand as route and transportType.
   */
  @Override
  public void showRoad(String marker, String type) {ShowRoadCommand showRoadCommand = new ShowRoadCommand(marker, type);

    this.mViewCommands.beforeApply(showRoadCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UpdateTransportLocationView v : this.mViews) {
        v.showRoad(marker, type);
    }

    this.mViewCommands.afterApply(showRoadCommand);
  }

  /**
   * This call carries no data. Any change it makes to the saved queue comes from
   * RemoveAddTransportonMapCommandStrategy, the strategy its command names.
   */
  @Override
  public void removeAddTransportOnMapCommand() {RemoveAddTransportOnMapCommandCommand removeAddTransportOnMapCommandCommand = new RemoveAddTransportOnMapCommandCommand();

    this.mViewCommands.beforeApply(removeAddTransportOnMapCommandCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UpdateTransportLocationView v : this.mViews) {
        v.removeAddTransportOnMapCommand();
    }

    this.mViewCommands.afterApply(removeAddTransportOnMapCommandCommand);
  }

  /**
   * Any effect on the queue comes from RemoveShowRoadCommandStrategy, the strategy
   * RemoveShowRoadCommandCommand names.
   */
  @Override
  public void removeShowRoadCommand() {RemoveShowRoadCommandCommand removeShowRoadCommandCommand = new RemoveShowRoadCommandCommand();

    this.mViewCommands.beforeApply(removeShowRoadCommandCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UpdateTransportLocationView v : this.mViews) {
        v.removeShowRoadCommand();
    }

    this.mViewCommands.afterApply(removeShowRoadCommandCommand);
  }

  /**
   * SingleStateStrategy clears the queue before adding this command. A view attaching after
   * closePresenter then replays only this call, not earlier transport lists or roads.
   */
  @Override
  public void closePresenter() {ClosePresenterCommand closePresenterCommand = new ClosePresenterCommand();

    this.mViewCommands.beforeApply(closePresenterCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UpdateTransportLocationView v : this.mViews) {
        v.closePresenter();
    }

    this.mViewCommands.afterApply(closePresenterCommand);
  }

  /**
   * AddToEndSingleStrategy removes an earlier queued ShowInfoWindowCommand and appends the new
   * one, so only the latest markerId is replayed. For example, calls with ids a and then b replay
   * only b.
   */
  @Override
  public void showInfoWindow(String markerId) {ShowInfoWindowCommand showInfoWindowCommand = new ShowInfoWindowCommand(markerId);

    this.mViewCommands.beforeApply(showInfoWindowCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UpdateTransportLocationView v : this.mViews) {
        v.showInfoWindow(markerId);
    }

    this.mViewCommands.afterApply(showInfoWindowCommand);
  }

  /**
   * The tag and strategy class given to super tell the command queue how to treat this command.
   * The transportLocation field keeps the argument so apply can repeat updateMarker on a given
   * view.
   */
  public class UpdateMarkerCommand extends ViewCommand<UpdateTransportLocationView> {
    public final TransportLocation transportLocation;

    UpdateMarkerCommand(TransportLocation transportLocation) {
      super("updateMarker", SkipStrategy.class);
      this.transportLocation = transportLocation;
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.updateMarker(transportLocation);
    }
  }

  public class AddTransportOnMapCommand extends ViewCommand<UpdateTransportLocationView> {
    /**
     * The field keeps the caller's list reference as given, so apply hands that same list object
     * to the view.
     */
    public final List<TransportDataFromSocket> transports;

    AddTransportOnMapCommand(List<TransportDataFromSocket> transports) {
      super("addTransportOnMap", AddToEndStrategy.class);
      this.transports = transports;
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.addTransportOnMap(transports);
    }
  }

  /**
   * route and transportType hold showRoad's marker and type arguments. apply passes them back in
   * that order, so swapping the fields would swap the arguments.
   */
  public class ShowRoadCommand extends ViewCommand<UpdateTransportLocationView> {
    public final String route;
    public final String transportType;

    ShowRoadCommand(String route, String transportType) {
      super("showRoad", AddToEndStrategy.class);
      this.route = route;
      this.transportType = transportType;
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.showRoad(route, transportType);
    }
  }

  public class RemoveAddTransportOnMapCommandCommand extends ViewCommand<UpdateTransportLocationView> {
    RemoveAddTransportOnMapCommandCommand() {
      super("removeAddTransportOnMapCommand", RemoveAddTransportonMapCommandStrategy.class);
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.removeAddTransportOnMapCommand();
    }
  }

  public class RemoveShowRoadCommandCommand extends ViewCommand<UpdateTransportLocationView> {
    RemoveShowRoadCommandCommand() {
      super("removeShowRoadCommand", RemoveShowRoadCommandStrategy.class);
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.removeShowRoadCommand();
    }
  }

  public class ClosePresenterCommand extends ViewCommand<UpdateTransportLocationView> {
    ClosePresenterCommand() {
      super("closePresenter", SingleStateStrategy.class);
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.closePresenter();
    }
  }

  /**
   * transportId holds the markerId argument of showInfoWindow.
   */
  public class ShowInfoWindowCommand extends ViewCommand<UpdateTransportLocationView> {
    public final String transportId;

    ShowInfoWindowCommand(String transportId) {
      super("showInfoWindow", AddToEndSingleStrategy.class);
      this.transportId = transportId;
    }

    @Override
    public void apply(UpdateTransportLocationView mvpView) {
      mvpView.showInfoWindow(transportId);
    }
  }
}

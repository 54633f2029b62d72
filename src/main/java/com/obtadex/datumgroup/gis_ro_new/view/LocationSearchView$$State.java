/*
 * Mirrors every LocationSearchView method. Each call wraps its arguments in a command object and
 * hands it to mViewCommands, so the strategy named in that command's constructor can record it or
 * drop it. The call then goes to each attached view, followed by afterApply. When a view attaches
 * later, the base class replays the recorded commands, so only AddToEnd and AddToEndSingle calls
 * survive a detach; Skip calls made while detached are gone for good. The methods share only the
 * base class's mViewCommands and mViews, and replay follows the order in which commands were
 * recorded.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import org.osmdroid.util.GeoPoint;

public class LocationSearchView$$State extends MvpViewState<LocationSearchView> implements LocationSearchView {
  @Override
  public void locationSearchProgress(int visibility) {
    LocationSearchView$$State.LocationSearchProgressCommand locationSearchProgressCommand = new LocationSearchView$$State.LocationSearchProgressCommand(visibility);
    // Recording before the hasNotView check is what lets a call made while detached still be
    // replayed later.
    mViewCommands.beforeApply(locationSearchProgressCommand);

    // Returning here skips afterApply as well as delivery; for the Skip commands in this class, a
    // call made now has no effect at all.
    if (hasNotView()) {
      return;
    }

    // mViews can hold several views; each receives the same argument, one after another.
    for (LocationSearchView view : mViews) {
      view.locationSearchProgress(visibility);
    }

    mViewCommands.afterApply(locationSearchProgressCommand);
  }

  @Override
  public void routeStareLocationSearchProgress(int visibility) {
    LocationSearchView$$State.RouteStareLocationSearchProgressCommand routeStareLocationSearchProgressCommand = new LocationSearchView$$State.RouteStareLocationSearchProgressCommand(visibility);
    mViewCommands.beforeApply(routeStareLocationSearchProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.routeStareLocationSearchProgress(visibility);
    }

    mViewCommands.afterApply(routeStareLocationSearchProgressCommand);
  }

  @Override
  public void addLocation(GeoPoint geoPoint) {
    LocationSearchView$$State.AddLocationCommand addLocationCommand = new LocationSearchView$$State.AddLocationCommand(geoPoint);
    mViewCommands.beforeApply(addLocationCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.addLocation(geoPoint);
    }

    mViewCommands.afterApply(addLocationCommand);
  }

  @Override
  public void addRouteStareLocation(GeoPoint geoPoint) {
    LocationSearchView$$State.AddRouteStareLocationCommand addRouteStareLocationCommand = new LocationSearchView$$State.AddRouteStareLocationCommand(geoPoint);
    mViewCommands.beforeApply(addRouteStareLocationCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.addRouteStareLocation(geoPoint);
    }

    mViewCommands.afterApply(addRouteStareLocationCommand);
  }

  @Override
  public void useLocationSearchTool() {
    LocationSearchView$$State.UseLocationSearchToolCommand useLocationSearchToolCommand = new LocationSearchView$$State.UseLocationSearchToolCommand();
    mViewCommands.beforeApply(useLocationSearchToolCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.useLocationSearchTool();
    }

    mViewCommands.afterApply(useLocationSearchToolCommand);
  }

  @Override
  public void useRouteStareLocationSearchTool() {
    LocationSearchView$$State.UseRouteStareLocationSearchToolCommand useRouteStareLocationSearchToolCommand = new LocationSearchView$$State.UseRouteStareLocationSearchToolCommand();
    mViewCommands.beforeApply(useRouteStareLocationSearchToolCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.useRouteStareLocationSearchTool();
    }

    mViewCommands.afterApply(useRouteStareLocationSearchToolCommand);
  }

  @Override
  public void useStartLocationSearchTool() {
    LocationSearchView$$State.UseStartLocationSearchToolCommand useStartLocationSearchToolCommand = new LocationSearchView$$State.UseStartLocationSearchToolCommand();
    mViewCommands.beforeApply(useStartLocationSearchToolCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.useStartLocationSearchTool();
    }

    mViewCommands.afterApply(useStartLocationSearchToolCommand);
  }

  @Override
  public void hideStartView() {
    LocationSearchView$$State.HideStartViewCommand hideStartViewCommand = new LocationSearchView$$State.HideStartViewCommand();
    mViewCommands.beforeApply(hideStartViewCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.hideStartView();
    }

    mViewCommands.afterApply(hideStartViewCommand);
  }

  @Override
  public void showTutorial() {
    LocationSearchView$$State.ShowTutorialCommand showTutorialCommand = new LocationSearchView$$State.ShowTutorialCommand();
    mViewCommands.beforeApply(showTutorialCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.showTutorial();
    }

    mViewCommands.afterApply(showTutorialCommand);
  }

  @Override
  public void stopRouteStareLocationSearch() {
    LocationSearchView$$State.StopRouteStareLocationSearchCommand stopRouteStareLocationSearchCommand = new LocationSearchView$$State.StopRouteStareLocationSearchCommand();
    mViewCommands.beforeApply(stopRouteStareLocationSearchCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.stopRouteStareLocationSearch();
    }

    mViewCommands.afterApply(stopRouteStareLocationSearchCommand);
  }

  @Override
  public void clearFolder() {
    LocationSearchView$$State.ClearFolderCommand clearFolderCommand = new LocationSearchView$$State.ClearFolderCommand();
    mViewCommands.beforeApply(clearFolderCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.clearFolder();
    }

    mViewCommands.afterApply(clearFolderCommand);
  }

  @Override
  public void stopLocationSearch() {
    LocationSearchView$$State.StopLocationSearchCommand stopLocationSearchCommand = new LocationSearchView$$State.StopLocationSearchCommand();
    mViewCommands.beforeApply(stopLocationSearchCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.stopLocationSearch();
    }

    mViewCommands.afterApply(stopLocationSearchCommand);
  }

  @Override
  public void setTimerText(int min) {
    LocationSearchView$$State.SetTimerTextCommand setTimerTextCommand = new LocationSearchView$$State.SetTimerTextCommand(min);
    mViewCommands.beforeApply(setTimerTextCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.setTimerText(min);
    }

    mViewCommands.afterApply(setTimerTextCommand);
  }

  @Override
  public void setRouteStareTimerText(int min) {
    LocationSearchView$$State.SetRouteStareTimerTextCommand setRouteStareTimerTextCommand = new LocationSearchView$$State.SetRouteStareTimerTextCommand(min);
    mViewCommands.beforeApply(setRouteStareTimerTextCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.setRouteStareTimerText(min);
    }

    mViewCommands.afterApply(setRouteStareTimerTextCommand);
  }

  @Override
  public void setStartTimerText(int min) {
    LocationSearchView$$State.SetStartTimerTextCommand setStartTimerTextCommand = new LocationSearchView$$State.SetStartTimerTextCommand(min);
    mViewCommands.beforeApply(setStartTimerTextCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.setStartTimerText(min);
    }

    mViewCommands.afterApply(setStartTimerTextCommand);
  }

  @Override
  public void setStartMessage() {
    LocationSearchView$$State.SetStartMessageCommand setStartMessageCommand = new LocationSearchView$$State.SetStartMessageCommand();
    mViewCommands.beforeApply(setStartMessageCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.setStartMessage();
    }

    mViewCommands.afterApply(setStartMessageCommand);
  }

  @Override
  public void setupMenuDrawer() {
    LocationSearchView$$State.SetupMenuDrawerCommand setupMenuDrawerCommand = new LocationSearchView$$State.SetupMenuDrawerCommand();
    mViewCommands.beforeApply(setupMenuDrawerCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.setupMenuDrawer();
    }

    mViewCommands.afterApply(setupMenuDrawerCommand);
  }

  @Override
  public void lockMenuDrawer() {
    LocationSearchView$$State.LockMenuDrawerCommand lockMenuDrawerCommand = new LocationSearchView$$State.LockMenuDrawerCommand();
    mViewCommands.beforeApply(lockMenuDrawerCommand);

    if (hasNotView()) {
      return;
    }

    for (LocationSearchView view : mViews) {
      view.lockMenuDrawer();
    }

    mViewCommands.afterApply(lockMenuDrawerCommand);
  }

  /**
   * This command carries no data; its tag and strategy class are all mViewCommands uses to decide
   * whether it is stored.
   */
  public class LockMenuDrawerCommand extends ViewCommand<LocationSearchView> {
    LockMenuDrawerCommand() {
      super("lockMenuDrawer", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.lockMenuDrawer();
    }
  }

  public class SetupMenuDrawerCommand extends ViewCommand<LocationSearchView> {
    SetupMenuDrawerCommand() {
      super("setupMenuDrawer", AddToEndStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.setupMenuDrawer();
    }
  }

  public class SetStartMessageCommand extends ViewCommand<LocationSearchView> {
    SetStartMessageCommand() {
      super("setStartMessage", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.setStartMessage();
    }
  }

  public class SetStartTimerTextCommand extends ViewCommand<LocationSearchView> {
    /**
     * Holds the value passed as min to setStartTimerText; apply hands it back unchanged.
     */
    public final int x;

    SetStartTimerTextCommand(int x) {
      super("setStartTimerText", SkipStrategy.class);
      this.x = x;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.setStartTimerText(x);
    }
  }

  public class SetRouteStareTimerTextCommand extends ViewCommand<LocationSearchView> {
    public final int x;

    SetRouteStareTimerTextCommand(int x) {
      super("setRouteStareTimerText", SkipStrategy.class);
      this.x = x;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.setRouteStareTimerText(x);
    }
  }

  /**
   * Built on every setTimerText call, but SkipStrategy means the instance is not retained after
   * delivery.
   */
  public class SetTimerTextCommand extends ViewCommand<LocationSearchView> {
    public final int x;

    SetTimerTextCommand(int x) {
      super("setTimerText", SkipStrategy.class);
      this.x = x;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.setTimerText(x);
    }
  }

  public class StopLocationSearchCommand extends ViewCommand<LocationSearchView> {
    StopLocationSearchCommand() {
      super("stopLocationSearch", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.stopLocationSearch();
    }
  }

  public class ClearFolderCommand extends ViewCommand<LocationSearchView> {
    ClearFolderCommand() {
      super("clearFolder", AddToEndStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.clearFolder();
    }
  }

  public class StopRouteStareLocationSearchCommand extends ViewCommand<LocationSearchView> {
    StopRouteStareLocationSearchCommand() {
      super("stopRouteStareLocationSearch", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.stopRouteStareLocationSearch();
    }
  }

  /**
   * The tag string matches the method name, and the strategy class given to super decides replay.
   */
  public class ShowTutorialCommand extends ViewCommand<LocationSearchView> {
    ShowTutorialCommand() {
      super("showTutorial", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.showTutorial();
    }
  }

  public class HideStartViewCommand extends ViewCommand<LocationSearchView> {
    HideStartViewCommand() {
      super("hideStartView", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.hideStartView();
    }
  }

  public class UseStartLocationSearchToolCommand extends ViewCommand<LocationSearchView> {
    UseStartLocationSearchToolCommand() {
      super("useStartLocationSearchTool", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.useStartLocationSearchTool();
    }
  }

  public class UseRouteStareLocationSearchToolCommand extends ViewCommand<LocationSearchView> {
    UseRouteStareLocationSearchToolCommand() {
      super("useRouteStareLocationSearchTool", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.useRouteStareLocationSearchTool();
    }
  }

  public class UseLocationSearchToolCommand extends ViewCommand<LocationSearchView> {
    UseLocationSearchToolCommand() {
      super("useLocationSearchTool", SkipStrategy.class);
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.useLocationSearchTool();
    }
  }

  /**
   * The strategy given to super here, not the annotation on LocationSearchView, is what
   * mViewCommands applies, so the two must be changed together to keep the interface's declared
   * behaviour true.
   */
  public class LocationSearchProgressCommand extends ViewCommand<LocationSearchView> {
    public final int visibility;

    LocationSearchProgressCommand(int visibility) {
      super("locationSearchProgress", AddToEndSingleStrategy.class);
      this.visibility = visibility;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.locationSearchProgress(visibility);
    }
  }

  public class RouteStareLocationSearchProgressCommand extends ViewCommand<LocationSearchView> {
    /**
     * Passed through as given; no range check is made on the int before replay.
     */
    public final int visibility;

    RouteStareLocationSearchProgressCommand(int visibility) {
      super("routeStareLocationSearchProgress", AddToEndSingleStrategy.class);
      this.visibility = visibility;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.routeStareLocationSearchProgress(visibility);
    }
  }

  public class AddLocationCommand extends ViewCommand<LocationSearchView> {
    /**
     * The GeoPoint reference is stored as passed, and replay hands that same object to the view.
     */
    public final GeoPoint position;

    AddLocationCommand(GeoPoint position) {
      super("addLocation", AddToEndSingleStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.addLocation(position);
    }
  }

  /**
   * Replay calls addRouteStareLocation with the last stored point only, because AddToEndSingle
   * discards earlier commands of this class.
   */
  public class AddRouteStareLocationCommand extends ViewCommand<LocationSearchView> {
    public final GeoPoint position;

    AddRouteStareLocationCommand(GeoPoint position) {
      super("addRouteStareLocation", AddToEndSingleStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(LocationSearchView mvpView) {
      mvpView.addRouteStareLocation(position);
    }
  }
}

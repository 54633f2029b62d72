/*
 * Queues LogOutView calls as commands and forwards them to attached views. All four commands use
 * AddToEndStrategy, so every call is kept and replayed in order when a view attaches. For example,
 * calling loading twice with different visibilities and then done replays three calls to a newly
 * attached view, ending with done.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LogOutView$$State extends MvpViewState<LogOutView> implements LogOutView {
  @Override
  public void loading(int visibility) {
    LogOutView$$State.LoadingCommand loadingCommand = new LogOutView$$State.LoadingCommand(visibility);
    mViewCommands.beforeApply(loadingCommand);

    if (hasNotView()) {
      return;
    }

    for (LogOutView view : mViews) {
      view.loading(visibility);
    }

    mViewCommands.afterApply(loadingCommand);
  }

  @Override
  public void authUrl(String url) {
    LogOutView$$State.AuthUrlCommand authUrlCommand = new LogOutView$$State.AuthUrlCommand(url);
    mViewCommands.beforeApply(authUrlCommand);

    if (hasNotView()) {
      return;
    }

    for (LogOutView view : mViews) {
      view.authUrl(url);
    }

    mViewCommands.afterApply(authUrlCommand);
  }

  @Override
  public void done() {
    LogOutView$$State.DoneCommand doneCommand = new LogOutView$$State.DoneCommand();
    mViewCommands.beforeApply(doneCommand);

    if (hasNotView()) {
      return;
    }

    for (LogOutView view : mViews) {
      view.done();
    }

    mViewCommands.afterApply(doneCommand);
  }

  @Override
  public void error() {
    LogOutView$$State.ErrorCommand errorCommand = new LogOutView$$State.ErrorCommand();
    mViewCommands.beforeApply(errorCommand);

    if (hasNotView()) {
      return;
    }

    for (LogOutView view : mViews) {
      view.error();
    }

    mViewCommands.afterApply(errorCommand);
  }

  public class ErrorCommand extends ViewCommand<LogOutView> {
    ErrorCommand() {
      super("error", AddToEndStrategy.class);
    }

    @Override
    public void apply(LogOutView mvpView) {
      mvpView.error();
    }
  }

  public class DoneCommand extends ViewCommand<LogOutView> {
    DoneCommand() {
      super("done", AddToEndStrategy.class);
    }

    @Override
    public void apply(LogOutView mvpView) {
      mvpView.done();
    }
  }

  public class AuthUrlCommand extends ViewCommand<LogOutView> {
    public final String url;

    AuthUrlCommand(String url) {
      super("authUrl", AddToEndStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(LogOutView mvpView) {
      mvpView.authUrl(url);
    }
  }

  public class LoadingCommand extends ViewCommand<LogOutView> {
    public final int visibility;

    LoadingCommand(int visibility) {
      super("loading", AddToEndStrategy.class);
      this.visibility = visibility;
    }

    @Override
    public void apply(LogOutView mvpView) {
      mvpView.loading(visibility);
    }
  }
}

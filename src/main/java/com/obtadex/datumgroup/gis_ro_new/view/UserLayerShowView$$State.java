/*
 * Records each UserLayerShowView call as a command and passes it on to every attached view. Every
 * command uses AddToEndSingleStrategy, so the queue keeps at most one command of each class and
 * replays the latest images, error and loading calls to a view that attaches later. Each method
 * queues its command through beforeApply first and returns early when hasNotView is true. It then
 * calls every view in mViews and ends with afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageFragment;

import java.util.List;

public class UserLayerShowView$$State extends MvpViewState<UserLayerShowView> implements UserLayerShowView {
  @Override
  public void setImages(List<ImageFragment> imageFragments) {SetImagesCommand setImagesCommand = new SetImagesCommand(imageFragments);

    this.mViewCommands.beforeApply(setImagesCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerShowView v : this.mViews) {
        v.setImages(imageFragments);
    }

    this.mViewCommands.afterApply(setImagesCommand);
  }

  @Override
  public void showError(String error) {ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);

    this.mViewCommands.beforeApply(showErrorCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerShowView v : this.mViews) {
        v.showError(error);
    }

    this.mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * showLoading and hideLoading use separate command classes, so each keeps its own latest entry.
   * After showLoading and then hideLoading, both stay queued and replay in that order. A further
   * showLoading moves its entry to the end.
   */
  @Override
  public void showLoading() {ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();

    this.mViewCommands.beforeApply(showLoadingCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerShowView v : this.mViews) {
        v.showLoading();
    }

    this.mViewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();

    this.mViewCommands.beforeApply(hideLoadingCommand);

    if (this.hasNotView()) {
      return;
    }

    for(UserLayerShowView v : this.mViews) {
        v.hideLoading();
    }

    this.mViewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * imageFragments keeps the list passed to setImages so apply can hand it to a newly attached
   * view.
   */
  public class SetImagesCommand extends ViewCommand<UserLayerShowView> {
    public final List<ImageFragment> imageFragments;

    SetImagesCommand(List<ImageFragment> imageFragments) {
      super("setImages", AddToEndSingleStrategy.class);
      this.imageFragments = imageFragments;
    }

    @Override
    public void apply(UserLayerShowView mvpView) {
      mvpView.setImages(imageFragments);
    }
  }

  public class ShowErrorCommand extends ViewCommand<UserLayerShowView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(UserLayerShowView mvpView) {
      mvpView.showError(message);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<UserLayerShowView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(UserLayerShowView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<UserLayerShowView> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(UserLayerShowView mvpView) {
      mvpView.hideLoading();
    }
  }
}

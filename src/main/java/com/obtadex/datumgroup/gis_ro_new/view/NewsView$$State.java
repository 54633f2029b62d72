/*
 * Stands between a presenter and its attached NewsView screens. Each call is wrapped in a tagged
 * command, recorded in the inherited command queue, forwarded to every attached view, and then
 * reported back to the queue. The queue lets a view that attaches later receive the recorded calls
 * again, and each command's strategy decides which calls are kept. Every method follows the same
 * order: beforeApply, the attached-view check, forwarding, then afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

public class NewsView$$State extends MvpViewState<NewsView> implements NewsView {
  @Override
  public void setVisibleShowOnMapButton(int visible) {
    NewsView$$State.SetVisibleShowOnMapButtonCommand command = new NewsView$$State.SetVisibleShowOnMapButtonCommand(visible);
    // Recording comes before the attachment check, so the call is kept in the queue even when no
    // view is attached; in that case the method returns early and afterApply never runs.
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<NewsView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      NewsView view = iterator.next();
      view.setVisibleShowOnMapButton(visible);
    }

    // Tells the queue that every attached view has received the command, so the command's strategy
    // can act on it after delivery.
    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showError(String errMsg) {
    NewsView$$State.ShowErrorCommand command = new NewsView$$State.ShowErrorCommand(errMsg);
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<NewsView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      NewsView view = iterator.next();
      view.showError(errMsg);
    }

    this.mViewCommands.afterApply(command);
  }

  @Override
  public void openFilter() {
    NewsView$$State.OpenFilterCommand command = new NewsView$$State.OpenFilterCommand();
    this.mViewCommands.beforeApply(command);
    if (hasNotView()) { return; }

    Iterator<NewsView> iterator = this.mViews.iterator();

    while(iterator.hasNext()) {
      NewsView view = iterator.next();
      view.openFilter();
    }

    this.mViewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy keeps only the newest showError in the queue, so a view that reattaches
   * sees just the latest message.
   */
  public class ShowErrorCommand extends ViewCommand<NewsView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    public void apply(NewsView view) {
      view.showError(this.message);
    }
  }

  public class SetVisibleShowOnMapButtonCommand extends ViewCommand<NewsView> {
    public final int newsCount;

    SetVisibleShowOnMapButtonCommand(int newsCount) {
      // AddToEndStrategy appends every call, so a view that attaches later replays each value in
      // call order and ends on the last one; the value passed to setVisibleShowOnMapButton is
      // stored in newsCount unchanged.
      super("setVisibleShowOnMapButton", AddToEndStrategy.class);
      this.newsCount = newsCount;
    }

    public void apply(NewsView view) {
      view.setVisibleShowOnMapButton(this.newsCount);
    }
  }

  public class OpenFilterCommand extends ViewCommand<NewsView> {
    OpenFilterCommand() {
      // SkipStrategy stores nothing, so openFilter reaches only the views attached at the moment
      // of the call and is never replayed.
      super("openFilter", SkipStrategy.class);
    }

    public void apply(NewsView view) {
      view.openFilter();
    }
  }
}

/*
 * Records each LegendView call as a command and forwards it to every attached view. removeItem
 * uses SkipStrategy, so the command is never kept for replay, and a removal made while no view is
 * attached is simply lost.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;

public class LegendView$$State extends MvpViewState<LegendView> implements LegendView {
  @Override
  public void removeItem(DrawerItem drawerItem) {
    LegendView$$State.RemoveItemCommand removeItemCommand = new LegendView$$State.RemoveItemCommand(drawerItem);
    // beforeApply runs before the no-view check, so the strategy sees every call, including calls
    // that never reach a view.
    mViewCommands.beforeApply(removeItemCommand);

    if (hasNotView()) {
      return;
    }

    for (LegendView view : mViews) {
      view.removeItem(drawerItem);
    }

    mViewCommands.afterApply(removeItemCommand);
  }

  public class RemoveItemCommand extends ViewCommand<LegendView> {
    public final DrawerItem item;

    RemoveItemCommand(DrawerItem item) {
      super("removeItem", SkipStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(LegendView mvpView) {
      mvpView.removeItem(item);
    }
  }
}

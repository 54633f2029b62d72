/*
 * Keeps a Moxy view state for UtilMapToolsView. showFragment wraps its argument in a command and
 * hands it to the command queue before the view check, then forwards the call to every attached
 * view.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class UtilMapToolsView$$State extends MvpViewState<UtilMapToolsView> implements UtilMapToolsView {

    @Override
    public void showFragment(Fragment fragment) {
        ShowFragmentCommand command = new ShowFragmentCommand(fragment);
        mViewCommands.beforeApply(command);

        // Under SkipStrategy the command is not kept in the queue. A fragment shown while no view
        // is attached is therefore lost rather than replayed later.
        if (hasNotView()) return;

        for (UtilMapToolsView  view: mViews) {
            view.showFragment(fragment);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowFragmentCommand extends ViewCommand<UtilMapToolsView> {
        public final Fragment fragment;

        ShowFragmentCommand(Fragment fragment) {
            super("showFragment", SkipStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(UtilMapToolsView view) {
            view.showFragment(fragment);
        }
    }
}

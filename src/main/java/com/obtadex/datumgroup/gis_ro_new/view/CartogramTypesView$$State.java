/*
 * Relays the single showRangeFragment call to attached cartogram type screens through a command.
 * The command uses SkipStrategy, so it is not kept for replay: a fragment sent while no view is
 * attached is dropped, and a view that attaches later does not receive it.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

public class CartogramTypesView$$State extends MvpViewState<CartogramTypesView> implements CartogramTypesView {
    @Override
    public void showRangeFragment(Fragment fragment) {
        ShowRangeFragmentCommand command = new ShowRangeFragmentCommand(fragment);
        // beforeApply still runs when no view is attached, but with SkipStrategy it leaves nothing
        // queued.
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTypesView view = (CartogramTypesView)viewIterator.next();
                view.showRangeFragment(fragment);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public class ShowRangeFragmentCommand extends ViewCommand<CartogramTypesView> {
        public final Fragment fragment;

        ShowRangeFragmentCommand(Fragment fragment) {
            super("showRangeFragment", SkipStrategy.class);
            this.fragment = fragment;
        }

        public void apply(CartogramTypesView mvpView) {
            mvpView.showRangeFragment(this.fragment);
        }
    }
}

/*
 * Relays presenter calls to attached cartogram range screens by wrapping each call in a command,
 * passing it through the queue's strategy, and then forwarding it to every attached view. error,
 * loading and setRanges use AddToEndSingleStrategy, so the latest command of each kind is kept and
 * replayed to a view that attaches later. getColor, removeRange and addRange use SkipStrategy and
 * reach only the views present at the call. Every method builds its command and calls beforeApply;
 * only when a view is attached does it forward the call and then call afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;

import java.util.Iterator;
import java.util.List;

public class CartogramRangeView$$State extends MvpViewState<CartogramRangeView> implements CartogramRangeView {
    @Override
    public void error(String errorMsg) {
        ErrorCommand command = new ErrorCommand(errorMsg);
        // Queued before the view check, so the last error survives while the screen is detached
        // and is shown when a view attaches.
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            // The raw Iterator needs the cast below; each attached view gets the same message.
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramRangeView view = (CartogramRangeView)viewIterator.next();
                view.error(errorMsg);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void loading(int loadingVisible) {
        // The int is passed on unchanged and only its most recent value stays queued; for example,
        // loading(1) then loading(0) while detached replays just loading(0).
        LoadingCommand command = new LoadingCommand(loadingVisible);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramRangeView view = (CartogramRangeView)viewIterator.next();
                view.loading(loadingVisible);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void getColor(CartogramRangeItem item) {
        // getColor returns nothing; the item goes to the views once and is not stored for a view
        // that attaches later.
        GetColorCommand command = new GetColorCommand(item);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramRangeView view = (CartogramRangeView)viewIterator.next();
                view.getColor(item);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setRanges(List<CartogramRangeItem> items) {
        // A newer ranges list replaces the older queued one, so a restored view gets only the
        // latest list.
        SetRangesCommand command = new SetRangesCommand(items);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramRangeView view = (CartogramRangeView)viewIterator.next();
                view.setRanges(items);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void removeRange(CartogramRangeItem item) {
        // Removals are not queued; a removal made while no view is attached is lost.
        RemoveRangeCommand command = new RemoveRangeCommand(item);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramRangeView view = (CartogramRangeView)viewIterator.next();
                view.removeRange(item);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void addRange(CartogramRangeItem item) {
        // As with removeRange, an add made while no view is attached is dropped, and the replay on
        // attach restores only the last setRanges list without it.
        AddRangeCommand command = new AddRangeCommand(item);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramRangeView view = (CartogramRangeView)viewIterator.next();
                view.addRange(item);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public class ErrorCommand extends ViewCommand<CartogramRangeView> {
        public final String errorMsg;

        ErrorCommand(String errorMsg) {
            // The tag names the view method; the strategy class decides whether the command stays
            // in the queue.
            super("error", AddToEndSingleStrategy.class);
            this.errorMsg = errorMsg;
        }

        /**
         * Called when the queue is replayed to a newly attached view, repeating the original call
         * with the stored value.
         */
        public void apply(CartogramRangeView mvpView) {
            mvpView.error(this.errorMsg);
        }
    }

    public class LoadingCommand extends ViewCommand<CartogramRangeView> {
        public final int loadingVisible;

        LoadingCommand(int loadingVisible) {
            super("loading", AddToEndSingleStrategy.class);
            this.loadingVisible = loadingVisible;
        }

        public void apply(CartogramRangeView mvpView) {
            mvpView.loading(this.loadingVisible);
        }
    }

    public class GetColorCommand extends ViewCommand<CartogramRangeView> {
        public final CartogramRangeItem item;

        GetColorCommand(CartogramRangeItem item) {
            super("getColor", SkipStrategy.class);
            this.item = item;
        }

        public void apply(CartogramRangeView mvpView) {
            mvpView.getColor(this.item);
        }
    }

    public class SetRangesCommand extends ViewCommand<CartogramRangeView> {
        public final List<CartogramRangeItem> items;

        SetRangesCommand(List<CartogramRangeItem> items) {
            super("setRanges", AddToEndSingleStrategy.class);
            this.items = items;
        }

        public void apply(CartogramRangeView mvpView) {
            mvpView.setRanges(this.items);
        }
    }

    public class RemoveRangeCommand extends ViewCommand<CartogramRangeView> {
        public final CartogramRangeItem item;

        RemoveRangeCommand(CartogramRangeItem item) {
            super("removeRange", SkipStrategy.class);
            this.item = item;
        }

        public void apply(CartogramRangeView mvpView) {
            mvpView.removeRange(this.item);
        }
    }

    public class AddRangeCommand extends ViewCommand<CartogramRangeView> {
        public final CartogramRangeItem item;

        AddRangeCommand(CartogramRangeItem item) {
            super("addRange", SkipStrategy.class);
            this.item = item;
        }

        public void apply(CartogramRangeView mvpView) {
            mvpView.addRange(this.item);
        }
    }
}

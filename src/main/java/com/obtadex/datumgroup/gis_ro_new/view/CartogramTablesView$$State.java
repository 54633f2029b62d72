/*
 * Relays presenter calls to attached cartogram table screens. Each call becomes a command that the
 * queue's strategy sees through beforeApply; only when a view is attached is the call forwarded to
 * every view, followed by afterApply. error, loading, setTableList, setRelatedTableList and
 * refreshList use AddToEndSingleStrategy, so the latest of each kind is replayed to a view that
 * attaches later. show uses SkipStrategy and is not kept. The two table lists are separate command
 * classes, so replacing one does not remove the other from the queue.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;

import java.util.Iterator;
import java.util.List;

public class CartogramTablesView$$State extends MvpViewState<CartogramTablesView> implements CartogramTablesView {
    @Override
    public void error(String msg) {
        ErrorCommand command = new ErrorCommand(msg);
        // Queued even without a view, so a view that attaches later still gets the last error.
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTablesView view = (CartogramTablesView)viewIterator.next();
                view.error(msg);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void loading(int loadingVisibility) {
        LoadingCommand command = new LoadingCommand(loadingVisibility);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTablesView view = (CartogramTablesView)viewIterator.next();
                view.loading(loadingVisibility);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setTableList(ArrayWrapper<TableSimpleModel> tables) {
        // Only the latest wrapped table list stays queued; this call drops any earlier one from
        // the queue.
        SetTableListCommand command = new SetTableListCommand(tables);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTablesView view = (CartogramTablesView)viewIterator.next();
                view.setTableList(tables);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setRelatedTableList(List<RelatedTablesTypeCartogram> tables) {
        // Related tables are queued separately from setTableList, so both lists are replayed on
        // attach, in the order they were last set.
        SetRelatedTableListCommand command = new SetRelatedTableListCommand(tables);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTablesView view = (CartogramTablesView)viewIterator.next();
                view.setRelatedTableList(tables);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void show(Fragment cartogramFragment) {
        // This command alone holds the fragment reference and passes it to each view; because it
        // is not queued, a show made while no view is attached is lost.
        CartogramTablesView$$State.ShowCommand command = new CartogramTablesView$$State.ShowCommand(cartogramFragment);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTablesView view = (CartogramTablesView)viewIterator.next();
                view.show(cartogramFragment);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Kept in the queue with no arguments, so every attach replays one refreshList after the
     * commands queued before it; a second call moves it to the end instead of adding another.
     */
    public void refreshList() {
        CartogramTablesView$$State.RefreshListCommand command = new CartogramTablesView$$State.RefreshListCommand();
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.mViews.iterator();

            while(viewIterator.hasNext()) {
                CartogramTablesView view = (CartogramTablesView)viewIterator.next();
                view.refreshList();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Carries no data; apply just repeats the refresh on the view being restored.
     */
    public class RefreshListCommand extends ViewCommand<CartogramTablesView> {
        RefreshListCommand() {
            super("refreshList", AddToEndSingleStrategy.class);
        }

        public void apply(CartogramTablesView mvpView) {
            mvpView.refreshList();
        }
    }

    public class ShowCommand extends ViewCommand<CartogramTablesView> {
        public final Fragment fragment;

        ShowCommand(Fragment fragment) {
            super("show", SkipStrategy.class);
            this.fragment = fragment;
        }

        public void apply(CartogramTablesView mvpView) {
            mvpView.show(this.fragment);
        }
    }

    public class SetRelatedTableListCommand extends ViewCommand<CartogramTablesView> {
        public final List<RelatedTablesTypeCartogram> tables;

        SetRelatedTableListCommand(List<RelatedTablesTypeCartogram> tables) {
            super("setRelatedTableList", AddToEndSingleStrategy.class);
            this.tables = tables;
        }

        public void apply(CartogramTablesView mvpView) {
            mvpView.setRelatedTableList(this.tables);
        }
    }

    public class SetTableListCommand extends ViewCommand<CartogramTablesView> {
        public final ArrayWrapper<TableSimpleModel> tables;

        SetTableListCommand(ArrayWrapper<TableSimpleModel> tables) {
            super("setTableList", AddToEndSingleStrategy.class);
            this.tables = tables;
        }

        public void apply(CartogramTablesView mvpView) {
            mvpView.setTableList(this.tables);
        }
    }

    public class LoadingCommand extends ViewCommand<CartogramTablesView> {
        /**
         * The int is stored and passed on unchanged.
         */
        public final int loadingVisibility;

        LoadingCommand(int loadingVisibility) {
            super("loading", AddToEndSingleStrategy.class);
            this.loadingVisibility = loadingVisibility;
        }

        public void apply(CartogramTablesView mvpView) {
            mvpView.loading(this.loadingVisibility);
        }
    }

    public class ErrorCommand extends ViewCommand<CartogramTablesView> {
        public final String msg;

        ErrorCommand(String msg) {
            super("error", AddToEndSingleStrategy.class);
            this.msg = msg;
        }

        public void apply(CartogramTablesView mvpView) {
            mvpView.error(this.msg);
        }
    }
}

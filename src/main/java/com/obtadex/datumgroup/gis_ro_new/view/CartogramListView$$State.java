/*
 * Stands between a presenter and any attached cartogram list screens. Each interface call is
 * wrapped in a command object, passed to the command queue's strategy, and then forwarded to every
 * attached view. Commands built with AddToEndSingleStrategy stay in the queue, one per command
 * class, so a view that attaches later is brought up to date by replaying them through apply.
 * Commands built with SkipStrategy are not kept and reach only the views attached at the moment of
 * the call. Every method follows the same order: build the command, call beforeApply, return early
 * if no view is attached, forward to all views, then call afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class CartogramListView$$State extends MvpViewState<CartogramListView> implements CartogramListView {
    @Override
    public void setCartogramList(List<CartogramLegend> cartograms) {
        SetCartogramListCommand command = new SetCartogramListCommand(cartograms);
        // beforeApply runs first, even with no view attached, so the latest list is queued for
        // replay; moving it below the hasNotView check would lose calls made while the screen is
        // detached.
        this.mViewCommands.beforeApply(command);
        // With no view, nothing is forwarded and afterApply is skipped; the queued command is what
        // later reaches the view.
        if (this.hasNotView()) {
            return;
        }

        // mViews may hold more than one view, and each one receives the same list reference.
        for(CartogramListView view : this.mViews) {
            view.setCartogramList(cartograms);
        }

        // afterApply lets the strategy adjust the queue once the views have been updated.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String msg) {
        ShowErrorCommand command = new ShowErrorCommand(msg);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(CartogramListView view : this.mViews) {
            view.showError(msg);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String msg) {
        ShowMessageCommand command = new ShowMessageCommand(msg);
        // Messages use SkipStrategy, so one sent while no view is attached is dropped rather than
        // shown later.
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(CartogramListView view : this.mViews) {
            view.showMessage(msg);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisibility(boolean visibility) {
        // Only the latest flag is kept: calling true then false while detached leaves just the
        // false command to replay.
        SetProgressVisibilityCommand command = new SetProgressVisibilityCommand(visibility);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(CartogramListView view : this.mViews) {
            view.setProgressVisibility(visibility);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showSingleLayer(FolderOverlay overlay) {
        // The command holds the overlay object and passes it as is to each view; with SkipStrategy
        // it is not stored for views that attach later.
        ShowSingleLayerCommand command = new ShowSingleLayerCommand(overlay);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(CartogramListView view : this.mViews) {
            view.showSingleLayer(overlay);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showAllLayers() {
        // Takes no argument, so the command carries no fields.
        ShowAllLayersCommand command = new ShowAllLayersCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(CartogramListView view : this.mViews) {
            view.showAllLayers();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void getMapView(CartogramLegend cartogramLegend) {
        // Returns nothing; the legend is forwarded to the views as a one-off command that is not
        // kept for replay.
        GetMapViewCommand command = new GetMapViewCommand(cartogramLegend);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(CartogramListView view : this.mViews) {
            view.getMapView(cartogramLegend);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the list for replay; apply repeats the same view call with the stored value when a
     * view's state is restored.
     */
    public class SetCartogramListCommand extends ViewCommand<CartogramListView> {
        public final List<CartogramLegend> cartogramList;

        SetCartogramListCommand(List<CartogramLegend> cartogramList) {
            // The string names the view method. AddToEndSingleStrategy matches on the command
            // class, so a newer SetCartogramListCommand replaces an older one in the queue.
            super("setCartogramList", AddToEndSingleStrategy.class);
            this.cartogramList = cartogramList;
        }

        @Override
        public void apply(CartogramListView view) {
            view.setCartogramList(cartogramList);
        }
    }

    public class ShowErrorCommand extends ViewCommand<CartogramListView> {
        public final String msg;

        ShowErrorCommand(String msg) {
            // Errors are kept, so a view that attaches after a failure still receives the last
            // error until a newer error command replaces it.
            super("showError", AddToEndSingleStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(CartogramListView view) {
            view.showError(msg);
        }
    }

    public class ShowMessageCommand extends ViewCommand<CartogramListView> {
        public final String msg;

        ShowMessageCommand(String msg) {
            super("showMessage", SkipStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(CartogramListView view) {
            view.showMessage(msg);
        }
    }

    public class SetProgressVisibilityCommand extends ViewCommand<CartogramListView> {
        public final boolean visibility;

        SetProgressVisibilityCommand(boolean visibility) {
            super("setProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(CartogramListView view) {
            view.setProgressVisibility(visibility);
        }
    }

    public class ShowSingleLayerCommand extends ViewCommand<CartogramListView> {
        public final FolderOverlay overlay;

        ShowSingleLayerCommand(FolderOverlay overlay) {
            super("showSingleLayer", SkipStrategy.class);
            this.overlay = overlay;
        }

        @Override
        public void apply(CartogramListView view) {
            view.showSingleLayer(overlay);
        }
    }

    public class ShowAllLayersCommand extends ViewCommand<CartogramListView> {
        ShowAllLayersCommand() {
            super("showAllLayers", SkipStrategy.class);
        }

        @Override
        public void apply(CartogramListView view) {
            view.showAllLayers();
        }
    }

    public class GetMapViewCommand extends ViewCommand<CartogramListView> {
        public final CartogramLegend cartogramLegend;

        GetMapViewCommand(CartogramLegend cartogramLegend) {
            super("getMapView", SkipStrategy.class);
            this.cartogramLegend = cartogramLegend;
        }

        @Override
        public void apply(CartogramListView view) {
            view.getMapView(cartogramLegend);
        }
    }
}

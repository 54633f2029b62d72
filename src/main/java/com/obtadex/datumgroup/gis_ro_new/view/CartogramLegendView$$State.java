/*
 * Mirrors CartogramLegendView calls as command objects, delivers them to the attached views and
 * keeps some of them for views that attach later. Each method queues its command with beforeApply
 * and stops if no view is attached. Otherwise it invokes the same method on every attached view,
 * then calls afterApply. Visibility flags and the range list use AddToEndSingleStrategy, so the
 * newest value of each is restored on attach. Messages, overlay saving, layer switching and
 * opening the list use SkipStrategy and act only on views attached at the time of the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class CartogramLegendView$$State extends MvpViewState<CartogramLegendView> implements CartogramLegendView {

    @Override
    public void setSaveProgressVisibility(boolean visible) {
        SetSaveProgressVisibilityCommand setSaveProgressVisibilityCommand = new SetSaveProgressVisibilityCommand(visible);
        mViewCommands.beforeApply(setSaveProgressVisibilityCommand);

        // A kept command already sits in the queue at this point, so a later attach still restores
        // it. A skipped command is dropped here without effect.
        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.setSaveProgressVisibility(visible);
        }

        mViewCommands.afterApply(setSaveProgressVisibilityCommand);
    }

    @Override
    public void setCartogramRanges(List<CartogramRangeItem> cartogramRanges) {
        SetCartogramRangesCommand setCartogramRangesCommand = new SetCartogramRangesCommand(cartogramRanges);
        mViewCommands.beforeApply(setCartogramRangesCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.setCartogramRanges(cartogramRanges);
        }

        mViewCommands.afterApply(setCartogramRangesCommand);
    }

    @Override
    public void showMessage(String msg) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(msg);
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.showMessage(msg);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void setSaveDialogVisibility(boolean visible) {
        SetSaveDialogVisibilityCommand setSaveDialogVisibilityCommand = new SetSaveDialogVisibilityCommand(visible);
        mViewCommands.beforeApply(setSaveDialogVisibilityCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.setSaveDialogVisibility(visible);
        }

        mViewCommands.afterApply(setSaveDialogVisibilityCommand);
    }

    @Override
    public void setInputNameDialogVisibility(boolean visible) {
        SetInputNameDialogVisibilityCommand setInputNameDialogVisibilityCommand = new SetInputNameDialogVisibilityCommand(visible);
        mViewCommands.beforeApply(setInputNameDialogVisibilityCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.setInputNameDialogVisibility(visible);
        }

        mViewCommands.afterApply(setInputNameDialogVisibilityCommand);
    }

    @Override
    public void saveCartogramOverlay(FolderOverlay overlay) {
        SaveCartogramOverlayCommand saveCartogramOverlayCommand = new SaveCartogramOverlayCommand(overlay);
        mViewCommands.beforeApply(saveCartogramOverlayCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.saveCartogramOverlay(overlay);
        }

        mViewCommands.afterApply(saveCartogramOverlayCommand);
    }

    @Override
    public void showSingleLayer(FolderOverlay overlay) {
        ShowSingleLayerCommand showSingleLayerCommand = new ShowSingleLayerCommand(overlay);
        mViewCommands.beforeApply(showSingleLayerCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.showSingleLayer(overlay);
        }

        mViewCommands.afterApply(showSingleLayerCommand);
    }

    @Override
    public void showAllLayers() {
        ShowAllLayersCommand showAllLayersCommand = new ShowAllLayersCommand();
        mViewCommands.beforeApply(showAllLayersCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.showAllLayers();
        }

        mViewCommands.afterApply(showAllLayersCommand);
    }

    @Override
    public void openListFragment() {
        OpenListFragmentCommand openListFragmentCommand = new OpenListFragmentCommand();
        mViewCommands.beforeApply(openListFragmentCommand);

        if (hasNotView()) return;

        for (CartogramLegendView view : mViews) {
            view.openListFragment();
        }

        mViewCommands.afterApply(openListFragmentCommand);
    }

    /**
     * Each visibility flag has its own command class, so hiding the save dialog does not remove
     * the queued state of the progress indicator or the name dialog.
     */
    public class SetSaveProgressVisibilityCommand extends ViewCommand<CartogramLegendView> {
        public final boolean visibility;

        SetSaveProgressVisibilityCommand(boolean visibility) {
            super("setSaveProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.setSaveProgressVisibility(visibility);
        }
    }

    /**
     * Keeps the list reference, not a copy, and only the newest SetCartogramRangesCommand
     * survives; a replay therefore shows the last list passed, in its current contents.
     */
    public class SetCartogramRangesCommand extends ViewCommand<CartogramLegendView> {
        public final List<CartogramRangeItem> ranges;

        SetCartogramRangesCommand(List<CartogramRangeItem> ranges) {
            super("setCartogramRanges", AddToEndSingleStrategy.class);
            this.ranges = ranges;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.setCartogramRanges(ranges);
        }
    }

    /**
     * Skipped, so a message sent while no view is attached is never shown, and a re-attached view
     * does not show an old message again.
     */
    public class ShowMessageCommand extends ViewCommand<CartogramLegendView> {
        public final String msg;

        ShowMessageCommand(String msg) {
            super("showMessage", SkipStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.showMessage(msg);
        }
    }

    /**
     * For example, setSaveDialogVisibility(true) then setSaveDialogVisibility(false) leaves only
     * the false command, so a newly attached view restores the dialog as hidden.
     */
    public class SetSaveDialogVisibilityCommand extends ViewCommand<CartogramLegendView> {
        public final boolean visibility;

        SetSaveDialogVisibilityCommand(boolean visibility) {
            super("setSaveDialogVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.setSaveDialogVisibility(visibility);
        }
    }

    /**
     * Tracks the name-input dialog separately from the save dialog. A replay can therefore restore
     * both flags, ordered by when each was last set.
     */
    public class SetInputNameDialogVisibilityCommand extends ViewCommand<CartogramLegendView> {
        public final boolean visibility;

        SetInputNameDialogVisibilityCommand(boolean visibility) {
            super("setInputNameDialogVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.setInputNameDialogVisibility(visibility);
        }
    }

    /**
     * Skipped, so the overlay is handed only to views attached at that moment. Repeating the save
     * on attach cannot happen.
     */
    public class SaveCartogramOverlayCommand extends ViewCommand<CartogramLegendView> {
        public final FolderOverlay overlay;

        SaveCartogramOverlayCommand(FolderOverlay overlay) {
            super("saveCartogramOverlay", SkipStrategy.class);
            this.overlay = overlay;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.saveCartogramOverlay(overlay);
        }
    }

    /**
     * Not kept for replay, so after a re-attach the view starts without the single-layer selection
     * unless the presenter calls again.
     */
    public class ShowSingleLayerCommand extends ViewCommand<CartogramLegendView> {
        public final FolderOverlay overlay;

        ShowSingleLayerCommand(FolderOverlay overlay) {
            super("showSingleLayer", SkipStrategy.class);
            this.overlay = overlay;
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.showSingleLayer(overlay);
        }
    }

    /**
     * Skipped like showSingleLayer. No ordering between these two layer calls is kept in the
     * queue, so neither is restored.
     */
    public class ShowAllLayersCommand extends ViewCommand<CartogramLegendView> {
        ShowAllLayersCommand() {
            super("showAllLayers", SkipStrategy.class);
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.showAllLayers();
        }
    }

    /**
     * Skipped, so opening the list happens once and only for views attached when it is called.
     */
    public class OpenListFragmentCommand extends ViewCommand<CartogramLegendView> {
        OpenListFragmentCommand() {
            super("openListFragment", SkipStrategy.class);
        }

        @Override
        public void apply(CartogramLegendView mvpView) {
            mvpView.openListFragment();
        }
    }
}

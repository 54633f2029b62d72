/*
 * Records the calls a presenter makes on TilesView and forwards each call to every attached view.
 * Each overriding method wraps its arguments in a matching command object and hands it to the
 * command queue with beforeApply, so the command's strategy can update the queue. It then returns
 * early when no view is attached, and otherwise calls the same method on each view in mViews
 * before afterApply. Commands kept in the queue are later replayed through their apply methods, so
 * a view that attaches after a call still gets the latest tile list, progress flag, message,
 * offline requests and retry-button state. The two search calls use SkipStrategy and are not kept,
 * so only views attached at that moment receive them.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;

import java.util.List;

public class TilesView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.TilesView>
        implements com.obtadex.datumgroup.gis_ro_new.view.TilesView {

    /**
     * The command must go through beforeApply before the view check, or a call made while no view
     * is attached would be lost. With AddToEndSingleStrategy the earlier queued setTiles command
     * is removed and this one is added at the end, so a view attached later is shown only the
     * newest list. The same list reference is stored in the command and handed to the views.
     */
    @Override
    public void setTiles(List<Tile> tileSources) {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.SetTilesCommand
                setTilesCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.SetTilesCommand(
                        tileSources);
        mViewCommands.beforeApply(setTilesCommand);

        // With no attached view the method stops here and afterApply is skipped, but the command
        // stays queued and is replayed when a view attaches.
        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.setTiles(tileSources);
        }

        // afterApply runs only once every attached view has received the call, letting the
        // strategy adjust the queue after delivery. A command kept by AddToEndSingleStrategy stays
        // in the queue.
        mViewCommands.afterApply(setTilesCommand);
    }

    /**
     * Under SkipStrategy, beforeApply leaves the queue unchanged, so a searchOnAppStart call made
     * while no view is attached is dropped and never replayed.
     */
    @Override
    public void searchOnAppStart() {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.SearchOnAppStartCommand
                searchOnAppStartCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.SearchOnAppStartCommand();
        mViewCommands.beforeApply(searchOnAppStartCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.searchOnAppStart();
        }

        mViewCommands.afterApply(searchOnAppStartCommand);
    }

    /**
     * Like searchOnAppStart, a setDefaultSearch call made with no view attached is lost rather
     * than deferred.
     */
    @Override
    public void setDefaultSearch() {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.SetDefaultSearchCommand
                setDefaultSearchCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.SetDefaultSearchCommand();
        mViewCommands.beforeApply(setDefaultSearchCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.setDefaultSearch();
        }

        mViewCommands.afterApply(setDefaultSearchCommand);
    }

    /**
     * Only the last visible flag is replayed to a view that attaches later. For example, calls
     * with true and then false leave only the false command queued.
     */
    @Override
    public void showStartProgressTimer(boolean visible) {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.ShowStartProgressTimerCommand
                showStartProgressTimerCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.ShowStartProgressTimerCommand(
                        visible);
        mViewCommands.beforeApply(showStartProgressTimerCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.showStartProgressTimer(visible);
        }

        mViewCommands.afterApply(showStartProgressTimerCommand);
    }

    /**
     * Only the most recent message is kept for replay, and the string is forwarded exactly as
     * passed.
     */
    @Override
    public void showStartMessage(String message) {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.ShowStartMessageCommand
                showStartMessageCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.ShowStartMessageCommand(
                        message);
        mViewCommands.beforeApply(showStartMessageCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.showStartMessage(message);
        }

        mViewCommands.afterApply(showStartMessageCommand);
    }

    /**
     * offlineTempExists is stored in the command's field named visible and passed back to
     * requestOfflineLoad when the command is replayed.
     */
    @Override
    public void requestOfflineLoad(boolean offlineTempExists) {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.RequestOfflineLoadCommand
                requestOfflineLoadCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.RequestOfflineLoadCommand(
                        offlineTempExists);
        mViewCommands.beforeApply(requestOfflineLoadCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.requestOfflineLoad(offlineTempExists);
        }

        mViewCommands.afterApply(requestOfflineLoadCommand);
    }

    /**
     * requestOfflineUpdate has its own command type and tag, separate from requestOfflineLoad. A
     * view attached later can therefore receive both the last load request and the last update
     * request.
     */
    @Override
    public void requestOfflineUpdate(boolean offlineTempExists) {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.RequestOfflineUpdateCommand
                requestOfflineUpdateCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.RequestOfflineUpdateCommand(
                        offlineTempExists);
        mViewCommands.beforeApply(requestOfflineUpdateCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.requestOfflineUpdate(offlineTempExists);
        }

        mViewCommands.afterApply(requestOfflineUpdateCommand);
    }

    /**
     * show is stored as the command's shown field, and the last value is what a reattached view
     * receives.
     */
    @Override
    public void showRetryButton(boolean show) {
        com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.ShowRetryButtonCommand
                showRetryButtonCommand =
                new com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State.ShowRetryButtonCommand(
                        show);
        mViewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) return;

        for (
                com.obtadex.datumgroup.gis_ro_new.view.TilesView view
                : mViews
                ) {
            view.showRetryButton(show);
        }

        mViewCommands.afterApply(showRetryButtonCommand);
    }

    /**
     * Queued form of a setTiles call. The tag and AddToEndSingleStrategy passed to the superclass
     * decide how it is queued, and apply hands the stored list to a view being restored.
     */
    public class SetTilesCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        public final List<Tile> tileSources;

        SetTilesCommand(List<Tile> tileSources) {
            super("setTiles", AddToEndSingleStrategy.class);
            this.tileSources = tileSources;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.setTiles(tileSources);
        }
    }


    /**
     * Command object for searchOnAppStart. It carries no arguments, and because SkipStrategy is
     * passed to the superclass the queue does not keep it.
     */
    public class SearchOnAppStartCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        SearchOnAppStartCommand() {
            super("searchOnAppStart", SkipStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.searchOnAppStart();
        }
    }


    /**
     * Command object for setDefaultSearch, also under SkipStrategy, so it is never part of the
     * replayed state.
     */
    public class SetDefaultSearchCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        SetDefaultSearchCommand() {
            super("setDefaultSearch", SkipStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.setDefaultSearch();
        }
    }


    /**
     * Holds the progress-timer flag so the last value can be reapplied through apply.
     */
    public class ShowStartProgressTimerCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        public final boolean visible;

        ShowStartProgressTimerCommand(boolean visible) {
            super("showStartProgressTimer", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.showStartProgressTimer(visible);
        }
    }


    /**
     * Holds the start message string so the latest one can be replayed.
     */
    public class ShowStartMessageCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        public final String message;

        ShowStartMessageCommand(String message) {
            super("showStartMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.showStartMessage(message);
        }
    }


    /**
     * The field named visible holds the offlineTempExists value given to requestOfflineLoad.
     */
    public class RequestOfflineLoadCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        public final boolean visible;

        RequestOfflineLoadCommand(boolean visible) {
            super("requestOfflineLoad", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.requestOfflineLoad(visible);
        }
    }


    /**
     * The field named visible holds the offlineTempExists value given to requestOfflineUpdate, and
     * apply passes it back unchanged.
     */
    public class RequestOfflineUpdateCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        public final boolean visible;

        RequestOfflineUpdateCommand(boolean visible) {
            super("requestOfflineUpdate", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.requestOfflineUpdate(visible);
        }
    }


    /**
     * Holds the retry-button flag from showRetryButton for replay.
     */
    public class ShowRetryButtonCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.TilesView> {
        public final boolean shown;

        ShowRetryButtonCommand(boolean shown) {
            super("showRetryButton", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.TilesView mvpView) {
            mvpView.showRetryButton(shown);
        }
    }
}

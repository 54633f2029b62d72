/*
 * Records presenter calls on ObjectsSearchView as commands, forwards them to every attached view,
 * and keeps a queue for views that attach later. Each method builds its command, runs beforeApply
 * so the strategy updates the queue, returns early with no view attached, calls each view in
 * mViews, then runs afterApply. setSearchResult and setFullSize keep every call, showError,
 * showLoading and hideLoading keep only their latest call, and showObject is never kept.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The MvpViewState base supplies mViews and mViewCommands, which every method below uses.
 */
public class ObjectsSearchView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> implements com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView {

    @Override
    public void setSearchResult(com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch search) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.SetSearchResultCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.SetSearchResultCommand(search);
        // Queued before the view check, so a result arriving while no view is attached is still
        // delivered on attach.
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView view : mViews) {
            view.setSearchResult(search);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * AddToEnd: every result is kept and replayed in call order. The object is stored by
     * reference, not copied.
     */
    public class SetSearchResultCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> {
        public final com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch search;

        SetSearchResultCommand(com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch search) {
            super("setSearchResult", AddToEndStrategy.class);
            this.search = search;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView mvpView) {
            mvpView.setSearchResult(search);

        }
    }


    @Override
    public void setFullSize(int size) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.SetFullSizeCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.SetFullSizeCommand(size);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView view : mViews) {
            view.setFullSize(size);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * AddToEnd keeps each size. On replay the view gets them in call order, so the last value
     * passed is the one applied last.
     */
    public class SetFullSizeCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> {
        public final int size;

        SetFullSizeCommand(int size) {
            super("setFullSize", AddToEndStrategy.class);
            this.size = size;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView mvpView) {
            mvpView.setFullSize(size);

        }
    }


    @Override
    public void showError(java.lang.String message) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.ShowErrorCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * AddToEndSingle keeps the last error message, so a view that re-attaches shows that error
     * again.
     */
    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> {
        public final java.lang.String message;

        ShowErrorCommand(java.lang.String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView mvpView) {
            mvpView.showError(message);

        }
    }


    @Override
    public void showLoading() {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.ShowLoadingCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);

    }

    /**
     * showLoading and hideLoading use different tags, so each keeps its own latest call. For
     * example, showLoading, hideLoading, showLoading: the third call removes the first, leaving
     * hideLoading then showLoading, and replay ends with loading shown.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView mvpView) {
            mvpView.showLoading();

        }
    }


    @Override
    public void hideLoading() {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.HideLoadingCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Queued under "hideLoading", separate from "showLoading", as traced above.
     */
    public class HideLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView mvpView) {
            mvpView.hideLoading();

        }
    }


    @Override
    public void showObject(com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result result) {
        com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.ShowObjectCommand command = new com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State.ShowObjectCommand(result);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView view : mViews) {
            view.showObject(result);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * SkipStrategy: the object is shown only on views attached at call time and is never replayed.
     */
    public class ShowObjectCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView> {
        public final com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result result;

        ShowObjectCommand(com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result result) {
            super("showObject", SkipStrategy.class);
            this.result = result;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView mvpView) {
            mvpView.showObject(result);

        }
    }

}

/*
 * Forwards news list screen calls to every attached view and keeps them as commands in the shared
 * mViewCommands queue, so a view that attaches later can be replayed into the same state.
 * addNewsList and setFullSize keep every call, onNewsClick keeps nothing, and the rest keep only
 * their latest call. Each public method queues first through beforeApply, returns if hasNotView
 * reports no view, then calls each view and finishes with afterApply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;

public class NewsListView$$State extends MvpViewState<NewsListView> implements NewsListView {

    /**
     * Every page list is kept with its flag. After three loads, replay calls addNewsList three
     * times in the original order, so a reattached view receives every page, not only the last.
     */
    public class AddNewsListCommand extends ViewCommand<NewsListView> {
        public final NewsList newsList;
        public final boolean firstAdd;

        AddNewsListCommand(NewsList newsList, boolean firstAdd) {
            super("addNewsList", AddToEndStrategy.class);
            this.newsList = newsList;
            this.firstAdd = firstAdd;
        }

        @Override
        public void apply(NewsListView mvpView) {
            mvpView.addNewsList(newsList, firstAdd);
        }
    }

    /**
     * Skipped by the queue: a click reaches only views attached at that moment and is never
     * replayed.
     */
    public class OnNewsClickCommand extends ViewCommand<NewsListView> {
        public final NewsList.Result news;

        OnNewsClickCommand(NewsList.Result news) {
            super("onNewsClick", SkipStrategy.class);
            this.news = news;
        }

        @Override
        public void apply(NewsListView mvpView) {
            mvpView.onNewsClick(news);
        }
    }

    /**
     * Every size is kept, not only the latest. Sizes 20 then 35 replay as setFullSize(20) then
     * setFullSize(35), so 35 is the last value the view receives.
     */
    public class SetFullSizeCommand extends ViewCommand<NewsListView> {
        public final int size;

        SetFullSizeCommand(int size) {
            super("setFullSize", AddToEndStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(NewsListView mvpView) {
            mvpView.setFullSize(size);
        }
    }

    /**
     * Only the most recent item count is kept for replay.
     */
    public class SetCurrentPageItemsCountCommand extends ViewCommand<NewsListView> {
        public final int itemsCountForPage;

        SetCurrentPageItemsCountCommand(int itemsCountForPage) {
            super("setCurrentPageItemsCount", AddToEndSingleStrategy.class);
            this.itemsCountForPage = itemsCountForPage;
        }

        @Override
        public void apply(NewsListView mvpView) {
            mvpView.setCurrentPageItemsCount(itemsCountForPage);
        }
    }

    /**
     * Only the latest message is kept and passed again on reattach; the string is stored as given,
     * null included.
     */
    public class ShowErrorCommand extends ViewCommand<NewsListView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewsListView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The int is passed through unchanged, and only the most recent value is replayed.
     */
    public class LoadingCommand extends ViewCommand<NewsListView> {
        public final int visibility;

        LoadingCommand(int visibility) {
            super("loading", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(NewsListView mvpView) {
            mvpView.loading(visibility);
        }
    }

    @Override
    public void addNewsList(NewsList newsList, boolean isLoadFromPages) {
        // The interface's isLoadFromPages argument is stored in the command's firstAdd field; both
        // names refer to the same flag.
        AddNewsListCommand command = new AddNewsListCommand(newsList, isLoadFromPages);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsListView view : mViews) {
            view.addNewsList(newsList, isLoadFromPages);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onNewsClick(NewsList.Result resultList) {
        OnNewsClickCommand command = new OnNewsClickCommand(resultList);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsListView view : mViews) {
            view.onNewsClick(resultList);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setFullSize(int fullSize) {
        SetFullSizeCommand command = new SetFullSizeCommand(fullSize);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsListView view : mViews) {
            view.setFullSize(fullSize);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setCurrentPageItemsCount(int itemsCount) {
        SetCurrentPageItemsCountCommand command = new SetCurrentPageItemsCountCommand(itemsCount);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsListView view : mViews) {
            view.setCurrentPageItemsCount(itemsCount);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsListView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void loading(int loading) {
        LoadingCommand command = new LoadingCommand(loading);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsListView view : mViews) {
            view.loading(loading);
        }

        mViewCommands.afterApply(command);
    }
}

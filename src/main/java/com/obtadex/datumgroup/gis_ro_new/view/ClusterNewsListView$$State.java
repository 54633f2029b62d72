/*
 * Queues and forwards calls to a view listing news for a cluster. The news list, the error text
 * and the loading commands are kept and replayed when a view attaches. Opening a news item uses
 * SkipStrategy and reaches only the views attached at that moment.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class ClusterNewsListView$$State extends MvpViewState<ClusterNewsListView> implements ClusterNewsListView {

    @Override
    public void addNews(List<Pair<Integer, String>> newsList) {
        AddNewsCommand addNewsCommand = new AddNewsCommand(newsList);
        mViewCommands.beforeApply(addNewsCommand);

        if (hasNotView()) return;
        for (ClusterNewsListView view : mViews) {
            view.addNews(newsList);
        }
        mViewCommands.afterApply(addNewsCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;
        for (ClusterNewsListView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Showing and hiding the loader are separate commands with different tags. Each is queued
     * under AddToEndSingleStrategy, which moves a repeated command to the end, so on replay the
     * later of the two runs last.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;
        for (ClusterNewsListView view : mViews) {
            view.showLoading();
        }
        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;
        for (ClusterNewsListView view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void openNews(Integer newsId) {
        OpenNewsCommand openNewsCommand = new OpenNewsCommand(newsId);
        mViewCommands.beforeApply(openNewsCommand);

        if (hasNotView()) return;
        for (ClusterNewsListView view : mViews) {
            view.openNews(newsId);
        }
        mViewCommands.afterApply(openNewsCommand);
    }

    /**
     * Holds the list under the name list. It is passed to addNews again on every replay.
     */
    public class AddNewsCommand extends ViewCommand<ClusterNewsListView> {
        public final List<Pair<Integer, String>> list;

        AddNewsCommand(List<Pair<Integer, String>> list) {
            super("addNews", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ClusterNewsListView mvpView) {
            mvpView.addNews(list);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ClusterNewsListView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClusterNewsListView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Has no arguments. The command exists only so that the loader's show call can be queued and
     * replayed.
     */
    public class ShowLoadingCommand extends ViewCommand<ClusterNewsListView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClusterNewsListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ClusterNewsListView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClusterNewsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Created with SkipStrategy, so this command is never stored. Its id field is used only in
     * apply.
     */
    public class OpenNewsCommand extends ViewCommand<ClusterNewsListView> {
        public final Integer id;

        OpenNewsCommand(Integer id) {
            super("openNews", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ClusterNewsListView mvpView) {
            mvpView.openNews(id);
        }
    }
}

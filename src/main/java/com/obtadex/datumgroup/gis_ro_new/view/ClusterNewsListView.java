/*
 * Declares the news-list view calls. Adding news, showing an error and showing or hiding the
 * loader are stored for replay. openNews is delivered only to views attached at the time.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface ClusterNewsListView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void addNews(List<Pair<Integer, String>> newsList);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String message);

    /**
     * Loading is split into two argument-free calls instead of one flag, so both may sit in the
     * replay queue at once.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();

    /**
     * Uses SkipStrategy, so a news item is never opened a second time when a view is recreated.
     */
    @StateStrategyType(SkipStrategy.class)
    void openNews(Integer newsId);
}

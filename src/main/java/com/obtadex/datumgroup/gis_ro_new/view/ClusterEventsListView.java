/*
 * Declares the event-list view calls. Adding events, both error overloads and the loading flag are
 * replayed after the view is recreated. openEvent is fire-and-forget.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface ClusterEventsListView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addEvents(List<Pair<Integer, String>> newsList);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String message);

    /**
     * The int is passed through as given. No resolving of it happens in the view-state layer.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(int stringId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean isShown);

    /**
     * Not replayed, so returning to the screen does not reopen an event that was already opened.
     */
    @StateStrategyType(SkipStrategy.class)
    void openEvent(Integer newsId);

}

/*
 * Lists what the news list screen accepts from its presenter, each call tagged with how
 * NewsListView$$State keeps it for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;

public interface NewsListView extends MvpView {

    /**
     * addNewsList and setFullSize carry no annotation, so they default to AddToEndStrategy and
     * every page and size call is kept.
     */
    void addNewsList(NewsList newsList, boolean isLoadFromPages);

    @StateStrategyType(SkipStrategy.class)
    void onNewsClick(NewsList.Result resultList);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCurrentPageItemsCount(int itemsCount);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void loading(int visibility);

    void setFullSize(int fullSize);
}

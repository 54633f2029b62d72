/*
 * Supplies Moxy's view state for NewsListPresenter: each getViewState call returns a new
 * NewsListView$$State, which holds commands for the news list view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.NewsListView$$State;

public class NewsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsListView$$State();
    }

}

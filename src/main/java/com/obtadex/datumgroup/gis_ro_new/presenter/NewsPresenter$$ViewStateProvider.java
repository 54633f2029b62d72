/*
 * Supplies Moxy's view state for NewsPresenter: each getViewState call returns a new
 * NewsView$$State, which holds commands for the news view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.NewsView$$State;

public class NewsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsView$$State();
    }

}

/*
 * Returns a new ObjectViewStatisticListView$$State on each getViewState call, giving
 * ObjectViewStatisticListPresenter a fresh view-state object of its view's type.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView$$State;

public class ObjectViewStatisticListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ObjectViewStatisticListView$$State();
    }
}

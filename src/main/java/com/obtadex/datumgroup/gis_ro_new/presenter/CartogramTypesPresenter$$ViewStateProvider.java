/*
 * Supplies the Moxy view state for CartogramTypesPresenter. Each call returns a new
 * CartogramTypesView$$State that records commands sent to the view and replays them to attached
 * views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramTypesView$$State;

public class CartogramTypesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartogramTypesView$$State();
    }
}

/*
 * Supplies the Moxy view state for CartogramTablesPresenter. Each getViewState call builds a new
 * CartogramTablesView$$State, which records commands sent to the view and replays them to views
 * that attach.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramTablesView$$State;

public class CartogramTablesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartogramTablesView$$State();
    }
}

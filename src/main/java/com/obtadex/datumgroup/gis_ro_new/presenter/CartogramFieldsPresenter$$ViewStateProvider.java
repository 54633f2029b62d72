/*
 * Supplies the Moxy view state for the cartogram-fields presenter: every getViewState call returns
 * a new CartogramFieldsView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramFieldsView$$State;

public class CartogramFieldsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartogramFieldsView$$State();
    }
}

/*
 * Supplies the Moxy view state for UserLayerShowPresenter by returning a new
 * UserLayerShowView$$State on every getViewState call.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerShowView$$State;

public class UserLayerShowPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UserLayerShowView$$State();
    }
}

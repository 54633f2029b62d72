package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.AuthorizationView$$State;

/**
 * Provide errors-free instance of ViewState related to {@link AuthorizationPresenter} for {@link MvpDelegate}
 */
public class AuthorizationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthorizationView$$State();
    }
}

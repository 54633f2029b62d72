/*
 * Supplies Moxy's view state for LogOutPresenter: each getViewState call returns a new
 * LogOutView$$State, which holds commands for the logout view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.LogOutView$$State;

public class LogOutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LogOutView$$State();
    }

}

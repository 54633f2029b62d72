package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.AreaOfDutyView$$State;

/**
 * Provide errors-free instance of ViewState related to {@link AreaOfDutyPresenter} for {@link MvpDelegate}
 */
public class AreaOfDutyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AreaOfDutyView$$State();
    }
}

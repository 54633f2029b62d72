/*
 * Supplies the Moxy view state for ChartsPresenter. Each call returns a new ChartsView$$State that
 * records commands sent to the view and replays them to attached views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ChartsView$$State;

public class ChartsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChartsView$$State();
    }
}

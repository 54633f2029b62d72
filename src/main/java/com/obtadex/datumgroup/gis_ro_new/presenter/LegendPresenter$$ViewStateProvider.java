/*
 * Supplies the Moxy view state for LegendPresenter: each getViewState call returns a new
 * LegendView$$State that carries commands to the views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.LegendView$$State;

public class LegendPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LegendView$$State();
    }
}

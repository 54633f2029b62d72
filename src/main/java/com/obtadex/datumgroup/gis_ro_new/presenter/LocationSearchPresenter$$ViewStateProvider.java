/*
 * Supplies the Moxy view state for LocationSearchPresenter: each getViewState call builds a new
 * LocationSearchView$$State standing between the presenter and its views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.LocationSearchView$$State;

public class LocationSearchPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationSearchView$$State();
    }
}

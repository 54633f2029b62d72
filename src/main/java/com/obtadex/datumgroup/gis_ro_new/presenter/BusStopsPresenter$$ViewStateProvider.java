/*
 * Supplies the Moxy view state for the bus-stop presenter: each call to getViewState builds and
 * returns a new BusStopsView$$State instance.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.BusStopsView$$State;

public class BusStopsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BusStopsView$$State();
    }
}

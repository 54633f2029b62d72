/*
 * Supplies RouteTransportPresenter's view state: each getViewState call returns a new
 * RouteTransportView$$State, which carries the presenter's commands to the attached view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.RouteTransportView$$State;

public class RouteTransportPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new RouteTransportView$$State();
	}
}

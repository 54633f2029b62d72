/*
 * Supplies the view state for the buffer zone tools presenter. Each call to getViewState returns a
 * new BufferZoneToolsView$$State.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.BufferZoneToolsView$$State;

public class BufferZoneToolsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
			return new BufferZoneToolsView$$State();
	}
}

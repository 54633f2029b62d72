/*
 * Supplies the view state for the buffer list presenter. Each call to getViewState returns a new
 * BufferListTabblesView$$State, so calls share no state.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.BufferListTabblesView$$State;

public class BufferListPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
			return new BufferListTabblesView$$State();
	}
}

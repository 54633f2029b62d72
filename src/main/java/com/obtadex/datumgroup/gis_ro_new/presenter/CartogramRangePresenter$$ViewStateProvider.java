/*
 * Supplies the Moxy presenter framework with a new CartogramRangeView$$State on each getViewState
 * call, so the range presenter's view commands pass through that state object.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramRangeView$$State;

public class CartogramRangePresenter$$ViewStateProvider extends ViewStateProvider {
	
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		
		return new CartogramRangeView$$State();
		
	}
}

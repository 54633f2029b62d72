/*
 * Hands the presenter a new CustomLayersView$$State on each getViewState call; this is the view
 * state its view commands go through.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.CustomLayersView$$State;

public class CustomLayersPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override public MvpViewState<? extends MvpView> getViewState() {
		return new CustomLayersView$$State();
	}

}

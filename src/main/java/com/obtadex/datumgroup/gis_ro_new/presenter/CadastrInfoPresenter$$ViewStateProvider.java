/*
 * Supplies the Moxy view state for the cadastre-info presenter: each call to getViewState returns
 * a new CadastrInfoView$$State instance.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.CadastrInfoView$$State;

public class CadastrInfoPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CadastrInfoView$$State();
	}
}

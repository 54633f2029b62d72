/*
 * Supplies the view-state object that the MVP library pairs with the objects-search presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView$$State;

public class ObjectsSearchPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// A new ObjectsSearchView$$State is built on every call, so no two calls return the same
		// instance.
		return new ObjectsSearchView$$State();
	}
}

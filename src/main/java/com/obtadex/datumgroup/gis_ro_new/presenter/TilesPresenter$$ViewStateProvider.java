/*
 * Hands the MVP library the view-state object for TilesPresenter; each call returns a new
 * TilesView$$State that carries the presenter's view commands.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.TilesView$$State;

// Presenter: com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter
// View: class com.obtadex.datumgroup.gis_ro_new.view.TilesView
public class TilesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TilesView$$State();
    }
}

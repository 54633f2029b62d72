/*
 * Hands the MVP library the view-state object for TileLayerSelectPresenter; each call builds a new
 * TileLayerSelectView$$State, through which the presenter's view commands pass.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.TileLayerSelectView$$State;

// Presenter: com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter
// View: class com.obtadex.datumgroup.gis_ro_new.view.TileLayerSelectView
public class TileLayerSelectPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TileLayerSelectView$$State();
    }
}

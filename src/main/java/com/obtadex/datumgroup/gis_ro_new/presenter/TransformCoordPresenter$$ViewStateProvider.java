/*
 * Hands the MVP library the view-state object for TransformCoordPresenter; each call returns a new
 * TransformCoordView$$State, through which the presenter's view commands pass.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView$$State;

// Presenter: com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter
// View: class com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView
public class TransformCoordPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TransformCoordView$$State();
    }
}

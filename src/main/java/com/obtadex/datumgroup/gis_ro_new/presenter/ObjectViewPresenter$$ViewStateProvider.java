/*
 * Returns a new ObjectView$$State on every getViewState call, giving ObjectViewPresenter a fresh
 * view-state object of the type its view needs.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectView$$State;

public class ObjectViewPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ObjectView$$State();
    }
}

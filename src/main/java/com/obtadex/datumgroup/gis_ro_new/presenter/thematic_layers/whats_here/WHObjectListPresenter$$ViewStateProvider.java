/*
 * Gives the MVP framework a fresh ObjectListView state for WHObjectListPresenter, so list, loading
 * and error commands are kept for views that attach later.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView$$State;

public class WHObjectListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ObjectListView$$State();
    }
}

package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.AddressSearchView$$State;

/**
 * Provide errors-free instance of ViewState related to {@link AddressSearchPresenter} for {@link MvpDelegate}
 */
public class AddressSearchPresenter$$ViewStateProvider extends ViewStateProvider {
    /**
     * Each call returns a fresh state object, so no view state is shared between presenter
     * instances.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddressSearchView$$State();
    }
}

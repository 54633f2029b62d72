/*
 * Supplies the view state for TableLayersPresenter: every getViewState call returns a new
 * TableLayersView$$State for the MVP library to use.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.TableLayersView$$State;

public class TableLayersPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TableLayersView$$State();
    }
}

/*
 * Supplies the Moxy view state for ImageSettingsPresenter: each getViewState call builds a new
 * ImageSettingsView$$State, which carries the presenter's commands to its views.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.ImageSettingsView$$State;

public class ImageSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImageSettingsView$$State();
    }
}

/*
 * Contract for the settings screen: show a list of settings, which is not kept for replay, and
 * switch news display, which uses the default kept strategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.Setting;

import java.util.List;

public interface SettingsView extends MvpView {
    @StateStrategyType(value = SkipStrategy.class)
    void showData(List<Setting> value);

    void switchNewsDisplay();
}

/*
 * Declares the one call a cartogram types screen accepts, which is delivered once to the attached
 * view and never replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface CartogramTypesView extends MvpView {

    @StateStrategyType(value = SkipStrategy.class)
    void showRangeFragment(Fragment fragment);
}

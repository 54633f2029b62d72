/*
 * Declares the single view call for showing a fragment; the skip strategy drops calls made while
 * no view is attached.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = SkipStrategy.class)
public interface UtilMapToolsView extends MvpView {

    void showFragment(Fragment fragment);
}

/*
 * Declares the legend action a presenter can send; SkipStrategy means only views attached at the
 * moment of the call see a removal.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;

public interface LegendView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void removeItem(DrawerItem drawerItem);
}

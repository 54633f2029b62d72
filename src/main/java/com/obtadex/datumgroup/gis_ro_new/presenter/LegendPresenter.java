/*
 * Presenter for the legend view that forwards a DrawerItem removal to its view state and holds no
 * state of its own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.view.LegendView;

public class LegendPresenter extends MvpPresenter<LegendView> {
    public LegendPresenter() {
    }

    public void removeItem(DrawerItem item){
        getViewState().removeItem(item);
    }
}

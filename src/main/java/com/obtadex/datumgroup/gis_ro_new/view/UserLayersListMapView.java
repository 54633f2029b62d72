/*
 * Declares the map calls for user layers; the interface-level SkipStrategy makes both reach only
 * views attached when they are called.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;

@StateStrategyType(SkipStrategy.class)
public interface UserLayersListMapView extends MvpView {
    void showLayerOnMap(LayerFromServer layer);

    void removeLayerFromMap(LayerFromServer layer);
}

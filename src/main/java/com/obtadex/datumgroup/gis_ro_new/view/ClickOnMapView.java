/*
 * Declares the map-click view calls. The interface-level annotation makes AddToEndSingleStrategy
 * the default for every method. Three methods override that default with SkipStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.osmdroid.util.GeoPoint;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ClickOnMapView extends MvpView {
    /**
     * Has no annotation of its own, so it takes the interface-wide AddToEndSingleStrategy and its
     * last value is replayed.
     */
    void showClickOnMapDialog(boolean visibility);

    @StateStrategyType(value = SkipStrategy.class)
    void showWhatsHereMarker(GeoPoint point, double radius);

    @StateStrategyType(value = SkipStrategy.class)
    void removeWhatsHereMarker();

    @StateStrategyType(value = SkipStrategy.class)
    void zoomToRadiusCircle();
}

/*
 * Declares the calls on the coordinate-transform screen. The interface-level
 * AddToEndSingleStrategy applies to every method without its own annotation, so the lists,
 * selections, transformed coordinate, progress and window state each keep their latest call for
 * replay. Both showError overloads and animateTo are delivered only to views that are attached.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.TransformCoordType;

import java.util.List;

import org.osmdroid.util.GeoPoint;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface TransformCoordView extends MvpView {

    void initCoordinateSystems(List<TransformCoordType> listWgs, List<TransformCoordType> listMsk);

    void setWgsType(int position);

    void setMskZone(int position);

    void setTransformedCoord(double x, double y, boolean reverseTransform);

    void showProgress(boolean show);

    @StateStrategyType(SkipStrategy.class)
    void showError(String error);

    @StateStrategyType(SkipStrategy.class)
    void showError(int stringRes);

    void minimizeWindow(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showMarker(GeoPoint geoPoint);

    @StateStrategyType(SkipStrategy.class)
    void animateTo(GeoPoint geoPoint);
}

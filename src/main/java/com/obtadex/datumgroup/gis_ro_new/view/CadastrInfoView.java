/*
 * Declares what a presenter can tell this screen: hand over a feature list with a number, id and
 * map point, show an error, or switch the loading indicator. The annotations choose how each call
 * is kept for replay to a view that attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public interface CadastrInfoView extends MvpView {

    /**
     * Neither this method nor the interface carries a strategy annotation, so the library default
     * applies, which the state class shows as AddToEndStrategy: every call is kept.
     */
    public void setData(final List<ObjectFeature> featureList, final String cadNumber, String cadId, GeoPoint geoPoint);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void showError(final String error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void showLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void hideLoading();
}

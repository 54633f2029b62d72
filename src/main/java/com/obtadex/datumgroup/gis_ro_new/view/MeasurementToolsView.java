/*
 * Declares the calls a presenter makes on the measurement tools screen. Each annotation picks how
 * MeasurementToolsView$$State keeps the call for replay: skipped, latest only, kept in full, or
 * clearing all earlier calls.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.osmdroid.util.GeoPoint;

public interface MeasurementToolsView extends MvpView{

    @StateStrategyType(SkipStrategy.class)
    void dropMeasurementMenu(boolean isDropped);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void checkMeasurementTool(int position, boolean isChecked);

    @StateStrategyType(SkipStrategy.class)
    void showMeasurementToolName(int position);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void useMeasurementTool(boolean start_engine);

    @StateStrategyType(SingleStateStrategy.class)
    void clearMeasurementToolsPresenter();

    /**
     * These two carry no annotation here or on the interface, so they take the default
     * AddToEndStrategy, as the state class shows. Every call is kept for replay.
     */
    void addMeasurementMarker(int index, GeoPoint point);

    void removeMeasurementMarker(int index);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addToolLine();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addToolPolygon();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void clearMeasurementFolder();
}

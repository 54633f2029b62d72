/*
 * Declares the calls a presenter can make on the buffer-zone table list screen; each method's
 * StateStrategyType decides how BufferListTabblesView$$State queues that call for views that
 * attach later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.HashMap;
import java.util.List;

public interface BufferListTabblesView extends MvpView {

    /**
     * A skipped call is delivered only to views attached at that moment, so an object shown while
     * no view exists is dropped.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showObject(ObjectBufferZone objectBufferZone);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideLoading();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showBufferZoneList (HashMap<TableSimpleModel, List<ObjectBufferZone>> tablesWithObject);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showToolBar ();

    /**
     * With no annotation here or on the interface, this method and closeFragment get
     * AddToEndStrategy, so every call is kept and replayed in order.
     */
    void setSaveProgressVisibility (boolean status);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setSaveDialogVisibility (boolean status);

    void closeFragment ();
}

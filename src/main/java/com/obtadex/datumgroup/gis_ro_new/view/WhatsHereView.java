/*
 * Declares the calls a presenter makes on a view: settlement or inter-settlement details, button
 * and progress visibility, item refresh, minimizing and closing. The interface-level
 * AddToEndSingleStrategy makes each method's latest call the one replayed to a newly attached
 * view.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface WhatsHereView extends MvpView {


    void setSettlementInfo(String settlName, String districtName, String municName,
                           String municCentrName, int population);
    void setInterSettlementInfo(String districtName, String municName, String settlCentrName);
    void showBusStopsBtn(boolean show);
    void showTablesBtn(boolean show);
    void setLoadingProgressVisibility(boolean show);
    void refreshWhatsHereItem(WhatsHere whatsHere);
    void minimizeWindow(boolean minimize);
    void closeView();
}

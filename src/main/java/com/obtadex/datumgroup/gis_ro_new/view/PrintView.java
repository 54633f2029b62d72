/*
 * Declares the print screen's calls. The type-level AddToEndSingle applies to all three, so each
 * replays only its latest call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface PrintView extends MvpView {

    void initView();

    void print(List<InfoData> relatedInfoData);

    void load(int objectId);

}

/*
 * Declares the calls a cartogram tables screen accepts. The type-level AddToEndSingleStrategy
 * covers loading, error and both table list setters, keeping the latest of each for replay to a
 * reattached view. show is switched to SkipStrategy so a fragment is handed over once, and
 * refreshList restates the default explicitly.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartogramTablesView extends MvpView {

    void loading(int loadingVisibility);
    void error(String msg);

    void setTableList(ArrayWrapper<TableSimpleModel> tables);
    void setRelatedTableList(List<RelatedTablesTypeCartogram> tables);
    @StateStrategyType(SkipStrategy.class)
    void show(Fragment fragment);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void refreshList();
}

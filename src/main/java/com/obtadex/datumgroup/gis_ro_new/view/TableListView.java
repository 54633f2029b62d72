/*
 * Declares the table list screen's calls, where only setTables is kept as state and every other
 * call is delivered once.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.List;

/**
 * Covers every method except setTables, which overrides it to keep its latest list.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface TableListView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTables(List<TableSimpleModel> tables);
    void offline(TableSimpleModel table, boolean isChecked);
    void filter(TableSimpleModel table);
    void actionOnMap(TableSimpleModel table, boolean isChecked);
    void showMessage(int message);
    void showObjects(TableSimpleModel table);
}

/*
 * Turns a click on a table entry into a view command that shows its statistics, passing the
 * entry's description and id.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticListView;

public class StatisticListPresenter extends MvpPresenter<StatisticListView> {

    public void onItemClick(TableSimpleModel item) {
        getViewState().showStats(item.getDescription(), item.getId());
    }
}

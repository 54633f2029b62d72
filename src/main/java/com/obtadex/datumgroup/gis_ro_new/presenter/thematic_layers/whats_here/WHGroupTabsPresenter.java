/*
 * Builds the grouped table tabs from the repository's whatsHere cache. getGroups wraps the cached
 * table list in a one-item Observable and maps it through Util.sortToGroups into a map from Group
 * to its tables.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here;

import com.arellomobile.mvp.InjectViewState;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

@InjectViewState
public class WHGroupTabsPresenter extends BaseGroupTabsPresenter {

    public WHGroupTabsPresenter() {
        // Injects itself from the network component so repository is set before getGroups reads
        // it.
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public Observable<HashMap<Group, ArrayList<TableSimpleModel>>> getGroups() {
        return Observable.just(repository.resourceCache.whatsHere.getTables())
                .map(Util::sortToGroups);
    }
}

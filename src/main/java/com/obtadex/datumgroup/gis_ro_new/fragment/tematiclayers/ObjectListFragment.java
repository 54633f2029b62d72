/*
 * Object list for one thematic table. The presenter is built from the parcelable table argument,
 * rows use the list_item_object layout, and the search type is 3.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.ObjectListPresenter;

public class ObjectListFragment extends BaseObjectListFragment {
    @Override
    public ObjectListPresenter getObjectListPresenter() {
        // getParcelableTable supplies the table argument the presenter is built for.
        return new ObjectListPresenter(getParcelableTable());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_object;
    }

    @Override
    protected int getSearchType() {
        return 3;
    }
}

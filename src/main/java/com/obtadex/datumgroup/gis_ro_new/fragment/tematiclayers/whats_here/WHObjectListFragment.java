/*
 * Object list for one What's Here? table: the base fragment gets a presenter built from the
 * parcelable table, the plain object item layout and search type 10.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHObjectListPresenter;

public class WHObjectListFragment extends BaseObjectListFragment {

	@Override public WHObjectListPresenter getObjectListPresenter() {
		return new WHObjectListPresenter(getParcelableTable());
	}

	@Override protected int getItemLayoutId() {
		return R.layout.list_item_object;
	}
	
	@Override protected int getSearchType() {
		return 10;
	}
}

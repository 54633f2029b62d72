/*
 * Supplies the What's Here? parts the base group tabs fragment asks for: a WHGroupTabsPresenter, a
 * WHTableListFragment for each table list, the wh_list_item_object item layout and a linear layout
 * manager for the list.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter;

/**
 * Provides the block realisation of [What's Here?] group.
 */
public class WHGroupTabsFragment extends BaseGroupTabsFragment {
	
	@Override protected void setupRv(final RecyclerView rv) {
		// A LinearLayoutManager built from just a context lays items out vertically in one column.
		final Context context = getContext();
		rv.setLayoutManager(new LinearLayoutManager(context));
	}
	
	@Override public BaseGroupTabsPresenter providePresenter() {
		return new WHGroupTabsPresenter();
	}
	
	@Override protected BaseTableListFragment getTableListFragment() {
		return new WHTableListFragment();
	}
	
	@Override protected int getItemViewId() {
		return R.layout.wh_list_item_object;
	}
}

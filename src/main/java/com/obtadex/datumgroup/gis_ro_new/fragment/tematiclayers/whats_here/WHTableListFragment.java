/*
 * Table list for the What's Here? group. The presenter is built from the table list passed in the
 * arguments. Checking a table puts it in the What's Here legend and on the map tools, and
 * unchecking reverses this. While the screen is resumed, search type 20 is kept in preferences.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the block realisation of [What's Here?] table list.
 */
public class WHTableListFragment extends BaseTableListFragment {
	
	public WHTableListFragment() {
		// Injection runs in the constructor, so injected fields are set before any lifecycle
		// callback uses them.
		MyApp.getNetComponent().inject(this);
	}
	
	@Override public void onResume() {
		super.onResume();
		// The default search type comes back in onPause, so 20 is stored only while this screen is
		// in front.
		Util.setSearchType(presenter.preferences, 20);
		((WHTableListPresenter) presenter).readyToSearch();
	}
	
	@Override public void onPause() {
		super.onPause();
		Util.setSearchTypeToDefault(presenter.preferences);
	}
	
	@Override public BaseTableListPresenter providePresenter() {
		// The arguments must hold a parcelable list under "group_list"; it is passed to the
		// presenter as is.
		final ArrayList<com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel> groups =
				getArguments().getParcelableArrayList("group_list");
		return new WHTableListPresenter(groups);
	}
	
	@Override public void setTables(final List<TableSimpleModel> tables) {
		// Replaces the whole adapter content and shows the new count, e.g. 7 tables shows "7".
		if (adapter.getItemCount() > 0) adapter.clear();
		adapter.addAll(tables);
		adapter.notifyDataSetChanged();
		binding.fullSize.setText(String.valueOf(adapter.getItemCount()));
	}
	
	@Override protected BaseObjectListFragment getObjectListFragment() {
		return new WHObjectListFragment();
	}
	
	@Override
	public void actionOnMap(final TableSimpleModel table, final boolean fromUser) {
		final MainActivity activity = (MainActivity) getActivity();
		final int tableId = table.getId();
		// A user check adds the table to whLegend and shows it. Otherwise the table leaves the
		// legend, the repository drops its disposable for this id, and the map tools remove it.
		if (fromUser) {
			repository.layersManager.whLegend.add(table);
			activity.mapToolsFragment.showWhTable(table);
		} else {
			repository.layersManager.whLegend.remove(table);
			repository.removeWhDisposable(tableId, activity);
			activity.mapToolsFragment.removeWhTable(tableId);
		}
	}
	
	@Override public void filter(TableSimpleModel model) {
	
	}
	
	@Override public void offline(TableSimpleModel model, boolean b) {
	
	}
	
	@Override protected int getItemViewId() {
		return R.layout.list_item_table_wh;
	}
}

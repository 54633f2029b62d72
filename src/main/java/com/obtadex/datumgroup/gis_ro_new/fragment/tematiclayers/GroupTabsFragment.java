/*
 * Concrete group tabs screen for thematic layers. It lays out groups in a grid sized to the device
 * and uses GroupTabsPresenter and the group item layout. When a group needs its tables, it
 * supplies a TableListFragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.widget.GridSpaceItemDecoration;

public class GroupTabsFragment extends BaseGroupTabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupRv(RecyclerView recyclerView) {
        Context context = requireContext();
        // The column count is computed once and passed to both the grid and the spacing
        // decoration, so the spacing matches the real number of columns.
        int noOfColumns = Util.calculateNoOfColumns(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, noOfColumns));
        recyclerView.addItemDecoration(new
                GridSpaceItemDecoration(context, R.dimen.medium_space, noOfColumns));
    }

    @Override
    public BaseGroupTabsPresenter providePresenter() {
        // A new GroupTabsPresenter is returned on each call, so this provider must not be relied
        // on to share an instance.
        return new GroupTabsPresenter();
    }

    @Override
    protected Fragment getTableListFragment() {
        return new TableListFragment();
    }

    @Override
    public int getItemViewId() {
        return R.layout.list_item_group_of_tables;
    }
}

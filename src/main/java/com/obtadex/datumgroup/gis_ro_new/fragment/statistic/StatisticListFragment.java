/*
 * Lists the tables of one group. The group name and its tables arrive through the arguments
 * written by getFragment; they fill a divided list, and the number of tables is shown as text. The
 * presenter calls showStats, which replaces this screen with a StatisticFragment for the chosen
 * table's name and id.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTableListBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticListView;

import java.util.ArrayList;

public class StatisticListFragment extends BaseStatisticFragment implements StatisticListView {
    @InjectPresenter
    StatisticListPresenter presenter;

    private FragmentTableListBinding binding;
    private MyAdapter<TableSimpleModel, StatisticListPresenter> adapter;

    public static Fragment getFragment(String groupName, ArrayList<TableSimpleModel> groupList) {
        Bundle args = new Bundle();
        // These keys must match the ones onCreateView reads for the list and the title.
        args.putParcelableArrayList("group_list", groupList);
        args.putString("group_name", groupName);
        Fragment fragment = new StatisticListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTableListBinding.inflate(inflater, container, false);

        ToolBarUtil.showTitleBar(requireActivity(), getArguments().getString("group_name"));
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(llm);
        // Fixed size fits because the list content is set once, from the arguments, and this class
        // never changes it afterwards.
        binding.list.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                llm.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        adapter = new MyAdapter<>(R.layout.list_item_statistic_table, presenter);
        ArrayList<TableSimpleModel> groupList = getArguments().getParcelableArrayList("group_list");
        adapter.addAll(groupList);
        binding.list.setAdapter(adapter);
        // Shows how many tables the group holds, so 12 tables give the text 12; it is read after
        // addAll so that it counts the loaded items.
        binding.fullSize.setText(String.valueOf(adapter.getItemCount()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showStats(String tableName, int tableId) {
        // As on the group screen, navigation goes through the activity's fragment manager.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), StatisticFragment.getFragment(tableName, tableId));
    }
}

/*
 * Statistics start screen that lists table groups in a grid whose column count comes from
 * Util.calculateNoOfColumns. The presenter drives it through showLoading, hideLoading, addGroups
 * and showError. When a group is chosen, the presenter calls showList, which replaces the screen
 * with a StatisticListFragment built from the group's name and tables.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentLayersBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticGroupView;
import com.obtadex.datumgroup.gis_ro_new.widget.GridSpaceItemDecoration;

import java.util.ArrayList;

public class StatisticGroupFragment extends BaseStatisticFragment implements StatisticGroupView {
    @InjectPresenter
    StatisticGroupPresenter presenter;
    private MyAdapter<Group, StatisticGroupPresenter> adapter;
    private FragmentLayersBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.statistic);
        binding = FragmentLayersBinding.inflate(inflater, container, false);
        // The adapter receives the presenter, which the MVP delegate set during onCreate, before
        // any layout manager is attached.
        adapter = new MyAdapter<>(R.layout.list_item_group_of_tables_statistic, presenter);
        binding.grid.setAdapter(adapter);

        // One span count feeds both the grid layout manager and the spacing decoration, so the
        // gaps are computed for the same number of columns the grid shows.
        int spanCount = Util.calculateNoOfColumns(getContext());

        final Context context = getContext();
        if(context == null) {throw new NullPointerException("No context provided.");}
        binding.grid.setLayoutManager(new GridLayoutManager(context, spanCount));
        binding.grid.addItemDecoration(new GridSpaceItemDecoration(context, R.dimen.medium_space, spanCount));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showLoading() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void addGroups(ArrayList<Group> groups) {
        // Groups are appended to whatever the adapter already holds; nothing is cleared first.
        adapter.addAll(groups);
    }

    @Override
    public void showError(String message) {
        // The message appears alongside the existing grid; the loading indicator is not hidden
        // here.
        binding.errorMessage .setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void showList(String groupName, ArrayList<TableSimpleModel> list) {
        // Navigates through the activity's fragment manager, so the list screen replaces content
        // at activity level.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), StatisticListFragment.getFragment(groupName, list));
    }
}

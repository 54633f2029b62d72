/*
 * First cartogram screen: lists tables from CartogramTablesPresenter and offers a switch between
 * geometric tables and related tables. Two MyAdapter instances share the presenter, and
 * refreshList shows one of them according to the presenter's isTypeRelatedTables flag. The switch
 * also writes the search type into the injected preferences: 6 when related tables are chosen and
 * in onResume, the default on the other choice and in onPause. The presenter pushes results back
 * through loading, error, setTableList, setRelatedTableList and show, and show navigates to the
 * next step.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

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
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramTablesBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramTablesView;

import java.util.List;

public class CartogramFirstStepFragment extends CartogramFragment implements CartogramTablesView {
    @InjectPresenter
    CartogramTablesPresenter presenter;

    private FragmentCartogramTablesBinding binding;
    /**
     * Holds geometric tables; adapterRelatedTable holds related-table cartograms. Both pass clicks
     * to the same presenter.
     */
    private MyAdapter<TableSimpleModel, CartogramTablesPresenter> adapterTable;
    private MyAdapter<RelatedTablesTypeCartogram, CartogramTablesPresenter> adapterRelatedTable;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cartogram_table);

        binding = FragmentCartogramTablesBinding.inflate(inflater, container, false);
        binding.tableTypeSwitch.setOnClickListener(v -> changeType());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(
                binding.list.getContext(),
                layoutManager.getOrientation());
        binding.list.addItemDecoration(decoration);
        adapterTable = new MyAdapter<>(R.layout.list_item_cartogram_table, presenter);
        adapterRelatedTable = new MyAdapter<>(R.layout.list_item_cartogram_related_table, presenter);
        // The switch reflects the presenter's flag, but the list starts on adapterTable whatever
        // the flag is. Only refreshList chooses the related adapter.
        updateSwitch(presenter.isTypeRelatedTables);
        binding.list.setAdapter(adapterTable);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search type 6 is set on every resume, whichever list is shown, and onPause resets it to
        // the default.
        Util.setSearchType(preferences, 6);
        presenter.readyToSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(preferences);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void loading(int visibility) {
        binding.loadingProgress.setVisibility(visibility);
    }

    @Override
    public void error(String message) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void setTableList(ArrayWrapper<TableSimpleModel> wrapper) {
        binding.errorMessage.setVisibility(View.GONE);
        // Clears the adapter only when it is not empty, then adds every result, so the list holds
        // exactly the latest response.
        if (adapterTable.getItemCount() > 0) adapterTable.clear();
        adapterTable.addAll(wrapper.getResults());
    }

    @Override
    public void setRelatedTableList(List<RelatedTablesTypeCartogram> list) {
        binding.errorMessage.setVisibility(View.GONE);
        adapterRelatedTable.addAll(list);
    }

    @Override
    public void show(Fragment fragment) {
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }

    @Override
    public void refreshList() {
        if (presenter.isTypeRelatedTables) {
            binding.list.setAdapter(adapterRelatedTable);
        } else {
            binding.list.setAdapter(adapterTable);
        }
        binding.list.invalidateItemDecorations();
    }

    /**
     * Flips the presenter's flag, updates the search type preference to match and relabels the
     * switch. It then calls refreshList through getViewState, so the adapter swap goes through
     * Moxy's view state.
     */
    private void changeType() {
        if (presenter.isTypeRelatedTables) {
            Util.setSearchTypeToDefault(preferences);
            presenter.isTypeRelatedTables = false;
        } else {
            Util.setSearchType(preferences, 6);
            presenter.isTypeRelatedTables = true;
        }
        updateSwitch(presenter.isTypeRelatedTables);
        presenter.getViewState().refreshList();
    }

    private void updateSwitch(boolean isTypeRelatedTables) {
        // The checked state and the label both follow the flag: checked means related tables.
        binding.tableTypeSwitch.setChecked(isTypeRelatedTables);
        if (isTypeRelatedTables) {
            binding.tableTypeSwitch.setText("По связанным таблицам");
        } else {
            binding.tableTypeSwitch.setText("По геометрическим таблицам");
        }
    }
}

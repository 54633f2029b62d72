/*
 * Shows a paged list of statistic records for one table and district, with footer buttons to save
 * the list as PDF or show it on the map. getFragment packs the query into arguments;
 * providePresenter, onCreateView and saveListToPDF read them back. Scrolling near the end asks the
 * presenter for the next page, using the adapter count as offset, unless a load is already
 * showing. setObjectList appends each page and stops paging after a page that does not hold
 * exactly 50 rows. onResume sets a search type and tells the presenter it can search, and onPause
 * restores the default type.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentStatisticObjectListBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticObjectListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticObjectListFragment extends BaseStatisticFragment implements StatisticObjectListView {
    @InjectPresenter
    StatisticObjectListPresenter presenter;
    private MyAdapter<Record, StatisticObjectListPresenter> adapter;
    private EndlessRecyclerOnScrollListener listener;
    private FragmentStatisticObjectListBinding binding;

    @ProvidePresenter
    StatisticObjectListPresenter providePresenter() {
        // getArguments must be non-null, as set by getFragment. Otherwise the first put fails.
        Bundle arguments = getArguments();
        Map<String, String> query = new HashMap<>();
        query.put("table_id", arguments.getString("table_id"));
        query.put("district_id", arguments.getString("district_id"));
        String column = arguments.getString("field");
        // "field" and "type" are sent only together, and only when "field" is present. For
        // example, arguments {table_id:"7", district_id:"3"} give a two-key query, with no type
        // even if a type argument exists.
        if (column != null) {
            query.put("field", column);
            query.put("type", arguments.getString("type"));
        }
        return new StatisticObjectListPresenter(query);
    }

    /**
     * Copies every queryMap entry as a string argument, then adds table_name, district_id and
     * name. These three are put after the loop, so they overwrite any equal key coming from
     * queryMap.
     */
    public static StatisticObjectListFragment getFragment(Map<String, String> queryMap,
                                                          String districtIds,
                                                          String districtName,
                                                          String tableName) {
        Bundle args = new Bundle();
        for (String key : queryMap.keySet()) {
            args.putString(key, queryMap.get(key));
        }
        args.putString("table_name", tableName);
        args.putString("district_id", districtIds);
        args.putString("name", districtName);
        StatisticObjectListFragment fragment = new StatisticObjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The toolbar title is the district name stored under "name" by getFragment.
        ToolBarUtil.showTitleBar(requireActivity(), getArguments().getString("name"));
        binding = FragmentStatisticObjectListBinding.inflate(inflater, container, false);

        binding.footer.savePdf.setOnClickListener(v -> saveListToPDF());
        binding.footer.showOnMap.setOnClickListener((view) -> clickShowOnMap());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(), linearLayoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);

        // The presenter is already injected by the time the view is created, so the adapter
        // receives a live instance.
        adapter = new MyAdapter<>(R.layout.list_item_statistic_object, presenter);
        binding.list.setAdapter(adapter);
        listener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // A hidden loading spinner means no page request is pending, which prevents
                // duplicate loads while scrolling. The offset is the current item count: after two
                // full pages it requests from 100.
                if (binding.footer.loadingProgress.getVisibility() == View.GONE) {
                    presenter.loadObjects(adapter.getItemCount());
                }
            }
        };
        binding.list.addOnScrollListener(listener);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This search type is set only while the screen is resumed; onPause puts the default back.
        Util.setSearchType(preferences, 14);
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
        // The binding is released with the view. View callbacks that use binding must only arrive
        // while the view exists.
        binding = null;
    }

    private void clickShowOnMap() {
        presenter.loadTableStyle();
    }

    private void saveListToPDF() {
        String tableName = getArguments().getString("table_name");
        String districtName = getArguments().getString("name");
        presenter.loadAllDataForPrint(tableName, districtName);
    }

    @Override
    public void setRecordsCount(Integer count) {
        binding.footer.fullSize.setText(String.valueOf(count));
    }

    @Override
    public void setObjectList(List<Record> list, boolean needClear) {
        // A refresh empties the list and re-enables paging that an earlier short page may have
        // switched off.
        if (needClear) {
            if (adapter.getItemCount() > 0)
                adapter.clear();
            listener.setEnabled(true);
        }
        adapter.addAll(list);
        binding.footer.currentSize.setText(String.valueOf(adapter.getItemCount()));
        // 50 is treated as the full page size. A page of, say, 23 rows means the end was reached,
        // so no more loads are triggered until a refresh with needClear.
        if (list.size() != 50) listener.setEnabled(false);
    }

    @Override
    public void showObjectInfo(int fid, String name) {
        ObjectViewFragment fragment = ObjectViewFragment.newInstance(fid, name);
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }

    @Override
    public void showOnMap(int fId, String table_id) {
        MainActivity activity = (MainActivity) getActivity();
        // Each level is null-checked, so the objects are added to the map only when the activity,
        // its map tools fragment and its custom layers presenter all exist. The fragment is
        // removed in every case.
        if (activity != null) {
            if (activity.mapToolsFragment != null) {
                if (activity.mapToolsFragment.customLayersPresenter != null) {
                    activity.mapToolsFragment.customLayersPresenter.addStatisticObjects(fId, table_id);
                    activity.syncLegendNavigation();
                }
            }
        }

        // Removing this fragment in a back-stack transaction reveals the map; pressing back
        // restores the list, as the toast hint says.
        getParentFragmentManager()
                .beginTransaction()
                .remove(StatisticObjectListFragment.this)
                .addToBackStack(null)
                .commit();
        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
    }


    @Override
    public void setProgressVisibility(boolean visible) {
        // The spinner and the current-size counter swap places. onLoadMore reads this spinner's
        // visibility to decide whether a request is in flight.
        binding.footer.loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.footer.currentSize.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSaveProgressVisibility(boolean visible) {
        binding.footer.saveProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The save button is hidden while saving, which keeps a second PDF request from starting.
        binding.footer.savePdf.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setShowProgressVisibility(boolean visible) {
        binding.footer.showProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The show-on-map button is hidden while its request runs, the same way as the save
        // button.
        binding.footer.showOnMap.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}

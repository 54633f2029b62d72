/*
 * Lists bus stops by name and opens a stop's details when one is tapped. The presenter supplies
 * stops through setBusStops and chooses what to open through onItemClick and showDetail. Search
 * type 9 is active only while the screen is resumed.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentBusStopsBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.BusStopsView;

import java.util.ArrayList;
import java.util.List;

public class BusStopsFragment extends MvpAppCompatFragment implements BusStopsView {

    @InjectPresenter
    BusStopsPresenter presenter;

    private FragmentBusStopsBinding binding;

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBusStopsBinding.inflate(inflater, container, false);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.bus_stops_list);

        // Only the row position is passed, so the presenter must look the stop up in the same
        // order in which setBusStops received it.
        binding.stopsList.setOnItemClickListener((parent, view, position, id) -> presenter.onItemClick(position));

        adapter = new ArrayAdapter<>(getContext(), R.layout.list_item_with_textview, new ArrayList<>());
        binding.stopsList.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the search type before readyToSearch, so any search started then runs with it;
        // onPause restores the default.
        Util.setSearchType(presenter.preferences, 9);

        presenter.readyToSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(presenter.preferences);
    }

    @Override
    public void setBusStops(List<Pair<String, String>> busStops) {
        // Only each pair's second value is shown, and list order is kept, so row i matches
        // busStops entry i.
        final List<String> stops = new ArrayList<>();

        for (Pair<String, String> pair : busStops) {
            stops.add(pair.second);
        }

        // Replaces rather than appends. An empty input list leaves the view empty.
        if (adapter.getCount() > 0) {
            adapter.clear();
        }

        adapter.addAll(stops);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(int id, String idObject) {
        ObjectViewFragment objectViewFragment = ObjectViewFragment.newInstance(id, idObject);

        // Uses the activity's fragment manager and pushes onto the "objectViewBackStack"
        // back-stack entry.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(),
                objectViewFragment,
                "objectViewBackStack");
    }

    @Override
    public void onDestroyView() {
        // getActivity can be null once detached, hence the check. A non-null host must be
        // MainActivity, or the cast throws ClassCastException.
        MainActivity activity = ((MainActivity) getActivity());
        if (activity != null) {
            UiUtil.setDrawersState(activity, true);
            activity.mapToolsFragment.updateTools();
        }
        binding = null;
        super.onDestroyView();
    }

}

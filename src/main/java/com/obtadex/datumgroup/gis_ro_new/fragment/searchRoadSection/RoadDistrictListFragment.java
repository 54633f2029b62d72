/*
 * Screen that lists road districts as plain strings. On resume it sets search type 7 and asks the
 * presenter to start a search. The presenter answers through the view methods: loading state, an
 * error text, or the district list, which replaces the adapter contents. Choosing a district leads
 * to showRoads, which swaps in a RoadListFragment for that district name. On pause the search type
 * goes back to the default.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentRoadDistrictsBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView;

import java.util.List;

public class RoadDistrictListFragment extends KilometerFragment implements RoadDistrictListView {

    private MyAdapter<String, RoadDistrictListPresenter> adapter;
    private FragmentRoadDistrictsBinding binding;

    @InjectPresenter
    RoadDistrictListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects preferences before super.onCreate, so the field is set before the base class's
        // create logic runs.
        MyApp.getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.search_road_section);
        binding = FragmentRoadDistrictsBinding.inflate(inflater, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        // The presenter is passed as the adapter's handler, so item events reach it.
        adapter = new MyAdapter<>(R.layout.list_item_roads_district, presenter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(itemDecoration);
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value 7 holds only while this screen is visible; onPause restores the default.
        Util.setSearchType(preferences, 7);
        // Runs after super.onResume has already cleared the kilometer folder and legend item.
        presenter.readyToSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(preferences);
    }

    @Override
    public void addRoadDistrict(List<String> data) {
        // Replaces rather than appends. An empty adapter skips clear, and an empty data list
        // leaves it empty.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }
        adapter.addAll(data);
    }


    @Override
    public void showError(String message) {
        // Makes the error text visible and sets it; nothing in this class hides it again.
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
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
    public void showRoads(String districtName) {
        // The district name travels as a fragment argument, which the road list presenter is built
        // from.
        final RoadListFragment fragment = RoadListFragment.newInstance(districtName);
        NavigationUtil.replaceFragment(requireFragmentManager(), fragment);
    }
}

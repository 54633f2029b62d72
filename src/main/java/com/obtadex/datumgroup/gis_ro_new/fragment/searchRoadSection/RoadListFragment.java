/*
 * Screen that shows the roads of one district, each expandable to its kilometer points. The
 * district name comes from arguments set by newInstance and is used to build the presenter. A
 * checkbox stored under "road_direction" picks which list the presenter offers:
 * reversRoadsWithKilometers when checked, roadsWithKilometers when not. Which parents are expanded
 * is saved into the presenter when the view is destroyed and restored by addRoads. Picking a
 * kilometer runs showOnMap, which adds the point to the map and removes this fragment onto the
 * back stack.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView.ExpandableRecycleAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentRoadListBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadPoint;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.RoadListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.osmdroid.util.BoundingBox;

public class RoadListFragment extends KilometerFragment implements RoadListView {

    @InjectPresenter
    RoadListPresenter roadListPresenter;

    private FragmentRoadListBinding binding;
    private ExpandableRecycleAdapter expandableRecycleAdapter;

    /**
     * The key "road_district_name" must match the one getPresenter reads.
     */
    public static RoadListFragment newInstance(String districtName) {
        Bundle args = new Bundle();
        args.putString("road_district_name", districtName);
        final RoadListFragment fragment = new RoadListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call builds a new RoadListPresenter, so showOnMap and check read repository and
     * preferences from a fresh instance, not from roadListPresenter.
     */
    @ProvidePresenter
    RoadListPresenter getPresenter() {
        if (getArguments() == null)
            throw new NullPointerException("Use method newInstance() to create instance!");
        else
            return new RoadListPresenter(getArguments().getString("road_district_name"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // preferences is injected before super.onCreate, as in the district list.
        MyApp.getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRoadListBinding.inflate(inflater, container, false);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.roads_list);
        binding.roadCheckBox.setOnClickListener(v -> check());
        // The default is true, so the first run starts checked and shows the rivers_direction
        // label.
        binding.roadCheckBox.setChecked(roadListPresenter.preferences.getBoolean("road_direction", true));
        if (binding.roadCheckBox.isChecked()) binding.roadCheckBox.setText(R.string.rivers_direction);
        else binding.roadCheckBox.setText(R.string.direct_direction);
        // Created only once per fragment instance and reused when the view is rebuilt; only the
        // binding and RecyclerView are new.
        if (expandableRecycleAdapter == null) {
            expandableRecycleAdapter = new ExpandableRecycleAdapter<>(new HashMap(),
                    roadListPresenter, R.layout.road_kilometers_list_parent_item, R.layout.road_kilometers_list_child_item,
                    new ExpandableRecycleAdapter.ExpandableScrollListener() {
                        @Override
                        public void scrollToPosition(int parentIndex, int childIndex) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
                            int last = linearLayoutManager.findLastVisibleItemPosition();
                            // Scrolls only when the parent index is not past the child index and
                            // the parent sits at or below the last visible row. For example, with
                            // last visible row 10, parent 12 and child 14, it scrolls to position
                            // 12.
                            if (parentIndex <= childIndex) {
                                if (parentIndex >= last) binding.list.scrollToPosition(last + 2);
                            }
                        }

                    });
        }
        // A fresh RecyclerView comes with each inflate, so the divider is added once per view.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        binding.list.addItemDecoration(itemDecoration);
        binding.list.setAdapter(expandableRecycleAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value 8 holds while this screen is visible; onPause resets it.
        Util.setSearchType(preferences, 8);
        roadListPresenter.readyToSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(preferences);
    }

    @Override
    public void addRoads(HashMap<String, List<RoadKilometer>> data) {
        // Replaces the whole map of road name to kilometers before expand states are applied.
        expandableRecycleAdapter.clear();
        expandableRecycleAdapter.add(data);
        // Saved expand states are restored when present; a null or empty list is replaced by a new
        // empty one, so later code can rely on it being non-null.
        if (roadListPresenter.isExpandParentViews != null && !roadListPresenter.isExpandParentViews.isEmpty()) {
            expandableRecycleAdapter.resumeAdapter(roadListPresenter.isExpandParentViews);
        } else {
            roadListPresenter.isExpandParentViews = new ArrayList<>();
        }
        expandableRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void onDestroyView() {
        // Copies the expand states into the presenter before the view goes, so addRoads can reopen
        // the same parents when the view comes back.
        roadListPresenter.isExpandParentViews = new ArrayList<>(expandableRecycleAdapter.getIsExpandList());
        super.onDestroyView();
        binding.roadCheckBox.setOnClickListener(null);
        // binding stays null until the next onCreateView.
        binding = null;

    }

    @Override
    public void showLoading() {
        // The direction checkbox is hidden while loading, so it cannot be toggled mid-load.
        binding.roadCheckBox.setVisibility(View.GONE);
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.roadCheckBox.setVisibility(View.VISIBLE);
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showOnMap(RoadKilometer kilometer) {
        // Adds the KILOMETER folder to the legend, then syncs the legend navigation so the new
        // entry shows.
        getPresenter().repository.layersManager.addToLegend(MapToolsFragment.FolderType.KILOMETER);
        ((MainActivity) getActivity()).syncLegendNavigation();
        MainActivity activity = (MainActivity) getActivity();
        RoadPoint geom = kilometer.getGeom();
        // Index 0 is taken as x and index 1 as y; both must be Double.
        Coordinate coordinate = new Coordinate(((Double) geom.getCoordinates().get(0)), ((Double) geom.getCoordinates().get(1)));
        Geometry geometry = new GeometryFactory().createPoint(coordinate);
        Envelope envelopeInternal = geometry.getEnvelopeInternal();
        // For a single point, min and max are equal on each axis, so the box has zero size at that
        // point.
        BoundingBox boxFromGeometry = new BoundingBox(envelopeInternal.getMinY(),
                envelopeInternal.getMinX(),
                envelopeInternal.getMaxY(),
                envelopeInternal.getMaxX());
        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
        // The kilometer's identifier, the point and its box go to the custom layers presenter's
        // view state.
        activity.mapToolsFragment.customLayersPresenter.getViewState().addStareObject(
                kilometer.getIdentificator_id(), geometry, boxFromGeometry, null, false);
        // Removing this fragment through a back-stack transaction lets back bring the list back,
        // which the toast tells the user.
        getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
    }

    private void check() {
        Log.i("road", "check: ");
        // Saves the new checkbox state so onCreateView restores it next time.
        getPresenter().preferences.edit().putBoolean("road_direction", binding.roadCheckBox.isChecked()).apply();
        // Clearing the saved expand states makes addRoads start with a new empty list instead of
        // reapplying states from the other direction.
        roadListPresenter.isExpandParentViews = null;
        if (binding.roadCheckBox.isChecked()) {
            binding.roadCheckBox.setText(getString(R.string.rivers_direction));
            // Checked shows the reversed list, matching the rivers_direction label.
            addRoads(roadListPresenter.reversRoadsWithKilometers);
        } else {
            binding.roadCheckBox.setText(getString(R.string.direct_direction));
            addRoads(roadListPresenter.roadsWithKilometers);
        }
    }
}

/*
 * Shows a card for one object of a table, picked by the table id and object key in the fragment's
 * arguments. The presenter is built with those ids and the map's custom-layers presenter, then
 * calls back setInfoData, setStatsData, setRelationsData and setChartsTables. Each callback builds
 * a child fragment only when it has data. showData then gathers them, plus a route tab when the
 * map holds a road for this object, into a tabbed pager. The geometry kept by setInfoData feeds
 * the three "show on map" actions; each removes this card on a back-stack transaction and hands
 * the geometry to the map. close pops the back stack, either one entry or down to a named entry.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.ViewPagerAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectViewBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFirstStepFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.ChartsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.InfoFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.RelationsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import org.osmdroid.bonuspack.routing.Road;

public class ObjectViewFragment extends MvpAppCompatFragment implements ObjectView {

    /**
     * Both ids are read from the arguments in onCreate and passed to the presenter and to the
     * child fragments.
     */
    private String objectId;
    private int tableId;

    /**
     * With no back-stack name, close pops only one entry.
     */
    public static ObjectViewFragment newInstance(int tableId, String objectId) {
        return newInstance(tableId, objectId, null);
    }

    /**
     * replaceTo names a back-stack entry; close later pops down to it, inclusive.
     */
    public static ObjectViewFragment newInstance(int tableId, String objectId, String replaceTo) {
        Bundle args = createObjectBundle(tableId, objectId, replaceTo);
        ObjectViewFragment fragment = new ObjectViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keys "table_id", "object_id" and "backStack" are read back by onCreate and close.
     * "backStack" is left out when null, so close then reads null and pops a single entry.
     */
    private static Bundle createObjectBundle(int tableId, String objectId, String replaceTo) {
        Bundle args = new Bundle();
        args.putInt("table_id", tableId);
        args.putString("object_id", objectId);
        if (replaceTo != null) args.putString("backStack", replaceTo);
        return args;
    }

    /**
     * Called by the MVP library through the binder. It reuses the map tools' layers presenter so
     * that route layers reach the visible map. It builds a fresh CustomLayersPresenter when there
     * is no activity or the activity's mapToolsFragment is not set.
     */
    @ProvidePresenter
    ObjectViewPresenter getPresenter() {
        CustomLayersPresenter layersPresenter;
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null) {
            layersPresenter = activity.mapToolsFragment.customLayersPresenter;
        } else {
            layersPresenter = new CustomLayersPresenter();
        }
        return new ObjectViewPresenter(tableId, objectId, layersPresenter);
    }

    @InjectPresenter
    ObjectViewPresenter presenter;

    /**
     * Filled through the NetComponent inject call in the constructor; showData reads it to check
     * authorization.
     */
    @Inject
    SharedPreferences preferences;

    /**
     * The child fragments stay null until the matching callback receives a non-empty list;
     * stareListFragment is set only in showData when a road exists.
     */
    public StatsFragment statesFragment;
    public InfoFragment infoFragment;
    public RelationsFragment relationFragment;
    public ChartsFragment chartsFragment;
    public Fragment stareListFragment;

    public FragmentObjectViewBinding binding;

    /**
     * Geometry string from the info data; it stays null until setInfoData runs, and the map
     * actions pass it as is.
     */
    private String geom;

    public ObjectViewFragment() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ids must be set before super.onCreate, because the MVP base class creates the
        // presenter there and getPresenter reads them.
        if (getArguments() != null) {
            objectId = getArguments().getString("object_id");
            tableId = getArguments().getInt("table_id");
        } else
            throw new IllegalArgumentException("ObjectViewFragment required arguments");

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentObjectViewBinding.inflate(inflater, container, false);
        // The toolbar close button runs close, which may pop several entries when a back-stack
        // name was given.
        ToolBarUtil.setOnCloseClickListener(requireActivity(), this::close);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view is not retained; the view methods below
        // dereference binding.
        binding = null;
    }

    /**
     * The removal is added to the back stack, so pressing Back brings the card over the map again;
     * the toast says so.
     */
    public void showOnMap() {
        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
        getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
        presenter.showOnMap(geom, false);
    }

    public void showAreaResponsibility(){
        getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
        presenter.showAreaResponsibility(geom);
        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
    }

    /**
     * Draws the route layer on the map tools fragment under this object's key, then zooms to level
     * 12.
     */
    public void showRouteOnMap() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            MapToolsFragment fragment = activity.mapToolsFragment;
            getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
            fragment.customLayersPresenter.addStareWay(objectId, geom);
            fragment.getMapController().zoomTo(12.0);
            Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void setStatsData(List<ObjectStates.Stat> statListModel) {
        // An empty list leaves statesFragment untouched, so no stats tab is offered.
        if (statListModel.size() > 0) {
            statesFragment = StatsFragment.newInstance(statListModel, tableId, objectId);
        }
    }

    /**
     * The tableId and objectId parameters shadow the fields; the geometry is kept for the map
     * actions, and the toolbar shows the object's title.
     */
    @Override
    public void setInfoData(InfoData infoModel, int tableId, String objectId) {
        geom = infoModel.getGeom();
        infoFragment = InfoFragment.newInstance(infoModel, tableId, objectId);

        ToolBarUtil.showTitleBar(requireActivity(), infoModel.getTitle());
    }

    @Override
    public void setRelationsData(List<RelatedTable> relatedTableList) {
        if (relatedTableList.size() > 0)
            relationFragment = RelationsFragment.newInstance(relatedTableList);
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
    public void showError(String error) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    @Override
    public void setChartsTables(List<TableChartsModel> chartsTables) {
        if (chartsTables.size() > 0)
            chartsFragment = ChartsFragment.newInstance(objectId, chartsTables);
    }

    /**
     * Builds a new adapter on each call. Fragments are passed in a fixed order: info, stats,
     * relations, charts, route.
     */
    @Override
    public void showData() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null) {
            // The road is looked up by this object's key; a match adds a RoadFragment tab.
            Road road = activity.mapToolsFragment.customLayersPresenter.getRoad(objectId);
            if (road != null) {
                stareListFragment = RoadFragment.newInstance(road, true);
            }
        }

        adapter.addFragment(infoFragment, "");
        adapter.addFragment(statesFragment, "");
        adapter.addFragment(relationFragment, "");
        adapter.addFragment(chartsFragment, "");
        adapter.addFragment(stareListFragment, "");
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);

        // Fixed mode with fill gravity splits the width evenly among the tabs.
        binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);

        // Set when any tab besides info exists, e.g. info plus stats gives two tabs, the second
        // sets the flag, and the object bar appears; with info alone the bar stays hidden.
        boolean isTabsAddable = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getItem(i);
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                if (fragment instanceof InfoFragment) {
                    tab.setIcon(R.drawable.info);
                } else {
                    if (fragment instanceof StatsFragment)
                        tab.setIcon(R.drawable.ic_stats);
                    else if (fragment instanceof RelationsFragment)
                        tab.setIcon(R.drawable.ic_link);
                    else if (fragment instanceof ChartsFragment)
                        tab.setIcon(R.drawable.ic_charts);
                    else
                        tab.setIcon(R.drawable.ic_routelist_b);

                    isTabsAddable = true;
                }
            }
        }

        if (isTabsAddable) {
            showObjectBar();
        }

        // The cartogram button appears only for the district, region and municipal-district tables
        // known to the presenter's repository, and only for an authorized user; it opens the first
        // cartogram step under the tag "6".
        if (tableId == presenter.repository.districtTableId || tableId == presenter.repository.regionId || tableId == presenter.repository.munDistrictsId) {
            if (PrefsUtil.isAuthorized(preferences)) {
                binding.cartogramFromObject.setVisibility(View.VISIBLE);
                binding.cartogramFromObject.setOnClickListener(v -> {
                    if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(),
                                new CartogramFirstStepFragment(), String.valueOf(6), null);
                    }
                });
            }
        }
    }

    /**
     * Opens a new card for the related feature's table and key in place of this one, with no
     * back-stack name.
     */
    @Override
    public void showRelatedObject(ObjectPreview objectPreview) {
        ObjectViewFragment fragment = ObjectViewFragment.newInstance(objectPreview.feature.getTable(), objectPreview.feature.getPk());
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null){
            NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
        }
    }

    private void showObjectBar() {
        binding.objectBar.setVisibility(View.VISIBLE);
    }

    /**
     * Without a name, one entry is popped; with a name, POP_BACK_STACK_INCLUSIVE removes that
     * entry and everything above it.
     */
    private void close() {
        String backStackId = getArguments() != null ? getArguments().getString("backStack") : null;
        if (backStackId == null) getParentFragmentManager().popBackStack();
        else getParentFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}

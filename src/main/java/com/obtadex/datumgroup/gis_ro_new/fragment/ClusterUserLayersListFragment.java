/*
 * Lists user layers as (id, title) pairs and opens the chosen layer on the map. newInstance stores
 * the ids and titles as two parallel string lists. The presenter provider zips them into pairs,
 * parsing each id as an integer, and hands them to the presenter. The presenter then calls
 * addLayers, showError, showLoading and openLayer. When an empty list is delivered, the fragment
 * pops itself off the back stack.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentClusterNewsListBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterUserLayersListView;

import java.util.ArrayList;
import java.util.List;

public class ClusterUserLayersListFragment extends MvpAppCompatFragment implements ClusterUserLayersListView {
    /**
     * Recreated with each view; its items mirror the last list passed to addLayers.
     */
    private MyAdapter<Pair<Integer,String>, ClusterUserLayersListPresenter> adapter;
    @InjectPresenter
    ClusterUserLayersListPresenter presenter;
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView.
     */
    private FragmentClusterNewsListBinding binding;

    private static final String ARG_LAYER_IDS = "layer_ids";
    private static final String ARG_LAYER_TITLES = "layer_titles";

    /**
     * Pairs the lists by index: ids ["12","7"] with titles ["Roads","Parks"] give (12,"Roads") and
     * (7,"Parks"). The loop is bounded by the id count, so extra titles are ignored, while too few
     * titles throw IndexOutOfBoundsException. A non-numeric id throws NumberFormatException.
     */
    @ProvidePresenter
    public ClusterUserLayersListPresenter getClusterUserLayersListPresenter(){
        List<String> layerIds = getArguments().getStringArrayList(ARG_LAYER_IDS);
        List<String> layerTitles = getArguments().getStringArrayList(ARG_LAYER_TITLES);

        List<Pair<Integer,String>> layerItems = new ArrayList<>();

        for (int i = 0; i < layerIds.size(); i++) {
            layerItems.add(new Pair<>(Integer.valueOf(layerIds.get(i)), layerTitles.get(i)));
        }

        return new ClusterUserLayersListPresenter(layerItems);
    }

    /**
     * The two lists must be parallel and index-aligned, because the presenter provider pairs entry
     * i of one with entry i of the other.
     */
    public static ClusterUserLayersListFragment newInstance(ArrayList<String> layerIds, ArrayList<String> layerTitles) {
        ClusterUserLayersListFragment fragment = new ClusterUserLayersListFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_LAYER_IDS, layerIds);
        args.putStringArrayList(ARG_LAYER_TITLES, layerTitles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cluster_user_layers_list);
        binding = FragmentClusterNewsListBinding.inflate(inflater,container,false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        // The presenter is handed to the adapter so row clicks can reach it and end in openLayer.
        adapter = new MyAdapter<>(R.layout.list_item_cluster_user_layer_list, presenter);

        RecyclerView.ItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);

        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void addLayers(List<Pair<Integer, String>> layers) {
        // Clears before adding so each delivery replaces the rows; the notifyDataSetChanged that
        // follows redraws all rows at once.
        adapter.clear();
        for (Pair<Integer, String> layer : layers) {
            adapter.add(layer);
        }
        adapter.notifyDataSetChanged();

        // An empty result closes this screen, leaving no empty list on display.
        if(layers.size() == 0) {
            Util.popBackStack(getParentFragmentManager());
        }
    }

    @Override
    public void showError(String error) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    @Override
    public void showLoading(Boolean show) {
        // show is unboxed, so it must not be null.
        binding.loadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openLayer(Integer id) {
        // Assumes a MainActivity host and an attached fragment; getActivity returns null once the
        // fragment is detached.
        MainActivity activity = (MainActivity) getActivity();
        // Opening the layer is delegated to the map tools fragment's custom layers presenter.
        activity.mapToolsFragment.customLayersPresenter.showUserLayer(id);
    }
}

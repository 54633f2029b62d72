/*
 * Shows a vertical, divider-separated list of location properties passed in through the fragment's
 * arguments. newInstance packs the list into a Bundle under one key. onCreateView sets the toolbar
 * title, builds the RecyclerView with a fresh adapter that has no presenter, and fills it from
 * that Bundle. The list is read again on every view creation, so a recreated view refills its new
 * adapter from the same arguments.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.model.rest.LocationProperties;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;

import java.util.ArrayList;

public class ClusterPlacesListFragment extends MvpAppCompatFragment {

    /**
     * Replaced with a new instance on each onCreateView, so it only refers to the adapter of the
     * current view.
     */
    private MyAdapter adapter;
    private static final String ARG_PLACES_INFO = "places_info";

    /**
     * Storing the list in the arguments Bundle lets it survive fragment recreation;
     * putParcelableArrayList requires LocationProperties to be Parcelable.
     */
    public static ClusterPlacesListFragment newInstance(ArrayList<LocationProperties> locationInfo) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PLACES_INFO, locationInfo);
        ClusterPlacesListFragment fragment = new ClusterPlacesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cluster_events_list, container, false);

        ToolBarUtil.showTitleBar(requireActivity(), R.string.cluster_places_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // No presenter is given, so rows in this list have no presenter to forward item events to.
        adapter = new MyAdapter<>(R.layout.list_item_event_place, null);

        RecyclerView.ItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);

        Bundle args = getArguments();
        // Arguments are null only when the fragment was built without newInstance; the list then
        // stays empty.
        if (args != null) {
            ArrayList<LocationProperties> locationInfo = args.getParcelableArrayList(ARG_PLACES_INFO);
            adapter.addAll(locationInfo);
        }

        return v;
    }
}

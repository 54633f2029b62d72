/*
 * Lists string pairs for one table, served by a presenter built from the fragment's "attrs" list
 * and "table_id" arguments. The presenter binder calls getClusterTablesListPresenter, which reads
 * those arguments, so the fragment must be created through newInstance before a presenter is
 * requested. onCreateView runs dependency injection, inflates a view binding and wires an adapter
 * that forwards row events to the presenter. The presenter then drives the screen through
 * addObjects, showError, showLoading, hideLoading and openObject. openObject swaps in an object
 * detail fragment through the map tools fragment held by the host activity.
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
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentClusterTableListBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView;

import java.util.ArrayList;
import java.util.List;

public class ClusterTablesListFragment extends MvpAppCompatFragment
        implements ClusterTablesListView {
    /**
     * Rebuilt on each onCreateView; it holds the rows for the current view only.
     */
    public MyAdapter<Pair<String, String>, ClusterTablesListPresenter> adapter;
    /**
     * Package-visible so the presenter binder can assign it directly.
     */
    @InjectPresenter
    ClusterTablesListPresenter clusterTablesListPresenter;
    /**
     * Non-null only between onCreateView and onDestroyView; any view callback arriving outside
     * that window would dereference null.
     */
    private FragmentClusterTableListBinding binding;

    @ProvidePresenter
    public ClusterTablesListPresenter getClusterTablesListPresenter(){
        // Throws NullPointerException when the fragment has no arguments; a missing "table_id"
        // reads as 0.
        return new ClusterTablesListPresenter( getArguments().getStringArrayList("attrs"), getArguments().getInt("table_id") );
    }

    /**
     * The "attrs" and "table_id" keys must match the reads in getClusterTablesListPresenter.
     */
    public static ClusterTablesListFragment newInstance(ArrayList<String> attr, int table_id) {
        Bundle args = new Bundle();
        args.putStringArrayList("attrs", attr);
        args.putInt("table_id", table_id);
        ClusterTablesListFragment fragment = new ClusterTablesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApp.getNetComponent().inject(this);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cluster_tables_list);
        binding = FragmentClusterTableListBinding.inflate(inflater, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        // The presenter is passed to the adapter so that row layouts can call back into it; it is
        // already bound by this point because presenter binding happens during onCreate.
        adapter = new MyAdapter<>(R.layout.list_item_cluster_table_list, clusterTablesListPresenter);

        RecyclerView.ItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);

        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy so the fragment does not hold views after they are
        // destroyed.
        binding = null;
    }


    @Override
    public void addObjects(List<Pair<String, String>> objects) {
        // Clearing first makes each delivery replace the rows instead of appending to them; for
        // example, 3 existing rows followed by a delivery of 2 objects leaves 2 rows.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }

        for (Pair<String, String> object : objects) {
            adapter.add(object);
        }
    }

    @Override
    public void showError(String error) {
        // Nothing in this class hides the message again once it has been shown.
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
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
    public void openObject(String name, Integer id) {
        // The same "objectViewBackStack" name is given to the new fragment and used for the
        // transaction, so the two stay consistent.
        ObjectViewFragment fragment = ObjectViewFragment.newInstance(id, name, "objectViewBackStack");
        // Assumes the host is MainActivity; the transaction goes through the map tools fragment's
        // parent manager, so the detail screen replaces content at that level.
        NavigationUtil.replaceFragment(((MainActivity) getActivity()).mapToolsFragment.getParentFragmentManager(), fragment, "objectViewBackStack");
    }
}

/*
 * Lists the news items of one map cluster and opens the selected one. newInstance stores the ids
 * under "news", and the provider method builds the presenter from them. onCreateView injects
 * dependencies and builds the list with an adapter backed by the presenter. The presenter delivers
 * rows through addNews, which replaces the list and then calls readyToSearch. Taps reach openNews,
 * which passes the id to the map tools fragment's custom-layers presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentClusterNewsListBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterNewsListView;

import java.util.ArrayList;
import java.util.List;

public class ClusterNewsListFragment extends MvpAppCompatFragment implements ClusterNewsListView {
    @InjectPresenter
    ClusterNewsListPresenter clusterNewsListPresenter;

    private FragmentClusterNewsListBinding binding;

    public MyAdapter<Pair<Integer, String>, ClusterNewsListPresenter> adapter;

    @ProvidePresenter
    public ClusterNewsListPresenter getClusterNewsListPresenter() {
        final Bundle arguments = getArguments();
        // getArguments() is used directly, so the fragment must be made through newInstance or
        // given arguments by the caller. A missing "news" key yields null.
        return new ClusterNewsListPresenter(arguments.getStringArrayList("news"));
    }

    public static ClusterNewsListFragment newInstance(ArrayList<String> news) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("news", news);
        ClusterNewsListFragment fragment = new ClusterNewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dependencies are injected before any views are built.
        MyApp.getNetComponent().inject(this);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cluster_news_list);
        binding = FragmentClusterNewsListBinding.inflate(inflater, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        // The adapter holds Pair rows and gets the presenter as its second argument.
        adapter = new MyAdapter<>(R.layout.list_item_cluster_news_list, clusterNewsListPresenter);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(itemDecor);
        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets search type 15 while visible. Unlike the events list, readyToSearch is not called
        // here; addNews calls it.
        Util.setSearchType(clusterNewsListPresenter.preferences, 15);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the default search type after super.onPause, so it does not stay at 15 while
        // another screen is showing.
        Util.setSearchTypeToDefault(clusterNewsListPresenter.preferences);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void addNews(List<Pair<Integer, String>> list) {
        // Clearing first makes each delivery replace the rows, so repeated results do not pile up.
        if (adapter.getItemCount() > 0)
            adapter.clear();
        adapter.addAll(list);
        // The presenter is told it is ready each time a list has been shown, not on resume.
        clusterNewsListPresenter.readyToSearch();
    }

    @Override
    public void showError(String message) {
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

    /**
     * Assumes the host is MainActivity and the fragment is still attached, since the activity is
     * cast and used directly. The id is sent as its string form, for example 7 becomes "7".
     */
    @Override
    public void openNews(Integer id) {
        ((MainActivity)getActivity()).mapToolsFragment.customLayersPresenter.showNews(id.toString());
    }


}

/*
 * Lists search results for a word taken from the fragment arguments, loading more pages as the
 * user scrolls. The presenter is built from that word and drives the fragment through the
 * ObjectsSearchView callbacks. It is also handed to the adapter so row actions reach it, and
 * showObject then swaps in the object card. Each page is appended, and the footer shows loaded
 * rows against the total the presenter reports.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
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
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentSearchListBinding;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView;

public class ObjectsSearchFragment extends MvpAppCompatFragment implements ObjectsSearchView {
    private static final String ARG_SEARCH_WORD = "search_word";
    @InjectPresenter
    ObjectsSearchPresenter presenter;
    private FragmentSearchListBinding binding;
    private MyAdapter<ObjectsSearch.Result, ObjectsSearchPresenter> adapter;

    @ProvidePresenter
    ObjectsSearchPresenter getPresenter() {
        // Requires arguments holding ARG_SEARCH_WORD; if the fragment has no arguments,
        // getArguments() returns null and this call throws.
        return new ObjectsSearchPresenter(getArguments().getString(ARG_SEARCH_WORD));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.search_result);
        binding = FragmentSearchListBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        // Rows use the list_item_objects_search layout, and the presenter is passed so each row
        // can call back into it.
        adapter = new MyAdapter<>(R.layout.list_item_objects_search, presenter);
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The current row count is the offset for the next page: with 20 rows loaded, the
                // presenter is asked for results starting at 20.
                presenter.getSearchResult(adapter.getItemCount());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setSearchResult(ObjectsSearch objectsSearch) {
        // Appends rather than replaces, so pages accumulate; the footer count is read after the
        // add so it includes the new page.
        adapter.addAll(objectsSearch.getResults());
        binding.footer.currentSize.setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void setFullSize(int fullSize) {
        binding.footer.fullSize.setText(String.valueOf(fullSize));
    }

    @Override
    public void showLoading() {
        // The row count and the progress indicator share the footer, so one is hidden while the
        // other shows.
        binding.footer.currentSize.setVisibility(View.GONE);
        binding.footer.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.footer.currentSize.setVisibility(View.VISIBLE);
        binding.footer.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showObject(ObjectsSearch.Result object) {
        ObjectViewFragment fragment = ObjectViewFragment.newInstance(object.getTable(), object.getId());
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }

    @Override
    public void showError(String message) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void onDestroyView() {
        // The drawers and map tools of the main activity are restored before
        // super.onDestroyView(). The binding is cleared afterwards so no view reference outlives
        // the fragment's view.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.updateNavigationDrawer();
            UiUtil.setDrawersState(activity,true);
            activity.mapToolsFragment.updateTools();
        }
        super.onDestroyView();
        binding = null;
    }
}

/*
 * Shows a paged list of object previews for one table, which is passed in as the "table" argument.
 * When the list is scrolled near its end, the presenter is asked for the next page starting at the
 * current item count. add appends that page and stops paging once a page is not exactly 50 items
 * long. addSearchResults can restart the list for a new search. While the fragment is resumed, the
 * stored search type is the subclass's value, and onPause resets it to the default. Subclasses
 * supply the presenter, the row layout and the search type.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectListBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.BaseLayerFragment;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView;

import java.util.List;

abstract public class BaseObjectListFragment extends BaseLayerFragment implements ObjectListView {

    @InjectPresenter
    public BaseObjectListPresenter presenter;

    private FragmentObjectListBinding binding;
    private MyAdapter<ObjectPreview, BaseObjectListPresenter> adapter;
    private EndlessRecyclerOnScrollListener listener;

    protected TableSimpleModel getParcelableTable() {
        // getArguments returns null if the fragment was created without arguments, and then this
        // throws NullPointerException.
        return getArguments().getParcelable("table");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentObjectListBinding.inflate(inflater, container, false);

        TableSimpleModel table = getArguments().getParcelable("table");
        // The table must be present, because its label becomes the toolbar title.
        ToolBarUtil.showTitleBar(requireActivity(), table.getLabel());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);

        adapter = new MyAdapter<>(getItemLayoutId(), presenter);

        binding.list.setAdapter(adapter);

        listener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The offset is the number of items already shown. After two full pages of 50, the
                // next request starts at 100.
                presenter.loadObjects(adapter.getItemCount());
            }
        };

        binding.list.addOnScrollListener(listener);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting on pause keeps this list's search type from staying in preferences after the
        // user leaves the screen.
        Util.setSearchTypeToDefault(presenter.preferences);
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.setSearchType(presenter.preferences, getSearchType());
        // readyToSearch runs after the search type is stored, so the presenter sees this list's
        // type.
        presenter.readyToSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    protected abstract int getSearchType();

    @Override
    public void add(List<ObjectPreview> list, boolean readyToShowOnMap) {
        adapter.addAll(list, readyToShowOnMap);
        // The footer shows the running total after each page, for example 50, then 100.
        binding.footer.currentSize.setText(String.valueOf(adapter.getItemCount()));

        // A page shorter than 50 items means there is nothing more to load
        if (list.size() != 50) {
            listener.setEnabled(false);
        }
    }

    @ProvidePresenter
    public abstract BaseObjectListPresenter getObjectListPresenter();

    @Override
    public void showObject(ObjectPreview objectPreview) {
        // The table id is a boxed number, so intValue converts it to the int that newInstance
        // takes.
        ObjectViewFragment objectViewFragment = ObjectViewFragment.newInstance(objectPreview.feature.getTable().intValue(),
                objectPreview.feature.getPk());
        NavigationUtil.replaceFragment(getParentFragmentManager(), objectViewFragment);
    }

    @Override
    public void addSearchResults(List<ObjectPreview> list, boolean readyToShowOnMap) {
        // When the flag is true, the results start a fresh list. Old items are cleared and paging
        // is turned back on, since a short earlier page may have turned it off.
        if (readyToShowOnMap) {
            if (adapter.getItemCount() > 0) {
                adapter.clear();
            }

            listener.setEnabled(true);
        }

        // The adapter is always given false here, whatever the caller passed. A short result page
        // turns paging off again inside add.
        add(list, false);
    }

    @Override
    public void setFullSize(int fullSize) {
        binding.footer.fullSize.setText(String.valueOf(fullSize));
    }

    @Override
    public void showLoading() {
        // The spinner takes the place of the count while loading, and hideLoading swaps them back.
        binding.footer.currentSize.setVisibility(View.GONE);
        binding.footer.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.footer.currentSize.setVisibility(View.VISIBLE);
        binding.footer.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    protected abstract int getItemLayoutId();
}

/*
 * Shows a grid of layer groups and sends the user on from it. SharedPreferences is injected by
 * Dagger in the constructor, and the MVP library injects the presenter. The presenter drives the
 * screen through GroupTabsView. addGroups fills the adapter, showList opens the subclass's
 * table-list fragment with a group's name and tables, and showUserLayers opens the user layers
 * screen. Subclasses choose the item layout, how the RecyclerView is laid out, and which fragment
 * lists a group's tables.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentLayersBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersGroupFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.BaseLayerFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.GroupTabsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseGroupTabsFragment extends BaseLayerFragment implements GroupTabsView {

    private FragmentLayersBinding binding;
    @Inject
    SharedPreferences preferences;
    @InjectPresenter
    BaseGroupTabsPresenter presenter;

    private MyAdapter<Group, BaseGroupTabsPresenter> rvAdapter;

    @ProvidePresenter
    public abstract BaseGroupTabsPresenter providePresenter();

    public BaseGroupTabsFragment() {
        // Injection runs in the constructor, so preferences is set before any callback such as
        // addGroups reads it.
        MyApp.getNetComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLayersBinding.inflate(inflater, container, false);

        ToolBarUtil.showTitleBar(requireActivity(), R.string.thematic_layers);

        // The adapter holds the presenter it is given here, so the presenter must already be bound
        // or the adapter keeps null.
        rvAdapter = new MyAdapter<>(getItemViewId(), presenter);

        binding.grid.setAdapter(rvAdapter);

        // Runs after setAdapter, so subclasses set up the layout manager and decorations on a list
        // that already has its adapter.
        setupRv(binding.grid);

        return binding.getRoot();
    }

    protected abstract void setupRv(RecyclerView recyclerView);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void addGroups(List<Group> groups) {
        MainActivity mainActivity = (MainActivity) getActivity();

        // The user layers group is only shown to authorized users
        if (!PrefsUtil.isAuthorized(preferences)) {
            // Removes through the iterator, which changes the caller's list in place. Calling
            // groups.remove inside a for-each would throw ConcurrentModificationException. Every
            // group with the user-layers id is dropped, not only the first.
            for (Iterator<Group> iterator = groups.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getId().equals(Constants.ID_USER_LAYERS)) {
                    iterator.remove();
                }
            }
        }

        // A second delivery replaces the earlier groups instead of appending to them.
        if (rvAdapter.getItemCount() > 0) {
            rvAdapter.clear();
        }
        for (Group group : groups) {
            rvAdapter.add(group);
        }
    }

    @Override
    public void showError(String error) {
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
    public void showList(String groupName, ArrayList<TableSimpleModel> tables) {
        Fragment fragment = getTableListFragment();
        Bundle bundle = new Bundle();
        // BaseTableListFragment reads these exact keys, group_list and group_name, in
        // onCreateView, so the two files must use the same keys.
        bundle.putParcelableArrayList("group_list", tables);
        bundle.putString("group_name", groupName);
        fragment.setArguments(bundle);

        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    protected abstract int getItemViewId();

    /**
     * The fragment returned here gets its arguments from showList, so it must read group_list and
     * group_name.
     */
    protected abstract Fragment getTableListFragment();

    @Override
    public void showUserLayers() {
        Fragment fragment = UserLayersGroupFragment.newInstance();
        NavigationUtil.replaceFragment(requireFragmentManager(), fragment);
    }
}

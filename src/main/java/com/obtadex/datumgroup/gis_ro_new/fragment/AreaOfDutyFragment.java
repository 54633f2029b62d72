/*
 * Lists names for a location given by latitude and longitude, and opens details for a chosen
 * entry. getFragment stores the coordinates, and providePresenter builds the presenter from them.
 * The presenter fills the list through setItems, drives the spinner and error label, and calls
 * showObjectInfo to replace this screen with an ObjectViewFragment. While the screen is resumed,
 * the search type in the presenter's preferences is set to 11; on pause it is reset to the
 * default.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentAreaOfDutyBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AreaOfDutyView;

import java.util.List;

public class AreaOfDutyFragment extends MvpAppCompatFragment implements AreaOfDutyView {

    /**
     * Builds the arguments that providePresenter reads back under the same "latitude" and
     * "longitude" keys.
     */
    public static Fragment getFragment(double latitude, double longitude) {
        Bundle argument = new Bundle();
        argument.putDouble("latitude", latitude);
        argument.putDouble("longitude", longitude);
        Fragment fragment = new AreaOfDutyFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @InjectPresenter
    AreaOfDutyPresenter presenter;

    @ProvidePresenter
    AreaOfDutyPresenter providePresenter() {
        // If a key is missing from the arguments, getDouble returns 0.0 for it.
        return new AreaOfDutyPresenter(
                getArguments().getDouble("latitude"),
                getArguments().getDouble("longitude"));
    }

    private MyAdapter<String, AreaOfDutyPresenter> adapter;
    private FragmentAreaOfDutyBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.social_objects);
        binding = FragmentAreaOfDutyBinding.inflate(inflater,container,false);
        initRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the changed search type lasts only while this screen is in the
        // foreground.
        Util.setSearchType(presenter.preferences, 11);
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(presenter.preferences);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; the view callbacks below need it and must arrive only while the
        // view exists.
        binding = null;
    }

    private void initRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(mLayoutManager);
        binding.list.setHasFixedSize(true);

        final DividerItemDecoration decoration = new DividerItemDecoration(binding.list.getContext(), mLayoutManager.getOrientation());
        binding.list.addItemDecoration(decoration);
        // The adapter gets the presenter so that row taps can reach it and lead to showObjectInfo.
        adapter = new MyAdapter<>(R.layout.list_item_area_of_duty, presenter);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void setItems(List<String> names) {
        // Each call replaces the list: rows from earlier calls are cleared before the new names
        // are added.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }

        adapter.addAll(names);
        // The presenter is told only after the adapter holds the new rows.
        presenter.readyToSearch();
    }

    @Override
    public void setLoadingProgressVisibility(boolean isLoading) {
        // GONE rather than INVISIBLE, so the spinner takes no space when hidden.
        binding.loadingProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        binding.errorMessage.setText(errorMessage);
        binding.errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showObjectInfo(int id, String name) {
        ObjectViewFragment fr = ObjectViewFragment.newInstance(id, name);
        // Replaces this screen through the fragment manager; how the back stack is handled depends
        // on NavigationUtil.
        NavigationUtil.replaceFragment(requireFragmentManager(), fr);
    }
}

/*
 * Lists the photo items of one map cluster and opens the object the user picks. The presenter is
 * built from three arguments: "attrs", "table_id" and "photo". The adapter holds PhotoItem rows
 * and works with the presenter. The presenter delivers rows through addObjects, which replaces the
 * list and calls readyToSearch, and asks for images through createImageView, which loads a URL
 * into an ImageView. A selected object is opened as an ObjectViewFragment through the map tools
 * fragment's parent fragment manager.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentClusterPhotoListBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView;

import java.util.List;

public class ClusterPhotosListFragment extends MvpAppCompatFragment implements ClusterPhotosListView {
    @InjectPresenter
    ClusterPhotosListPresenter clusterPhotosListPresenter;

    private FragmentClusterPhotoListBinding binding;

    public MyAdapter<PhotoItem, ClusterPhotosListPresenter> adapter;

    @ProvidePresenter
    public ClusterPhotosListPresenter getClusterPhotosListPresenter() {
        final Bundle arguments = getArguments();
        // There is no newInstance here, so the caller must set arguments. A missing "table_id"
        // reads as 0 and missing lists read as null.
        return new ClusterPhotosListPresenter(arguments.getStringArrayList("attrs"), arguments.getInt("table_id"), arguments.getStringArrayList("photo"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dependencies are injected before the views and adapter are built.
        MyApp.getNetComponent().inject(this);
        binding = FragmentClusterPhotoListBinding.inflate(inflater, container, false);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cluster_photos_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        adapter = new MyAdapter<>(R.layout.list_item_cluster_photo_list, clusterPhotosListPresenter);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(itemDecor);
        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets search type 16 while this list is visible. addObjects calls readyToSearch, and this
        // method does not.
        Util.setSearchType(clusterPhotosListPresenter.preferences, 16);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the default search type once the fragment is no longer in front.
        Util.setSearchTypeToDefault(clusterPhotosListPresenter.preferences);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void addObjects(List<PhotoItem> list) {
        // Clears before adding, so every delivery replaces the shown photos instead of appending.
        if (adapter.getItemCount() > 0)
            adapter.clear();
        adapter.addAll(list);
        // readyToSearch runs after each delivered list has been placed in the adapter.
        clusterPhotosListPresenter.readyToSearch();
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

    @Override
    public void openObject(String oidObjects, Integer tableId) {
        // The same string serves as the new fragment's argument and as the back-stack name passed
        // to replaceFragment, so the two must stay equal.
        ObjectViewFragment objectViewFragment = ObjectViewFragment.newInstance(tableId, oidObjects, "objectViewBackStack");
        // The host must be MainActivity; the replacement goes into the fragment manager that
        // contains the map tools fragment.
        NavigationUtil.replaceFragment(((MainActivity)getActivity()).mapToolsFragment.getParentFragmentManager(), objectViewFragment, "objectViewBackStack");
    }

    @Override
    public void createImageView(View view, String url) {
        // Views that are not ImageViews are skipped without loading.
        if(view instanceof ImageView) {
            // Glide loads the URL asynchronously and shows the no_image drawable if the request
            // fails.
            Glide.with(getContext())
                    .load(url)
                    .error(R.drawable.no_image)
                    .into((ImageView) view);
        }
    }
}

/*
 * Screen for choosing which image tables are shown, backed by ImageSettingsPresenter, which keeps
 * addList and removeList of changed tables. While resumed it locks the drawers and hides the
 * search bar; pausing unlocks the drawers. The presenter pushes data through addImageTables,
 * showError and the loading calls, and it updates map markers through createImagesMarkers and
 * removeImagesMarkers. The map is reached through the host MainActivity's mapToolsFragment. When
 * the fragment is removed, onDestroyView reconciles photo markers from the presenter's pending
 * lists before the view is released.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentImageTablesBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.view.ImageSettingsView;

import java.util.ArrayList;
import java.util.List;

public class ImageSettingsFragment extends MvpAppCompatFragment implements ImageSettingsView{
    /**
     * Rebuilt with each view and given the presenter so rows can toggle individual tables.
     */
    private MyAdapter<ImageTable, ImageSettingsPresenter> adapter;

    /**
     * Non-null between onCreateView and onDestroyView only.
     */
    private FragmentImageTablesBinding binding;

    /**
     * Package-visible so the presenter binder can assign it.
     */
    @InjectPresenter
    ImageSettingsPresenter imageTablesPresenter;

    /**
     * The presenter changes every table's selection outside the adapter, so the whole list is
     * redrawn afterwards to show the new switch states.
     */
    private void onClickToSwitchAllSelect() {
        imageTablesPresenter.selectAllImageSettings(binding.switchViewAllSelect.isChecked());
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApp.getNetComponent().inject(this);
        // A null parent means the root is inflated without container layout parameters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_tables, null, false);
        // Gives the layout's data-binding expressions access to the presenter.
        binding.setPresenter(imageTablesPresenter);

        ToolBarUtil.showTitleBar(requireActivity(), R.string.image_settings);
        binding.switchViewAllSelect.setOnClickListener(view -> onClickToSwitchAllSelect());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        adapter = new MyAdapter<>(R.layout.list_item_image_table, imageTablesPresenter);

        RecyclerView.ItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);

        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        // Locking here and unlocking in onPause keeps the drawers closed only while this screen is
        // in front.
        UiUtil.setDrawersState(activity, false);
        ToolBarUtil.hideSearchBar(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        UiUtil.setDrawersState(requireActivity(), true);
    }

    @Override
    public void addImageTables(List<ImageTable> tables) {
        // Clears first so each delivery replaces rather than appends; 4 old rows followed by 3 new
        // tables leaves 3.
        if (adapter.getItemCount() > 0){
            adapter.clear();
        }

        for (ImageTable singleTable : tables) {
            adapter.add(singleTable);
        }
    }

    @Override
    public void showError(String error) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    @Override
    public void createImagesMarkers(List<Integer> tables) {
        MainActivity activity = (MainActivity) getActivity();

        // The branch depends on the layers manager's enabled image tables, not on the tables
        // argument. With none enabled, the pictures folder is cleared; with any enabled, markers
        // are refetched only while the photo layer is checked.
        boolean isSimpleLayerMapPhoto = imageTablesPresenter.repository.layersManager.getEnabledImageTables().size() > 0;
        if (isSimpleLayerMapPhoto) {
            if (activity.mapToolsFragment.isPhotoLayerChecked()) {
                activity.mapToolsFragment.customLayersPresenter.getAccuratePicturesMarkers();
            }
        } else {
            activity.mapToolsFragment.customLayersPresenter.getViewState().clearFolder(MapToolsFragment.FolderType.PICTURES);

        }
    }

    @Override
    public void removeImagesMarkers(List<Integer> tables) {
        MainActivity activity = (MainActivity) getActivity();
        // Removes only the given ids from the photo cluster, then redraws the map so the change is
        // visible.
        activity.mapToolsFragment.mapView.fastPhotoCluster.removeItems(tables);
        activity.mapToolsFragment.mapView.invalidate();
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
     * Refreshes the drawer, the map tools and the map; it does nothing when the fragment is
     * already detached.
     */
    private void miniClose() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.updateNavigationDrawer();
            activity.mapToolsFragment.updateTools();

            if (activity.mapToolsFragment.mapView != null){
                activity.mapToolsFragment.mapView.invalidate();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Runs on every view destruction, including ones where the fragment itself stays.
        miniClose();
        // isRemoving is true only when the fragment itself is being removed, so markers are
        // reconciled once, on leaving the screen.
        if (isRemoving()) {
            MainActivity activity = (MainActivity) getActivity();

            // Copies take a snapshot of the presenter's lists before the marker calls below run.
            List<Integer> addList = new ArrayList<>(imageTablesPresenter.addList);
            List<Integer> removeList = new ArrayList<>(imageTablesPresenter.removeList);

            boolean recreateMarkers = false;

            // With addList [4] and the photo layer unchecked, nothing is rebuilt; with removeList
            // [2], the whole cluster is cleared and rebuilt even when the layer is unchecked.
            if (addList.size() > 0 && activity.mapToolsFragment.isPhotoLayerChecked()) {
                recreateMarkers = true;
            }

            if (removeList.size() > 0 ) {
                // The cluster is cleared entirely rather than by id, which is why a rebuild must
                // follow.
                activity.mapToolsFragment.mapView.fastPhotoCluster.clear();
                recreateMarkers = true;
            }

            if (recreateMarkers) {
                activity.mapToolsFragment.customLayersPresenter.getAccuratePicturesMarkers();
            }
        }

        super.onDestroyView();
        // Runs after super; requireActivity throws if the fragment is already detached.
        ToolBarUtil.resetSearchBar(requireActivity());
        // Drops the view references so the destroyed views are not retained.
        binding = null;
    }
}

/*
 * Lists saved cartogram legends in a vertical list with dividers and links them to the map. The
 * presenter fills the screen through setCartogramList, setProgressVisibility and the message
 * callbacks. The adapter holds the presenter so list items can call into it. While the screen is
 * resumed, a specific search type is stored in the preferences inherited from CartogramFragment,
 * and it is reset on pause. Map actions reach the map view through MainActivity's
 * mapToolsFragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramListBinding;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramListView;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class CartogramListFragment extends CartogramFragment implements CartogramListView {

    private FragmentCartogramListBinding binding;
    @InjectPresenter
    CartogramListPresenter presenter;
    private MyAdapter<CartogramLegend, CartogramListPresenter> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cartogram_list_title);
        binding = FragmentCartogramListBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(itemDecoration);

        // The presenter is handed to the adapter so item layouts can call into it.
        adapter = new MyAdapter<>(R.layout.list_item_cartogram_save, presenter);
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search type 12 holds only between onResume and onPause, where the default is put back.
        // readyToSearch runs after the type is set.
        Util.setSearchType(preferences, 12);
        presenter.readyToSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(preferences);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setCartogramList(List<CartogramLegend> cartogramLegends) {
        // Replaces rather than appends. Old rows are cleared first, so calling this twice with the
        // same three legends still shows three rows.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }
        adapter.addAll(cartogramLegends);
    }

    @Override
    public void showError(String message) {
        // The error view stays visible after this, and the list is left as it was.
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setProgressVisibility(boolean visibility) {
        // The loading bar and the list are shown one at a time; GONE frees each one's space for
        // the other.
        binding.loadingProgress.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSingleLayer(FolderOverlay layer) {
        // Forwards to the map view only when the activity, its map tools fragment and the map view
        // all exist.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null
                && activity.mapToolsFragment.mapView != null) {
            activity.mapToolsFragment.mapView.showSingleLayer(layer);
        }
    }

    @Override
    public void showAllLayers() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null
                && activity.mapToolsFragment.mapView != null) {
            activity.mapToolsFragment.mapView.showAllLayers();
        }
    }

    @Override
    public void getMapView(CartogramLegend legend) {
        // Hands the live map view to the presenter so it can write the PDF comparison for the
        // given legend. Nothing happens when the map view cannot be reached.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null
                && activity.mapToolsFragment.mapView != null) {
            presenter.saveCompareToPdf(activity.mapToolsFragment.mapView, legend);
        }
    }
}

/*
 * Lists transport routes grouped by number in an expandable list and mirrors the user's choices
 * onto the map in MainActivity's mapToolsFragment. createMarkers and createRoad push vehicles and
 * route lines to the map's update presenter. removeMarkers takes them off and stops the live
 * socket once no route is checked, and addTransportWithNumbers fills the list. The adapter
 * outlives the view, and expanded groups are saved on the presenter and reapplied on the next
 * fill.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView.ExpandableRecycleAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentWithRecyclerViewBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.RouteTransportView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class RouteTransportFragment extends MvpAppCompatFragment implements RouteTransportView {
    @InjectPresenter
    RouteTransportPresenter routeTransportPresenter;
    private FragmentWithRecyclerViewBinding binding;
    private ExpandableRecycleAdapter expandableRecycleAdapter;

    @ProvidePresenter
    RouteTransportPresenter getPresenter() {
        return new RouteTransportPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.transport);
        binding = FragmentWithRecyclerViewBinding.inflate(inflater, container, false);
        // The adapter is built once per fragment instance and reused when the view is recreated,
        // so its data survives a return to this screen.
        if (expandableRecycleAdapter == null) {
            expandableRecycleAdapter = new ExpandableRecycleAdapter<>(new HashMap<>(), routeTransportPresenter, R.layout.route_transport_list_parent_item, R.layout.route_transport_list_child_item, new ExpandableRecycleAdapter.ExpandableScrollListener() {
                @Override
                public void scrollToPosition(int lengthedPosition, int position) {
                    int lastPositionOnScreen = ((LinearLayoutManager) binding.list.getLayoutManager()).findLastVisibleItemPosition();
                    // No scroll when lengthedPosition lies past position. Otherwise, if it is at
                    // or beyond the last visible row, the list jumps two rows past that row: last
                    // visible 7, lengthedPosition 8, position 10 scrolls to 9.
                    if (lengthedPosition > position) return;
                    if (lengthedPosition >= lastPositionOnScreen) binding.list.scrollToPosition(lastPositionOnScreen + 2);
                }
            });
        }
        binding.list.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.list.setAdapter(expandableRecycleAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        MainActivity activity = (MainActivity) getActivity();
        // Every transport marker's info window is closed as the view goes, along with all
        // InfoWindow instances on the map view.
        for (Marker marker : activity.mapToolsFragment.transportMarkers.values()) {
            activity.mapToolsFragment.mapView.closeAllInfoWindows(InfoWindow.class);
            marker.closeInfoWindow();
        }
        // Saves a copy of the adapter's expansion flags on the presenter, which outlives this
        // view, so addTransportWithNumbers can restore them.
        routeTransportPresenter.isExpandParentViews = new ArrayList<>(expandableRecycleAdapter.getIsExpandList());
        if (activity != null) {
            activity.updateNavigationDrawer();
            activity.setDrawersState(true);
            activity.mapToolsFragment.updateTools();
        }
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showError(String errorMessage) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(errorMessage);
    }

    @Override
    public void showErrorToast(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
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
    public void createMarkers(List<TransportDataFromSocket> data) {
        // An empty batch returns before anything is added, leaving the map and legend unchanged.
        if (data.isEmpty()) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        // The route list is handed over before the vehicles are added and shown; the transport
        // folder is then added to the legend and the drawer legend synced.
        activity.mapToolsFragment.updateTransportLocationPresenter.addRoadsList(routeTransportPresenter.infodataList);
        activity.mapToolsFragment.updateTransportLocationPresenter.getViewState().addTransportOnMap(data);
        activity.mapToolsFragment.updateTransportLocationPresenter.showOnMap();
        getPresenter().repository.layersManager.addToLegend(MapToolsFragment.FolderType.TRANSPORT);
        ((MainActivity) getActivity()).syncLegendNavigation();
    }

    @Override
    public void createRoad(String data) {
        MainActivity activity = (MainActivity) getActivity();
        activity.mapToolsFragment.updateTransportLocationPresenter.getViewState().showRoad(data, "маршрутка");//show road
    }

    @Override
    public void removeMarkers(Transport transport) {
        MainActivity activity = (MainActivity) getActivity();
        for (TransportDataFromSocket transportDataFromSocket : activity.mapToolsFragment.transportMarkers.keySet()) {
            // Each marker whose route matches the removed transport's route has its info window
            // closed, is taken off the transports overlay and is dropped from the marker map. The
            // route's line is removed afterwards by route key.
            if (transportDataFromSocket.getProperties().getRoute().equals(transport.getFields().getRoute())) {
                activity.mapToolsFragment.transportMarkers.get(transportDataFromSocket).closeInfoWindow();
                activity.mapToolsFragment.mapView.transportsOverlay.remove(activity.mapToolsFragment.transportMarkers.get(transportDataFromSocket));
                activity.mapToolsFragment.transportMarkers.remove(transportDataFromSocket);
            }
        }
        activity.mapToolsFragment.mapView.roadTransportOverlay.remove(activity.mapToolsFragment.transportRoads.get(transport.getFields().getRoute()));
        activity.mapToolsFragment.transportRoads.remove(transport.getFields().getRoute());
        // The socket keeps running while any entry in isNumberRoutesChecked is true; it stops only
        // when none is.
        for (Transport transport1 : routeTransportPresenter.repository.isNumberRoutesChecked.keySet()) {
            if (routeTransportPresenter.repository.isNumberRoutesChecked.get(transport1)) return;
        }
        activity.mapToolsFragment.updateTransportLocationPresenter.stopSocket();
    }

    @Override
    public void startLink(String url) {
        // Any failure to start a viewer for the URL, such as no app handling it, shows the
        // no_found_shadule message instead of crashing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showError(getString(R.string.no_found_shadule));
        }
    }

    @Override
    public void removeRoad() {
        MainActivity activity = (MainActivity) getActivity();
    }

    @Override
    public void updatesMarkerOff() {
        ((MainActivity) getActivity()).mapToolsFragment.updateTransportLocationPresenter.stopSocket();
    }

    @Override
    public void removeCommands() {
        MainActivity activity = (MainActivity) getActivity();
        // Dropping both commands from the update presenter's view state keeps them from being
        // replayed when its view attaches again; the map is then redrawn.
        activity.mapToolsFragment.updateTransportLocationPresenter.getViewState().removeAddTransportOnMapCommand();
        activity.mapToolsFragment.updateTransportLocationPresenter.getViewState().removeShowRoadCommand();
        activity.mapToolsFragment.mapView.invalidate();
    }

    @Override
    public void addTransportWithNumbers(HashMap<String, List<Transport>> hashMap) {
        expandableRecycleAdapter.add(hashMap);
        // A null list means no expansion flags were saved yet, so an empty one is created.
        // Otherwise the saved flags are reapplied to the freshly added data before the list is
        // redrawn.
        if (routeTransportPresenter.isExpandParentViews == null) {
            routeTransportPresenter.isExpandParentViews = new ArrayList<>();
        } else {
            expandableRecycleAdapter.resumeAdapter(routeTransportPresenter.isExpandParentViews);
        }
        expandableRecycleAdapter.notifyDataSetChanged();
    }
}

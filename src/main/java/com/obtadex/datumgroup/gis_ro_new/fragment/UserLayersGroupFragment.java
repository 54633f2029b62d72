/*
 * Shows the user's layer groups as a list and lets the user open a group, add a layer at the
 * current location, or show or hide the groups on the map. The injected presenter drives the
 * screen through the UserLayerGroupView callbacks. The fragment forwards its lifecycle: onResume
 * switches the shared search type and asks the presenter to start searching, and onPause restores
 * the default. The binding exists only between onCreateView and onDestroyView, so callbacks that
 * touch it need the view to exist.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentUserTablesListBinding;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerGroupView;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class UserLayersGroupFragment extends MvpAppCompatFragment implements UserLayerGroupView {
  private FragmentUserTablesListBinding binding;
  private MyAdapter<Group, UserLayersGroupPresenter> adapter;

  @InjectPresenter UserLayersGroupPresenter presenter;

  public UserLayersGroupFragment() {
  }

  public static UserLayersGroupFragment newInstance() {
    return new UserLayersGroupFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // The title is set on the host activity's toolbar each time the view is recreated, before the
    // layout is inflated.
    ToolBarUtil.showTitleBar(requireActivity(), R.string.user_layer_list);

    binding = FragmentUserTablesListBinding.inflate(inflater, container, false);
    binding.addUserLayer.setOnClickListener(v -> addUserLayer());

    binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.list.setHasFixedSize(true);

    // The adapter receives the presenter so item layouts can route actions to it.
    // MvpAppCompatFragment injects the presenter in onCreate, which runs before onCreateView.
    adapter = new MyAdapter<>(R.layout.list_item_user_layers_group, presenter);

    binding.list.setAdapter(adapter);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the old view hierarchy be collected while the fragment itself may
    // stay on the back stack.
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Sets search type 17 in the presenter's preferences while this screen is in front, then lets
    // the presenter start its search; onPause undoes the setting.
    Util.setSearchType(presenter.preferences, 17);
    presenter.readyToSearch();
  }

  @Override
  public void onPause() {
    super.onPause();
    Util.setSearchTypeToDefault(presenter.preferences);
  }

  @Override
  public void addGroups(List<Group> content) {
    // Old rows are cleared before the new list is set. The content is copied into a new ArrayList,
    // so later changes to the caller's list do not reach the adapter directly.
    if (adapter.getItemCount() > 0) {
      adapter.clear();
    }

    adapter.setList(new ArrayList<>(content));
    adapter.notifyDataSetChanged();
  }

  @Override
  public void syncGroupsState() {
    // Redraws every row from the adapter's current items without replacing them.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showList(Integer tableId, String tableName) {
    UserLayersListFragment fragment = UserLayersListFragment.newInstance(tableId, tableName);
    // Replaces this screen with the layers of the chosen group, passing the group's id and name as
    // fragment arguments.
    NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
  }

  @Override
  public void showLoading(boolean show) {
    binding.loadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showError(String message) {
    binding.errorMessage.setVisibility(View.VISIBLE);
    binding.errorMessage.setText(message);
  }

  @Override
  public void showGroupOnMap(boolean show) {
    // The host must be MainActivity with a mapToolsFragment; the cast throws for any other
    // activity.
    MainActivity activity = (MainActivity) getActivity();

    if (show) {
      // Showing goes through the custom layers presenter's view state, which is asked to add the
      // user layers.
      activity.mapToolsFragment.customLayersPresenter.getViewState().addUserLayers();
    } else {
      MyMapView mapView = activity.mapToolsFragment.mapView;
      // Hiding empties the user-layer overlay folder directly. It then redraws the folder and the
      // map and syncs the legend navigation with the now-empty folder.
      mapView.userLayersFolder.getItems().clear();

      mapView.userLayersFolder.invalidate();
      mapView.invalidate();
      activity.syncLegendNavigation();
    }
  }

  private void addUserLayer() {
    // A null point from the repository means no location is known, so a toast is shown instead of
    // the dialog. The dialog gets null as its second argument, unlike the list screen, which
    // passes its table id.
    GeoPoint point = presenter.repository.getLocationPoint();
    if (point != null) {
      UserLayerFragmentDialog dialog = new UserLayerFragmentDialog().createDialog(point, null);
      dialog.show(getParentFragmentManager(), "userLayerTag");
    } else {
      Toast.makeText(
          getActivity(),
          getString(R.string.location_not_detected),
          Toast.LENGTH_SHORT).show();
    }
  }
}

/*
 * Shows the personal settings screen: map position and zoom, selectable layer tables and tile
 * services, each in a collapsible section. providePresenter snapshots the live map center and zoom
 * into the presenter. onCreateView binds the presenter to the data-binding layout and attaches two
 * adapters that share it. The presenter then pushes data and UI state back through the
 * UserSettingsView callbacks, which update the binding or the adapters, so these callbacks need
 * the view to exist.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentUserSettingsBinding;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.UserSettingsView;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class UserSettingsFragment extends MvpAppCompatFragment implements UserSettingsView {

  @InjectPresenter UserSettingsPresenter presenter;
  private FragmentUserSettingsBinding binding;

  /**
   * One adapter per section; both delegate item actions to the same presenter.
   */
  private MyAdapter<TableForUserSettings, UserSettingsPresenter> adapterLayers;
  private MyAdapter<TileForUserSettings, UserSettingsPresenter> adapterTileServices;

  public UserSettingsFragment() {
  }

  public static UserSettingsFragment newInstance() {
    return new UserSettingsFragment();
  }

  @ProvidePresenter
  UserSettingsPresenter providePresenter() {
    // The map state is read once, when the library asks for a presenter.
    MainActivity activity = (MainActivity) getActivity();

    if (activity != null && activity.mapToolsFragment != null) {
      MyMapView mapView = activity.mapToolsFragment.mapView;
      // A new GeoPoint is built from latitude and longitude, so the presenter does not hold the
      // map's own center object.
      GeoPoint geoPoint = new GeoPoint(
          mapView.getMapCenter().getLatitude(),
          mapView.getMapCenter().getLongitude()
      );
      double zoomLevel = mapView.getZoomLevelDouble();

      return new UserSettingsPresenter(geoPoint, zoomLevel);
    } else {
      // Null is returned when there is no activity or its map tools fragment is not set.
      return null;
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // DataBindingUtil is used because the layout has variables: presenter, set below, and item,
    // set in setUserSettings.
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_user_settings, container, false);

    FragmentActivity activity = requireActivity();
    // The search bar is hidden while settings are shown and reset in onDestroyView.
    ToolBarUtil.hideSearchBar(activity);
    ToolBarUtil.showTitleBar(activity, R.string.personal_area);

    binding.setPresenter(presenter);
    binding.listLayers.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapterLayers = new MyAdapter<>(R.layout.list_item_lk_layers, presenter);
    binding.listLayers.setAdapter(adapterLayers);
    binding.listTiles.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapterTileServices = new MyAdapter<>(R.layout.list_item_lk_tile, presenter);
    binding.listTiles.setAdapter(adapterTileServices);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ToolBarUtil.resetSearchBar(requireActivity());
    binding = null;
  }

  @Override
  public void setTables(List<TableForUserSettings> content) {
    // Content is added without clearing the adapter first, unlike the user layer lists.
    adapterLayers.addAll(content);
    adapterLayers.notifyDataSetChanged();
  }

  @Override
  public void setUserSettings(MapSettings settings) {
    // invalidateAll after setItem makes the binding re-evaluate every expression for the new
    // settings.
    binding.setItem(settings);
    binding.invalidateAll();
  }

  @Override
  public void setState(boolean isCurrentState) {
    // The label shows which state the checkbox represents: current or saved.
    binding.checkBoxSavedSettings.setText(isCurrentState
        ? R.string.current_state
        : R.string.saved_state);

    // Detach the listener so that setChecked doesn't trigger it
    binding.checkBoxSavedSettings.setOnCheckedChangeListener(null);
    binding.checkBoxSavedSettings.setChecked(isCurrentState);
  }

  @Override
  public void setTileServices(List<TileForUserSettings> content) {
    adapterTileServices.addAll(content);
    adapterTileServices.notifyDataSetChanged();
  }

  @Override
  public void updateLayers() {
    this.adapterLayers.notifyDataSetChanged();
  }

  @Override
  public void updateTiles() {
    this.adapterTileServices.notifyDataSetChanged();
  }

  @Override
  public void updateUi() {
    // Re-evaluates all binding expressions when values held by the presenter change without a new
    // item.
    binding.invalidateAll();
  }

  @Override
  public void showMessage(int hintResId) {
    Toast.makeText(getActivity(), hintResId, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showLatitudeError(boolean visible) {
    binding.textErrorLatitude.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showLongitudeError(boolean visible) {
    binding.textErrorLongitude.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showZoomError(boolean visible) {
    binding.textErrorZoom.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showPositionPart(boolean show) {
    expandContainer(show, binding.containerPositionSettings, binding.expandHeaderPosition);
  }

  @Override
  public void showLayersPart(boolean show) {
    expandContainer(show, binding.containerLayersSettings, binding.expandHeaderLayers);
  }

  @Override
  public void showTilesPart(boolean show) {
    expandContainer(show, binding.containerTilesSettings, binding.expandHeaderTiles);
  }

  @Override
  public void enableClearingSelectedLayers(boolean show) {
    int visibility = show ? View.VISIBLE : View.GONE;
    binding.textClearTables.setVisibility(visibility);
  }

  @Override
  public void setLoadingState(boolean enable) {
    int visibility = enable ? View.VISIBLE : View.GONE;
    binding.frameLoading.setVisibility(visibility);
  }

  @Override
  public void closeView() {
    MainActivity activity = (MainActivity) getActivity();
    if (activity != null) {
      // Pops the back stack, returning to the screen that opened settings; with no activity
      // nothing happens.
      activity.getSupportFragmentManager().popBackStack();
    }
  }

  /**
   * The arrow is taken to be the header's last child; a header with a title and an arrow has two
   * children and yields index 1.
   */
  private View getRotatedArrow(ViewGroup header) {
    return header.getChildAt(header.getChildCount() - 1);
  }

  /**
   * An open section shows its container and turns the arrow 180 degrees. A closed section hides
   * the container and returns the arrow to 0, so the arrow's rotation always matches the
   * container's visibility.
   */
  private void expandContainer(boolean show, ViewGroup container, ViewGroup header) {
    if (show) {
      container.setVisibility(View.VISIBLE);
      View rotatedArrow = getRotatedArrow(header);
      rotatedArrow.setRotation(180);
    } else {
      container.setVisibility(View.GONE);
      View rotatedArrow = getRotatedArrow(header);
      rotatedArrow.setRotation(0);
    }
  }
}

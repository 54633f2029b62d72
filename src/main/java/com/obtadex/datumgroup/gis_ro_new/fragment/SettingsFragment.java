/*
 * Shows the settings list in a RecyclerView whose rows are bound by MyAdapter with the injected
 * SettingsPresenter, so row events go back to that presenter. onCreateView only sets up the title
 * bar and an empty list. Rows arrive later, when the presenter calls showData, which keeps only
 * the visible settings. onResume passes false to UiUtil.setDrawersState and onPause passes true.
 * onDestroyView refreshes the MainActivity navigation drawer, map tools and map before the binding
 * is dropped.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentSettingsBinding;
import com.obtadex.datumgroup.gis_ro_new.model.Setting;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.view.SettingsView;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends MvpAppCompatFragment implements SettingsView {

  /**
   * Created and attached by the Moxy annotation; showData hands this same instance to each adapter
   * it builds.
   */
  @InjectPresenter SettingsPresenter presenter;
  private FragmentSettingsBinding binding;
  private MyAdapter<Setting, SettingsPresenter> adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentSettingsBinding.inflate(inflater, container, false);

    ToolBarUtil.showTitleBar(requireActivity(), R.string.settings);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    binding.list.setLayoutManager(linearLayoutManager);
    binding.list.setHasFixedSize(true);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
        linearLayoutManager.getOrientation());
    binding.list.addItemDecoration(dividerItemDecoration);

    return binding.getRoot();
  }

  /**
   * Обновляет левое меню, инструменты карты и перерисовывает карту.
   */
  private void miniClose() {
    // getActivity can return null once the fragment is detached, hence the check; the cast assumes
    // the host is MainActivity.
    MainActivity mainActivity = (MainActivity) getActivity();
    if (mainActivity != null) {
      mainActivity.updateNavigationDrawer();
      mainActivity.mapToolsFragment.updateTools();
      // mapView may be null, so the map is only invalidated, to redraw with the updated tools,
      // when it exists.
      if (mainActivity.mapToolsFragment.mapView != null) {
        mainActivity.mapToolsFragment.mapView.invalidate();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentActivity act = requireActivity();
    UiUtil.setDrawersState(act, false);
    ToolBarUtil.hideSearchBar(act);
  }

  @Override
  public void onPause() {
    super.onPause();
    UiUtil.setDrawersState(requireActivity(), true);
  }

  @Override
  public void onDestroyView() {
    // Runs before super and before the binding is cleared, so the activity is refreshed while this
    // view still exists.
    miniClose();
    super.onDestroyView();
    ToolBarUtil.resetSearchBar(requireActivity());
    binding = null;
  }

  @Override
  public void showData(List<Setting> settings) {
    // A new adapter is built on every call, so a repeated showData replaces the rows instead of
    // adding to the old adapter.
    adapter = new MyAdapter<>(R.layout.list_item_setting, presenter);
    List<Setting> visibles = new ArrayList<>();
    // Keeps only the settings whose isVisible is true. For example, five settings with two hidden
    // give three rows, and an empty input gives an empty list.
    for (Setting setting : settings) {
      if (setting.isVisible()) {
        visibles.add(setting);
      }
    }
    adapter.addAll(visibles);
    binding.list.setAdapter(adapter);
  }

  @Override
  public void switchNewsDisplay() {
    ((MainActivity) this.getActivity()).mapToolsFragment.mapView.newsContainer.switchDisplay();
  }
}
